/*
 * Screen for picking approvers. It loads the teacher list from the server and removes any teacher
 * whose user id is already among the approvers passed in under "hadApproval". When tvLaoshi is
 * tapped, it opens ApprovalListActivity with the remaining teachers, the existing approvers and a
 * title. onCreate reads "hadApproval" before data() starts the load, since the success callback
 * filters against it. A reply with result code 51 is passed on, with its Intent, to this screen's
 * caller, and the screen closes.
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
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SelectApprovalActivity extends BaseActivity {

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
     * Teachers still selectable as approvers. It is empty until a load succeeds and is sent as
     * "Data".
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    /**
     * Approvers already chosen. They are used to filter the loaded list and are passed on
     * unchanged as "hadApproval".
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> hadApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_approval);
        ButterKnife.bind(this);
        hadApproval = (List<ApprovalCopyBean.ApprovalUserListBean>) getIntent().getSerializableExtra("hadApproval");
        init();
        data();
    }

    private void data() {
        showLoadingDialog();
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                // Clearing before refilling keeps a repeated load from duplicating entries.
                mData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                // Leave out teachers who are already approvers
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    // Example: if the teachers D, E and F load and F's user id is in hadApproval,
                    // mData becomes D, E. The removed object is the same instance that addAll put
                    // in mData, so remove(Object) finds it.
                    for (int j = 0; j < hadApproval.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(hadApproval.get(j).getUserId())) {
                            mData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }
                // Dismissed only after filtering, so the dialog covers the whole load-and-filter
                // step.
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SelectApprovalActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int errorCode) {
                dismissDialog();
                ToastUtil.show(SelectApprovalActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A session-end response logs the user out instead of showing a toast.
                logout(SelectApprovalActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.choose_shenpi);
    }

    @OnClick({R.id.back, R.id.tv_laoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.tv_laoshi:
                // The bundle carries no parentId or dangqianbmid here; ApprovalListActivity gets
                // only the list, the title and the existing approvers.
                Intent intent = new Intent(this, ApprovalListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", (Serializable) mData);
                bundle.putSerializable("title", getString(R.string.choose_shenpi));
                bundle.putSerializable("hadApproval", (Serializable) hadApproval);
                intent.putExtras(bundle);
                // Request code 0 is never checked; onActivityResult looks only at the result code.
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 51 counts as a finished choice. The reply Intent is handed to this
        // screen's caller, and the screen then closes. Any other result keeps the user here.
        if (resultCode == 51) {
            setResult(51, data);
            baseFinish();
        }
    }
}
