/*
 * Stores recent search terms in search_history_table inside qgy.db through DbHelper. Saving a term
 * first deletes any rows with the same text and then inserts it, so each term appears once and
 * moves to the newest id. getNames returns up to ten terms newest first, and deletaData empties
 * the table.
 */
package com.cyvonor.qigyou.ec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    public static final String TABLE_NAME = "search_history_table";
    public static final String SEARCH_NAME = "search_name";
    public static final String SEARCH_ID = "search_id";
    /**
     * search_id is the autoincrement key, so higher ids mean later saves, which getNames relies on
     * for ordering.
     */
    public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + SEARCH_NAME + " TEXT, "
            + SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";
    private DbHelper dbHelper;


    public SearchHistoryDao(Context context) {
        dbHelper = new DbHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // IF NOT EXISTS makes this a no-op when onCreate has already made the table.
        createSearchTable(database);
    }

    public static void createSearchTable(SQLiteDatabase database) {
        database.execSQL(CREATE_SEARCH_TABLE);
    }

    public void saveSearchHistory(String name) {
        deleteData(name);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SEARCH_NAME, name);
        db.insert(TABLE_NAME, null, values);
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database.isOpen()) {
            // For example, after saving a, b, a the ids are b=2 and a=3, so the list is [a, b].
            String sql = "select * from " + TABLE_NAME + " order by " + SEARCH_ID + " desc limit 10";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));
                names.add(name);
            }
            cursor.close();
        }
        return names;
    }


    public void deletaData() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    private void deleteData(String name) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, SEARCH_NAME + " = ?", new String[]{name});
    }

}
