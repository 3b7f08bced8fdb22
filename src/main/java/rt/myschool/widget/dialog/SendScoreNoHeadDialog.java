/*
 * Lets the user pick which of three extras (average score, class ranking, grade ranking) go with
 * one subject's scores, then either sends them to the server at once or hands the same request off
 * for a timed send. newInstance packs every input into the fragment's argument Bundle, and
 * onCreateView reads them back into fields before wiring the rows and buttons. Both send buttons
 * build the same SendScoreJson, holding exactly one SendScoresBean whose flags come from the three
 * checkboxes. "Send" turns it into an HTTP body in sendScore, while "time" posts the JSON on
 * EventBus and closes the dialog.
 */
package rt.myschool.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.Tscore.SendScoreJson;
import rt.myschool.bean.Tscore.SubjectSendBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.utils.LoadingDialog;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.dialog.event.DialogScoreTimeNoHeadEvent;

public class SendScoreNoHeadDialog extends DialogFragment {
    private SubjectSendBean dataSource;
    private TextView tv_Send;
    private TextView tv_Send_Time;
    private CheckBox check2, check3, check4;
    private boolean isSubjectAll = true;
    /**
     * Each flag is the inverse of its checkbox as set by its row: true means the next row click
     * will tick the box. All three start true because every box starts unticked.
     */
    private boolean isAveAll = true;
    private boolean isClassAll = true;
    private boolean isGradeAll = true;
    private String classId;
    /**
     * These stay as strings until a send; classId, grideId, teahcerType and type go through
     * Integer.valueOf there, so a null or non-numeric value throws NumberFormatException at click
     * time, not here.
     */
    private String term, examType, type, teahcerType, grideId, examName;
    private LoadingDialog waittingDialog;


    /**
     * Every argument travels in the Bundle so a recreated fragment still has it. The keys must
     * match the ones onCreateView reads, and dataSource must be Serializable.
     */
    public static SendScoreNoHeadDialog newInstance(SubjectSendBean dataSource, String classId,
                                                    String term, String examType, String type,
                                                    String teahcerType, String grideId, String examName) {
        SendScoreNoHeadDialog dialog = new SendScoreNoHeadDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", dataSource);
        bundle.putString("classId", classId);
        bundle.putString("term", term);
        bundle.putString("examType", examType);
        bundle.putString("type", type);
        bundle.putString("teahcerType", teahcerType);
        bundle.putString("grideId", grideId);
        bundle.putString("examName", examName);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Runs after the dialog window exists, so the size and background set here replace the
     * transparent background set in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 85% of the screen, cast down to int, e.g. 1080 px wide gives 918 px; height
            // wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back dismisses explicitly. Returning false still lets the default key
                    // handling run, so both paths end in closing the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                    return false;
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android needs requestWindowFeature before any content is added, which is why it comes
        // ahead of the inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_score_send_nohead, container, false);
        LinearLayout layout = view.findViewById(R.id.ll_check_subject);
        LinearLayout ll_check_ave = view.findViewById(R.id.ll_check_ave);
        LinearLayout ll_check_classranking = view.findViewById(R.id.ll_check_classranking);
        LinearLayout ll_check_graderanking = view.findViewById(R.id.ll_check_graderanking);
        check2 = view.findViewById(R.id.checkBox2);
        check3 = view.findViewById(R.id.checkBox3);
        check4 = view.findViewById(R.id.checkBox4);
        TextView tag1 = view.findViewById(R.id.tv_tag);
        // The Bundle must hold a non-null SubjectSendBean, since its subject name is read right
        // away and its id is parsed on every send.
        dataSource = (SubjectSendBean) getArguments().getSerializable("dataList");
        tag1.setText(dataSource.getSubjectName());

        //封装数据
        classId = getArguments().getString("classId");
        term = getArguments().getString("term");
        examType = getArguments().getString("examType");
        type = getArguments().getString("type");
        teahcerType = getArguments().getString("teahcerType");
        grideId = getArguments().getString("grideId");
        examName = getArguments().getString("examName");

        // Tapping the row flips its checkbox. With isAveAll true the first tap ticks check2 and
        // sets the flag false, and the next tap unticks it again.
        ll_check_ave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAveAll) {
                    check2.setChecked(true);
                    isAveAll = false;
                } else {
                    check2.setChecked(false);
                    isAveAll = true;
                }
            }
        });
        ll_check_classranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClassAll) {
                    isClassAll = false;
                    check3.setChecked(true);
                } else {
                    check3.setChecked(false);
                    isClassAll = true;
                }
            }
        });
        ll_check_graderanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGradeAll) {
                    check4.setChecked(true);
                    isGradeAll = false;
                } else {
                    check4.setChecked(false);
                    isGradeAll = true;
                }
            }
        });

        // Cancel only closes the dialog; nothing is sent or posted.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_Send = view.findViewById(R.id.tv_send);
        tv_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops rapid repeat taps. The loading dialog is stored in a
                // field so every sendScore callback can close it.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    waittingDialog = new LoadingDialog(getActivity());
                    waittingDialog.show();
                    sendScore();
                }
            }
        });

        tv_Send_Time = view.findViewById(R.id.tv_time);
        tv_Send_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Builds the same payload as sendScore, field for field. The dialog does not
                    // send it: it hands the serialized JSON to whoever handles
                    // DialogScoreTimeNoHeadEvent.
                    SendScoreJson sendScoreJson = new SendScoreJson();
                    sendScoreJson.setClassId(Integer.valueOf(classId));
                    sendScoreJson.setExamName(examName);
                    sendScoreJson.setExamType(examType);
                    sendScoreJson.setGradeId(Integer.valueOf(grideId));
                    sendScoreJson.setTeahcerType(Integer.valueOf(teahcerType));
                    sendScoreJson.setType(Integer.valueOf(type));
                    sendScoreJson.setTerm(term);
                    List<SendScoreJson.SendScoresBean> sendScores = new ArrayList<>();
                    sendScores.clear();

                    SendScoreJson.SendScoresBean sendScoresBean = new SendScoreJson.SendScoresBean();
                    // The subject id is parsed from the bean; a non-numeric value throws before
                    // anything is posted.
                    sendScoresBean.setSubjectId(Integer.valueOf(dataSource.getSubjectId()));

                    // Each checkbox becomes an int flag in the payload: 1 when ticked, 0 when not.
                    boolean check2Res = check2.isChecked();
                    if (check2Res) sendScoresBean.setAverageScore(1);
                    else sendScoresBean.setAverageScore(0);

                    boolean check3Res = check3.isChecked();
                    if (check3Res) sendScoresBean.setClassRanking(1);
                    else sendScoresBean.setClassRanking(0);

                    boolean check4Res = check4.isChecked();
                    if (check4Res) sendScoresBean.setGradeRanking(1);
                    else sendScoresBean.setGradeRanking(0);

                    sendScores.add(sendScoresBean);

                    sendScoreJson.setSendScores(sendScores);

                    String sendJson = new Gson().toJson(sendScoreJson);
                    // The event carries only the JSON string, so the receiver gets the request
                    // already serialized. The dialog closes right after posting.
                    EventBus.getDefault().post(new DialogScoreTimeNoHeadEvent(sendJson));
                    dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Builds the payload from the current fields and checkbox states, then posts it as a JSON body
     * through HttpsService.sendScore. Each of the four callbacks closes the loading dialog, shows
     * a toast and makes the send button clickable again. Only onSuccess also closes this dialog,
     * so after an error the user can change choices and retry.
     */
    private void sendScore() {
        SendScoreJson sendScoreJson = new SendScoreJson();
        sendScoreJson.setClassId(Integer.valueOf(classId));
        sendScoreJson.setExamName(examName);
        sendScoreJson.setExamType(examType);
        sendScoreJson.setGradeId(Integer.valueOf(grideId));
        sendScoreJson.setTeahcerType(Integer.valueOf(teahcerType));
        sendScoreJson.setType(Integer.valueOf(type));
        sendScoreJson.setTerm(term);
        List<SendScoreJson.SendScoresBean> sendScores = new ArrayList<>();
        sendScores.clear();

        SendScoreJson.SendScoresBean sendScoresBean = new SendScoreJson.SendScoresBean();
        sendScoresBean.setSubjectId(Integer.valueOf(dataSource.getSubjectId()));

        boolean check2Res = check2.isChecked();
        if (check2Res) sendScoresBean.setAverageScore(1);
        else sendScoresBean.setAverageScore(0);

        boolean check3Res = check3.isChecked();
        if (check3Res) sendScoresBean.setClassRanking(1);
        else sendScoresBean.setClassRanking(0);

        boolean check4Res = check4.isChecked();
        if (check4Res) sendScoresBean.setGradeRanking(1);
        else sendScoresBean.setGradeRanking(0);

        sendScores.add(sendScoresBean);

        sendScoreJson.setSendScores(sendScores);

        String json = new Gson().toJson(sendScoreJson);
        // The body is marked as UTF-8 JSON, which is the encoding Gson's output string is written
        // in.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Made unclickable before the request starts, so a second send cannot be fired while the
        // first is in flight.
        tv_Send.setClickable(false);
        HttpsService.sendScore(body, new HttpResultObserver<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                if (null != waittingDialog) {
                    waittingDialog.dismiss();
                }
                // The toast shows the message the server returned, not fixed text.
                ToastUtil.show(getActivity(), msg);
                // Closing only on success leaves the dialog open on every failure path.
                dismiss();
                tv_Send.setClickable(true);
            }

            @Override
            public void _onError(Throwable e) {
                if (null != waittingDialog) {
                    waittingDialog.dismiss();
                }
                ToastUtil.show(getActivity(), e.getMessage());
                tv_Send.setClickable(true);
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMsg, int statusCode) {
                if (null != waittingDialog) {
                    waittingDialog.dismiss();
                }
                ToastUtil.show(getActivity(), errorMsg);
                tv_Send.setClickable(true);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMsg, int statusCode) {
                if (null != waittingDialog) {
                    waittingDialog.dismiss();
                }
                ToastUtil.show(getActivity(), errorMsg);
                tv_Send.setClickable(true);
            }

        });
    }
}
