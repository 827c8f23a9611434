package app.ads;

/**
 * The one single-method hook that lets a caller go on once an ad flow has ended, failed or been
 * skipped. The decompiled code called it under seven names (proceed, onFinished, onComplete,
 * onAdUnavailable, perform, onCancel, and the splash/exit aliases); they are all onComplete.
 */
public interface ActionCallback {
    void onComplete();
}
