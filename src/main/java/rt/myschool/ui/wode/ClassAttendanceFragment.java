/*
 * Shows a class's attendance as a month calendar plus a list of entries for one day. Checked days
 * are marked in one colour and unchecked days in another. newInstance stores the class id, check
 * date and class label as arguments. onCreateView reads them once, binds views, sets up the header
 * and the list, then requests both the day list and the month marks for that initial date. Paging
 * the calendar reloads that month's marks, while selecting a day stores its date, posts a
 * refreshStudentEvent and reloads the day list. One tap target opens the year picker, and the
 * button opens ConfirmedCheckActivity with the current class id and check date.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ClassAttendanceDetailAdapter;
import rt.myschool.bean.refreshStudentEvent;
import rt.myschool.bean.wode.ClassDayBean;
import rt.myschool.bean.wode.ClassMonthBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.CircleImageView;

public class ClassAttendanceFragment extends BaseFragment implements CalendarView.OnDateSelectedListener, CalendarView.OnDateChangeListener {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.lldaymonth)
    LinearLayout lldaymonth;
    @BindView(R.id.img_down)
    ImageView img_down;
    @BindView(R.id.ll_to_year)
    LinearLayout llToYear;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.att_calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rcv_att)
    RecyclerView rcvAtt;
    @BindView(R.id.btn_looh_att)
    Button btnLoohAtt;
    /**
     * Root view is cached, so inflation, binding and the first network loads run only on the first
     * onCreateView; later calls return the same view.
     */
    private View view;
    private RecycleView_ClassAttendanceDetailAdapter recycleView_attendanceAdapter;
    private int mYear;
    private int mMonth;
    private String classId;
    private String checkDate;
    private String gradeclass;
    /**
     * Backing list shared with the adapter from initList; dataList replaces its contents in place
     * so the adapter keeps the same reference.
     */
    private List<ClassDayBean> mDayList = new ArrayList<>();
    /**
     * Marks built by data(); each month response appends to this list, and the whole list is
     * passed to setSchemeDate.
     */
    List<Calendar> schemes = new ArrayList<>();
    public final static String CLASSID = "CLASSID";
    public final static String CHECKDATE = "CHECKDATE";
    public final static String GRADECLASS = "GRADECLASS";

    /**
     * The three values travel in the arguments Bundle under the keys above and are read back in
     * onCreateView.
     */
    public static ClassAttendanceFragment newInstance(String classID, String checkDate, String gradeClass) {
        ClassAttendanceFragment fragment = new ClassAttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CLASSID, classID);
        bundle.putString(CHECKDATE, checkDate);
        bundle.putString(GRADECLASS, gradeClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: fields must be bound before init touches them, gradeclass must be read
        // before init shows it, and initList must create the adapter before the dataList callback
        // uses it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_class_attendance, container, false);
            ButterKnife.bind(this, view);
            classId = getArguments().getString(CLASSID);
            checkDate = getArguments().getString(CHECKDATE);
            gradeclass = getArguments().getString(GRADECLASS);
            init();
            initDate();
            initList();
            dataList(checkDate);
            data(checkDate);
        }

        return view;
    }

    /**
     * Fetches the class's entries for one day; the date is converted by TimeData.timet before
     * being sent with classId.
     */
    private void dataList(String checkDate) {
        String timet = TimeData.timet(checkDate);
        ApLogUtil.e("dataListtimet", timet);
        ApLogUtil.e("classId", classId);
        HttpsService.getClassClockInfo(classId, timet, new HttpResultObserver<List<ClassDayBean>>() {
            @Override
            public void onSuccess(List<ClassDayBean> classDayBeen, String message) {
                // clear then addAll keeps the list instance the adapter was built with; the
                // adapter is also handed mDayList through updaterall.
                mDayList.clear();
                mDayList.addAll(classDayBeen);
                recycleView_attendanceAdapter.notifyDataSetChanged();
                recycleView_attendanceAdapter.updaterall(mDayList);
            }

            @Override
            public void _onError(Throwable e) {

                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMessage, int errCode) {
                dismissDialog();
                ToastUtil.show(getActivity(), errorMessage);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMessage, int errCode) {
                // A logged-out response skips the toast and hands control to logout.
                logout(getActivity());
            }
        });
    }

    private void initDate() {
        // Header starts from the calendar's current date, and mYear seeds the year picker opened
        // from ll_to_year.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        // Ints are concatenated without padding, so a month below 10 shows as a single digit after
        // the dash.
        mTextMonthDay.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        mTextLunar.setText(R.string.today_one);
        mTextCurrentDay.setVisibility(View.GONE);
    }

    /**
     * Loads which days of the month were checked and turns them into calendar marks;
     * TimeData.timeYM reduces checkDate to the month key sent with classId.
     */
    private void data(String checkDate) {
        String timeT = TimeData.timeYM(checkDate);
        ApLogUtil.e("datatimeT", timeT);
        ApLogUtil.e("dataclassId", classId);
        // The loading dialog opened here is dismissed in the success and both error callbacks, but
        // not on logout.
        showLoadingDialog();
        HttpsService.getClassMonthClock(classId, timeT, new HttpResultObserver<List<ClassMonthBean>>() {
            @Override
            public void onSuccess(List<ClassMonthBean> classMonthBeen, String message) {
                dismissDialog();
                // Entries with an empty checkDate are skipped; the others are split into day,
                // month and year strings and parsed with Integer.valueOf, which throws
                // NumberFormatException on non-numeric text.
                for (int i = 0; i < classMonthBeen.size(); i++) {
                    String clockTime = classMonthBeen.get(i).getCheckDate();
                    if (!TextUtils.isEmpty(clockTime)) {
                        String day = TimeData.timetday(clockTime);
                        String mon = TimeData.timeMonth(clockTime);
                        String yea = TimeData.timetYear(clockTime);
                        int day_int = Integer.valueOf(day);
                        int mon_int = Integer.valueOf(mon);
                        int yea_int = Integer.valueOf(yea);
                        // Checked days get one scheme colour and unchecked days another; the
                        // scheme text is empty, so only the colour marks the day.
                        if (classMonthBeen.get(i).isCheck())
                            schemes.add(getSchemeCalendar(yea_int, mon_int, day_int, 0xFF3498FF, ""));
                        else
                            schemes.add(getSchemeCalendar(yea_int, mon_int, day_int, 0xFF969696, ""));
                    }
                }
                mCalendarView.setSchemeDate(schemes);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMessage, int errCode) {
                dismissDialog();
                ToastUtil.show(getActivity(), errorMessage);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMessage, int errCode) {
                logout(getActivity());
            }
        });


    }

    /**
     * Builds a marker entry for the calendar; a per-entry scheme colour overrides the calendar's
     * default.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void initList() {
        // The adapter receives mDayList itself, and RecycleViewUtil attaches it to rcvAtt with a
        // default item animator; the string and boolean options are interpreted by that helper.
        recycleView_attendanceAdapter = new RecycleView_ClassAttendanceDetailAdapter(getActivity(), R.layout.item_attendance_class, mDayList);
        RecycleViewUtil.setRecyclView(getActivity(), rcvAtt, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_attendanceAdapter);

    }

    @Override
    public void init() {
        rcvAtt.setFocusable(false);
        // Registered here so that paging months calls onDateChange and tapping a day calls
        // onDateSelected.
        mCalendarView.setOnDateChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        tvStuName.setText(gradeclass);
        civHead.setImageResource(R.mipmap.teacher_icon);
    }

    @Override
    protected void Data() {

    }

    @OnClick({R.id.ll_to_year, R.id.btn_looh_att})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the calendar's year picker at mYear and hides the lunar, year, arrow and
            // current-day views, leaving only the year in the header; onDateChange shows them
            // again.
            case R.id.ll_to_year:
                mCalendarView.showSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                img_down.setVisibility(View.GONE);
                flCurrent.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.btn_looh_att:
                // Passes the checkDate field, which holds the last selected day or, if none was
                // selected, the date from the arguments.
                Intent intent = new Intent(getActivity(), ConfirmedCheckActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("checkDate", checkDate);
                startActivity(intent);
                break;
        }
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
        // Built without padding, e.g. month 3, day 5 gives "year-3-5", before
        // TimeData.dataforChuoDAY converts it.
        String data = mYear + "-" + mMonth + "-" + day;
        String checkDate = TimeData.dataforChuoDAY(data);
        data(checkDate);

    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onDateSelected(Calendar calendar) {

        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        ApLogUtil.e("onDateSelected", year + "，" + month + "，" + day);
        String data = year + "-" + month + "-" + day;
        checkDate = TimeData.dataforChuoDAY(data);
        EventBus.getDefault().post(new refreshStudentEvent(checkDate));
        dataList(checkDate);
        dismissDialog();
    }
}
