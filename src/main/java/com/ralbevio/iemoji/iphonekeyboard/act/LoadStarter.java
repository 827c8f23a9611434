package com.ralbevio.iemoji.iphonekeyboard.act;

/**
 * Posts the start of the word loading to the UI thread.
 */
public final class LoadStarter implements Runnable {

    /** The Activity that we need to talk to */
    private final StartBootActivity activity;

    /**
     * Create a new starter.
     *
     * @param activity the Activity whose UI thread starts the loading and which
     *            finishes afterwards
     */
    public LoadStarter(StartBootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Runnable loader = new PostLoadRunnable(this);

        // Called from the background thread started in onCreate, so runOnUiThread queues the
        // runnable instead of running it inline.
        activity.runOnUiThread(loader);
    }

    /**
     * Getter for the Activity that we need to talk to.
     *
     * @return the Activity that we need to talk to
     */
    StartBootActivity getActivity() {
        return activity;
    }

}
