/*
 * First screen for composing a notice. The user picks a notice type, a set of class and teacher
 * recipients and, for type code "9", a sign-back date, then moves on to a later screen. Recipients
 * live in maps on the MyApplication singleton, which NoticeWhoActivity also uses: init seeds them
 * from a draft, onResume rebuilds the local id strings and display list from them, and onDestroy
 * clears them. Every type change calls data, which fetches that type's approval and copy users and
 * sets isValid. The next-step click then uses isValid to open either SendNoticeSecActivity or
 * SendNoticeThrActivity.
 */
package rt.myschool.ui.fabu.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.TimePickerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_NoticeType_Adapter;
import rt.myschool.adapter.Recycle_Work_ClassAdapter;
import rt.myschool.adapter.RecyclerItemClickListener;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.NoticeTypeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.keyboardUtils;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class SendNoticeFirActivity extends BaseActivity {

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
    @BindView(R.id.tv_notice_type)
    TextView tvNoticeType;
    @BindView(R.id.ll_notice_type)
    LinearLayout llNoticeType;
    @BindView(R.id.rcv_object)
    MyRecyclerView rcvObject;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Notice-type picker sheet. It is reassigned on every open, and the item listener dismisses
     * the current one.
     */
    private BottomSheetDialog dialog;
    @BindView(R.id.tv_huiqiantime)
    TextView tvHuiqiantime;
    @BindView(R.id.ll_huiqian_time)
    LinearLayout llHuiqianTime;
    @BindView(R.id.huiqian_line)
    View huiqianLine;
    /**
     * Stays "0" until a type comes from a draft, an intent extra or the picker, and the next-step
     * click refuses "0".
     */
    private String newsStyleTypes = "0";//要发布公告的类型
    private String NoticeTypeName;//要发布公告的类型
    /**
     * Display names of the selected classes and teachers. initList hands this list to
     * classAdapter, and onResume refills it in place before each notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//接收对象名称List
    /**
     * Comma-joined class ids, rebuilt by onResume and passed to the next screen. It is "" when no
     * class is selected.
     */
    private String upclassId = ""; //学生接收人IDS
    private String upUserId = "";//老师接收人
    /**
     * Last date picked in showIOSTime, as yyyy-MM-dd text.
     */
    private String time = "";
    /**
     * Sign-back date text passed on. It holds the row's text for type "9" and "" for every other
     * type.
     */
    private String mSignTime = "";
    /**
     * Maps each recipient id to "class" or "teacher", so a tap on a recipient knows which shared
     * maps to remove it from.
     */
    private Map<String, String> IDmap = new HashMap<>();
    /**
     * Recipient ids in the order onResume added them, classes before teachers. A tapped item's
     * position indexes this list.
     */
    private ArrayList<String> IdList = new ArrayList<>();
    /**
     * False only while a draft's sign-back date has expired. Picking a date, or switching to a
     * type other than "9", sets it back to true.
     */
    private boolean finishTimeValid = true;
    /**
     * Null until the approval/copy request succeeds. After that, "true" sends the next step to
     * SendNoticeSecActivity and any other value sends it to SendNoticeThrActivity.
     */
    private String isValid;
    private List<NoticeTypeBean> mNoticeTypeList = new ArrayList<>();
    /**
     * Approval and copy users for the current type. data clears them before each request, so a
     * type change never reuses the previous type's lists.
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList = new ArrayList<>();
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList = new ArrayList<>();
    private String noticeTypeCode;
    /**
     * The draft being edited, or null for a new notice. It is passed on unchanged to whichever
     * next screen opens.
     */
    private shenpiDetaiBean DraftsNotice;
    private String draftsId;
    private Recycle_Work_ClassAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_fir);
        // Views must be bound before init, which writes to them. initList must run here because
        // onResume follows onCreate and calls classAdapter.notifyDataSetChanged.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        DraftsNotice = (shenpiDetaiBean) intent.getSerializableExtra("DraftsNotice");
        draftsId = intent.getStringExtra("DraftsId");
        noticeTypeCode = intent.getStringExtra("NoticeTypeCode");
        NoticeTypeName = intent.getStringExtra("NoticeTypeName");
        // A missing or empty draft id becomes "", so the next screens always receive a non-null
        // string.
        if (TextUtils.isEmpty(draftsId)){
            draftsId = "";
        }
        init();
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recipients are rebuilt from scratch on every resume, including after NoticeWhoActivity
        // returns and after a tap removes one. The shared maps are the only source, and local ids
        // never pile up.
        selectedPhotos.clear();
        IDmap.clear();
        IdList.clear();
        upclassId = "";
        upUserId = "";
        String mClassnames, mTeacherName;
        // There are four cases, depending on which shared maps are empty. Each non-empty side
        // fills IDmap, IdList and selectedPhotos and joins its ids; when both are empty the lists
        // stay cleared and upclassId and upUserId stay "".
        if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {//如果哦班级和老师都是0，显示默认的值
            selectedPhotos.clear();
            IDmap.clear();
            IdList.clear();
            classAdapter.notifyDataSetChanged();
        }else if (MyApplication.getInstance().Classmap.size() != 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {//如果哦班级有值，老师是0，显示班级
            StringBuffer stringBuffer2 = new StringBuffer();
            for (String key : MyApplication.getInstance().Classmap.keySet()) {
                stringBuffer2.append(key + ",");
                IDmap.put(key, "class");
                IdList.add(key);
            }
            String string2 = stringBuffer2.toString();
            // The trailing comma is cut off: class keys 7 and 8 give "7,8," and then "7,8", in the
            // map's iteration order. Names are joined the same way with "、", but mClassnames is
            // only logged.
            upclassId = string2.substring(0, string2.length() - 1);

            StringBuffer stringBuffer22 = new StringBuffer();
            for (String values : MyApplication.getInstance().ClassNamemap.values()) {
                stringBuffer22.append(values + "、");
                selectedPhotos.add(values);
            }
            String string22 = stringBuffer22.toString();
            mClassnames = string22.substring(0, string22.length() - 1);
            classAdapter.notifyDataSetChanged();
            ApLogUtil.e("mClassnames",mClassnames + "S");

        }else if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() != 0) {//如果老师有值，班级是0，显示老师
            // Teacher-only branch. Ids come from the PEOPLEmap keys and names from the
            // NoticeTeacherTreeBean values in PEOPLNameEmap.
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : MyApplication.getInstance().PEOPLEmap.keySet()) {
                stringBuffer.append(key + ",");
                IDmap.put(key, "teacher");
                IdList.add(key);
            }
            String string = stringBuffer.toString();
            upUserId = string.substring(0, string.length() - 1);

            StringBuffer stringBuffer32 = new StringBuffer();
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap.values()) {
                stringBuffer32.append(values.getTeacherName() + "、");
                selectedPhotos.add(values.getTeacherName());
            }
            String string32 = stringBuffer32.toString();
            mTeacherName = string32.substring(0, string32.length() - 1);
            ApLogUtil.e("老师的classid",mTeacherName + "S");
            classAdapter.notifyDataSetChanged();
        }else {//班级和老师都有值
            // Both kinds are selected. Classes are added first, so IdList and selectedPhotos hold
            // every class before any teacher.
            StringBuffer stringBuffer2 = new StringBuffer();
            for (String key : MyApplication.getInstance().Classmap.keySet()) {
                stringBuffer2.append(key + ",");
                IDmap.put(key, "class");
                IdList.add(key);
            }
            String string2 = stringBuffer2.toString();
            upclassId = string2.substring(0, string2.length() - 1);

            StringBuffer stringBuffer22 = new StringBuffer();
            for (String values : MyApplication.getInstance().ClassNamemap.values()) {
                stringBuffer22.append(values + "、");
                selectedPhotos.add(values);
            }
            String string22 = stringBuffer22.toString();
            mClassnames = string22.substring(0, string22.length() - 1);

            StringBuffer stringBuffer = new StringBuffer();
            for (String key : MyApplication.getInstance().PEOPLEmap.keySet()) {
                stringBuffer.append(key + ",");
                IDmap.put(key, "teacher");
                IdList.add(key);
            }
            String string = stringBuffer.toString();
            upUserId = string.substring(0, string.length() - 1);

            StringBuffer stringBuffer32 = new StringBuffer();
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap.values()) {
                stringBuffer32.append(values.getTeacherName() + "、");
                selectedPhotos.add(values.getTeacherName());
            }
            String string32 = stringBuffer32.toString();
            mTeacherName = string32.substring(0, string32.length() - 1);
            ApLogUtil.e("有教师也有班级",mTeacherName + "和" + mClassnames + "S");

            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every shared selection map and both all-selected flags, so the next notice starts
        // with no recipients. This includes a draft's recipients that init loaded into these maps.
        MyApplication.getInstance().BMmap.clear();
        MyApplication.getInstance().PEOPLEmap.clear();
        MyApplication.getInstance().Classmap.clear();
        MyApplication.getInstance().Grademap.clear();
        MyApplication.getInstance().PEOPLNameEmap.clear();
        MyApplication.getInstance().ClassNamemap.clear();

        MyApplication.getInstance().isAllTeacher = false;
        MyApplication.getInstance().isAllStudent = false;

        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();
    }

    private void initList() {
        classAdapter = new Recycle_Work_ClassAdapter(SendNoticeFirActivity.this, selectedPhotos);
        // Recipients are laid out three per row in a vertical staggered grid.
        rcvObject.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvObject.setAdapter(classAdapter);
        rcvObject.addOnItemTouchListener(new RecyclerItemClickListener(SendNoticeFirActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A cell whose view type is 1 opens NoticeWhoActivity with request code 3 to
                // choose recipients. Any other cell removes that recipient.
                if (classAdapter.getItemViewType(position) == 1) {
                    baseStartActivityForResult(SendNoticeFirActivity.this, NoticeWhoActivity.class, 3);

                } else {
                    // The position indexes IdList, and IDmap tells which pair of shared maps holds
                    // that id. The matching all-selected flag is cleared because one member has
                    // just been removed.
                    String id = IdList.get(position);
                    String type = IDmap.get(id);
                    if (type.equals("teacher")) {
                        MyApplication.getInstance().PEOPLEmap.remove(id);
                        MyApplication.getInstance().PEOPLNameEmap.remove(id);
                        MyApplication.getInstance().isAllTeacher = false;
                    } else {
                        MyApplication.getInstance().Classmap.remove(id);
                        MyApplication.getInstance().ClassNamemap.remove(id);
                        MyApplication.getInstance().isAllStudent = false;
                    }
                    // Called directly to rebuild the id strings and the grid from the now shorter
                    // shared maps.
                    onResume();
                }
            }
        }));
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabu_notice);
        // A draft supplies the type, the sign-back date and the recipients. Otherwise only the
        // type is set, from the NoticeTypeCode and NoticeTypeName extras, and only when they are
        // present.
        if (DraftsNotice != null){
            String newsStyleType = DraftsNotice.getNewsStyleType();
            String newsStyleTypeStr = DraftsNotice.getNewsStyleTypeStr();
            tvNoticeType.setText(newsStyleTypeStr);
            newsStyleTypes = newsStyleType;
            if (newsStyleTypes.equals("9")){
                llHuiqianTime.setVisibility(View.VISIBLE);
                huiqianLine.setVisibility(View.VISIBLE);
                String signExp = DraftsNotice.getSignExp();
                // signExp is a millisecond timestamp string, which TimeData.timet turns into the
                // text shown in the row.
                String time = TimeData.timet(signExp);
                tvHuiqiantime.setText(time);

                String time1 = TimeData.getTime();
                Long aLong = Long.valueOf(time1);
                Long aLong1 = Long.valueOf(signExp);
                // One day (24*60*60*1000 = 86,400,000 ms) is added so the deadline stays valid
                // through its own day. For example, a deadline of 1,000,000,000 ms counts as
                // expired only once the current time passes 1,086,400,000.
                aLong1 = aLong1 + 24*60*60*1000;
                // An expired deadline turns red and sets finishTimeValid to false. Next step is then
                // refused until a new date is picked in the time picker.
                if (aLong > aLong1){
                    tvHuiqiantime.setTextColor(getResources().getColor(R.color.red));
                    finishTimeValid = false;
                }
            }else {
                tvHuiqiantime.setText("");
                llHuiqianTime.setVisibility(View.GONE);
                huiqianLine.setVisibility(View.GONE);
            }
            // The request is asynchronous and only needs the type, so it is sent before the
            // recipients are loaded.
            data(newsStyleTypes);
            List<shenpiDetaiBean.NotifyDetailsBean> notifyDetails = DraftsNotice.getNotifyDetails();
            List<shenpiDetaiBean.TreeDepartmentListBean> treeDepartmentList = DraftsNotice.getTreeDepartmentList();
            // Draft recipients go into the shared maps, not the local lists. onResume, which runs
            // after onCreate, turns them into ids and grid items.
            if (treeDepartmentList != null){
                for (int i = 0;i < treeDepartmentList.size();i++){
                    MyApplication.getInstance().PEOPLEmap.put(treeDepartmentList.get(i).getUserId(),treeDepartmentList.get(i).getParentId());
                    NoticeTeacherTreeBean noticeTeacherTreeBean = new NoticeTeacherTreeBean();
                    noticeTeacherTreeBean.setTeacherName(treeDepartmentList.get(i).getTeacherName());
                    noticeTeacherTreeBean.setAvatarImg(treeDepartmentList.get(i).getAvatarImg());
                    noticeTeacherTreeBean.setUserId(treeDepartmentList.get(i).getUserId());
                    noticeTeacherTreeBean.setLoginName(treeDepartmentList.get(i).getLoginName());
                    MyApplication.getInstance().PEOPLNameEmap.put(treeDepartmentList.get(i).getUserId(),noticeTeacherTreeBean);
                }
            }
            if (notifyDetails != null){
                for (int i = 0;i < notifyDetails.size();i++){
                    MyApplication.getInstance().Classmap.put(notifyDetails.get(i).getClassId(),notifyDetails.get(i).getGradeId());
                    // The class display name is the grade name followed directly by the class
                    // name, with no separator.
                    MyApplication.getInstance().ClassNamemap.put(notifyDetails.get(i).getClassId(),notifyDetails.get(i).getGradeName() + notifyDetails.get(i).getClassName());
                }
            }
        }else {
            if (!TextUtils.isEmpty(noticeTypeCode)){
                tvNoticeType.setText(NoticeTypeName);
                newsStyleTypes = noticeTypeCode;
                if (newsStyleTypes.equals("9")) {
                    llHuiqianTime.setVisibility(View.VISIBLE);
                    huiqianLine.setVisibility(View.VISIBLE);
                } else {
                    tvHuiqiantime.setText("");
                    llHuiqianTime.setVisibility(View.GONE);
                    huiqianLine.setVisibility(View.GONE);
                }
            }
            // Called even when no type code was given, in which case the request goes out with the
            // default "0".
            data(newsStyleTypes);
        }
    }

    @OnClick({R.id.next_step, R.id.back, R.id.ll_notice_type, R.id.ll_huiqian_time, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // The checks run in a fixed order: recipients, type, expired draft date, chosen
                // date, then fetched approval data. The first failure shows a toast and stops.
                if (selectedPhotos.size() == 0) {
                    ToastUtil.show(this, getString(R.string.please_notice_who));
                    return;
                }
                if (newsStyleTypes.equals("0")){
                    ToastUtil.show(this,getString(R.string.please_select_receive_type));
                    return;
                }
                if (!finishTimeValid){
                    ToastUtil.show(this,getString(R.string.please_input_cor_time));
                    return;
                }
                if (newsStyleTypes.equals("9")){
                    mSignTime = tvHuiqiantime.getText().toString();
                    // If the row still shows the choose_time text, no date was picked for this
                    // type "9" notice.
                    if (mSignTime.equals(getString(R.string.choose_time))){
                         ToastUtil.show(this,getString(R.string.please_choose_Sign_back_time));
                         return;
                    }
                }else {
                    mSignTime = "";
                }
                // Requested again when the approval/copy request has not returned yet or failed.
                if (isValid == null){
                    data(newsStyleTypes);
                    return;
                }
                // A "true" isValid sends the full approval and copy lists in a bundle. The cast to
                // Serializable holds because both lists are ArrayLists.
                if (isValid.equals("true")){
                    Intent intent = new Intent(SendNoticeFirActivity.this,SendNoticeSecActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ApprovalData", (Serializable) mApprovalUserList);
                    bundle.putSerializable("CopyUserData", (Serializable) mCopyUserList);
                    bundle.putString("SignTime",mSignTime);
                    bundle.putString("newsStyleTypes", newsStyleTypes);
                    bundle.putString("upclassId", upclassId);
                    bundle.putString("upUserId", upUserId);
                    bundle.putSerializable("DraftsNotice", DraftsNotice);
                    bundle.putString("DraftsId", draftsId);
                    intent.putExtras(bundle);
                    // Both next screens start with request code 1, and their result reaches
                    // onActivityResult.
                    startActivityForResult(intent,1);
                }else {
                    // Otherwise only the user ids are passed on, comma-joined with the last comma
                    // cut. Users 12 and 34 give "12,34", and the length check turns an empty list
                    // into "" instead of calling substring on an empty buffer.
                    StringBuffer stringBuffer2 = new StringBuffer();
                    for (int i = 0; i < mApprovalUserList.size(); i++) {
                        stringBuffer2.append(mApprovalUserList.get(i).getUserId() + ",");
                    }
                    String endApprovalUserId;
                    if (stringBuffer2.length() > 0){
                        endApprovalUserId = stringBuffer2.substring(0, stringBuffer2.length() - 1);
                    }else {
                        endApprovalUserId = "";
                    }
                    StringBuffer stringBuffer3 = new StringBuffer();
                    for (int i = 0; i < mCopyUserList.size(); i++) {
                        stringBuffer3.append(mCopyUserList.get(i).getUserId() + ",");
                    }
                    String endUpCopyId;
                    if (stringBuffer3.length() > 0){
                        endUpCopyId = stringBuffer3.substring(0, stringBuffer3.length() - 1);
                    }else {
                        endUpCopyId = "";
                    }
                    Intent intent = new Intent(SendNoticeFirActivity.this,SendNoticeThrActivity.class);
                    intent.putExtra("newsStyleTypes", newsStyleTypes);
                    intent.putExtra("upclassId", upclassId);
                    intent.putExtra("upUserId", upUserId);
                    intent.putExtra("SignTime", mSignTime);
                    intent.putExtra("endApprovalUserId", endApprovalUserId);
                    intent.putExtra("endUpCopyId", endUpCopyId);
                    intent.putExtra("Step", getString(R.string.sec_step));
                    intent.putExtra("DraftsNotice", DraftsNotice);
                    intent.putExtra("DraftsId", draftsId);
                    startActivityForResult(intent,1);

                }
                break;
            case R.id.back:
                // Back and clean both ask for confirmation with the ext_editor text. They finish
                // only through the listener passed to showDialog.
                showDialog("",getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;
            case R.id.ll_notice_type:
                showBottom();
                break;

            case R.id.ll_huiqian_time:
                // The soft keyboard is closed first so it doesn't cover the date picker.
                keyboardUtils.closeSoftKeyboard(this);
                showIOSTime();
                break;
            case R.id.clean:
                showDialog("",getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;
        }
    }

    private void showIOSTime() {
        //时间选择器
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // Calendar months start at 0, so month index 1 is February. The picker's range runs from
        // the current moment up to that limit in year 2100.
        c2.set(2100, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked date replaces an expired draft date and lifts the block that init set
                // through finishTimeValid.
                time = getTime(date);
                tvHuiqiantime.setText(time);
                finishTimeValid = true;
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.black_on))
                .setCancelColor(getResources().getColor(R.color.black_on))
                .setRangDate(c1, c2)
                .isCenterLabel(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats only the date part, as a four-digit year, two-digit month and two-digit day joined
     * by hyphens. The time of day is dropped.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void showBottom() {
        // A new sheet and layout are built on each click, but the sheet is shown only after the
        // type list arrives. If the request fails, the sheet is never shown.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rt_dialog_notice_type, null);
        RecyclerView rcv_guanxi = (RecyclerView) dialogView.findViewById(R.id.rcv_guanxi);

        showLoadingDialog();
        // The "notify_type" key selects the list of notice types. Each entry gives a display name
        // (getDictName) and a code (getDictCode).
        HttpsService.getNoticeType("notify_type", new HttpResultObserver<List<NoticeTypeBean>>() {
            @Override
            public void onSuccess(List<NoticeTypeBean> noticeTypeBeen, String message) {
                dismissDialog();
                mNoticeTypeList.clear();
                mNoticeTypeList.addAll(noticeTypeBeen);
                RecycleView_NoticeType_Adapter recycleView_noticeType_adapter = new RecycleView_NoticeType_Adapter(SendNoticeFirActivity.this, R.layout.rt_item_parent, mNoticeTypeList, "");
                RecycleViewUtil.setRecyclView(SendNoticeFirActivity.this, rcv_guanxi, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_noticeType_adapter);
                recycleView_noticeType_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
                    @Override
                    public void onItemClickListner(View v, int position, Object t) {
                        tvNoticeType.setText(mNoticeTypeList.get(position).getDictName());
                        newsStyleTypes = mNoticeTypeList.get(position).getDictCode();
                        // Type code "9" shows the sign-back row. Any other code resets the row to
                        // the choose_time text, hides it and clears an expired-date block, because
                        // that type needs no date.
                        if (mNoticeTypeList.get(position).getDictCode().equals("9")){
                            llHuiqianTime.setVisibility(View.VISIBLE);
                            huiqianLine.setVisibility(View.VISIBLE);
                        }else {
                            finishTimeValid = true;
                            tvHuiqiantime.setText(getString(R.string.choose_time));
                            llHuiqianTime.setVisibility(View.GONE);
                            huiqianLine.setVisibility(View.GONE);
                        }
                        // Approval and copy users depend on the type, so they are fetched again
                        // before the sheet closes.
                        data(newsStyleTypes);
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.show();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SendNoticeFirActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SendNoticeFirActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendNoticeFirActivity.this);
            }
        });

    }

    private void data(String newsStyleTypes) {
        showLoadingDialog();
        // isValid and both lists are reset before the request. Until onSuccess runs, the next-step
        // click sees null and asks again instead of using another type's data.
        isValid = null;
        mApprovalUserList.clear();
        mCopyUserList.clear();
        HttpsService.getApprovalCopy(newsStyleTypes, new HttpResultObserver<ApprovalCopyBean>() {
            @Override
            public void onSuccess(ApprovalCopyBean approvalCopyBean, String message) {
                // Also clears the BMmap2, PEOPLEmap2 and PEOPLNameEmap2 shared maps each time
                // fresh approval/copy data arrive.
                MyApplication.getInstance().BMmap2.clear();
                MyApplication.getInstance().PEOPLEmap2.clear();
                MyApplication.getInstance().PEOPLNameEmap2.clear();
                dismissDialog();
                isValid = approvalCopyBean.isIsValid();
                List<ApprovalCopyBean.ApprovalUserListBean> approvalUserList = approvalCopyBean.getApprovalUserList();///审批人数据
                List<ApprovalCopyBean.CopyUserListBean> copyUserList = approvalCopyBean.getCopyUserList();//抄送人集合
                // Cleared again because an earlier data call may finish after a later one. Only
                // the users from the response that arrives last are kept.
                mApprovalUserList.clear();
                mCopyUserList.clear();
                mApprovalUserList.addAll(approvalUserList);
                mCopyUserList.addAll(copyUserList);

            }

            // On any error isValid stays null, so the next tap on next step sends the request
            // again.
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SendNoticeFirActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SendNoticeFirActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendNoticeFirActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 53 from a following screen is passed up with setResult, and this screen
        // closes too.
        if (resultCode == 53){
            setResult(53);
            baseFinish();
        }
    }
}
