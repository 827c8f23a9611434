/* Stand-in for the Meta Audience Network SDK (com.facebook.ads, not served here): only the members this app calls.
 * The stand-in's native ad is plain: a load with a non-empty placement id delivers an ad with no assets. */
package com.facebook.ads;

import android.content.Context;
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAdBase(Context context, String placementId) {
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

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener to = listener;
        StandIn.answerLoad(this, placementId, to, () -> {
            loaded = true;
            if (to != null) {
                StandIn.post(() -> to.onMediaDownloaded(this));
            }
        });
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                return new NativeLoadAdConfig() {
                };
            }
        };
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false in this stub, while the SDK turns it true once a loaded ad has expired or been
     * invalidated.
     */
    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /**
     * Empty here; the SDK detaches the views registered for interaction.
     */
    public void unregisterView() {
    }

    public interface NativeLoadAdConfig extends Ad.LoadAdConfig {
    }

    public interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        @Override
        NativeLoadAdConfig build();
    }
}
