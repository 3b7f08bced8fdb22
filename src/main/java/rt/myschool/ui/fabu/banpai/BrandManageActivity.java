/*
 * Shows a fixed five-row menu of class brand sections and opens the screen for the row tapped.
 * onCreate binds the views, then init sets up the toolbar, title and pull-to-refresh, and initList
 * builds the list, its adapter, the entry animation and the click dispatch. Rows 1 and 2 first ask
 * the server for news of type "1" or "2" under the class id kept in preferences. They then open
 * the detail screen with the first result's id, if there is one; the other rows open their screens
 * directly. Pull-to-refresh reloads nothing and only stops the spinner after a delay.
 */
package rt.myschool.ui.fabu.banpai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_BrandManageAdapter;
import rt.myschool.bean.banpai.BrandPhotoListBean;
import rt.myschool.bean.banpai.ClassInfoListBean;
import rt.myschool.bean.banpai.NewsDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.banpai.classactivity.ClassDetailActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassRuleActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassPhotoActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyLayoutAnimationHelper;
import rt.myschool.widget.recycleview.RecycleViewAnimationUtil;

/**
 * 品牌
 */

public class BrandManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_list);
        // Binding must follow setContentView so the views exist, and precede init, which reads
        // toolbar, tvTitle and swipeRefreshLayout.
        ButterKnife.bind(this);
        init();
        initList();

    }

    /**
     * The order of the five entries fixes the positions the click listener switches on, e.g. the
     * fourth entry (class introduce) is position 3.
     */
    private void initList() {
        List<BrandPhotoListBean> readUserList = new ArrayList<>();
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_photo)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_activity)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_honor)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_introduce)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_rule)));

        RecycleView_BrandManageAdapter recycleView_brandAdapter = new RecycleView_BrandManageAdapter(this, R.layout.item_brand_manage, readUserList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", "", true, recycleView_brandAdapter);
        LayoutAnimationController controller = MyLayoutAnimationHelper.makeLayoutAnimationController();
        // root_view is looked up directly rather than bound; scheduleLayoutAnimation makes its
        // children run the controller's animation on the next layout pass.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.root_view);
        viewGroup.setLayoutAnimation(controller);
        viewGroup.scheduleLayoutAnimation();
        RecycleViewAnimationUtil.playLayoutAnimation(rcvManage, MyLayoutAnimationHelper.getAnimationSetFromRight(), false);
        recycleView_brandAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int postion, Object t) {
                // Position 0 opens the photo screen with no request; 1 (activity) and 2 (honor) go
                // through showNewsList with type "1" or "2"; 3 and 4 open the info and rule
                // screens with only a title extra. Any other position does nothing.
                if (postion == 0) {
                    baseStartActivity(BrandManageActivity.this, ClassPhotoActivity.class);
                } else if (postion == 1) {
                    showNewsList("1");
                } else if (postion == 2) {
                    showNewsList("2");
                } else if (postion == 3) {
                    Intent intent = new Intent(BrandManageActivity.this, ClassInfoActivity.class);
                    intent.putExtra("Typetitle", getString(R.string.class_introduce));
                    startActivity(intent);
                } else if (postion == 4) {
                    Intent intent = new Intent(BrandManageActivity.this, ClassRuleActivity.class);
                    intent.putExtra("Typetitle", getString(R.string.class_rule));
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back id is handled; other ids fall through the switch without effect.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    /**
     * Fetches the class list and picks the screen by type: "3" opens ClassInfoActivity with the
     * first class's id, or without an id when the list is empty; "4" opens the rule screen with no
     * id; any other type opens the rule screen with the first entry's class id.
     */
    private void showClassInfoList(final String type) {
        showLoadingDialog();
        HttpsService.getClassInfoList("20", "1", new HttpResultObserver<List<ClassInfoListBean>>() {
            @Override
            public void onSuccess(List<ClassInfoListBean> classInfoListBeen, String msg) {
                // The dialog is dismissed before branching, so it closes whichever screen then
                // opens.
                dismissDialog();
                if (type.equals("3")) {
                    if (classInfoListBeen.size() == 0) {
                        Intent intent = new Intent(BrandManageActivity.this, ClassInfoActivity.class);
                        intent.putExtra("Typetitle", getString(R.string.class_introduce));
                        startActivity(intent);
                    } else {
                        ClassInfoListBean classInfoListBean = classInfoListBeen.get(0);
                        String classId = classInfoListBean.getClassId();
                        Intent intent = new Intent(BrandManageActivity.this, ClassInfoActivity.class);
                        intent.putExtra("Typetitle", getString(R.string.class_introduce));
                        intent.putExtra("id", classId);
                        startActivity(intent);
                    }

                } else if (type.equals("4")) {
                    Intent intent = new Intent(BrandManageActivity.this, ClassRuleActivity.class);
                    intent.putExtra("Typetitle", getString(R.string.class_rule));
                    startActivity(intent);
                } else {
                    ClassInfoListBean classInfoListBean = classInfoListBeen.get(0);
                    String classId = classInfoListBean.getClassId();
                    Intent intent = new Intent(BrandManageActivity.this, ClassRuleActivity.class);
                    intent.putExtra("Typetitle", getString(R.string.class_rule));
                    intent.putExtra("id", classId);
                    startActivity(intent);
                }
            }

            @Override
            public void _onError(Throwable e) {
                // A transport failure shows the throwable's own message.
                dismissDialog();
                ToastUtil.show(BrandManageActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                // A locally handled error shows the msg passed in, not the exception text.
                dismissDialog();
                ToastUtil.show(BrandManageActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                // A login-out response hands the message to logout_message.
                logout_message(BrandManageActivity.this, msg);
            }
        });

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.brand_manage);
        // Registering the activity routes pull-down gestures to onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        // The Handler is made on the UI thread, so the delayed Runnable runs there too and may
        // touch the view; after Constant.RefreshDelay it only hides the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }

    //查询
    private void showNewsList(final String type) {
        // The class id stored under BRAND_CLASSID is read on each call, and when nothing is stored
        // the given default is sent as it is.
        String brand_classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        showLoadingDialog();
        HttpsService.getnewslist("20", "1", type, brand_classid, new HttpResultObserver<List<NewsDetailBean>>() {
            @Override
            public void onSuccess(List<NewsDetailBean> newsDetailBeen, String msg) {
                dismissDialog();
                // The intent is built before the size check so both branches share it; with an
                // empty result the detail screen opens with no newsId, e.g. type "2" and no news
                // gives only type = "2".
                Intent intent = new Intent(BrandManageActivity.this, ClassDetailActivity.class);
                if (newsDetailBeen.size() == 0) {
                } else {
                    NewsDetailBean newsDetailBean = newsDetailBeen.get(0);
                    String id = newsDetailBean.getId();
                    // Only the first item's id is passed on; any further results are not used.
                    intent.putExtra("newsId", id);
                }
                // The same type used for the query is forwarded so the detail screen knows whether
                // it is showing activity ("1") or honor ("2") news.
                intent.putExtra("type", type);
                startActivity(intent);

            }

            @Override
            public void _onError(Throwable e) {
                // On a transport failure the loading dialog closes and the throwable's message is
                // shown, and no screen is opened.
                dismissDialog();
                ToastUtil.show(BrandManageActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                // A locally handled error shows the msg passed in rather than the exception text.
                dismissDialog();
                ToastUtil.show(BrandManageActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                // A login-out response goes to logout_message with the server's message.
                logout_message(BrandManageActivity.this, msg);
            }
        });
    }
}
