/*
 * Shows a student's signature image with the class and student name in a dialog. Touching outside
 * does not close it; only the dismiss icon does. All the values arrive through the four-string
 * constructor's arguments and are read back in onCreateView.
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
import android.widget.ImageView;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

public class LookSignDialog extends DialogFragment {

    private static final String GRADE_NAME = "gradeName";
    private static final String CLASS_NAME = "className";
    private static final String STUDENT_NAME = "studentName";
    private static final String SIGN_IMG = "signImg";

    /**
     * Sets no arguments, yet onCreateView reads all four values from them, so they must come from
     * the other constructor or be restored by the system.
     */
    public LookSignDialog(){}

    /**
     * All four values are kept in the arguments Bundle, so the dialog the system recreates shows
     * them again.
     */
    public LookSignDialog(String gradeName,String className,String studentName,String signImg){
        Bundle bundle = new Bundle();
        bundle.putString(GRADE_NAME, gradeName);
        bundle.putString(CLASS_NAME, className);
        bundle.putString(STUDENT_NAME, studentName);
        bundle.putString(SIGN_IMG, signImg);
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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog are ignored, so the iv_dismiss click handler below is the
        // on-screen way to close it.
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
        Bundle args = getArguments();
        // The grade and class names are joined with no separator after the label and colon: grade
        // "3" and class "B" read "3B". A missing value appends the text "null", as Java string
        // concatenation does.
        className.setText(getString(R.string.classname)+":"+args.getString(GRADE_NAME)+args.getString(CLASS_NAME));
        stuName.setText(getString(R.string.student)+":"+args.getString(STUDENT_NAME));
        // The image string from the arguments is handed to ImageLoaderUtils.getGlideImage, which
        // loads it into iv_Sign.
        ImageLoaderUtils.getGlideImage(getActivity(),args.getString(SIGN_IMG),iv_Sign);
        return contentView;
    }
}
