/*
 * Second step of publishing a set of class photos: the user builds a photo list in a two-column
 * staggered grid, then previews it or sends it. Entries come from the intent's PhotoList extra and
 * from the photo picker through onActivityResult, and each one is removed only after a
 * confirmation dialog. Send and preview both split the list into http-prefixed entries and local
 * paths, upload the local ones with UploadTask, and then put the two groups together. Send posts
 * the comma-joined list with photoId, title, type and the stored class id, while preview passes
 * the list to PreviewActivity. photoList is the adapter's backing list, so each change is followed
 * by notifyDataSetChanged.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BrandPhotoAdapter;
import rt.myschool.bean.banpai.PhotoDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.task.TaskHelper;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UploadTask;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassStyleTwoStepActivity extends BaseActivity {
    /**
     * Filled with the URLs returned by the most recent upload, then copied into AllPhotos.
     */
    List<String> urlListP = new ArrayList<>();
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
    @BindView(R.id.photo_rcv)
    RecyclerView photoRcv;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    /**
     * Read from the intent in onCreate and sent unchanged with the post or to the preview screen.
     */
    private String title, type, photoId;
    private ArrayList<String> photoList;
    private BrandPhotoAdapter photoAdapter;
    /**
     * Limit passed to the picker when the headroom check in the item listener allows a full batch.
     */
    private int PhotoMAX = 9;
    /**
     * Rebuilt on every send or preview: http entries in list order first, then the URLs of
     * uploaded local files.
     */
    private ArrayList<String> AllPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classstyle_two);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        photoId = intent.getStringExtra("photoId");
        // photoList and photoId are defaulted before init, because the adapter, the size checks
        // and the post all use them.
        photoList = intent.getStringArrayListExtra("PhotoList");
        if (null == photoList) {
            photoList = new ArrayList<>();
        }
        if (TextUtils.isEmpty(photoId)) {
            photoId = "";
        }
        init();
        initSelectPhoto();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // Only the values "1", "2" and "3" set a title; any other value leaves the layout's title
        // text as it is.
        if (type.equals("1")) {
            tvTitle.setText(R.string.class_style);
        } else if (type.equals("2")) {
            tvTitle.setText(R.string.photo_wall);
        } else if (type.equals("3")) {
            tvTitle.setText(R.string.class_meeting);
        }
        //滚动到顶部
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 选择页面
     */
    private void initSelectPhoto() {
        // The adapter gets photoList itself rather than a copy, so removals and additions made
        // here are what the grid shows after notifyDataSetChanged.
        photoAdapter = new BrandPhotoAdapter(this, photoList);
        photoRcv.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        photoRcv.setAdapter(photoAdapter);
        photoAdapter.setOnItemListener(new BrandPhotoAdapter.OnItemListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Only taps on positions the adapter reports as view type 1 open the picker; taps
                // on other items are ignored here.
                if (photoAdapter.getItemViewType(position) == 1) {
                    int MAX_PHOTO = 100000;
                    //已选择的个数
                    int seleted = photoList.size();
                    // With, say, 4 photos selected, 100000 - 4 = 99996 >= 9, so the picker limit
                    // is PhotoMAX (9); the smaller headroom value is used only once 99992 or more
                    // are selected.
                    if (MAX_PHOTO - seleted >= 9) {
                        PhotoPickerUtil.selectPhoto(PhotoMAX, true, null, ClassStyleTwoStepActivity.this);

                    } else {
                        PhotoPickerUtil.selectPhoto((MAX_PHOTO - seleted), true, null, ClassStyleTwoStepActivity.this);
                    }
                }
            }
        });
        photoAdapter.setOnCleanListener(new BrandPhotoAdapter.OnCleanListener() {
            @Override
            public void OnCleanClick(View view, final int position) {
                // position is captured when the item is tapped, and the entry is removed only if
                // the dialog's confirm button calls back.
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        photoList.remove(position);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * url is the comma-joined list of photo URLs; the class id comes from preferences and defaults
     * to "" when none is stored.
     */
    private void Post(String url) {
        showLoadingDialog();
        String brandClassId=PreferenceUtil.getPreference_String("BRAND_CLASSID","");
        HttpsService.PostPhoto(photoId,title,type,brandClassId,url, "", new HttpResultObserver<PhotoDetailBean>() {
            @Override
            public void onSuccess(PhotoDetailBean photoDetailBean, String message) {
                dismissDialog();
                ToastUtil.show(ClassStyleTwoStepActivity.this, getString(R.string.brand_send_success));
                // On success the activity returns result code 54 to its caller and closes; on
                // either error path the dialog is dismissed and the screen stays open for another
                // try.
                setResult(54);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassStyleTwoStepActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ClassStyleTwoStepActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // On a logout response the loading dialog is not dismissed here; handling passes
                // to logout_message.
                logout_message(ClassStyleTwoStepActivity.this, message);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Picker results are accepted under request code 233 or 666 and only with RESULT_OK; a
            // missing intent or extra adds nothing.
            if (requestCode == 233 || requestCode == 666) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (null != photos) {
                    // New picks are appended after the existing entries, so the order in the grid
                    // is the order in which photos were added.
                    photoList.addAll(photos);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.btn_send, R.id.back, R.id.btn_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Send and preview both require at least one photo; this check also keeps the
                // later joined URL string from being empty before its trailing comma is cut.
                if (photoList.size() != 0) {
                    //请求上传
                    PostPhotoTo7();
                } else {
                    ToastUtil.show(this, getString(R.string.please_brand_input_img));
                }
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_preview:
                if (photoList.size() != 0) {
                    PostPhotoTo7Preview();
                } else {
                    ToastUtil.show(this, getString(R.string.please_brand_input_img));
                }
                break;
        }
    }

    /**
     * Uploads local files only when there are any; otherwise it posts the http entries at once.
     */
    private void PostPhotoTo7() {
        //先上传图片
        //存本地图片
        ArrayList<String> LocalPhotos = new ArrayList<>();
        AllPhotos.clear();
        for (int i = 0; i < photoList.size(); i++) {
            // Any entry starting with "http" is treated as already uploaded and reused as-is;
            // every other entry is treated as a local path to upload.
            if (photoList.get(i).startsWith("http")) {
                AllPhotos.add(photoList.get(i));
            } else {
                //本地图片
                LocalPhotos.add(photoList.get(i));
            }
        }
        if (LocalPhotos.size() != 0) {
            showLoadingDialog();
            //取得返回的URL
            TaskHelper.run(new UploadTask(new UploadTask.UploadCallback() {
                @Override
                public void uploadFinish(List<String> urlList, List<String> fileList) {
                    dismissDialog();
                    // Uploaded URLs go after the reused remote ones. For example, with photoList
                    // [r1, l1, r2] where only the r entries start with http, AllPhotos ends as
                    // [r1, r2, u1].
                    urlListP.clear();
                    urlListP.addAll(urlList);
                    AllPhotos.addAll(urlListP);
                    //进行请求
                    StringBuffer bf = new StringBuffer();
                    for (int i=0;i< AllPhotos.size();i++){
                        bf.append(AllPhotos.get(i)+",");
                    }
                    String UpImgUrl = bf.toString();
                    // Each URL is followed by a comma, so dropping the last character removes the
                    // trailing one: "a,b," becomes "a,b".
                    String  UpUrl = UpImgUrl.substring(0,UpImgUrl.length()-1);
                    Post(UpUrl);
                }
            }, LocalPhotos));
        } else {
            // No local files were selected, so AllPhotos already holds every entry and is joined
            // the same way without uploading.
            StringBuffer bf = new StringBuffer();
            for (int i=0;i<AllPhotos.size();i++){
                bf.append(AllPhotos.get(i)+",");
            }
            String UpImgUrl = bf.toString();
            String  UpUrl = UpImgUrl.substring(0,UpImgUrl.length()-1);
            Post(UpUrl);
        }
    }

    /**
     * Same split and upload as PostPhotoTo7, but it opens PreviewActivity with the URL list
     * instead of posting it.
     */
    private void PostPhotoTo7Preview() {
        //先上传图片
        //存本地图片
        ArrayList<String> LocalPhotos = new ArrayList<>();
        AllPhotos.clear();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).startsWith("http")) {
                AllPhotos.add(photoList.get(i));
            } else {
                //本地图片
                LocalPhotos.add(photoList.get(i));
            }
        }
        if (LocalPhotos.size() != 0) {
            showLoadingDialog();
            //取得返回的URL
            TaskHelper.run(new UploadTask(new UploadTask.UploadCallback() {
                @Override
                public void uploadFinish(List<String> urlList, List<String> fileList) {
                    dismissDialog();
                    urlListP.clear();
                    urlListP.addAll(urlList);
                    Intent intent = new Intent(ClassStyleTwoStepActivity.this, PreviewActivity.class);
                    intent.putExtra("title", title);
                    // The preview gets AllPhotos itself, already in remote-first, uploaded-last
                    // order, together with title and type.
                    AllPhotos.addAll(urlListP);
                    intent.putExtra("PhotoList", AllPhotos);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }, LocalPhotos));
        } else {
            // With no local files, the preview opens at once with only the http entries.
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("PhotoList", AllPhotos);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }
}
