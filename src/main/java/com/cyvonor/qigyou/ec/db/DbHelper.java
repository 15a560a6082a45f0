/*
 * Creates and versions the qgy.db SQLite file holding the history city, hot city, message and
 * search history tables. onCreate builds all four with CREATE TABLE IF NOT EXISTS. Whenever the
 * stored version is below DATABASE_VERSION, onUpgrade drops all four and rebuilds them through
 * onCreate, so stored rows are lost on upgrade. The search table's schema comes from
 * SearchHistoryDao and is used on both paths.
 */
package com.cyvonor.qigyou.ec.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvonor.qigyou.enmus.CityTable;
import com.cyvonor.qigyou.enmus.MessageTable;
import com.cyvonor.qigyou.util.log.AtmosLogger;

public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "qgy.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
     * the database is opened, for example a stored version of 1 against 2.
     */
    private static final int DATABASE_VERSION = 2;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        AtmosLogger.d("database into");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AtmosLogger.d("database create");
        String createHistoryCity = "CREATE TABLE IF NOT EXISTS " + CityTable.HISTORY_CITY_TABLE.getTableName() + " ("
                + CityTable.HISTORY_CITY_TABLE.getCityId() + " integer primary key autoincrement, "//primary key 不能有重复的元素  autoincrement 自增
                + CityTable.HISTORY_CITY_TABLE.getCityName() + " text not null, "
                + CityTable.HISTORY_CITY_TABLE.getTime() + " long);";
        String createHotCity = "CREATE TABLE IF NOT EXISTS " + CityTable.HOT_CITY_TABLE.getTableName() + " ("
                + CityTable.HOT_CITY_TABLE.getCityId() + " integer primary key autoincrement, "
                + CityTable.HOT_CITY_TABLE.getCityName() + " text not null);";
        // Every message column, including the time and the read flag, is stored as text with no
        // key or constraint.
        String createMyMessage = "CREATE TABLE IF NOT EXISTS " + MessageTable.MY_MESSAGE_TABLE.getTableName() + " ("
                + MessageTable.MY_MESSAGE_TABLE.getId() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getUserId() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getReferenceId() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getType() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getTitle() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getContent() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getGiftAmount() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getTime() + " text, "
                + MessageTable.MY_MESSAGE_TABLE.getIsReaded() + " text);";
        db.execSQL(createHistoryCity);
        db.execSQL(createHotCity);
        db.execSQL(createMyMessage);
        // Creating the search table here means a fresh database has it even before any
        // SearchHistoryDao is constructed.
        SearchHistoryDao.createSearchTable(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion<newVersion){
            String dropHistoryCity = "DROP TABLE IF EXISTS "+CityTable.HISTORY_CITY_TABLE.getTableName();
            String dropHotCity = "DROP TABLE IF EXISTS "+CityTable.HOT_CITY_TABLE.getTableName();
            String dropMyMessage = "DROP TABLE IF EXISTS "+MessageTable.MY_MESSAGE_TABLE.getTableName();
            db.execSQL(dropHistoryCity);
            db.execSQL(dropHotCity);
            db.execSQL(dropMyMessage);
            // The search table is dropped too, so onCreate rebuilds it with the current schema.
            db.execSQL("DROP TABLE IF EXISTS "+ SearchHistoryDao.TABLE_NAME);
            onCreate(db);
        }
    }
}
