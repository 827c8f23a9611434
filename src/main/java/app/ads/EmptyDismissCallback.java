/*
 * Shared no-op AdCallback used where nothing should happen on dismissal.
 */
package app.ads;

public final class EmptyDismissCallback implements AdCallback {
    public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback();

    @Override
    public final void execute() {
    }
}
