/*
 * Holds the greenDAO session for the NewBannerInfo entity: it takes that DAO's config from a
 * shared map, gives it its own identity scope and registers the DAO so session-wide calls for
 * NewBannerInfo go to it.
 */
package rt.myschool.utils.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import rt.myschool.bean.news.NewBannerInfo;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newBannerInfoDaoConfig;

    private final NewBannerInfoDao newBannerInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is not shared with other sessions
        // built from the same map.
        newBannerInfoDaoConfig = daoConfigMap.get(NewBannerInfoDao.class).clone();
        newBannerInfoDaoConfig.initIdentityScope(type);

        newBannerInfoDao = new NewBannerInfoDao(newBannerInfoDaoConfig, this);

        registerDao(NewBannerInfo.class, newBannerInfoDao);
    }
    
    public void clear() {
        newBannerInfoDaoConfig.getIdentityScope().clear();
    }

    public NewBannerInfoDao getNewBannerInfoDao() {
        return newBannerInfoDao;
    }

}
