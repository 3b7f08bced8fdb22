/*
 * Shows another user's profile and offers chat, a phone call and a link to their posts. onCreate
 * binds the views, reads the createUserId, toChatUsername and nickName extras, and calls Data.
 * Data's asynchronous success handler fills the mobile, class, avatar and attachment grid and
 * stores loginName, id and mobile. onViewClicked reads those stored fields, so until the request
 * succeeds the chat and call buttons do nothing and the posts screen receives a null UID.
 */
package rt.myschool.ui.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import rt.myschool.adapter.RecycleView_PersonImgAdapter;
import rt.myschool.bean.user.FriendInfoBean;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.QuanZiDongTaiActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.MessageUtil;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PersonDetailActivity extends BaseActivity {
    /**
     * Attachment paths shown in the photo grid; the adapter built in initList is given this same
     * list, which Data clears and refills.
     */
    private List<String> ImgList = new ArrayList<>();

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.head_pic)
    CircleImageView headPic;
    @BindView(R.id.personphoto_rcv)
    RecyclerView personphotoRcv;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_todongtai)
    LinearLayout ll_todongtai;
    private String creatUserId;
    private String loginName;
    private String nickName;
    private String id;
    private String userType;
    private String mobile;
    /**
     * 上传的头像列表
     */
    ArrayList<String> mImgData = new ArrayList<>();
    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_person_detail);
        // Binding must come before tvName.setText below, since the annotated fields are null until
        // then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        creatUserId = intent.getStringExtra("createUserId");
        toChatUsername = intent.getStringExtra("toChatUsername");
        nickName = intent.getStringExtra("nickName");
        tvName.setText(nickName);
        // Data only shows the loading dialog and sends the request, so init runs right after
        // without waiting for the response.
        Data();
        init();
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.detail_data);
        ivMore.setImageResource(R.mipmap.rt_nav_more);
        // The more icon is set and then hidden, while the more container keeps its click binding.
        ivMore.setVisibility(View.GONE);
    }

    private void initList() {
        // Called on every successful response, so each call builds a fresh adapter over ImgList
        // and lays it out as a four-column grid.
        RecycleView_PersonImgAdapter adapter = new RecycleView_PersonImgAdapter(this, R.layout.rt_item_person_img, ImgList);
        RecycleViewUtil.setGridView(this, personphotoRcv, 4, adapter);

        // The tapped position and item are ignored; every tile opens the same posts screen for the
        // user id from the response.
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(PersonDetailActivity.this, QuanZiDongTaiActivity.class);
                intent.putExtra("UID", id);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.more, R.id.head_pic,R.id.ll_todongtai, R.id.send_message, R.id.call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(this, PersonDetail_SettingActivity.class);
                break;
            case R.id.head_pic:
                // mImgData holds at most the one avatar URL, so an empty list means the profile
                // had no avatar and only a toast is shown.
                if (mImgData.size() == 0) {
                    ToastUtil.show(this, "用户没有上传头像");
                } else {
                    PhotoPickerUtil.PreviewPhoto(mImgData, 0, false, PersonDetailActivity.this);
                }
                break;
            case R.id.ll_todongtai:
                Intent intent = new Intent(this,  QuanZiDongTaiActivity.class);
                intent.putExtra("UID", id);
                startActivity(intent);
                break;
            case R.id.send_message:
                if (!TextUtils.isEmpty(loginName)) {
                    // Chatting is refused when the profile's loginName equals the LOGINNAME saved
                    // in preferences, which falls back to Constant.TEACHER if unset. An empty
                    // loginName, as before the response arrives, makes the button do nothing.
                    if (loginName.equals(PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER))) {
                        ToastUtil.show(this, "不能和自己聊天");
                    } else {
                        MessageUtil.startChat(false, this, ChatActivity.class, loginName, nickName);
                    }
                }
                break;
            case R.id.call_phone:
                // mobile is only set by the response, so taps before it arrives, or on a profile
                // without a number, are ignored.
                if(!TextUtils.isEmpty(mobile)) {
                    CallPhone();
                }
                break;
        }
    }
    private void CallPhone() {
        // When the permission is already held the call starts at once; otherwise request code 2 is
        // passed to the base class's permission request.
        boolean permission = hasPermission(Manifest.permission.CALL_PHONE);
        if (permission) {
            doCallPhone();
        } else {
            requestPermission(2, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void doCallPhone() {
        // ACTION_CALL dials immediately instead of opening the dialer, which is why CallPhone
        // checks CALL_PHONE first; a mobile of 12345 becomes the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    //获取用户详情信息
    private void Data() {
        // The dialog is dismissed by the success and error callbacks below.
        showLoadingDialog();
        HttpsService.getfriendInfo(creatUserId, toChatUsername,  new HttpResultObserver<FriendInfoBean>() {
            @Override
            public void onSuccess(FriendInfoBean result, String message) {
                try {
                    // Dismissed first so the dialog closes even if a later step throws into the
                    // catch below.
                    dismissDialog();
                    // Both lists are cleared before refilling, so a repeated response does not
                    // duplicate images.
                    ImgList.clear();
                    mImgData.clear();
                    String avatarImg = result.getAvatarImg();
                    if (!TextUtils.isEmpty(avatarImg)) {
                        // A value that already contains http is used as a full URL. Otherwise the
                        // server path is prefixed, so /file/a.jpg becomes Constant.IMG_BASE_URL
                        // followed by /file/a.jpg for the full-size preview.
                        if (avatarImg.contains("http")) {
                            mImgData.add(avatarImg);
                        } else {
                            mImgData.add(Constant.IMG_BASE_URL + avatarImg);
                        }
                    }
                    mobile = result.getMobile();
                    tvMobile.setText(mobile);
                    tvClass.setText(result.getClazz());
                    List<FriendInfoBean.CommAttachListBean> commAttachList = result.getCommAttachList();
                    // A null list means no attachments, so the grid stays empty and the remaining
                    // steps still run.
                    for (int i = 0; commAttachList != null && i < commAttachList.size(); i++) {
                        String atachName = commAttachList.get(i).getPathName();
                        ImgList.add(atachName);
                    }
                    initList();
                    loginName = result.getLoginName();
                    id = result.getId();
                    userType = result.getUserType();
                    // A null userType falls to the family icon, since "1".equals(null) is false.
                    if (TextUtils.isEmpty(avatarImg)) {
                        if ("1".equals(userType)) {
                            headPic.setImageResource(R.mipmap.rt_teacher_icon);
                        } else {
                            headPic.setImageResource(R.mipmap.rt_family_icon);
                        }
                    } else {
                        // The thumbnail is loaded from the raw avatar value, not from the prefixed
                        // mImgData entry: /file/a.jpg becomes /file_min/a.jpg, while a value
                        // without /file/ is passed unchanged.
                        String atachName2 = avatarImg.replace("/file/", "/file_min/");
                        ImageLoaderUtils.getGlideImage(PersonDetailActivity.this, atachName2, headPic);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable code) {
                dismissDialog();
                // The toast text is the throwable's own message, whereas _onErrorLocal uses the
                // message supplied with the error.
                ToastUtil.show(PersonDetailActivity.this, code.getMessage());
            }


            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(PersonDetailActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(PersonDetailActivity.this);
            }
        });
    }
}
