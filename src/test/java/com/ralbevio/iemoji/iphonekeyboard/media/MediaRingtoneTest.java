/*
 * Opens the ringtone screen before each test with inline AsyncTasks and a fake media duration. The
 * tests drive its RecyclerView rows by clicking child views and read results back from the
 * adapter, static fields, shadows and preferences. row() forces a fresh layout before each lookup,
 * because clicks change the item count and view types. Saving a ringtone goes through the
 * write-settings permission screen, writes a file under Downloads, records a media insert and sets
 * the default ringtone. The contact option asks for runtime permissions, picks a contact and
 * updates that contact's custom ringtone.
 */
package com.ralbevio.iemoji.iphonekeyboard.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;

import app.adapter.RingtoneAdapter;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The ringtone list, play / stop, expand / collapse, and saving a row as the ringtone. */
@RunWith(RobolectricTestRunner.class)
public class MediaRingtoneTest {
    private RingtoneActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every source reports a 1000 ms duration with no preparation delay, so prepare and start
        // succeed for the bundled tracks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        // Lets work posted during setup, such as the first-run seeding, finish before any test
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is measured and placed in a fixed 1080 by 4000 box before each lookup; a row
        // outside it would throw here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstRunSeedsAndListsTheSongs() {
        // The first run is expected to store lastVersion 9 and list 26 songs, with "Apple phone
        // pro" on top.
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(activity).getInt("lastVersion", 0));
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals("Apple phone pro", ((TextView) row(0).findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void playThenStop() {
        // The play button toggles: the first click starts applering.mp3 and shows the equalizer,
        // and the second click stops it and hides the equalizer.
        row(2).findViewById(R.id.btn_play).performClick();
        assertTrue(RingtoneActivity.mediaPlayer.isPlaying());
        assertEquals("applering.mp3", RingtoneAdapter.playingUri);
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.equalizer_view).getVisibility());
        row(2).findViewById(R.id.btn_play).performClick();
        assertFalse(RingtoneActivity.mediaPlayer.isPlaying());
        assertEquals(View.GONE, row(2).findViewById(R.id.equalizer_view).getVisibility());
        ShadowAudioManager audio = shadowOf(activity.getSystemService(AudioManager.class));
        // Stopping must abandon audio focus with the same listener object that was used to request
        // it.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void deniedStorageIsAskedAgainOnlyWhileTheSystemStillAsks() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 5 denied while the shadow reports no rationale (its default) is read as
        // "don't ask again", so no new request follows.
        activity.onRequestPermissionsResult(5, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getLastRequestedPermission()); // "don't ask again"
        // Once the system would show a rationale, the same denial makes the activity ask again
        // with code 5.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        activity.onRequestPermissionsResult(5, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void expandOneRowAtATimeThenCollapse() {
        // Row 0's options open at position 1, so the count becomes 27. Opening row 3 (the song
        // that was at 2) closes the first options row and opens one at 3, keeping the count at 27.
        row(0).findViewById(R.id.moreImg).performClick();
        row(3).findViewById(R.id.moreImg).performClick();
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(3));
        assertEquals(0, list.getAdapter().getItemViewType(1));
        // Tapping a song title closes the open options row, which brings the count back to 26.
        row(2).findViewById(R.id.header_title).performClick();
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void ringtoneOptionAsksWriteSettingsThenSetsTheDefaultRingtone() {
        ShadowAppOpsManager appOps = shadowOf(activity.getSystemService(AppOpsManager.class));
        // MODE_ERRORED denies WRITE_SETTINGS, so the ringtone option has to send the user to the
        // manage-write-settings screen for a result.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Expanding row 3 ("Pro max") puts its options row at position 4, where the ringtone
        // option is clicked.
        row(3).findViewById(R.id.moreImg).performClick();
        row(4).findViewById(R.id.relativeViewRingtone).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Robolectric's FakeMediaProvider keeps Android 10's ban on inserting _data (Android 11+
        // allows it); the resolver's own recorder stands for the media store here.
        ShadowContentResolver.registerProviderInternal("media", null);
        // Result code 0 is RESULT_CANCELED, yet the save must still proceed because the app-op now
        // allows writing settings.
        shadowOf(activity).receiveResult(asked, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iKeyboard/promax.mp3");
        // The track is expected to be copied under Downloads/iKeyboard with a non-empty body.
        assertTrue(saved.length() > 0);
        // The first recorded insert carries the song title and the path of the saved file.
        ContentValues entry = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pro max", entry.getAsString("title"));
        assertEquals(saved.getAbsolutePath(), entry.getAsString("_data"));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone must point at a row under the media content URI for that file's
        // volume, followed by an id.
        assertTrue(ringtone.toString().startsWith(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()) + "/"));
    }

    @Test
    public void contactOptionPicksAContactAndStoresItsRingtone() {
        // Sends the media insert to the resolver's recorder here too, as in the ringtone test.
        ShadowContentResolver.registerProviderInternal("media", null);
        row(0).findViewById(R.id.moreImg).performClick();
        // Row 0 is expanded, so its contact option sits on row 1.
        row(1).findViewById(R.id.relativeViewContact).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The contact option asks for its permissions with request code 1. Both are granted in the
        // shadow and reported as 0, which is PERMISSION_GRANTED, so the picker opens.
        assertEquals(1, asked.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The picked contact's cursor returns id 7 and name Ann, which the confirmation toast is
        // expected to quote.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        RoboCursor picked = new RoboCursor();
        picked.setColumnNames(Arrays.asList("_id", "display_name"));
        picked.setResults(new Object[][]{{"7", "Ann"}});
        shadowOf(activity.getContentResolver()).setCursor(contact, picked);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        ContentValues set = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        // The update is expected to store a media content URI as the contact's custom_ringtone.
        assertTrue(set.getAsString("custom_ringtone").startsWith("content://media/"));
        assertEquals("Apple phone pro ringtone is set for Ann", ShadowToast.getTextOfLatestToast());
    }
}
