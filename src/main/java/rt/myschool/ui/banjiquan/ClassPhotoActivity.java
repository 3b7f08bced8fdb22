/*
 * Shows the class photo album of the community whose id is stored in preferences, as a four-column
 * grid that opens a full-size preview on tap, and uploads newly picked photos. onCreate binds the
 * views, reads communityId, sets up the toolbar and calls data(), which fetches the list into
 * banjiList and rebuilds the grid. Tapping more opens the photo picker; its result reaches
 * onActivityResult, which calls upData to upload the files. upClassPhoto then registers the
 * comma-joined names and URLs with the community and calls data() again to refresh. The loading
 * dialog opened in upData stays up across both requests until the last one succeeds or either one
 * reports an error.
 */
package rt.myschool.ui.banjiquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.adapter.RecycleView_ClassPhotoAdapter;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.banji.ClassPhotoBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ClassPhotoActivity extends BaseActivity {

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
    @BindView(R.id.photo_rcv)
    RecyclerView photoRcv;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    /**
     * Refilled in place by data(), handed to each new adapter and read by the item click handler,
     * so all three see the same entries in the same order.
     */
    private List<ClassPhotoBean> banjiList = new ArrayList<>();
    private RecycleView_ClassPhotoAdapter recycleView_classPhotoAdapter;
    private String communityId;
    /**
     * Rebuilt from banjiList on every tap, so it always matches the current grid.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Cleared before opening the picker, then replaced with the picker's result before being
     * handed to upData.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_photo);
        // Binding must come before init(), because init writes to tvTitle and ivMore.
        ButterKnife.bind(this);
        communityId = PreferenceUtil.getPreference_String("community_id", Constant.FAMILY);
        init();
        data();
    }

    private void data() {
        HttpsService.getupClassPhotoList(communityId, new HttpResultObserver<List<ClassPhotoBean>>() {
            @Override
            public void onSuccess(List<ClassPhotoBean> classPhotoBeen, String message) {
                // Clear followed by addAll replaces the previous contents, so the reload after an
                // upload does not duplicate entries. An empty response shows ll_null_content
                // instead of the grid.
                banjiList.clear();
                banjiList.addAll(classPhotoBeen);
                if (banjiList.size() == 0) {
                    ll_null_content.setVisibility(View.VISIBLE);
                } else {
                    ll_null_content.setVisibility(View.GONE);
                }
                // Every successful load builds a new adapter and click listener over banjiList,
                // replacing the ones set up by the previous load.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassPhotoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ClassPhotoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ClassPhotoActivity.this);
            }
        });
    }

    private void initList() {
        recycleView_classPhotoAdapter = new RecycleView_ClassPhotoAdapter(this, R.layout.rt_item_classphoto, banjiList);
        // Lays the photos out four per row.
        RecycleViewUtil.setGridView(this, photoRcv, 4, recycleView_classPhotoAdapter);
        recycleView_classPhotoAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Every entry gets IMG_BASE_URL prefixed to its path, in list order, so position
                // indexes the same photo in both lists. For example, tapping the third cell passes
                // position 2 and the preview opens at the third URL.
                imgList.clear();
                for (int i = 0; i < banjiList.size(); i++) {
                    imgList.add(Constant.IMG_BASE_URL + banjiList.get(i).getPathName());
                }

                PhotoPickerUtil.PreviewPhoto(imgList, position, false, ClassPhotoActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.banji_photo);
        ivMore.setImageResource(R.mipmap.rt_class_photo_nav_camera);
        LoginContext.getInstance().BanJiQuanFragment_Function(ivMore);

    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {

        // Both bound views share this handler, so the view id decides whether to close the screen
        // or start picking photos.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // Clearing first means the picker opens with nothing preselected.
                selectedPhotos.clear();
                PhotoPickerUtil.selectPhoto(9, true, selectedPhotos, this);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, and
        // selectedPhotos stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo selection, 666: photo preview; only a selection is uploaded
            if (requestCode == 233 || requestCode == 666) {
                // If the result intent or its extra is missing, photos stays null and
                // selectedPhotos ends up empty. For a selection result, upData is then still
                // called, with an empty list.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                if (requestCode != 666) {
                    upData(selectedPhotos);
                }

            }
        }
    }

    private void upData(ArrayList<String> selectedPhotos) {
        // The dialog is dismissed only in upClassPhoto's callbacks or in this method's error
        // callbacks, not when this upload succeeds.
        showLoadingDialog();
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                // Builds the file names and URLs as two parallel comma-separated strings, then
                // drops the trailing comma. For example, a.jpg and b.jpg become "a.jpg,b.jpg," and
                // then "a.jpg,b.jpg". If the response list is empty, both strings stay empty and
                // substring(0, -1) throws StringIndexOutOfBoundsException.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer2 = new StringBuffer();
                for (int i = 0; i < updataFiles.size(); i++) {
                    String fileName = updataFiles.get(i).getSourceFileName();
                    String url = updataFiles.get(i).getUrl();
                    stringBuffer.append(fileName + ",");
                    stringBuffer2.append(url + ",");
                }
                String s = stringBuffer.toString();
                String fileName = s.substring(0, s.length() - 1);
                String ss = stringBuffer2.toString();
                String url = ss.substring(0, ss.length() - 1);
                upClassPhoto(fileName, url);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassPhotoActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ClassPhotoActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ClassPhotoActivity.this);
            }
        });
    }

    /**
     * Records the uploaded files in the community's album. The i-th name corresponds to the i-th
     * URL, because both strings were built in the same loop.
     */
    private void upClassPhoto(String fileName, String url) {
        HttpsService.getupClassPhoto(communityId, url, fileName, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                ToastUtil.show(ClassPhotoActivity.this, message);
                // Starts a reload so the new photos appear. The dialog is closed right after the
                // request is started, without waiting for the reload to finish.
                data();
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassPhotoActivity.this, e.getMessage());
                dismissDialog();

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ClassPhotoActivity.this, message);
                dismissDialog();

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ClassPhotoActivity.this);
            }
        });
    }
}
