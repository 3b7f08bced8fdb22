/*
 * Shows a reusable dialog with three tappable options and reports a tap to a listener as index 0,
 * 1 or 2; the dialog itself stays open until dismiss is called. The view and dialog are created on
 * the first show and reused afterwards.
 */
package rt.myschool.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rt.myschool.R;

public class Dialog_Select implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Context context;
    private String[] itemName;
    private LinearLayout ll_bg;
    private int size = 0;
    private int selectitem;
    private OnItemViewListener onItemViewListener;
    private TextView tv_smallvideo;


    public Dialog_Select(Context context) {
        this.context = context;
    }

    /**
     * position is checked only on the first call, when the view is built: a value of 3 hides the
     * third option for the life of this instance.
     */
    public void showDialogSelect(int position) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
            view.findViewById(R.id.tv_photoalbum).setOnClickListener(this);
            view.findViewById(R.id.tv_photograph).setOnClickListener(this);
            tv_smallvideo = (TextView) view.findViewById(R.id.tv_smallvideo);
            tv_smallvideo.setOnClickListener(this);
            if (position ==3){
                tv_smallvideo.setVisibility(View.GONE);
            }
        }
        // Later calls re-show the same dialog instead of stacking new ones.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setView(view).show();
        } else {
            dialog.show();
        }
    }

    /**
     * Must follow a call to showDialogSelect, since dialog stays null until then.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored rather than failing.
        if (onItemViewListener != null) {
            switch (v.getId()) {
                case R.id.tv_photoalbum:
                    onItemViewListener.onSelected(0);
                    break;
                case R.id.tv_photograph:
                    onItemViewListener.onSelected(1);
                    break;
                case R.id.tv_smallvideo:
                    onItemViewListener.onSelected(2);
                    break;
            }

        }
    }


    public void setOnItemViewListener(OnItemViewListener onItemViewListener) {
        this.onItemViewListener = onItemViewListener;
    }

    public interface OnItemViewListener {
        void onSelected(int position);
    }
}
