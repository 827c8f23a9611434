package app.ads;

import com.ralbevio.iemoji.iphonekeyboard.act.ExitActivity;

/**
 * Passes onFinished straight through to the ExitActivity callback given at construction.
 */
public final class AdCallbackDelegate implements ActionCallback {
    public final ActionCallback delegate;

    public AdCallbackDelegate(ExitActivity.ExitAction.AdFinishedCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onFinished() {
        delegate.onFinished();
    }
}
