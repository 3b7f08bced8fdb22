/*
 * Shows one student's confirmed attendance: the photo, name and number at the top, with a list of
 * attendance log rows below. newInstance puts a ConfirmedCheckBean and an int into the arguments.
 * onCreateView reads the bean back and hands its log list to RecycleView_ConfirmDialogAdapter,
 * with item_attendance_class as the row layout. onStart then sizes the window to 85% of the screen
 * width, applies a rounded background and lets touches outside close it.
 */
package rt.myschool.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ConfirmDialogAdapter;
import rt.myschool.bean.wode.AttendanceBean;
import rt.myschool.bean.wode.ConfirmedCheckBean;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.CircleImageView;

public class LookAttendanceDialog extends DialogFragment {
    /**
     * Created with the dialog, but onCreateView fills the list from the bean's own log list, not
     * from this field.
     */
    private List<AttendanceBean> attenList=new ArrayList<>();
    public static final String TYPE="type";
    public static final String POSITION="position";

    /**
     * The bean is stored under TYPE and mKind under POSITION; onCreateView reads back only TYPE.
     */
    public static LookAttendanceDialog newInstance(int mKind, ConfirmedCheckBean kind) {
        LookAttendanceDialog fragment = new LookAttendanceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, kind);
        bundle.putInt(POSITION, mKind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window
        // changes only happen when one exists. On a 720-pixel-wide screen the width becomes
        // (int)(720 * 0.85) = 612 pixels, and the height wraps the content.
        if(dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background set here is replaced in onStart, which runs later, by the
        // rounded white drawable.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_look_student_attendance, container, false);

        Bundle bundle=getArguments();
        // The arguments must hold the bean under TYPE, because its getters are called straight
        // away.
        ConfirmedCheckBean Data= (ConfirmedCheckBean) bundle.getSerializable(TYPE);
        String studentName=Data.getStudentName();
        String studentImg=Data.getStudentImg();
        String studentNo=Data.getStudentNo();
        List<ConfirmedCheckBean.StudentAttendanceLogListBean> studentAttendanceLogList = Data.getStudentAttendanceLogList();

        RecyclerView rcv=contentView.findViewById(R.id.rcv_look);
        CircleImageView circleImageView=contentView.findViewById(R.id.cir_head);
        TextView tv_Name=contentView.findViewById(R.id.tv_name);
        TextView tv_StuId=contentView.findViewById(R.id.tv_stu_id);

        ImageLoaderUtils.getGlideImage(getActivity(),studentImg,circleImageView);
        tv_Name.setText(studentName);
        tv_StuId.setText(studentNo);
        // The log list is passed as the bean returned it; RecycleViewUtil then attaches the
        // adapter and a DefaultItemAnimator to the RecyclerView.
        RecycleView_ConfirmDialogAdapter recycleView_attendanceDetailAdapter = new RecycleView_ConfirmDialogAdapter(getActivity(), R.layout.item_attendance_class, studentAttendanceLogList);
        RecycleViewUtil.setRecyclView(getActivity(), rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_attendanceDetailAdapter);
        return contentView;
    }
}
