/*
 * Shared no-op AdCallback used where nothing should happen on show.
 */
package app.ads;

public final class EmptyShowCallback implements AdCallback {
    public static final EmptyShowCallback INSTANCE = new EmptyShowCallback();

    @Override
    public final void execute() {
    }
}
