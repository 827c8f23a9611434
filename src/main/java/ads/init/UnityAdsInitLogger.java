/*
 * A Unity Ads initialization listener that writes success, or failure with its error code and
 * message, to the error log under the owning AdsApplication's logTag.
 */
package ads.init;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsInitLogger implements IUnityAdsInitializationListener {
   public final AdsApplication app;
   public UnityAdsInitLogger(AdsApplication a)
   {
      app = a;
   }

   @Override
   public void onInitializationComplete()
   {
      Log.e(app.logTag,"Unity Ads initialization complete");
   }


   @Override
   public void onInitializationFailed( UnityAds.UnityAdsInitializationError error,  String message)
   {
      Log.e(app.logTag,"Unity Ads initialization failed: [" + error + "] " + message);
   }

}
