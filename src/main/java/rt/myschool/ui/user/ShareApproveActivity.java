/*
 * Publishes a shared item whose title, link, image and type come from the launching Intent, with
 * optional approvers and copy recipients. onCreate reads the fixed approver and copy lists passed
 * in, clears three maps held on MyApplication, and sets each section's message. init then fetches
 * the teacher tree, whose success callback builds the two pick lists minus people already fixed
 * and installs both grid adapters. onResume rebuilds the copy recipients from the fixed list plus
 * the keys in PEOPLEmap2, while approvers chosen in the picker come back through onActivityResult.
 * The toolbar's more action turns both selections into comma-joined ID strings and calls sendNews,
 * whose success sets result 53 and closes the screen.
 */
package rt.myschool.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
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

public class ShareApproveActivity extends BaseActivity {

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
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.message_shenpi)
    TextView messageShenpi;
    @BindView(R.id.checkBox_yes)
    CheckBox checkBoxYes;
    @BindView(R.id.ll_shenpi_yes)
    LinearLayout llShenpiYes;
    @BindView(R.id.checkBox_no)
    CheckBox checkBoxNo;
    @BindView(R.id.ll_shenpi_no)
    LinearLayout llShenpiNo;
    @BindView(R.id.ll_shenpi_check)
    LinearLayout llShenpiCheck;
    @BindView(R.id.gridview_shenpi)
    EaseExpandGridView gridviewShenpi;
    @BindView(R.id.ll_shenpilist)
    LinearLayout llShenpilist;
    @BindView(R.id.message_copy)
    TextView messageCopy;
    @BindView(R.id.checkBox_yes_copy)
    CheckBox checkBoxYesCopy;
    @BindView(R.id.ll_copy_yes)
    LinearLayout llCopyYes;
    @BindView(R.id.checkBox_copy_no)
    CheckBox checkBoxCopyNo;
    @BindView(R.id.ll_copy_no)
    LinearLayout llCopyNo;
    @BindView(R.id.ll_coyp_check)
    LinearLayout llCoypCheck;
    @BindView(R.id.gridview_copy)
    EaseExpandGridView gridviewCopy;
    @BindView(R.id.ll_copylist)
    LinearLayout llCopylist;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;


    /**
     * Approvers fixed before this screen opened, read from the Intent. Both the add cell and
     * onActivityResult insert new picks at index 0, so the newest approver is listed first.
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList;
    /**
     * Fixed copy recipients from the Intent. The copy grid's remove button also deletes entries
     * from this list whose userId matches.
     */
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList;
    /**
     * User IDs collected by onResume on every rebuild. The copy grid's remove button reads the
     * entry at its position minus one to decide whom to drop.
     */
    private ArrayList<String> IdList = new ArrayList<>();
    private GridAdapter2 gridAdapter;
    private GridAdapterCopy gridAdapterCopy;
    /**
     * Comma-joined copy recipient IDs sent with the news, or empty for none. While the copy list
     * is shown, publishing is refused as long as this is empty.
     */
    private String endUpCopyId = "";
    /**
     * Teacher tree from the server minus top-level entries whose userId matches a fixed copy
     * recipient; this is what the copy picker receives.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    /**
     * Teacher tree minus fixed approvers. Its size decides whether the approver add cell opens the
     * picker or adds the single person directly.
     */
    private List<NoticeTeacherTreeBean> mApprovalData = new ArrayList<>();
    private String newsTitle;
    private String newsLink;
    private String headPic;
    /**
     * Comma-joined approver IDs, built only when publishing, and empty when approval is switched
     * off.
     */
    private String endApprovalUserId;
    private String newsType;
    /**
     * Display rows for the copy grid, rebuilt by onResume from the fixed list and the extra picks.
     */
    List<CopyPeopleBean> mCopyNameData  = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_approve);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        newsType=intent.getStringExtra("newsType");
        newsLink=intent.getStringExtra("newsLink");
        newsTitle= intent.getStringExtra("newsTitle");
        headPic= intent.getStringExtra("headPic");
        // 审批的人
        mApprovalUserList = (List<ApprovalCopyBean.ApprovalUserListBean>) intent.getSerializableExtra("ApprovalData");

        // 抄送时要调用接口获取列表数据
        // 抄送的人列表
        mCopyUserList = (List<ApprovalCopyBean.CopyUserListBean>) intent.getSerializableExtra("CopyUserData");
        // These maps belong to the application object and outlive this screen, so picks left from
        // an earlier visit are dropped before the first onResume reads them. onDestroy clears them
        // again.
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();
        // Both list extras must be present, since a missing extra yields null and size() would
        // throw. An empty fixed approver list shows the yes/no choice; otherwise the choice is
        // hidden and the message says approvers are already set.
        if (mApprovalUserList.size() == 0) {
            llShenpiCheck.setVisibility(View.VISIBLE);
            messageShenpi.setText(R.string.if_set_approve);
        } else {
            llShenpiCheck.setVisibility(View.GONE);
            messageShenpi.setText(R.string.background_had_set_apprave);
        }
        // Same choice for copying: the yes/no rows appear only when no fixed copy recipients were
        // passed in.
        if (mCopyUserList.size() == 0) {
            llCoypCheck.setVisibility(View.VISIBLE);
            messageCopy.setText(R.string.if_set_copyer);
        } else {
            llCoypCheck.setVisibility(View.GONE);
            messageCopy.setText(R.string.background_had_set_copyer);
        }

        // init starts the teacher-tree request. The grid adapters exist only after that request
        // succeeds.
        init();
    }

    @Override
    public void init() {

        // Both toolbar actions are shown: clean acts as the discard button and more as the publish
        // button.
        setToolbar(toolbar);
        clean.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.share_to_ms);
        more.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.fabu);
        dataCopyList();

    }

    @OnClick({R.id.ll_shenpi_yes, R.id.ll_shenpi_no, R.id.ll_copy_yes,
            R.id.ll_copy_no, R.id.back, R.id.more, R.id.clean})
    public void onViewClicked(View view) {
        // Each yes/no pair behaves like a radio pair: checking one unchecks the other. The
        // matching list's visibility is what the publish step later reads as the on/off switch.
        switch (view.getId()) {
            case R.id.ll_shenpi_yes:
                checkBoxYes.setChecked(true);
                checkBoxNo.setChecked(false);
                llShenpilist.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shenpi_no:
                checkBoxYes.setChecked(false);
                checkBoxNo.setChecked(true);
                llShenpilist.setVisibility(View.GONE);
                break;
            case R.id.ll_copy_yes:
                checkBoxYesCopy.setChecked(true);
                checkBoxCopyNo.setChecked(false);
                llCopylist.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_copy_no:
                checkBoxYesCopy.setChecked(false);
                checkBoxCopyNo.setChecked(true);
                llCopylist.setVisibility(View.GONE);
                break;
            case R.id.back:
                baseFinish();
                break;

            // 发布：整理审批人和抄送人后上传
            case R.id.more:
                // The approver list's visibility, not the checkbox state, decides whether approval
                // is requested.
                if (llShenpilist.getVisibility() == View.GONE) {//不需要审批
                    endApprovalUserId = "";
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Example: approvers with IDs 12 and 7 build "12,7," and cutting the last
                    // character gives "12,7".
                    if (mApprovalUserList.size() != 0) {//需要审批
                        for (int i = 0; i < mApprovalUserList.size(); i++) {
                            String userId = mApprovalUserList.get(i).getUserId();
                            stringBuffer.append(userId + ",");
                        }
                        endApprovalUserId = stringBuffer.substring(0, stringBuffer.length() - 1);
                    } else {//需要审批不选人
                        // With approval on but no approvers, the value is set empty, so the check
                        // that follows always fails and publishing stops with a prompt.
                        endApprovalUserId = "";
                        if (TextUtils.isEmpty(endApprovalUserId)) {
                            ToastUtil.show(this, getString(R.string.please_choose_approval));
                            return;
                        }
                    }
                }
                // With copying on, endUpCopyId is used exactly as onResume last built it, and an
                // empty value stops publishing.
                if (llCopylist.getVisibility() == View.GONE) {//不需抄送
                    endUpCopyId = "";
                } else {//需要抄送选人
                    if (TextUtils.isEmpty(endUpCopyId)) {
                        ToastUtil.show(this, getString(R.string.please_choose_coper));
                        return;
                    }
                }
                ApLogUtil.e("endUpCopyId", endUpCopyId+"s");
                ApLogUtil.e("endApprovalUserId", endApprovalUserId+"s");
                ApLogUtil.e("newsTitle", newsTitle+"s");
                ApLogUtil.e("newsType", newsType+"s");
                ApLogUtil.e("newURL", headPic+"s");
                // sendNews reads endApprovalUserId and endUpCopyId from the fields instead of
                // taking them as arguments, so both must be set above before this call.
                sendNews(newsTitle,headPic,newsLink);

                break;
            case R.id.clean:
                // Confirming the discard dialog sets result 53 and closes the screen; 53 is also
                // the code used by a successful publish and by a forwarded picker result.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(53);
                        baseFinish();
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Runs after onCreate and after each return from a picker, and the copy grid's remove button
     * also calls it directly. Each run clears and rebuilds IdList, mCopyNameData and endUpCopyId.
     */
    @Override
    protected void onResume() {
        super.onResume();


        StringBuffer stringBufferId = new StringBuffer();
        StringBuffer stringBufferName = new StringBuffer();
        mCopyNameData.clear();
        IdList.clear();
        // With no extra picks in PEOPLEmap2, the copy set is just the fixed recipients, and their
        // flag is copied so fixed rows keep their remove icon hidden.
        if (MyApplication.getInstance().PEOPLEmap2.size() == 0) { //额外抄送没有选择
            for (int i = 0; i < mCopyUserList.size(); i++) { //所有的固定抄送
                String teacherName = mCopyUserList.get(i).getTeacherName();
                CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                copyPeopleBean.setName(teacherName);
                copyPeopleBean.setFlag(mCopyUserList.get(i).isFlag());
                copyPeopleBean.setAvarimg(mCopyUserList.get(i).getAvatarImg());
                mCopyNameData.add(copyPeopleBean);
                stringBufferName.append(teacherName + "、");
                stringBufferId.append(mCopyUserList.get(i).getUserId() + ",");
                IdList.add(mCopyUserList.get(i).getUserId());
            }
            // Example: fixed recipients with IDs 3 and 9 build "3,9," and the cut gives "3,9". An
            // empty fixed list leaves endUpCopyId empty and both lists cleared.
            if (stringBufferName.length() > 0) {
                String endUpCopyName = stringBufferName.substring(0, stringBufferName.length() - 1);
                String upCopyId = stringBufferId.substring(0, stringBufferId.length() - 1);
                endUpCopyId = upCopyId;
                ApLogUtil.e("没有选择额外抄送id", upCopyId+"ss");
            } else {
                IdList.clear();
                mCopyNameData.clear();
                endUpCopyId = "";
            }
        } else {//额外抄送选择了
            // Without fixed recipients, the IDs come from PEOPLEmap2's keys, and the names and
            // avatars come from PEOPLNameEmap2's values. Each row also keeps id and parentId for
            // the remove button. PEOPLEmap2 is non-empty here, so there is always a trailing comma
            // to cut.
            if (mCopyUserList.size() == 0) {//没有固定抄送
                for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) { //额外抄送的id
                    stringBufferId.append(key + ",");
                    IdList.add(key);
                }
                String string = stringBufferId.toString();
                String upcopyUserId=string.substring(0, string.length() - 1);
                endUpCopyId = upcopyUserId;
                ApLogUtil.e("没有固定抄送选择额外抄送id",  upcopyUserId+"S");

                for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {
                    stringBufferName.append(values.getTeacherName() + "、");
                    CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                    copyPeopleBean.setName(values.getTeacherName());
                    copyPeopleBean.setId(values.getId());
                    copyPeopleBean.setParentId(values.getParentId());
                    copyPeopleBean.setAvarimg(values.getAvatarImg());
                    mCopyNameData.add(copyPeopleBean);
                }
                String string1 = stringBufferName.toString();
                string1.substring(0, string1.length() - 1);


            } else { //有固定抄送
                // mTestList starts with every fixed ID and then gains each extra ID as its name is
                // added, so each person gets at most one row.
                List<String> mTestList = new ArrayList<>();
                mTestList.clear();
                for (int i = 0; i < mCopyUserList.size(); i++) {  //先填充固定抄送的人
                    String teacherName = mCopyUserList.get(i).getTeacherName();
                    stringBufferName.append(teacherName + "、");
                    stringBufferId.append(mCopyUserList.get(i).getUserId() + ",");
                    CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                    copyPeopleBean.setName(teacherName);
                    copyPeopleBean.setFlag(mCopyUserList.get(i).isFlag());
                    copyPeopleBean.setAvarimg(mCopyUserList.get(i).getAvatarImg());
                    mCopyNameData.add(copyPeopleBean);
                    IdList.add(mCopyUserList.get(i).getUserId());
                    mTestList.add(mCopyUserList.get(i).getUserId());
                }

                // An extra key is appended only while it is not yet in IdList, and IdList already
                // holds every fixed ID. Example: fixed IDs 3 and 9 with extra keys 9 and 5 give
                // "3,9,5,", so 9 is not repeated.
                for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) {  //在遍历额外抄送的人，如果固定抄送的人没有额外抄送的人，就现在数据集中添加
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (!mCopyUserList.get(i).getUserId().equals(key) && !IdList.contains(key)) {
                            stringBufferId.append(key + ",");
                            IdList.add(key);
                        }
                    }
                }

                // mCopyUserList is non-empty in this branch, so the string always ends with a
                // comma to cut.
                String str = stringBufferId.toString();
                String upcopyUserId=str.substring(0, str.length() - 1);
                ApLogUtil.e("有固定抄送还有额外抄送", upcopyUserId+"S");
                endUpCopyId = upcopyUserId;

                // Names come from PEOPLNameEmap2 and are matched by userId against mTestList,
                // which holds the fixed IDs, so a fixed recipient also picked as an extra is not
                // shown twice.
                for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (!mCopyUserList.get(i).getUserId().equals(values.getUserId()) && !mTestList.contains(values.getUserId())) {
                            mTestList.add(values.getUserId());
                            stringBufferName.append(values.getTeacherName() + "、");
                            CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                            copyPeopleBean.setName(values.getTeacherName());
                            copyPeopleBean.setId(values.getId());
                            copyPeopleBean.setParentId(values.getParentId());
                            copyPeopleBean.setAvarimg(values.getAvatarImg());
                            mCopyNameData.add(copyPeopleBean);
                        }
                    }
                }
                String string1 = stringBufferName.toString();
                string1.substring(0, string1.length() - 1);
            }
        }
        // Setting the adapter again makes the grid read mCopyNameData and its count afresh.
        gridviewCopy.setAdapter(gridAdapterCopy);
    }



    /**
     * Fetches the teacher tree. Only in the success callback are the two pick lists filled and the
     * grid adapters created, so before then both grids have no adapter.
     */
    private void dataCopyList() {

        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                mData.clear();
                mApprovalData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                mApprovalData.addAll(noticeTeacherTreeBeen);
                // Each top-level node whose userId equals a fixed copy recipient's is removed from
                // mData, so the copy picker offers only people not already copied. Nested children
                // are not compared.
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mCopyUserList.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mCopyUserList.get(j).getUserId())) {
                            mData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }

                // The same filter, applied against the fixed approvers, builds mApprovalData.
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mApprovalUserList.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mApprovalUserList.get(j).getUserId())) {
                            mApprovalData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }

                // Both lists are filtered before the adapters are created, because the approver
                // add cell reads mApprovalData when tapped.
                dismissDialog();
                initApprover();
                initCopy();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShareApproveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ShareApproveActivity.this, message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // In this case the user is logged out instead of being shown an error message.
                logout(ShareApproveActivity.this);
            }
        });
    }


    private void initApprover() {

        gridAdapter = new GridAdapter2();
        gridviewShenpi.setAdapter(gridAdapter);

    }

    /**
     * Approver grid with at most four cells. While there are fewer than four approvers, cell 0 is
     * the add button and cell n shows approver n-1. From four approvers on, cells 0 to 3 map
     * straight to approvers 0 to 3 and there is no add cell.
     */
    private class GridAdapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            // Example: two approvers give 3 cells, the add cell plus two people; five approvers
            // give 4 cells, and only the first four approvers are shown.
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
            final ViewHolder holder;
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
            // The arrow icon is hidden only on the first cell, in both layouts.
            if (position == 0) {
                holder.iv_right.setVisibility(View.GONE);
            } else {
                holder.iv_right.setVisibility(View.VISIBLE);
            }
            LinearLayout button = (LinearLayout) convertView.findViewById(R.id.button_avatar);
            // This threshold matches the cap in getCount, so each branch's indexing stays inside
            // the list.
            if (mApprovalUserList.size() < 4) {
                if (position == 0) {
                    holder.textView.setText(R.string.add_add);
                    holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                    holder.textView.setBackgroundResource(R.color.white);
                    holder.iv_remove.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                    convertView.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the remaining tree is a single entry, an empty userId marks a
                            // department, so its children are opened in the picker. A single
                            // person is instead added at once to the front of the approver list.
                            if (mApprovalData.size() == 1) {
                                if (mApprovalData.get(0).getUserId().equals("")) {//userId 为空代表是部门
                                    List<NoticeTeacherTreeBean> childTreeList = mApprovalData.get(0).getChildTreeList();
                                    String departmentId = mApprovalData.get(0).getParentId();
                                    String treeId = mApprovalData.get(0).getId();
                                    String title = mApprovalData.get(0).getDepartmentName();
                                    Intent intent = new Intent(ShareApproveActivity.this, ApprovalListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("Data", (Serializable) childTreeList);
                                    bundle.putString("title", title);
                                    bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);
                                    intent.putExtras(bundle);
                                    // onActivityResult matches on result code 51 alone, not on
                                    // this request code.
                                    startActivityForResult(intent,0);
                                } else {// UserId：人，没有部门
                                    String avatarImg = mApprovalData.get(0).getAvatarImg();
                                    String teacherName = mApprovalData.get(0).getTeacherName();
                                    String userId = mApprovalData.get(0).getUserId();
                                    ApprovalCopyBean.ApprovalUserListBean mdata = new ApprovalCopyBean.ApprovalUserListBean();
                                    mdata.setAvatarImg(avatarImg);
                                    mdata.setTeacherName(teacherName);
                                    mdata.setUserId(userId);
                                    // Inserting at the front and setting the adapter again redraws
                                    // the grid with the new approver first.
                                    mApprovalUserList.add(0,mdata);
                                    gridviewShenpi.setAdapter(gridAdapter);
                                }
                            } else {
                                Intent intent = new Intent(ShareApproveActivity.this, ApprovalListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Data", (Serializable) mApprovalData);
                                bundle.putSerializable("title", getString(R.string.choose_shenpi));
                                bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,0);

                            }
                        }
                    });

                } else {
                    holder.textView.setText(mApprovalUserList.get(position - 1).getTeacherName());
                    ImageLoaderUtils.getGlideImage(ShareApproveActivity.this, mApprovalUserList.get(position - 1).getAvatarImg(), holder.imageView);
                    // An approver with a non-empty flag gets no remove icon.
                    String flag = mApprovalUserList.get(position - 1).isFlag();
                    if (!TextUtils.isEmpty(flag)) {
                        holder.iv_remove.setVisibility(View.GONE);
                    } else {
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.textView.setText(mApprovalUserList.get(position).getTeacherName());
                ImageLoaderUtils.getGlideImage(ShareApproveActivity.this, mApprovalUserList.get(position).getAvatarImg(), holder.imageView);
                String flag = mApprovalUserList.get(position).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }
            }
            // The listener keeps this cell's position. In the under-four layout the approver index
            // is position minus one, the same offset used for display, and cell 0 there has its
            // icon hidden.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The size is read at click time. With four approvers the grid is in the
                    // four-cell layout, so position is used directly.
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


    private void initCopy() {
        gridAdapterCopy = new GridAdapterCopy();
        gridviewCopy.setAdapter(gridAdapterCopy);
    }


    /**
     * Copy grid with no cap: cell 0 is always the add button and cell n shows mCopyNameData entry
     * n-1.
     */
    private class GridAdapterCopy extends BaseAdapter {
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
            // The arrow icon is never shown in the copy grid.
            holder.iv_right.setVisibility(View.GONE);
            if (position == 0) {
                holder.textView.setText(R.string.add_add);
                holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                holder.textView.setBackgroundResource(R.color.white);
                holder.iv_remove.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                convertView.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ShareApproveActivity.this, CopySelectListActivity.class);
                        Bundle bundle = new Bundle();
                        // The picker receives the fixed recipients and the filtered tree. When the
                        // tree is non-empty, the first node's parentId and id are also passed.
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
                        // onActivityResult reads no copy data. onResume runs on return and
                        // rebuilds the copy list from the shared maps.
                        startActivityForResult(intent, 9);
                    }
                });
            } else {
                holder.textView.setText(mCopyNameData.get(position-1).getName());
                ImageLoaderUtils.getGlideImage(ShareApproveActivity.this, mCopyNameData.get(position - 1).getAvarimg(), holder.imageView);

                String flag = mCopyNameData.get(position - 1).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }
            }
            //抄送的人删除
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row at position minus one supplies parentId and id for clearing BMmap2.
                    // The IdList entry at the same index is the user ID removed from both people
                    // maps and from the fixed list.
                    String parentId = mCopyNameData.get(position - 1).getParentId();
                    String getId = mCopyNameData.get(position - 1).getId();
                    String removeUserId = IdList.get(position - 1);
                    MyApplication.getInstance().PEOPLEmap2.remove(removeUserId);
                    MyApplication.getInstance().PEOPLNameEmap2.remove(removeUserId);
                    MyApplication.getInstance().PEOPLNameEmap2.remove(removeUserId);
                    // Fixed entries with that ID are dropped as well, so the next rebuild does not
                    // bring the person back.
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (mCopyUserList.get(i).getUserId().equals(removeUserId)) {
                            mCopyUserList.remove(i);
                        }
                    }
                    if (!TextUtils.isEmpty(parentId)) {
                        MyApplication.getInstance().BMmap2.remove(parentId);
                    }
                    if (!TextUtils.isEmpty(getId)) {
                        MyApplication.getInstance().BMmap2.remove(getId);
                    }
                    // Calling onResume directly rebuilds IdList, mCopyNameData and endUpCopyId and
                    // sets the adapter again, which redraws the grid.
                    onResume();
                }
            });
            return convertView;
        }
    }

    /**
     * Cached child views of item_grid_shenpi, stored as the row's tag so a recycled row skips the
     * lookups.
     */
    private static class ViewHolder {
        ImageView imageView;
        ImageView iv_remove;
        ImageView iv_right;
        TextView textView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide maps so the next screen that reads them does not inherit
        // this screen's picks.
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 51 carries one approver under ApprovalId, which is inserted at the front.
        // Result code 53 is passed on to this screen's caller and closes it. Both checks ignore
        // the request code.
        if(resultCode==51&&data!=null){
            ApprovalCopyBean.ApprovalUserListBean approvalData = (ApprovalCopyBean.ApprovalUserListBean) data.getExtras().getSerializable("ApprovalId");
            mApprovalUserList.add(0,approvalData);
            gridviewShenpi.setAdapter(gridAdapter);
        }
        if (resultCode==53){
            setResult(53);
            baseFinish();
        }
    }
    /*
   * 分享   时   使用网络链接
   */
    private void sendNews(String str_title, String titleImgUrl,  String mShareUrl ) {

        // Shows a loading dialog that every callback except the logout one dismisses.
        showLoadingDialog();
        // Arguments are passed by position. The empty strings and "2" are fixed for this share
        // flow, while endApprovalUserId and endUpCopyId come from the fields set by onViewClicked
        // and onResume.
        HttpsService.getSendNews("",str_title, "", newsType, titleImgUrl, mShareUrl, endApprovalUserId, endUpCopyId, "2",new HttpResultObserver<SendNewsBean>() {
            @Override
            public void onSuccess(SendNewsBean sendNewsBean, String message) {
                dismissDialog();
                ToastUtil.show(ShareApproveActivity.this, getString(R.string.issue_success));
                // Sets result 53, the code shared with the discard path and the forwarded picker
                // result, before closing.
                setResult(53);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShareApproveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ShareApproveActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ShareApproveActivity.this);
            }
        });
    }
}
