/*
 * Shows one class's confirmed attendance list for a date and opens a per-student detail screen
 * when a row is tapped. newInstance stores the class id, date and class label as arguments. The
 * first onCreateView inflates and binds the layout, registers on the EventBus, reads those
 * arguments, labels the header, fetches the list and attaches the adapter. On success, Data
 * replaces the contents of the shared mList, attaches a fresh adapter and toggles the empty-state
 * panel. A refreshStudentEvent supplies a new date and reruns Data, so checkDate is the only
 * argument-derived field that changes after setup.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_StudentListAdapter;
import rt.myschool.bean.refreshStudentEvent;
import rt.myschool.bean.wode.ConfirmedCheckBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;

public class StudentAttendanceFragment extends BaseFragment {

    public static final String CLASSID = "CLASSID";
    public static final String CHECKDATE = "CHECKDATE";
    public static final String GRADECLASS = "GRADECLASS";
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_classname)
    LinearLayout tvClassname;
    @BindView(R.id.tv_clasname)
    TextView tv_clasname;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * Cached root: when the fragment's view is re-created, onCreateView returns this same view
     * instead of inflating, binding and registering again.
     */
    private View view;
    /**
     * Passed to every adapter and read by the click handler; it is cleared and refilled in place,
     * so tapped positions index the same rows the adapter was given.
     */
    private List<ConfirmedCheckBean> mList = new ArrayList<>();

    private String checkDate;

    private String classId;
    private String gradeclass;

    public static StudentAttendanceFragment newInstance(String classId, String checkdate, String gradeclass) {
        StudentAttendanceFragment studentAttendanceFragment = new StudentAttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CLASSID, classId);
        bundle.putString(CHECKDATE, checkdate);
        bundle.putString(GRADECLASS, gradeclass);
        studentAttendanceFragment.setArguments(bundle);
        return studentAttendanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (view == null) {

            view = inflater.inflate(R.layout.fragment_student_attendance, container, false);

            ButterKnife.bind(StudentAttendanceFragment.this, view);

            // Registered once per cached view, and paired with the unregister in onDestroy rather
            // than with view teardown.
            EventBus.getDefault().register(StudentAttendanceFragment.this);

            classId = getArguments().getString(CLASSID);
            checkDate = getArguments().getString(CHECKDATE);

            gradeclass = getArguments().getString(GRADECLASS);

            init();

            Data();

            initList();
        }


        return view;
    }


    /**
     * Builds a new adapter over mList and installs it on rcv each time it is called: once at setup
     * and again after every successful load.
     */
    private void initList() {

        RecycleView_StudentListAdapter recycleView_attendanceDetailAdapter = new RecycleView_StudentListAdapter(getActivity(), R.layout.item_attendance_student, mList);

        RecycleViewUtil.setRecyclView(getActivity(), rcv, "linearlayout", "v", "simple", true, recycleView_attendanceDetailAdapter);

        recycleView_attendanceDetailAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position, Object item) {

                // position indexes mList directly, and the date sent is the current checkDate,
                // which a refresh event may have replaced.
                String studentId = mList.get(position).getStudentId();
                String studentName = mList.get(position).getStudentName();

                Intent intent = new Intent(getActivity(), StuentAttendaceActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("dateTime", checkDate);

                startActivity(intent);


            }

        });
    }

    @Override
    public void init() {

        tv_clasname.setText(gradeclass);

        rcv.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(StudentAttendanceFragment.this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(refreshStudentEvent refreshStudentEvent) {

        if (refreshStudentEvent != null) {

            // The new date is stored before Data runs, because both Data and later item clicks
            // read checkDate.
            checkDate = refreshStudentEvent.getCheckDate();

            Data();
        }


    }

    @Override
    protected void Data() {

        // checkDate is converted by TimeData.timet and sent with classId; the loading dialog shown
        // next is dismissed in the success callback and in both error callbacks.
        String timet = TimeData.timet(checkDate);
        ApLogUtil.e("timet", timet);
        showLoadingDialog();
        HttpsService.getConfirmedClockInfo(classId, timet, new HttpResultObserver<List<ConfirmedCheckBean>>() {
            @Override
            public void onSuccess(List<ConfirmedCheckBean> confirmedCheckBeans, String msg) {

                dismissDialog();

                // Clear then addAll replaces the previous date's rows instead of appending them;
                // for example, 30 rows followed by an empty reply leave mList empty and the empty
                // panel shown.
                mList.clear();

                mList.addAll(confirmedCheckBeans);


                if (mList.size() != 0) {

                    llNullContent.setVisibility(View.GONE);

                    ConfirmedCheckBean confirmedCheckBean = mList.get(0);
                    String gradeName = confirmedCheckBean.getGradeName();
                    String className = confirmedCheckBean.getClassName();
                    String attendanceTimeType = confirmedCheckBean.getAttendanceTimeType();

                    String checkDate = confirmedCheckBean.getCheckDate();


                    initList();

                } else {

                    // On an empty result the placeholder message appears, and initList still runs
                    // so the list shows no rows.
                    llNullContent.setVisibility(View.VISIBLE);

                    tvNullMessage.setText(R.string.no_student_attendance);

                    initList();

                }


            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(getActivity(), msg);
            }

            // When the session has ended, this hands off to logout instead of showing a toast.
            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(getActivity());
            }
        });
    }
}
