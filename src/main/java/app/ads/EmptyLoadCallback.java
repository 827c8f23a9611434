/*
 * Shared no-op AdCallback used where nothing should happen on load.
 */
package app.ads;

public final class EmptyLoadCallback implements AdCallback {
    public static final EmptyLoadCallback INSTANCE = new EmptyLoadCallback();

    @Override
    public final void execute() {
    }
}
