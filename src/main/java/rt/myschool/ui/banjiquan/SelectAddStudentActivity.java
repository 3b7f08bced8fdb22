/*
 * Lists the children linked to the signed-in user and lets the user tick students, showing a
 * running count of selections on the toolbar's confirm button. onCreate binds views and sets up
 * the toolbar through init, then data fetches the children by UID and rebuilds the adapter in
 * initList. After each tap, changBtn counts the true entries in the application-wide addParentMap.
 * Back and more both just finish the screen.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;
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

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.Recycle_SelectStudent_AddAdapter;
import rt.myschool.bean.user.ParentChildBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SelectAddStudentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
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
    @BindView(R.id.tv_back)
    TextView tvBack;
    private String studentId;
    private List<ParentChildBean> childList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each changBtn call; only its size is read.
     */
    ArrayList<Boolean> numsize = new ArrayList<>();
    /**
     * Held as a field so the item click listener can call setSelectItem on the adapter currently
     * attached.
     */
    private Recycle_SelectStudent_AddAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_add_student);
        ButterKnife.bind(this);
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        init();
        data();
    }

    private void data() {
        showLoadingDialog();
        // UID is read again on every load rather than cached in a field.
        String uid = PreferenceUtil.getPreference_String("UID", "");
        HttpsService.getParentChild(uid, new HttpResultObserver<List<ParentChildBean>>() {
            @Override
            public void onSuccess(List<ParentChildBean> parentChildBeen, String message) {
                childList.clear();
                childList.addAll(parentChildBeen);
                // Runs before the empty check, so an empty response still installs a fresh adapter
                // with no rows.
                initList();
                if (childList.size() == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                } else {
                    llNullContent.setVisibility(View.GONE);
                }
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SelectAddStudentActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SelectAddStudentActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SelectAddStudentActivity.this);
            }
        });
    }

    private void initList() {
        // A fresh adapter over the shared childList replaces the previous one on each successful
        // load.
        mAdapter = new Recycle_SelectStudent_AddAdapter(this, R.layout.rt_litem_selectclass, childList);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                ParentChildBean parentChildBean = (ParentChildBean) t;
                String id = parentChildBean.getStudentId();
                // changBtn runs after setSelectItem, so the count is read once the adapter has
                // handled the tap.
                mAdapter.setSelectItem(position, id, parentChildBean);
                changBtn();
            }

        });
    }

    private void changBtn() {
        numsize.clear();
        // addParentMap belongs to the application object, so entries set outside this screen are
        // counted too. Example: the values true, false, true give 2, and the label reads the OK
        // text followed by （2）.
        for (Boolean values : MyApplication.getInstance().addParentMap.values()) {
            if (values) {
                numsize.add(values);
            }
        }
        // With no true entries the count suffix is dropped and only the plain OK text shows.
        if (numsize.size() != 0) {
            tvMore.setText(getString(R.string.ok) + "（" + numsize.size() + "）");
        } else {
            tvMore.setText(getString(R.string.ok));
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.choose_student);
        tvMore.setText(R.string.sure);
        more.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        // changBtn runs last and replaces the R.string.sure label set above with the OK text,
        // adding a count if the shared map already holds selections.
        changBtn();

    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Both ids end in baseFinish, so the more button sends no request of its own here.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseFinish();
                break;
        }
    }
}
