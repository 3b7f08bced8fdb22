/*
 * Shows the teacher's classes in a list where the user picks classes, with a search box and a
 * select-all toggle. onCreate binds the views and runs init to set up the toolbar and labels, then
 * data fetches the class list. Only a non-empty result fills mData, builds the adapter, refreshes
 * the labels and attaches the search watcher. Selection state lives on MyApplication:
 * homeworkMapClassId maps class ids to selected flags and isAllClass records the select-all state,
 * so it outlasts this activity. changBtn derives the confirm-button count and the select-all label
 * and checkbox from that map.
 */
package rt.myschool.ui.fabu.homework;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.Recycle_SelectAdapter;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SelectClass2Activity extends BaseActivity {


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
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.allcheckBox)
    CheckBox allcheckBox;
    @BindView(R.id.tv_selectall)
    TextView tvSelectall;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * Holds every fetched class; the same list object is cleared and refilled rather than
     * replaced, because the adapter and mShowData start out pointing at it.
     */
    private List<TeacherClassBean> mData = new ArrayList<>();
    /**
     * Starts as the very same list as mData and is replaced by each filter result; item clicks
     * index into it.
     */
    private List<TeacherClassBean> mShowData = mData;
    private String subjectId;
    CharacterParser characterParser;
    private Recycle_SelectAdapter recycle_selectAdapter;


    @Override
    protected void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        setContentView(R.layout.rt_activity_select_class2);
        ButterKnife.bind(this);
        subjectId = getIntent().getStringExtra("subjectId");
        // init runs before data so characterParser is set before any search text can reach
        // filterData.
        init();
        data();
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * An empty query shows mData again. Otherwise an entry matches when its grade name plus class
     * name contains the query, or when the string characterParser.getSelling returns for that name
     * starts with it; both checks are case-sensitive. For example, the query "2" keeps a class
     * whose combined name contains "2". The result becomes mShowData and goes to the adapter, and
     * noResult shows only when nothing matched.
     */
    private void filterData(String filterStr) {
        List<TeacherClassBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mData;
            noResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (TeacherClassBean sortModel : mData) {
                String name = sortModel.getGradeName() + sortModel.getClassName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        mShowData = filterDateList;
        recycle_selectAdapter.updaterall(filterDateList);
        if (filterDateList.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    private void data() {
        HttpsService.getTeacherClassList(new HttpResultObserver<List<TeacherClassBean>>() {
            @Override
            public void onSuccess(List<TeacherClassBean> teacherClassBeen, String message) {
                // A null or empty response leaves no adapter and no search watcher, so AllSelect
                // then takes its empty branch and only resets the labels.
                if (teacherClassBeen != null && teacherClassBeen.size() != 0) {
                    mData.clear();
                    mData.addAll(teacherClassBeen);
                    initList();
                    changBtn();
                    // The watcher is attached only here, after the adapter exists, because
                    // filterData calls recycle_selectAdapter.
                    initSearch();
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                ToastUtil.show(SelectClass2Activity.this, throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String s, int i) {
                ToastUtil.show(SelectClass2Activity.this, s);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String s, int i) {
                logout(SelectClass2Activity.this);
            }
        });
    }

    private void initList() {
        // The adapter starts on mData itself; filterData later hands it other lists through
        // updaterall.
        recycle_selectAdapter = new Recycle_SelectAdapter(this, R.layout.rt_litem_selectclass, mData);
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, recycle_selectAdapter);

        recycle_selectAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Indexes the list currently shown, which may be filtered.
                TeacherClassBean teacherClassBean = mShowData.get(position);
                String classId = mShowData.get(position).getClassId();
                recycle_selectAdapter.setSelectItem(position, classId, teacherClassBean);
                // Each tap recomputes the confirm count and the select-all state from the shared
                // map.
                changBtn();
            }
        });
    }


    /**
     * Branches on the shared isAllClass flag. Each branch writes an entry for every class id into
     * homeworkMapClassId, passes each item to setSelectItem and refreshes the adapter, then flips
     * isAllClass and sets the label, checkbox and confirm text. With three classes and isAllClass
     * false, it writes false for each id and labels the button "确定（3）". Indexes come from mData,
     * not mShowData, so it covers all classes even while a filter is shown.
     */
    private void AllSelect() {
        if (mData.size() != 0) {
            if (MyApplication.getInstance().isAllClass) {//全选状态
                for (int i = 0; i < mData.size(); i++) {
                    MyApplication.getInstance().homeworkMapClassId.put(mData.get(i).getClassId(), true);
                    String classId = mData.get(i).getClassId();
                    TeacherClassBean teacherClassBean = mData.get(i);
                    recycle_selectAdapter.setSelectItem(i, classId, teacherClassBean);
                }
                recycle_selectAdapter.notifyDataSetChanged();
                MyApplication.getInstance().isAllClass = false;
                tvSelectall.setText("全选");
                allcheckBox.setChecked(false);
                tvMore.setText("确定");
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    MyApplication.getInstance().homeworkMapClassId.put(mData.get(i).getClassId(), false);
                    String classId = mData.get(i).getClassId();
                    TeacherClassBean teacherClassBean = mData.get(i);
                    recycle_selectAdapter.setSelectItem(i, classId, teacherClassBean);
                }
                recycle_selectAdapter.notifyDataSetChanged();
                MyApplication.getInstance().isAllClass = true;
                tvSelectall.setText("全不选");
                allcheckBox.setChecked(true);
                tvMore.setText("确定（" + mData.size() + "）");
            }
        } else {
            tvSelectall.setText("全选");
            allcheckBox.setChecked(false);
            tvMore.setText("确定");
        }
    }

    /**
     * Collects only the true values from the map; only its size is used.
     */
    ArrayList<Boolean> numsize = new ArrayList<>();

    /**
     * Counts the true entries in the whole global map, not just the ids in mData, and compares
     * that count with mData.size() to set the select-all state. For example, 2 true entries with 3
     * loaded classes give "确定（2）", isAllClass false and an unchecked box, while 3 of 3 set
     * isAllClass true.
     */
    private void changBtn() {
        numsize.clear();
        for (Boolean values : MyApplication.getInstance().homeworkMapClassId.values()) {
            if (values) {
                numsize.add(values);
            }
        }
        // With nothing selected, isAllClass and the checkbox are reset to the unselected state.
        if (numsize.size() != 0) {
            tvMore.setText("确定（" + numsize.size() + "）");
            if (numsize.size() == mData.size()) {
                MyApplication.getInstance().isAllClass = true;
                tvSelectall.setText("全不选");
                allcheckBox.setChecked(true);
            } else {
                MyApplication.getInstance().isAllClass = false;
                tvSelectall.setText("全选");
                allcheckBox.setChecked(false);
            }
        } else {
            tvMore.setText("确定");
            MyApplication.getInstance().isAllClass = false;
            tvSelectall.setText("全选");
            allcheckBox.setChecked(false);
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.select_class);
        setVisibility_GONE(ivMore);
        setVisibility_VISIBLE(tvMore);
        tvMore.setText("确定");
        noResult.setVisibility(View.GONE);
        characterParser = CharacterParser.getInstance();
        if (MyApplication.getInstance().isAllClass) {
            tvSelectall.setText("全不选");
        } else {
            tvSelectall.setText("全选");
        }
        allcheckBox.setChecked(MyApplication.getInstance().isAllClass);
    }

    @OnClick({R.id.back, R.id.more, R.id.ll_select})
    public void onViewClicked(View view) {
        // Both back and more call baseFinish, so the confirm button does nothing extra here;
        // ll_select toggles every class.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseFinish();
                break;
            case R.id.ll_select:
                AllSelect();
                break;
        }
    }

}
