/*
 * Logs Unity Ads show events and counts every show that ends, whether finished or failed, in
 * InterstitialAdHelper.showCounter.
 */
package app.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {

    @Override
    public void onUnityAdsShowStart(String placementId) {
        // Starts and clicks are only logged and leave the counter unchanged.
        Log.e("@@UnityTAG", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.e("@@UnityTAG", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.e("@@UnityTAG", "onUnityAdsShowComplete: " + placementId);
        // The count goes up for every completion state, whatever its value.
        InterstitialAdHelper.showCounter += 1;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.e("@@UnityTAG", "onUnityAdsShowFailure: " + error + " - " + message);
        // A failure is counted just like a completion, so the counter tracks every show that
        // ended, in either way.
        InterstitialAdHelper.showCounter += 1;
    }
}
