/*
 * Writes songs into the songs table through a SongDbHelper built from the given context. Each
 * insert opens the writable database, writes one row and closes it again.
 */
package app.songs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class SongDatabase {
    public Context context;
    public SongDbHelper helper;
    /**
     * Lists the table's columns in creation order; insertSong does not read this array.
     */
    public String[] columns = {"id", "name", "category", "favourite", "showName"};
    public long insertSong(Song song) {
        // Throws at once for a null song, before the database is opened.
        Intrinsics.checkNotNullParameter(song, "songs");
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", song.name);
        // Category and favourite are fixed to "1" and "0" on every insert, whatever the caller
        // passed to Song.
        contentValues.put("category", "1");
        contentValues.put("favourite", "0");
        contentValues.put("showName", song.showName);
        // Returns the new row id, equal to id since that column is an INTEGER PRIMARY KEY, or -1
        // if the insert fails.
        long insert = writableDatabase.insert("songs", null, contentValues);
        // Closing after each insert means the next call reopens the database through the helper.
        writableDatabase.close();
        return insert;
    }
    public SongDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.helper = new SongDbHelper(this.context);
    }
}
