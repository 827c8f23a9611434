package com.ralbevio.iemoji.iphonekeyboard.act;

/**
 * Runs on the UI thread: starts loading the word list and finishes the activity.
 */
public final class PostLoadRunnable implements Runnable {
    /** The runnable that posted this task */
    private final LoadStarter loadStarter;

    /**
     * Create a new task.
     *
     * @param loadStarter the runnable that holds the activity to load for and finish
     */
    public PostLoadRunnable(LoadStarter loadStarter) {
        this.loadStarter = loadStarter;
    }

    @Override
    public void run() {
        // AsyncTask.execute must be called on the UI thread, which is why this runs through
        // runOnUiThread.
        new StartBootActivity.WordLoadTask(loadStarter.getActivity()).execute("load");
        // The activity finishes right after the task starts, not after loading ends.
        loadStarter.getActivity().finish();
    }
}
