/*
 * Lets the user choose a cover image for a news article whose other details arrive as intent
 * extras, then preview it, save it as a draft or publish it. onCreate reads the extras and shows
 * the cover, and onViewClicked routes every button. Publishing and draft saving both end in
 * SendNews, optionally after upImg uploads the newly picked photo and stores the returned URLs in
 * downPhotos. The draft dialog answers through an EventBus DialogDismissEvent handled by onEvent.
 * Result code 53 is set whenever the screen closes after sending or discarding, and a 53 from a
 * child screen closes this one as well.
 */
package rt.myschool.ui.fabu.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.DraftsDialog;
import rt.myschool.widget.dialog.SendSuccessDialog;
import rt.myschool.widget.dialog.event.DialogDismissEvent;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class SendNewsFourActivity extends BaseActivity {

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
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.rl_click_pic)
    RelativeLayout rlClickPic;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.btn_yulan)
    Button btnYulan;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @BindView(R.id.tv_switch_headpic)
    TextView tvSwitchHeadpic;

    private String step;
    private String newsTitle;
    private String newsType;
    private String endApprovalUserId;
    private String endUpCopyId;
    /**
     * Local paths from the photo picker; non-empty means the cover must be uploaded before
     * previewing or sending, and onActivityResult replaces the whole list on each pick.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String newString;
    private String link;
    private String editStatus;
    /**
     * Cover URL sent by SendNews; starts from the intent extra, can be overridden by the draft's
     * cover, and is replaced by the first uploaded URL whenever downPhotos is non-empty.
     */
    private String titleImgUrl = "";//封面
    /**
     * Server URLs from the last upload, in the order returned; only the first one is used as the
     * cover.
     */
    private ArrayList<String> downPhotos = new ArrayList<>();
    private String type;
    private List<YuLanBean> mData;
    /**
     * Local file of a cover chosen earlier, previewed when no new photo has been picked.
     */
    private String localImgUrl;
    private shenpiDetaiBean DraftsNews;
    /**
     * Never null after onCreate: a missing extra becomes the empty string before it is sent to the
     * server or passed to a preview.
     */
    private String draftsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_news_four);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so onEvent receives the draft dialog's
        // answer only while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        link = intent.getStringExtra("Link");
        endUpCopyId = intent.getStringExtra("endUpCopyId");
        newsType = intent.getStringExtra("newsType");
        newsTitle = intent.getStringExtra("newsTitle");
        endApprovalUserId = intent.getStringExtra("endApprovalUserId");
        type = intent.getStringExtra("type");
        step = intent.getStringExtra("Step");
        newString = intent.getStringExtra("newString");
        titleImgUrl = intent.getStringExtra("titleImgUrl");
        localImgUrl = intent.getStringExtra("localImgUrl");

        // The cast needs the Data extra to be an ArrayList when present; the list is only
        // forwarded to YuLanActivity.
        mData = (ArrayList<YuLanBean>) intent.getSerializableExtra("Data");
        DraftsNews = (shenpiDetaiBean) intent.getSerializableExtra("DraftsNews");
        draftsId = intent.getStringExtra("DraftsId");
        if(TextUtils.isEmpty(draftsId)) draftsId="";


        ApLogUtil.e("文章中的titleImgUrl", titleImgUrl);
        // init runs after the extras are read because it puts step into tvStep.
        init();
        //草稿的封面
        if (DraftsNews != null) {
            if (!TextUtils.isEmpty(DraftsNews.getTitleImgUrl())) {
                titleImgUrl = DraftsNews.getTitleImgUrl();
                ApLogUtil.e("自定义上传的头图", titleImgUrl);
                ImageLoaderUtils.getGlideImage(this, titleImgUrl, ivHeadPic);
            } else if (!TextUtils.isEmpty(titleImgUrl)) {
                ImageLoaderUtils.getGlideImage(this, titleImgUrl, ivHeadPic);
            }
        } else if (!TextUtils.isEmpty(titleImgUrl)) {
            ImageLoaderUtils.getGlideImage(this, titleImgUrl, ivHeadPic);
        }


        // With no cover URL at all the switch-cover text is hidden; onActivityResult shows it
        // again once a photo is picked.
        if (TextUtils.isEmpty(titleImgUrl)) {
            tvSwitchHeadpic.setVisibility(View.GONE);
        }

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.send_news_fengcai);
        clean.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        // more becomes the save-draft action, which onViewClicked routes to showDraftDialog.
        tvMore.setText(R.string.save_draft);
        tvStep.setText(step);
    }

    @OnClick({R.id.back, R.id.clean, R.id.more, R.id.rl_click_pic, R.id.btn_yulan, R.id.btn_finish, R.id.tv_switch_headpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_click_pic:
                // Tapping the cover area previews when an image exists: a fresh pick first, then
                // the earlier local cover, and only with neither does it open the picker for one
                // photo.
                if (selectedPhotos.size() == 0) {
                    if (!TextUtils.isEmpty(localImgUrl)) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.clear();
                        strings.add(localImgUrl);
                        PhotoPickerUtil.PreviewPhoto(strings, 0, false, this);
                    } else {
                        PhotoPickerUtil.selectPhoto(1,true, selectedPhotos, this);
                    }
                } else {
                    PhotoPickerUtil.PreviewPhoto(selectedPhotos, 0, false, this);
                }
                break;
            case R.id.btn_yulan:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showLoadingDialog();
                    // Preview branches on link: with no link the article preview YuLan opens, with
                    // one the link preview YuLanLink. In both, a fresh pick is uploaded first with
                    // an empty send flag, so upImg opens the preview afterwards instead of
                    // sending.
                    if (TextUtils.isEmpty(link)) {
                        if (selectedPhotos.size() == 0) {
                            // Without a fresh pick, an earlier upload's first URL becomes the
                            // cover; if there is still no cover, the loading dialog closes and the
                            // user is asked for one.
                            if (downPhotos.size() != 0) {
                                titleImgUrl = downPhotos.get(0);
                            }
                            if (TextUtils.isEmpty(titleImgUrl)) {
                                dismissDialog();
                                ToastUtil.show(this, getString(R.string.please_up_headimg));
                            } else {
                               YuLan();
                            }
                        } else {
                            upImg(selectedPhotos, "");
                        }
                    } else {
                        if (selectedPhotos.size() == 0) {
                            if (downPhotos.size() != 0) {
                                titleImgUrl = downPhotos.get(0);
                            }
                            if (TextUtils.isEmpty(titleImgUrl)) {
                                dismissDialog();
                                ToastUtil.show(this, getString(R.string.please_up_headimg));
                            } else {
                               YuLanLink();
                            }
                        } else {
                            upImg(selectedPhotos, "");
                        }

                    }
                }
                break;
            case R.id.btn_finish:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showLoadingDialog();
                    // editStatus 2 marks a publish and onEvent sets 1 for a draft; SendNews reads
                    // it on success to choose between the publish and draft outcomes.
                    editStatus="2";
                    if (selectedPhotos.size() == 0) {
                        SendNews();
                    } else {
                        upImg(selectedPhotos, "send");
                    }
                }
                break;
            case R.id.tv_switch_headpic:
                PhotoPickerUtil.selectPhoto(1,true, selectedPhotos, this);
                break;
            case R.id.more:
                // A draft also needs a cover, either a fresh pick or a known URL; otherwise the
                // draft dialog is not shown.
                if(selectedPhotos.size() == 0&&TextUtils.isEmpty(titleImgUrl)){
                    dismissDialog();
                    ToastUtil.show(this, getString(R.string.please_up_headimg));
                }else {
                    showDraftDialog();
                }
                break;
            case R.id.clean:
                // Discarding asks for confirmation, then closes with result 53, the same code this
                // screen treats from its own children as a signal to finish.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(53);
                        baseFinish();
                    }
                });
                break;
        }
    }

    /**
     * newsType is compared with equals, so it must be non-null here; the value 1 selects the
     * alternate success wording.
     */
    SendSuccessDialog md;
    private void showSendtDialog() {
        if(newsType.equals("1")){
            md=new SendSuccessDialog(getString(R.string.newsfengcai_send_success));
        }else {
            md=new SendSuccessDialog(getString(R.string.news_send_success));
        }
        md.show(getSupportFragmentManager(),"SendSuccessDialog");
    }

    private DraftsDialog DraftsDialogmd;
    private void showDraftDialog() {
        if(newsType.equals("1")){
            DraftsDialogmd=new DraftsDialog(getString(R.string.newsfengcai_to_drafts));
        }else {
            DraftsDialogmd=new DraftsDialog(getString(R.string.news_to_drafts));
        }
           DraftsDialogmd.show(getSupportFragmentManager(),"DraftsDialog");
    }

    /**
     * A close event leaves with result 53; any other event, including null, saves a draft with
     * editStatus 1, uploading a fresh pick first.
     */
    @Subscribe
    public void onEvent(DialogDismissEvent event) {
        if (event != null && event.isClose()) {
            setResult(53);
            baseFinish();
        } else {
            showLoadingDialog();
            editStatus="1";
            if (selectedPhotos.size() == 0) {
                SendNews();
            } else {
                upImg(selectedPhotos, "send");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //发送
    private void SendNews() {
        // Shared by publish and draft: an upload's first URL overrides any earlier cover, and null
        // link or newString become empty strings before the request is built.
        if (downPhotos.size() != 0) {
            titleImgUrl = downPhotos.get(0);
        }
        if (TextUtils.isEmpty(link)) {
            link = "";
        }
        if (TextUtils.isEmpty(newString)) {
            newString = "";
        }
        // No request is made without a cover: the loading and draft dialogs close and a toast asks
        // for an image.
        if (TextUtils.isEmpty(titleImgUrl)) {
            dismissDialog();
            if(DraftsDialogmd!=null){
                DraftsDialogmd.dismiss();
            }
            ToastUtil.show(this, getString(R.string.please_up_headimg));
        } else {
            HttpsService.getSendNews(draftsId,newsTitle, newString, newsType, titleImgUrl, link, endApprovalUserId, endUpCopyId,editStatus, new HttpResultObserver<SendNewsBean>() {
                @Override
                public void onSuccess(SendNewsBean sendNewsBean, String message) {
                    dismissDialog();
                    // For a publish, an empty bonus point value shows the server message and
                    // closes with 53 at once; a non-empty one shows the success dialog and the
                    // screen stays open.
                    if(editStatus.equals("2")){
                        String receiveBonusPoint = sendNewsBean.getReceiveBonusPoint();
                        if(TextUtils.isEmpty(receiveBonusPoint)){
                            ToastUtil.show(SendNewsFourActivity.this, message);
                            setResult(53);
                            baseFinish();
                        }else {
                            showSendtDialog();
                        }
                    }else{
                        ToastUtil.show(SendNewsFourActivity.this, getString(R.string.had_save_drafts));
                        if(DraftsDialogmd!=null){
                            DraftsDialogmd.dismiss();
                        }
                        setResult(53);
                        baseFinish();
                    }
                    // Posted after both the publish and the draft outcome.
                    EventBus.getDefault().post(new refreshMySendEvent(false,false,true,false));
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(SendNewsFourActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(SendNewsFourActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(SendNewsFourActivity.this);
                }
            });
        }
    }

    //跳转链接预览
    private void YuLanLink() {
        // imgurl comes from downPhotos, not titleImgUrl, so it is empty whenever nothing was
        // uploaded on this screen, even if a cover URL is known.
        dismissDialog();
        Intent intent = new Intent(SendNewsFourActivity.this, LinkYuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", newsTitle);
        bundle.putString("link", link);
        bundle.putString("newsStyleTypes", newsType);
        if (downPhotos.size() == 0) {
            bundle.putString("imgurl", "");
        } else {
            bundle.putString("imgurl", downPhotos.get(0));
        }
        bundle.putString("approvalUserId", endApprovalUserId);
        bundle.putString("copyUserId", endUpCopyId);
        bundle.putString("DraftsId", draftsId);
        intent.putExtras(bundle);
        // Started with request code 0; only a 53 result from it changes this screen, through
        // onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void YuLan() {
        dismissDialog();
        Intent intent = new Intent(SendNewsFourActivity.this, YuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", newsTitle);
        bundle.putString("newString", newString);
        bundle.putString("newsStyleTypes", newsType);
        if (downPhotos.size() == 0) {
            bundle.putString("imgurl", "");
        } else {
            bundle.putString("imgurl", downPhotos.get(0));
        }
        bundle.putString("type", "news");
        // mData is forwarded unchanged as the preview's content list.
        bundle.putSerializable("Data", (Serializable) mData);
        bundle.putString("approvalUserId", endApprovalUserId);
        bundle.putString("copyUserId", endUpCopyId);
        bundle.putString("DraftsId", draftsId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 响应选择图片的返回
        if (resultCode == RESULT_OK &&
                (requestCode == 233 ||
                        requestCode == 666)) {
            // 得到选择的图片
            List<String> photos = null;
            if (data != null) {
                photos = data
                        .getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (selectedPhotos.size() != 0) {
                    // The first picked path is shown as the cover from the local file, and the
                    // switch-cover text reappears.
                    Uri uri = Uri.fromFile(new File(selectedPhotos.get(0)));
                    ImageLoaderUtils.getGlideUriImage(this, uri, ivHeadPic);
                    tvSwitchHeadpic.setVisibility(View.VISIBLE);
                }
            }
        }

        // A 53 from any child, such as a preview that went on to send, closes this screen with the
        // same code.
        if (resultCode == 53) {//发送完毕
            setResult(53);
            baseFinish();
        }
    }

    /**
     * send decides what follows the upload: an empty value opens the preview matching link, any
     * other value goes to SendNews, which reuses the editStatus set by the caller.
     */
    private void upImg(ArrayList<String> pathList, String send) {
        //单张或多张图片上传
        HttpsService.upFiles(pathList, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                // downPhotos is replaced rather than appended, so no URL from an earlier upload
                // survives this one.
                downPhotos.clear();
                for (int i = 0; i < updataFiles.size(); i++) {
                    downPhotos.add(updataFiles.get(i).getUrl());
                }
                //选择预览
                if (TextUtils.isEmpty(send)) {
                    if (TextUtils.isEmpty(link)) {
                        YuLan();
                    } else {
                        YuLanLink();
                    }
                } else {
                    SendNews();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // On failure the loading dialog closes and selectedPhotos is kept, so the next tap
                // uploads the same photo again.
                dismissDialog();
                ToastUtil.show(SendNewsFourActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SendNewsFourActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendNewsFourActivity.this);
            }
        });
    }
}
