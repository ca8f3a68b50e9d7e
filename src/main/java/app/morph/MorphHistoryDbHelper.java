/*
 * Opens the SQLite database hanimalmorph.db at schema version 1 and, when the file is first
 * created, makes two tables: local_hist with path, date, type, data arrays and size, and save_hist
 * with path, date, size and a smooth value. onUpgrade leaves existing tables untouched.
 */
package app.morph;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MorphHistoryDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // runs nothing
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table local_hist ( uid integer primary key autoincrement, path TEXT, reg_date integer, type integer, data_array TEXT, data_array_mod TEXT, extra_array TEXT, width integer, height integer)");
        database.execSQL("create table save_hist ( uid integer primary key autoincrement, path TEXT, reg_date integer, width integer, height integer, smooth integer)");
    }

    public MorphHistoryDbHelper(Context context) {
        super(context, "hanimalmorph.db", null, 1);
    }
}
