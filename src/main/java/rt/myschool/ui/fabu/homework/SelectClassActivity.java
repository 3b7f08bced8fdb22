/*
 * Lets a teacher pick one or more classes and returns their ids and names to the screen that
 * started it. onCreate starts an asynchronous request for the teacher's classes. When the request
 * succeeds, each name is prefixed with its grade, copied with an index letter, sorted, and handed
 * to a sticky-header list with a letter side bar. The search box re-filters that list as the user
 * types. The "select all" row toggles every item, and the top-right confirm button joins the
 * selected ids into comma-separated extras and finishes with result code 44.
 */
package rt.myschool.ui.fabu.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_SelectClassAdapter;
import rt.myschool.bean.fabu.PinyinComparatorForSlectClass;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 *===================
 *@类的功能描述：教发布佧业/通知  --》选择班级界面
 *===================
 */

public class SelectClassActivity extends BaseActivity {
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
    CheckBox checkBox;
    @BindView(R.id.tv_selectall)
    TextView tvSelectall;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    /**
     * Stays null until the class request succeeds, so each handler that can run earlier checks for
     * null first.
     */
    private RecycleView_SelectClassAdapter mAdapter;
    @BindView(R.id.noResult)
    TextView noResult;
    private String uid;  //教师id
    private String subjectId;//学科id
    /**
     * True means the next tap on ll_select selects every class; AllSelect flips it after each tap.
     */
    private boolean isAllselect = true;//默认全选

    CharacterParser characterParser;//中文转拼音

    /**
     * Index i here is used for the same item as key i in the adapter's selection map, both in
     * AllSelect and in the confirm handler.
     */
    private List<TeacherClassBean> mData;//数据源


    PinyinComparatorForSlectClass pinyinComparator;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    LinearLayoutManager mLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_select_class);
        ButterKnife.bind(this);

        uid = PreferenceUtil.getPreference_String("UID", Constant.TEACHER);

        Log.e("uid", uid);
        subjectId = getIntent().getStringExtra("subjectId");

        // data() returns before the response arrives, and init() and initSearch() then run
        // straight away. The adapter, side bar and search filter therefore start working only
        // after onSuccess has run.
        data();
        init();
        initSearch();
    }

    private void data() {
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparatorForSlectClass();
        //  获取教师可以操作的班级列表
        HttpsService.getTeacherClassList(new HttpResultObserver<List<TeacherClassBean>>() {

            @Override
            public void onSuccess(List<TeacherClassBean> teacherClassBeen, String message) {

                // An empty or null response leaves mData and mAdapter null. Confirm then shows the
                // "select at least one class" toast, and the search does nothing.
                if (teacherClassBeen == null||teacherClassBeen.size() == 0) {
                    return;
                }

                // 把年级号和班级名称拼到一起
                for (int i = 0; i < teacherClassBeen.size(); i++) {
                    // The grade name is put in front of the class name with no separator, for
                    // example "Grade 3" and "Class 2" become "Grade 3Class 2". Search and sorting
                    // both use this joined name.
                    String gradeName = teacherClassBeen.get(i).getGradeName();//年级
                    String className = teacherClassBeen.get(i).getClassName();//班级
                    teacherClassBeen.get(i).setClassName(gradeName + className);
                }
                // filledData builds new beans rather than changing the response items. Only
                // className, classId, gradeId and the index letter are carried over.
                mData=filledData(teacherClassBeen);

                // 根据a-z进行排序源数据
                Collections.sort(mData, pinyinComparator);

                // The adapter and side bar are created only here, after the data has been sorted,
                // so the side bar's section lookups match the list order.
                initRecyclerView();
                // 设置右侧SideBar触摸监听
                initSideBar();
            }

            @Override
            public void _onError(Throwable e) {
                // Network errors are only shown as a toast. The screen stays open with an empty
                // list.
                ToastUtil.show(SelectClassActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(SelectClassActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // The server response has marked the session as logged out, so the user is sent
                // through the base class logout instead.
                logout(SelectClassActivity.this);
            }
        });

    }



    @Override
    public void init() {

        setToolbar(toolbar);
        tvTitle.setText(R.string.select_class);
        //右侧 确定 按钮
        setVisibility_GONE(ivMore);
        setVisibility_VISIBLE(tvMore);
        tvMore.setText("确定");
        noResult.setVisibility(View.GONE);

    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered again on every text change, including when the text is
                // deleted.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按班级名称或拼音首字母过滤列表
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Before the data arrives there is nothing to filter, so typing is ignored.
        if (mData == null || mAdapter == null) {
            return;
        }
        List<TeacherClassBean> filterDateList = new ArrayList<TeacherClassBean>();

        // With an empty query the full mData list is used directly rather than a copy, so the sort
        // below reorders mData itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mData;
            noResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (TeacherClassBean sortModel : mData) {
                String name = sortModel.getClassName();
                // A class matches if the query appears anywhere in its name, or if its getSelling
                // spelling starts with the query. Both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        mAdapter.updateListView(filterDateList);
        if (filterDateList.size()==0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // The adapter is created with mData, which the selection code also indexes by position.
        mAdapter = new RecycleView_SelectClassAdapter(this, mData);
        mAdapter.setOnRecyclerViewListener(new RecycleView_SelectClassAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter changes the item's selected state, then changBtn updates the count
                // on the confirm text.
                mAdapter.setSelectItem(position);
                changBtn();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

            @Override
            public void onIsAddClick(int position) {
                
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // 用到这个StickyHeaders去作为ItemDecoration
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        // The sticky-header decoration takes its headers from the same adapter that is set on the
        // list.
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 将字符串的首字母转大写并动态设置其首字母
     * 为数据源赋值
     *
     * @param date
     * @return
     */
    private List<TeacherClassBean> filledData(List<TeacherClassBean> date) {
        List<TeacherClassBean> mSortList = new ArrayList<TeacherClassBean>();

        for (int i = 0; i < date.size(); i++) {
            TeacherClassBean sortModel = new TeacherClassBean();
            sortModel.setClassName(date.get(i).getClassName());
            sortModel.setClassId(date.get(i).getClassId());
            sortModel.setGradeId(date.get(i).getGradeId());
            //汉字转换成拼音
            String sortString = characterParser.getSelling(date.get(i).getClassName()).substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setPinyin(sortString.toUpperCase());
            } else {
                sortModel.setPinyin("#");
            }

            mSortList.add(sortModel);

        }
        return mSortList;
    }

    private void initSideBar() {
        sideBar.setTextView(dialog);
        // dialog is the text view the side bar uses to show the touched letter.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no class starts with that letter, so the list stays where it is.
                // Otherwise the first matching item is scrolled to the top with zero offset.
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });


    }


    @OnClick({R.id.back, R.id.more, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.baseFinish();
                break;
            case R.id.ll_select:
                AllSelect();
                break;
            case R.id.more:
                // With no adapter an empty list is used, which leads to the toast in the else
                // branch. A non-empty list is what AllSelect fills and changBtn counts.
                List<TeacherClassBean> list = mAdapter == null ? new ArrayList<TeacherClassBean>() : mAdapter.getList();
                if (list.size()>0) {
                    Map<Integer, Boolean> map = mAdapter.getMap();
                            StringBuffer classidBuffer = new StringBuffer();
                    StringBuffer gradeidBuffer = new StringBuffer();
                    StringBuffer classnameBuffer = new StringBuffer();
                    // The map's keys 0 to size-1 are treated as positions in mData, and only
                    // entries marked true are added.
                    for (int i = 0; i < map.size(); i++) {
                        if (map.get(i)) {
                            String classId = mData.get(i).getClassId();// 班级id
                            classidBuffer.append(classId + ",");
                            String gradeId = mData.get(i).getGradeId();// 年级id
                            gradeidBuffer.append(gradeId + ",");
                            String className = mData.get(i).getClassName();// 拼接所有的班级名称
                            classnameBuffer.append(className + "、");
                        }
                    }
                    // Items may exist while none is selected, so this case shows the same toast
                    // and leaves the screen open.
                    if (classidBuffer.length() == 0) {
                        ToastUtil.show(this, "请至少选择一个班级");
                        break;
                    }
                    String classid = classidBuffer.toString(); // 获取所有的班级id
                    // Each value was appended with a trailing separator, and this removes the last
                    // one. For example, "12,15," becomes "12,15", and the names use "、" the same
                    // way.
                    classid = classid.substring(0, classid.length() - 1);

                    String gradeid = gradeidBuffer.toString();
                    gradeid = gradeid.substring(0, gradeid.length() - 1);  // 获取所有班级的年级id

                    String className = classnameBuffer.toString(); //获取所有班级的名称
                    className = className.substring(0, className.length() - 1);
                    //选择班级之后，将班级Id、年级Id、班级名称传递至上一个Activity
                    Intent intent=new Intent();
                    intent.putExtra("classid", classid);
                    intent.putExtra("gradeid", gradeid);
                    intent.putExtra("className", className);
                    // The caller must check for result code 44 and read the classid, gradeid and
                    // className extras.
                    setResult(44, intent);
                    finish();
                }else{
                    ToastUtil.show(this, "请至少选择一个班级");
                }
              break;

            default:
                break;
        }
    }

    private void AllSelect() {
        if (mAdapter == null) {
            return;
        }
        // Every map entry is set to true, and each mData item at the same index is added to the
        // adapter's list once. The contains check stops items chosen earlier from being added
        // twice.
        if (isAllselect){//点击执行全选
            Map<Integer, Boolean> map = mAdapter.getMap();//每项的选择状态
            List<TeacherClassBean> list = mAdapter.getList();//数据集合
            for (int i = 0; i < map.size(); i++) {
                // 全选
                map.put(i, true);
                // 把数据添加到集合
                if (!list.contains(mData.get(i))) list.add(mData.get(i));
                mAdapter.notifyDataSetChanged();
            }
            isAllselect=false;
            tvSelectall.setText("全不选");
            checkBox.setChecked(true);

            // The count shown comes from the map size, which the loop has just set to all true.
            tvMore.setText("确定" + "(" + map.size() + ")");
        }else{
            Map<Integer, Boolean> m = mAdapter.getMap();//每项的选择状态
            List<TeacherClassBean> list = mAdapter.getList();//数据集合

            // Every entry is set to false and each mData item is removed from the list, so it ends
            // up empty. The confirm text goes back to plain "确定".
            for (int i = 0; i < m.size(); i++) {
                m.put(i, false);
                list.remove(mData.get(i));
                mAdapter.notifyDataSetChanged();
            }
            isAllselect=true;
            tvSelectall.setText("全选");
            checkBox.setChecked(false);
            tvMore.setText("确定" );
        }

    }

    // 确定的文字显示
    private void changBtn() {
        // Called only from item clicks, which can happen only after mAdapter exists. The count
        // shown is the size of the adapter's list.
        List<TeacherClassBean> list = mAdapter.getList();
        if (list.size() != 0) {
            tvMore.setText("确定"+ "（" + list.size()+")");
        } else {
            tvMore.setText("确定");
        }
    }
}
