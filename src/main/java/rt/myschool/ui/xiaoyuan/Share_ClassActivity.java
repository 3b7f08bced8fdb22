/*
 * Lets the user pick recipients by grade. The grade list arrives as the "Data" extra and is shown
 * in classRcv through RecycleView_ShareClassTreeAdapter, which is rebuilt on every onResume.
 * Checking a grade adds all its children to the application-wide Classmap (loginName to parentId)
 * and marks it in Grademap; unchecking removes only the children that no other checked grade
 * holds. Tapping a grade opens Share_Class_ParentActivity, and a RESULT_OK from there is passed
 * up. Back reports with result code 46 whether every grade is checked, while more returns
 * RESULT_OK only once Classmap, PEOPLEmap or ShareGroupmap has an entry.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.adapter.RecycleView_ShareClassTreeAdapter;
import rt.myschool.bean.ClassParentBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Share_ClassActivity extends BaseActivity {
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
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.class_rcv)
    RecyclerView classRcv;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Grade entries from the intent; positions from the adapter callbacks index straight into this
     * list.
     */
    private List<ClassParentBean> data;
    private RecycleView_ShareClassTreeAdapter recycleView_shareClassTreeAdapter;
    /**
     * Mirror of the adapter's checked-grade count, read from and written back to the adapter on
     * each check change.
     */
    private int allChecknum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_share__class);
        ButterKnife.bind(this);
        data = (List<ClassParentBean>) getIntent().getSerializableExtra("Data");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so a new adapter and new listeners replace the previous ones
        // whenever the screen returns to the foreground, for example after the child-selection
        // screen closes.
        data();
    }

    private void data() {
        recycleView_shareClassTreeAdapter = new RecycleView_ShareClassTreeAdapter(this, R.layout.rt_item_notice_tree, data);
        /**
         * 通讯录家长选择
         */
        RecycleViewUtil.setRecyclView(this, classRcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_shareClassTreeAdapter);

        recycleView_shareClassTreeAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                v.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white));
                List<ClassParentBean.ChildTreeListBean> childTreeList = data.get(position).getChildTreeList();
                Intent intent = new Intent(Share_ClassActivity.this, Share_Class_ParentActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("Data", (Serializable) childTreeList);
                intent.putExtras(b);
                // Request code 0; onActivityResult does not check it, so any RESULT_OK from that
                // screen closes this one too.
                startActivityForResult(intent, 0);
            }
        });

        /**
         * 年级点击
         *
         */
        recycleView_shareClassTreeAdapter.setonCheckClickListener(new RecycleView_ShareClassTreeAdapter.OnCheckListener() {
            @Override
            public void OnCheckClick(int position, boolean ischeck, String id) {
                // The count is read fresh from the adapter, adjusted by one below, then written
                // back, so the adapter holds the running total.
                allChecknum = recycleView_shareClassTreeAdapter.getAllChecknum();
                String Id = data.get(position).getId();
                final List<ClassParentBean.ChildTreeListBean> childTreeList1 = data.get(position).getChildTreeList();

                if (ischeck) {
                    allChecknum++;
                    // When checking, the order of setmap and the Grademap flag does not matter,
                    // since setmap does not read Grademap.
                    setmap(childTreeList1);
                    MyApplication.getInstance().Grademap.put(Id, true);
                    if (data.size() == allChecknum) {
                    }
                    recycleView_shareClassTreeAdapter.setAllCheckNum(allChecknum);
                } else {
                    allChecknum--;
                    List<ClassParentBean.ChildTreeListBean> childTreeList = data.get(position).getChildTreeList();
                    // The grade is flagged false before removeMap so that inOtherCheckedGrade does
                    // not find the children in this very grade and keep all of them.
                    MyApplication.getInstance().Grademap.put(Id, false);
                    removeMap(childTreeList);
                    recycleView_shareClassTreeAdapter.setAllCheckNum(allChecknum);
                }

            }

        });

    }

    /**
     * Removal is by loginName; children that another checked grade shares are kept.
     */
    private void removeMap(List<ClassParentBean.ChildTreeListBean> list) {
        // Example: grades A and B are both checked and both list loginName p1; unchecking A keeps
        // p1 in Classmap because B is still checked, while a child listed only in A is removed.
        for (int i = 0; i < list.size(); i++) {
            if (!inOtherCheckedGrade(list.get(i).getLoginName())) {
                MyApplication.getInstance().Classmap.remove(list.get(i).getLoginName());
            }
        }

    }

    private boolean inOtherCheckedGrade(String loginName) {
        for (ClassParentBean g : data) {
            // Boolean.TRUE.equals treats a grade with no Grademap entry (null) the same as an
            // unchecked one.
            if (!Boolean.TRUE.equals(MyApplication.getInstance().Grademap.get(g.getId()))) continue;
            for (ClassParentBean.ChildTreeListBean c : g.getChildTreeList()) {
                // Null-safe match, so children with a null loginName count as shared with each
                // other.
                if (loginName == null ? c.getLoginName() == null : loginName.equals(c.getLoginName())) return true;
            }
        }
        return false;
    }

    private void setmap(List<ClassParentBean.ChildTreeListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Keyed by loginName, so a child listed under two grades keeps the parentId from the
            // most recently checked grade.
            MyApplication.getInstance().Classmap.put(list.get(i).getLoginName(), list.get(i).getParentId());

        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
        tvTitle.setText("发送家长");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int allChecknum = recycleView_shareClassTreeAdapter.getAllChecknum();
                Intent intent = new Intent();
                // allClass is true only when the adapter's checked count equals the number of
                // grades: 3 of 3 gives true, 2 of 3 gives false.
                if (allChecknum == data.size()) {
                    intent.putExtra("allClass", true);
                } else {
                    intent.putExtra("allClass", false);
                }
                // Result code 46 carries the allClass flag; the back button in onViewClicked
                // reports the same way.
                setResult(46, intent);
                baseFinish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                int allChecknum = recycleView_shareClassTreeAdapter.getAllChecknum();
                Intent intent = new Intent();
                if (allChecknum == data.size()) {
                    intent.putExtra("allClass", true);
                } else {
                    intent.putExtra("allClass", false);
                }
                setResult(46, intent);
                baseFinish();
                break;
            case R.id.more:
                // Refuses to finish while all three shared selection maps are empty, showing a
                // toast and leaving the screen open.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0 && MyApplication.getInstance().ShareGroupmap.size() == 0) {
                    ToastUtil.show(this,getString(R.string.please_chose_sendpeople));
                    return;
                }
                setResult(RESULT_OK);
                baseFinish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the child screen, whatever the request code, finishes this screen
        // with RESULT_OK too, passing the confirmation up the chain.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
