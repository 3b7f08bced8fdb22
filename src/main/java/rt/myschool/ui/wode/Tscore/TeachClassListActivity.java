/*
 * Shows the teacher's classes in a pull-to-refresh list and opens a score screen for the class
 * that is tapped. onCreate binds the views, configures the toolbar and refresh colours in init,
 * shows a loading dialog, and then fetches. Each fetch result replaces the contents of mList. An
 * empty result shows a placeholder, and a non-empty one builds a fresh adapter over mList. A
 * pull-to-refresh waits Constant.RefreshDelay before running the same fetch, so every server
 * callback also stops the refresh spinner.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import rt.myschool.adapter.RecycleView_TeachClassAdapter;
import rt.myschool.bean.Tscore.TeachClassListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 任课班级列表（教师）
 */
public class TeachClassListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_class)
    RecyclerView rcvClass;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list object is shared with the adapter and the item click handler, and it is
     * refilled in place, never reassigned.
     */
    private List<TeachClassListBean> mList = new ArrayList<>();
    /**
     * Null until the first non-empty result arrives, then replaced on each later non-empty result.
     */
    private RecycleView_TeachClassAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_class_list);
        // Binding must come before init, because init reads toolbar, tvTitle and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        init();
        // The dialog is dismissed in onSuccess, _onError and _onErrorLocal.
        showLoadingDialog();
        data();
    }

    private void data(){
        // Serves both the first load and pull-to-refresh, which is why each callback checks
        // isRefreshing before stopping the spinner.
        HttpsService.getClassListByTeacher(new HttpResultObserver<List<TeachClassListBean>>() {
            @Override
            public void onSuccess(List<TeachClassListBean> teacherClassBeen, String message) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Example: the list shows 3 classes and a refresh returns 0. mList is cleared, the
                // placeholder is shown, and the existing adapter is notified so the 3 old rows
                // disappear.
                mList.clear();
                mList.addAll(teacherClassBeen);
                if(mList.size() == 0){
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    // mAdapter is still null when the very first load comes back empty, so there
                    // is nothing to notify.
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }else{
                    llNullContent.setVisibility(View.GONE);
                    // Each non-empty result rebuilds the adapter and reconfigures rcvClass instead
                    // of only notifying the old adapter.
                    listInit();
                }
            }

            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                // _onError shows the throwable's own message, while _onErrorLocal below shows the
                // message argument it receives.
                ToastUtil.show(TeachClassListActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message,int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(TeachClassListActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A login-out result ends the session through the base class instead of showing a
                // toast.
                logout(TeachClassListActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(getString(R.string.class_list));

        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置下拉进度的主题颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void listInit(){
        // The adapter is handed the mList reference, so later clear and addAll calls change what
        // it displays.
        mAdapter = new RecycleView_TeachClassAdapter(TeachClassListActivity.this,R.layout.item_teach_class,mList);
        RecycleViewUtil.setRecyclView(TeachClassListActivity.this,rcvClass,"linearlayout","v",new DefaultItemAnimator(),true,mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // position indexes mList directly, so the extras come from whatever item sits
                // there at click time.
                String teacherJob = mList.get(position).getTeacherJob();//班主任标识
                String classId = mList.get(position).getClassId();//班级id
                String className = mList.get(position).getClassName();//班级名称
                String subjectName = mList.get(position).getSubjectName();//学科名称
                String gradeId = mList.get(position).getGradeId();
                String subjectId = mList.get(position).getSubjectId();//学科id
                Intent intent = new Intent(TeachClassListActivity.this,HeadTeacherScoreActivity.class);
                intent.putExtra("classId",classId);
                // The class name is passed under the key "titleName", not "className".
                intent.putExtra("titleName",className);
                intent.putExtra("teacherJob",teacherJob);
                intent.putExtra("subjectName",subjectName);
                intent.putExtra("gradeId",gradeId);
                intent.putExtra("subjectId",subjectId);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh runs on the UI thread, so this Handler posts to that thread. The spinner keeps
        // turning through the delay until a fetch callback stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data();
            }
        }, Constant.RefreshDelay);
    }
}
