/* Stand-in for the Meta Audience Network SDK (com.facebook.ads, not served here): only the members this app calls.
 * A banner view: a load with a non-empty placement id delivers (onAdLoaded), an empty one fails (posted). */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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

    public void loadAd(AdViewLoadConfig config) {
        StandIn.answerLoad(this, placementId, listener, () -> {
        });
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder() {
            @Override
            public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public AdViewLoadConfig build() {
                return new AdViewLoadConfig() {
                };
            }
        };
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    public interface AdViewLoadConfig extends Ad.LoadAdConfig {
    }

    public interface AdViewLoadConfigBuilder extends Ad.LoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener listener);

        @Override
        AdViewLoadConfig build();
    }
}
