package app.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentFactory implements ComponentFactory<Object> {
  public static final ContextComponentFactory instance = new ContextComponentFactory();

  /**
   * Builds a new ComponentRegistry on each call, from the resolver's Context and an AnalyticsConnector
   * provider.
   */
  @Override public Object create(ComponentContainer resolver) {
    return new ComponentRegistry(resolver.get(Context.class), resolver.getProvider(AnalyticsConnector.class));
  }
}
