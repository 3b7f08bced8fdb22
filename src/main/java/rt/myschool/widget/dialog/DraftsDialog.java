package rt.myschool.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.widget.dialog.event.DialogDismissEvent;

/**
 * Asks whether to keep an unfinished publication as a draft. "Don't save" closes the dialog and
 * posts a closing DialogDismissEvent (the screen leaves); "Save" posts a non-closing one, on which
 * the screen saves the draft and closes this dialog itself. Back or a tap outside just closes it.
 */
public class DraftsDialog extends DialogFragment {
    private static final String TITLE = "title";

    public DraftsDialog() {
    }

    public DraftsDialog(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = DialogViews.box(getActivity());
        box.addView(DialogViews.text(getActivity(), getArguments().getString(TITLE), 17));
        box.addView(DialogViews.buttons(getActivity(), new int[]{R.string.widget_not_save, R.string.widget_save},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                EventBus.getDefault().post(new DialogDismissEvent(true));
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new DialogDismissEvent(false));
                            }
                        }}));
        return box;
    }
}
