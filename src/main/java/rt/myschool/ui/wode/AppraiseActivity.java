/*
 * Builds a review from a star rating, free text and pictures, then submits it. onCreate binds the
 * views and sets up the toolbar, the score label and the picture grid. Tapping the grid opens
 * either a picker or a preview, and onActivityResult replaces selectedPhotos with the list they
 * return. A click on more runs publish, which shows a loading dialog, uploads selectedPhotos if
 * there are any and passes the joined names and URLs to sendReview. sendReview posts the review
 * with the intent extras and stored profile values. Success closes the screen, while upload and
 * post errors dismiss the dialog and show a toast.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.PhotoAdapter;
import rt.myschool.adapter.RecyclerItemClickListener;
import rt.myschool.bean.UpdataFile;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.LinesEditView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;
import rt.myschool.widget.ratingbar.RatingListener;

/**
 * Writes the review of a used order (intent extras "storeId", "goodId", "expTicketId"): stars,
 * text and pictures; "more" publishes it.
 */
public class AppraiseActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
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
    @BindView(R.id.iv_jigou)
    ImageView ivJigou;
    @BindView(R.id.et_pingjia)
    LinesEditView etPingjia;
    @BindView(R.id.pic_rcv)
    RecyclerView picRcv;
    @BindView(R.id.lowerRatingBar)
    ProperRatingBar lowerRatingBar;
    @BindView(R.id.tv_fen)
    TextView tvFen;

    private PhotoAdapter photoAdapter;
    /**
     * This one list is shared by the adapter, the picker, the preview and the upload. It is
     * cleared and refilled in place and never reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Passed as the first argument to PhotoPickerUtil.selectPhoto, and nothing else reads it.
     */
    private int PhotoMAX = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_appraise);
        ButterKnife.bind(this);
        init();
        // initSelectPhoto runs after init, once ButterKnife has filled picRcv.
        initSelectPhoto();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.pinglun);
        // The generic more action becomes the publish button, and onViewClicked sends its clicks
        // to publish.
        tvMore.setText("发布");
        tvMore.setVisibility(View.VISIBLE);

        lowerRatingBar.setListener(new RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar) {
                // The label shows the picked value with "分" appended, for example 4 gives "4分".
                // sendReview reads getRating again, so the submitted score matches the label.
                int rating = ratingBar.getRating();
                tvFen.setText(rating + "分");
            }
        });


    }

    private void initSelectPhoto() {
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // The grid has four columns and scrolls vertically.
        picRcv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        picRcv.setAdapter(photoAdapter);
        picRcv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches hand over the current selectedPhotos, and the preview also
                // receives the tapped position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    //添加
                    PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, AppraiseActivity.this);
                } else {
                    //预览
                    PhotoPickerUtil.PreviewPhoto(selectedPhotos, position, true, AppraiseActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // photo picker and preview request codes
            if (requestCode == 233 || requestCode == 666) {
                // photos stays null when the result has no data or no SELECTED_PHOTOS extra. In
                // that case the selection ends up empty after the clear below.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing and then refilling, instead of appending, makes the returned list
                // replace the previous selection for both request codes.
                selectedPhotos.clear();

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    String picPath = selectedPhotos.get(i);
                    Log.e("picPath", picPath);
                }

                // The list was changed in place, so the adapter is told to redraw the grid.
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                publish();
                break;
        }
    }

    /** Uploads the chosen pictures first, if any, then sends the review. */
    private void publish() {
        // The dialog stays up through both the upload and the review post. The observers below
        // dismiss it when the post succeeds or an error comes back.
        showLoadingDialog();
        if (selectedPhotos.isEmpty()) {
            // Without pictures the upload is skipped, and both file fields are sent as empty
            // strings.
            sendReview("", "");
            return;
        }
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> files, String message) {
                // Names and URLs are joined in upload order, with a comma before every entry
                // except the first. For example, files a.jpg at u1 and b.jpg at u2 give
                // "a.jpg,b.jpg" and "u1,u2".
                StringBuilder names = new StringBuilder();
                StringBuilder paths = new StringBuilder();
                for (UpdataFile file : files) {
                    names.append(names.length() == 0 ? "" : ",").append(file.getSourceFileName());
                    paths.append(paths.length() == 0 ? "" : ",").append(file.getUrl());
                }
                sendReview(names.toString(), paths.toString());
            }

            @Override
            public void _onError(Throwable e) {
                // An upload failure ends here and sendReview is never called, so no review is
                // posted.
                dismissDialog();
                ToastUtil.show(AppraiseActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(AppraiseActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(AppraiseActivity.this);
            }
        });
    }

    private void sendReview(String fileName, String pathName) {
        // The rating is sent as its decimal string, for example 4 becomes "4". The three ids come
        // from the intent extras, and the profile values default to empty strings when nothing is
        // stored.
        HttpsService.getPublishReview(etPingjia.getText().toString(), String.valueOf(lowerRatingBar.getRating()), fileName, pathName,
                getIntent().getStringExtra("storeId"), getIntent().getStringExtra("goodId"), getIntent().getStringExtra("expTicketId"),
                PreferenceUtil.getPreference_String("NICKNAME", ""), PreferenceUtil.getPreference_String("LOGINNAME", ""),
                PreferenceUtil.getPreference_String("AVATARIMG", ""), PreferenceUtil.getPreference_String("studentId", ""),
                new HttpResultObserver<String>() {
                    @Override
                    public void onSuccess(String id, String message) {
                        dismissDialog();
                        ToastUtil.show(AppraiseActivity.this, message);
                        // The screen closes only after the post succeeds. On errors it stays open
                        // with the entered text, rating and pictures still in place.
                        baseFinish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(AppraiseActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        dismissDialog();
                        ToastUtil.show(AppraiseActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(AppraiseActivity.this);
                    }
                });
    }

}
