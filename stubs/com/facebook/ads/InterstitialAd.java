/* Stand-in for the Meta Audience Network SDK (com.facebook.ads, not served here): only the members this app calls.
 * A load with a non-empty placement id delivers; show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        StandIn.answerLoad(this, placementId, listener, () -> loaded = true);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                return new InterstitialLoadAdConfig() {
                };
            }
        };
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        invalidated = true;
        InterstitialAdListener shownTo = listener;
        // Here the displayed, impression and dismissed callbacks are all posted with no user
        // action. The real SDK reports dismissal only when the user closes the full-screen ad.
        StandIn.post(() -> {
            if (shownTo == null) {
                return;
            }
            shownTo.onInterstitialDisplayed(this);
            shownTo.onLoggingImpression(this);
            StandIn.post(() -> shownTo.onInterstitialDismissed(this));
        });
        return true;
    }

    @Override
    public void destroy() {
        invalidated = true;
    }

    @Override
    public boolean isAdInvalidated() {
        return invalidated;
    }

    public interface InterstitialLoadAdConfig extends Ad.LoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        @Override
        InterstitialLoadAdConfig build();
    }
}
