/*
 * Shows a selection list built from the SubjectSendBean items passed in, with four toggle rows
 * that bulk-set the check, check2, check3 and check4 flags on every item. The selection is then
 * either sent to the server as JSON or handed off through an EventBus event. newInstance packs the
 * list and the identifier strings into the fragment arguments, and onCreateView reads them back
 * into fields. onCreateView also binds the list to MineRadioAdapter and wires the toggles, which
 * change flags on the dataSource items and then refresh the adapter. The send button shows a
 * loading dialog and runs sendScore, which builds the request from checked items only and closes
 * the loading dialog in every callback; the time button posts the list and closes.
 */
package rt.myschool.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.MineRadioAdapter;
import rt.myschool.bean.Tscore.SendScoreJson;
import rt.myschool.bean.Tscore.SubjectSendBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.utils.LoadingDialog;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.dialog.event.DialogScoreTimeEvent;

/**
 * DialogFragment whose state lives in its argument Bundle and in the fields below, filled in
 * onCreateView.
 */
public class SendScoreDialog extends DialogFragment {
    private MineRadioAdapter mRadioAdapter;
    /**
     * Each flag is true when the next tap on its row will select, and false when it will clear;
     * all start true, so the first tap on any row selects. isSubjectAll drives check, isAveAll
     * check2, isClassAll check3 and isGradeAll check4.
     */
    private boolean isSubjectAll = true, isAveAll = true, isClassAll = true, isGradeAll = true;
    private TextView tv_Send, tv_Send_Time;
    /**
     * Deserialized from the arguments in onCreateView; the toggle handlers change flags on its
     * items, and sendScore and the time button read them.
     */
    private List<SubjectSendBean> dataSource;
    /**
     * Kept as text, but sendScore parses classId, grideId, teahcerType and type with
     * Integer.valueOf, so those four must hold decimal integers.
     */
    private String classId, term, examType, type, teahcerType, grideId, examName;
    /**
     * Created on each send tap, replacing any earlier reference; every sendScore outcome dismisses
     * it.
     */
    private LoadingDialog waittingDialog;

    /**
     * The list is cast to Serializable, so callers must pass a serializable list such as ArrayList
     * or the cast throws ClassCastException; the Bundle keys must match the ones onCreateView
     * reads.
     */
    public static SendScoreDialog newInstance(List<SubjectSendBean> dataSource, String classId, String term, String examType, String type, String teahcerType, String grideId, String examName) {
        SendScoreDialog fragment = new SendScoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", (Serializable) dataSource);
        bundle.putString("classId", classId);
        bundle.putString("term", term);
        bundle.putString("examType", examType);
        bundle.putString("type", type);
        bundle.putString("teahcerType", teahcerType);
        bundle.putString("grideId", grideId);
        bundle.putString("examName", examName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Replaces the transparent background set in onCreateView with the rounded white
            // shape.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 85 percent of the screen, truncated by the int cast; for example, 1080 px
            // gives 918 px, while height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches no longer close the dialog, so the back key and the cancel button
            // are the remaining ways out besides a successful send.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's own
                    // handling still runs after dismiss.
                    return false;
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature must be requested before the content view is attached, so it comes
        // ahead of inflating and returning the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_score_send, container, false);
        RecyclerView mRcv = contentView.findViewById(R.id.rcv);
        LinearLayout ll_subject, ll_check_ave, ll_check_classranking, ll_check_graderanking;
        CheckBox check1 = contentView.findViewById(R.id.checkBox1);
        CheckBox check2 = contentView.findViewById(R.id.checkBox2);
        CheckBox check3 = contentView.findViewById(R.id.checkBox3);
        CheckBox check4 = contentView.findViewById(R.id.checkBox4);
        TextView tag1 = contentView.findViewById(R.id.tv_tag);
        TextView tag2 = contentView.findViewById(R.id.tv_tag2);
        TextView tag3 = contentView.findViewById(R.id.tv_tag3);
        TextView tag4 = contentView.findViewById(R.id.tv_tag4);
        ll_subject = contentView.findViewById(R.id.ll_check_subject);
        ll_check_ave = contentView.findViewById(R.id.ll_check_ave);
        ll_check_classranking = contentView.findViewById(R.id.ll_check_classranking);
        ll_check_graderanking = contentView.findViewById(R.id.ll_check_graderanking);
        // Unchecked cast; the arguments must come from newInstance, or getArguments returns null
        // and these reads throw.
        dataSource = (List<SubjectSendBean>) getArguments().getSerializable("dataList");
        classId = getArguments().getString("classId");
        term = getArguments().getString("term");
        examType = getArguments().getString("examType");
        type = getArguments().getString("type");
        teahcerType = getArguments().getString("teahcerType");
        grideId = getArguments().getString("grideId");
        examName = getArguments().getString("examName");
        mRadioAdapter = new MineRadioAdapter(getActivity());
        RecycleViewUtil.setRecyclView(getActivity(), mRcv, "linearlayout", "v", new DefaultItemAnimator(),
                true, mRadioAdapter);
        mRadioAdapter.notifyAdapter(dataSource, false);
        ll_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting subjects sets only check on every item. Clearing resets all four flags
                // and all four rows, because sendScore ignores the detail flags of unchecked items
                // anyway.
                if (isSubjectAll) {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck(true);
                    }
                    isSubjectAll = false;
                    check1.setChecked(true);
                    tag1.setText("全不选");

                } else {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck(false);
                        dataSource.get(i).setCheck2(false);
                        dataSource.get(i).setCheck3(false);
                        dataSource.get(i).setCheck4(false);
                    }
                    isSubjectAll = true;
                    check1.setChecked(false);
                    tag1.setText("全选");
                    isAveAll = true;
                    check2.setChecked(false);
                    tag2.setText("全选");
                    isClassAll = true;
                    check3.setChecked(false);
                    tag3.setText("全选");
                    isGradeAll = true;
                    check4.setChecked(false);
                    tag4.setText("全选");
                }
                // Redraws the list so each row reflects the flags just written to the items.
                mRadioAdapter.notifyDataSetChanged();
            }
        });
        ll_check_ave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting averages also sets check and switches the subject row to its clear
                // state, since sendScore only includes items whose check is true. Clearing touches
                // only check2 and leaves the subjects selected.
                if (isAveAll) {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck2(true);
                        dataSource.get(i).setCheck(true);
                    }
                    isSubjectAll = false;
                    check1.setChecked(true);
                    tag1.setText("全不选");
                    isAveAll = false;
                    check2.setChecked(true);
                    tag2.setText("全不选");
                } else {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck2(false);
                    }
                    isAveAll = true;
                    check2.setChecked(false);
                    tag2.setText("全选");
                }
                mRadioAdapter.notifyDataSetChanged();
            }
        });
        ll_check_classranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the average row, applied to check3: selecting forces the subject
                // flag on, and clearing leaves it alone.
                if (isClassAll) {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck3(true);
                        dataSource.get(i).setCheck(true);
                    }
                    isSubjectAll = false;
                    check1.setChecked(true);
                    tag1.setText("全不选");
                    isClassAll = false;
                    check3.setChecked(true);
                    tag3.setText("全不选");
                } else {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck3(false);
                    }
                    isClassAll = true;
                    check3.setChecked(false);
                    tag3.setText("全选");
                }
                mRadioAdapter.notifyDataSetChanged();
            }
        });
        ll_check_graderanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again for check4; the three detail rows are independent of each
                // other and only reach into the subject row.
                if (isGradeAll) {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck4(true);
                        dataSource.get(i).setCheck(true);
                    }
                    isSubjectAll = false;
                    check1.setChecked(true);
                    tag1.setText("全不选");
                    isGradeAll = false;
                    check4.setChecked(true);
                    tag4.setText("全不选");
                } else {
                    for (int i = 0; i < dataSource.size(); i++) {
                        dataSource.get(i).setCheck4(false);
                    }
                    isGradeAll = true;
                    check4.setChecked(false);
                    tag4.setText("全选");
                }
                mRadioAdapter.notifyDataSetChanged();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_Send = contentView.findViewById(R.id.tv_send);
        tv_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored; the loading dialog
                // appears before sendScore so that even the empty-selection path can dismiss it.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    waittingDialog = new LoadingDialog(getActivity());
                    waittingDialog.show();
                    sendScore();
                }
            }
        });
        tv_Send_Time = contentView.findViewById(R.id.tv_time);
        tv_Send_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Collects the indices of checked items only to count them; with none checked,
                    // a toast is shown and the dialog stays open.
                    List<String> size = new ArrayList<>();
                    size.clear();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (dataSource.get(i).isCheck()) {
                            size.add(i + "");
                        }
                    }
                    if (size.size() == 0) {
                        ToastUtil.show(getActivity(), getString(R.string.please_choose_score));
                    } else {
                        // The event carries the whole list, unchecked items included, so receivers
                        // must filter on isCheck themselves.
                        EventBus.getDefault().post(new DialogScoreTimeEvent(dataSource));
                        dismiss();
                    }
                }
            }
        });
        return contentView;

    }

    /**
     * Builds a SendScoreJson from the arguments and the checked items, then posts it through
     * HttpsService; it runs after the send tap has shown waittingDialog.
     */
    private void sendScore() {
        SendScoreJson sendScoreJson = new SendScoreJson();
        // Integer.valueOf throws NumberFormatException on null or non-numeric text; nothing here
        // catches it, so the loading dialog would stay open.
        sendScoreJson.setClassId(Integer.valueOf(classId));
        sendScoreJson.setExamName(examName);
        sendScoreJson.setExamType(examType);
        sendScoreJson.setGradeId(Integer.valueOf(grideId));
        sendScoreJson.setTeahcerType(Integer.valueOf(teahcerType));
        sendScoreJson.setType(Integer.valueOf(type));
        sendScoreJson.setTerm(term);
        List<SendScoreJson.SendScoresBean> sendScores = new ArrayList<>();
        sendScores.clear();
        // Unchecked items are skipped whatever their other flags. For a checked item with check2
        // true, check3 false and check4 true, the result is averageScore 1, classRanking 0 and
        // gradeRanking 1.
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isCheck()) {
                SendScoreJson.SendScoresBean sendScoresBean = new SendScoreJson.SendScoresBean();
                // The subject id text must parse as an integer, under the same
                // NumberFormatException rule as the fields above.
                sendScoresBean.setSubjectId(Integer.valueOf(dataSource.get(i).getSubjectId()));
                boolean check2 = dataSource.get(i).isCheck2();
                boolean check3 = dataSource.get(i).isCheck3();
                boolean check4 = dataSource.get(i).isCheck4();
                if (check2) {
                    sendScoresBean.setAverageScore(1);
                } else {
                    sendScoresBean.setAverageScore(0);
                }
                if (check3) {
                    sendScoresBean.setClassRanking(1);
                } else {
                    sendScoresBean.setClassRanking(0);
                }
                if (check4) {
                    sendScoresBean.setGradeRanking(1);
                } else {
                    sendScoresBean.setGradeRanking(0);
                }
                sendScores.add(sendScoresBean);
                // Sets the same list on every match, so the result equals one call after the loop;
                // with no matches it is never set.
                sendScoreJson.setSendScores(sendScores);
            }
        }
        // Nothing checked: the user sees a toast, the loading dialog closes, and the send button
        // was never disabled, so it stays usable.
        if (sendScores.size() == 0) {
            ToastUtil.show(getActivity(), getString(R.string.please_choose_score));
            if (waittingDialog != null) {
                waittingDialog.dismiss();
            }
        } else {
            /*
             * 发送成绩
             * */
            Gson gson = new Gson();
            String json = gson.toJson(sendScoreJson);
            // The Gson output is sent as a UTF-8 JSON request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Disabled until a callback re-enables it, which blocks a second submission while the
            // request is in flight.
            tv_Send.setClickable(false);
            HttpsService.sendScore(requestBody, new HttpResultObserver<String>() {

                @Override
                public void onSuccess(String s, String message) {
                    // On success the loading dialog closes, the server's message is shown and this
                    // dialog dismisses itself.
                    if (waittingDialog != null) {
                        waittingDialog.dismiss();
                    }
                    ToastUtil.show(getActivity(), message);
                    dismiss();
                    tv_Send.setClickable(true);
                }

                @Override
                public void _onError(Throwable e) {
                    if (waittingDialog != null) {
                        waittingDialog.dismiss();
                    }
                    ToastUtil.show(getActivity(), e.getMessage());
                    tv_Send.setClickable(true);
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    if (waittingDialog != null) {
                        waittingDialog.dismiss();
                    }
                    ToastUtil.show(getActivity(), message);
                    tv_Send.setClickable(true);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    if (waittingDialog != null) {
                        waittingDialog.dismiss();
                    }
                    ToastUtil.show(getActivity(), message);
                    tv_Send.setClickable(true);

                }
            });
        }
    }

}
