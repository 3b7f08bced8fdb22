package rt.myschool.utils.greendao;

import static org.junit.Assert.assertEquals;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.MyApplication;
import rt.myschool.bean.news.NewBannerInfo;

/** The app's greenDAO database opens at start with its tables; an upgrade starts them empty. */
@RunWith(RobolectricTestRunner.class)
public class HMROpenHelperTest {

    @Test
    public void bannersAreStoredAndAnUpgradeRecreatesTheTable() {
        NewBannerInfoDao dao = MyApplication.getInstance().getDaoSession().getNewBannerInfoDao();
        dao.insert(new NewBannerInfo(1, "upload/1.jpg", "http://x/1", 0));
        assertEquals("upload/1.jpg", dao.loadAll().get(0).getPicUrl());

        HMROpenHelper helper = new HMROpenHelper(MyApplication.getInstance(), "notes-db", null);
        helper.onUpgrade(new StandardDatabase(MyApplication.getInstance().getDb()), 0, DaoMaster.SCHEMA_VERSION);
        assertEquals(0, dao.loadAll().size());
    }
}
