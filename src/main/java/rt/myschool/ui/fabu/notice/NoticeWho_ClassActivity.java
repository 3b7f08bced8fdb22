/*
 * Shows one level of a grade/class tree so the user can choose who a notice goes to, and records
 * the choices in maps shared on the application instance. Tapping a grade row opens another copy
 * of this activity for that grade's child list, and a confirm result (-1) passes back up through
 * onActivityResult, so every level finishes. Checking or unchecking a row updates the adapter's
 * checked count and the shared maps, and walks the whole subtree when the row is a grade. Leaving
 * with back returns code 46 plus an allClass flag. The caller must supply the "Data" list and
 * "title" extras.
 */
package rt.myschool.ui.fabu.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import rt.myschool.adapter.RecycleView_NoticeClassTreeAdapter;
import rt.myschool.bean.fabu.NoticeClassTreeBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NoticeWho_ClassActivity extends BaseActivity {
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

    /**
     * Recreated on every onResume, so the adapter and its checked count always start from the
     * current data list.
     */
    private RecycleView_NoticeClassTreeAdapter recycleView_noticeClassTreeAdapter;

    /**
     * Rows of this level, taken from the "Data" extra, and the index base for every position the
     * adapter reports.
     */
    private List<NoticeClassTreeBean> data;
    /**
     * Working copy of the adapter's count: it is read from the adapter, adjusted by one, and
     * written back on each toggle.
     */
    private int allChecknum;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_who__class);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        data = (List<NoticeClassTreeBean>) intent.getSerializableExtra("Data");
        title = intent.getStringExtra("title");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initList();
    }

    /**
     * Runs from onResume instead of onCreate, so on returning from a child level the list is
     * rebuilt and can show selections the child stored in the shared maps.
     */
    private void initList() {
        recycleView_noticeClassTreeAdapter = new RecycleView_NoticeClassTreeAdapter(this,
                R.layout.rt_item_notice_tree, data);
        RecycleViewUtil.setRecyclView(this,
                rcv, "linearlayout", "v", new DefaultItemAnimator(),
                true, recycleView_noticeClassTreeAdapter);

        recycleView_noticeClassTreeAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // An empty class id marks a grade row: only grade rows open a child level, and
                // taps on class rows do nothing here. getClassId must not be null at this point,
                // because equals is called on it.
                if (data.get(position).getClassId().equals("")) {
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white));
                    List<NoticeClassTreeBean> data = NoticeWho_ClassActivity.this.data.get(position).getChildTreeList();
                    String id = NoticeWho_ClassActivity.this.data.get(position).getGradeId();
                    String title = NoticeWho_ClassActivity.this.data.get(position).getGradeName();

                    Intent intent = new Intent(NoticeWho_ClassActivity.this, NoticeWho_ClassActivity.class);

                    Bundle bundle = new Bundle();
                    // The child level reads these keys in onCreate, so the grade's children become
                    // its rows and the grade name becomes its title.
                    bundle.putSerializable("Data", (Serializable) data);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    // Only the result code is checked in onActivityResult, so the request code 0
                    // is not used to tell requests apart.
                    startActivityForResult(intent, 0);
                }
            }
        });

        recycleView_noticeClassTreeAdapter.setonCheckClickListener(new RecycleView_NoticeClassTreeAdapter.OnCheckListener() {
            @Override
            public void OnCheckClick(int position, boolean ischeck, String classId) {
                // Worked example: with 3 rows and an adapter count of 2, checking the third row
                // raises the count to 3, which equals data.size().
                allChecknum = recycleView_noticeClassTreeAdapter.getAllChecknum();
                // Grade rows are toggled as a whole subtree, while class rows touch only their own
                // entry.
                if (classId.equals("")) {
                    String gradeId = data.get(position).getGradeId();
                    List<NoticeClassTreeBean> data = NoticeWho_ClassActivity.this.data.get(position).getChildTreeList();
                    if (ischeck) {
                        allChecknum++;
                        setmap(data);
                        MyApplication.getInstance().Grademap.put(gradeId, true);
                        if (NoticeWho_ClassActivity.this.data.size() == allChecknum) {
                            MyApplication.getInstance().Grademap.put(gradeId, true);
                        }
                        recycleView_noticeClassTreeAdapter.setAllCheckNum(allChecknum);
                    } else {
                        allChecknum--;
                        List<NoticeClassTreeBean> list = NoticeWho_ClassActivity.this.data.get(position).getChildTreeList();
                        // The grade flag is cleared before its subtree, so removeMap then clears
                        // every nested grade flag and class entry below it.
                        MyApplication.getInstance().Grademap.put(gradeId, false);
                        removeMap(list);
                        recycleView_noticeClassTreeAdapter.setAllCheckNum(allChecknum);
                    }
                } else {
                    String gradeid = NoticeWho_ClassActivity.this.data.get(position).getGradeId();
                    String className = NoticeWho_ClassActivity.this.data.get(position).getClassName();
                    String gradeName = NoticeWho_ClassActivity.this.data.get(position).getGradeName();
                    if (ischeck) {
                        allChecknum++;
                        MyApplication.getInstance().Classmap.put(classId, gradeid);
                        // The display name is the grade name joined directly to the class name,
                        // with no separator, keyed by class id.
                        MyApplication.getInstance().ClassNamemap.put(classId, gradeName + className);
                        // When every row on this level is checked, the grade of the clicked row is
                        // flagged as fully selected.
                        if (NoticeWho_ClassActivity.this.data.size() == allChecknum) {
                            MyApplication.getInstance().Grademap.put(gradeid, true);
                        }
                        recycleView_noticeClassTreeAdapter.setAllCheckNum(allChecknum);
                    } else {
                        allChecknum--;
                        MyApplication.getInstance().Classmap.remove(classId);
                        MyApplication.getInstance().ClassNamemap.remove(classId);
                        // Unchecking any single class clears its grade's all-selected flag.
                        MyApplication.getInstance().Grademap.put(gradeid, false);
                        recycleView_noticeClassTreeAdapter.setAllCheckNum(allChecknum);
                    }
                }
            }
        });

    }

    /**
     * Recursively marks a subtree as selected. Rows whose class id is null or empty count as
     * grades, get a true flag, and are descended into when they have children. Class rows map
     * class id to grade id and to the combined name, and a repeated class id overwrites the
     * earlier entry.
     */
    private void setmap(List<NoticeClassTreeBean> data) {
        for (NoticeClassTreeBean enty : data) {
            if (TextUtils.isEmpty(enty.getClassId())) {
                String id = enty.getGradeId();
                MyApplication.getInstance().Grademap.put(id, true);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    setmap(enty.getChildTreeList());
                }
            } else {
                String id = enty.getGradeId();
                MyApplication.getInstance().Classmap.put(enty.getClassId(), id);
                MyApplication.getInstance().ClassNamemap.put(enty.getClassId(), enty.getGradeName() + enty.getClassName());
            }
        }
    }

    /**
     * Mirror of setmap: grade flags become false and class entries are removed, recursing through
     * grade children in the same way.
     */
    private void removeMap(List<NoticeClassTreeBean> data) {
        for (NoticeClassTreeBean enty : data) {
            if (TextUtils.isEmpty(enty.getClassId())) {
                String id = enty.getGradeId();
                MyApplication.getInstance().Grademap.put(id, false);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    removeMap(enty.getChildTreeList());
                }
            } else {
                MyApplication.getInstance().Classmap.remove(enty.getClassId());
                MyApplication.getInstance().ClassNamemap.remove(enty.getClassId());
            }
        }
    }

    /**
     * Called from onCreate after binding, so the title extra is already loaded when it is shown
     * here.
     */
    @Override
    public void init() {
        setToolbar(toolbar);

        tvTitle.setText(title);
        tvMore.setText("确定");
        tvMore.setVisibility(View.VISIBLE);
    }

    /**
     * The back key reports this level's state in the same way as the back button. Example: 4 rows
     * and a count of 4 gives allClass true, and 3 of 4 gives false. After finishing, the event
     * still goes on to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int allChecknum = recycleView_noticeClassTreeAdapter.getAllChecknum();
                Intent intent = new Intent();
                if (allChecknum == data.size()) {
                    intent.putExtra("allClass", true);
                } else {
                    intent.putExtra("allClass", false);
                }
                // Result code 46 means the user left without confirming. onActivityResult reacts
                // only to -1, so a parent level ignores this result.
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
                int allChecknum = recycleView_noticeClassTreeAdapter.getAllChecknum();
                Log.e("allChecknum", allChecknum + "");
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
                // Confirming needs at least one selected class or at least one entry in PEOPLEmap;
                // otherwise a toast asks the user to choose recipients and the activity stays
                // open.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {
                    ToastUtil.show(this, getString(R.string.please_chose_sendpeople));
                } else {
                    // -1 is the result value that onActivityResult below treats as confirm, so
                    // each parent level closes in turn.
                    setResult(-1);
                    baseFinish();
                }
                break;
        }
    }

    /**
     * A confirm from a child level is passed upward, so one confirm closes the whole chain of
     * nested levels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            setResult(-1);
            baseFinish();
        }
    }
}
