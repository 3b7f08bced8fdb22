/*
 * Shows a dialog with an editable text field prefilled with a given message, passes the edited
 * text to a callback when the OK view is tapped, then closes the dialog.
 */
package rt.myschool.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rt.myschool.R;

public class Dialog_Editext {

    private Context context;
    private Dialog dialog;
    private EditText editText;
    private View view;
    private TextView tv_ok;
    private SetOnclickListener setOnclickListener;

    public Dialog_Editext(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh layout and builds a new dialog, replacing the fields left by any
     * earlier call; the listener passed in must be non-null.
     */
    public void showEditextDialog(String mesaage, final SetOnclickListener OnclickListener) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_editext, null);
        editText = (EditText) view.findViewById(R.id.et_text);
        editText.setText(mesaage);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclickListener = OnclickListener;
                setOnclickListener.onClick(editText.getText().toString());
                // The dialog is dismissed only after the callback returns, so the callback runs
                // while the dialog is still on screen.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).show();
    }

    public interface SetOnclickListener {
        void onClick(String text);
    }

}
