package app.component;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

/**
 * Holds a Context, a AnalyticsConnector provider and a string-keyed cache that starts empty for each
 * instance.
 */
public class ComponentRegistry {
  public final Context context;
  public final Provider<AnalyticsConnector> provider;
  public final Map<String, FirebaseABTesting> cache = new HashMap<>();

  public ComponentRegistry(
      Context context,
      Provider<AnalyticsConnector> provider) {
    this.context = context;
    this.provider = provider;
  }
}
