package app.common.support.data.dao;

import auld.pasate.typical.bean.SearchHistoryBean;
import auld.pasate.typical.bean.SearchSchoolResultBean;
import auld.pasate.typical.greendao.db.SearchHistoryBeanDao;
import auld.pasate.typical.greendao.db.SearchSchoolResultBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session (one identity scope), as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig searchSchoolResultBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SearchSchoolResultBeanDao searchSchoolResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        searchSchoolResultBeanDaoConfig = daoConfigMap.get(SearchSchoolResultBeanDao.class).clone();
        searchSchoolResultBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        searchSchoolResultBeanDao = new SearchSchoolResultBeanDao(searchSchoolResultBeanDaoConfig, this);

        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SearchSchoolResultBean.class, searchSchoolResultBeanDao);
    }

    public void clear() {
        searchHistoryBeanDaoConfig.clearIdentityScope();
        searchSchoolResultBeanDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SearchSchoolResultBeanDao getSearchSchoolResultBeanDao() {
        return searchSchoolResultBeanDao;
    }
}
