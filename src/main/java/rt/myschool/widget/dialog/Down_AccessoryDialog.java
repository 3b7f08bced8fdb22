/*
 * Shows a single message in a title-less dialog with a transparent window that closes when the
 * user touches outside it. The text goes in through the message constructor's arguments and is
 * read back in onCreateView.
 */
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
import android.widget.TextView;

import rt.myschool.R;

public class Down_AccessoryDialog extends DialogFragment {
    private static final String MESSAGE = "message";

    /**
     * Sets no arguments; onCreateView reads the message from the arguments, so they must have been
     * set by the other constructor or restored by the system.
     */
    public Down_AccessoryDialog(){}

    /**
     * The text is kept in the arguments Bundle, so the dialog the system recreates shows it again.
     */
    public Down_AccessoryDialog(String message){
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        setArguments(bundle);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature has to be requested before the dialog's content is set, which is why
        // this happens in onCreateView and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View contentView = inflater.inflate(R.layout.dialog_load_accessory, container, false);
        TextView tvMessage =  contentView.findViewById(R.id.test);
        tvMessage.setText(getArguments().getString(MESSAGE));

        return contentView;
    }
}
