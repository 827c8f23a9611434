package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ads.ActionCallback;
import app.db.DatabaseOpener;

public final class DatabaseHelper implements x2.y_2.a_2, ActionCallback {
    /**
     * Closes the given handle after the insert, so callers must use only the returned database
     * afterwards.
     */
    public static SQLiteDatabase insertAndReopen(SQLiteDatabase sQLiteDatabase, String str, String str2, ContentValues contentValues, DatabaseOpener databaseOpener) {
        sQLiteDatabase.insert(str, str2, contentValues);
        sQLiteDatabase.close();
        return databaseOpener.getWritableDatabase();
    }

    @Override
    public final Object apply(Object obj) {
        // Each call moves the cursor one row; it returns false once past the last row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public final void onCancel() {
    }

    // Always throws a NullPointerException.
    public static void throwNull(Object obj, int i, int i2, int i3) {
        throw null;
    }
}
