/*
 * Runs the second step of publishing a news item: choosing approvers and copy recipients, then
 * handing everything to SendNewsThrActivity. onCreate reads the type, title, optional draft and
 * the preset approver and copy lists from the intent, clears three selection maps held by
 * MyApplication, and starts a teacher-list request whose success builds both grids. The approver
 * grid is edited in place through mApprovalUserList and results from ApprovalListActivity. The
 * copy grid is rebuilt in onResume from the preset copy list plus the ids and teachers held in
 * those MyApplication maps. Result code 53, from a child screen or the clean dialog, closes this
 * screen with the same code.
 */
package rt.myschool.ui.fabu.news;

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
 * Bound fields are package-private so the view binder in the same package can assign them
 * directly; the seven clickable ones all route to onViewClicked.
 */
public class SendNewsSecActivity extends BaseActivity {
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
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Comma-joined user ids of the copy recipients. Each onResume rebuilds it, and the next-step
     * button passes it on; it is empty when nobody is selected.
     */
    private String endUpCopyId = "";
    /**
     * User ids of the copy tiles, kept in the same order as mCopyNameData, so the tile at grid
     * position p is removed using IdList.get(p - 1).
     */
    private ArrayList<String> IdList = new ArrayList<>();

    /**
     * Comma-joined approver ids, filled only when the next-step button is pressed.
     */
    private String endApprovalUserId;

    /**
     * newsType and newsTitle come from the previous step and are passed to the next one unchanged.
     */
    private String newsType;
    private String newsTitle;

    /*传过来的 草稿ID & 草稿文章*/
    private shenpiDetaiBean DraftsNews;
    private String draftsId;


    /**
     * Order matters here: views are bound before their visibility is set, the preset lists are
     * read before initDraft adds to them, and the MyApplication maps are cleared before the first
     * onResume, so that call builds the copy grid from the preset list alone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_sec);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        newsType = intent.getStringExtra("newsType");
        newsTitle = intent.getStringExtra("newsTitle");
        //获取草稿文章
        DraftsNews = (shenpiDetaiBean) intent.getSerializableExtra("DraftsNews");

        draftsId = intent.getStringExtra("DraftsId");
        // A missing draft id becomes an empty string, so the next step always receives a non-null
        // DraftsId extra.
        if (TextUtils.isEmpty(draftsId)) {
            draftsId = "";
        }

        //获取传过来的审批人数据
        mApprovalUserList = (List<ApprovalCopyBean.ApprovalUserListBean>) intent.getSerializableExtra("ApprovalData");
        //获取传过来的抄送人数据
        mCopyUserList = (List<ApprovalCopyBean.CopyUserListBean>) intent.getSerializableExtra("CopyUserData");

        //清空之前选择的部门和抄送人记录
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();
        // size() is called on both preset lists, so the caller must supply the ApprovalData and
        // CopyUserData extras. An empty approver list shows the yes/no choice and its prompt; a
        // non-empty one hides the choice and swaps the message text.
        if (mApprovalUserList.size() == 0) {
            llShenpiCheck.setVisibility(View.VISIBLE);
            messageShenpi.setText(R.string.if_set_approve);

        } else {
            llShenpiCheck.setVisibility(View.GONE);
            messageShenpi.setText(R.string.background_had_set_apprave);


        }
        // Same rule for copy recipients: the yes/no choice appears only when no copy users were
        // preset.
        if (mCopyUserList.size() == 0) {
            llCoypCheck.setVisibility(View.VISIBLE);
            messageCopy.setText(R.string.if_set_copyer);

        } else {
            llCoypCheck.setVisibility(View.GONE);
            messageCopy.setText(R.string.background_had_set_copyer);
        }

        // Draft people are merged after the presets are read, so initDraft's index-based insertion
        // is relative to the preset approver list.
        if (DraftsNews != null) {
            initDraft();
        }


        init();


    }
    /**
     * Only entries whose flag string is exactly "false" are merged. Copy users are appended after
     * the presets, while approvers are inserted at their draft index, capped at the list end.
     * Example: presets [P1] and draft approvers [A0 "false", A1 "true", A2 "false"]; A0 goes to
     * min(0, 1) = 0, giving [A0, P1]; A1 is skipped; A2 goes to min(2, 2) = 2, giving [A0, P1,
     * A2].
     */
    private void initDraft() {

        List<shenpiDetaiBean.CopyUsersBean> copyUsers = DraftsNews.getCopyUsers();
        for (int i = 0; i < copyUsers.size(); i++) {
            // equals is called on the flag value, so every draft entry must carry a non-null flag.
            if (copyUsers.get(i).isFlag().equals("false")) {
                ApprovalCopyBean.CopyUserListBean copyUserListBean = new ApprovalCopyBean.CopyUserListBean();
                copyUserListBean.setTeacherName(copyUsers.get(i).getNickName());
                copyUserListBean.setUserId(copyUsers.get(i).getId());
                copyUserListBean.setAvatarImg(copyUsers.get(i).getAvatarImg());
                mCopyUserList.add(copyUserListBean);
            }

        }

        List<shenpiDetaiBean.ApprovalUsersBean> approvalUsers = DraftsNews.getApprovalUsers();
        for (int i = 0; i < approvalUsers.size(); i++) {
            if (approvalUsers.get(i).isFlag().equals("false")) {
                ApprovalCopyBean.ApprovalUserListBean approvalUserListBean = new ApprovalCopyBean.ApprovalUserListBean();
                approvalUserListBean.setAvatarImg(approvalUsers.get(i).getAvatarImg());
                approvalUserListBean.setTeacherName(approvalUsers.get(i).getApprovalUser());
                approvalUserListBean.setUserId(approvalUsers.get(i).getApprovalUserId());

                // Inserted at the draft's own index i, or appended when i is past the end.
                mApprovalUserList.add(Math.min(i, mApprovalUserList.size()),approvalUserListBean);
            }

        }
    }

    /**
     * dataCopyList only starts the teacher-list request; both grids get their adapters later, when
     * that request succeeds.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        // The clean button appears only on this screen's toolbar; pressing it asks for
        // confirmation and then closes with result 53.
        clean.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.send_news_fengcai);

        //抄送数据
        dataCopyList();


    }

    /**
     * Rebuilds the copy grid data from scratch whenever it runs, including when GridAdapterCopy
     * calls it directly after a removal. It produces mCopyNameData (one tile per recipient),
     * IdList (their ids in tile order) and endUpCopyId (those ids joined by commas). Which source
     * is used depends on whether PEOPLEmap2 holds extra ids and whether preset copy users exist.
     */
    @Override
    protected void onResume() {
        super.onResume();


        StringBuffer stringBufferId = new StringBuffer();
        StringBuffer stringBufferName = new StringBuffer();

        // Both lists are cleared first so repeated calls never stack duplicate tiles.
        mCopyNameData.clear();
        IdList.clear();

        // PEOPLEmap2 holds no extra selection, so the tiles are exactly the preset and draft copy
        // users. Example: ids 7 and 9 build "7,9,", and cutting the last character gives "7,9".
        if (MyApplication.getInstance().PEOPLEmap2.size() == 0) {
            for (int i = 0; i < mCopyUserList.size(); i++) {
                String teacherName = mCopyUserList.get(i).getTeacherName();
                CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                copyPeopleBean.setName(teacherName);
                copyPeopleBean.setFlag(mCopyUserList.get(i).isFlag());
                copyPeopleBean.setAvarimg(mCopyUserList.get(i).getAvatarImg());
                mCopyNameData.add(copyPeopleBean);
                stringBufferName.append(teacherName + "、");
                stringBufferId.append(mCopyUserList.get(i).getUserId() + ",");

                //添加进IdList中，以便删除的时候从map中找到对应的Id进行删除
                IdList.add(mCopyUserList.get(i).getUserId());
            }
            // Each loop pass appends a separator, so a non-empty name buffer means at least one
            // user was added; otherwise all three outputs are reset to empty.
            if (stringBufferName.length() > 0) {
                // 去掉末尾的、
                String Names = stringBufferName.substring(0, stringBufferName.length() - 1);
                //去掉末尾逗号
                String upCopyId = stringBufferId.substring(0, stringBufferId.length() - 1);
                endUpCopyId = upCopyId;
                ApLogUtil.e("没有选择额外抄送id", upCopyId + "ss");
            } else {
                IdList.clear();
                mCopyNameData.clear();
                endUpCopyId = "";

            }


        } else {
            // Only extra selections exist: ids come from PEOPLEmap2's keys and tiles from
            // PEOPLNameEmap2's values, each in its own map's iteration order.
            if (mCopyUserList.size() == 0) {
                for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) {
                    stringBufferId.append(key + ",");
                    IdList.add(key);
                }
                //去掉末尾逗号
                String copyIds = stringBufferId.toString();
                String upcopyUserId = copyIds.substring(0, copyIds.length() - 1);
                endUpCopyId = upcopyUserId;
                ApLogUtil.e("没有固定抄送选择额外抄送id", upcopyUserId + "S");
                for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {
                    stringBufferName.append(values.getTeacherName() + "、");
                    CopyPeopleBean copyPeopleBean = new CopyPeopleBean();
                    copyPeopleBean.setName(values.getTeacherName());
                    copyPeopleBean.setId(values.getId());
                    copyPeopleBean.setParentId(values.getParentId());
                    copyPeopleBean.setAvarimg(values.getAvatarImg());
                    mCopyNameData.add(copyPeopleBean);
                }

                String copyNames = stringBufferName.toString();
                //去掉末尾的、
                String copyName = copyNames.substring(0, copyNames.length() - 1);


            } else {
                //去除重复人员
                List<String> mTestList = new ArrayList<String>();
                // Preset users and extra selections both exist: preset users come first, then
                // extras not already listed. IdList guards the id string against repeats, and
                // mTestList does the same for the tiles.
                mTestList.clear();
                for (int i = 0; i < mCopyUserList.size(); i++) {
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
                // Every preset id is already in IdList, so a key equal to a preset id fails the
                // contains check, and each new key is appended only once. Example: presets 3 and 5
                // with map keys {5, 8} give endUpCopyId "3,5,8".
                for (String key : MyApplication.getInstance().PEOPLEmap2.keySet()) {
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (!mCopyUserList.get(i).getUserId().equals(key)) {
                            //如果固定抄送人里面没有和选择的额外抄送id相同
                            if (!IdList.contains(key)) {
                                stringBufferId.append(key + ",");
                                IdList.add(key);
                            }

                        }

                    }
                }

                //去掉末尾逗号
                String copyIds = stringBufferId.toString();
                String upcopyUserId = copyIds.substring(0, copyIds.length() - 1);
                ApLogUtil.e("有固定抄送还有额外抄送", upcopyUserId + "S");
                endUpCopyId = upcopyUserId;

                /*在这里进行添加*/
                for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap2.values()) {
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        if (!mCopyUserList.get(i).getUserId().equals(values.getUserId())) {
                            if (!mTestList.contains(values.getUserId())) {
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

                }

                String copyNames = stringBufferName.toString();
                //去掉末尾的、
                String copyName = copyNames.substring(0, copyNames.length() - 1);


            }

        }

        // Re-attaching the adapter makes the grid reread mCopyNameData. gridAdapterCopy is
        // assigned only in initCopy, after the teacher list loads, so until then this call passes
        // null.
        gridviewCopy.setAdapter(gridAdapterCopy);

    }

    /**
     * Teacher list offered to the copy picker, minus top-level entries whose userId matches a
     * preset copy user.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<NoticeTeacherTreeBean>();
    /**
     * The same teacher list offered to the approver picker, minus top-level entries whose userId
     * matches an approver at load time.
     */
    private List<NoticeTeacherTreeBean> mApprovalData = new ArrayList<NoticeTeacherTreeBean>();
    /**
     * Approvers shown in the approver grid. The list is read from the intent, extended by
     * initDraft, the picker result and direct adds, and joined into endApprovalUserId on next
     * step.
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList;
    /**
     * Preset and draft copy users; removing a tile from the copy grid also deletes the matching
     * entry here.
     */
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList;

    /**
     * One tile per copy recipient, rebuilt in onResume; the copy grid shows one extra leading tile
     * for adding.
     */
    List<CopyPeopleBean> mCopyNameData = new ArrayList<CopyPeopleBean>();

    /**
     * 获取教师树数据
     */
    private void dataCopyList() {
        // On success, both lists start as full copies of the response. Entries whose userId
        // matches a copy user or an approver are then removed, comparing only the top level of the
        // tree. The loops walk the response itself, so removing from mData and mApprovalData does
        // not disturb the iteration.
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {

            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                mData.clear();
                mApprovalData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                mApprovalData.addAll(noticeTeacherTreeBeen);

                /*移去已被选为抄送人列表中的相同用户*/
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mCopyUserList.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mCopyUserList.get(j).getUserId())) {
                            mData.remove(noticeTeacherTreeBeen.get(i));
                        }
                    }
                }

                /*移去已被选为审批人列表中的相同用户*/
                for (int i = 0; i < noticeTeacherTreeBeen.size(); i++) {
                    for (int j = 0; j < mApprovalUserList.size(); j++) {
                        if (noticeTeacherTreeBeen.get(i).getUserId().equals(mApprovalUserList.get(j).getUserId())) {
                            mApprovalData.remove(noticeTeacherTreeBeen.get(i));

                        }
                    }
                }


                SendNewsSecActivity.this.dismissDialog();


                // The adapters are created only here, so gridAdapter and gridAdapterCopy stay null
                // until the first successful response.
                initApprover();
                initCopy();


            }


            // A request failure shows the exception text; the local-error variant shows the
            // message supplied with it instead.
            @Override
            public void _onError(Throwable e) {
                SendNewsSecActivity.this.dismissDialog();
                ToastUtil.show(SendNewsSecActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                SendNewsSecActivity.this.dismissDialog();
                ToastUtil.show(SendNewsSecActivity.this, message);
            }

            // A logout signal ends the session through the base activity rather than showing a
            // toast.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                SendNewsSecActivity.this.logout(SendNewsSecActivity.this);
            }
        });
    }

    /**
     * gridAdapter is reused whenever the approver list changes, and code either re-sets it on the
     * grid or notifies it, rather than creating a new one.
     */
    private GridAdapter2 gridAdapter;
    private GridAdapterCopy gridAdapterCopy;

    // 初始化审批人
    private void initApprover() {
        gridAdapter = new GridAdapter2();
        gridviewShenpi.setAdapter(gridAdapter);
    }

    private void initCopy() {
        gridAdapterCopy = new GridAdapterCopy();
        gridviewCopy.setAdapter(gridAdapterCopy);
    }

    /**
     * Approver grid capped at four tiles. With fewer than four approvers, tile 0 is the add button
     * and tile p shows approver p - 1. With four or more, the add tile disappears and tiles 0 to 3
     * show the first four approvers. Example: two approvers give three tiles (add, A, B); five
     * give four tiles showing the first four.
     */
    private class GridAdapter2 extends BaseAdapter {
        /**
         * Adds one for the add tile, then caps at four. Example: three approvers give 4; four
         * approvers give 5, capped to 4.
         */
        @Override
        public int getCount() {
            int count = mApprovalUserList.size() + 1;
            if (count > 4) {
                count = 4;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Item views are inflated once and reused; the ViewHolder stored as the view's tag saves
         * repeated lookups of its children.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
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
            /*第一个右箭头消失*/
            if (position == 0) {
                // Only tile 0 hides the arrow icon; every later tile shows it.
                holder.iv_right.setVisibility(View.GONE);
            } else {
                holder.iv_right.setVisibility(View.VISIBLE);
            }
            LinearLayout button = (LinearLayout) convertView.findViewById(R.id.button_avatar);
            // This test must match getCount's cap: below four approvers the list index is position
            // - 1, otherwise it is position itself.
            if (mApprovalUserList.size() < 4) {
                // 第一个item，显示加号
                if (position == 0) {
                    holder.textView.setText(R.string.add_add);
                    holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                    holder.textView.setBackgroundResource(R.color.white);
                    holder.iv_remove.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                    convertView.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A single top-level entry with an empty userId is a department, so
                            // its children open directly under its name. A single entry with a
                            // userId is a person, who is added at once to the head of the
                            // approver list.
                            if (mApprovalData.size() == 1) {
                                if (mApprovalData.get(0).getUserId().equals("")) {
                                    List<NoticeTeacherTreeBean> childTreeList = mApprovalData.get(0).getChildTreeList();
                                    String parentId = mApprovalData.get(0).getParentId();
                                    String id = mApprovalData.get(0).getId();
                                    String title = mApprovalData.get(0).getDepartmentName();
                                    Intent intent = new Intent(SendNewsSecActivity.this, ApprovalListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("Data", (Serializable) childTreeList);
                                    bundle.putString("title", title);
                                    bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                } else {
                                    String avatarImg = mApprovalData.get(0).getAvatarImg();
                                    String teacherName = mApprovalData.get(0).getTeacherName();
                                    String userId = mApprovalData.get(0).getUserId();
                                    ApprovalCopyBean.ApprovalUserListBean mdata = new ApprovalCopyBean.ApprovalUserListBean();
                                    mdata.setAvatarImg(avatarImg);
                                    mdata.setTeacherName(teacherName);
                                    mdata.setUserId(userId);
                                    // A direct add goes to the head of the list, as picker results
                                    // do in onActivityResult, and re-setting the adapter redraws
                                    // the grid.
                                    mApprovalUserList.add(0, mdata);
                                    gridviewShenpi.setAdapter(gridAdapter);
                                }
                            } else {
                                // With several top-level entries, the whole filtered tree opens in
                                // the picker with request code 0; the chosen approver comes back
                                // through onActivityResult with result code 51.
                                Intent intent = new Intent(SendNewsSecActivity.this, ApprovalListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Data", (Serializable) mApprovalData);
                                bundle.putSerializable("title", getString(R.string.choose_shenpi));
                                bundle.putSerializable("hadApproval", (Serializable) mApprovalUserList);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            }

                        }
                    });
                } else {
                    holder.textView.setText(mApprovalUserList.get(position - 1).getTeacherName());
                    ImageLoaderUtils.getGlideImage(SendNewsSecActivity.this, mApprovalUserList.get(position - 1).getAvatarImg(), holder.imageView);
                    // An approver with a non-empty flag keeps the remove icon hidden and cannot be
                    // removed from this grid.
                    String flag = mApprovalUserList.get(position - 1).isFlag();
                    if (!TextUtils.isEmpty(flag)) {
                        holder.iv_remove.setVisibility(View.GONE);
                    } else {
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                holder.textView.setText(mApprovalUserList.get(position).getTeacherName());
                ImageLoaderUtils.getGlideImage(SendNewsSecActivity.this, mApprovalUserList.get(position).getAvatarImg(), holder.imageView);
                String flag = mApprovalUserList.get(position).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }
            }
            // The remove handler uses the same index rule as the display branch. Example: with
            // three approvers, tile 2 removes index 1; with five, tile 2 removes index 2. It is
            // attached to every tile, but the add tile keeps its icon hidden.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //移除审批人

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
     * Shared by both grid adapters, which inflate the same item layout.
     */
    private static class ViewHolder {
        ImageView iv_remove;
        ImageView imageView;
        ImageView iv_right;
        TextView textView;
    }

    /**
     * Handles all seven clickable views wired by the view binder, choosing the action by view id.
     */
    @OnClick({R.id.back, R.id.clean, R.id.ll_shenpi_yes, R.id.ll_shenpi_no, R.id.ll_copy_yes, R.id.ll_copy_no, R.id.next_step})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.clean:
                // After confirmation, result code 53 tells the previous screen to close too;
                // onActivityResult here forwards the same code when it arrives from a later
                // screen.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(53);
                        baseFinish();
                    }
                });

                break;
            // Each yes/no pair acts as a radio pair: one checkbox on, the other off, and the
            // matching list container shown or hidden. The next-step logic reads only the
            // container's visibility, never the checkboxes.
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
            case R.id.next_step:
                // A failed check below uses break to leave the switch, so no activity is started
                // and the user stays on this screen.
                Intent intent = new Intent(this, SendNewsThrActivity.class);

                //获取审批人;
                if (llShenpilist.getVisibility() == View.GONE) {
                    endApprovalUserId = "";
                } else {
                    // Ids are joined with a trailing comma that is cut off afterwards. Example:
                    // users 12 and 15 give "12,15,", then "12,15".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mApprovalUserList.size(); i++) {

                        String userId = mApprovalUserList.get(i).getUserId();
                        stringBuffer.append(userId + ",");
                    }
                    // A visible approver container with an empty list shows a toast and stops.
                    if (mApprovalUserList.size() == 0) {
                        endApprovalUserId = "";
                        if (TextUtils.isEmpty(endApprovalUserId)) {
                            ToastUtil.show(this, getString(R.string.please_choose_approval));
                            break;

                        }
                    } else {
                        //去掉末尾逗号
                        endApprovalUserId = stringBuffer.substring(0, stringBuffer.length() - 1);
                    }


                }

                //抄送人

                //获取抄送人,上面已经获取

                if (llCopylist.getVisibility() == View.GONE) {
                    // A hidden copy container sends an empty id string. A visible one sends
                    // endUpCopyId as onResume last built it, and refuses to continue when that
                    // string is empty.
                    intent.putExtra("endUpCopyId", "");
                } else {

                    intent.putExtra("endUpCopyId", endUpCopyId);

                    if (TextUtils.isEmpty(endUpCopyId)) {
                        ToastUtil.show(this, getString(R.string.please_choose_coper));
                        break;

                    }

                }

                intent.putExtra("newsType", newsType);
                intent.putExtra("newsTitle", newsTitle);
                intent.putExtra("endApprovalUserId", endApprovalUserId);
                intent.putExtra("Step", getString(R.string.thr_step));
                // The draft object and its id pass through unchanged. onActivityResult does not
                // check the request code, so result 53 from the third step also closes this
                // screen.
                intent.putExtra("DraftsNews", DraftsNews);
                intent.putExtra("DraftsId", draftsId);


                startActivityForResult(intent, 1);


                break;
            default:
                break;
        }
    }

    /*处理选择审批人的返回结果以及退出编辑*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are matched without looking at the request code, and no branch handles the
        // copy picker's request 9; the copy grid is refreshed by onResume when this screen returns
        // to the foreground. Code 51 carries one approver under "ApprovalId", which goes to the
        // head of the list; getExtras() is dereferenced, so that result must carry extras.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 51 && data != null) {
            ApprovalCopyBean.ApprovalUserListBean approvalData = (ApprovalCopyBean.ApprovalUserListBean) data.getExtras().getSerializable("ApprovalId");
            mApprovalUserList.add(0, approvalData);
            gridviewShenpi.setAdapter(gridAdapter);

        }

        // Code 53 is passed to this screen's caller before closing, so a single exit choice closes
        // each screen in the chain that forwards it the same way.
        if (resultCode == 53) {
            setResult(53);
            baseFinish();

        }

    }

    /**
     * Copy grid with no tile cap: tile 0 is always the add button, and tile p shows
     * mCopyNameData.get(p - 1). The arrow icon is always hidden here.
     */
    private class GridAdapterCopy extends BaseAdapter {
        @Override
        public int getCount() {
            // One more than the number of recipients, for the add tile; zero recipients still give
            // one tile.
            int count = mCopyNameData.size() + 1;

            return count;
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
            ViewHolder holder = null;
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
            holder.iv_right.setVisibility(View.GONE);
            // 第一个item，显示加号
            if (position == 0) {
                holder.textView.setText(R.string.add_add);
                holder.textView.setTextColor(getResources().getColor(R.color.yanzm));
                holder.textView.setBackgroundResource(R.color.white);
                holder.iv_remove.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                convertView.setVisibility(View.VISIBLE);
                // The picker receives the preset copy users, the filtered teacher list and, when
                // that list is not empty, the first entry's parentId and id. It opens with request
                // code 9, which onActivityResult has no branch for.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(SendNewsSecActivity.this, CopySelectListActivity.class);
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
                ImageLoaderUtils.getGlideImage(SendNewsSecActivity.this, mCopyNameData.get(position - 1).getAvarimg(), holder.imageView);
                // A copy user with a non-empty flag keeps the remove icon hidden and stays fixed
                // in the grid.
                String flag = mCopyNameData.get(position - 1).isFlag();
                if (!TextUtils.isEmpty(flag)) {
                    holder.iv_remove.setVisibility(View.GONE);
                } else {
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }

            }
            // Removal reads the tile's data and user id at position - 1, so it relies on
            // mCopyNameData and IdList having been built in the same order. The user is dropped
            // from both MyApplication people maps and from mCopyUserList. The tile's parentId and
            // id are dropped from BMmap2 when non-empty, and onResume is called directly to
            // rebuild the tiles, IdList and endUpCopyId.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //移除抄送人
                    String parentId = mCopyNameData.get(position - 1).getParentId();
                    String id = mCopyNameData.get(position - 1).getId();
                    String userId = IdList.get(position - 1);

                    MyApplication.getInstance().PEOPLEmap2.remove(userId);
                    MyApplication.getInstance().PEOPLNameEmap2.remove(userId);
                    MyApplication.getInstance().PEOPLNameEmap2.remove(userId);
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
                    onResume();
                }
            });

            return convertView;
        }

    }


}
