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
import android.widget.ImageView;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

/**
 * Shows a student's class, name and signature image. Touching outside does nothing, so only the
 * dismiss icon closes it.
 */
public class LookSignDialog extends DialogFragment {

    private String gradeName;
    private  String mClassName;
    private  String studentName;
    private  String signImg;

    /**
     * All four values are held in fields set by this constructor, not in the arguments Bundle.
     */
    public LookSignDialog(String gradeName,String className,String studentName,String signImg){
        this.gradeName=gradeName;
        this.mClassName = className;
        this.studentName = studentName;
        this.signImg=signImg;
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
        getDialog().setCanceledOnTouchOutside(false);

        View contentView = inflater.inflate(R.layout.dialog_sign_img, container, false);
        contentView.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView className=contentView.findViewById(R.id.tv_class_name);
        TextView  stuName=contentView.findViewById(R.id.tv_stu_name);
        ImageView  iv_Sign=contentView.findViewById(R.id.iv_sign);
        // Grade and class are joined with no separator, so gradeName "3" and className "2" give
        // the label, ":" and then "32".
        className.setText(getString(R.string.classname)+":"+gradeName+mClassName);
        stuName.setText(getString(R.string.student)+":"+studentName);
        ImageLoaderUtils.getGlideImage(getActivity(),signImg,iv_Sign);
        return contentView;
    }
}
