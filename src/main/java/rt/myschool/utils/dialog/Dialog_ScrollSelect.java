/*
 * Shows a dialog holding a non-looping wheel of strings and reports the chosen string and its
 * index to a listener when the OK view is tapped. The string list is kept across calls, while the
 * layout and dialog are rebuilt on every call.
 */
package rt.myschool.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;

public class Dialog_ScrollSelect {
    private Context context;
    private View outerView;
    private String selectitem;
    private TextView tv_ok;
    private WheelView wv;
    private List list = new ArrayList();
    private OnWheelViewListener onWheelViewListener;
    private Dialog dialog;

    public Dialog_ScrollSelect(Context context) {
        this.context = context;
    }

    public void showDialogSelect(String[] strings,  int selectIndex) {
        // The list is filled only while it is empty, so later calls show the strings from the
        // first call and ignore any new array.
        if (list.size() == 0) {
            for (int i = 0; i < strings.length; i++) {
                list.add(strings[i]);
            }
        }
        outerView = LayoutInflater.from(context).inflate(R.layout.dialog_select_item, null);
        wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setWheelAdapter(new ArrayWheelAdapter(context));
        wv.setSkin(WheelView.Skin.Holo);
        wv.setLoop(false);
        wv.setWheelClickable(false);
        wv.setWheelData(list);
        wv.setSelection(selectIndex);
        dialog = new AlertDialog.Builder(context).setView(outerView).show();
        tv_ok = (TextView) outerView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnWheelViewListener must have been called before OK is tapped; the item text
                // is the toString() of the selected entry and the index is the wheel's current
                // position.
                onWheelViewListener.onSelected(wv.getSelectionItem().toString(),wv.getCurrentPosition());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onSelected(String item,int selectIndex);
    }
}
