/*
 * Teacher attendance screen with two swipeable tabs, class and student, each a fragment built from
 * the same classId, checkDate and gradeclass intent extras. onCreate reads the extras, init sets
 * the toolbar and title, and initTab builds the pager adapter, links the tab layout, gives each
 * tab a custom icon-and-text view and switches the toolbar title as pages change.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.TabLayouFragmentPageAdapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoTabLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class TeacherAttendanceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.teacher_atten_viewpager)
    ViewPager teacherAttenViewpager;
    @BindView(R.id.teacher_atten_tab)
    AutoTabLayout teacherAttenTab;
    private String classId;
    private String checkDate;
    private String gradeclass;
    private String[] tabTitles;/* 班级 或是学生*/
    /**
     * Indexed in step with tabTitles and the fragment list: entry 0 is the class tab and entry 1
     * the student tab.
     */
    private int[] tabIcons = { R.drawable.selector_tab_teacher_1,R.drawable.selector_tab_teacher_2 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        checkDate = intent.getStringExtra("checkDate");
        gradeclass = intent.getStringExtra("gradeclass");
        init();
        initTab();
    }

    /**
     * Fragment order fixes tab positions: 0 is the class fragment and 1 the student fragment, and
     * the titles, icons and page titles below all assume that order.
     */
    private void initTab() {
        List<Fragment> list_fragment = new ArrayList<>();
        ClassAttendanceFragment classAttendanceFragment = ClassAttendanceFragment.newInstance(classId, checkDate, gradeclass);
        StudentAttendanceFragment studentAttendanceFragment = StudentAttendanceFragment.newInstance(classId, checkDate, gradeclass);
         /*fragment 用来管理数据,然后滑动就交换fragment*/
        list_fragment.add(classAttendanceFragment);
        list_fragment.add(studentAttendanceFragment);
        // getTabView reads tabTitles, so it has to be assigned before setupTabIcons runs.
        tabTitles= new String[] { getString(R.string.classname),getString(R.string.student) };
        TabLayouFragmentPageAdapter tabLayouFragmentPageAdapter = new TabLayouFragmentPageAdapter(getSupportFragmentManager(), this, list_fragment, tabTitles);
        teacherAttenViewpager.setAdapter(tabLayouFragmentPageAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views in
        // setupTabIcons can only be set after this call.
        teacherAttenTab.setupWithViewPager(teacherAttenViewpager);
        teacherAttenTab.setTabMode(TabLayout.MODE_FIXED);
        setupTabIcons();
        teacherAttenViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves the title unchanged.
                if(position==0){
                    tvTitle.setText(R.string.kaoqin);
                }else if(position==1){
                    tvTitle.setText(R.string.look_student_attendance);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public View getTabView(int position) {
        // Inflated without a parent; position picks the title and icon from the matching arrays,
        // so only 0 and 1 are valid here.
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item_teacher_attendance, null);
        TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
        txt_title.setText(tabTitles[position]);
        ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
        img_title.setImageResource(tabIcons[position]);
        return v;
    }

    private void setupTabIcons() {
        // Exactly two tabs are decorated, matching the two fragments added in initTab.
        teacherAttenTab.getTabAt(0).setCustomView(getTabView(0));
        teacherAttenTab.getTabAt(1).setCustomView(getTabView(1));
    }
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.kaoqin);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            default:
                break;
        }
    }
}
