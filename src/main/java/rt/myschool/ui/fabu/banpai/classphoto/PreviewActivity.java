/*
 * Shows a read-only, two-column grid of the photo URLs passed in the starting intent, under a
 * heading chosen by a type code. onCreate reads the title, type and PhotoList extras and binds the
 * views. It then calls init, which blanks the toolbar title and hides the bottom buttons, and
 * after that data. data sets the heading, wraps each URL in a DetailBean and hands the list to the
 * adapter, passing type along as well. Only the back bar reacts to clicks.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import rt.myschool.R;
import rt.myschool.adapter.RecycleViewBrandPhotoAdapter;
import rt.myschool.bean.banpai.PhotoDetailBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseActivity {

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
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.class_title)
    TextView classTitle;
    @BindView(R.id.rcv_class)
    RecyclerView rcvClass;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * These are read from the intent in onCreate, and data relies on type and photoList being
     * present.
     */
    private String title;
    private String type;
    private ArrayList<String> photoList;

    /**
     * Backs the adapter and is rebuilt from photoList on every data call.
     */
    private List<PhotoDetailBean.DetailBean> mPhotoData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_style);
        ButterKnife.bind(this);
        Intent mIntent = this.getIntent();
        title = mIntent.getStringExtra("title");
        type = mIntent.getStringExtra("type");
        // The list holds URLs in display order, and each one becomes one grid cell.
        photoList = mIntent.getStringArrayListExtra("PhotoList");
        init();
        data();
    }

    /**
     * Recycler View 初始化
     */
    private void data() {
        // The codes "1" to "4" select the heading text. Any other code leaves the heading as the
        // layout defines it, and type must not be null here.
        if (type.equals("1")) {
            tvPhotoTitle.setText(getString(R.string.class_style));
        } else if (type.equals("2")) {
            tvPhotoTitle.setText(getString(R.string.photo_wall));
        } else if (type.equals("3")) {
            tvPhotoTitle.setText(getString(R.string.class_meeting));
        }else if (type.equals("4")){
            tvPhotoTitle.setText(getString(R.string.photo_banner));
            // Type "4" sets the banner text but then hides the heading entirely.
            tvPhotoTitle.setVisibility(View.GONE);
        }
        classTitle.setText(title);

        // Clearing first keeps a repeated call from duplicating the cells.
        mPhotoData.clear();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoDetailBean.DetailBean detailBean = new PhotoDetailBean.DetailBean();
            detailBean.setPicUrl(photoList.get(i));
            mPhotoData.add(detailBean);
        }
        RecycleViewBrandPhotoAdapter photoAdapter = new RecycleViewBrandPhotoAdapter(PreviewActivity.this, R.layout.item_class_brand_photo, mPhotoData, type);
        // The second argument sets the grid to 2 columns, so for example 5 URLs fill three rows
        // with the last row half full.
        RecycleViewUtil.setGridView(PreviewActivity.this, rcvClass, 2, photoAdapter);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("");
        // Hiding the delete and send bar makes this screen view-only.
        llBottom.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
