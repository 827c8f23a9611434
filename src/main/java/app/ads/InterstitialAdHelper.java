/*
 * Shows a Unity Ads interstitial on every Nth call while the stored Unity flag is on, with N read
 * from preferences. A call whose turn it is opens a non-cancelable progress dialog, sends the next
 * mediation ordinal, and loads the placement. After a successful load it waits 800 ms, then
 * dismisses the dialog and shows the ad. The static showCounter decides whose turn it is and is
 * advanced both here and by the load callbacks. A banner listener that only logs events is kept
 * here too.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public class InterstitialAdHelper {

    /**
     * Advanced by calls that start no load and by failed loads; a call loads an ad only when this
     * is a multiple of the per-click setting.
     */
    public static int showCounter = 0;
    /**
     * Post-incremented for each load attempt, so ordinals sent are 1, then 2, and so on; nothing
     * in this class resets it.
     */
    public static int interstitialOrdinal = 1;
    /**
     * Static so the load callbacks can dismiss the dialog opened by the call; a newer call
     * replaces the reference.
     */
    public static ProgressDialog progressDialog;
    
    public static void showInterstitial(final Activity activity) {

        final SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        // Any value other than "on" in any letter case, including the empty default, skips
        // straight to counting the call.
        final String unity_status = sharedPreferences.getString("UNITYADSFLAG", "");

        if (unity_status.equalsIgnoreCase("on")) {

            final int interstitialShowPerClick = sharedPreferences.getInt("UNITYADSPERCLICK", 3);

            // With the default 3: counter 0 loads an ad, counters 1 and 2 only increment, and
            // counter 3 loads again.
            if (showCounter % interstitialShowPerClick == 0) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Showing Ads..");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                MediationMetaData mediationMetaData = new MediationMetaData(activity);
                mediationMetaData.setOrdinal(interstitialOrdinal++);
                mediationMetaData.commit();
                Log.e("@@UnityTAG", "Loading ad for Interstitial_Android...");
                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {
                        Log.e("@@UnityTAG", "Ad for " + placementId + " loaded");
                        // The delay runs on the looper of the thread delivering the load callback
                        // and gives the dialog 800 ms before the ad replaces it.
                        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), new UnityShowListener());
                            }
                        }, 800);

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        Log.e("@@UnityTAG", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                        progressDialog.dismiss();
                        // A failed load still advances the counter, so with N of 3 the next two
                        // calls skip ads.
                        showCounter++;
                    }
                });
                // A call that starts a load does not count here: the failed load above, or
                // UnityShowListener once the ad completes or fails to show, advances the counter.
                return;
            }
        }
        // Reached when Unity ads are off or it is not this call's turn.
        showCounter++;

    }
    
    /**
     * Logs banner load, click, failure and leave-app events under the same tag; it takes no other
     * action.
     */
    public static BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.e("@@UnityTAG", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.e("@@UnityTAG", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("@@UnityTAG", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.v("@@UnityTAG", "onBannerLeftApplication: " + bannerAdView.getPlacementId());
        }
    };
    
}
