/*
 * Shows one student's attendance: a calendar opened at the date from the intent, a list of that
 * day's check-in records, and colored marks on the days of the month being viewed. onCreate reads
 * the studentId and dateTime extras, preselects that date, fills the header, builds the list and
 * starts the day and month requests. Afterwards the calendar drives reloads: selecting a day
 * refetches the day list, and a date change refetches the month marks. The back button and back
 * key either close the year picker or finish the screen, judged by img_down's visibility.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import rt.myschool.adapter.RecycleView_StudentClockAdapter;
import rt.myschool.bean.wode.StudentDayClockBean;
import rt.myschool.bean.wode.StudentMonthClockBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class StuentAttendaceActivity extends BaseActivity implements CalendarView.OnDateSelectedListener
,CalendarView.OnDateChangeListener{
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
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
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.rcv_att)
    RecyclerView rcv_att;
    @BindView(R.id.img_down)
    ImageView img_down;
     /**
      * Student whose records both the day and the month request fetch; read once from the intent.
      */
     private String     extra_studentid;
     /**
      * Starts as the intent's dateTime and is replaced by onDateSelected with the selected day as
      * formatted by TimeData.dataforChuoDAY.
      */
     private String extra_dateTime;
     /**
      * Shared with the adapter; each day response clears and refills this same list, then asks the
      * adapter to refresh.
      */
     private List<StudentDayClockBean.StudentAttendanceLogListBean> mDayList = new ArrayList<>();
     private RecycleView_StudentClockAdapter mAdapter;
     /**
      * Year and month currently shown, set by initDate and onDateChange; the back handlers turn
      * them into a month page index and the year picker opens at mYear.
      */
     private int mYear;
    private int mMonth;
     /**
      * Each month response appends its marks here and hands the whole list to the calendar, so
      * marks from months loaded earlier are passed again.
      */
     List<Calendar> schemes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuent_attendace);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        extra_studentid = intent.getStringExtra("studentId");
        extra_dateTime = intent.getStringExtra("dateTime");
        ApLogUtil.e("extra_dateTime",extra_dateTime+"s");
        String year = TimeData.timetYear(extra_dateTime);
        String month = TimeData.timeMonth(extra_dateTime);
        String day = TimeData.timeDay(extra_dateTime);
        // If any TimeData result is not a plain integer, Integer.valueOf throws
        // NumberFormatException and onCreate stops here.
        int year_int = Integer.valueOf(year);
        int month_int = Integer.valueOf(month);
        int day_int = Integer.valueOf(day);
        mCalendarView.setSelectData(year_int,month_int,day_int);
        init();
        initDate();
        initList();
        // Only the month request opens the loading dialog, but both responses call dismissDialog,
        // so the dialog can close when the day response returns while the month request is still
        // pending.
        TeacherDayData(extra_dateTime);
        TeacherMonthData(extra_dateTime);

    }

    @Override
    public void init() {
        setToolbar(toolbar );
        tvTitle.setText(R.string.kaoqin);
         mCalendarView.setOnDateChangeListener(this);
         mCalendarView.setOnDateSelectedListener(this);
    }

    private void initList() {
        mAdapter = new RecycleView_StudentClockAdapter(this, R.layout.item_attendance_class, mDayList);
        // The adapter is given mDayList itself, so changes made to that list in place are what the
        // RecyclerView displays.
        RecycleViewUtil.setRecyclView(this, rcv_att, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
    }

    /**
     * Repeats the year and month parsing done in onCreate and seeds mYear and mMonth, so back
     * navigation works before the user moves the calendar.
     */
    private void initDate() {
        // The header starts at the year and month of the date from the extra.
        int year_int = Integer.valueOf(TimeData.timetYear(extra_dateTime));
        int month_int = Integer.valueOf(TimeData.timeMonth(extra_dateTime));
        mTextYear.setText(String.valueOf(year_int));
        mYear = year_int;
        mMonth = month_int;
        // No zero padding: an extra parsed as year 2018 and month 3 shows "2018-3".
        mTextMonthDay.setText(year_int + "-" + month_int );
        // The lunar label starts as a fixed string and the current-day view is hidden;
        // onDateChange later fills the lunar text from the calendar.
        mTextLunar.setText(R.string.today_one);
        mTextCurrentDay.setVisibility(View.GONE);
    }

    /*老师指定日期的考勤   */
    private void TeacherDayData(String dateTime) {
        // Converts dateTime with TimeData.timet and requests the student's records for that single
        // day; on success the list, the header photo and the name are replaced.
        String timet = TimeData.timet(dateTime);
        ApLogUtil.e("TeacherDayData",timet);
        HttpsService.getStudentDay(extra_studentid, timet, new HttpResultObserver<StudentDayClockBean>() {
            @Override
            public void onSuccess(StudentDayClockBean studentDayClockBean, String successCode) {
                dismissDialog();
                // Clearing first keeps only the latest day's records, and the list object is kept
                // because the adapter holds it.
                mDayList.clear();
                List<StudentDayClockBean.StudentAttendanceLogListBean> studentAttendanceLogList = studentDayClockBean.getStudentAttendanceLogList();
                mDayList.addAll(studentAttendanceLogList);
                mAdapter.updaterall(mDayList);
                String studentImg = studentDayClockBean.getStudentImg();
                String studentName = studentDayClockBean.getStudentName();
                // Photo and name come from each day response, so they appear only after the first
                // one succeeds.
                ImageLoaderUtils.getGlideImage(StuentAttendaceActivity.this, studentImg, civHead);
                tvStuName.setText(studentName);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // General errors toast the exception message, while local errors toast the code
                // instead.
                ToastUtil.show(StuentAttendaceActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int type) {
                dismissDialog();
                ToastUtil.show(StuentAttendaceActivity.this, code);
            }

            @Override
            public void _onLoginOut(Throwable e, String code, int type) {
                // A login-out result hands control to logout without a toast.
                logout(StuentAttendaceActivity.this);
            }
        });
    }
    /*老师月份考勤*/
    private void TeacherMonthData(String dateTime) {
        // Requests the month containing dateTime, reduced to year and month by TimeData.timeYM,
        // and opens the loading dialog for it.
        String timeYM = TimeData.timeYM(dateTime);
        ApLogUtil.e("TeacherMonthData",timeYM);
        showLoadingDialog();
        HttpsService.getStudentMonth(extra_studentid, timeYM, new HttpResultObserver<List<StudentMonthClockBean>>() {
            @Override
            public void onSuccess(List<StudentMonthClockBean> studentMonthClockBeen, String successCode) {
                dismissDialog();
                // Records with an empty checkDate are skipped; each other one becomes a mark on
                // its day, with one color when getIsNormal() returns "0" and the other color
                // otherwise.
                for (int i = 0; i < studentMonthClockBeen.size();i++){
                    String checkDate = studentMonthClockBeen.get(i).getCheckDate();
                    if(!TextUtils.isEmpty(checkDate)){
                        String day = TimeData.timetday(checkDate);
                        String mon = TimeData.timeMonth(checkDate);
                        String yea = TimeData.timetYear(checkDate);
                        int day_int = Integer.valueOf(day);
                        int mon_int = Integer.valueOf(mon);
                        int yea_int = Integer.valueOf(yea);
                        if(studentMonthClockBeen.get(i).getIsNormal().equals("0")){
                            schemes.add(getSchemeCalendar(yea_int, mon_int, day_int, 0xFF3498FF, ""));
                        }else {
                            schemes.add(getSchemeCalendar(yea_int, mon_int, day_int, 0xFF969696, ""));
                        }
                    }
                }
                // The whole accumulated list goes to the calendar, not only this response's marks.
                mCalendarView.setSchemeDate(schemes);
            }
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(StuentAttendaceActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int type) {
                dismissDialog();
                ToastUtil.show(StuentAttendaceActivity.this, code);
            }

            @Override
            public void _onLoginOut(Throwable e, String code, int type) {
                logout(StuentAttendaceActivity.this);
            }
        });
    }
    /**
     * Builds a library Calendar for one day carrying a scheme color and text; both callers pass
     * empty text, so only the color tells marks apart.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    @Override
    public void onDateChange(Calendar calendar) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        img_down.setVisibility(View.VISIBLE);
        flCurrent.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth());
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        int day = calendar.getDay();
        // Built without padding, so year 2018, month 4, day 1 gives "2018-4-1" before
        // TimeData.dataforChuoDAY converts it for TeacherMonthData.
        String checkDate = TimeData.dataforChuoDAY(mYear+"-"+mMonth+"-"+day);
        TeacherMonthData(checkDate);
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open the month-day label shows just the year, as ll_to_year
        // also sets when the picker opens.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        ApLogUtil.e("onDateSelected",year+"，"+month+"，"+day);
        extra_dateTime = TimeData.dataforChuoDAY(year+"-"+month+"-"+day);
        TeacherDayData(extra_dateTime);
        dismissDialog();
    }

    @OnClick({R.id.back, R.id.ll_to_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // img_down is visible only in the month view: ll_to_year hides it and onDateChange
                // shows it again, so a hidden arrow means the year picker is open and back should
                // close it rather than finish.
                if(img_down.getVisibility() ==View.VISIBLE){
                    baseFinish();
                }else {
                    int month = mMonth;
                    // month page index, counted from January 2004
                    int currentposition = (mYear - 2004) * 12 + month - 1;
                    // Uses the month last shown. For mYear 2018 and mMonth 3: (2018 - 2004) * 12
                    // + 3 - 1 = 170. A year before 2004 gives a negative index.
                    mCalendarView.closeSelectLayout(currentposition);
                }
                break;
            case R.id.ll_to_year:
                // Opens the year picker at mYear and hides the month header; onDateChange makes
                // those views visible again when the calendar next reports a date change.
                mCalendarView.showSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                img_down.setVisibility(View.GONE);
                flCurrent.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            default:

                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                if(img_down.getVisibility() ==View.VISIBLE){
                    baseFinish();
                }else {
                    int month = mMonth;
                    // Same page index formula as in onViewClicked; the two must stay in step or
                    // the back key and the back button return to different months.
                    int currentposition = (mYear - 2004) * 12 + month - 1;
                    mCalendarView.closeSelectLayout(currentposition);
                }
                result = true;
                break;
            }
            default:
            {
                result = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return result;
    }

}
