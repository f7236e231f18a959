/*
 * Builds one DAO per table for a session. Each DAO gets its own copy of the master's config, so
 * this session's identity scope is never shared with another session. Callers reach the DAOs
 * through the two getters. The config map must come from a DaoMaster that registered both classes.
 */
package app.common.support.data.dao;

import auld.pasate.typical.greendao.db.SearchHistoryBeanDao;
import auld.pasate.typical.greendao.db.SearchSchoolResultBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session (one identity scope).
 */
public class DaoSession extends AbstractDaoSession {

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SearchSchoolResultBeanDao searchSchoolResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        searchHistoryBeanDao = new SearchHistoryBeanDao(config(daoConfigMap, SearchHistoryBeanDao.class, type), this);
        searchSchoolResultBeanDao = new SearchSchoolResultBeanDao(
                config(daoConfigMap, SearchSchoolResultBeanDao.class, type), this);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<?> daoClass, IdentityScopeType type) {
        // clone leaves the master's template untouched, and initIdentityScope then gives this copy
        // a fresh scope of the requested type. If daoClass was never registered, get returns null
        // and this line throws.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SearchSchoolResultBeanDao getSearchSchoolResultBeanDao() {
        return searchSchoolResultBeanDao;
    }
}
