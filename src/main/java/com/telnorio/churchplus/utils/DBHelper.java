package com.telnorio.churchplus.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database file Const.DB_NAME. Its tables come from the bundled copy, so none are
 * created here.
 */
public class DBHelper extends SQLiteOpenHelper {

    protected Context context;

    public DBHelper(Context context) {
        // Version 1 with an empty onCreate and onUpgrade, so raising the version runs no migration
        // at all.
        super(context, Const.DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs sql and closes the database, so the next call opens the file afresh. The rows are read
     * into the cursor first, so it can still be read.
     */
    public Cursor query(String sql) {
        Cursor cursor = queryAndNoCloseDB(sql);
        // This must stay before close().
        cursor.getCount();
        close();
        return cursor;
    }

    /**
     * Leaves the database open; the caller must close both the cursor and the helper.
     */
    public Cursor queryAndNoCloseDB(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void executeAndNoCloseDB(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
