/*
 * One-method hook that ad classes run when an ad closes or fails.
 */
package app.ads;

public interface AdCallback {
    void execute();
}
