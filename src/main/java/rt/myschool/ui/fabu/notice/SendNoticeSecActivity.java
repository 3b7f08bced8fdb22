/*
 * Runs the second step of publishing a notice: the user decides whether to set approvers and copy
 * recipients, picks them, and passes comma-joined user ids on to SendNoticeThrActivity. onCreate
 * reads the previous step's extras and the preset approver and copy lists, clears the
 * application's second-set selection maps, merges any draft entries, and loads the teacher tree
 * over HTTP. That result builds the two pickable lists, which leave out teachers already chosen,
 * and installs the two grid adapters. An approver picked in ApprovalListActivity returns through
 * onActivityResult. Copy picks are read in onResume from the shared application maps, which
 * rebuilds the copy grid and endUpCopyId. Result code 53, set after the clean dialog or received
 * from a screen started here, is passed on to the caller before this screen finishes.
 */
package rt.myschool.ui.fabu.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseExpandGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.fabu.CopyPeopleBean;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.CopySelectListActivity;
import rt.myschool.ui.fabu.shenpi.ApprovalListActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * Description 类描述：新闻通知 选择审批人，抄送人
 */

public class SendNoticeSecActivity extends BaseActivity {

    /**
     * Views bound from rt_activity_notice_sec. They are null until ButterKnife.bind runs in
     * onCreate and again after unbinding.
     */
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
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Extras from the previous step that are passed unchanged to the next one. The exception is
     * endApprovalUserId, which is built in onViewClicked from mApprovalUserList.
     */
    private String newsStyleTypes, upclassId, upUserId, SignTime, endApprovalUserId;
    /**
     * Approvers in grid order. The list comes from the intent, draft entries are inserted into it,
     * and picks and removals change it in place. An entry whose flag is non-empty is drawn without
     * a remove button.
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList;
    /**
     * Copy recipients from the intent plus draft ones. Removing a recipient in the copy grid
     * deletes it here as well.
     */
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList;
    /**
     * Draft being edited, or null for a new notice. It is forwarded as-is to the next step.
     */
    private shenpiDetaiBean DraftsNotice;
    /**
     * Set to "" in onCreate when absent, so the next step never receives null.
     */
    private String draftsId;
    @BindView(R.id.gridview_shenpi)
    EaseExpandGridView gridviewShenpi;
    @BindView(R.id.ll_shenpilist)
    LinearLayout llShenpilist;
    @BindView(R.id.gridview_copy)
    EaseExpandGridView gridviewCopy;
    @BindView(R.id.ll_copylist)
    LinearLayout llCopylist;
    @BindView(R.id.message_shenpi)
    TextView messageShenpi;
    @BindView(R.id.checkBox_yes)
    CheckBox checkBoxYes;
    @BindView(R.id.checkBox_no)
    CheckBox checkBoxNo;
    @BindView(R.id.ll_shenpi_check)
    LinearLayout llShenpiCheck;
    @BindView(R.id.message_copy)
    TextView messageCopy;
    @BindView(R.id.checkBox_yes_copy)
    CheckBox checkBoxYesCopy;
    @BindView(R.id.checkBox_copy_no)
    CheckBox checkBoxCopyNo;
    @BindView(R.id.ll_coyp_check)
    LinearLayout llCoypCheck;
    @BindView(R.id.ll_shenpi_yes)
    LinearLayout llShenpiYes;
    @BindView(R.id.ll_shenpi_no)
    LinearLayout llShenpiNo;
    @BindView(R.id.ll_copy_yes)
    LinearLayout llCopyYes;
    @BindView(R.id.ll_copy_no)
    LinearLayout llCopyNo;
    /**
     * Top-level teacher nodes offered by the copy picker, without nodes whose userId matches a
     * copy user at load time.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    /**
     * The same nodes offered for approval, without those already in mApprovalUserList.
     */
    private List<NoticeTeacherTreeBean> mApprovalData = new ArrayList<>();

    private GridAdapter2 gridAdapter;
    private GridAdapterCopy gridAdapterCopy;
    /**
     * Comma-joined copy user ids, recomputed by every onResume. Empty means no recipient, which
     * blocks next_step while the copy list is shown.
     */
    private String endUpCopyId = "";

    /**
     * The casts of ApprovalData and CopyUserData are unchecked. Both lists are used with size()
     * right away, so the caller must send both extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_sec);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        Intent newintent = getIntent();
        newsStyleTypes = newintent.getStringExtra("newsStyleTypes");
        upclassId = newintent.getStringExtra("upclassId");
        upUserId = newintent.getStringExtra("upUserId");
        SignTime = newintent.getStringExtra("SignTime");
        mApprovalUserList = (List<ApprovalCopyBean.ApprovalUserListBean>) newintent.getSerializableExtra("ApprovalData");
        mCopyUserList = (List<ApprovalCopyBean.CopyUserListBean>) newintent.getSerializableExtra("CopyUserData");
        DraftsNotice = (shenpiDetaiBean) newintent.getSerializableExtra("DraftsNotice");//草稿箱数据
        draftsId = newintent.getStringExtra("DraftsId");
        if (TextUtils.isEmpty(draftsId)) {
            draftsId = "";
        }
        // onResume treats a non-empty PEOPLEmap2 as extra copy picks, so clearing the second-set
        // maps starts this screen with none. The first-set maps are cleared only by the clean
        // dialog.
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();

        // With no preset approvers, the yes/no row is shown and the user is asked whether to set
        // any. With presets, the row is hidden and the message is switched. llShenpilist starts
        // with its layout visibility, which next_step reads.
        if (mApprovalUserList.size() == 0) {
            llShenpiCheck.setVisibility(View.VISIBLE);
            messageShenpi.setText(R.string.if_set_approve);
        } else {
            llShenpiCheck.setVisibility(View.GONE);
            messageShenpi.setText(R.string.background_had_set_apprave);

        }
        // Same choice for copy recipients, based on the preset copy list before any draft entries
        // are merged.
        if (mCopyUserList.size() == 0) {
            llCoypCheck.setVisibility(View.VISIBLE);
            messageCopy.setText(R.string.if_set_copyer);
        } else {
            llCoypCheck.setVisibility(View.GONE);
            messageCopy.setText(R.string.background_had_set_copyer);

        }
//草稿数据恢复
        if (DraftsNotice != null) {
            initDraft();
        }
        init();

    }

    /**
     * Only draft entries whose flag is the string "false" are restored. Copy users are appended.
     * Each approver is inserted at its draft index i, for example draft [fixed A, extra B] puts B
     * at index 1, or at the end when i is past the list's current size.
     */
    private void initDraft() {
        // Each draft entry is compared on its flag string, so every entry needs a non-null flag.
        // Both lists from the intent are extended in place.
        List<shenpiDetaiBean.CopyUsersBean> copyUsers = DraftsNotice.getCopyUsers();
        for (int i = 0; i < copyUsers.size(); i++) {
            if (copyUsers.get(i).isFlag().equals("false")) {//不是固定的
                ApprovalCopyBean.CopyUserListBean copyUserListBean = new ApprovalCopyBean.CopyUserListBean();
                copyUserListBean.setTeacherName(copyUsers.get(i).getNickName());
                copyUserListBean.setUserId(copyUsers.get(i).getId());
                copyUserListBean.setAvatarImg(copyUsers.get(i).getAvatarImg());
                mCopyUserList.add(copyUserListBean);
            }
        }
        List<shenpiDetaiBean.ApprovalUsersBean> approvalUsers = DraftsNotice.getApprovalUsers();
        for (int i = 0; i < approvalUsers.size(); i++) {
            if (approvalUsers.get(i).isFlag().equals("false")) {
                ApprovalCopyBean.ApprovalUserListBean approvalUserListBean = new ApprovalCopyBean.ApprovalUserListBean();
                approvalUserListBean.setAvatarImg(approvalUsers.get(i).getAvatarImg());
                approvalUserListBean.setTeacherName(approvalUsers.get(i).getApprovalUser());
                approvalUserListBean.setUserId(approvalUsers.get(i).getApprovalUserId());
                mApprovalUserList.add(Math.min(i, mApprovalUserList.size()), approvalUserListBean);

            }
        }
    }

    /**
     * The adapters are not set until the teacher request succeeds, so both grids stay empty until
     * then, and remain empty if it fails.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabu_notice);
        clean.setVisibility(View.VISIBLE);
        //数据接口
        dataCopyList();
    }

    /**
     * One handler for every bound clickable view, chosen by view id. Each yes/no pair acts like a
     * radio pair. next_step reads the visibility of the list, not the checkboxes.
     */
    @OnClick({R.id.back, R.id.clean, R.id.next_step, R.id.ll_shenpi_yes, R.id.ll_shenpi_no, R.id.ll_copy_yes, R.id.ll_copy_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shenpi_yes:
                //要添加审批人
                checkBoxYes.setChecked(true);
                checkBoxNo.setChecked(false);
                llShenpilist.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shenpi_no:
                //不要审批人
                checkBoxYes.setChecked(false);
                checkBoxNo.setChecked(true);
                llShenpilist.setVisibility(View.GONE);
                break;
            case R.id.ll_copy_yes:
                //要设置抄送人
                checkBoxYesCopy.setChecked(true);
                checkBoxCopyNo.setChecked(false);
                llCopylist.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_copy_no:
                checkBoxYesCopy.setChecked(false);
                checkBoxCopyNo.setChecked(true);
                llCopylist.setVisibility(View.GONE);
                break;
            case R.id.next_step:
                //选好审批人，抄送人了
                Intent newIntent = new Intent(this, SendNoticeThrActivity.class);
                // The list's visibility decides whether approvers are required. When the list is
                // hidden, an empty id string is passed even if preset approvers exist.
                if (llShenpilist.getVisibility() == View.GONE) {
                    endApprovalUserId = "";
                } else {
                    //要添加审批人
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mApprovalUserList.size(); i++) {
                        String userId = mApprovalUserList.get(i).getUserId();
                        stringBuffer.append(userId + ",");
                    }
                    // The size check keeps substring from running on an empty buffer, where the
                    // end index would be -1. With ids 7 and 9 the buffer reads "7,9," and the cut
                    // gives "7,9".
                    if (mApprovalUserList.size() == 0) {
                        endApprovalUserId = "";
                    } else {
                        //选择的shenpi id
                        endApprovalUserId = stringBuffer.substring(0, stringBuffer.length() - 1);
                    }
                    // A shown list with no approvers stops here with a toast, and the next screen
                    // is not started.
                    if (TextUtils.isEmpty(endApprovalUserId)) {
                        ToastUtil.show(this, getString(R.string.please_choose_approval));
                        return;
                    }
                }

                // When the copy list is shown, the extra is written before the check. An empty
                // endUpCopyId still returns before anything is started, so the write has no effect
                // in that case.
                if (llCopylist.getVisibility() == View.GONE) {
                    newIntent.putExtra("endUpCopyId", "");
                } else {
                    newIntent.putExtra("endUpCopyId", endUpCopyId);
                    //要添加抄送人，得到收件人id
                    if (TextUtils.isEmpty(endUpCopyId)) {
                        ToastUtil.show(this, getString(R.string.please_choose_coper));
                        return;
                    }
                }
                newIntent.putExtra("DraftsNotice", DraftsNotice);//草稿datai
                newIntent.putExtra("newsStyleTypes", newsStyleTypes);
                newIntent.putExtra("upclassId", upclassId);
                newIntent.putExtra("upUserId", upUserId);
                newIntent.putExtra("SignTime", SignTime);
                newIntent.putExtra("endApprovalUserId", endApprovalUserId);//选好的审批人
                newIntent.putExtra("Step", getString(R.string.thr_step));//第三步
                newIntent.putExtra("DraftsId", draftsId);
                // The reply comes to onActivityResult, which acts only on result codes 51 and 53.
                // A 53 from the next screen therefore closes this one too.
                startActivityForResult(newIntent, 1);
                break;
            case R.id.back:
                // Finishes without setting a result, unlike the clean path below.
                baseFinish();
                break;

            case R.id.clean:
                // After confirmation, clears the first-set and second-set selection maps and the
                // all-teacher and all-student flags on the application object, then returns 53 to
                // the caller.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空所有缓存
                        MyApplication.getInstance().BMmap.clear();
                        MyApplication.getInstance().PEOPLEmap.clear();
                        MyApplication.getInstance().Classmap.clear();
                        MyApplication.getInstance().Grademap.clear();
                        MyApplication.getInstance().PEOPLNameEmap.clear();
                        MyApplication.getInstance().ClassNamemap.clear();
                        MyApplication.getInstance().isAllTeacher = false;
                        MyApplication.getInstance().isAllStudent = false;

                        MyApplication.getInstance().BMmap2.clear();
                        MyApplication.getInstance().PEOPLEmap2.clear();
                        MyApplication.getInstance().PEOPLNameEmap2.clear();
                        SendNoticeSecActivity.this.setResult(53);
                        baseFinish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * On success, fills the two pickable lists and creates both adapters. The three failure
     * callbacks only report the problem or log out, so the grids get no adapter.
     */
    private void dataCopyList() {
        //老师列表
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                //成功以后
                mData.clear();
                mApprovalData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                mApprovalData.addAll(noticeTeacherTreeBeen);


                // Each top-level node is compared with every preset copy user by userId, and
                // remove takes out the first element equal to that node. For example, nodes A(u1),
                // B(u2), C(u3) with copy user u2 leave mData as A, C.
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mCopyUserList.size(); j++) {

                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mCopyUserList.get(j).getUserId())) {
                            //删掉相同的，管理员可以没有选中
                            mData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }
                // Same filtering for approvers, done against mApprovalData so that the copy list
                // is not affected.
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mApprovalUserList.size(); j++) {

                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mApprovalUserList.get(j).getUserId())) {
                            //删掉相同的，管理员可以没有选中
                            mApprovalData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }
                dismissDialog();

                // The adapters are created only after both filtered lists are ready, so the add
                // buttons open the pickers with filtered data.
                initApprover();
                initCopy();

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SendNoticeSecActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SendNoticeSecActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A login-out response sends the user to log out instead of showing an error.
                logout(SendNoticeSecActivity.this);
            }


        });
    }

    /**
     * Each call makes a new adapter, which reads mApprovalUserList directly and holds no copy of
     * it.
     */
    private void initApprover() {

        gridAdapter = new GridAdapter2();
        gridviewShenpi.setAdapter(gridAdapter);
    }

    /**
     * The copy adapter reads mCopyNameData, which onResume fills. It may already hold entries when
     * this runs.
     */
    private void initCopy() {
        gridAdapterCopy = new GridAdapterCopy();
        gridviewCopy.setAdapter(gridAdapterCopy);
    }


    /**
     * Caches the four views of an item_grid_shenpi cell so that recycled cells skip findViewById.
     * Both adapters use it.
     */
    private static class ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView iv_remove;
        ImageView iv_right;
    }

    /**
     * 申请人适配器
     */
    private class GridAdapter2 extends BaseAdapter {

        /**
         * Adds one cell for the add button and caps the total at 4. Two approvers give 3 cells.
         * Five approvers give 4 cells and no add cell, so the fifth is never drawn.
         */
        @Override
        public int getCount() {
            int count = mApprovalUserList.size() + 1;
            if (count > 4) {
                return 4;
            } else {
                return count;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_grid_shenpi, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.iv_remove = (ImageView) convertView.findViewById(R.id.iv_remove);
                holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // iv_right is hidden in the first cell and shown in every later one.
            if (position == 0) {
                holder.iv_right.setVisibility(View.GONE);
            } else {
                holder.iv_right.setVisibility(View.VISIBLE);

            }
            LinearLayout button = (LinearLayout) convertView.findViewById(R.id.button_avatar);
            //少于4个时第一格是加号
            if (mApprovalUserList.size() < 4) {
                if (position == 0) {
                    holder.textView.setText(R.string.add_add);
                    holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                    holder.textView.setBackgroundResource(R.color.white);//背景变颜色
                    holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                    holder.iv_remove.setVisibility(View.GONE);
                    convertView.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single top-level node with an empty user id is a department, so
                            // the picker opens on its children under its name. A single node with
                            // a user id is added here at once as the first approver.
                            if (mApprovalData.size() == 1) {
                                if (mApprovalData.get(0).getUserId().equals("")) {
                                    List<NoticeTeacherTreeBean> childTreeList = mApprovalData.get(0).getChildTreeList();
                                    String parentId = mApprovalData.get(0).getParentId();
                                    String id = mApprovalData.get(0).getId();
                                    String title = mApprovalData.get(0).getDepartmentName();
                                    Intent intent = new Intent(SendNoticeSecActivity.this, ApprovalListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("Data", (Serializable) childTreeList);
                                    bundle.putString("title", title);
                                    bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);//记录回显
                                    intent.putExtras(bundle);
                                    // The pick comes back through onActivityResult, which handles
                                    // result code 51 whatever the request code.
                                    startActivityForResult(intent, 0);

                                } else {
                                    String avatarImg = mApprovalData.get(0).getAvatarImg();
                                    String teacherName = mApprovalData.get(0).getTeacherName();
                                    String userId = mApprovalData.get(0).getUserId();
                                    ApprovalCopyBean.ApprovalUserListBean mdata = new ApprovalCopyBean.ApprovalUserListBean();
                                    mdata.setAvatarImg(avatarImg);
                                    mdata.setTeacherName(teacherName);
                                    mdata.setUserId(userId);
                                    // Inserted at the front. Setting the adapter again makes the
                                    // grid rebuild every cell from the changed list.
                                    mApprovalUserList.add(0, mdata);
                                    gridviewShenpi.setAdapter(gridAdapter);
                                }
                            } else {

                                // With several top-level nodes, the whole filtered list is offered
                                // under the choose-approver title. hadApproval passes the current
                                // approvers along.
                                Intent intent = new Intent(SendNoticeSecActivity.this, ApprovalListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Data", (Serializable) mApprovalData);
                                bundle.putSerializable("title", getString(R.string.choose_shenpi));
                                bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);//记录回显

                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            }

                        }
                    });
                } else {
                    holder.textView.setText(mApprovalUserList.get(position - 1).getTeacherName());
                    ImageLoaderUtils.getGlideImage(SendNoticeSecActivity.this, mApprovalUserList.get(position - 1).getAvatarImg(), holder.imageView);
                    // A non-empty flag marks a preset approver, whose remove button stays hidden.
                    // An empty or null flag shows the button, since TextUtils.isEmpty accepts
                    // null.
                    String flag = mApprovalUserList.get(position - 1).isFlag();
                    if (!TextUtils.isEmpty(flag)) {
                        holder.iv_remove.setVisibility(View.GONE);
                    } else {
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                holder.textView.setText(mApprovalUserList.get(position).getTeacherName());
                ImageLoaderUtils.getGlideImage(SendNoticeSecActivity.this, mApprovalUserList.get(position).getAvatarImg(), holder.imageView);
                String flag = mApprovalUserList.get(position).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }
            }


            // Attached to every cell, including the add cell, whose remove button is hidden. The
            // index follows the same mapping as the drawing code: with 3 approvers, tapping cell 2
            // removes index 1. notifyDataSetChanged then redraws with the new count.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mApprovalUserList.size() < 4) {
                        mApprovalUserList.remove(position - 1);
                        gridAdapter.notifyDataSetChanged();
                    } else {
                        mApprovalUserList.remove(position);
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

    }

    /**
     * 抄送人适配器
     */
    private class GridAdapterCopy extends BaseAdapter {

        /**
         * One add cell plus one cell per entry in mCopyNameData, with no cap. Cell p shows entry
         * p-1.
         */
        @Override
        public int getCount() {
            return mCopyNameData.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_grid_shenpi, null);
                holder.iv_remove = (ImageView) convertView.findViewById(R.id.iv_remove);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LinearLayout button = (LinearLayout) convertView.findViewById(R.id.button_avatar);
            // The copy grid never shows iv_right.
            holder.iv_right.setVisibility(View.GONE);
            if (position == 0) {
                holder.textView.setText(R.string.add_add);
                holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                holder.textView.setBackgroundResource(R.color.white);//背景变颜色
                holder.iv_remove.setVisibility(View.GONE);
                convertView.setVisibility(View.VISIBLE);
                // Passes the current copy users, the filtered tree and, when the tree is not
                // empty, the first node's parentId and id, with request code 9. onActivityResult
                // has no branch for copies. The copy grid is refreshed in onResume from the
                // second-set application maps.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SendNoticeSecActivity.this, CopySelectListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hadCopy", (Serializable) mCopyUserList);
                        bundle.putSerializable("Data", (Serializable) mData);
                        bundle.putSerializable("title", getString(R.string.choose_copy));
                        if (mData.size() != 0) {
                            String parentId = mData.get(0).getParentId();
                            String id = mData.get(0).getId();
                            bundle.putString("parentId", parentId);
                            bundle.putString("dangqianbmid", id);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 9);
                    }
                });
            } else {
                holder.textView.setText(mCopyNameData.get(position - 1).getName());
                ImageLoaderUtils.getGlideImage(SendNoticeSecActivity.this, mCopyNameData.get(position - 1).getAvarimg(), holder.imageView);
                String flag = mCopyNameData.get(position - 1).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }
            }
            // Takes the user id from IdList at the same index as the cell's entry in
            // mCopyNameData. It drops that id from both second-set maps and from mCopyUserList,
            // and drops the entry's department ids from BMmap2 when they are non-empty.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String parentId = mCopyNameData.get(position - 1).getParentId();
                    String id = mCopyNameData.get(position - 1).getId();
                    String userId = IdList.get(position - 1);
                    MyApplication.getInstance().PEOPLEmap2.remove(userId);
                    MyApplication.getInstance().PEOPLNameEmap2.remove(userId);

                    //暂时删除已选择了的
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (mCopyUserList.get(i).getUserId().equals(userId)) {
                            mCopyUserList.remove(i);
                        }
                    }
                    if (!TextUtils.isEmpty(parentId)) {
                        MyApplication.getInstance().BMmap2.remove(parentId);
                    }
                    if (!TextUtils.isEmpty(id)) {
                        MyApplication.getInstance().BMmap2.remove(id);
                    }
                    // Called directly to rebuild mCopyNameData, IdList and endUpCopyId and to
                    // reset the copy adapter after the removal.
                    onResume();
                }
            });

            return convertView;
        }

    }

    /**
     * 设置抄送人
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles returns from every screen started here, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // The picked approver bean, stored under ApprovalId, goes to index 0, and the adapter is
        // reset so the grid redraws.
        if (resultCode == 51 && data != null) {
            //审批人回显
            ApprovalCopyBean.ApprovalUserListBean approvalData = (ApprovalCopyBean.ApprovalUserListBean) data.getExtras().getSerializable("ApprovalId");
            mApprovalUserList.add(0, approvalData);
            gridviewShenpi.setAdapter(gridAdapter);
        }
        // Passes 53 on and finishes, so a 53 from a later screen also closes this one.
        if (resultCode==53){
            setResult(53);
            SendNoticeSecActivity.this.baseFinish();
        }

    }

    /**
     * Entries shown by the copy grid, rebuilt on every onResume. Entry i is drawn in cell i+1.
     */
    List<CopyPeopleBean> mCopyNameData = new ArrayList<>();

    /**
     * Rebuilds the copy entries, IdList and endUpCopyId in one of three ways: fixed users only,
     * extra picks only, or both. On the first resume gridAdapterCopy is still null. The grid then
     * gets its adapter from initCopy once the teacher list arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StringBuffer stringBufferId = new StringBuffer();
        StringBuffer stringBufferName = new StringBuffer();
        mCopyNameData.clear();
        IdList.clear();
        if (MyApplication.getInstance().PEOPLEmap2.size() == 0) {
            //没有增加额外抄送人
            for (int i = 0; i < mCopyUserList.size(); i++) {
                String teacherName = mCopyUserList.get(i).getTeacherName();
                CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                copyPeopleBean.setName(teacherName);
                copyPeopleBean.setFlag(mCopyUserList.get(i).isFlag());
                copyPeopleBean.setAvarimg(mCopyUserList.get(i).getAvatarImg());
                mCopyNameData.add(copyPeopleBean);
                stringBufferName.append(teacherName + "\u3001");
                stringBufferId.append(mCopyUserList.get(i).getUserId() + ",");
                IdList.add(mCopyUserList.get(i).getUserId());
            }
            //没有增加额外
            if (stringBufferName.length() > 0) {
                String names = stringBufferName.substring(0, stringBufferName.length() - 1);
                String upCopyId = stringBufferId.substring(0, stringBufferId.length() - 1);
                endUpCopyId = upCopyId;
                ApLogUtil.e("\u6ca1\u6709\u9009\u62e9\u989d\u5916\u6284\u9001id", upCopyId + "ss");
            } else {
                IdList.clear();
                mCopyNameData.clear();
                endUpCopyId = "";
            }
        } else if (mCopyUserList.size() == 0) {
            //没有固定抄送，选择额外抄送
            for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) {
                stringBufferId.append(key + ",");
                IdList.add(key);
            }
            String ids = stringBufferId.toString();
            String upcopyUserId = ids.substring(0, ids.length() - 1);
            endUpCopyId = upcopyUserId;
            ApLogUtil.e("\u6ca1\u6709\u56fa\u5b9a\u6284\u9001\u9009\u62e9\u989d\u5916\u6284\u9001id", upcopyUserId + "S");
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {//取名字
                stringBufferName.append(values.getTeacherName() + "\u3001");
                CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                copyPeopleBean.setName(values.getTeacherName());
                copyPeopleBean.setId(values.getId());
                copyPeopleBean.setParentId(values.getParentId());
                copyPeopleBean.setAvarimg(values.getAvatarImg());
                mCopyNameData.add(copyPeopleBean);

            }
            String names = stringBufferName.toString();
            names = names.substring(0, names.length() - 1);

        } else {
            //有固定抄送还有额外抄送
            List<String> mTestList = new ArrayList<>();
            mTestList.clear();
            for (int i = 0; i < mCopyUserList.size(); i++) {
                String teacherName = mCopyUserList.get(i).getTeacherName();
                stringBufferName.append(teacherName + "\u3001");
                stringBufferId.append(mCopyUserList.get(i).getUserId() + ",");
                CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                copyPeopleBean.setName(teacherName);
                copyPeopleBean.setFlag(mCopyUserList.get(i).isFlag());
                copyPeopleBean.setAvarimg(mCopyUserList.get(i).getAvatarImg());
                mCopyNameData.add(copyPeopleBean);
                IdList.add(mCopyUserList.get(i).getUserId());
                mTestList.add(mCopyUserList.get(i).getUserId());
            }
            for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) {
                for (int i = 0; i < mCopyUserList.size(); i++) {
                    // Inside the loop over fixed users. The IdList check keeps a key from being
                    // appended once for each fixed user that differs from it.
                    if (!mCopyUserList.get(i).getUserId().equals(key) && !IdList.contains(key)) {
                        stringBufferId.append(key + ",");
                        IdList.add(key);
                    }
                }
            }
            String ids = stringBufferId.toString();
            String upcopyUserId = ids.substring(0, ids.length() - 1);
            ApLogUtil.e("\u6709\u56fa\u5b9a\u6284\u9001\u8fd8\u6709\u989d\u5916\u6284\u9001", upcopyUserId + "S");
            endUpCopyId = upcopyUserId;
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {//取名字
                for (int i = 0; i < mCopyUserList.size(); i++) {
                    // mTestList holds the ids already shown, so each extra name is added only once
                    // however many fixed users there are.
                    if (!mCopyUserList.get(i).getUserId().equals(values.getUserId()) && !mTestList.contains(values.getUserId())) {
                        mTestList.add(values.getUserId());
                        stringBufferName.append(values.getTeacherName() + "\u3001");
                        CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                        copyPeopleBean.setName(values.getTeacherName());
                        copyPeopleBean.setId(values.getId());
                        copyPeopleBean.setParentId(values.getParentId());
                        copyPeopleBean.setAvarimg(values.getAvatarImg());
                        mCopyNameData.add(copyPeopleBean);
                    }
                }
            }
            String names = stringBufferName.toString();
            names = names.substring(0, names.length() - 1);
        }
        // Setting the adapter again makes the grid redraw from the rebuilt mCopyNameData.
        gridviewCopy.setAdapter(gridAdapterCopy);

    }

    /**
     * User ids collected by onResume. The copy grid's remove button reads this list at the index
     * of the tapped cell's entry.
     */
    private ArrayList<String> IdList = new ArrayList<>();


}
