/*
 * Lets the user choose another parent of the current student and, after confirmation, asks the
 * server to make that parent the primary one. onCreate binds the views, reads the student ID and
 * the user ID from preferences, sets up the toolbar, then loads the parent list. The current
 * user's own entry is removed, and the rest are shown with single selection that records parentId.
 * If nothing remains, a placeholder message is shown instead. The toolbar's right button checks
 * that a parent was chosen, shows a confirmation dialog and sends the change, and on success it
 * finishes with RESULT_OK.
 */
package rt.myschool.ui.banjiquan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ParentChangeAdapter;
import rt.myschool.bean.wode.ParentListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ChangeMainActivity extends BaseActivity {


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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * The adapter is created only once the first non-empty list arrives, so it stays null while
     * the list is empty.
     */
    private RecycleView_ParentChangeAdapter mAdapter;
    /**
     * The same list is given to the adapter and read by the item click handler, which updates its
     * checked flags in place.
     */
    private List<ParentListBean> mList = new ArrayList<>();
    private String studentId;
    private String uid;
    /**
     * This is null until a row is tapped, and the confirm button refuses to proceed while it is
     * null or empty.
     */
    private String parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_main);
        ButterKnife.bind(this);
        // The default "" keeps these non-null, so uid.equals below cannot throw even if the
        // preference is absent.
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        uid = PreferenceUtil.getPreference_String("UID", "");

        // init uses the bound views, so it must come after ButterKnife.bind.
        init();

        data();
    }


    /**
     * 获取数据
     */
    private void data() {
        HttpsService.getParentList(studentId, new HttpResultObserver<List<ParentListBean>>() {
            @Override
            public void onSuccess(List<ParentListBean> parentListBeen, String message) {
                dismissDialog();
                mList.clear();
                mList.addAll(parentListBeen);
                // Walking backwards keeps removal from shifting entries not yet visited. With [A,
                // Me, Me], i=2 removes the last entry, i=1 removes the middle one and i=0 keeps A.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (uid.equals(mList.get(i).getUserId())) {
                        mList.remove(i);
                    }
                }
                // An empty result, or one that held only the current user, shows the placeholder
                // and leaves the list unbuilt.
                if (mList.size() == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.your_child_noother);
                } else {
                    llNullContent.setVisibility(View.GONE);
                    initList();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ChangeMainActivity.this, e.getMessage());

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ChangeMainActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ChangeMainActivity.this);
            }
        });
    }


    /**
     * 加载列表
     */
    private void initList() {
        mAdapter = new RecycleView_ParentChangeAdapter(this, R.layout.item_parent_change, mList);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Single selection works by checking only the tapped row and clearing all others.
                // With three rows and a tap on position 1, rows 0 and 2 are cleared and parentId
                // takes row 1's value.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setChecked(true);
                        parentId = mList.get(i).getParentId();

                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
                // A full refresh redraws both the previously checked row and the newly checked
                // one.
                mAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.change_main);
        // Both the container and its text are made visible, so the right button reads as the
        // confirm action.
        more.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.sure);
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // TextUtils.isEmpty covers both a null parentId, before any tap, and an empty one
                // returned by the server.
                if (TextUtils.isEmpty(parentId)) {
                    ToastUtil.show(this, getString(R.string.please_choose_parent));
                } else {
                    //提示
                    showDialog(getString(R.string.confirm), getString(R.string.sure_change_main), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is sent only from the dialog's positive button, so
                            // dismissing the dialog changes nothing.
                            changeMain();
                        }
                    });
                }
                break;
        }
    }


    /**
     * 更换主负责人
     */
    private void changeMain() {
        showLoadingDialog();
        ApLogUtil.e("studentId", studentId + "s");
        ApLogUtil.e("parentId", parentId + "s");
        HttpsService.getchangePrimary(studentId, parentId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                dismissDialog();
                ToastUtil.show(ChangeMainActivity.this, message);
                // The result is set before finishing so that the calling screen receives RESULT_OK
                // and can refresh its data.
                setResult(RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ChangeMainActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ChangeMainActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ChangeMainActivity.this);
            }
        });

    }


}
