/*
 * Collects a parent's name, phone number, gender and relation to the current student and submits
 * them to add that parent. The student's name and id come from preferences when the activity
 * starts. Tapping the relation row fetches the student's relation list and shows it in a bottom
 * sheet, and picking an entry sets kinshipId and the label. The confirm button validates the name,
 * the phone and kinshipId in that order. Only if all three pass does addParent send the request,
 * and the screen closes on success.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ParentRelation_Adapter;
import rt.myschool.bean.banji.ParentBean;
import rt.myschool.bean.banji.QInQiListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_studentname)
    TextView tvStudentname;
    @BindView(R.id.et_parentname)
    EditText etParentname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.select_guanxi)
    LinearLayout selectGuanxi;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.checkBoxMan)
    CheckBox checkBoxMan;
    @BindView(R.id.checkBoxwoMan)
    CheckBox checkBoxwoMan;

    private String studentName;//学生姓名
    private String studentID;

    /**
     * Relation entries from the latest fetch. The bottom sheet's adapter shares this list, and its
     * click handler reads from it by position.
     */
    private List<QInQiListBean> list = new ArrayList<>();
    private BottomSheetDialog dialog;

    /**
     * Recomputed from checkBoxMan in addParent just before sending, so this initial value is never
     * sent.
     */
    private String sexType = "0";

    private int id;
    /**
     * Stays empty until a relation is picked in the sheet, and while empty it blocks submission.
     */
    private String kinshipId = "";
    private String parentName;
    private String parentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_add_friend);
        ButterKnife.bind(this);
        studentName = PreferenceUtil.getPreference_String("STUDENGT_NAME", Constant.FAMILY);
        studentID = PreferenceUtil.getPreference_String("studentId", Constant.FAMILY);
        Log.e("studentID", studentID);
        init();
        data();
    }

    private void data() {

    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.add_parent);
        tvStudentname.setText(studentName);
        // With the two listeners below, exactly one box stays checked. Trace: unchecking man
        // checks woman, and woman's listener then sets man to false. Man is already false, so no
        // further callback fires and the loop ends.
        checkBoxMan.setChecked(true);//默认选择男
        checkBoxMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中男 则女不选中
                    checkBoxwoMan.setChecked(false);
                } else {
                    //取消男，则选中女
                    checkBoxwoMan.setChecked(true);
                }

            }
        });
        checkBoxwoMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中女 则男不选中
                    checkBoxMan.setChecked(false);
                } else {
                    //取消女，则选中男
                    checkBoxMan.setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.select_guanxi, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.select_guanxi:
                // Fetches the list again on every tap, so the sheet reflects the server's current
                // relations. On failure no sheet is shown.
                HttpsService.getRelativeList(studentID, new HttpResultObserver<List<QInQiListBean>>() {
                    @Override
                    public void onSuccess(List<QInQiListBean> qInQiListBeen, String message) {
                        list.clear();
                        list.addAll(qInQiListBeen);
                        //选择亲属关系
                        showBottom();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show(AddFriendActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        ToastUtil.show(AddFriendActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(AddFriendActivity.this);
                    }
                });

                break;
            case R.id.sure:
                // The checks stop at the first failure, each with its own toast. A name made only
                // of spaces passes the empty check.
                parentName = etParentname.getText().toString();
                parentPhone = etPhone.getText().toString();
                if (parentName.equals("")) {
                    ToastUtil.show(this, "家长名字不能为空");
                    return;
                }
                if (!RegexUtils.isMobileSimple(parentPhone)) {
                    ToastUtil.show(this, "请输入正确电话号码");
                    return;
                }
                // Only the sheet's click handler sets kinshipId, so an empty value means no
                // relation has been chosen.
                if (kinshipId.equals("")) {
                    ToastUtil.show(this, "请选择亲戚关系");
                    return;
                }
                addParent();

                break;
        }
    }

    private void addParent() {
        // The mutual-exclusion listeners mean an unchecked man box implies woman is checked, so
        // "1" is sent for woman.
        if (checkBoxMan.isChecked()) {
            sexType = "0";
        } else {
            sexType = "1";
        }
        showLoadingDialog();
        HttpsService.getaddParent(studentID, parentName, parentPhone, sexType, kinshipId, new HttpResultObserver<ParentBean>() {
            @Override
            public void onSuccess(ParentBean parentBean, String message) {
                dismissDialog();
                ToastUtil.show(AddFriendActivity.this, message);
                // Closes without setting a result.
                baseFinish();

            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(AddFriendActivity.this, e.getMessage());
                dismissDialog();

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(AddFriendActivity.this, message);
                dismissDialog();

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // Logs out without dismissing the loading dialog.
                logout(AddFriendActivity.this);
            }
        });


    }

    private void showBottom() {
        // A new dialog is made on each call and stored in the field that the item handler
        // dismisses.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rt_dialog_guanxi, null);
        RecyclerView rcv_guanxi = (RecyclerView) dialogView.findViewById(R.id.rcv_guanxi);


        RecycleView_ParentRelation_Adapter recycleView_parentRelation_adapter =
                new RecycleView_ParentRelation_Adapter(this, R.layout.rt_item_parent, list);

        RecycleViewUtil.setRecyclView(this, rcv_guanxi, "linearlayout", "v", new DefaultItemAnimator(),
                true, recycleView_parentRelation_adapter);
        recycleView_parentRelation_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Entries flagged by isAddKins are refused. kinshipId and the label stay unchanged
                // and the sheet stays open.
                if (list.get(position).isAddKins()) {
                    ToastUtil.show(AddFriendActivity.this, "已经添加过关系");


                } else {
                    // Appending "" turns the dict code into a string, whatever its type.
                    kinshipId = list.get(position).getDictCode() + "";
                    String dictName = list.get(position).getDictName();
                    tvGuanxi.setText(dictName);
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
