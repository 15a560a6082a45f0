/*
 * Stores search terms in their own table and returns them newest first. Saving a term first
 * deletes any row with the same text, so each term appears once and searching it again moves it to
 * the top. This works because AUTOINCREMENT never reuses the id of a deleted row, so the highest
 * id is always the latest save.
 */
package com.cyvonor.qigyou.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS search_history_table (search_name TEXT, search_id INTEGER PRIMARY KEY AUTOINCREMENT);";
    public static final String TABLE_NAME = "search_history_table";
    public static final String SEARCH_NAME = "search_name";
    public static final String SEARCH_ID = "search_id";
    private DbHelper dbHelper;

    /**
     * Opening the writable database here triggers DbHelper's create or upgrade step and then makes
     * sure the search table exists.
     */
    public SearchHistoryDao(Context context) {
        this.dbHelper = new DbHelper(context);
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        createSearchTable(db);
    }

    public static void createSearchTable(SQLiteDatabase db) {
        db.execSQL(CREATE_SEARCH_TABLE);
    }

    public void saveSearchHistory(String historyName) {
        this.deleteData(historyName);
        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SEARCH_NAME, historyName);
        database.insert(TABLE_NAME, null, values);
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        if (database.isOpen()) {
            // Returns at most ten names, highest id first; for saves a, b, a the rows end as b(2),
            // a(3), giving [a, b].
            String sql = "select * from " + TABLE_NAME + " order by " + SEARCH_ID + " desc limit 10";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(SEARCH_NAME);
                String name = cursor.getString(columnIndex);
                names.add(name);
            }
            cursor.close();
        }
        return names;
    }

    public void deletaData() {
        this.dbHelper.getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    private void deleteData(String historyName) {
        this.dbHelper.getWritableDatabase().delete(TABLE_NAME, SEARCH_NAME + " = ?", new String[]{historyName});
    }
}
