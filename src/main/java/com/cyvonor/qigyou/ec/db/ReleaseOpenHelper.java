/*
 * Opens the greenDAO message database and adds a step on upgrade: after the parent helper's
 * upgrade runs, a database coming from version 2 has its message table dropped and recreated,
 * which clears stored messages.
 */
package com.cyvonor.qigyou.ec.db;

import android.content.Context;

import com.cyvonor.qigyou.ec.entity.message.DaoMaster;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;

import org.greenrobot.greendao.database.Database;

public class ReleaseOpenHelper extends DaoMaster.OpenHelper {

    public ReleaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        super.onUpgrade(db, oldVersion, newVersion);
        //在这里进行数据库升级的时候都需要进行的操作
        if(oldVersion == 2){//旧版本为2时删表重建
            MessageDao.dropTable(db, true);
            MessageDao.createTable(db, true);
        }
    }
}
