/*
 * Shows a class's score analysis for one subject, term and exam type, taken from the launching
 * intent. onCreate binds views, init configures the toolbar title and pie chart, and data then
 * requests HttpsService.getSubjectScore. The response fills the summary texts, the top-three
 * count, a full-score row built from the last stage, the pie chart built from goodList, and a list
 * of the remaining stages. The stage rows, the full-score row and the top-three row each open
 * StudentScoreListActivity with either filter extras or the top-three list. init must run before
 * data because setData expects an already configured chart.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ScoreSubsectionAdapter;
import rt.myschool.bean.Tscore.ScoreAnalyzeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

/**
 * 成绩分析--饼状图
 */
public class ScoreAnalyzeActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.score_piechart)
    PieChart chart;
    @BindView(R.id.rcv)
    MyRecyclerView rcv;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_ave)
    TextView tvAve;
    @BindView(R.id.tv_biaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_youliang)
    TextView tvYouliang;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.item_root)
    LinearLayout itemRoot;
    @BindView(R.id.tv_full_score)
    TextView tvFullScore;
    @BindView(R.id.tv_full_num)
    TextView tvFullNum;
    @BindView(R.id.ll_full)
    LinearLayout llFull;

    private String classId;
    private String subjectId;
    private String term;
    private String examType;
    private String subjectName;
    /**
     * Shared with the list adapter: it receives stageList, and its last entry is removed after
     * being shown in the full-score row.
     */
    List<ScoreAnalyzeBean.StageListBean> stageData = new ArrayList<>();
    /**
     * Stays null until the first successful response; sent as an extra when the top-three row is
     * clicked.
     */
    List<ScoreAnalyzeBean.ThreeNameBean> threeName;
    /**
     * Holds the last stage of the most recent response, or the empty string before any; the
     * full-score row click sends it as the stage filter.
     */
    private String stage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_analyze);
        // Must come before init, which reads toolbar, tvTitle and chart from the bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        subjectId = intent.getStringExtra("subjectId");
        term = intent.getStringExtra("term");
        examType = intent.getStringExtra("examType");
        subjectName = intent.getStringExtra("subjectName");
        init();
        data();
    }

    /**
     * 成绩分析 综合数据
     */
    private void data() {
        // The dialog is dismissed by the success and both error callbacks.
        showLoadingDialog();
        HttpsService.getSubjectScore(classId, subjectId, term, examType, new HttpResultObserver<ScoreAnalyzeBean>() {
            @Override
            public void onSuccess(ScoreAnalyzeBean scoreAnalyzeBean, String message) {
                dismissDialog();
                // Only NumberFormatException is caught, from Integer.valueOf on a count string;
                // when it is thrown, setData, the stage removal and initList are skipped.
                try {
                    List<ScoreAnalyzeBean.StageListBean> stageList = scoreAnalyzeBean.getStageList();
                    String higScore = scoreAnalyzeBean.getHigScore();
                    String averageScore = scoreAnalyzeBean.getAverageScore();
                    String lowScore = scoreAnalyzeBean.getLowScore();
                    String goodRate = scoreAnalyzeBean.getGoodRate();
                    String passRate = scoreAnalyzeBean.getPassRate();
                    String standardDeviation = scoreAnalyzeBean.getStandardDeviation();

                    tvHeight.setText(StringUtil.subZeroAndDot(higScore));
                    tvLow.setText(StringUtil.subZeroAndDot(lowScore));
                    tvAve.setText(StringUtil.subZeroAndDot(averageScore));
                    tvBiaozhun.setText(StringUtil.subZeroAndDot(standardDeviation));
                    // The rates get a "%" suffix with no scaling, so the response values are shown
                    // as percentages as they come.
                    tvPass.setText(StringUtil.subZeroAndDot(passRate) + "%");
                    tvYouliang.setText(StringUtil.subZeroAndDot(goodRate) + "%");

                    // Cleared before addAll so that another response replaces the stages instead
                    // of appending to them.
                    stageData.clear();

                    List<ScoreAnalyzeBean.GoodListBean> goodList = scoreAnalyzeBean.getGoodList();
                    threeName = scoreAnalyzeBean.getThreeName();
                    tvDistribution.setText(R.string.top_3);
                    tvNum.setText(threeName.size() + "人");
                    stageData.addAll(stageList);
                    // The last stage entry feeds the full-score row, so that row is hidden when
                    // the response has no stages.
                    if (stageData.size() != 0) {
                        stage = stageData.get(stageData.size() - 1).getStage();
                        tvFullScore.setText(stage);
                        tvFullNum.setText(stageData.get(stageData.size() - 1).getCount() + "人");
                        llFull.setVisibility(View.VISIBLE);
                    } else {
                        llFull.setVisibility(View.GONE);
                    }


                    ArrayList<PieEntry> entries = new ArrayList<>();


                    // Stages whose count string is "0" are left out, so the chart draws no empty
                    // slices; for counts "5", "0" and "12" two entries are made, and with percent
                    // values on they show as 29.4% and 70.6% (5/17 and 12/17), each labelled with
                    // its stage followed by "(5人)" or "(12人)".
                    for (int i = 0; i < goodList.size(); i++) {
                        if (!goodList.get(i).getCount().equals("0")) {
                            entries.add(new PieEntry(Integer.valueOf(goodList.get(i).getCount()),
                                    goodList.get(i).getStage() + "(" + goodList.get(i).getCount() + "人)"));
                        }
                    }

                    setData(entries);

                    //移出最后一个分数段，因为是满分
                    if (stageData.size() != 0) {
                        // Removed only after the full-score row was filled from it, so the list
                        // below shows every stage except the full-score one.
                        stageData.remove(stageData.size() - 1);
                    }
                    // A new adapter is created on each successful response, wrapping the trimmed
                    // stageData.
                    initList();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ScoreAnalyzeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ScoreAnalyzeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ScoreAnalyzeActivity.this);
            }
        });
    }

    private void initList() {
        // The adapter is given stageData itself, so it shows the list as trimmed in onSuccess.
        RecycleView_ScoreSubsectionAdapter mAdapter = new RecycleView_ScoreSubsectionAdapter(this, R.layout.item_score_distribution, stageData);
        RecycleViewUtil.setRecyclView2(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);

        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(ScoreAnalyzeActivity.this, StudentScoreListActivity.class);
                ScoreAnalyzeBean.StageListBean t1 = (ScoreAnalyzeBean.StageListBean) t;
                String stage = t1.getStage();
                intent.putExtra("term", term);
                intent.putExtra("classId", classId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("examType", examType);
                intent.putExtra("stage", stage);
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        String str = "成绩详情";
        tvTitle.setText(subjectName + str);
        chart.setNoDataText("暂无数据");
        // Slice values are shown as a share of the total, which setData formats with
        // PercentFormatter.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        // This call replaces the offsets set above, so the chart keeps 20 on the left and right
        // and 0 on the top and bottom.
        chart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setEntryLabelColor(Color.BLACK);

        // Hole and transparent circle radii are percentages of the pie radius, so at 1 the chart
        // draws as an almost solid pie.
        chart.setHoleRadius(1f);
        chart.setTransparentCircleRadius(1f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        // Taps highlight a slice, with setSelectionShift in setData deciding how far it moves out;
        // the selection callbacks below do nothing with it.
        chart.setHighlightPerTapEnabled(true);

        chart.setOnChartValueSelectedListener(this);

        // Animates along the Y axis over 1400 ms with ease-in-out.
        chart.animateY(1400, Easing.EaseInOutQuad);


        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // With the legend disabled, each slice's own label, giving stage and head count,
        // identifies it.
        l.setEnabled(false);
    }

    /**
     * Wraps the entries in a data set styled for this chart and replaces the chart's current data.
     * The colour list joins five template palettes plus holo blue, and slices take these colours
     * in order.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(12f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(90.f);
        dataSet.setValueLinePart1Length(0.8f);
        dataSet.setValueLinePart2Length(1f);
        // Stage labels are drawn outside the slices on leader lines, while the percentage values
        // stay inside.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        // Redraws the chart with the new data.
        chart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.back, R.id.item_root, R.id.ll_full})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.item_root:
                intent = new Intent(this, StudentScoreListActivity.class);
                // Only the top-three list is sent, with none of the filter extras used by the
                // other two branches.
                intent.putExtra("threeName", (Serializable) threeName);

                startActivity(intent);
                break;
            case R.id.ll_full:
                intent = new Intent(this, StudentScoreListActivity.class);
                intent.putExtra("term", term);
                intent.putExtra("classId", classId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("examType", examType);
                // stage here is the full-score stage, taken from the response before that entry
                // was removed from stageData.
                intent.putExtra("stage", stage);
                startActivity(intent);
                break;
        }
    }
}
