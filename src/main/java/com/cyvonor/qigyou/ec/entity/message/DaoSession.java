/*
 * Builds the session that hands out the only DAO it creates, MessageDao. The constructor copies
 * MessageDao's config from the given map, gives that copy an identity scope of the requested type,
 * creates the DAO on it and registers it for Message. Callers then reach it through getMessageDao.
 */
package com.cyvonor.qigyou.ec.entity.message;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Written in the form the greenDAO 3 generator gives (no generator runs in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * A clone of the map's entry, so the identity scope set up in the constructor belongs to this
     * session and not to the shared map entry.
     */
    private final DaoConfig messageDaoConfig;

    private final MessageDao messageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for MessageDao.class. Otherwise get returns null and clone
        // throws NullPointerException.
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);

        // Registering ties Message to this DAO, so the session's class-based entity methods can
        // find it.
        registerDao(Message.class, messageDao);
    }
    
    public MessageDao getMessageDao() {
        return messageDao;
    }

}
