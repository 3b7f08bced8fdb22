/*
 * Shows one of two reward popups, chosen by the type string stored in the arguments. The "sign"
 * type shows the sign-in image and the points earned, and its button opens SaveIntegralActivity.
 * Any other type shows the top-up image and a button that just closes the dialog. Touching outside
 * does not close either popup, and onStart applies the ReceiveDialog window animation.
 */
package rt.myschool.widget.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.ui.wode.integral.SaveIntegralActivity;

public class IntegralDialog extends DialogFragment {
    /**
     * Argument keys; TYPE picks the popup and NUM is the number of points shown in the sign-in
     * text.
     */
    private static final String TYPE = "type";
    private static final String NUM = "num";

    /**
     * The system recreates the dialog through this constructor; type and num come back from the
     * arguments that the other constructor sets.
     */
    public IntegralDialog(){}

    /**
     * type must not be null, because onCreateView calls equals on it.
     */
    public IntegralDialog(String type, int num) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putInt(NUM, num);
        setArguments(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置动画
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.ReceiveDialog;
        window.setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);//点击区域外不关闭
        View contentView = inflater.inflate(R.layout.rt_pop_integral, container, false);
        TextView tv_Title=contentView.findViewById(R.id.tv_title);
        TextView tv_Message=contentView.findViewById(R.id.tv_message);
        TextView tv_Btn=contentView.findViewById(R.id.tv_btn);
        ImageView iv_Sign=contentView.findViewById(R.id.iv_sign);
        ImageView iv_Fee=contentView.findViewById(R.id.iv_fee);

        // Only the exact string "sign" selects the sign-in layout; any other value, including a
        // different case, gets the top-up layout.
        if (getArguments().getString(TYPE).equals("sign")){
            tv_Title.setText(R.string.integral_get);
            // NUM is spliced into the message, so num 5 gives text containing "5"; a missing NUM
            // reads as 0.
            tv_Message.setText("恭喜您签到成功获得"+getArguments().getInt(NUM)+"积分\n得积分换话费。");
            iv_Sign.setVisibility(View.VISIBLE);
            iv_Fee.setVisibility(View.GONE);
            tv_Btn.setText(R.string.get_more_integral);
            tv_Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first and the integral screen is then started from
                    // the hosting activity.
                    dismiss();
                    Intent intent=new Intent(getActivity(), SaveIntegralActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            tv_Title.setText(R.string.conversion_success);
            tv_Message.setText(R.string.fee_had_into);
            iv_Sign.setVisibility(View.GONE);
            iv_Fee.setVisibility(View.VISIBLE);
            tv_Btn.setText(R.string.close);
            // This branch only closes the dialog and starts nothing.
            tv_Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }
}
