/*
 * Shows a list of category-1 ringtones read from the "songs" table. The table is reseeded on a
 * background task whenever the stored "lastVersion" preference is below 9. onCreate shows ads,
 * builds the adapter through loadRingtones and binds it to the RecyclerView; SeedSongsTask
 * rewrites the table, stores the new version, and rebuilds and rebinds the adapter. One static
 * MediaPlayer is shared by every instance and is released and replaced on each create. Permission
 * and activity results either start a RingtoneSaveTask with values from RingtoneKeys or set a
 * picked contact's custom ringtone.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import app.adapter.RingtoneAdapter;
import app.adapter.RingtoneItem;
import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.concurrent.MiscHelper;
import app.data.RingtoneSaveTask;
import app.songs.SongDatabase;
import app.songs.SongDbHelper;
import app.ui.DatabaseHelper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.iemoji.iphonekeyboard.R;

import common.RingtoneKeys;

import java.util.ArrayList;

public class RingtoneActivity extends AppCompatActivity {

    /**
     * Static, so it outlives a single activity instance. onPause calls pause on it without a null
     * check, so onCreate must have assigned it first.
     */
    public static MediaPlayer mediaPlayer;

    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public RingtoneAdapter adapter;
    /**
     * Used as the query filter in loadRingtones, sent as the string "1". Every row the seed task
     * inserts carries category "1", so all of them match.
     */
    public final int category = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);


        InterstitialAds2.showOnCreate(this);


        ViewGroup adsContainer = findViewById(R.id.adsContainer);

        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, adsContainer));


        ((TextView) findViewById(R.id.toolbar_title)).setText("iPhone Ringtone");

        findViewById(R.id.backpress).setOnClickListener(v -> {
            onBackPressed();
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(RingtoneActivity.this.getApplicationContext());
        // A missing preference reads as 7, so the first launch seeds the table. After the task
        // stores 9, the test 9 > 9 is false and seeding is skipped.
        if (9 > prefs.getInt("lastVersion", 7)) {
            // Runs asynchronously. The adapter built just below from the current table is replaced
            // in onPostExecute once the rows are rewritten.
            new SeedSongsTask(this).execute("");
        }

        // Frees the player left by an earlier instance before the static field is overwritten.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.stop();
        // Must run before setAdapter below, because loadRingtones is what assigns the adapter
        // field.
        this.loadRingtones();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 5 handles storage permission replies; code 1 starts a save task; any other code
        // goes to the superclass.
        switch (requestCode) {
            case 5:
                // The index of the last entry. An empty permissions array gives -1 and returns at
                // once.
                int length = permissions.length - 1;
                if (length < 0) {
                    return;
                }
                int i = 0;
                // Walks indices 0..length in step with permissions. Each granted entry stores the
                // "permission" flag as true.
                while (true) {
                    int next = i + 1;
                    int grantResult = grantResults[i];
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("permission", true);
                        edit.apply();
                    } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                        // On a denial, write-external-storage is requested again under code 5, but
                        // only while the system would still show its dialog (not after "don't ask
                        // again"). The answer to that request comes back into this same case.
                        final ArrayList arrayList = new ArrayList();
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (!arrayList.isEmpty()) {
                            requestPermissions((String[]) arrayList.toArray(new String[0]), 5);
                        }
                    }
                    // Stops after the last index. For example, with 2 permissions length is 1: i=0
                    // gives next=1, which is not greater, so the loop continues; i=1 gives next=2
                    // > 1, so it returns.
                    if (next > length) {
                        return;
                    }
                    i = next;
                }
            case 1:
                // Only an empty result array stops the save. Otherwise the save starts whether the
                // permission was granted or denied.
                if (grantResults.length <= 0) {
                    return;
                }
                // Unlike the code 3 path, passes the fixed value 100 as the first argument rather
                // than RingtoneKeys.type.
                new RingtoneSaveTask(100, this, RingtoneKeys.fileName, RingtoneKeys.title).execute("");
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1) {
            // Code 3 returns from the system write-settings screen. The save starts only if the
            // app can now modify system settings; otherwise nothing happens.
            if (requestCode == 3 && Settings.System.canWrite(this)) {
                new RingtoneSaveTask(RingtoneKeys.type, this, RingtoneKeys.fileName, RingtoneKeys.title).execute("");
                return;
            }
            return;
        }
        // The picked contact's _id and display_name are read, and that
        // contact's custom_ringtone is set to RingtoneKeys.contactRingtoneUri. A null intent, an
        // empty cursor or a failed update all end in the catch below.
        if (resultCode == RESULT_OK) {
            // The title is captured first so it can lead the success toast.
            String data = RingtoneKeys.title;
            Cursor query = null;
            try {
                Uri uri = intent.getData();
                query = getContentResolver().query(uri, new String[]{"_id", "display_name"}, null, null, null);
                query.moveToFirst();
                String contactId = query.getString(query.getColumnIndexOrThrow("_id"));
                String displayName = query.getString(query.getColumnIndexOrThrow("display_name"));
                query.close();
                ContentValues contentValues = new ContentValues();
                contentValues.put("custom_ringtone", RingtoneKeys.contactRingtoneUri);
                // Matches on the picked row's _id, so only that one contact's ringtone changes.
                getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues, "_id = ?", new String[]{contactId});
                Toast.makeText(this, "" + data + " " + getString(R.string.success_contact_ring) + " " + displayName, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                if (query != null) {
                    query.close();
                }
                // On failure, the exception's message is shown in place of the success text.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }



    }

    @Override
    public final void onBackPressed() {
        // Back navigation is handed entirely to InterstitialAds2.handleBackPress; this method does
        // not call super.onBackPressed itself.
        InterstitialAds2.handleBackPress(this);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Acts on the shared static player created in onCreate.
        mediaPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the adapter's playing uri and refreshing redraws every row as not playing,
        // which matches the player that onPause just paused.
        RingtoneAdapter.playingUri = "";
        adapter.notifyDataSetChanged();
        Log.d("Log", "" + category);
    }

    /**
     * Reads every category-1 row and wraps each one in a parent RingtoneItem (second argument 0)
     * holding a single child (second argument 1). Both use the row's showName and "<name>.mp3".
     * For example, row "promax"/"Pro max" gives ("Pro max", 0, "promax.mp3") with child ("Pro
     * max", 1, "promax.mp3"). It assigns the adapter field but does not attach it, so callers must
     * call setAdapter.
     */
    public final void loadRingtones() {
        SongDbHelper databaseHelper = new SongDbHelper(getApplicationContext());
        SQLiteDatabase openDatabase = databaseHelper.getReadableDatabase();
        Cursor query = openDatabase.query("songs", new String[]{"id", "name", "category", "favourite", "showName"}, "category= ?", new String[]{category + ""}, null, null, null);
        ArrayList arrayList = new ArrayList();
        if (query != null && query.moveToFirst()) {
            do {
                // Indices follow the projection order: 4 is showName and 1 is name.
                String str = query.getString(4);
                String string = query.getString(1);
                RingtoneItem ringtoneItem = new RingtoneItem(str, 0, string + ".mp3");
                ringtoneItem.children = new ArrayList<>();
                RingtoneItem ringtoneItem2 = new RingtoneItem(str, 1, string + ".mp3");
                ringtoneItem.children.add(ringtoneItem2);
                arrayList.add(ringtoneItem);
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        // The database is closed once rows are read; a new helper is created on each call.
        openDatabase.close();
        adapter = new RingtoneAdapter(this, arrayList);
    }

    /**
     * Deletes every "songs" row and inserts a fixed list of category-1 songs while a progress
     * dialog is shown. Its activity field is the enclosing instance, whose progressDialog, prefs,
     * recyclerView and adapter fields it reads and writes.
     */
    public final class SeedSongsTask extends AsyncTask<String, Integer, String> {
        public final RingtoneActivity activity = RingtoneActivity.this;
        public final SongDatabase dbHolder;

        @Override
        public final String doInBackground(String... params) {
            SongDatabase databaseHolder = this.dbHolder;

            // Clearing the table first means a later reseed does not add rows on top of an earlier
            // run.
            databaseHolder.helper.getWritableDatabase().delete("songs", null, null);
            SongDbHelper helper = databaseHolder.helper;
            SQLiteDatabase database = helper.getWritableDatabase();

            // Each insert hands back the database to use for the next row
            ContentValues values = MiscHelper.contentValuesOf("name", "appleiphonepro", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Apple phone pro");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "applepromobile", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Apple pro mobile");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "applering", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Apple ring");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "promax", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Pro max");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "apple_trapremix", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "apple trap remix");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "marimbaeminem", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Marimba eminem");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "lalisamarimba", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Lalisa marimba");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "opening", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Opening");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "xylophone", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Xylophone");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "applering", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Marimba");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "perfect", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Perfect Stranger");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "portland", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Phone Portland");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "noflavor", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "No Flavor");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "mrex", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Opening Loved Mixed");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "opening2", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Openning MixDJ");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "ormix", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Open Remix");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "im", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "IM The One");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "il", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Cax Tone");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "opening1", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Opening Mixup");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "openingmix", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Openning mixed");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "atone", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "2016 Tone");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "despacito", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Despacito Tone");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "gooff", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Go Off Mixxo");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "xo", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "XO Tourlife");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "humble", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "Humble Tone");
            database = DatabaseHelper.insertAndReopen(database, "songs", null, values, helper);


            values = MiscHelper.contentValuesOf("name", "iletme", "category", "1");
            values.put("favourite", "0");
            values.put("showName", "iLet Me Love");
            // The last row is inserted directly on the current handle rather than through
            // insertAndReopen, and that handle is then closed.
            database.insert("songs", null, values);
            database.close();

            // The result is unused; onPostExecute ignores its argument.
            return null;
        }

        public SeedSongsTask(Context context) {
            // In this file the task is built in onCreate, with the activity itself as the context.
            this.dbHolder = new SongDatabase(context);
        }

        @Override
        public final void onPreExecute() {
            // Kept on the activity so onPostExecute can dismiss it.
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setMessage("Please Wait");
            this.activity.progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            this.activity.progressDialog.dismiss();
            SharedPreferences.Editor edit = this.activity.prefs.edit();
            // Stored only after the inserts finish. If the task never completes, the next create
            // seeds again.
            edit.putInt("lastVersion", 9);
            edit.apply();
            // Rebuilds the adapter from the reseeded table and attaches it, since loadRingtones
            // only assigns the field.
            this.activity.loadRingtones();
            this.activity.recyclerView.setAdapter(this.activity.adapter);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
