/*
 * Shows one approval item fetched by shenpiId and lets the user act on it. onCreate binds views
 * and reads the intent extras. init then configures the toolbar, the bottom bar and the reason
 * dialog, and data requests the detail and fills the header, status, images, approver row and
 * copy-users grid. Clicks route through onViewClicked: tongyi sends ShenPi type "2" with an empty
 * remark, and jujue opens mAlertViewExt, whose submit sends type "3" with the typed text. tv_more
 * opens either a draft editor or a web page. A successful ShenPi posts refreshApprovalRedtEvent,
 * sets result 33 and finishes.
 */
package rt.myschool.ui.fabu.shenpi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ChaosongPersonAdapter;
import rt.myschool.bean.fabu.AgreeShenpiBean;
import rt.myschool.bean.refreshApprovalRedtEvent;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.news.SendNewsFirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeFirActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;

public class DaiShenDetailActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.img_rcv)
    RecyclerView imgRcv;
    @BindView(R.id.name_rcv)
    RecyclerView nameRcv;
    @BindView(R.id.chaosong_rcv)
    RecyclerView chaosong_rcv;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenpitype)
    TextView tvShenpitype;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.news_type)
    TextView newsType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.itemiv_type)
    ImageView itemivType;
    @BindView(R.id.itemciv_head)
    CircleImageView itemcivHead;
    @BindView(R.id.itemtv_name)
    TextView itemtvName;
    @BindView(R.id.itemtv_zhuangtai)
    TextView itemtvZhuangtai;
    @BindView(R.id.itemtime)
    TextView itemtime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Only the exact value "yes" shows llBottom; null or any other string hides it.
     */
    private String isShowBottom;
    /**
     * The same list instance backs the copy-users adapter and the item click lookup, so its order
     * defines what each grid position opens.
     */
    private List<shenpiDetaiBean.CopyUsersBean> personList = new ArrayList<>();
    /**
     * Read from preferences with "" as the fallback; used only to build the web page URL in the
     * tv_more branch.
     */
    private String uid;
    private String shenpiId;
    /**
     * Stays null until the detail loads, so an iv_head tap before then does nothing.
     */
    private String createUserId;
    private String createUserName;
    private String newsStyleType;
    private String approver;
    /**
     * Like createUserId, null until loaded; an itemciv_head tap is ignored while it is null.
     */
    private String approvalUserId;
    private String shenpiType;
    // set when opened from a drafts list: the item can be edited and published
    private String drafts;
    /**
     * The full fetched bean, handed unchanged to the draft editor. While it is null, tv_more falls
     * through to the web page path even when drafts is set.
     */
    private shenpiDetaiBean draftDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_dai_shen_detail);
        // Must follow setContentView so the lookups find the views, and must precede init, which
        // writes to toolbar, tvTitle, tvMore and llBottom.
        ButterKnife.bind(this);
        uid = PreferenceUtil.getPreference_String("UID", "");
        // Assigned before init because the dialog's focus listener and closeKeyboard both read
        // imm.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        shenpiId = intent.getStringExtra("shenpiId");
        isShowBottom = intent.getStringExtra("isShowBottom");
        shenpiType = intent.getStringExtra("shenpiType");
        drafts = intent.getStringExtra("drafts");
        Log.e("shenpiId", shenpiId);
        // init runs before data so the dialog and the bottom bar are set up before the async
        // callback writes into the views.
        init();
        data();
    }


    private void data() {
        // The loading dialog is dismissed in onSuccess and in both error callbacks, but not on the
        // logout path.
        showLoadingDialog();
        HttpsService.getshenpindetail(shenpiId, new HttpResultObserver<shenpiDetaiBean>() {
            @Override
            public void onSuccess(shenpiDetaiBean detail, String message) {
                dismissDialog();
                draftDetail = detail;
                // Cleared before addAll so the grid reflects only the latest response rather than
                // accumulating entries.
                personList.clear();
                newsStyleType = detail.getNewsStyleType();
                createUserName = detail.getCreateUserName();
                String createTime = detail.getCreateTime();
                String newsStyleTypeStr = detail.getNewsStyleTypeStr();
                String titleImgUrl = detail.getTitleImgUrl();
                String approverImg = detail.getApproverImg();
                approver = detail.getApprover();
                approvalUserId = detail.getApprovalUserId();
                String auditTime = detail.getAuditTime();
                String auditStatus = detail.getAuditStatus();
                createUserId = detail.getCreateUserId();
                // Status "1" shows the in-review text and always hides the remark row. "2" and any
                // other value each get their own text and colour, and show llRemark only when
                // getRemark is non-empty.
                if (auditStatus.equals("1")) {
                    itemtvZhuangtai.setText("审核中");
                    itemtvZhuangtai.setTextColor(Color.parseColor("#FF7800"));
                    llRemark.setVisibility(View.GONE);
                } else if (auditStatus.equals("2")) {
                    itemtvZhuangtai.setText("审核通过");
                    itemtvZhuangtai.setTextColor(Color.parseColor("#2AD7BE"));
                    if (!TextUtils.isEmpty(detail.getRemark())) {
                        llRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(detail.getRemark());
                    } else {
                        llRemark.setVisibility(View.GONE);
                    }
                } else {
                    itemtvZhuangtai.setText("审核未通过");
                    itemtvZhuangtai.setTextColor(Color.parseColor("#FB5332"));
                    if (!TextUtils.isEmpty(detail.getRemark())) {
                        llRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(detail.getRemark());
                    } else {
                        llRemark.setVisibility(View.GONE);
                    }
                }


                // An empty cover URL hides top_img entirely; otherwise the view is made visible
                // before Glide loads into it.
                if (titleImgUrl.equals("")) {
                    top_img.setVisibility(View.GONE);
                } else {
                    top_img.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.getGlideImage(DaiShenDetailActivity.this,
                            titleImgUrl, top_img);
                }
                tvName.setText(createUserName);
                String createUserImg = detail.getCreateUserImg();
                // An empty creator avatar falls back to the rt_teacher_icon resource. The approver
                // avatar below gets no such fallback and is always passed to Glide.
                if (createUserImg.equals("")) {
                    ivHead.setImageResource(R.mipmap.rt_teacher_icon);
                } else {
                    ImageLoaderUtils.getGlideImage(DaiShenDetailActivity.this,
                            createUserImg, ivHead);
                }
                String timet = TimeData.timeYMDHM(createTime);
                // With no audit time, itemtime is set to "" explicitly rather than keeping its
                // layout text.
                if (!TextUtils.isEmpty(auditTime)) {
                    String auditTimeText = TimeData.timeYMDHM(auditTime);
                    itemtime.setText(auditTimeText);
                } else {
                    itemtime.setText("");
                }

                tvTime.setText(timet);
                newsType.setText(newsStyleTypeStr);
                tvContent.setText("" + detail.getTitle());
                ImageLoaderUtils.getGlideImage(DaiShenDetailActivity.this,
                        approverImg, itemcivHead);

                itemtvName.setText(approver);
                List<shenpiDetaiBean.CopyUsersBean> copyUsers = detail.getCopyUsers();
                personList.addAll(copyUsers);
                // Called after personList is filled, so the new adapter starts with the full list;
                // each call builds a fresh adapter.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(DaiShenDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(DaiShenDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(DaiShenDetailActivity.this);
            }
        });
    }

    private void initList() {
        RecycleView_ChaosongPersonAdapter recycleView_chaosongPersonAdapter = new RecycleView_ChaosongPersonAdapter
                (this, R.layout.rt_item_chaosongren,
                        personList);
        // Lays the copy users out in a 4-column grid.
        RecycleViewUtil.setGridView(this, chaosong_rcv, 4, recycleView_chaosongPersonAdapter);
        recycleView_chaosongPersonAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The position indexes personList directly. A null entry or a null id opens
                // nothing; otherwise it opens PersonDetailActivity with an empty toChatUsername.
                shenpiDetaiBean.CopyUsersBean entity = personList.get(position);
                if (entity != null) {
                    if (entity.getId() != null) {
                        Intent personIntent = new Intent(DaiShenDetailActivity.this, PersonDetailActivity.class);
                        personIntent.putExtra("createUserId",
                                entity.getId());
                        personIntent.putExtra("toChatUsername", "");
                        personIntent.putExtra("nickName", entity.getNickName());
                        startActivity(personIntent);
                    }
                }

            }
        });
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(shenpiType);
        // Any non-null drafts value relabels tv_more with R.string.editor, matching the click
        // branch that opens the editor.
        if (drafts != null) {
            tvMore.setText(R.string.editor);
        }
        tvShenpitype.setText("发起申请");
        // Calling equals on the literal keeps a missing extra (null) from throwing and simply
        // hides the bar.
        if ("yes".equals(isShowBottom)) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // One dialog instance is reused for every jujue tap. This activity is passed as both its
        // item click listener and its dismiss listener, which leads to onItemClick and onDismiss.
        mAlertViewExt = new AlertView("", "拒绝", "请说明拒绝的理由", "取消", null, new String[]{"提交"}, this, AlertView.Style.Alert, this);

        // Inflated without a parent and attached with addExtView. etName is kept so onItemClick
        // can read the typed text and closeKeyboard can use its window token.
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.rt_alertext_form, null);
        etName = (EditText) extView.findViewById(R.id.etName);
        etName.setHint("理由");
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获取焦点 同时 键盘弹出
                boolean isOpen = imm.isActive();
                // Lifts the dialog by 120 only while the keyboard is active and the field has
                // focus, and resets it to 0 otherwise.
                mAlertViewExt.setMarginBottom(isOpen && hasFocus ? 120 : 0);
            }
        });
        mAlertViewExt.addExtView(extView);
    }

    @OnClick({R.id.back, R.id.iv_head, R.id.tv_more, R.id.tongyi, R.id.jujue, R.id.itemciv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.iv_head:
                if (createUserId != null) {
                    //个人主页
                    Intent personIntent = new Intent(this, PersonDetailActivity.class);
                    personIntent.putExtra("createUserId",
                            createUserId);
                    personIntent.putExtra("toChatUsername", "");
                    personIntent.putExtra("nickName", createUserName);
                    startActivity(personIntent);
                }
                break;
            case R.id.tv_more:
                // Example: drafts "DraftsNotice" opens SendNoticeFirActivity with the bean under
                // key "DraftsNotice"; any other non-null value opens SendNewsFirActivity under
                // "DraftsNews". The break inside the if keeps the draft case from also opening the
                // web page.
                if (drafts != null && draftDetail != null) {
                    boolean notice = drafts.equals("DraftsNotice");
                    Intent edit = new Intent(this, notice ? SendNoticeFirActivity.class : SendNewsFirActivity.class);
                    edit.putExtra(notice ? "DraftsNotice" : "DraftsNews", draftDetail);
                    edit.putExtra("DraftsId", shenpiId);
                    // Started for a result so that a 53 returned by the editor closes this screen
                    // in onActivityResult.
                    startActivityForResult(edit, 0);
                    break;
                }
                // The web path builds its URL from the item id and the user id read in onCreate.
                String newsUrl = H5urlUtil.getNewsUrl(shenpiId, uid);
                Intent intent = new Intent(DaiShenDetailActivity.this, NewsInfoActivity.class);
                intent.putExtra("detailUrl", newsUrl);
                intent.putExtra("detailid", shenpiId);
                startActivity(intent);
                break;
            case R.id.tongyi:

                // tongyi sends type "2" immediately with an empty remark, without the dialog that
                // jujue uses.
                ShenPi("2", "");
                break;
            case R.id.jujue:
                mAlertViewExt.show();
                break;
            case R.id.itemciv_head:
                if (approvalUserId != null) {
                    //个人主页
                    Intent personIntent = new Intent(this, PersonDetailActivity.class);
                    personIntent.putExtra("createUserId",
                            approvalUserId);
                    personIntent.putExtra("toChatUsername", "");
                    personIntent.putExtra("nickName", approver);
                    startActivity(personIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the decision for shenpiId without a loading dialog. On success it shows the server
     * message, notifies listeners, returns result 33 and closes. On error it only shows a toast
     * and stays open, so the user can retry.
     */
    private void ShenPi(String type, String remark) {
        HttpsService.getshenpi(shenpiId, type, remark, new HttpResultObserver<AgreeShenpiBean>() {
            @Override
            public void onSuccess(AgreeShenpiBean agreeShenpiBean, String message) {
                ToastUtil.show(DaiShenDetailActivity.this, message);
                // the Mine tab's dot of waiting approvals asks again
                EventBus.getDefault().post(new refreshApprovalRedtEvent(true));
                // The result is set before baseFinish so the caller that started this screen can
                // read 33.
                setResult(33);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(DaiShenDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(DaiShenDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(DaiShenDetailActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 53: the edited draft was published or saved
        if (resultCode == 53) {
            baseFinish();
        }
    }

    /**
     * Built once in init and null before it, which is why onKeyDown checks for null.
     */
    private AlertView mAlertViewExt;//拓展窗口
    private InputMethodManager imm;
    //定义获取焦点的EditText
    private EditText etName;


    @Override
    public void onDismiss(Object o) {
        // Any dismissal of the dialog hides the keyboard that etName may have opened.
        closeKeyboard();
    }

    @Override
    public void onItemClick(Object o, int position) {
        closeKeyboard();
        // Only reacts to the reason dialog. Position -1 sends nothing; any other position sends
        // type "3" with the etName text, which may be empty.
        if (o == mAlertViewExt) {
            if (position != -1) {
                String name = etName.getText().toString();
                ShenPi("3", name);
            }

        }
    }

    private void closeKeyboard() {//关闭软键盘
        // Relies on etName being inflated in init, since its window token identifies the window
        // whose keyboard is hidden.
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is intercepted, so a held key's repeats go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // While the dialog shows, back closes it and returns false without calling super, so
            // the activity stays open.
            if (mAlertViewExt != null && mAlertViewExt.isShowing()) {
                mAlertViewExt.dismiss();
                closeKeyboard();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
