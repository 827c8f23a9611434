/*
 * Shared no-op AdCallback used where nothing should happen on error.
 */
package app.ads;

public final class EmptyErrorCallback implements AdCallback {
    public static final EmptyErrorCallback INSTANCE = new EmptyErrorCallback();

    @Override
    public final void execute() {
    }
}
