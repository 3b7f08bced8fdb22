/*
 * Daily sign-in screen showing a month calendar with marked days, a points label and a sign
 * button. init fills the title and month header. It optionally focuses a preset date, marks a
 * fixed list of dates and keeps the header in step when the calendar is swiped. Tapping sign marks
 * today, shows a "+1" popup, updates the labels and disables the button. No server call is made in
 * this class.
 */
package rt.myschool.ui.xiaoyuan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.popupwindow.PopupWindow_Sign;
import rt.myschool.widget.SignCalendar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SignActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.to_shop)
    TextView toShop;
    @BindView(R.id.ivbtn_sign_btn)
    ImageButton ivbtnSignBtn;
    @BindView(R.id.tv_sign_btn)
    TextView tvSignBtn;
    @BindView(R.id.tomorrow_sign)
    TextView tomorrowSign;
    @BindView(R.id.popupwindow_calendar_month)
    TextView popupwindowCalendarMonth;
    @BindView(R.id.calendar)
    SignCalendar calendar;
    @BindView(R.id.sign_layout)
    LinearLayout signLayout;
    @BindView(R.id.tv_signday_num)
    TextView tvSigndayNum;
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

    /**
     * Left null, so the preset-date branch in init is skipped; when set, it must read
     * year-month-day with dashes.
     */
    private String date = null;// 设置默认选中的日期
    /**
     * Marked dates in the same dashed format; init appends to it, so each call adds the entries
     * again.
     */
    private List<String> list = new ArrayList<String>(); // 设置标记列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_sign);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.qiandao);
        tvMore.setText(R.string.rule);
        tvMore.setVisibility(View.VISIBLE);
        // Header starts from the calendar's current year and month and is overwritten below when a
        // preset date exists.
        popupwindowCalendarMonth.setText(calendar.getCalendarYear() + "年"
                + calendar.getCalendarMonth() + "月");
        if (date != null) {
            // "2017-05-02" gives 2017 from the text before the first dash and 5 from "05" between
            // the dashes; without a dash, substring throws.
            int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month = Integer.parseInt(date.substring(
                    date.indexOf("-") + 1, date.lastIndexOf("-")));
            popupwindowCalendarMonth.setText(years + "年" + month + "月");
            calendar.showCalendar(years, month);
            calendar.setCalendarDayBgColor(date,
                    R.drawable.calendar_date_focused);
        }
        // 标记日期
        list.add("2015-11-10");
        list.add("2015-11-02");
        list.add("2017-05-02");
        calendar.addMarks(list, 0);
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                // 控件日历滑动，更新年月标题
                popupwindowCalendarMonth.setText(year + "年" + month + "月");
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.more, R.id.to_shop, R.id.ivbtn_sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // The rules screen is opened from the more area, which init makes visible with the
                // rule text.
                baseStartActivity(this, RuleActivity.class);
                break;
            case R.id.to_shop:
                // to_shop has no action yet beyond being clickable.
                break;
            case R.id.ivbtn_sign_btn:
                Date today = calendar.getThisday();
                // Marks today on the calendar, then shows the "+1" popup and updates the labels.
                calendar.addMark(today, 0);
                Show("+1");
                tvSignBtn.setText("已签到");
                tvSigndayNum.setText("连续签到" + 25 + "天");
                // Disabling the button blocks further sign taps while this activity instance
                // lives.
                ivbtnSignBtn.setEnabled(false);
                break;
        }
    }


    /**
     * Shows the popup centred over sign_layout and then writes num into its tv_jifennum label
     * through the popup's view field.
     */
    public void Show(String num) {
        PopupWindow_Sign signDialog = new PopupWindow_Sign(this);
        signDialog.showAtLocation(findViewById(R.id.sign_layout),
                Gravity.CENTER, 0, 0);
        TextView tV_jifen = (TextView) signDialog.view
                .findViewById(R.id.tv_jifennum);
        tV_jifen.setText(num);
    }
}
