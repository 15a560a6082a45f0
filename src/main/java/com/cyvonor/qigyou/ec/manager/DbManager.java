/*
 * Reads and writes SQLite tables through one DbHelper: a history of searched cities with
 * timestamps, a list of hot cities, and per-user messages with a read flag. Inserts, updates and
 * queries each wrap their statement in a transaction. Inserts commit only when a positive row id
 * comes back, while updates and queries mark the transaction successful unconditionally. Queries
 * hand back open Cursors for the caller to close. The message queries filter on the user id stored
 * in app preferences and return null when none is stored. Inserts and the table wipe are
 * synchronized on the manager; the other methods are not.
 */
package com.cyvonor.qigyou.ec.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyvonor.qigyou.ec.db.DbHelper;
import com.cyvonor.qigyou.enmus.CityTable;
import com.cyvonor.qigyou.enmus.MessageTable;
import com.cyvonor.qigyou.entity.MyMessage;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

public class DbManager {
    /**
     * Created in the constructor; every method gets its database from this helper.
     */
    private DbHelper mHelper;

    public DbManager(Context context) {
        mHelper = new DbHelper(context);
    }

    // select city data from db
    public Cursor selectHistoryCity() {
        // The returned cursor is left open for the caller to read and close.
        Cursor cursor;
        SQLiteDatabase db = mHelper.getReadableDatabase();
        db.beginTransaction();
        // The inner query groups by time, not by city, so a city searched at several times appears
        // once for each time. For example, rows (A,100), (B,200) and (A,300) give A, A, B, ordered
        // newest first and capped at six names.
        cursor = db.rawQuery("select city_name from (select time,city_name from history_city_table group by time) order by time desc limit 6", null);
        db.setTransactionSuccessful();
        db.endTransaction();
        return cursor;
    }

    // insert city data from db
    public synchronized long insertHistoryCity(String cityName, long currentTime) {
        long row;
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(CityTable.HISTORY_CITY_TABLE.getCityName(), cityName);
        values.put(CityTable.HISTORY_CITY_TABLE.getTime(), currentTime);
        row = db.insert(CityTable.HISTORY_CITY_TABLE.getTableName(), null, values);
        // The transaction is committed only when insert returns a row id above zero; insert
        // reports failure as -1, and the transaction is then ended without a commit.
        if (row > 0) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return row;
    }

    // update city data from db
    public void updateHistoryCity(String cityName, long currentTime) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        String whereClause = CityTable.HISTORY_CITY_TABLE.getCityName() + " = ?";
        String[] whereArgs = new String[]{cityName};
        ContentValues values = new ContentValues();
        values.put(CityTable.HISTORY_CITY_TABLE.getTime(), currentTime);
        // The new time is written to every row with this city name. The transaction is committed
        // even when no row matches, in which case nothing changes.
        db.update(CityTable.HISTORY_CITY_TABLE.getTableName(), values, whereClause, whereArgs);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    //select hot city data from db
    public Cursor selectHotCity() {
        Cursor cursor;
        SQLiteDatabase db = mHelper.getReadableDatabase();
        db.beginTransaction();
        // Returns every hot city name in no specified order.
        String sql = "select city_name from hot_city_table";
        cursor = db.rawQuery(sql, null);

        db.setTransactionSuccessful();
        db.endTransaction();
        return cursor;
    }

    //insert hot city data from db
    public synchronized long insertHotCity(String cityName) {
        long row;
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(CityTable.HOT_CITY_TABLE.getCityName(), cityName);
        row = db.insert(CityTable.HOT_CITY_TABLE.getTableName(), null, values);
        // Commits under the same rule as the history insert: only a positive row id commits, and
        // -1 ends the transaction without a commit.
        if (row > 0) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        AtmosLogger.d("row:" + row);
        return row;
    }

    // insert message data into db
    synchronized long inserMyMessage(MyMessage msg) {
        long row;
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(MessageTable.MY_MESSAGE_TABLE.getId(), msg.getMsgDetailId());
        values.put(MessageTable.MY_MESSAGE_TABLE.getUserId(), msg.getMsgUserId());
        values.put(MessageTable.MY_MESSAGE_TABLE.getReferenceId(), msg.getMsgReferenceId());
        values.put(MessageTable.MY_MESSAGE_TABLE.getType(), msg.getMsgType());
        values.put(MessageTable.MY_MESSAGE_TABLE.getTitle(), msg.getMsgTitle());
        values.put(MessageTable.MY_MESSAGE_TABLE.getContent(), msg.getMsgContent());
        values.put(MessageTable.MY_MESSAGE_TABLE.getGiftAmount(), msg.getMsgGiftAmount());
        values.put(MessageTable.MY_MESSAGE_TABLE.getTime(), msg.getMsgTime());
        values.put(MessageTable.MY_MESSAGE_TABLE.getIsReaded(), msg.getIsReaded());
        row = db.insert(MessageTable.MY_MESSAGE_TABLE.getTableName(), null, values);
        if (row > 0) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        AtmosLogger.d("row:" + row);
        return row;
    }

    //select MyMessage data from db
    Cursor selectMyMessage() {
        Cursor cursor = null;
        // When preferences hold no user id, or an empty one, no database is opened and the method
        // returns null, so callers must handle a null cursor.
        String userId = AtmosPreference.getCustomAppProfile("user_id");
        if (!TextUtils.isEmpty(userId)) {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            db.beginTransaction();
            String sql = "select * from my_message_table where message_user_id = ? order by message_time desc";
            cursor = db.rawQuery(sql, new String[]{userId});
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return cursor;
    }

    //查询所有和自己有关但未读的消息
    Cursor selectMyMessageNotReadCount() {
        Cursor cursor = null;
        String userId = AtmosPreference.getCustomAppProfile("user_id");
        if (!TextUtils.isEmpty(userId)) {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            db.beginTransaction();
            // Unread means the read flag is compared with the string "0". The method returns the
            // matching rows, newest first, rather than a number, so a count has to come from the
            // cursor.
            String sql = "select * from my_message_table where message_user_id = ? and message_is_readed = \"0\" order by message_time desc";
            cursor = db.rawQuery(sql, new String[]{userId});
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return cursor;
    }

    /**
     * 更新一条消息状态
     */
    public void updateMyMessage(MyMessage msg) {
        // A null message or one without a detail id is ignored. Otherwise only the read flag of
        // the row with that id is overwritten, and the transaction is committed even if no row
        // matches.
        if (msg != null && !TextUtils.isEmpty(msg.getMsgDetailId())) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            db.beginTransaction();
            String whereClause = MessageTable.MY_MESSAGE_TABLE.getId() + " = ?";
            String[] whereArgs = new String[]{msg.getMsgDetailId()};
            ContentValues values = new ContentValues();
            values.put(MessageTable.MY_MESSAGE_TABLE.getIsReaded(), msg.getIsReaded());
            db.update(MessageTable.MY_MESSAGE_TABLE.getTableName(), values, whereClause, whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * 清空数据库表
     */
    public synchronized void deleteDatable(String tableName) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // tableName goes into the SQL text as given, so it must be the exact name of an existing
        // table. Every row is removed and the table itself is kept.
        db.execSQL("DELETE FROM " + tableName);//清空数据表
        // Unlike the other methods, this one runs without a transaction and closes the database
        // once the delete is done.
        db.close();
    }
}
