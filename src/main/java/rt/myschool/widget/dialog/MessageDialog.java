/*
 * Builds a read-only text dialog in code. newInstance stores the text in the fragment's arguments,
 * and onCreateView reads it back, wraps it in a scroll view and puts a single close button under
 * it. Because the text lives in the arguments bundle and not in a field, it is still there when
 * the framework recreates the fragment.
 */
package rt.myschool.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import rt.myschool.R;

/**
 * Shows a text to read (a teacher's appraisal, say) with a close button.
 */
public class MessageDialog extends DialogFragment {
    private static final String MESSAGE = "message";

    public static MessageDialog newInstance(String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background and the missing title leave only the box's own look on
        // screen. The title feature must be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = DialogViews.box(getActivity());
        ScrollView scroll = new ScrollView(getActivity());
        TextView text = DialogViews.text(getActivity(), getArguments().getString(MESSAGE), 15);
        text.setGravity(Gravity.START);
        scroll.addView(text);
        // With weight 1, the LinearLayout gives the scroll view only the room the button row
        // leaves, so a long text scrolls instead of pushing the close button out.
        box.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(DialogViews.buttons(getActivity(), new int[]{R.string.close}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }}));
        return box;
    }
}
