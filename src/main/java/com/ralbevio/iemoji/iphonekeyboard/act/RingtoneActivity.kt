/*
 * Shows the ringtones of one category in a RecyclerView, read from the SQLite table songs and
 * wrapped in a RingtoneAdapter. When the stored lastVersion is below 9, SeedSongsTask empties and
 * refills that table on a background thread behind a progress dialog. It then records version 9
 * and rebuilds the list. A MediaPlayer in the companion object is shared by all instances and
 * paused whenever the screen pauses. Permission and activity results continue ringtone actions
 * using values held in ShareState, either by restarting a FileDownloadTask or by setting
 * ShareState.ringtonePath as the custom ringtone of a contact the user picked.
 */
package com.ralbevio.iemoji.iphonekeyboard.act

import android.Manifest
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAds
import app.ads.InterstitialAds
import app.ads.NativeAds
import app.adapter.LanguageEntry
import app.adapter.RingtoneAdapter
import app.songs.Song
import app.songs.SongDatabase
import app.songs.SongDbHelper
import app.util2.FileDownloadTask
import app.util2.ShareState
import com.ralbevio.iemoji.iphonekeyboard.R
import g.j_2

open class RingtoneActivity : j_2() {
    /**
     * Replaced by every loadSongs call. onResume and onPostExecute dereference it with !!, so
     * loadSongs must run in onCreate first.
     */
    var songAdapter: RingtoneAdapter? = null
    /**
     * Created in SeedSongsTask.onPreExecute and dismissed in onPostExecute; null when no seeding
     * has run.
     */
    var progressDialog: ProgressDialog? = null
    var recyclerView: RecyclerView? = null
    /**
     * Matched against the category column in loadSongs; it stays 1 in this class.
     */
    var categoryId = 1
    var prefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ringtone)

        InterstitialAds.showInterstitialOnCreate(this)
        NativeAds.showNativeAds(this, findViewById<ViewGroup>(R.id.adsContainer))
        BannerAds.showBanner(this, findViewById<ViewGroup>(R.id.bannerads))

        findViewById<TextView>(R.id.toolbar_title).text = "iPhone Ringtone"
        findViewById<View>(R.id.backpress).setOnClickListener { onBackPressed() }

        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key reads as 7, so a first install seeds the table. onPostExecute then stores
        // 9, and later launches skip seeding.
        if (9 > prefs!!.getInt("lastVersion", 7)) {
            // The activity is passed both as the owner whose fields the task updates and as the
            // Context for SongDatabase. The "" argument is never read by doInBackground.
            SeedSongsTask(this, this).execute("")
        }

        // Kept in the companion object, so every instance of this activity shares one player.
        // onPause relies on it being set here.
        mediaPlayer = MediaPlayer().apply { stop() }

        // Runs before seeding finishes, so on a seeding launch this first adapter holds the table
        // as it was before; onPostExecute rebuilds it.
        loadSongs()
        recyclerView = findViewById(R.id.recyclerView)
        // 1 is LinearLayoutManager.VERTICAL; false keeps the normal item order.
        recyclerView!!.layoutManager = LinearLayoutManager(this.applicationContext, 1, false)
        recyclerView!!.adapter = songAdapter
    }

    override fun onResume() {
        super.onResume()
        RingtoneAdapter.playingFile = ""
        songAdapter!!.notifyDataSetChanged()
        Log.d("Log", "" + categoryId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request 5 checks each result in turn. 0 is PERMISSION_GRANTED and stores "permission" =
        // true; -1 is PERMISSION_DENIED.
        if (requestCode == 5) {
            val lastIndex = permissions.size - 1
            // An empty permissions array, as from a cancelled request, ends here before
            // grantResults is indexed.
            if (lastIndex < 0) return

            var index = 0
            while (true) {
                if (grantResults[index] == 0) {
                    val edit = prefs!!.edit()
                    edit.putBoolean("permission", true)
                    edit.apply()
                } else if (grantResults[index] == -1) {
                    // Storage is asked again only while the system would still show its dialog.
                    val missingPermissions = ArrayList<String>()
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (!missingPermissions.isEmpty()) {
                        requestPermissions(missingPermissions.toTypedArray<String>(), 5)
                    }
                }
                // Stops after the last index, so the loop visits 0 through lastIndex once each.
                if (index + 1 > lastIndex) break
                index += 1
            }
        } else if (requestCode == 1) {
            // For request 1, the download restarts with the saved ShareState url and title as soon
            // as a non-empty result arrives.
            if (grantResults.isEmpty()) return
            FileDownloadTask(ShareState.url, ShareState.title, null, 100, this).execute("")
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player when the screen leaves the foreground.
        mediaPlayer!!.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 returns a picked contact. Its _id and display_name come from the first row of
        // the query, and that contact's custom_ringtone is then set to ShareState.ringtonePath.
        // Any exception, such as from null data or an empty cursor, is caught and its message
        // shown.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    val contentResolver = contentResolver
                    val query = contentResolver.query(data!!.data!!, arrayOf("_id", "display_name"), null, null, null)!!
                    query.moveToFirst()
                    val string = query.getString(query.getColumnIndexOrThrow("_id"))
                    val string2 = query.getString(query.getColumnIndexOrThrow("display_name"))
                    query.close()

                    val values = ContentValues()
                    values.put("custom_ringtone", ShareState.ringtonePath)
                    // The _id read above is placed directly into the selection, so only that
                    // contact row is updated.
                    contentResolver.update(ContactsContract.Contacts.CONTENT_URI, values, "_id = $string", null as Array<String>?)

                    val sb = StringBuilder()
                    sb.append(ShareState.title)
                    sb.append(" ")
                    sb.append(getString(R.string.success_contact_ring))
                    sb.append(" ")
                    sb.append(string2)
                    // The toast shows the title, the success string and the contact name,
                    // separated by spaces; 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this, sb.toString(), 1).show()
                    return
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, 1).show()
                    return
                }
            }
        } else if (requestCode == 3 && Settings.System.canWrite(this)) {
            FileDownloadTask(ShareState.url, ShareState.title, null, ShareState.downloadType, this).execute("")
        }
    }

    /**
     * Builds a new adapter from the songs rows whose category equals categoryId. Each row becomes
     * a group entry of type 0 with one sub-item of type 1. Both hold column 4 (showName) as the
     * label and column 1 (name) plus ".mp3" as the file name. The new adapter is not attached to
     * the RecyclerView here, so callers must set it.
     */
    fun loadSongs() {
        val songDb = SongDbHelper(applicationContext)
        val columns = arrayOf("id", "name", "category", "favourite", "showName")
        val builder = StringBuilder("")
        builder.append(categoryId)
        Log.w("msgt", "data $builder")
        val id = builder.toString()

        var songs = ArrayList<LanguageEntry>()
        val db = songDb.readableDatabase
        // categoryId 1 is passed as the string selection argument "1".
        val cursor = db.query("songs", columns, "category= ?", arrayOf(id), null, null, null)

        if (cursor != null && cursor.moveToFirst()) {
            do {
                val name = cursor.getString(4)
                val fileName = cursor.getString(1) + ".mp3"

                val group1 = LanguageEntry(0, name, fileName)

                group1.subItems = arrayListOf(
                        LanguageEntry(1, name, fileName)
                )
                songs.add(group1)
            } while (cursor.moveToNext())
            db.close()
        } else {
            db.close()
        }
        // When the query returns no rows, the adapter is still built over an empty list.
        songAdapter = RingtoneAdapter(this, songs)
    }

    override fun onBackPressed() {
        InterstitialAds.handleBackPress(this)
    }

    inner class SeedSongsTask(private val activity: RingtoneActivity, context: Context) : AsyncTask<Any?, Any?, Any?>() {
        var dbHelper: SongDatabase

        init {
            this.dbHelper = SongDatabase(context)
        }

        override fun doInBackground(vararg param: Any?): Any? {
            // All existing rows are deleted first, so rerunning the seed leaves no duplicates.
            // Then 26 fixed entries are inserted, all with the same "1" and "0" arguments.
            // applering appears twice, with the labels Apple ring and Marimba.
            val db = dbHelper.helper.writableDatabase

            db.delete("songs", null, null)

            val song1 = Song(
                "appleiphonepro",
                "1",
                "0",
                "Apple phone pro"
            )
            dbHelper.insertSong(song1)
            val song2 = Song(
                "applepromobile",
                "1",
                "0",
                "Apple pro mobile"
            )
            dbHelper.insertSong(song2)
            val song3 = Song(
                "applering",
                "1",
                "0",
                "Apple ring"
            )
            dbHelper.insertSong(song3)
            val song4 = Song(
                "promax",
                "1",
                "0",
                "Pro max"
            )
            dbHelper.insertSong(song4)
            val song5 = Song(
                "apple_trapremix",
                "1",
                "0",
                "apple trap remix"
            )
            dbHelper.insertSong(song5)
            val song11 = Song(
                "marimbaeminem",
                "1",
                "0",
                "Marimba eminem"
            )
            dbHelper.insertSong(song11)
            val song12 = Song(
                "lalisamarimba",
                "1",
                "0",
                "Lalisa marimba"
            )
            dbHelper.insertSong(song12)
            val song13 = Song(
                "opening",
                "1",
                "0",
                "Opening"
            )
            dbHelper.insertSong(song13)
            val song14 = Song(
                "xylophone",
                "1",
                "0",
                "Xylophone"
            )
            dbHelper.insertSong(song14)
            val song15 = Song(
                "applering",
                "1",
                "0",
                "Marimba"
            )
            dbHelper.insertSong(song15)
            val song16 = Song(
                "perfect",
                "1",
                "0",
                "Perfect Stranger"
            )
            dbHelper.insertSong(song16)
            val song17 = Song(
                "portland",
                "1",
                "0",
                "Phone Portland"
            )
            dbHelper.insertSong(song17)
            val song18 = Song(
                "noflavor",
                "1",
                "0",
                "No Flavor"
            )
            dbHelper.insertSong(song18)
            val song19 = Song(
                "mrex",
                "1",
                "0",
                "Opening Loved Mixed"
            )
            dbHelper.insertSong(song19)
            val song20 = Song(
                "opening2",
                "1",
                "0",
                "Openning MixDJ"
            )
            dbHelper.insertSong(song20)
            val song21 = Song(
                "ormix",
                "1",
                "0",
                "Open Remix"
            )
            dbHelper.insertSong(song21)
            val song22 = Song(
                "im",
                "1",
                "0",
                "IM The One"
            )
            dbHelper.insertSong(song22)
            val song23 = Song(
                "il",
                "1",
                "0",
                "Cax Tone"
            )
            dbHelper.insertSong(song23)
            val song24 = Song(
                "opening1",
                "1",
                "0",
                "Opening Mixup"
            )
            dbHelper.insertSong(song24)
            val song25 = Song(
                "openingmix",
                "1",
                "0",
                "Openning mixed"
            )
            dbHelper.insertSong(song25)
            val song26 = Song(
                "atone",
                "1",
                "0",
                "2016 Tone"
            )
            dbHelper.insertSong(song26)
            val song27 = Song(
                "despacito",
                "1",
                "0",
                "Despacito Tone"
            )
            dbHelper.insertSong(song27)
            val song28 = Song(
                "gooff",
                "1",
                "0",
                "Go Off Mixxo"
            )
            dbHelper.insertSong(song28)
            val song29 = Song(
                "xo",
                "1",
                "0",
                "XO Tourlife"
            )
            dbHelper.insertSong(song29)
            val song30 = Song(
                "humble",
                "1",
                "0",
                "Humble Tone"
            )
            dbHelper.insertSong(song30)
            val song31 = Song(
                "iletme",
                "1",
                "0",
                "iLet Me Love"
            )
            dbHelper.insertSong(song31)
            return null
        }

        /**
         * Runs on the main thread after the inserts: it closes the dialog, records version 9 so
         * later launches skip seeding, and rebuilds the list.
         */
        public override fun onPostExecute(result: Any?) {
            activity.progressDialog!!.dismiss()
            val edit = activity.prefs!!.edit()
            edit.putInt("lastVersion", 9)
            edit.apply()
            activity.loadSongs()
            // loadSongs created a new adapter object, so it must be attached again; the adapter
            // set in onCreate still holds the old rows.
            activity.recyclerView!!.adapter = activity.songAdapter
            activity.songAdapter!!.notifyDataSetChanged()
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog exists by the time
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            activity.progressDialog = ProgressDialog(activity)
            activity.progressDialog!!.setMessage("Please Wait")
            activity.progressDialog!!.show()
        }
    }

    companion object {
        /**
         * Set in onCreate and paused in onPause. Because it lives in the companion object, it
         * outlives any single activity instance.
         */
        var mediaPlayer: MediaPlayer? = null
    }
}
