/*
 * Runs a completion action chosen by an integer kind. Kind 0 finishes the target as an Activity.
 * Any other kind passes onComplete on to the target, cast to another ActionCallback.
 */
package app.ads;

import android.app.Activity;

final class ActionRunnable implements ActionCallback {
    private final int kind;
    private final Object target;

    ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                //noinspection CastToConcreteClass
                ((Activity) target).finish();
                break;
            default:
                //noinspection CastToConcreteClass
                ((ActionCallback) target).onComplete();
                break;
        }
    }
}
