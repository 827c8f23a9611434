package app.component;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cache.CacheEntry;
import inject.Provider;
import keys.ContextKey;

/**
 * Holds a Context, a ContextKey provider and a string-keyed cache that starts empty for each
 * instance.
 */
public class ComponentRegistry {
  public final Context context;
  public final Provider<ContextKey> provider;
  public final Map<String, CacheEntry> cache = new HashMap<>();

  public ComponentRegistry(
      Context context,
      Provider<ContextKey> provider) {
    this.context = context;
    this.provider = provider;
  }
}
