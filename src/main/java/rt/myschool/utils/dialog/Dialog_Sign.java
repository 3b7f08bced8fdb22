/*
 * Shows a dialog that displays a number string given at construction, building its view and dialog
 * once and re-showing them on later calls.
 */
package rt.myschool.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import rt.myschool.R;

public class Dialog_Sign {
    private View view;
    private Context context;
    private String num;
    private Dialog dialog;

    public Dialog_Sign(Context context,String num) {
        this.context = context;
        this.num =num;
    }
    /**
     * Valid only after showDialogSign has run once, because dialog is null before that.
     */
    public void dismiss() {

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialogSign() {

        // num is written to the view only when the view is first inflated, so the shown text
        // cannot change later.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rt_dialog_sign, null);
            TextView tv_jifen = (TextView) view.findViewById(R.id.tv_jifennum);
            tv_jifen.setText(num);
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setView(view).show();
        } else {
            dialog.show();
        }
    }
}
