/*
 * Shows a dialog with a date-time picker and passes the picker's date string to a listener when
 * the OK view is tapped, then closes the dialog.
 */
package rt.myschool.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.widget.datatime.MyDateTimePicker;

public class Dialog_TimeSelect {
    private Context context;
    private Dialog dialog;
    private MyDateTimePicker dtp_dateTimePicker;
    private TextView tv_ok;
    private View view;
    private OnTimeViewListener onTimeViewListener;
    private String time;

    public Dialog_TimeSelect(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and builds a new dialog, so picker state does not carry over
     * between calls.
     */
    public void showDialogSelect(String title) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        dtp_dateTimePicker = (MyDateTimePicker) view.findViewById(R.id.dtp_dateTimePicker);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = dtp_dateTimePicker.getDate();
                // setOnTimeViewListener must be called before OK is tapped; the date string is
                // also kept in time.
                onTimeViewListener.onSelected(time);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The click handler reads dialog, which is assigned here once the dialog is already
        // showing.
        dialog = new AlertDialog.Builder(context).setView(view).show();
    }

    public void setOnTimeViewListener(OnTimeViewListener onTimeViewListener) {
        this.onTimeViewListener = onTimeViewListener;
    }

    public interface OnTimeViewListener {
        void onSelected(String time);
    }
}
