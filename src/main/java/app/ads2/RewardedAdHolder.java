/*
 * Exposes a RewardedAdCallback and a RewardedAdListener as public fields, each created as an
 * anonymous subclass with an empty body, so neither overrides anything.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import rewarded.RewardedAdListener;
import rewarded.RewardedAdLoader;

public class RewardedAdHolder {
    public RewardedAdCallback rewardedCallback = new RewardedAdCallback() {
    };
    public RewardedAdListener rewardedListener = new RewardedAdListener() {
    };

    public RewardedAdHolder(RewardedAdLoader rewardedAdLoader, ScarRewardedAdHandler scarRewardedAdHandler) {
    }
}
