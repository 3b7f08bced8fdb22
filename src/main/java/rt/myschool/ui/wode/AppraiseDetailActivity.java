/*
 * Loads one review by the "Id" intent extra and fills a detail screen with it. The screen shows
 * the reviewer's avatar, name and formatted time, an optional score and reply, the review text,
 * and a three-column photo grid. onCreate binds the views, reads the id, sets the title in init,
 * and then data() starts the request behind a loading dialog. The success callback fills the
 * views. The photo grid adapter gets the raw image list, while previews use full URLs collected in
 * mCommentPhotoList.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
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
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener;
import rt.myschool.adapter.RecycleView_GridViewMyAppraise_Adapter;
import rt.myschool.bean.wode.AppraiseDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class AppraiseDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lowerRatingBar)
    ProperRatingBar lowerRatingBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv_photo)
    MyRecyclerView rcvPhoto;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    private String id;
    /**
     * Holds full image URLs in the same order as the adapter's list, so a tapped grid position
     * selects the matching URL for preview.
     */
    private ArrayList<String> mCommentPhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_appraise_detail);
        ButterKnife.bind(this);

        // The key is "Id" with a capital I. A caller that uses any other key leaves id null for
        // the request.
        id = getIntent().getStringExtra("Id");
        init();
        data();
    }

    private void data() {
        // The dialog is shown before the request starts. The success, _onError and _onErrorLocal
        // callbacks each dismiss it.
        showLoadingDialog();
        HttpsService.getReview(id, new HttpResultObserver<AppraiseDetailBean>() {
            @Override
            public void onSuccess(AppraiseDetailBean bean, String message) {

                String reviewContent = bean.getReviewContent();
                String replyContent = bean.getReplyContent();
                String integer = bean.getScore();
                String reviewName = bean.getReviewName();
                String reviewAvatarImg = bean.getReviewAvatarImg();
                String createTime = bean.getCreateTime();
                // The raw creation time is converted by TimeData.timet before it is shown.
                String timet = TimeData.timet(createTime);
                List<AppraiseDetailBean.ImgUrlListBean> imgUrlList = bean.getImgUrlList();
                ImageLoaderUtils.getGlideImage(AppraiseDetailActivity.this, reviewAvatarImg, civHead);
                tvName.setText(reviewName);
                tvTime.setText(timet);
                //评分
                if (TextUtils.isEmpty(integer)) {
                    lowerRatingBar.setVisibility(View.GONE);
                } else {
                    lowerRatingBar.setVisibility(View.VISIBLE);
                    Integer integer1 = Integer.valueOf(integer);
                    lowerRatingBar.setRating(integer1);
                }
                tvContent.setText(reviewContent);
                // The reply block is shown only when reply text exists. The store_reply string is
                // put in front of the reply, for example store_reply followed by "Thanks".
                if (TextUtils.isEmpty(replyContent)) {
                    llBackground.setVisibility(View.GONE);
                } else {
                    llBackground.setVisibility(View.VISIBLE);
                    tvComment.setText(getString(R.string.store_reply) + replyContent);
                }
                // Each URL is the base URL joined straight to the path name with no separator
                // added, so "a.jpg" becomes IMG_BASE_URL + "a.jpg".
                for (int i = 0; i < imgUrlList.size(); i++) {
                    mCommentPhotoList.add(Constant.IMG_BASE_URL + imgUrlList.get(i).getPathName());
                }
                RecycleView_GridViewMyAppraise_Adapter photoAdapter = new RecycleView_GridViewMyAppraise_Adapter(AppraiseDetailActivity.this, imgUrlList);
                // Lays the photos out as a grid with three columns.
                RecycleViewUtil.setGridView(AppraiseDetailActivity.this, rcvPhoto, 3, photoAdapter);
                photoAdapter.setOnItemClicklistener(new OnItemOnClickListener() {
                    @Override
                    public void onItemClick(View view, final int position, Object mDatas) {
                        // The position indexes mCommentPhotoList, which was filled in the same
                        // order as the adapter's list.
                        PhotoPickerUtil.PreviewPhoto(mCommentPhotoList, position, false, AppraiseDetailActivity.this);
                    }
                });
                // The dialog is dismissed only after every view has been filled.
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // Network-level errors show the exception's own message. _onErrorLocal below shows
                // the message the observer passes in.
                ToastUtil.show(AppraiseDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(AppraiseDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // On a login-out result the activity calls logout instead of showing a toast.
                logout(AppraiseDetailActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.appraise_detail);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;

        }
    }
}
