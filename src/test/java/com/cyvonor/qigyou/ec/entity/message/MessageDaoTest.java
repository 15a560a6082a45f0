/*
 * Stores one message row through greenDAO in an on-disk SQLite file and reads it back with a query
 * for one user's unread rows, ordered by xgsj descending. The session's cached entities are
 * detached before the query, so every field is checked after a round trip through the table's
 * columns. The closing load by "m-1" confirms that uuid serves as the row's key.
 */
package com.cyvonor.qigyou.ec.entity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the DAO needs only a Context, not the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDaoTest {

    @Test
    public void storedMessageIsReadBackAsTheMessageScreensQueryIt() {
        // The empty anonymous body is needed because the generated DaoMaster.OpenHelper is
        // abstract. Opening the database creates the tables.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(RuntimeEnvironment.getApplication(), "message-test.db") {
        };
        Database db = helper.getWritableDb();
        MessageDao dao = new DaoMaster(db).newSession().getMessageDao();

        Message message = new Message();
        message.setUuid("m-1");
        message.setUserId("u7");
        message.setGroupType("1");
        message.setSubType("5");
        message.setPushTitle("订单已发货");
        message.setPushMsg("点击查看订单");
        message.setContent("{\"skipId\":\"o-9\"}");
        message.setXgsj("2024-05-01 10:00:00");
        message.setReadStatus(false);
        dao.insert(message);
        // Read back from SQLite, not the session's identity scope.
        dao.detachAll();

        // Both where conditions must hold. The single matching row shows that the read flag was
        // stored as false and that the user id matches.
        List<Message> unread = dao.queryBuilder()
                .where(MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq("u7"))
                .orderDesc(MessageDao.Properties.Xgsj).list();
        assertEquals(1, unread.size());
        Message back = unread.get(0);
        assertEquals("m-1", back.getUuid());
        assertEquals("1", back.getGroupType());
        assertEquals("5", back.getSubType());
        assertEquals("订单已发货", back.getPushTitle());
        assertEquals("点击查看订单", back.getPushMsg());
        assertEquals("{\"skipId\":\"o-9\"}", back.getContent());
        assertEquals("2024-05-01 10:00:00", back.getXgsj());
        assertFalse(back.getReadStatus());
        assertEquals("u7", dao.load("m-1").getUserId());
        // Releases the database so the file is not left open after the test.
        helper.close();
    }
}
