/*
 * Passes process lifecycle events to an AppOpenManager: ON_START calls its onStart, while onAny
 * dispatches and all other events do nothing.
 */
package optimize.sdk.analytics;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // AppOpenManager declares no ON_ANY handler, so the onAny pass has nothing to call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if it was already made
        if (!logger.approveCall("onStart", 1)) {
          return;
        }
      }
      appOpenManager.onStart();
      return;
    }
  }
}
