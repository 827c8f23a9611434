/*
 * A shared, stateless Mobile Ads initialization listener whose callback does nothing, so
 * AdsApplication discards the initialization status.
 */
package ads.init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SilentInitListener implements OnInitializationCompleteListener {
   public static final SilentInitListener INSTANCE = new SilentInitListener();

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
   }
}
