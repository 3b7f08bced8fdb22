/*
 * Shows a store's photos, passed as the "photoList" string list extra, in a two-column grid, and
 * opens a preview when a photo is tapped. onCreate must bind views and read the extra before
 * calling init, which builds the adapter over that list.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ShopPhoto_Adapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ShopPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
    private List<String> photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_shop_photo);
        ButterKnife.bind(this);
        photoList=getIntent().getStringArrayListExtra("photoList");
        init();

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.store_photo);
        // The adapter gets the same photoList reference that the click handler later passes to the
        // previewer.
        RecycleView_ShopPhoto_Adapter recycleView_shopPhoto_adapter = new RecycleView_ShopPhoto_Adapter(this,R.layout.item_photo_store,photoList);
        RecycleViewUtil.setGridView(this,rcvPhoto,2,recycleView_shopPhoto_adapter);
        recycleView_shopPhoto_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Previews the whole list starting at the tapped position. The cast holds because
                // getStringArrayListExtra returns an ArrayList.
                PhotoPickerUtil.PreviewPhoto((ArrayList<String>) photoList, position, false,ShopPhotoActivity.this);
            }
        });;
    }




    /**
     * Only the back view is bound to this handler, and it finishes the activity through
     * baseFinish.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
