/*
 * Sets up the greenDAO layer for two tables. The constructor registers both DAO classes, which
 * puts their configs into daoConfigMap, and newSession hands that map to a DaoSession.
 * DevOpenHelper creates the tables on a new database. Sessions share the master's Database, so App
 * opens the helper, wraps its writable database in one master and keeps one session.
 */
package app.common.support.data.dao;

import android.content.Context;

import auld.pasate.typical.greendao.db.SearchHistoryBeanDao;
import auld.pasate.typical.greendao.db.SearchSchoolResultBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, as greenDAO's generator writes it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(SearchSchoolResultBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice by key gives back the same
        // cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is new (there is no older schema to upgrade). */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The false argument leaves out IF NOT EXISTS. That holds because onCreate runs only
            // when the database is first created, with no tables in it yet.
            SearchHistoryBeanDao.createTable(db, false);
            SearchSchoolResultBeanDao.createTable(db, false);
        }
    }
}
