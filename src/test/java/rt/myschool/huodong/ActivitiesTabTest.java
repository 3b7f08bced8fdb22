package rt.myschool.huodong;

import static rt.myschool.huodong.Screens.open;
import static rt.myschool.huodong.Screens.row;

import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.huodong.JiGouListActivity;
import rt.myschool.ui.huodong.KeChengDetailActivity;
import rt.myschool.ui.huodong.ShopActivity;
import rt.myschool.ui.huodong.TeacherDetailActivity;

/** Job I1: a parent browses the Activities tab down to a shop, its courses and its teachers. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aParentOpensACourseTypeAnInstitutionAShopACourseAndATeacher() throws Exception {
        MainActivity main = ParentLogin.login("13900000001", "chen123");
        Screens.tab(main, R.string.main_tab_activities);

        main.findViewById(R.id.ll_wudao).performClick();
        JiGouListActivity list = open(main, JiGouListActivity.class);

        row((RecyclerView) list.findViewById(R.id.rcv_jigou), 0).performClick();
        ShopActivity shop = open(list, ShopActivity.class);

        row((RecyclerView) shop.findViewById(R.id.shop_rcv), 0).performClick();
        open(shop, KeChengDetailActivity.class);
        row((RecyclerView) shop.findViewById(R.id.rcv_teacher), 0).performClick();
        open(shop, TeacherDetailActivity.class);
    }
}
