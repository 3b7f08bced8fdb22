/*
 * Builds the score editor in code. newInstance packs the row id, the two names and the current
 * score into the arguments. onCreateView shows the names as a heading, the score in a numeric
 * field, and cancel and confirm buttons. Confirm passes the trimmed input and the id to send,
 * which calls HttpsService.getModifyScore. Only the success callback closes the dialog; each of
 * the three error callbacks shows a toast and leaves it open for another try.
 */
package rt.myschool.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.dialog.event.DialogModifyEvent;

/**
 * Edits one student's score in one subject. The new score is sent for the score row's id; once the
 * server has taken it, a closing DialogModifyEvent makes the score table reload. An empty score is
 * not sent.
 */
public class ModificationScoreDialog extends DialogFragment {
    private static final String ID = "id";
    private static final String STUDENT_NAME = "studentName";
    private static final String SUBJECT_NAME = "subjectName";
    private static final String SCORE = "score";

    /**
     * Any value may be null: a null score leaves the field empty with its hint, and a null name
     * shows as the text null in the heading, through string concatenation.
     */
    public static ModificationScoreDialog newInstance(String id, String studentName, String subjectName, String score) {
        ModificationScoreDialog dialog = new ModificationScoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(STUDENT_NAME, studentName);
        bundle.putString(SUBJECT_NAME, subjectName);
        bundle.putString(SCORE, score);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Final so that the confirm listener can still read the id when it is tapped, long after
        // onCreateView has returned.
        final Bundle args = getArguments();
        LinearLayout box = DialogViews.box(getActivity());
        box.addView(DialogViews.text(getActivity(), args.getString(STUDENT_NAME) + "  " + args.getString(SUBJECT_NAME), 17));
        final EditText etScore = new EditText(getActivity());
        // With the decimal flag the keyboard also offers a point, so a score such as 87.5 can be
        // typed; the value still goes to the server as a string.
        etScore.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etScore.setSingleLine(true);
        etScore.setHint(R.string.please_input);
        String score = args.getString(SCORE);
        if (score != null) {
            etScore.setText(score);
            // Puts the cursor after the existing score, for example after the 2 of "92", so the
            // value can be edited without first tapping at its end.
            etScore.setSelection(score.length());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DialogViews.dp(getActivity(), 16);
        params.setMargins(margin, 0, margin, margin);
        box.addView(etScore, params);
        box.addView(DialogViews.buttons(getActivity(), new int[]{R.string.cancel, R.string.sure},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // trim() makes an input of only spaces count as empty, so the
                                // check below stops it with a toast and does not send it.
                                String newScore = etScore.getText().toString().trim();
                                if (TextUtils.isEmpty(newScore)) {
                                    ToastUtil.show(getActivity(), getString(R.string.please_input));
                                    return;
                                }
                                send(args.getString(ID), newScore);
                            }
                        }}));
        return box;
    }

    /**
     * The reply decides what happens to the dialog. On success the event is posted first and
     * dismiss runs after it, so subscribers hear of the change while the dialog is still showing.
     */
    private void send(String id, String score) {
        HttpsService.getModifyScore(id, score, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String data, String message) {
                EventBus.getDefault().post(new DialogModifyEvent(true));
                dismiss();
            }

            @Override
            public void _onError(Throwable e) {
                // This error path carries no server message, so the exception's own text is shown.
                ToastUtil.show(getActivity(), e.getMessage());
            }

            // The local and logout failures come with a message, which is shown as it is; the
            // dialog stays open in both cases.
            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }
        });
    }
}
