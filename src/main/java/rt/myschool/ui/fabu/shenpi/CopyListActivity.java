/*
 * Screen for choosing whom to add to an approval's copy list. It loads the full teacher list from
 * the server and drops any teacher whose user id is already among the copy users passed in under
 * "hadCopy". When tvLaoshi is tapped, it hands the remaining list to CopySelectListActivity.
 * onCreate reads that extra before data() starts the load, because the success callback filters
 * against mCopyUserList. If the selection screen replies RESULT_OK, this screen passes RESULT_OK
 * to its own caller and closes.
 */
package rt.myschool.ui.fabu.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.CopySelectListActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class CopyListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_laoshi)
    TextView tvLaoshi;
    /**
     * Teachers still selectable. It is refilled on each successful load and sent as "Data" to the
     * selection screen, so it stays empty until the load succeeds.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    /**
     * Copy users already chosen. They are used for filtering and are passed back out unchanged as
     * "hadCopy".
     */
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_list);
        ButterKnife.bind(this);
        mCopyUserList = (List<ApprovalCopyBean.CopyUserListBean>) getIntent().getSerializableExtra("hadCopy");
        init();
        data();
    }

    private void data() {
        showLoadingDialog();
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                // Clearing first makes a repeated load replace the list instead of appending to
                // it.
                mData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                // Leave out teachers who are already on the copy list
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    // Example: if the teachers A, B and C load and B's user id is in the copy
                    // list, mData ends as A, C. A teacher matching several copy users is simply
                    // removed again with no effect.
                    for (int j = 0; j < mCopyUserList.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mCopyUserList.get(j).getUserId())) {
                            // remove(Object) matches by equals. The instance passed is the same
                            // one just added to mData, so it is always found.
                            mData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }
                // The dialog closes only after filtering, so the list is final before the user can
                // tap tvLaoshi.
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(CopyListActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int errorCode) {
                dismissDialog();
                ToastUtil.show(CopyListActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A session-end response goes to logout instead of showing a toast.
                logout(CopyListActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.choose_copy);
    }

    @OnClick({R.id.back, R.id.tv_laoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.tv_laoshi:
                // The selection screen gets the chosen copy users, the still-selectable teachers
                // and a title, all in one bundle.
                Intent intent = new Intent(this, CopySelectListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hadCopy", (Serializable) mCopyUserList);
                bundle.putSerializable("Data", (Serializable) mData);
                bundle.putSerializable("title", CopyListActivity.this.getString(R.string.inform_the_teacher));
                // parentId and dangqianbmid are taken from the first remaining teacher. They are
                // left out when mData is empty, for example before the load finishes or when every
                // teacher is already a copy user.
                if (mData.size() != 0) {
                    String parentId = mData.get(0).getParentId();
                    String dangqianid = mData.get(0).getId();
                    bundle.putString("parentId", parentId);
                    bundle.putString("dangqianbmid", dangqianid);
                }
                intent.putExtras(bundle);
                // onActivityResult does not check request code 9, so any RESULT_OK reply closes
                // this screen.
                startActivityForResult(intent, 9);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes the screen and reports success upward. A cancel leaves the user
        // here to choose again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
