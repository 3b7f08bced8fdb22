/*
 * Shows a course detail screen with a moving header image, four preview images, a list of address
 * entries, a like button and a top bar that changes as the content scrolls. onCreate sets the
 * layout, binds the views, then runs init (images and listeners), initTop (starting bar state and
 * scroll listener), initList (adapter over addressBeanList) and data (adds four beans to that
 * list). The header animator starts in onResume and is cancelled in onStop, and in between
 * clickImage pauses and resumes it through toggleState. The scroll listener switches the bar to a
 * solid title bar once the scroll offset passes height.
 */
package rt.myschool.ui.huodong;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ClassAdressAdapter;
import rt.myschool.bean.huodong.ClassAddressBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.widget.moveview.MovingImageView;
import rt.myschool.widget.recycleview.RecycleView_ItemDecoration.SlideItemAnimator;
import rt.myschool.widget.scrollview.ScrollViewInertia;

public class KeChengDetailActivity extends BaseActivity {

    @BindView(R.id.tv_tiyan)
    TextView tvTiyan;
    @BindView(R.id.tv_coll_num)
    TextView tvCollNum;
    @BindView(R.id.ll_coll)
    LinearLayout llColl;
    @BindView(R.id.iv_coll)
    ImageView ivColl;
    @BindView(R.id.tv_shengyu_num)
    TextView tvShengyuNum;
    @BindView(R.id.btn_free)
    TextView btnFree;
    @BindView(R.id.detail_rcv)
    RecyclerView detailRcv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.detail_scroll)
    ScrollViewInertia detailScroll;
    @BindView(R.id.top_img)
    MovingImageView topImg;
    @BindView(R.id.color_back)
    ImageView colorBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_topview)
    RelativeLayout rlTopview;
    @BindView(R.id.vector_android_button)
    LikeButton vector_android_button;
    /**
     * Shared list handed to the address adapter in initList and filled by data.
     */
    private List<ClassAddressBean> addressBeanList = new ArrayList<>();
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    // scrollview滑动的高度
    private int height =200;
    //背景移动开启与暂停开关
    private boolean toggleState = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // this content.
        setContentView(R.layout.rt_activity_ke_cheng_detail);
        ButterKnife.bind(this);
        // On API 21 and up, makes the status bar translucent over rlTopview; the same call is
        // repeated by the scroll listener whenever the bar returns to this look.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setTranslucentForImageView(this, 30, rlTopview);
        }

        // Every step here uses bound views, so all of them must run after bind.
        init();
        initTop();
        initList();
        data();
    }

    private void initTop() {
        // Sets the same look as the y <= 0 branch of the scroll listener, so the bar matches
        // before the first scroll event.
        rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);
        tvTitle.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        initScroll();
        colorBack.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

    }

    private void data() {
        // Adds four default ClassAddressBean entries.
        for (int i = 0; i < 4; i++) {
            addressBeanList.add(new ClassAddressBean());
        }
    }

    private void initList() {
        RecycleView_ClassAdressAdapter recycleView_addressAdapter = new RecycleView_ClassAdressAdapter(this, R.layout.rt_item_classaddress, addressBeanList);
        // RecycleViewUtil sets up detailRcv with the adapter and a SlideItemAnimator.
        RecycleViewUtil.setRecyclView(this, detailRcv, "linearlayout", "v", new SlideItemAnimator(), true, recycleView_addressAdapter);
        recycleView_addressAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Shows the clicked item's position, for example "pos2" for the third row.
                Toast.makeText(KeChengDetailActivity.this, "pos" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void init() {
        // Each image goes through readBitMap. img2 to img4 use the same resource but each gets its
        // own decode.
        Bitmap bitmap1 = readBitMap(this, R.mipmap.xxxxxxx);
        Bitmap bitmap2 = readBitMap(this, R.mipmap.icon_stub);
        Bitmap bitmap3 = readBitMap(this, R.mipmap.icon_stub);
        Bitmap bitmap4 = readBitMap(this, R.mipmap.icon_stub);

        img1.setImageBitmap(bitmap1);
        img2.setImageBitmap(bitmap2);
        img3.setImageBitmap(bitmap3);
        img4.setImageBitmap(bitmap4);

        vector_android_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        // Logs every lifecycle event of the header animator at error level under one tag.
        topImg.getMovingAnimator().addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("Sample MovingImageView", "Start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("Sample MovingImageView", "End");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("Sample MovingImageView", "Cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("Sample MovingImageView", "Repeat");
            }
        });
    }

    private void initScroll() {
        // Picks the top-bar look from the vertical offset y in three bands: at or above the top,
        // from 1 to height, and past height.
        detailScroll.setScrollViewListener(new ScrollViewInertia.ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
                // At the top (y of 0 or an overscroll below it), the bar is restored to its
                // image-style look with the back icon and a translucent status bar.
                if (y <= 0) {   //设置标题的背景颜色
                    tvTitle.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    colorBack.setVisibility(View.GONE);
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);
                    ivBack.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setTranslucentForImageView(KeChengDetailActivity.this, 30, rlTopview);
                    }
                } else if (y > 0 && y <= height) { //滑动距离小于200，根据y实时赋值
                    // In this band scale runs from just above 0 up to 1. For example, y = 50 with
                    // height 200 gives scale 0.25 and alpha 63.75.
                    float scale = (float) y / height;
                    float alpha = (255 * scale);

                    // Within this band the bar keeps the same look as at the top.
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);

                    tvTitle.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    colorBack.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setTranslucentForImageView(KeChengDetailActivity.this, 30, rlTopview);
                    }
                } else {  //下滑大于200
                    // Past height (for example y = 201), the bar switches to rt_whitepic with the
                    // title, divider and colorBack shown and ivBack hidden.
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic);
                    tvTitle.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    colorBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        // On API 21 and up, tints the status bar with colorPrimary to match the
                        // solid bar.
                        StatusBarUtil.setColor(KeChengDetailActivity.this, getResources().getColor(R.color.colorPrimary));
                    }


                }

            }
        });
    }

    @OnClick({R.id.top_img, R.id.tv_tiyan, R.id.ll_coll, R.id.btn_free, R.id.rl_back})
    public void onViewClicked(View view) {
        // Dispatches on view id. The ids here must match those in @OnClick and the binder, or a
        // click falls through with no action.
        switch (view.getId()) {
            case R.id.top_img:
                clickImage();
                break;
            case R.id.tv_tiyan:
                // Opens ShopActivity through BaseActivity's helper.
                baseStartActivity(this, ShopActivity.class);
                break;
            case R.id.ll_coll:

                break;
            case R.id.btn_free:
                // Opens CheckReceiveActivity.
                baseStartActivity(this, CheckReceiveActivity.class);

                break;
            case R.id.rl_back:
                // Closes this screen through BaseActivity's helper.
                baseFinish();
                break;
        }
    }

    public void clickImage() {
        // A true toggleState means the animator is treated as running, so after onResume the first
        // tap pauses it and the second resumes it.
        if (toggleState) {
            topImg.getMovingAnimator().pause();
            Toast.makeText(KeChengDetailActivity.this, "Pause", Toast.LENGTH_SHORT).show();
        } else {
            topImg.getMovingAnimator().resume();
            Toast.makeText(KeChengDetailActivity.this, "Resume", Toast.LENGTH_SHORT).show();
        }
        // Flipped after either branch, so the state always follows the action just taken.
        toggleState = !toggleState;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // topImg is null once the bindings are released, so the check avoids a
        // NullPointerException.
        if (topImg != null) {
            topImg.getMovingAnimator().cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start() begins the animation afresh, so the state is reset to running and the next tap
        // pauses.
        toggleState = true;
        if (topImg != null)
            topImg.getMovingAnimator().start();

    }

    /**
     * 读取一张图片
     * 保证不溢出
     */
    public Bitmap readBitMap(Context context, int resId) {
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
        // memory but drops the alpha channel.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // Asks for purgeable pixel memory that can be rebuilt from shared input data. Android
        // ignores both flags from API 21 on.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            // decodeStream returns null if the resource cannot be decoded. The finally block
            // closes the stream on every path.
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                // A close failure is only logged, so the decoded bitmap is still returned.
                is.close();
            } catch (IOException e) {
                Log.e("KeChengDetailActivity", "close", e);
            }
        }
    }
}
