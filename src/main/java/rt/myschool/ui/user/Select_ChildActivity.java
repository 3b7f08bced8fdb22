/*
 * Shows the logged-in parent's children in a list and lets the user pick one. The chosen child is
 * saved as the current student, and the server is asked to switch to it before MainActivity opens.
 * onCreate binds the views, reads the isToLogin extra and fetches the children; initList then
 * builds the adapter, preselects a child and wires row taps. The chosen child lives in
 * checkedPosition and the cached id and name fields, which initList and row taps write and the
 * confirm button reads. Whether isToLogin is present decides both the preselection rule and
 * whether leaving logs out or just finishes.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ChildAdapter;
import rt.myschool.bean.user.ParentChildBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.event.SelectChangeEvent;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Select_ChildActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;



    private List<ParentChildBean> childList = new ArrayList<>();

    private RecycleView_ChildAdapter recycleView_childAdapter;
    /**
     * Any non-null value, even an empty string, selects the login-flow behaviour; only a missing
     * extra gives null.
     */
    private String isToLogin;

    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;
    /**
     * -1 means no child is chosen, and the confirm button refuses to continue while it stays -1.
     */
    private int checkedPosition = -1;//checkbox的position


    /**
     * Copies of the chosen child's values, refreshed each time checkedPosition changes, so confirm
     * can save them without indexing childList.
     */
    private String studentId;
    private String classId;
    private String id;
    private String studentName;
    private String schoolName;
    private String gradeName;
    private String className;
    private String parentId;
    private String comnunityId;
    private String studentImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_select__child);
        ButterKnife.bind(this);
        // Read before data() starts, so initList, which runs later in the network callback, sees
        // it.
        isToLogin = getIntent().getStringExtra("isToLogin");
        init();

        data();

    }

    /**
     * Requests the children of the parent saved under UID, or an empty string if none is saved. On
     * success the list is cleared and refilled, then initList builds a new adapter over it, so
     * each successful load also replaces the adapter. Errors only show a toast, and a logged-out
     * result goes through logout.
     */
    private void data() {
        String uid = PreferenceUtil.getPreference_String("UID", "");
        HttpsService.getParentChild(uid, new HttpResultObserver<List<ParentChildBean>>() {

            @Override
            public void onSuccess(List<ParentChildBean> parentChildBeen, String message) {
                childList.clear();
                childList.addAll(parentChildBeen);
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(Select_ChildActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(Select_ChildActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(Select_ChildActivity.this);
            }
        });
    }

    /**
     * Attaches a vertical linear list and picks which child starts checked, then wires row taps.
     */
    private void initList() {
        recycleView_childAdapter = new RecycleView_ChildAdapter(this, R.layout.rt_item_choose_child, childList);
        RecycleViewUtil.setRecyclView(this, rcvChild, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_childAdapter);

        //如果有上次选中的孩子的studentId需要比对上，而且新加状态也需要判断是不是新加子账号，新加子账号不算 名字上的子账号Id
        if (isToLogin != null && !childList.isEmpty()) {  //新加切换子账号到登录页
            //第一个孩子是默认选中的
            checkedPosition = 0;
            childList.get(0).setChecked(true);
            studentId = childList.get(checkedPosition).getStudentId();
            classId = childList.get(checkedPosition).getClassId();
            id = childList.get(checkedPosition).getId();
            studentName = childList.get(checkedPosition).getStudentName();
            schoolName = childList.get(checkedPosition).getSchoolName();
            gradeName = childList.get(checkedPosition).getGradeName();
            className = childList.get(checkedPosition).getClassName();
            parentId = childList.get(checkedPosition).getParentId();
            comnunityId = childList.get(checkedPosition).getComnunityId();
            studentImg = childList.get(checkedPosition).getStudentImg();

            // One refresh after all cached fields are set redraws the checked row.
            recycleView_childAdapter.notifyDataSetChanged();
        } else { //选中的子账号
            // Also reached in the login flow when the list is empty, where the loop does nothing.
            // Each child whose studentId equals the saved studentId is checked and cached, so with
            // duplicate ids every match is checked and the last one wins. Example: saved id S2 and
            // children S1, S2, S3 give checkedPosition 1. With no match nothing is checked, and
            // checkedPosition keeps its earlier value, which is -1 on the first load.
            for (int i = 0; i < childList.size(); i++) {
                String itemStudentId = childList.get(i).getStudentId();
                if (itemStudentId.equals(PreferenceUtil.getPreference_String("studentId", ""))) {
                    checkedPosition = i;
                    childList.get(i).setChecked(true);
                    studentId = childList.get(checkedPosition).getStudentId();
                    classId = childList.get(checkedPosition).getClassId();
                    id = childList.get(checkedPosition).getId();
                    studentName = childList.get(checkedPosition).getStudentName();
                    schoolName = childList.get(checkedPosition).getSchoolName();
                    gradeName = childList.get(checkedPosition).getGradeName();
                    className = childList.get(checkedPosition).getClassName();
                    parentId = childList.get(checkedPosition).getParentId();
                    comnunityId = childList.get(checkedPosition).getComnunityId();
                    studentImg = childList.get(checkedPosition).getStudentImg();


                    recycleView_childAdapter.notifyDataSetChanged();
                }
            }
        }

        // Row taps make the choice single: every other row is unchecked, the tapped row is
        // checked, its values are cached and the whole list is redrawn.
        recycleView_childAdapter.setOnPicClickListener(new RecycleView_ChildAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, List<ParentChildBean> mDatas) {
                for (int i = 0; i < childList.size(); i++) {
                    if (i == position) {
                        childList.get(i).setChecked(true);
                    } else {
                        childList.get(i).setChecked(false);
                    }
                }
                checkedPosition = position;
                studentId = childList.get(position).getStudentId();
                classId = childList.get(position).getClassId();
                id = childList.get(position).getId();
                studentName = childList.get(position).getStudentName();
                schoolName = childList.get(position).getSchoolName();
                gradeName = childList.get(position).getGradeName();
                className = childList.get(position).getClassName();
                parentId = childList.get(position).getParentId();
                comnunityId = childList.get(position).getComnunityId();
                studentImg = childList.get(position).getStudentImg();

                recycleView_childAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void init() {
        // Set up once, before any data arrives; the confirm action reuses the more slot with its
        // text made visible.
        setToolbar(toolbar);
        tvTitle.setText(R.string.choose_student);
        tvMore.setText(R.string.sure);
        tvMore.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //为选中子账号选择退出登录
                if (isToLogin != null) {
                    logout(this);
                } else {
                    baseFinish();
                }
                break;
            case R.id.more:
                // -1 means no row has been chosen, either by a tap or by preselection.
                if (checkedPosition == -1) {
                    ToastUtil.show(this, "请选择学生");
                } else {
                    //判断是不是第一次选中，分情况
                    String communityId = PreferenceUtil.getPreference_String("community_id", "");
                    // An empty saved community_id marks the first choice. Both branches save the
                    // same eight values; only a later choice also posts SelectChangeEvent(true),
                    // so that subscribers refresh for the new child. GRADECLASS joins the two
                    // names with no separator: grade G3 and class C2 give G3C2.
                    if (TextUtils.isEmpty(communityId)) {//第一次选择
                        PreferenceUtil.setPreference_String("studentId", studentId);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", comnunityId);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);

                    } else if (!TextUtils.isEmpty(communityId)) {//不是第一次选择，走EvenBus通知广播圈接口
                        PreferenceUtil.setPreference_String("studentId", studentId);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", comnunityId);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
                        EventBus.getDefault().post(new SelectChangeEvent(true));
                    }

                    // Must run after the preferences are written, since sendInfo checks the saved
                    // values.
                    sendInfo();
                }

                break;
        }
    }

    /**
     * Shows a loading dialog, checks the saved studentId and PARENTID, and asks the server to
     * switch to that child. The check reads preferences, but the request sends the cached fields;
     * when called from confirm, these hold the same values. Success and error paths close the
     * dialog; success opens MainActivity without finishing this activity.
     */
    private void sendInfo() {
        showLoadingDialog();
        String STUDENT_ID = PreferenceUtil.getPreference_String("studentId", "");
        String PARENTID = PreferenceUtil.getPreference_String("PARENTID", "");
        // An empty value stops here with a toast, so no request is sent with blank ids.
        if (STUDENT_ID.equals("") || PARENTID.equals("")) {//判断不允许为空
            dismissDialog();
            ToastUtil.show(Select_ChildActivity.this, "studentId或parentId为空");
        } else {
            HttpsService.getqiehuanChild(parentId, studentId, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String s, String message) {
                    dismissDialog();
                    Intent intent = new Intent(Select_ChildActivity.this, MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(Select_ChildActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(Select_ChildActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(Select_ChildActivity.this);
                }
            });


        }

    }

    //点击手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super, following the same rule as the back
        // bar: logout in the login flow, otherwise baseFinish. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isToLogin != null) {
                logout(this);
            } else {
                baseFinish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
