/*
 * First step of composing a news post: the user picks one of two content types and enters a title
 * of at most 40 characters, then moves on. Choosing a type, or opening with a draft, calls data,
 * which fetches the approval and copy users for that type from the server and stores the result in
 * isValid and the two user lists. The next-step click reads that shared state. With no result yet
 * it fetches again; with isValid equal to "true" it opens the second screen; otherwise it jumps to
 * the third screen with comma-joined user ids. A result code of 53 from either later screen closes
 * this one too.
 */
package rt.myschool.ui.fabu.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_KemuAdapter;
import rt.myschool.bean.fabu.KemuBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class SendNewsFirActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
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
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;

    //获取审批人信息的bean
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList = new ArrayList<>();
    /**
     * Both lists are refilled by each successful data call and passed on as serializable extras,
     * so they only fit the type that was fetched last.
     */
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList = new ArrayList<>();
    //选择科目弹窗
    private BottomSheetDialog dialog;
    /**
     * Options for the type picker, filled once in init; the id of the chosen row becomes newsType.
     */
    private List<KemuBean> mList = new ArrayList<>();
    //新闻内容类型
    private String newsType;
    //判断不经过审批所需要的值
    private String isValid;
    /**
     * Holds an empty string rather than null when no draft id was passed (set in onCreate), and is
     * forwarded unchanged to whichever screen comes next.
     */
    private String draftsId;

    /**
     * The draft being edited, or null for a new post; it prefills the title and type and is passed
     * on to the next screen.
     */
    private shenpiDetaiBean DraftsNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_news_fir);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read before init runs, because init uses DraftsNews to prefill the form.
        DraftsNews = (shenpiDetaiBean) intent.getSerializableExtra("DraftsNews");
        draftsId = intent.getStringExtra("DraftsId");
        if (TextUtils.isEmpty(draftsId)) {
            draftsId = "";
        }

        init();

    }


    /**
     * 初始化
     */
    @Override
    public void init() {

        //设置标题
        setToolbar(toolbar);
        tvTitle.setText(R.string.send_news_fengcai);

        //弹窗数据
        KemuBean kemuBean = new KemuBean();
        // The ids are the values later sent as the news type: picking the first row sets newsType
        // to "2", the second sets it to "1".
        kemuBean.setSubjectName(getString(R.string.school_news));
        kemuBean.setId("2");
        KemuBean kemuBean2 = new KemuBean();
        kemuBean2.setSubjectName(getString(R.string.xiaoyuanfengcai));
        kemuBean2.setId("1");
        mList.add(kemuBean);
        mList.add(kemuBean2);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past 40 characters is cut off after the change, so pasting 45 characters
                // keeps the first 40 and shows a toast; the delete fires this callback again, but
                // the length is then 40 and nothing more happens.
                int max = 40;
                if (s.length() > max) {
                    s.delete(max, s.length());
                    ToastUtil.show(SendNewsFirActivity.this, SendNewsFirActivity.this.getString(R.string.title_more_than40));
                }
            }
        });


        // A draft restores the type and title and starts the fetch at once, so approval data for
        // that type is requested without the user reopening the picker.
        if (DraftsNews != null) {
            String newsStyleType = DraftsNews.getNewsStyleType();
            String newsStyleTypeStr = DraftsNews.getNewsStyleTypeStr();
            String title = DraftsNews.getTitle();
            newsType = newsStyleType;
            tvSubject.setText(newsStyleTypeStr);
            etTitle.setText(title);
            etTitle.setSelection(title.length());
            data(newsType);
        }

    }

    private void data(String newsStyleTypes) {

        showLoadingDialog();
        // Resetting isValid to null first marks the data as not loaded, so a next-step click
        // during the request, or after a failed one, fetches again instead of using the previous
        // type's result.
        isValid = null;
        mApprovalUserList.clear();
        mCopyUserList.clear();
        HttpsService.getApprovalCopy(newsStyleTypes, new HttpResultObserver<ApprovalCopyBean>() {
            @Override
            public void onSuccess(ApprovalCopyBean approvalCopyBean, String message) {
                SendNewsFirActivity.this.dismissDialog();

                // The three application-wide maps are cleared on every successful response;
                // onDestroy clears them as well.
                MyApplication.getInstance().BMmap2.clear();
                MyApplication.getInstance().PEOPLEmap2.clear();
                MyApplication.getInstance().PEOPLNameEmap2.clear();
                isValid = approvalCopyBean.isIsValid();
                List<ApprovalCopyBean.ApprovalUserListBean> approvalUserList = approvalCopyBean.getApprovalUserList();
                List<ApprovalCopyBean.CopyUserListBean> copyUserList = approvalCopyBean.getCopyUserList();
                // Clearing again here keeps results from overlapping requests from piling up, so
                // the lists hold only the last response to arrive.
                mApprovalUserList.clear();
                mCopyUserList.clear();
                mApprovalUserList.addAll(approvalUserList);
                mCopyUserList.addAll(copyUserList);

            }

            @Override
            public void _onError(Throwable e) {
                SendNewsFirActivity.this.dismissDialog();
                ToastUtil.show(SendNewsFirActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                SendNewsFirActivity.this.dismissDialog();
                ToastUtil.show(SendNewsFirActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendNewsFirActivity.this);
            }

        });


    }


    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.clean, R.id.ll_subject, R.id.next_step})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                //回退事件
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;

            case R.id.ll_subject:
                //弹出选择新闻类型框
                showBottom();
                break;

            case R.id.next_step:

                // Checks run in order: a type first, then a title that is not blank after
                // trimming, then the loaded approval result; each click reports only the first
                // problem found.
                if (TextUtils.isEmpty(newsType)) {
                    ToastUtil.show(this, getString(R.string.choose_send_content_type));
                } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.show(this, getString(R.string.toast_title_null));
                } else {
                    // With no result yet, this click only starts the fetch; the user has to press
                    // again once it returns.
                    if (isValid == null) {
                        data(newsType);
                    } else if (isValid.equals("true")) {
                        //去第二步
                        Intent intent = new Intent(this, SendNewsSecActivity.class);
                        // The second screen receives the full user lists rather than joined ids.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ApprovalData", (Serializable) mApprovalUserList);
                        bundle.putSerializable("CopyUserData", (Serializable) mCopyUserList);
                        intent.putExtra("newsType", newsType);
                        intent.putExtra("newsTitle", etTitle.getText().toString().trim());
                        intent.putExtra("DraftsNews", DraftsNews);
                        intent.putExtra("DraftsId", draftsId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        // Any value of isValid other than "true" jumps past the second screen, so
                        // the ids are joined here instead: users 7 and 9 give "7,9," and the
                        // trailing comma is cut to "7,9".
                        String endUpCopyId;
                        String endApprovalUserId;
                        StringBuffer stringBufferApproveId = new StringBuffer();
                        for (int i = 0; i < mApprovalUserList.size(); i++) {
                            stringBufferApproveId.append(mApprovalUserList.get(i).getUserId() + ",");
                        }
                        // The length check avoids substring(0, -1) when the list is empty, giving
                        // an empty string instead.
                        if (stringBufferApproveId.length() > 0) {
                            endApprovalUserId = stringBufferApproveId.substring(0, stringBufferApproveId.length() - 1);
                        } else {
                            endApprovalUserId = "";
                        }


                        StringBuffer stringBufferCopyId = new StringBuffer();
                        for (int i = 0; i < mCopyUserList.size(); i++) {
                            stringBufferCopyId.append(mCopyUserList.get(i).getUserId() + ",");
                        }
                        if (stringBufferCopyId.length() > 0) {
                            endUpCopyId = stringBufferCopyId.substring(0, stringBufferCopyId.length() - 1);
                        } else {
                            endUpCopyId = "";
                        }

                        //在这里作为第二步走到最后一步
                        Intent intent = new Intent(this, SendNewsThrActivity.class);
                        intent.putExtra("endUpCopyId", endUpCopyId);
                        intent.putExtra("newsType", newsType);
                        intent.putExtra("endApprovalUserId", endApprovalUserId);
                        intent.putExtra("newsTitle", etTitle.getText().toString().trim());
                        // The Step extra carries the second-step label because this path reaches
                        // the third screen directly.
                        intent.putExtra("Step", getString(R.string.sec_step));
                        intent.putExtra("DraftsNews", DraftsNews);
                        intent.putExtra("DraftsId", draftsId);
                        // Both paths use request code 1, and onActivityResult does not check it,
                        // so either screen can end this one.
                        startActivityForResult(intent, 1);
                    }

                }

                break;
            case R.id.clean:

                break;
        }
    }


    private void showBottom() {
        // A new dialog and adapter are built each time the picker opens, over the same shared
        // mList.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_homework_kemu, null);
        RecyclerView rcv = (RecyclerView) dialogView.findViewById(R.id.rcv_kemu);
        RecycleView_KemuAdapter recycleView_kemuAdapter = new RecycleView_KemuAdapter(this, R.layout.rt_item_kemu, mList);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_kemuAdapter);
        recycleView_kemuAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String subjectName = mList.get(position).getSubjectName();
                // Choosing a row overwrites newsType and starts a fresh fetch, which discards any
                // earlier approval result.
                newsType = mList.get(position).getId();
                tvSubject.setText(subjectName);

                //每次选中之后刷新状态
                data(newsType);


                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the same shared maps that a successful fetch clears, so nothing from this screen
        // stays in them after it closes.
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 53 is handed on with setResult before finishing, so the caller sees the same
        // code; any other result leaves this screen open for editing.
        if (resultCode == 53) {
            this.setResult(53);
            baseFinish();
        }
    }
}
