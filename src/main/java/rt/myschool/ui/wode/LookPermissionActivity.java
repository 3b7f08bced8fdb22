/*
 * Shows a six-column grid of head-picture items under a fixed title; the back view closes the
 * screen. onCreate binds the views and calls init, which builds the adapter over headList. data
 * runs afterwards and adds 30 empty LookHeadPicBean entries to that same list. Tapping an item
 * shows a toast with its position.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_HeadPicAdapter;
import rt.myschool.bean.wode.LookHeadPicBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class LookPermissionActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_permission)
    RecyclerView rcvPermission;
    /**
     * The adapter is handed this list object in init, and data adds to it only after that.
     */
    ArrayList<LookHeadPicBean> headList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_look_permission);
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {
        // Fills the list with 30 blank beans; no data is loaded from elsewhere.
        for (int i = 0; i < 30; i++) {
            headList.add(new LookHeadPicBean());
        }

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The title, including the count in brackets, is a fixed string and is not computed from
        // headList.
        tvTitle.setText("不看他(她)的班级圈 (15)");
        RecycleView_HeadPicAdapter recycleView_headPicAdapter = new RecycleView_HeadPicAdapter(this, R.layout.rt_item_headpic
                , headList);
        // Lays the items out in 6 columns, so 30 entries make 5 rows.
        RecycleViewUtil.setGridView(this, rcvPermission,6, recycleView_headPicAdapter);
        recycleView_headPicAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The toast text is "ppos" followed by the zero-based index, for example "ppos3"
                // for the fourth item.
                Toast.makeText(LookPermissionActivity.this,"ppos"+position,Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only back is registered through @OnClick, so only that view id reaches this switch.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
