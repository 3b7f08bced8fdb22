/*
 * Lets the user choose who receives a notice and stores that choice in shared maps and flags on
 * the MyApplication instance. The choice can be all teachers, all classes, both, or finer picks
 * made in two child screens. On create the three check boxes are restored from isAllTeacher and
 * isAllStudent, then the teacher tree is loaded and, after it, the class tree. Checking a box
 * walks the loaded tree into the maps through setmap or setclassmap, and unchecking clears the
 * matching maps unless mSyncing is set. Confirming returns RESULT_OK only when Classmap or
 * PEOPLEmap holds an entry.
 */
package rt.myschool.ui.fabu.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import rt.myschool.bean.fabu.NoticeClassTreeBean;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 描述:通知谁
 */
public class NoticeWhoActivity  extends BaseActivity {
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
    @BindView(R.id.checkBoxAll)
    CheckBox checkBoxAll;
    @BindView(R.id.checkBoxTeacher)
    CheckBox checkBoxTeacher;
    @BindView(R.id.tv_laoshi)
    TextView tvLaoshi;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.tvxuesheng)
    TextView tvxuesheng;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;

    /**
     * The teacher tree from the server stays empty until the first request succeeds, and it then
     * feeds setmap and the teacher picker.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    /**
     * The class tree loads only after the teacher tree. Checking the student box before that still
     * sets isAllStudent but fills no map.
     */
    private List<NoticeClassTreeBean> mClassData = new ArrayList<>();

    /** Set while onActivityResult syncs the boxes, so that unchecking them keeps the maps. */
    private boolean mSyncing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_who);
        ButterKnife.bind(this);
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.tongzhishui);
        tvMore.setText("确定");
        tvMore.setVisibility(View.VISIBLE);

        // The boxes are set before any listener is attached, so this restore runs no listener and
        // leaves the shared maps as they are.
        checkBoxTeacher.setChecked(MyApplication.getInstance().isAllTeacher);
        checkBoxStudent.setChecked(MyApplication.getInstance().isAllStudent);

        if (checkBoxTeacher.isChecked() && checkBoxStudent.isChecked()){
            checkBoxAll.setChecked(true);
            tvQuanxuan.setText("全不选");
        }else {
            checkBoxAll.setChecked(false);
            tvQuanxuan.setText("全选");
        }

        // Checking this box also checks the other two. Any that were unchecked fire their own
        // listeners and fill the same maps before the explicit calls below, and refilling only
        // overwrites equal keys.
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkBoxStudent.setChecked(true);
                    checkBoxTeacher.setChecked(true);

                    if (mClassData.size() != 0 && mClassData != null) {
                        setclassmap(mClassData);
                    }

                    if (mData.size() != 0 && mData != null) {
                        setmap(mData);
                    }

                    tvQuanxuan.setText("全不选");

                    MyApplication.getInstance().isAllTeacher = true;
                    MyApplication.getInstance().isAllStudent = true;
                }else if (!mSyncing) {
                    tvQuanxuan.setText("全选");
                    checkBoxStudent.setChecked(false);
                    checkBoxTeacher.setChecked(false);

                    MyApplication.getInstance().Grademap.clear();
                    MyApplication.getInstance().Classmap.clear();
                    MyApplication.getInstance().BMmap.clear();
                    MyApplication.getInstance().PEOPLEmap.clear();

                    MyApplication.getInstance().PEOPLNameEmap.clear();
                    MyApplication.getInstance().ClassNamemap.clear();

                    MyApplication.getInstance().isAllTeacher = false;
                    MyApplication.getInstance().isAllStudent = false;
                }
            }
        });

        checkBoxStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (mClassData.size() != 0 && mClassData != null) {
                        setclassmap(mClassData);
                    }
                    MyApplication.getInstance().isAllStudent = true;
                }else if (!mSyncing) {
                    MyApplication.getInstance().Grademap.clear();
                    MyApplication.getInstance().Classmap.clear();
                    MyApplication.getInstance().ClassNamemap.clear();
                    MyApplication.getInstance().isAllStudent = false;
                }
            }
        });

        checkBoxTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (mData.size() != 0 && mData != null) {
                        setmap(mData);
                    }
                    MyApplication.getInstance().isAllTeacher = true;
                }else if (!mSyncing) {
                    MyApplication.getInstance().BMmap.clear();
                    MyApplication.getInstance().PEOPLEmap.clear();
                    MyApplication.getInstance().PEOPLNameEmap.clear();
                    MyApplication.getInstance().isAllTeacher = false;
                }
            }
        });
    }

    /**
     * One loading dialog covers both requests. It is dismissed in the class-list callbacks or in
     * any error callback here, and after an error here the class list is never requested.
     */
    private void data() {
        showLoadingDialog();
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                mData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                // The class list is requested only from here, so the two loads run one after the
                // other and mClassData is never filled before mData.
                getNoticeClass();

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(NoticeWhoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(NoticeWhoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                dismissDialog();
                logout(NoticeWhoActivity.this);
            }
        });
    }

    private void getNoticeClass() {
        HttpsService.NoticeClassList(new HttpResultObserver<List<NoticeClassTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeClassTreeBean> noticeClassTreeBeen, String message) {
                dismissDialog();
                mClassData.clear();
                mClassData.addAll(noticeClassTreeBeen);

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(NoticeWhoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(NoticeWhoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                dismissDialog();
                logout(NoticeWhoActivity.this);
            }
        });
    }

    /**
     * Walks the teacher tree depth first. An entry with an empty userId is a department: BMmap
     * maps its id to its parentId and its children are walked. Any other entry is a person:
     * PEOPLEmap maps the userId to the id, PEOPLNameEmap keeps the bean, and the person's children
     * are not visited. For example, department "4" under "1" holding person "u7" with id "9" gives
     * BMmap 4→1 and PEOPLEmap u7→9.
     */
    private void setmap(List<NoticeTeacherTreeBean> list) {
        //存储用listbean
        for (NoticeTeacherTreeBean enty : list) {
            if (TextUtils.isEmpty(enty.getUserId())) {
                // Integer.parseInt throws NumberFormatException for an id or parentId that is not
                // a plain decimal number, which stops the walk partway with the maps partly
                // filled.
                int id = Integer.parseInt(enty.getId());
                int parentId = Integer.parseInt(enty.getParentId());
                MyApplication.getInstance().BMmap.put(id,parentId);
                if (enty.getChildTreeList()!=null && enty.getChildTreeList().size()>0){
                    setmap(enty.getChildTreeList());
                }

            } else {
                int id = Integer.parseInt(enty.getId());

                MyApplication.getInstance().PEOPLEmap.put(enty.getUserId(), id);
                MyApplication.getInstance().PEOPLNameEmap.put(enty.getUserId(), enty);
            }
        }
    }

    /**
     * Walks the class tree in the same way. An entry with an empty classId is a grade: Grademap
     * marks its gradeId true and its children are walked. Any other entry is a class: Classmap
     * maps it to its gradeId, and ClassNamemap maps it to the grade name followed directly by the
     * class name, with no separator.
     */
    private void setclassmap(List<NoticeClassTreeBean> list){
        for (NoticeClassTreeBean enty : list) {
            if (TextUtils.isEmpty(enty.getClassId())) {
                String id = enty.getGradeId();
                MyApplication.getInstance().Grademap.put(id, true);
                if (enty.getChildTreeList()!=null && enty.getChildTreeList().size()>0){
                    setclassmap(enty.getChildTreeList());
                }

            } else {
                String id = enty.getGradeId();

                MyApplication.getInstance().Classmap.put(enty.getClassId(), id);
                MyApplication.getInstance().ClassNamemap.put(enty.getClassId(), enty.getGradeName() + enty.getClassName());
            }
        }
    }

    @OnClick({R.id.back, R.id.more, R.id.tv_laoshi, R.id.tvxuesheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // Only Classmap and PEOPLEmap count as a choice, so picks that fill only BMmap or
                // Grademap still show the prompt.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {
                    ToastUtil.show(NoticeWhoActivity.this, getString(R.string.please_chose_sendpeople));
                } else {
                    setResult(RESULT_OK);
                    baseFinish();
                }
                break;

            case R.id.tv_laoshi:
                Intent intent = new Intent(NoticeWhoActivity.this, NoticeWho_FirActivity.class);
                Bundle bundle = new Bundle();
                // The lists are ArrayLists, so the cast holds and the whole tree is put into the
                // bundle.
                bundle.putSerializable("Data", (Serializable) mData);
                bundle.putSerializable("title", "通知老师");
                // The first top-level entry supplies the starting parentId and department id, and
                // both extras are left out when the tree has not loaded.
                if (mData.size() != 0) {
                    int parentId = Integer.parseInt(mData.get(0).getParentId());
                    int id = Integer.parseInt(mData.get(0).getId());
                    bundle.putInt("parentId", parentId);
                    bundle.putInt("dangqianbmid", id);
                }
                intent.putExtras(bundle);
                // Request codes 9 and 10 tell the teacher picker and the class picker apart.
                startActivityForResult(intent, 9);
                break;

            case R.id.tvxuesheng:
                Intent intent2 = new Intent(NoticeWhoActivity.this, NoticeWho_ClassActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Data", (Serializable) mClassData);
                bundle2.putSerializable("title", "通知班级");
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 45 and 46 are checked whatever the requestCode is. Calling setChecked here
        // fires that box's listener when its state changes, but unchecking clears nothing while
        // mSyncing is set.
        mSyncing = true;
        // Checking the teacher box here runs setmap just as a tap would, because mSyncing guards
        // only the uncheck branch.
        if (resultCode == 45 && data != null){
            boolean allTeacher = data.getBooleanExtra("allTeacher", false);
            checkBoxTeacher.setChecked(allTeacher);
            MyApplication.getInstance().isAllTeacher = allTeacher;
        }
        if (resultCode == 46 && data != null){
            boolean allClass = data.getBooleanExtra("allClass", false);
            checkBoxStudent.setChecked(allClass);
            MyApplication.getInstance().isAllStudent = allClass;
        }

        // If both boxes are now checked, setting the all box fires its listener, which refills
        // both maps and sets both flags. If the all box goes from checked to unchecked, the
        // mSyncing guard leaves the maps and the child boxes untouched.
        if (checkBoxTeacher.isChecked() && checkBoxStudent.isChecked()){
            checkBoxAll.setChecked(true);
            tvQuanxuan.setText("全不选");
        }else {
            checkBoxAll.setChecked(false);
            tvQuanxuan.setText("全选");
        }

        mSyncing = false;

        // A child screen that confirmed its picks returns RESULT_OK, so this screen passes the
        // same result to its own caller and closes in the same step.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            baseFinish();
        }

    }
}
