package app.ads;

/**
 * Passes onComplete straight through to the exit screen's callback given at construction (its
 * ExitActivity.ExitAction.AdFinishedCallback is one of the names of ActionCallback).
 */
public final class AdCallbackDelegate implements ActionCallback {
    public final ActionCallback delegate;

    public AdCallbackDelegate(ActionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
