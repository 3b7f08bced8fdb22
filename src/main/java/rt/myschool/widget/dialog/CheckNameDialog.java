/*
 * Edits one student's attendance record in a dialog. It shows the photo, name, number and
 * sign-in/out times, five status tags and a remark field. newInstance puts the record and an int
 * position into the arguments, and onCreateView reads them back and builds the tags through
 * initTagData. The tag listener keeps change_checkStatus and the record's status in step. On
 * confirm, ServiceBatch uploads the record, and only a successful reply posts a refreshCheckEvent
 * with the record and position and closes the dialog.
 */
package rt.myschool.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.wode.NoCheckAttendanceListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.GsonUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.dialog.event.refreshCheckEvent;
import rt.myschool.widget.flowTag.CheckNameBean;
import rt.myschool.widget.flowTag.CheckNameTagAdapter;
import rt.myschool.widget.flowTag.FlowTagLayout;
import rt.myschool.widget.flowTag.OnTagSelectListener;

public class CheckNameDialog extends DialogFragment {

    /**
     * Argument keys: TYPE holds the serialized record and POSITION holds the int that newInstance
     * receives as mKind.
     */
    public static final String TYPE = "type"; //判断类型
    public static final String POSITION = "position"; //判断位置
    /**
     * The status code that will be uploaded; it starts as the record's status and follows every
     * tag selection.
     */
    private String change_checkStatus;
    /**
     * Reused upload buffer; ServiceBatch clears it and adds one record each time, so the JSON it
     * produces is always a one-element array.
     */
    List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> mUpList = new ArrayList<>();
    private CheckNameTagAdapter mTagAdapter;
    private int mPosition; //当前点击item
    /**
     * The five tag beans, rebuilt each time initTagData runs.
     */
    private List<CheckNameBean> dataSource;

    /**
     * mKind is stored under POSITION and comes back as mPosition, which the success event carries
     * along with the record.
     */
    public static CheckNameDialog newInstance(int mKind, NoCheckAttendanceListBean.StudentAttendanceLogListBean kind) {
        CheckNameDialog fragment = new CheckNameDialog();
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
        // Sets the width to 85% of the screen and lets the height wrap the content; on a
        // 1080-pixel-wide display, (int)(1080 * 0.85) = 918 pixels. This runs in onStart, after
        // onCreateView, so the rounded background set here replaces the transparent one set there.
        if (dialog != null) {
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
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_check_name, container, false);
        final FlowTagLayout tagLayout = contentView.findViewById(R.id.flow_layout);
        CircleImageView cir = contentView.findViewById(R.id.cir_head);
        final TextView tv_Name = contentView.findViewById(R.id.tv_name);
        TextView tv_Stu_Id = contentView.findViewById(R.id.tv_stu_id);
        TextView tv_In_time = contentView.findViewById(R.id.tv_in_time);
        TextView tv_Out_time = contentView.findViewById(R.id.tv_out_time);
        final EditText et_benzhu = contentView.findViewById(R.id.et_beizhu);

        Bundle bundle = getArguments();
        // The arguments must hold the record under TYPE, because its getters are called straight
        // away; newInstance always puts it there.
        final NoCheckAttendanceListBean.StudentAttendanceLogListBean Data = (NoCheckAttendanceListBean.StudentAttendanceLogListBean) bundle.getSerializable(TYPE);
        mPosition = bundle.getInt(POSITION);
        change_checkStatus = Data.getCheckStatus();
        String studentNo = Data.getStudentNo();
        String studentName = Data.getStudentName();
        String studentImg = Data.getStudentImg();
        String checkinTime = Data.getCheckinTime(); //入学时间
        String checkoutTime = Data.getCheckoutTime();// 离学时间

        // A null or empty time shows only the label; otherwise TimeData.timethour formats the
        // time, and four spaces separate it from the label.
        if (!TextUtils.isEmpty(checkinTime)) {
            String Time_in = TimeData.timethour(checkinTime);
            tv_In_time.setText(getString(R.string.sign_in) + "    " + Time_in);
        } else {
            tv_In_time.setText(getString(R.string.sign_in));
        }

        if (!TextUtils.isEmpty(checkoutTime)) {
            String Time_out = TimeData.timethour(checkoutTime);
            tv_Out_time.setText(getString(R.string.sign_out) + "    " + Time_out);
        } else {
            tv_Out_time.setText(getString(R.string.sign_out));
        }


        mTagAdapter = new CheckNameTagAdapter(getActivity());
        tagLayout.setTagCheckedMode(1);
        tagLayout.setAdapter(mTagAdapter);
        // Must run after mTagAdapter is created, since initTagData hands the beans to it; the tag
        // matching the current status starts checked.
        initTagData(change_checkStatus);
        ImageLoaderUtils.getGlideImage(getActivity(),studentImg,cir);
        tv_Name.setText(studentName);
        tv_Stu_Id.setText(studentNo);
        et_benzhu.setText(Data.getRemark());
        // Puts the cursor at the end of the remark. A null remark shows as empty text.
        et_benzhu.setSelection(et_benzhu.getText().length());

        //标签勾选
        tagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // setSelect runs first. Each index in selectedList is then marked checked and its
                // code copied into both change_checkStatus and the record, so with several indices
                // the last one wins.
                mTagAdapter.setSelect();
                if (!(selectedList == null || selectedList.size() <= 0)) {
                    for (int i : selectedList) {
                        CheckNameBean item = (CheckNameBean) parent.getAdapter().getItem(i);
                        item.setCheck(true);
                        change_checkStatus = item.getCheckStatus();
                        Data.setCheckStatus(item.getCheckStatus());
                        mTagAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty selection falls back to index 0, code "0", so a status is
                    // always set.
                    CheckNameBean item = (CheckNameBean) parent.getAdapter().getItem(0);
                    item.setCheck(true);
                    change_checkStatus = item.getCheckStatus();
                    Data.setCheckStatus(item.getCheckStatus());
                    mTagAdapter.notifyDataSetChanged();
                }
            }
        });

        //点击确定
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is trimmed and stored in the record before upload, so both the JSON
                // and the separate remark parameter carry the same text.
                String Str_beizhu = et_benzhu.getText().toString().trim();
                Data.setRemark(Str_beizhu);
                ServiceBatch(Data, change_checkStatus, Str_beizhu);
            }
        });
        return contentView;
    }

    //更新接口
    private void ServiceBatch(final NoCheckAttendanceListBean.StudentAttendanceLogListBean bean, String checkStatus, final String Str_beizhu) {
        // Clearing first keeps earlier records from being sent again when the user confirms more
        // than once.
        mUpList.clear();
        mUpList.add(bean);
        String CheckStr = GsonUtil.GsonString(mUpList);
        ApLogUtil.e("CheckStr",CheckStr);
        ApLogUtil.e("checkStatus",checkStatus+"s");
        ApLogUtil.e("Str_beizhu",Str_beizhu+"s");

        // On success the edited record and mPosition are posted, and then the dialog closes. Every
        // failure path only shows a toast, so the dialog stays open with its edits and the user
        // can confirm again.
        HttpsService.getupdateBatch(CheckStr, checkStatus, Str_beizhu, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String test,String message) {
                EventBus.getDefault().post(new refreshCheckEvent(bean, mPosition));
                dismiss();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(),e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e,String message, int code) {
                ToastUtil.show(getActivity(),message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(),message);

            }
        });
    }

    /**
     * Builds the tags in a fixed order, codes "0" to "4", each with a label string and a colour.
     * Only the tag whose code equals checkStatus starts checked; for example, "2" checks just the
     * third tag, R.string.late. checkStatus must not be null, because equals is called on it.
     */
    private void initTagData(String checkStatus) {
        dataSource = new ArrayList<>();
        dataSource.add(new CheckNameBean("0", getString(R.string.normal),R.color.kaoqin_74 , checkStatus.equals("0")));
        dataSource.add(new CheckNameBean("1", getString(R.string.leave), R.color.kaoqin_42, checkStatus.equals("1")));
        dataSource.add(new CheckNameBean("2", getString(R.string.late), R.color.kaoqin_ec, checkStatus.equals("2")));
        dataSource.add(new CheckNameBean("3", getString(R.string.early_leave), R.color.kaoqin_f494, checkStatus.equals("3")));
        dataSource.add(new CheckNameBean("4", getString(R.string.absenteeism), R.color.kaoqin_f4, checkStatus.equals("4")));
        mTagAdapter.onlyAddAll(dataSource);
    }

}
