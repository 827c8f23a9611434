/*
 * Opens dbSongs.db at version 1 and creates the songs table on first use. Any version change, up
 * or down, drops the table and recreates it, which loses all rows.
 */
package app.songs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class SongDbHelper extends SQLiteOpenHelper {
    public SongDbHelper(Context context) {
        super(context, "dbSongs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        try {
            // An id declared INTEGER PRIMARY KEY aliases the rowid, so rows get ids without
            // inserting one.
            sQLiteDatabase.execSQL("CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)");
        } catch (Exception exc) {
            // A failure is only logged, so the database may open with no songs table and later
            // inserts then fail.
            Log.e("TAGerror", Intrinsics.stringPlus("onCreate: ", exc));
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        // Routing downgrades to onUpgrade replaces the exception SQLiteOpenHelper throws by
        // default on a downgrade.
        onUpgrade(sQLiteDatabase, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
        // IF EXISTS keeps this from failing even when an earlier onCreate never made the table.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(sQLiteDatabase);
    }
}
