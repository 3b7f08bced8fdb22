/*
 * Builds a one-button notice in code from the title given to its constructor. The button listener
 * dismisses and posts the event itself. Back and outside taps reach onCancel, which posts it
 * there. dismiss() does not go through onCancel, so each way out posts the event once.
 */
package rt.myschool.widget.dialog;

import android.content.DialogInterface;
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
 * Says that a publication went out. Closing it (its button, back or a tap outside) posts a closing
 * DialogDismissEvent, on which the sending screen finishes.
 */
public class SendSuccessDialog extends DialogFragment {
    private static final String TITLE = "title";

    /**
     * The framework needs this empty constructor to recreate the fragment. The title still comes
     * back, because it is kept in the arguments bundle.
     */
    public SendSuccessDialog() {
    }

    /**
     * Storing the title with setArguments, not in a field, is what lets a recreated instance read
     * it in onCreateView.
     */
    public SendSuccessDialog(String title) {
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
        box.addView(DialogViews.buttons(getActivity(), new int[]{R.string.sure}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        EventBus.getDefault().post(new DialogDismissEvent(true));
                    }
                }}));
        return box;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        EventBus.getDefault().post(new DialogDismissEvent(true));
    }
}
