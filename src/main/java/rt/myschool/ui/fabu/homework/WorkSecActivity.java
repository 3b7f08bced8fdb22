/*
 * Collects a homework title of at most 40 characters and a finish date, then forwards them to
 * WorkThrActivity together with the ids, names and draft data this screen received. When a saved
 * draft is passed in, its title and finish time are prefilled, and a finish time more than a day
 * past is shown in red and blocks continuing until a new date is picked. The finishTimeValid flag
 * links these steps: init may clear it, the date picker sets it again, and the next-step click
 * checks it. A RESULT_OK from the next screen, or confirming the discard dialog, sets RESULT_OK
 * here and closes this screen, so the result passes on to its caller.
 */
package rt.myschool.ui.fabu.homework;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.keyboardUtils;
import rt.myschool.widget.autolayout.AutoToolbar;

public class WorkSecActivity extends BaseActivity {
    private String classid;
    private String gradeid;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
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
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.next_step)
    Button nextStep;
    private String mFinishtime;
    /**
     * Starts true so a new, non-draft entry is never blocked by it; only an expired draft time
     * clears it.
     */
    private boolean finishTimeValid = true;
    private String kemuId;
    private MyWorkBean.DataBean draftsData;
    /**
     * Normalised to an empty string in onCreate, so the next screen never receives null for it.
     */
    private String DraftsId;
    private String subject;
    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_work_sec);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // All extras are read before init, because init reads draftsData to decide whether to
        // prefill.
        gradeid = intent.getStringExtra("gradeid");
        classid = intent.getStringExtra("classid");
        kemuId = intent.getStringExtra("kemuId");
        draftsData = (MyWorkBean.DataBean) intent.getSerializableExtra("DraftsData");
        DraftsId = intent.getStringExtra("DraftsId");
        subject = intent.getStringExtra("subject");
        className = intent.getStringExtra("className");
        if (TextUtils.isEmpty(DraftsId)) {
            DraftsId = "";
        }
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.sendwork);
        clean.setVisibility(View.VISIBLE);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged calls this watcher again, but the length is
                // then exactly 40, so the truncation runs once. For example, pasting 45 characters
                // keeps the first 40 and shows one toast.
                if (s.length() > 40) {
                    s.delete(40, s.length());
                    ToastUtil.show(WorkSecActivity.this, getString(R.string.title_more_than40));
                }
            }
        });
        if (draftsData != null) {
            String finishTime = draftsData.getFinishTime();
            String title = draftsData.getTitle();
            etTitle.setText(title);
            //设置光标到最后一位
            etTitle.setSelection(title.length());
            String time = TimeData.timet(finishTime);
            tvFinishTime.setText(time);
            String time1 = TimeData.getTime();
            // Both the current time and the draft's finish time are parsed as longs, so either
            // string being non-numeric throws here.
            Long aLongTime = Long.valueOf(time1);
            Long aLongFinishTime = Long.valueOf(finishTime);
            // Adds 24*60*60*1000 = 86,400,000, the milliseconds in one day, so a draft is only
            // marked expired once now is more than a day past its finish time.
            aLongFinishTime = aLongFinishTime + (24 * 60 * 60 * 1000);
            if (aLongTime > aLongFinishTime) {
                tvFinishTime.setTextColor(getResources().getColor(R.color.red));
                finishTimeValid = false;
            }
        }
    }

    @OnClick({R.id.back, R.id.clean, R.id.ll_choose_time, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.clean:
                // Confirming the dialog empties the class and grade selections held in the
                // application object and resets isAllClass, then returns RESULT_OK so the calling
                // screen can close as well.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyApplication.getInstance().homeworkMapClassId.clear();
                        MyApplication.getInstance().homeworkMapGradeId.clear();
                        MyApplication.getInstance().isAllClass = false;
                        setResult(RESULT_OK);
                        baseFinish();
                    }
                });
                break;
            case R.id.ll_choose_time:
                // The keyboard is closed first so it does not cover the picker.
                keyboardUtils.closeSoftKeyboard(this);
                showIOSTime();
                break;
            case R.id.next_step:
                // A label still showing the please_choose text counts as no date chosen; this is
                // checked before the expiry flag and the title.
                if (tvFinishTime.getText().toString().equals(getString(R.string.please_choose))) {
                    ToastUtil.show(this, getString(R.string.toast_time_null));
                } else {
                    if (finishTimeValid) {
                        if (TextUtils.isEmpty(etTitle.getText().toString())) {
                            ToastUtil.show(this, getString(R.string.toast_title_null));
                        } else {
                            // The label text is forwarded as workTime, so it is whatever format
                            // the label holds, from TimeData.timet for a draft or getTime for a
                            // picked date.
                            Intent intent = new Intent(this, WorkThrActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DraftsData", draftsData);
                            bundle.putString("workTitle", etTitle.getText().toString());
                            bundle.putString("workTime", tvFinishTime.getText().toString());
                            bundle.putString("kemuId", kemuId);
                            bundle.putString("classid", classid);
                            bundle.putString("gradeid", gradeid);
                            bundle.putString("DraftsId", DraftsId);
                            bundle.putString("subject", subject);
                            bundle.putString("className", className);
                            intent.putExtras(bundle);
                            // Request code 0 is not checked in onActivityResult; any RESULT_OK
                            // that comes back closes this screen.
                            startActivityForResult(intent, 0);
                        }
                    } else {
                        ToastUtil.show(this, getString(R.string.please_input_correct_time));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passes RESULT_OK on so the whole chain of screens closes back to the one that
            // started it.
            setResult(RESULT_OK);
            baseFinish();
        }
    }

    /**
     * Formats the date as year-month-day with hyphens, using a new formatter each time and the
     * default locale.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void showIOSTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February; the picker range runs from the
        // current moment to that end date, so a date earlier than today cannot be picked.
        endDate.set(2100, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date,View v) {//选中事件回调
                mFinishtime = getTime(date);
                tvFinishTime.setText(mFinishtime);
                tvFinishTime.setTextColor(getResources().getColor(R.color.black_on));
                // Any date picked from the range makes the time valid again and undoes the red
                // marking from an expired draft.
                finishTimeValid = true;
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.sure))//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.black_on))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_on))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The wheel always opens on today, even when a draft date is already shown.
        pvTime.setDate(Calendar.getInstance());//系统时间
        pvTime.show();
    }
}
