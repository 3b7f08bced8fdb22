package rt.myschool.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import rt.myschool.R;

/**
 * The countdown on a "get code" button after a code was sent: the button is disabled and shows
 * the seconds left, then it is enabled again with its "get a code" text.
 */
public class TimeCount extends CountDownTimer {

    private final TextView button;

    public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(button.getContext().getString(R.string.getcode_wait, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.getcode);
    }
}
