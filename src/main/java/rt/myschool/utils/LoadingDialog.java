package rt.myschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import rt.myschool.R;

/**
 * The wait dialog shown while a request runs: a spinner and an optional line of text. Taps
 * outside do not close it; the screen dismisses it.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        message = (TextView) findViewById(R.id.tv_loading_message);
    }

    /** Shows the text under the spinner (e.g. upload progress). */
    public void set_progress(String text) {
        message.setText(text);
        message.setVisibility(android.view.View.VISIBLE);
    }
}
