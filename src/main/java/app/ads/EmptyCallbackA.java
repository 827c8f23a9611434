/*
 * Shared no-op AdCallback for callers that need no action on close.
 */
package app.ads;

public final class EmptyCallbackA implements AdCallback {
    public static final EmptyCallbackA INSTANCE = new EmptyCallbackA();
    @Override
    public final void execute() { }
}
