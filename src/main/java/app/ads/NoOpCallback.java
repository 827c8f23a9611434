/*
 * A single shared AdCallback whose execute does nothing, usable wherever a callback is required
 * but no action should run.
 */
package app.ads;

public final class NoOpCallback implements AdCallback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void execute() {}
}
