/*
 * Shows a screen that lists teachers in a RecyclerView, under a toolbar with a title and a back
 * control. onCreate inflates the layout and binds the views. It then fills mTeacherList before
 * init builds the adapter over that list, so the rows exist when the list is first set up. Tapping
 * any row opens TeacherDetailActivity without passing which row was tapped, and the back control
 * finishes the screen.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import rt.myschool.adapter.RecycleView_JiGouTeacherList_Adapter;
import rt.myschool.bean.huodong.ShopTeacher;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ShopTeacherListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    /**
     * The adapter is built over this list, and only data adds to it, which runs before init.
     */
    private List<ShopTeacher> mTeacherList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_shop_teacher_list);
        ButterKnife.bind(this);
        data();
        init();
    }

    private void data() {
        // Adds exactly 14 ShopTeacher objects made with the no-argument constructor. None of their
        // fields is set here.
        for(int i=0;i<14;i++){
            mTeacherList.add(new ShopTeacher());
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The title comes from a string resource, so it follows the device language.
        tvTitle.setText(R.string.teacher_elegant);
        initList();
    }

    private void initList() {
        RecycleView_JiGouTeacherList_Adapter recycleView_jiGouTeacher_adapter = new RecycleView_JiGouTeacherList_Adapter(this, R.layout.item_shop_teacher, mTeacherList);
        RecycleViewUtil.setRecyclView(this,rcvTeacher,"linearlayout","v",new DefaultItemAnimator(),true,recycleView_jiGouTeacher_adapter);
        recycleView_jiGouTeacher_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // position and the item t are ignored, so every row opens the same detail screen
                // with no extras.
                baseStartActivity(ShopTeacherListActivity.this,TeacherDetailActivity.class);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only R.id.back is routed here, so any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
