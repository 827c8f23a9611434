/*
 * Shared no-op AdCallback used where nothing should happen on close.
 */
package app.ads;

public final class EmptyCloseCallback implements AdCallback {
    public static final EmptyCloseCallback INSTANCE = new EmptyCloseCallback();

    @Override
    public final void execute() {
    }
}
