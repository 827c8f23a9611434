/*
 * Checks the wallpaper grid and the set screen. The grid test taps the third tile and expects the
 * next screen to receive the wallpaper_03 drawable id under "POSITION". The set-screen test builds
 * the activity with a drawable id extra and presses share, download, set-wallpaper and Back in
 * order. AsyncTasks run inline, and the main looper is idled after setting the wallpaper so posted
 * work finishes.
 */
package com.ralbevio.iemoji.iphonekeyboard.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.WallpaperActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.WallpaperSetActivity;

import java.io.File;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The wallpaper grid, and the set screen's download, set-as-wallpaper and back. */
@RunWith(RobolectricTestRunner.class)
public class MediaWallpaperTest {
    @Test
    public void gridTapOpensTheSetScreenWithTheDrawableId() {
        // Robolectric does not create the manifest's providers; Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        // Thirty tiles are expected in the grid.
        assertEquals(30, grid.getAdapter().getCount());
        // Position 2 is zero-based, so this is the third tile, which should map to wallpaper_03.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.drawable.wallpaper_03, next.getIntExtra("POSITION", 0));
    }

    @Test
    public void setScreenDownloadsSetsTheWallpaperAndGoesBack() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent().putExtra("POSITION", R.drawable.wallpaper_05);
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_share).performClick();
        // Share is wrapped in a chooser, so the real ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btn_download).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iPhone Keyboard Wallpaper");
        // listFiles() returns null if the folder was never created, so a download that did nothing
        // fails here; only the first file's .jpg suffix is checked.
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));

        activity.findViewById(R.id.btn_setwallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A stored FLAG_SYSTEM bitmap shows that the home-screen wallpaper was set.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(160, set.getHeight());

        // Back on the set screen must finish it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
