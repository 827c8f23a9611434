/*
 * One shared instance of an AdCallback whose execute is empty.
 */
package app.ads;

public final class GlTwoAltFbListener implements AdCallback {
    public static final GlTwoAltFbListener instance = new GlTwoAltFbListener();

    @Override
    public final void execute() {
    }
}
