/*
 * Shows one level of a department and teacher tree for picking copy recipients, and opens a new
 * instance of itself for each sub-department tapped. The level's rows arrive in the Data extra,
 * and rows whose user is already in the hadCopy list are dropped before the adapter is built in
 * onResume. Checking rows writes into three maps on the MyApplication singleton: department id to
 * parent id, user id to row id, and user id to row. Every nested level therefore edits the same
 * shared selection. Confirming returns RESULT_OK, which each parent level passes on before
 * finishing, while going back returns code 45 with an allTeacher flag.
 */
package rt.myschool.ui.fabu;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_CopyTreeAdapter;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/***
 * 选择抄送人
 */
public class CopySelectListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcv)
    RecyclerView rcv;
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
    /**
     * Created in initList from onResume, before any click can read its check count.
     */
    private RecycleView_CopyTreeAdapter recycleView_yuLanAdapter;
    private String title;
    private String parentId;
    private List<NoticeTeacherTreeBean> data;
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList;
    /**
     * Id of the department this level shows; it is removed from BMmap2 when the user leaves
     * without every row checked.
     */
    private String dangqianbmid;
    /**
     * Working copy of the adapter's checked-row count: refreshed from the adapter at the start of
     * each check callback and written back after the change.
     */
    private int allChecknum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_copy_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // initList reads both Data and hadCopy, so callers are expected to put a List in each
        // extra.
        data = (List<NoticeTeacherTreeBean>) intent.getSerializableExtra("Data");
        title = intent.getStringExtra("title");
        parentId = intent.getStringExtra("parentId");
        dangqianbmid = intent.getStringExtra("dangqianbmid");
        //抄送人员
        mCopyUserList = (List<ApprovalCopyBean.CopyUserListBean>)intent.getSerializableExtra("hadCopy");
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        initList();
    }
    private void initList() {
        // Iterates a snapshot so rows can be removed from data without shifting the indexes being
        // walked. Example: data [A(u1), B(u2), C(department, null user)] with u2 in hadCopy leaves
        // data as [A, C]; the null check keeps department rows. onResume repeats this, and earlier
        // removals simply stay removed.
        List<NoticeTeacherTreeBean> list = new ArrayList<>();
        list.addAll(data);
        //抄送人员
        for (int i = 0; i <list.size() ; i++) {
            for (int j = 0; j < mCopyUserList.size(); j++) {
                if (list.get(i).getUserId() != null && list.get(i).getUserId().equals(mCopyUserList.get(j).getUserId())){
                    data.remove(list.get(i));
                }
            }
        }
        // A fresh adapter and fresh listeners are attached on every resume, including after
        // returning from a sub-level.
        recycleView_yuLanAdapter = new RecycleView_CopyTreeAdapter(this, R.layout.rt_item_notice_tree, data);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_yuLanAdapter);
        recycleView_yuLanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                //取消选中部门字长状态
                if (data.get(position).getUserId().equals("")) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white));
                    List<NoticeTeacherTreeBean> childTreeList = data.get(position).getChildTreeList();
                    String parentId = data.get(position).getParentId();
                    String Id = data.get(position).getId();
                    String title = data.get(position).getDepartmentName();
                    Intent intent = new Intent(CopySelectListActivity.this, CopySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", (Serializable) childTreeList);
                    bundle.putString("title", title);
                    bundle.putString("parentId", parentId);
                    bundle.putString("dangqianbmid",Id);
                    //抄送人员
                    bundle.putSerializable("hadCopy", (Serializable) mCopyUserList);
                    intent.putExtras(bundle);
                    // Request code 0 is not checked; only the result code matters in
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });

        recycleView_yuLanAdapter.setonCheckClickListener(new RecycleView_CopyTreeAdapter.OnCheckListener() {
            @Override
            public void OnCheckClick(int position, boolean ischeck, String userId) {

                // The adapter's count is read before this change is applied. Example: with 4 rows
                // and 3 already checked, checking the 4th raises the count to 4, which equals
                // data.size(), so the row's parent department is also recorded.
                allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (userId.equals("")) {
                    // 部门 --------------------------------------------------------------------------------------------
                    String id = data.get(position).getId();
                    String parentId = data.get(position).getParentId();
                    List<NoticeTeacherTreeBean> childTreeList = data.get(position).getChildTreeList();
                    if (ischeck) {
                        //选中
                        allChecknum++;
                        //保存id-parentid
                        setmap(childTreeList);
                        MyApplication.getInstance().BMmap2.put(id, parentId);
                        if (data.size() == allChecknum) {
                            // Completing the level with a department records the row's parentId,
                            // mapped to this screen's parentId extra.
                            MyApplication.getInstance().BMmap2.put(parentId, CopySelectListActivity.this.parentId);
                        }
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    } else {
                        //取消
                        allChecknum--;
                        List<NoticeTeacherTreeBean> teacherTreeList = data.get(position).getChildTreeList();
                        // Unchecking drops the department, the enclosing department (the level is
                        // no longer complete) and every descendant.
                        MyApplication.getInstance().BMmap2.remove(id);
                        MyApplication.getInstance().BMmap2.remove(parentId);
                        removeMap(teacherTreeList);
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    }
                } else {
                    String id = data.get(position).getId();
                    data.get(position).getTeacherName();
                    String parentId = data.get(position).getParentId();
                    NoticeTeacherTreeBean noticeTeacherTreeBean = data.get(position);
                    if (ischeck) {
                        //选中
                        allChecknum++;
                        // A person is stored twice, once as user id to row id and once as user id
                        // to the full row.
                        MyApplication.getInstance().PEOPLEmap2.put(userId, id);
                        MyApplication.getInstance().PEOPLNameEmap2.put(userId, noticeTeacherTreeBean);
                        // When this person completes the level, the enclosing department is
                        // recorded under this screen's parentId. Unchecking removes it again.
                        if (data.size() == allChecknum) {
                            MyApplication.getInstance().BMmap2.put(parentId, CopySelectListActivity.this.parentId);
                        }
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    } else {
                        //取消
                        allChecknum--;
                        MyApplication.getInstance().PEOPLEmap2.remove(userId);
                        MyApplication.getInstance().PEOPLNameEmap2.remove(userId);
                        // Any uncheck also removes the row's parent department, so a partly
                        // selected level no longer counts as whole.
                        MyApplication.getInstance().BMmap2.remove(parentId);

                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    }
                }
            }
        });
    }

    /**
     * Walks a subtree depth first. Rows with a null or empty userId are departments and recurse
     * into non-empty child lists; other rows are people. Repeated entries just overwrite the same
     * keys.
     */
    private void setmap(List<NoticeTeacherTreeBean> list) {
        for (NoticeTeacherTreeBean enty : list) {
            if (TextUtils.isEmpty(enty.getUserId())) {
                //id -- parentId

                String id = enty.getId();
                String parentId = enty.getParentId();


                MyApplication.getInstance().BMmap2.put(id, parentId);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    setmap(enty.getChildTreeList());
                }

            } else {
                String id = enty.getId();
                MyApplication.getInstance().PEOPLEmap2.put(enty.getUserId(), id);
                MyApplication.getInstance().PEOPLNameEmap2.put(enty.getUserId(), enty);


            }
        }
    }

    //移除全选未选中的
    private void removeMap(List<NoticeTeacherTreeBean> list) {
        // Mirror of setmap: removes the same keys over the same subtree, so checking and then
        // unchecking one department leaves none of that subtree in the maps.
        for (NoticeTeacherTreeBean enty : list) {
            if (TextUtils.isEmpty(enty.getUserId())) {
                //id -- parentId

                String id = enty.getId();


                MyApplication.getInstance().BMmap2.remove(id);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    removeMap(enty.getChildTreeList());
                }

            } else {
                enty.getId();
                MyApplication.getInstance().PEOPLEmap2.remove(enty.getUserId());
                MyApplication.getInstance().PEOPLNameEmap2.remove(enty.getUserId());


            }
        }
    }


    @Override
    public void init() {
        // The header shows the department name passed in title, and the more slot becomes the
        // confirm button.
        setToolbar(toolbar);

        tvTitle.setText(title);


        tvMore.setText(getString(R.string.sure));
        tvMore.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // back reports whether the whole level ended up checked; if not, this department's own
        // entry is removed from BMmap2. more confirms the whole selection.
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();

                int allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (data.size() != allChecknum) {
                    MyApplication.getInstance().BMmap2.remove(dangqianbmid);
                    intent.putExtra("allTeacher", false);
                } else {
                    intent.putExtra("allTeacher", true);
                }

                // Result code 45 is not RESULT_OK, so a parent CopySelectListActivity stays open
                // on receiving it.
                setResult(45, intent);
                baseFinish();
                break;
            case R.id.more:
                // RESULT_OK travels down the stack: each CopySelectListActivity that receives it
                // finishes with RESULT_OK too.
                setResult(RESULT_OK);
                baseFinish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same path as the back button, then still passes the event to
        // the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                int allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (data.size() != allChecknum) {
                    MyApplication.getInstance().BMmap2.remove(dangqianbmid);
                    intent.putExtra("allTeacher", false);
                } else {
                    intent.putExtra("allTeacher", true);
                }

                setResult(45, intent);
                baseFinish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirm from a deeper level closes this one. Other results, such as 45, keep the
        // user here, and onResume then rebuilds the list.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        }
    }

}
