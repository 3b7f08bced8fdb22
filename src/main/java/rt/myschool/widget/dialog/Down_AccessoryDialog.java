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

/**
 * Shows only the given message. Touching outside the dialog cancels it.
 */
public class Down_AccessoryDialog extends DialogFragment {
    String message;
    /**
     * The text is held in a field passed through this constructor, not in the arguments Bundle.
     */
    public Down_AccessoryDialog(String message){
        this.message=message;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View contentView = inflater.inflate(R.layout.dialog_load_accessory, container, false);
        TextView tvMessage =  contentView.findViewById(R.id.test);
        tvMessage.setText(message);

        return contentView;
    }
}
