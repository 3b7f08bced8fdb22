/*
 * Shows one level of a department and teacher tree passed in the launching intent, and records
 * checked departments and teachers in maps shared on the application instance. Tapping a
 * department row, one with an empty user id, starts another instance of this activity for that
 * row's children, so deeper levels are stacked activities. Check callbacks add or remove the row
 * in BMmap, PEOPLEmap and PEOPLNameEmap; for a department, setmap and removeMap also cover its
 * whole subtree. Back returns result code 45 with an allTeacher flag. Confirm returns RESULT_OK,
 * and onActivityResult passes that down through every parent level.
 */
package rt.myschool.ui.fabu.notice;

import android.app.Activity;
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
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_NoticeTreeAdapter;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NoticeWho_FirActivity extends BaseActivity {

    /**
     * Rows of this level, taken from the "Data" extra and read by position in every callback.
     */
    private List<NoticeTeacherTreeBean> data;
    private RecycleView_NoticeTreeAdapter recycleView_yuLanAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Id of the department row that opened this level. It is 0 when the extra is absent, and it is
     * removed from BMmap on back if not every row is checked.
     */
    private int dangqianbmid;
    /**
     * Copy of the adapter's checked-row count, re-read at the start of each check callback.
     */
    private int allChecknum;
    /**
     * Sent by the parent level. It becomes the BMmap value for the rows' parent id once every row
     * here is checked.
     */
    private int parentId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_who__fir);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        data = (List<NoticeTeacherTreeBean>) intent.getSerializableExtra("Data");
        title = intent.getStringExtra("title");
        parentId = intent.getIntExtra("parentId", 0);
        dangqianbmid = intent.getIntExtra("dangqianbmid", 0);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter and fresh listeners are built on every resume, including on return from
        // a child level.
        initList();
    }

    private void initList() {
        recycleView_yuLanAdapter = new RecycleView_NoticeTreeAdapter(NoticeWho_FirActivity.this, R.layout.rt_item_notice_tree, data);
        RecycleViewUtil.setRecyclView(NoticeWho_FirActivity.this, rcv, "linearlayout", "v",
                new DefaultItemAnimator(), true, recycleView_yuLanAdapter);
        recycleView_yuLanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {

            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // An empty user id marks a department row; taps on teacher rows do nothing.
                if (data.get(position).getUserId().equals("")) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white));
                    List<NoticeTeacherTreeBean> childTreeList = data.get(position).getChildTreeList();
                    // Integer.parseInt throws NumberFormatException if the bean's id strings are
                    // not numeric.
                    int parentId = Integer.parseInt(data.get(position).getParentId());
                    int Id = Integer.parseInt(data.get(position).getId());
                    String title = data.get(position).getDepartmentName();
                    Intent intent = new Intent(NoticeWho_FirActivity.this, NoticeWho_FirActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", (Serializable) childTreeList);
                    bundle.putString("title", title);
                    bundle.putInt("parentId", parentId);
                    bundle.putInt("dangqianbmid", Id);
                    intent.putExtras(bundle);
                    // Request code 0; onActivityResult reacts only to the result code, not to this
                    // value.
                    startActivityForResult(intent, 0);
                }
            }
        });

        recycleView_yuLanAdapter.setonCheckClickListener(new RecycleView_NoticeTreeAdapter.OnCheckListener() {
            @Override
            public void OnCheckClick(int position, boolean ischeck, String userId) {
                // The count is read before this change, adjusted locally, then written back with
                // setAllCheckNum. For example, with 3 rows and 2 checked, checking the third gives
                // 3, which equals data.size(), so the rows' parent id is also put into BMmap.
                allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (userId.equals("")) {

                    int id = Integer.parseInt(data.get(position).getId());
                    int parentId = Integer.parseInt(data.get(position).getParentId());

                    List<NoticeTeacherTreeBean> childTreeList = data.get(position).getChildTreeList();
                    if (ischeck) {
                        allChecknum++;
                        //当前下面的全部子节点放入map集合里面
                        setmap(childTreeList);
                        // The department itself is stored as id to parentId, after its subtree.
                        MyApplication.getInstance().BMmap.put(id, parentId);

                        if (data.size() == allChecknum) {
                            MyApplication.getInstance().BMmap.put(parentId, NoticeWho_FirActivity.this.parentId);
                        }
                        //设置全选按钮
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    } else {
                        allChecknum--;

                        List<NoticeTeacherTreeBean> childTreeList1 = data.get(position).getChildTreeList();
                        // Unchecking removes the department, its parent entry (this level is no
                        // longer fully checked) and every descendant.
                        MyApplication.getInstance().BMmap.remove(id);
                        MyApplication.getInstance().BMmap.remove(parentId);
                        removeMap(childTreeList1);
                        //设置全选按钮
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    }

                } else {

                    // In the teacher branch, this local parentId holds the row's own id and
                    // becomes the PEOPLEmap value, while parentId1 is the row's parent.
                    int parentId = Integer.parseInt(data.get(position).getId());
                    data.get(position).getTeacherName();
                    int parentId1 = Integer.parseInt(data.get(position).getParentId());
                    NoticeTeacherTreeBean noticeTeacherTreeBean = data.get(position);

                    if (ischeck) {
                        allChecknum++;
                        MyApplication.getInstance().PEOPLEmap.put(userId, parentId);
                        MyApplication.getInstance().PEOPLNameEmap.put(userId, noticeTeacherTreeBean);

                        if (data.size() == allChecknum) {
                            MyApplication.getInstance().BMmap.put(parentId1, NoticeWho_FirActivity.this.parentId);
                        }
                        //设置全选按钮
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    } else {
                        allChecknum--;
                        MyApplication.getInstance().PEOPLEmap.remove(userId);
                        MyApplication.getInstance().PEOPLNameEmap.remove(userId);
                        // The parent department is dropped because this level is no longer fully
                        // checked.
                        MyApplication.getInstance().BMmap.remove(parentId1);
                        //设置全选按钮
                        recycleView_yuLanAdapter.setAllCheckNum(allChecknum);
                    }
                }

            }
        });
    }

    /**
     * Walks a subtree depth first. Departments are stored as id to parentId, and recursion
     * continues into any non-empty child list. Teachers are stored as userId to id in PEOPLEmap
     * and userId to bean in PEOPLNameEmap. Nested child lists are null-checked, but the list
     * passed in must not be null.
     */
    private void setmap(List<NoticeTeacherTreeBean> list) {


        for (NoticeTeacherTreeBean enty : list) {
            String userName = enty.getUserId();
            if (TextUtils.isEmpty(userName)) {
                int id = Integer.parseInt(enty.getId());
                int parentId = Integer.parseInt(enty.getParentId());
                //这个子类是部门
                MyApplication.getInstance().BMmap.put(id, parentId);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    setmap(enty.getChildTreeList());
                }
            } else {
                //这个子类是老师
                int id = Integer.parseInt(enty.getId());
                MyApplication.getInstance().PEOPLEmap.put(enty.getUserId(), id);
                MyApplication.getInstance().PEOPLNameEmap.put(enty.getUserId(), enty);
            }

        }
    }

    /**
     * Mirrors setmap. Departments are removed from BMmap by id and their non-empty child lists are
     * walked. Teachers are removed from both people maps by user id.
     */
    private void removeMap(List<NoticeTeacherTreeBean> list) {

        for (NoticeTeacherTreeBean enty : list) {
            String userName = enty.getUserId();
            if (TextUtils.isEmpty(userName)) {
                //这个子类是部门
                int id = Integer.parseInt(enty.getId());
                MyApplication.getInstance().BMmap.remove(id);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    removeMap(enty.getChildTreeList());
                }
            } else {
                //这个子类是老师
                enty.getId();
                MyApplication.getInstance().PEOPLEmap.remove(enty.getUserId());
                MyApplication.getInstance().PEOPLNameEmap.remove(enty.getUserId());
            }

        }
    }


    /**
     * Runs from onCreate after binding and reading the extras, so the views exist and title is
     * set.
     */
    @Override
    public void init() {

        setToolbar(toolbar);
        tvTitle.setText(title);
        tvMore.setText("确定");
        tvMore.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);

    }

    /**
     * The back key follows the same path as the back view: if the adapter's count differs from
     * data.size(), dangqianbmid leaves BMmap and allTeacher is false. Otherwise allTeacher is
     * true. Either way the result code is 45.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                int allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (data.size() != allChecknum) {
                    MyApplication.getInstance().BMmap.remove(dangqianbmid);
                    intent.putExtra("allTeacher", false);
                } else {
                    intent.putExtra("allTeacher", true);
                }

                NoticeWho_FirActivity.this.setResult(45, intent);
                baseFinish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                int allChecknum = recycleView_yuLanAdapter.getAllChecknum();
                if (data.size() != allChecknum) {
                    MyApplication.getInstance().BMmap.remove(dangqianbmid);
                    intent.putExtra("allTeacher", false);
                } else {
                    intent.putExtra("allTeacher", true);
                }

                NoticeWho_FirActivity.this.setResult(45, intent);
                baseFinish();
                break;
            case R.id.more:


                //确定谁需要接收该通知
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0 && MyApplication.getInstance().ShareGroupmap.size() == 0) {
                    ToastUtil.show(NoticeWho_FirActivity.this, getString(R.string.please_chose_sendpeople));
                } else {
                    // RESULT_OK makes each parent level's onActivityResult finish too, closing the
                    // whole stack.
                    setResult(Activity.RESULT_OK);
                    baseFinish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a child closes this level. A back result of 45 leaves it open so the
        // user can keep choosing.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            baseFinish();
        }
    }
}
