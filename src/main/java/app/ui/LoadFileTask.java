/*
 * Background task that copies the dictionary from assets into the given file through HomeActivity,
 * off the main thread. It returns null and defines no progress or completion callbacks.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

import java.io.File;

public final class LoadFileTask extends AsyncTask {
    public final HomeActivity activity;
    public final File file;

    public LoadFileTask(HomeActivity homeActivity, File file) {
        this.activity = homeActivity;
        this.file = file;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        File file = this.file;
        HomeActivity homeActivity = this.activity;
        homeActivity.copyDictionaryFromAssets(file);
        return null;
    }
}
