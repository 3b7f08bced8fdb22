/*
 * Draws a line chart of one student's scores in one subject across a term's exams, with a second
 * line for each exam's average score, and lets the user switch the term or the subject. onCreate
 * reads the term, subject and role from the intent, fills the header, configures the chart, and
 * then shows either an empty-state message or requests the graph data. Tapping the term or subject
 * row fetches that list from the server and shows it in an action sheet. isSubject, set by
 * whichever list arrived last, tells onItemClick which cached list the chosen position indexes
 * before the chart is reloaded.
 */
package rt.myschool.ui.wode.score;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.ScoreChartBean;
import rt.myschool.bean.score.ScoreSubjectBean;
import rt.myschool.bean.score.TearmBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.chart.MyMarkerView;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.LineChart;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;

public class ScoreChartActivity extends BaseActivity implements OnChartValueSelectedListener, OnItemClickListener, OnDismissListener {

    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_subjectname)
    TextView tvSubjectname;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_term)
    RelativeLayout rlTerm;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    /**
     * Two series colors: index 0 for the student's score line and index 1 for the average line,
     * picked in Data by z % colors.length.
     */
    private final int[] colors = new int[]{
            Color.parseColor("#11CD86"),
            Color.parseColor("#FFEA55"),
    };
    private String subjectId;
    private String term;
    private String subjectName;
    /**
     * Exam-type labels for the x axis, where label i belongs to entries with x value i. It is
     * rebuilt on each successful load and read by the axis formatter.
     */
    List<String> mXlist = new ArrayList<>();
    /**
     * Role value from the intent. When it equals "0", taps on the subject row are ignored.
     */
    private String teacherJob;

    /**
     * Cached lists behind the action sheet, so a tapped position maps back to the full bean and
     * its id.
     */
    List<TearmBean> mTearmList = new ArrayList<>();
    List<ScoreSubjectBean> mSubjectList = new ArrayList<>();
    private AlertView mAlertView;
    /**
     * True after the subject list loads and false after the term list loads. onItemClick branches
     * on it.
     */
    private boolean isSubject = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_score_chart);
        // Binding must come before init and initChart, because both use the bound views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectId");
        term = intent.getStringExtra("term");
        subjectName = intent.getStringExtra("subjectName");
        teacherJob = intent.getStringExtra("teacherJob");
        init();
        initChart();
        // Without both a term and a subject there is nothing to query, so the selector rows are
        // hidden and the no-score message is shown instead.
        if (TextUtils.isEmpty(term) || TextUtils.isEmpty(subjectId)) {
            rlTerm.setVisibility(View.GONE);
            rlSubject.setVisibility(View.GONE);
            llNullContent.setVisibility(View.VISIBLE);
            tvNullMessage.setText(R.string.no_score);
        } else {
            llNullContent.setVisibility(View.GONE);
            Data(subjectId, term);
        }
    }

    /**
     * Requests the score graph for the stored student and class plus the given subject and term,
     * then rebuilds the chart from the result. The loading dialog opened here is closed on success
     * and on both error paths.
     */
    private void Data(String subjectId, final String term) {
        showLoadingDialog();
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTermScoreGraph(studentId, classId, subjectId, term, new HttpResultObserver<List<ScoreChartBean>>() {
            @Override
            public void onSuccess(List<ScoreChartBean> termScoreDetailBean, String message) {
                // Labels and chart are reset first, so a reload after a switch replaces the
                // previous data instead of adding to it.
                mXlist.clear();
                chart.clear();
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.clear();
                for (int j = 0; j < termScoreDetailBean.size(); j++) {
                    mXlist.add(termScoreDetailBean.get(j).getExamType());
                }
                // Builds two series over the same x positions. Pass z = 0 reads each exam's score
                // and pass z = 1 reads its average score. For example, three exams give labels at
                // x 0, 1 and 2, and two lines of three points each.
                for (int z = 0; z < 2; z++) {
                    ArrayList<Entry> values = new ArrayList<>();
                    for (int i = 0; i < termScoreDetailBean.size(); i++) {
                        if (z == 0) {
                            values.add(new Entry(i, Float.valueOf(termScoreDetailBean.get(i).getScore())));
                        } else {
                            values.add(new Entry(i, Float.valueOf(termScoreDetailBean.get(i).getAverageScore())));
                        }
                    }
                    LineDataSet d = null;
                    if (z == 0) {
                        d = new LineDataSet(values, getString(R.string.exam_score));
                    } else {
                        d = new LineDataSet(values, getString(R.string.ave_score));
                    }
                    d.setLineWidth(1.5f);
                    d.setCircleRadius(2.5f);
                    d.setDrawCircleHole(false);
                    d.setValueTextSize(10f);
                    int color = colors[z % colors.length];
                    d.setColor(color);
                    d.setCircleColor(color);
                    dataSets.add(d);
                }
                LineData cd = new LineData(dataSets);
                chart.setData(cd);
                // 刷新图表
                chart.invalidate();
                // Animates the lines drawing in along the x axis over 1000 ms.
                chart.animateX(1000);
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ScoreChartActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ScoreChartActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ScoreChartActivity.this);
            }
        });
    }


    /**
     * Configures the chart once, before any data arrives. Touch, drag and scale are on, the legend
     * and description are off, and the x-axis labels come from mXlist through the formatter below.
     */
    private void initChart() {
        mXlist.clear();
        chart.setNoDataText("暂无数据");
        chart.setOnChartValueSelectedListener(this);
        //是否显示表格颜色
        chart.setDrawGridBackground(false);
        //是否显示描述文字
        chart.getDescription().setEnabled(false);
        //是否显示边界
        chart.setDrawBorders(false);
        //是否可以触摸
        chart.setTouchEnabled(true);
        //是否可以拖拽
        chart.setDragEnabled(true);
        //设置是否可以缩放
        chart.setScaleEnabled(true);
        //隐藏图例
        Legend l = chart.getLegend();
        l.setEnabled(false);


        XAxis xAxis = chart.getXAxis();
        //设置X轴文字显示在图表下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置文字颜色
        xAxis.setTextColor(Color.parseColor("#999999"));
        //设置文字大小
        xAxis.setTextSize(12f);
        //设置是否绘制X轴的线
        xAxis.setDrawAxisLine(true);
        //设置X轴方向的网格线是否显示
        xAxis.setDrawGridLines(false);
        chart.setExtraBottomOffset(20);
        chart.setExtraRightOffset(50);
        chart.setExtraLeftOffset(50);
        // Maps an x value to its exam label. With one exam, x 0 gets the label and the
        // neighbouring ticks -1 and 1 stay blank. With more exams, -1 is blank and any other value
        // indexes mXlist after truncation, so 2.0 with three exams gives the third label. An index
        // outside mXlist throws, and the catch shows the raw value instead, so 3.0 with three
        // exams shows "3.0".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String customValue;
                try {
                    if (mXlist.size() == 1) {
                        if (value == -1) {
                            customValue = "";
                        } else if (value == 1) {
                            customValue = "";
                        } else {
                            customValue = mXlist.get(0);
                        }
                    } else {
                        if (value == -1) {
                            customValue = "";
                        } else {
                            customValue = mXlist.get((int) value);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    customValue = value + "";
                }
                return customValue;
            }
        });
        //横坐标
        xAxis.setLabelCount(6);
        // Granularity 1 keeps the axis steps whole, so each tick lands on an integer index into
        // mXlist.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        //左边竖线配置
        YAxis leftAxis = chart.getAxisLeft();
        //是否绘制y轴
        leftAxis.setDrawAxisLine(true);
        //Y轴方向的网格线是否显示
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(12f);
        //右边竖线配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);//是否绘制y轴文字
        rightAxis.setDrawAxisLine(false);//是否绘制轴线
        rightAxis.setDrawGridLines(false);
        // Attaches a marker view inflated from custom_marker_view, which the chart draws at a
        // highlighted entry.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    @Override
    public void init() {
        tvSubjectname.setText(subjectName);
        tvTerm.setText(term);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.rl_term, R.id.rl_subject, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_term:
                getTearmList();
                break;
            case R.id.rl_subject:
                if (!TextUtils.isEmpty(teacherJob))
                    if (teacherJob.equals("0"))
                        break;
                getSubject();
                break;
            case R.id.back:
                baseFinish();
                break;
        }
    }

    /**
     * Fetches the terms for the stored class and caches them. It then marks the sheet as a term
     * choice and shows the term names in an action sheet.
     */
    private void getTearmList() {
        showLoadingDialog();
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTearmList(classId, "1", new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                dismissDialog();
                // Set before the sheet is shown, so the later tap is resolved against mTearmList.
                isSubject = false;
                mTearmList.clear();
                mTearmList.addAll(tearmBeen);
                // The names array keeps the order of mTearmList, so a sheet position is also a
                // list index.
                String[] mStrTerm = new String[tearmBeen.size()];
                for (int i = 0; i < tearmBeen.size(); i++) {
                    mStrTerm[i] = tearmBeen.get(i).getTerm();
                }

                showIosDialog(mStrTerm);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ScoreChartActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ScoreChartActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ScoreChartActivity.this);
            }
        });
    }

    /**
     * Same flow as getTearmList, but for the class's subjects, and isSubject is set to true.
     */
    private void getSubject() {

        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        showLoadingDialog();
        HttpsService.getSubject(classId, new HttpResultObserver<List<ScoreSubjectBean>>() {
            @Override
            public void onSuccess(List<ScoreSubjectBean> scoreSubjectBeen, String message) {
                dismissDialog();
                mSubjectList.clear();
                mSubjectList.addAll(scoreSubjectBeen);
                isSubject = true;
                String[] mStrSubject = new String[scoreSubjectBeen.size()];
                for (int i = 0; i < scoreSubjectBeen.size(); i++) {
                    mStrSubject[i] = scoreSubjectBeen.get(i).getSubjectName();
                }

                showIosDialog(mStrSubject);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ScoreChartActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ScoreChartActivity.this, message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ScoreChartActivity.this);
            }
        });
    }

    // ios 默认样式
    private void showIosDialog(String[] mStrTerm) {

        // Builds an action-sheet dialog from the given names with a cancel button. This activity
        // receives both the item click and the dismiss callback.
        mAlertView = new AlertView("ios", null, null, getString(R.string.cancel), null, mStrTerm, this, AlertView.Style.ActionSheet, this);
        mAlertView.setCancelable(true);
        mAlertView.show();

    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Applies the chosen term or subject and reloads the chart, keeping the other selection as it
     * was. For example, picking position 2 after a subject fetch sets subjectId and subjectName
     * from entry 2 of mSubjectList and calls Data with the current term.
     */
    @Override
    public void onItemClick(Object o, int position) {
        // -1 is the cancel item
        if (position != -1) {

            if (isSubject) {
                subjectId = mSubjectList.get(position).getSubjectId();
                subjectName = mSubjectList.get(position).getSubjectName();
                tvSubjectname.setText(subjectName);
                Data(subjectId, term);
            } else {
                term = mTearmList.get(position).getTerm();
                tvTerm.setText(term);
                Data(subjectId, term);
            }
        }
    }

}
