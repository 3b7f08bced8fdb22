package rt.myschool.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import rt.myschool.R;

/**
 * A wait dialog with a fixed line of text under the spinner.
 */
public class LoadingTitleDialog extends Dialog {

    public LoadingTitleDialog(Activity activity, String title) {
        super(activity, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        TextView message = (TextView) findViewById(R.id.tv_loading_message);
        message.setText(title);
        message.setVisibility(View.VISIBLE);
    }
}
