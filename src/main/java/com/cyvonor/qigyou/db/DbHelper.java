/*
 * Creates and versions the local SQLite database that holds the HISTORY_CITY_TABLE,
 * HOT_CITY_TABLE, MY_MESSAGE_TABLE and search history tables. Table and column names come from the
 * CityTable and MessageTable enum constants and from SearchHistoryDao's own constants. Each CREATE
 * uses IF NOT EXISTS, so running it again is harmless. SQLiteOpenHelper calls onCreate when the
 * file is first opened, and onUpgrade when the stored version is below DATABASE_VERSION. The
 * upgrade path drops all four tables and then reuses onCreate, so stored rows do not survive a
 * version change.
 */
package com.cyvonor.qigyou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvonor.qigyou.enmus.CityTable;
import com.cyvonor.qigyou.enmus.MessageTable;
import com.cyvonor.qigyou.util.log.AtmosLogger;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "qgy.db";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes and rebuilds every table.
     */
    private static final int DATABASE_VERSION = 2;


    /**
     * The null argument selects the default cursor factory; the file is only opened later, when
     * getReadableDatabase or getWritableDatabase is called.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        AtmosLogger.d("database into");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        AtmosLogger.d("database create");
        // Builds, for example, CREATE TABLE IF NOT EXISTS <history table> (<id> integer primary
        // key autoincrement, <name> text not null, <time> long); the name column rejects null.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ")
                .append(CityTable.HISTORY_CITY_TABLE.getTableName())
                .append(" (")
                .append(CityTable.HISTORY_CITY_TABLE.getCityId())
                .append(" integer primary key autoincrement, ")
                .append(CityTable.HISTORY_CITY_TABLE.getCityName())
                .append(" text not null, ")
                .append(CityTable.HISTORY_CITY_TABLE.getTime())
                .append(" long").append(");");
        StringBuilder hotBuilder = new StringBuilder();
        hotBuilder.append("CREATE TABLE IF NOT EXISTS ")
                .append(CityTable.HOT_CITY_TABLE.getTableName())
                .append(" (")
                .append(CityTable.HOT_CITY_TABLE.getCityId())
                .append(" integer primary key autoincrement, ")
                .append(CityTable.HOT_CITY_TABLE.getCityName())
                .append(" text not null").append(");");

        // Every message column is stored as text, including the amount, time and read flag, and
        // the table declares no primary key, so duplicate rows are accepted.
        StringBuilder myMessageBuilder = new StringBuilder();
        myMessageBuilder.append("CREATE TABLE IF NOT EXISTS ")
                .append(MessageTable.MY_MESSAGE_TABLE.getTableName())
                .append(" (")
                .append(MessageTable.MY_MESSAGE_TABLE.getId())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getUserId())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getReferenceId())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getType())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getTitle())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getContent())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getGiftAmount())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getTime())
                .append(" text, ")
                .append(MessageTable.MY_MESSAGE_TABLE.getIsReaded())
                .append(" text").append(");");
        sqLiteDatabase.execSQL(builder.toString());
        sqLiteDatabase.execSQL(hotBuilder.toString());
        sqLiteDatabase.execSQL(myMessageBuilder.toString());
        // The search table's SQL lives in SearchHistoryDao, which also runs it from its
        // constructor; IF NOT EXISTS keeps the second run harmless.
        SearchHistoryDao.createSearchTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            StringBuilder builder = new StringBuilder();
            builder.append("DROP TABLE IF EXISTS ")
                    .append(CityTable.HISTORY_CITY_TABLE.getTableName());
            StringBuilder hotBuilder = new StringBuilder();
            hotBuilder.append("DROP TABLE IF EXISTS ")
                    .append(CityTable.HOT_CITY_TABLE.getTableName());
            StringBuilder myMessageBuilder = new StringBuilder();
            myMessageBuilder.append("DROP TABLE IF EXISTS ").append(MessageTable.MY_MESSAGE_TABLE.getTableName());
            sqLiteDatabase.execSQL(builder.toString());
            sqLiteDatabase.execSQL(hotBuilder.toString());
            sqLiteDatabase.execSQL(myMessageBuilder.toString());
            String dropSearchTable = "DROP TABLE IF EXISTS " + SearchHistoryDao.TABLE_NAME;
            sqLiteDatabase.execSQL(dropSearchTable);
            // Recreating through onCreate keeps the schema in one place; the drops above must come
            // first, otherwise IF NOT EXISTS would leave the old tables as they were.
            onCreate(sqLiteDatabase);
        }
    }
}
