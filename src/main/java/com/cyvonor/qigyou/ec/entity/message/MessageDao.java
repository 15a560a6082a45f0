/*
 * Maps Message objects to rows of the MESSAGE SQLite table and back. createTable and dropTable
 * manage the schema. bindValues copies an entity's nine fields into statement parameters 1 to 9
 * for writes, and readKey and the two readEntity methods read them back from a cursor, starting at
 * a column offset. The ordinals in Properties, the column order in CREATE TABLE, the bind indexes
 * and the cursor offsets are all fixed by position rather than looked up by name, so all four must
 * change together. The key is the entity's own String uuid; the database never assigns it.
 */
package com.cyvonor.qigyou.ec.entity.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// Written in the form the greenDAO 3 generator gives (no generator runs in this build).
/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, String> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 of nine. The ordinal is the position that readKey and readEntity add to the
         * cursor offset, and true marks uuid as the primary key.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property GroupType = new Property(2, String.class, "groupType", false, "GROUP_TYPE");
        public final static Property SubType = new Property(3, String.class, "subType", false, "SUB_TYPE");
        public final static Property PushTitle = new Property(4, String.class, "pushTitle", false, "PUSH_TITLE");
        public final static Property PushMsg = new Property(5, String.class, "pushMsg", false, "PUSH_MSG");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Xgsj = new Property(7, String.class, "xgsj", false, "XGSJ");
        /**
         * The last column, at ordinal 8. It is a boolean in Java but an INTEGER in the table,
         * written as 1 or 0 by bindValues.
         */
        public final static Property ReadStatus = new Property(8, boolean.class, "readStatus", false, "READ_STATUS");
    }


    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "MESSAGE" (...), so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only UUID and READ_STATUS are NOT NULL. The other seven TEXT columns accept NULL, which
        // is what bindValues produces when it skips a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"USER_ID\" TEXT," + // 1: userId
                "\"GROUP_TYPE\" TEXT," + // 2: groupType
                "\"SUB_TYPE\" TEXT," + // 3: subType
                "\"PUSH_TITLE\" TEXT," + // 4: pushTitle
                "\"PUSH_MSG\" TEXT," + // 5: pushMsg
                "\"CONTENT\" TEXT," + // 6: content
                "\"XGSJ\" TEXT," + // 7: xgsj
                "\"READ_STATUS\" INTEGER NOT NULL );"); // 8: readStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // A null field is handled by skipping its bind. The statement may have been bound for an
        // earlier entity, so without this clear that entity's value would stay in the slot instead
        // of NULL.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // Parameter indexes start at 1, so each index is the Property ordinal plus one; here
            // index 1 is UUID at ordinal 0.
            stmt.bindString(1, uuid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(3, groupType);
        }
 
        String subType = entity.getSubType();
        if (subType != null) {
            stmt.bindString(4, subType);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(5, pushTitle);
        }
 
        String pushMsg = entity.getPushMsg();
        if (pushMsg != null) {
            stmt.bindString(6, pushMsg);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String xgsj = entity.getXgsj();
        if (xgsj != null) {
            stmt.bindString(8, xgsj);
        }
        // readStatus has no null case, so it is always bound: true becomes 1 and false becomes 0.
        // This satisfies READ_STATUS NOT NULL.
        stmt.bindLong(9, entity.getReadStatus() ? 1L: 0L);
    }

    /**
     * Binds exactly as the DatabaseStatement overload above, but for the raw SQLiteStatement type.
     * The two must stay identical, or rows would be written differently depending on which
     * statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(3, groupType);
        }
 
        String subType = entity.getSubType();
        if (subType != null) {
            stmt.bindString(4, subType);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(5, pushTitle);
        }
 
        String pushMsg = entity.getPushMsg();
        if (pushMsg != null) {
            stmt.bindString(6, pushMsg);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String xgsj = entity.getXgsj();
        if (xgsj != null) {
            stmt.bindString(8, xgsj);
        }
        stmt.bindLong(9, entity.getReadStatus() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0. Only that column is read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Builds a new Message from columns offset + 0 through offset + 8 in constructor order.
        // For example, with offset 2, uuid comes from column 2 and readStatus from column 10.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pushMsg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // xgsj
            cursor.getShort(offset + 8) != 0 // readStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Overwrites every field of an existing instance in place, uuid included, reading the same
        // columns as the other readEntity.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPushMsg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setXgsj(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The value is read as a short, and any nonzero value counts as true: a stored 1 reads
        // back true and 0 reads back false.
        entity.setReadStatus(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Message entity, long rowId) {
        // The row id from the insert is ignored. The key stays the uuid the caller set.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(Message entity) {
        // Returns null for a null entity, while hasKey below dereferences entity without a check.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // A Message counts as keyed as soon as uuid is non-null; an empty string still counts as a
        // key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls to write a changed Message back to its row.
        return true;
    }
    
}
