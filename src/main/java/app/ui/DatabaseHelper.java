/*
 * Loose database and cursor helpers; each acts only on its arguments.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper {
    /**
     * The passed handle is closed after the insert and a new writable one is returned, so callers
     * must switch to it; the inserted row id is dropped.
     */
    public static SQLiteDatabase insertAndReopen(SQLiteDatabase database, String table, String nullColumnHack, ContentValues contentValues, SQLiteOpenHelper databaseOpener) {
        database.insert(table, nullColumnHack, contentValues);
        database.close();
        return databaseOpener.getWritableDatabase();
    }

    /**
     * True while rows remain; false once past the last row, or right away on an empty cursor.
     */
    public final Object apply(Object cursor) {
        return Boolean.valueOf(((Cursor) cursor).moveToNext());
    }

    public final void onCancel() {
    }

    // Always throws a NullPointerException.
    public static void throwNull(Object obj, int i, int i2, int i3) {
        throw null;
    }
}
