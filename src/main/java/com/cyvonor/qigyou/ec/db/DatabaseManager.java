/*
 * Keeps a single greenDAO session for the message database: init opens qgy_message.db through
 * ReleaseOpenHelper and builds the session, and getMessageDao reads from it, so init must run
 * before any DAO is requested.
 */
package com.cyvonor.qigyou.ec.db;

import android.content.Context;

import com.cyvonor.qigyou.ec.entity.message.DaoMaster;
import com.cyvonor.qigyou.ec.entity.message.DaoSession;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {
    private DaoSession mDaoSession = null;

    /**
     * Loaded on the first getInstance call, so the instance is created lazily and only once.
     */
    private static final class Holder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    //初始化
    public DatabaseManager init(Context context) {
        initDao(context);
        return this;
    }

    private void initDao(Context context) {
        final ReleaseOpenHelper helper = new ReleaseOpenHelper(context, "qgy_message.db");
        final Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public final MessageDao getMessageDao() {
        return mDaoSession.getMessageDao();
    }
}
