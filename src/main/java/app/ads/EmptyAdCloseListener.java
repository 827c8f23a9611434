/*
 * Shared no-op AdCallback whose execute does nothing when invoked.
 */
package app.ads;

public final class EmptyAdCloseListener implements AdCallback {
    public static final EmptyAdCloseListener instance = new EmptyAdCloseListener();
    @Override public final void execute() {}
}
