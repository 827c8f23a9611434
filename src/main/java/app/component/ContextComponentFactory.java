package app.component;

import android.content.Context;

import injection.core.ComponentRegistrar;
import injection.core.ComponentResolver;

import keys.ContextKey;

public final class ContextComponentFactory implements ComponentRegistrar {
  public static final ContextComponentFactory instance = new ContextComponentFactory();

  /**
   * Builds a new ComponentRegistry on each call, from the resolver's Context and a ContextKey
   * provider.
   */
  @Override public Object create(ComponentResolver resolver) {
    return new ComponentRegistry(resolver.get(Context.class), resolver.getProvider(ContextKey.class));
  }
}
