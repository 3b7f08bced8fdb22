/*
 * First step of composing homework: the teacher picks a subject and one or more classes, then
 * moves on to WorkSecActivity. Chosen classes live in two application-wide maps on MyApplication,
 * keyed by class id. init seeds those maps from a draft passed in the intent, and onResume
 * rebuilds the shown names, the parallel id list and the comma-joined class and grade id strings
 * from them every time the screen becomes visible. The subject list is fetched over HTTP when the
 * subject row is tapped and is shown in a bottom sheet. The maps are cleared on destroy and on a
 * confirmed back, so the next compose starts empty.
 */
package rt.myschool.ui.fabu.homework;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_KemuAdapter;
import rt.myschool.adapter.Recycle_Work_ClassAdapter;
import rt.myschool.adapter.RecyclerItemClickListener;
import rt.myschool.bean.fabu.KemuBean;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class WorkActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;


    @BindView(R.id.rcv_class)
    MyRecyclerView rcvClass;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;

    private BottomSheetDialog dialog;
    private Recycle_Work_ClassAdapter classAdapter;
    private String uid;
    /**
     * Comma-joined ids of the chosen classes and of their grades, rebuilt in onResume, and empty
     * when no class is chosen, which blocks the next step.
     */
    private String classid = "";
    private String gradeid = "";
    private List<KemuBean> mList = new ArrayList<>();
    /**
     * Chosen subject id, set from a draft or from the bottom sheet; it stays null until then, and
     * next_step refuses to continue while it is empty.
     */
    private String kemuid;
    /**
     * Display names, each the grade name followed by the class name, in the same order as idList;
     * the class adapter shows this list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//班级存储
    /**
     * Class ids parallel to selectedPhotos, so an adapter position maps to the class to remove.
     */
    private ArrayList<String> idList = new ArrayList<>();//班级存储
    private MyWorkBean.DataBean draftsData;
    /**
     * Id of the draft being edited, normalised to an empty string in onCreate so it is never null
     * when passed on.
     */
    private String DraftsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_work_fir);
        // Views must be bound before init, which writes to tvTitle, clean and tvSubject.
        ButterKnife.bind(this);
        // The stored user id is sent with the subject list request.
        uid = PreferenceUtil.getPreference_String("UID", "");
        Intent intent = getIntent();
        draftsData = (MyWorkBean.DataBean) intent.getSerializableExtra("DraftsData");
        DraftsId = intent.getStringExtra("DraftsId");
        if(TextUtils.isEmpty(DraftsId)){
            DraftsId = "";
        }
        init();

        initList();
    }

    private void initList() {
        // The adapter receives the selectedPhotos list itself, so onResume refreshes what is shown
        // just by refilling that list and notifying.
        classAdapter = new Recycle_Work_ClassAdapter(this, selectedPhotos);
        classAdapter.setItemOnCloseListener(new Recycle_Work_ClassAdapter.OnCloseListener() {
            @Override
            public void onClick(View view, int position) {
                // idList and selectedPhotos are filled in the same loop in onResume, so the closed
                // item's position picks its class id.
                String id = idList.get(position);
                // Removing the class from the grade map takes it off the screen, and its flag in
                // the class map is set to false.
                MyApplication.getInstance().homeworkMapGradeId.remove(id);
                MyApplication.getInstance().homeworkMapClassId.put(id, false);
                idList.remove(position);

                //刷新页面
                onResume();
            }
        });
        // Lays out the chosen classes in a vertical grid of three columns.
        rcvClass.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvClass.setAdapter(classAdapter);

        rcvClass.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only items of view type 1 open the class picker; taps on other items are ignored
                // here.
                if (classAdapter.getItemViewType(position) == 1) {

                    Intent intent = new Intent(WorkActivity.this, SelectClass2Activity.class);
                    intent.putExtra("subjectId", "");
                    startActivityForResult(intent, 4);

                }

            }
        }));

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.sendwork);
        clean.setVisibility(View.GONE);

        // When editing a draft, this restores its subject and marks each class in its read logs as
        // chosen. Repeated class ids in the logs collapse into one map entry.
        if (draftsData != null) {
            String subjectId = draftsData.getSubjectId();
            String subjectName = draftsData.getSubjectName();
            List<MyWorkBean.DataBean.HomeworkReadLogsBean> homeworkReadLogs = draftsData.getHomeworkReadLogs();
            tvSubject.setText(subjectName);
            kemuid = subjectId;
            for (int i = 0; i < homeworkReadLogs.size(); i++) {
                String classId = homeworkReadLogs.get(i).getClassId();
                TeacherClassBean teacherClassBean = new TeacherClassBean();
                teacherClassBean.setClassId(homeworkReadLogs.get(i).getClassId());
                teacherClassBean.setGradeId(homeworkReadLogs.get(i).getGradeId());
                teacherClassBean.setClassName(homeworkReadLogs.get(i).getClassName());
                teacherClassBean.setGradeName(homeworkReadLogs.get(i).getGradeName());
                MyApplication.getInstance().homeworkMapGradeId.put(classId, teacherClassBean);
                MyApplication.getInstance().homeworkMapClassId.put(classId, true);

            }

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        //拼接classname字符串
        StringBuffer stringBuffer1 = new StringBuffer();//班级名称
        StringBuffer stringBuffer2 = new StringBuffer();//班级
        StringBuffer stringBuffer3 = new StringBuffer();//年级


        // Both lists are rebuilt from the map on every resume, so any change made by another
        // screen or by removing a class shows up here.
        selectedPhotos.clear();
        idList.clear();
        if (MyApplication.getInstance().homeworkMapGradeId.size() > 0) {

            // All outputs follow the map's iteration order. For example, classes 11 and 12, both
            // in grade 3, give "11,12," and "3,3,", so the grade id is repeated once per class.
            for (TeacherClassBean botmuBean : MyApplication.getInstance().homeworkMapGradeId.values()) {
                String gradeName = botmuBean.getGradeName();
                String className = botmuBean.getClassName();
                String classId = botmuBean.getClassId();
                idList.add(classId);
                String gradeId = botmuBean.getGradeId();
                // Names are joined with no separator; the result is only logged.
                stringBuffer1.append(gradeName + className);
                stringBuffer2.append(classId + ",");
                stringBuffer3.append(gradeId + ",");

                selectedPhotos.add(gradeName + className);
            }
            String classNameStr = stringBuffer1.toString();//名称
            String classIdstr = stringBuffer2.toString();//班级id
            String gradeIdstr = stringBuffer3.toString();//年级id

            // Stripping the trailing comma is safe here because the size check guarantees at least
            // one appended id.
            classid = classIdstr.substring(0, classIdstr.length() - 1);
            gradeid = gradeIdstr.substring(0, gradeIdstr.length() - 1);

            classAdapter.notifyDataSetChanged();
            ApLogUtil.e("classid", classid);
            ApLogUtil.e("gradeid", gradeid);
            ApLogUtil.e("string2", classNameStr);
        } else {
            // An empty map leaves classid empty, so next_step stops with the "no class" toast.
            selectedPhotos.clear();
            idList.clear();
            classAdapter.notifyDataSetChanged();
            classid = "";
            gradeid = "";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The maps live on the application object, so they must be emptied here or the next
        // compose screen would start with these classes.
        MyApplication.getInstance().homeworkMapClassId.clear();
        MyApplication.getInstance().homeworkMapGradeId.clear();
        MyApplication.getInstance().isAllClass = false;
    }

    @OnClick({R.id.ll_subject, R.id.next_step, R.id.back, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_subject:
                // The loading dialog is closed in the success and error callbacks before the list
                // or a toast is shown.
                showLoadingDialog();
                HttpsService.getKemuList(uid, new HttpResultObserver<List<KemuBean>>() {
                    @Override
                    public void onSuccess(List<KemuBean> KemuBean, String message) {
                        dismissDialog();
                        // The previous subject list is replaced rather than appended to, and
                        // showBottom reads mList when it builds the sheet.
                        mList.clear();
                        mList.addAll(KemuBean);
                        showBottom();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(WorkActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        dismissDialog();
                        ToastUtil.show(WorkActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(WorkActivity.this);
                    }
                });

                break;
            case R.id.next_step:
                // Both a subject and at least one class are required before moving on.
                if (TextUtils.isEmpty(kemuid)) {
                    ToastUtil.show(this, getString(R.string.toast_kemu_null));
                    return;
                }
                if (TextUtils.isEmpty(classid)) {
                    ToastUtil.show(this, getString(R.string.toast_class_null));
                    return;
                }

                String className1 = "";
                StringBuffer stringBuffer = new StringBuffer();//班级名称
                // A non-empty classid implies the map had entries, so the joined string is
                // non-empty and dropping its last comma is safe. For example, names "G1C2" and
                // "G1C3" give "G1C2,G1C3".
                if (selectedPhotos.size() != 0) {
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        className1 = selectedPhotos.get(i);
                        stringBuffer.append(className1 + ",");
                    }

                }
                String string = stringBuffer.toString();
                className1 = string.substring(0, string.length() - 1);

                Intent intent = new Intent(this, WorkSecActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("kemuId", kemuid);
                bundle.putString("classid", classid);
                bundle.putString("gradeid", gradeid);
                // draftsData is null when no draft was passed, and DraftsId is then an empty
                // string.
                bundle.putSerializable("DraftsData", draftsData);
                bundle.putString("DraftsId", DraftsId);

                String subject = tvSubject.getText().toString().trim();
                bundle.putString("subject", subject);
                bundle.putString("className", className1);
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
                break;
            // Leaving asks for confirmation first; only on confirm are the shared maps and the
            // isAllClass flag reset and the screen finished. clean is hidden in init and has no
            // case here.
            case R.id.back:
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().homeworkMapClassId.clear();
                        MyApplication.getInstance().homeworkMapGradeId.clear();
                        MyApplication.getInstance().isAllClass = false;
                        baseFinish();
                    }
                });
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK, whatever the request code, makes this screen report 53
        // to its caller and close.
        if(resultCode == RESULT_OK){
            setResult(53);
            baseFinish();
        }
    }

    private void showBottom() {
        // A new sheet is built on every tap from the current mList. Choosing an item sets both the
        // shown subject name and kemuid, then closes the sheet.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_homework_kemu, null);
        RecyclerView rcv = (RecyclerView) dialogView.findViewById(R.id.rcv_kemu);
        RecycleView_KemuAdapter recycleView_kemuAdapter = new RecycleView_KemuAdapter(this, R.layout.rt_item_kemu, mList);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_kemuAdapter);
        recycleView_kemuAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String subjectName = mList.get(position).getSubjectName();
                tvSubject.setText(subjectName);
                kemuid = mList.get(position).getId();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

}
