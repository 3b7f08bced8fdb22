/*
 * Shows one student's attendance check-ins for a chosen day and marks the days of a month that
 * have records on a CalendarView. onCreate reads the student's id, name and avatar from
 * preferences, then starts either on the day given by intent extras (when a clockTime extra is
 * present) or on today, and fires two requests: data() for the day list and attendanceCalendar()
 * for the month marks. Later date changes and selections on the calendar both go through
 * onDateChange, which rewrites the header, stores my, ymf_str, mYear and mMonth, and repeats both
 * requests. The back button and the back key share one rule: finish when img_down is visible,
 * otherwise close the year picker at the position derived from mYear and mMonth.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_AttendanceDetailAdapter;
import rt.myschool.bean.wode.AttendanceBean;
import rt.myschool.bean.wode.AttendanceMonthBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

//考勤签到
public class AttendanceActivity extends BaseActivity implements
        CalendarView.OnDateSelectedListener, CalendarView.OnDateChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.att_calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.ll_to_year)
    LinearLayout ll_to_year;
    @BindView(R.id.lldaymonth)
    LinearLayout lldaymonth;
    @BindView(R.id.tv_jilu)
    TextView tvJilu;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rcv_att)
    RecyclerView rcv_att;
    @BindView(R.id.img_down)
    ImageView img_down;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    /**
     * Month of the shown date, as set by initDate or onDateChange; combined with mYear to compute
     * the position passed to closeSelectLayout.
     */
    private int mMonth;
    /**
     * Month-day label such as 4月3日, set only by onDateChange; while it is empty, data() shows the
     * today wording instead.
     */
    private String my;
    private String ymf_str;//选择的那天  加考勤记录  4月3号考勤打卡记录
    /**
     * Read from preferences with default "", then sent with both attendance requests.
     */
    private String student_id;//学生后台id
    private String student_name;//学生名字
    /**
     * Defaults to "", which init() tests to choose the built-in icon over loading the URL.
     */
    private String student_img;//学生头像
    private int mYear;
    private RecycleView_AttendanceDetailAdapter recycleView_attendanceDetailAdapter;
    /**
     * Passed to the adapter's constructor in initList; data() clears and refills this same list
     * object rather than replacing it.
     */
    private List<AttendanceBean> attenList = new ArrayList<AttendanceBean>();
    /**
     * Collects the marked days from every month response and is handed whole to setSchemeDate.
     */
    List<Calendar> schemes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_attendance);
        ButterKnife.bind(this);
        // The "" defaults keep these fields non-null, which init() relies on when it calls
        // student_img.equals.
        student_id = PreferenceUtil.getPreference_String("studentId", "");  //学生id
        student_name = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");  //名字
        student_img = PreferenceUtil.getPreference_String("STUDENTIMG", "");  //头像
        Intent intent = getIntent();
        // These extras default to 0 but are read only on the branch where clockTime is non-empty.
        int intent_year = intent.getIntExtra("year", 0);
        int intent_month = intent.getIntExtra("month", 0);
        int intent_day = intent.getIntExtra("day", 0);
        String clockTime = intent.getStringExtra("clockTime");
        // A non-empty clockTime opens the page on that day, and the same value is sent as the time
        // for both the day and the month requests.
        if (!TextUtils.isEmpty(clockTime)) {
            mCalendarView.setSelectData(intent_year, intent_month, intent_day);
            init();
            initDate("" + intent_year, "" + intent_month, "" + intent_day);
            // initList runs before data() so the adapter exists when the request's success
            // callback uses it.
            initList();
            data(clockTime);
            attendanceCalendar(clockTime);
        } else {
            // No date in the intent: start on today, with the day request using TimeData.getTime()
            // and the month request sending an empty time.
            String time = TimeData.getTime();   //获取时间
            init();
            initDate();
            initList();
            data(time);
            attendanceCalendar("");
        }
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        // Year and month come from the calendar's current date, and the lunar line is replaced by
        // the fixed today label.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mTextMonthDay.setText((mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月"));
        mTextLunar.setText("今日");
        mTextCurrentDay.setVisibility(View.GONE);
    }

    /**
     * 初始化日期
     */
    private void initDate(String year, String month, String day) {
        // Unlike the no-argument version, leaves mTextLunar's text untouched; the strings are ints
        // converted in onCreate, so the parses below succeed.
        mTextYear.setText(year);
        // mYear and mMonth follow the year and month arguments. The year picker and
        // the back position read them.
        mYear = Integer.valueOf(year);
        mMonth = Integer.valueOf(month);
        mTextMonthDay.setText((year + "年" + month + "月"));
        mTextCurrentDay.setVisibility(View.GONE);
    }

    /**
     * 月考勤日期  年月
     */
    private void attendanceCalendar(String time) {
        // On success, each record's clockTime is split by TimeData into day, month and year
        // strings, parsed to ints and turned into a marked Calendar with a "√" label and a fixed
        // color.
        HttpsService.getAttendanceMonth(student_id, time, new HttpResultObserver<List<AttendanceMonthBean>>() {
            @Override
            public void onSuccess(List<AttendanceMonthBean> attendanceMonthBeen, String retMassage) {
                dismissDialog();
                for (int i = 0; i < attendanceMonthBeen.size(); i++) {
                    String clockTime = attendanceMonthBeen.get(i).getClockTime();
                    String day = TimeData.timetday(clockTime);
                    String mon = TimeData.timeMonth(clockTime);
                    String yea = TimeData.timetYear(clockTime);
                    // Integer.valueOf throws NumberFormatException if TimeData returns text that
                    // is not a plain number.
                    int day_int = Integer.valueOf(day);
                    int mon_int = Integer.valueOf(mon);
                    int yea_int = Integer.valueOf(yea);
                    schemes.add(getSchemeCalendar(yea_int, mon_int, day_int, 0xFF3498FF, "√"));
                }
                // The whole accumulated list is applied at once after the loop, not one day at a
                // time.
                mCalendarView.setSchemeDate(schemes);
            }

            @Override
            public void _onError(Throwable e) {
                // Both error paths close the dialog and toast a message, the first from the
                // exception and the second from the supplied errorMsg.
                dismissDialog();
                ToastUtil.show(AttendanceActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMsg, int errorCode) {
                dismissDialog();
                ToastUtil.show(AttendanceActivity.this, errorMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMsg, int errorCode) {
                // A logout signal goes to the base class logout without a toast.
                logout(AttendanceActivity.this);
            }
        });
    }

    /**
     * 日考勤
     */
    private void data(String time) {
        // Each outcome except _onLoginOut dismisses this dialog.
        showLoadingDialog();
        HttpsService.getAttendanceDetail(student_id, time, new HttpResultObserver<List<AttendanceBean>>() {
            @Override
            public void onSuccess(List<AttendanceBean> attendanceBeen, String retMassage) {
                dismissDialog();
                // Refilling in place keeps the list object that was given to the adapter's
                // constructor.
                attenList.clear();
                attenList.addAll(attendanceBeen);
                // Example: after the user picks April 3 and the response holds two records, tvNum
                // reads 4月3日打卡2次; before any date change it reads 今日打卡2次.
                if (TextUtils.isEmpty(my)) {
                    tvNum.setText("今日打卡" + attenList.size() + "次");
                } else {
                    tvNum.setText(my + "打卡" + attenList.size() + "次");
                }
                // ymf_str is set only by onDateChange, for example "2018-4-3 考勤打卡记录".
                if (TextUtils.isEmpty(ymf_str)) {
                    tvJilu.setText("今日考勤打卡记录");
                } else {
                    tvJilu.setText(ymf_str);
                }
                recycleView_attendanceDetailAdapter.notifyDataSetChanged();//notify   为了跟新
                recycleView_attendanceDetailAdapter.updaterall(attenList);//update

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AttendanceActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMsg, int errorCode) {
                dismissDialog();
                ToastUtil.show(AttendanceActivity.this, errorMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMsg, int errorCode) {
                logout(AttendanceActivity.this);
            }
        });
    }

    /**
     * Must run before any data() success callback, because that callback calls methods on the
     * adapter.
     */
    private void initList() {
        //设置布局管理器
        recycleView_attendanceDetailAdapter = new RecycleView_AttendanceDetailAdapter(AttendanceActivity.this, R.layout.rt_item_attendance_detail, attenList);
        RecycleViewUtil.setRecyclView(AttendanceActivity.this, rcv_att, "linearlayout",
                "v", "simple", true, recycleView_attendanceDetailAdapter);
    }

    /**
     * Builds a calendar entry carrying a mark; year, month and day are used exactly as given, with
     * the month in the 1 to 12 form that TimeData.timeMonth supplies.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color,
                                       String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.stu_kaoqin);
        mCalendarView.setOnDateChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        // An empty stored avatar URL shows the built-in family icon; otherwise Glide loads the URL
        // into the round image.
        if (student_img.equals("")) {
            civHead.setImageResource(R.mipmap.rt_family_icon);
        } else {
            ImageLoaderUtils.getGlideImage(AttendanceActivity.this, student_img, civHead);
        }
        //名字
        tvStuName.setText(student_name);
    }

    @OnClick({R.id.back, R.id.ll_to_year, R.id.fl_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // img_down is hidden only while the year picker is open (the ll_to_year case) and
                // shown again by onDateChange, so a visible img_down means the month view is
                // showing.
                if (img_down.getVisibility() == View.VISIBLE) {
                    baseFinish();
                } else {
                    // The month comes from mMonth. Example: mYear 2018 and
                    // mMonth 4 gives (2018 - 2004) * 12 + 4 - 1 = 171.
                    int month = mMonth;
                    int position = (mYear - 2004) * 12 + month - 1;
                    mCalendarView.closeSelectLayout(position);
                }
                break;
            case R.id.ll_to_year:
                // Opens the year picker on mYear and hides the header parts, including img_down,
                // which the back handling uses as its open flag.
                mCalendarView.showSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                img_down.setVisibility(View.GONE);
                flCurrent.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.fl_current:
                // Moves the calendar back to today.
                mCalendarView.scrollToCurrent();
                break;
        }
    }

    @Override
    public void onDateChange(Calendar calendar) {
        // Restores the header parts hidden by the ll_to_year case, so back finishes the activity
        // again.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        img_down.setVisibility(View.VISIBLE);
        flCurrent.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // mYear and mMonth track the last shown month for the picker-close position.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        String hms = TimeData.dataforHMS();
        //my  mm+dd  天
        my = calendar.getMonth() + "月" + calendar.getDay() + "日";
        String ymd = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        ymf_str = ymd + " 考勤打卡记录";//4-2 考勤打卡记录
        // The day request sends TimeData's conversion of the Chinese-formatted date plus the
        // current time of day from dataforHMS.
        String time = TimeData.dataforChuo(mYear + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日" + hms);
        // The month request uses only the year and month, so every day in a month yields the same
        // month query.
        String YearMonth = TimeData.dataforChuoMonth(mYear + "年" + calendar.getMonth() + "月");
        data(time);
        attendanceCalendar(YearMonth);
    }

    @Override
    public void onYearChange(int year) {
        // Only the header text changes; no request is made and mYear is not updated.
        mTextMonthDay.setText(String.valueOf(year));
    }


    @Override
    public void onDateSelected(Calendar calendar) {
        // Selecting a date is handled exactly like a date change, with the same header update and
        // both reloads.
        onDateChange(calendar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as consumed, so the back key returns true and the system does not also handle it.
        boolean isConsume = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the back button: finish from the month view, otherwise close the year
                // picker.
                if (img_down.getVisibility() == View.VISIBLE) {
                    baseFinish();
                } else {
                    // Same position rule as the back button: mYear 2018 and mMonth 4 gives 171.
                    int month = mMonth;
                    int position = (mYear - 2004) * 12 + month - 1;
                    mCalendarView.closeSelectLayout(position);
                }
                break;
            default:
                // Keys other than back get the base class's handling and result.
                isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

}
