/*
 * Drives the boot path end to end in Robolectric. The receiver gets BOOT_COMPLETED, and the
 * activity it launches is built from the recorded start intent. The test then polls until that
 * activity finishes and checks the static AppSettings fields that its loading filled. AsyncTask
 * bodies run inline and the main looper is idled by hand, so both background and posted work
 * complete inside the test.
 */
package com.ralbevio.iemoji.iphonekeyboard.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbevio.iemoji.iphonekeyboard.act.StartBootActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.MyReceiver;

import app.data.AppSettings;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Boot: BOOT_COMPLETED starts StartBootActivity, which loads the settings and words, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class MediaBootTest {
    @Test
    public void bootStartsTheLoaderWhichLoadsAndFinishes() throws Exception {
        // Runs AsyncTask bodies on the calling thread, so the word loading does not depend on a
        // real background executor or on timing.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        // The stored preference is false while the static starts true, so the later assertFalse
        // shows the activity copied preferences into AppSettings rather than keeping the old
        // value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("vibEnable", false).commit();
        AppSettings.vibrationEnabled = true;

        new MyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartBootActivity.class.getName(), started.getComponent().getClassName());
        // The receiver is also expected to initialise the image loader singleton as a side effect.
        assertTrue(ImageLoader.getInstance().isInited());

        ActivityController<StartBootActivity> boot = Robolectric.buildActivity(StartBootActivity.class, started).setup();
        assertFalse(AppSettings.vibrationEnabled);
        // Polls at most 100 times (about one second of sleep), idling the main looper each time so
        // a posted finish can run, and stops as soon as the activity is finishing.
        for (int i = 0; i < 100 && !boot.get().isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(boot.get().isFinishing());
        assertTrue(AppSettings.wordsLoaded);
        assertTrue(AppSettings.wordList.contains("aback"));
        // A set no smaller than the list means no word was loaded twice.
        assertEquals(new HashSet<>(AppSettings.wordList).size(), AppSettings.wordList.size());
    }
}
