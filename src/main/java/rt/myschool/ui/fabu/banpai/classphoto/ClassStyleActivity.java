/*
 * Shows and edits one photo collection whose kind comes from the "type" extra ("1" to "4") and
 * whose id comes from the "photoId" extra. onCreate sets the heading and calls init, which builds
 * a two-column grid over mPhotoData. init then either shows an empty state when there is no id or
 * loads the collection through data. For type "4", picked photos are uploaded and the whole URL
 * list is resubmitted by Post; other types hand editing to ClassStyleOneStepActivity. mSavedPhotos
 * mirrors the last list the server accepted so a failed Post can roll mPhotoData back, and
 * deletePhoto clears everything and reruns init.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.RecycleViewBrandPhotoAdapter;
import rt.myschool.bean.banpai.PhotoDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.task.TaskHelper;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.banpai.event.DeletePhotoEvent;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UploadTask;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 班级风采
 */
public class ClassStyleActivity extends BaseActivity {
    @BindView(R.id.class_title)
    TextView classTitle;
    @BindView(R.id.rcv_class)
    RecyclerView rcvClass;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Passed to the adapter in init and afterwards only cleared and refilled, never replaced by
     * another list.
     */
    private List<PhotoDetailBean.DetailBean> mPhotoData = new ArrayList<>();
    /**
     * Refreshed after each successful load or Post, and copied back into mPhotoData by
     * restorePhotos when a Post fails.
     */
    private List<PhotoDetailBean.DetailBean> mSavedPhotos = new ArrayList<>();//服务器上已保存的照片
    private RecycleViewBrandPhotoAdapter photoAdapter;
    /**
     * Cleared before the picker opens, then cleared again and filled with the returned paths,
     * which are handed to UploadTask.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//上传的图片路径集合
    private String type;
    /**
     * photoId is "" when no collection exists yet, both after init finds none and after deletion;
     * UpUrl holds the comma-joined URL string last built by Post.
     */
    private String photoId, UpUrl;
    private int PhotoMAX = 9;//选取照片最大数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_style);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The caller must supply "type", because equals is called on it here and throughout; only
        // "1" to "4" get a heading, and type "4" hides the heading.
        type = intent.getStringExtra("type");
        photoId = intent.getStringExtra("photoId");
        if (type.equals("1")) {
            tvPhotoTitle.setText(getString(R.string.class_style));
        } else if (type.equals("2")) {
            tvPhotoTitle.setText(getString(R.string.photo_wall));
        } else if (type.equals("3")) {
            tvPhotoTitle.setText(getString(R.string.class_meeting));
        } else if (type.equals("4")) {
            tvPhotoTitle.setText(getString(R.string.photo_banner));
            tvPhotoTitle.setVisibility(View.GONE);
        }
        // init runs after ButterKnife.bind because it touches the bound views.
        init();
    }

    /**
     * 查询照片集合的数据
     */
    private void data() {
        // The request runs asynchronously; every result callback except logout dismisses the
        // loading dialog that init showed.
        HttpsService.GetPhotoDetail(photoId, new HttpResultObserver<PhotoDetailBean>() {
            @Override
            public void onSuccess(PhotoDetailBean photoDetailBean, String content) {
                dismissDialog();
                // Replaces the list contents and snapshots them into mSavedPhotos, so a later
                // failed Post restores exactly what the server returned.
                mPhotoData.clear();
                List<PhotoDetailBean.DetailBean> detail = photoDetailBean.getDetail();
                mPhotoData.addAll(detail);
                mSavedPhotos.clear();
                mSavedPhotos.addAll(mPhotoData);
                String title = photoDetailBean.getTitle();
                if (type.equals("4")) {//判断传过来的类型是品牌效果图则隐藏标题
                    classTitle.setVisibility(View.GONE);
                    // For type "4" the empty state, send label and more button depend on the photo
                    // count; for example, zero photos shows the no-banner message and hides more.
                    if (mPhotoData.size() == 0) {//隐藏占比设置
                        more.setVisibility(View.GONE);
                        btnSend.setText(R.string.fabu);
                        llNullContent.setVisibility(View.VISIBLE);
                        tvNullMessage.setText(R.string.no_send_banner);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                        btnSend.setText(R.string.upload_pic);
                        more.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                        tvMore.setText(R.string.occupy_set);
                        tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                    }
                } else {
                    // Other types show the collection title, which the send button later forwards
                    // to ClassStyleOneStepActivity.
                    classTitle.setText(title);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassStyleActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String content, int code) {
                dismissDialog();
                ToastUtil.show(ClassStyleActivity.this, content);
            }

            @Override
            public void _onLoginOut(Throwable e, String content, int code) {
                logout(ClassStyleActivity.this);
            }
        });
    }

    @Override
    public void init() {
        // Puts the screen into a base state, which also lets it run again after deletePhoto: the
        // more button starts hidden and the bottom bar shown.
        setToolbar(toolbar);
        tvTitle.setText("");
        tvMore.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        // A new adapter over the same mPhotoData list, laid out as a grid with two columns.
        photoAdapter = new RecycleViewBrandPhotoAdapter(this, R.layout.item_class_brand_photo, mPhotoData, type);
        RecycleViewUtil.setGridView(this, rcvClass, 2, photoAdapter);
        //图片删除逻辑
        photoAdapter.setOnCleanListener(new RecycleViewBrandPhotoAdapter.OnCleanListener() {
            @Override
            public void OnCleanClick(View view, final int position) {
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is removed locally before the server confirms; if Post fails,
                        // restorePhotos puts it back from mSavedPhotos.
                        mPhotoData.remove(position);
                        Post(false);
                    }
                });
            }
        });
        // A null or empty id means no collection exists yet; setting it to "" means later requests
        // pass an empty id rather than null.
        if (TextUtils.isEmpty(photoId)) {
            photoId = "";
            btnDelete.setVisibility(View.GONE);//获取些集合没数据则不显示删除按钮
            btnSend.setText(R.string.fabu);//未获取到照片集合id则提示发布文字
            llNullContent.setVisibility(View.VISIBLE);
            if (type.equals("1")) {
                tvNullMessage.setText(R.string.no_send_class_style);
            } else if (type.equals("2")) {
                tvNullMessage.setText(R.string.no_send_photo_wall);
            } else if (type.equals("3")) {
                tvNullMessage.setText(R.string.no_send_class_meeting);
            } else {
                tvTitle.setText(R.string.brand_banner);
                tvNullMessage.setText(R.string.no_send_banner);
            }
        } else {//有照片集合则请求去查询照片
            // For type "4" with an id, the empty state and the send label are left for data to set
            // once the photo count is known.
            if (type.equals("4")) {
                btnDelete.setVisibility(View.GONE);
            } else {
                llNullContent.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnSend.setText(R.string.editor);//获取到照片id则提示编辑文字
            }
            showLoadingDialog();
            data();
        }
    }

    @OnClick({R.id.back, R.id.btn_delete, R.id.btn_send, R.id.more})
    public void onViewClicked(View view) {
        // Dispatches by view id among the four views given listeners during binding.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_delete:
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePhoto();
                    }
                });
                break;
            case R.id.btn_send:
                // Type "4" picks up to PhotoMAX photos here and continues in onActivityResult;
                // other types open the editing step with the current title and URLs.
                if (type.equals("4")) {//品牌效果图
                    selectedPhotos.clear();
                    PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, this);
                } else {
                    Intent intent = new Intent(ClassStyleActivity.this, ClassStyleOneStepActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("photoId", photoId);
                    intent.putExtra("title", classTitle.getText().toString());
                    // PhotoList is added only when photos exist, so an empty collection passes no
                    // list extra at all.
                    if (mPhotoData.size() > 0) {
                        ArrayList<String> PhotoList = new ArrayList<>();
                        PhotoList.clear();
                        for (int i = 0; i < mPhotoData.size(); i++) {
                            PhotoList.add(mPhotoData.get(i).getPicUrl());
                        }
                        intent.putExtra("PhotoList", PhotoList);
                    }
                    // The result returns to onActivityResult, where only the result code is
                    // checked on this path.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.more:
                baseStartActivity(this, OccupySetActivity.class);
                break;
        }
    }

    /**
     * 选取照片后上传并提交，收到结束结果码则关闭页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传选中的图片
        if (resultCode == RESULT_OK && (requestCode == 233 ||
                requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            // Without a returned list nothing is uploaded and no loading dialog is shown.
            if (photos != null) {
                selectedPhotos.addAll(photos);
                showLoadingDialog();
                TaskHelper.run(new UploadTask(new UploadTask.UploadCallback() {
                    @Override
                    public void uploadFinish(List<String> pictureNetAddr, List<String> fileId) {
                        dismissDialog();
                        // Uploaded addresses are appended after the existing photos; for example,
                        // 2 saved plus 3 uploaded gives 5 URLs for Post(true).
                        for (int i = 0; i < pictureNetAddr.size(); i++) {
                            PhotoDetailBean.DetailBean detailBean = new PhotoDetailBean.DetailBean();
                            detailBean.setPicUrl(pictureNetAddr.get(i));
                            mPhotoData.add(detailBean);
                        }
                        Post(true);
                    }
                }, selectedPhotos));
            }
        }
        // Checked separately from the request code, so any screen returning 54 closes this one.
        if (resultCode == 54) {
            baseFinish();
        }
    }

    /**
     * 调取编辑接口提交照片数据
     */
    private void Post(final boolean isPost) {
        // Appends "url," for each photo and then cuts the last character; for example, a and b
        // give "a,b," and then "a,b". An empty list sends "".
        if (mPhotoData.size() != 0) {
            StringBuffer bf = new StringBuffer();
            for (int i = 0; i < mPhotoData.size(); i++) {
                bf.append(mPhotoData.get(i).getPicUrl() + ",");
            }
            String UpImgUrl = bf.toString();
            //取掉字符串中最后一个逗号
            UpUrl = UpImgUrl.substring(0, UpImgUrl.length() - 1);
        } else {
            UpUrl = "";
        }
        showLoadingDialog();
        // The class id stored in preferences, or "" if none, is sent along with the type and the
        // complete URL list on every call.
        String brandClassId = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        HttpsService.PostPhoto(photoId, "标题", type, brandClassId, UpUrl, "", new HttpResultObserver<PhotoDetailBean>() {
            @Override
            public void onSuccess(PhotoDetailBean photoDetailBean, String content) {
                dismissDialog();
                // isPost only chooses which success toast appears.
                if (isPost) {
                    ToastUtil.show(ClassStyleActivity.this, getString(R.string.brand_send_success));
                } else {
                    ToastUtil.show(ClassStyleActivity.this, getString(R.string.brand_delete_success));
                }
                // On success the current list becomes the new saved snapshot.
                mSavedPhotos.clear();
                mSavedPhotos.addAll(mPhotoData);
                photoAdapter.notifyDataSetChanged();
                // This branch runs for every type, so emptying any collection shows the banner
                // empty message.
                if (mPhotoData.size() == 0) {//判断删除照片后隐藏占比设置按钮
                    more.setVisibility(View.GONE);
                    btnSend.setText(R.string.fabu);
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_send_banner);
                } else {//判断添加照片后显示占比设置按钮
                    llNullContent.setVisibility(View.GONE);
                    btnSend.setText(R.string.upload_pic);
                    more.setVisibility(View.VISIBLE);
                    tvMore.setText(R.string.occupy_set);
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassStyleActivity.this, e.getMessage());
                // On failure the local edit is undone from the last saved snapshot.
                restorePhotos();
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String content, int code) {
                ToastUtil.show(ClassStyleActivity.this, content);
                restorePhotos();
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String content, int code) {
                logout(ClassStyleActivity.this);
            }
        });
    }

    /**
     * Copies mSavedPhotos back into mPhotoData in place, so the adapter keeps working on the same
     * list.
     */
    private void restorePhotos() {
        mPhotoData.clear();
        mPhotoData.addAll(mSavedPhotos);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the whole collection identified by photoId, not single photos.
     */
    private void deletePhoto() {
        showLoadingDialog();
        HttpsService.delPhoto(photoId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String content) {
                // Clearing photoId before init sends init down the no-collection branch, which
                // resets the screen to its empty state.
                photoId = "";
                mPhotoData.clear();
                mSavedPhotos.clear();
                classTitle.setText("");
                init();
                // Subscribers to DeletePhotoEvent learn that the collection was deleted.
                EventBus.getDefault().post(new DeletePhotoEvent(true));
                ToastUtil.show(ClassStyleActivity.this, getString(R.string.brand_delete_success));
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassStyleActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String content, int code) {
                ToastUtil.show(ClassStyleActivity.this, content);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String content, int code) {
                logout(ClassStyleActivity.this);
            }
        });
    }
}
