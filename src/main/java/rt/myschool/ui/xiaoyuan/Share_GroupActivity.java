/*
 * Lists groups taken from the starting Intent and lets the adapter track which rows are selected.
 * Tapping a row passes its position to the adapter's setSelectItem. The back view and the hardware
 * back key share one path: they count the true entries in the adapter's map and return result code
 * 47 with an allGroup flag. The more view ignores the adapter and finishes with RESULT_OK only
 * when one of three shared application maps holds entries.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Map;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_GroupListAdapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.entity.CircleEntity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 发送到群
 */
public class Share_GroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.class_rcv)
    RecyclerView classRcv;

    private RecycleView_GroupListAdapter recycleView_groupListAdapter;
    private List<CircleEntity> data;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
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
    /**
     * Reset to zero before each count, so repeated exits do not add to an earlier total.
     */
    private int trueNum = 0;//选中几个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_share_group);
        ButterKnife.bind(this);
        // The "Data" extra is cast without a check; its size is compared with the selection count
        // on exit.
        data = (List<CircleEntity>) getIntent().getSerializableExtra("Data");
        init();
        data();

    }

    private void data() {
        recycleView_groupListAdapter = new RecycleView_GroupListAdapter(this, R.layout.rt_list_grouplist, data, "share");
        RecycleViewUtil.setRecyclView(this, classRcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_groupListAdapter);
        recycleView_groupListAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Selection state lives in the adapter; the activity reads it only through getMap
                // when leaving.
                recycleView_groupListAdapter.setSelectItem(position);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("发送到群");
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                // The loop reads keys 0 to size-1, so it counts correctly only when the map is
                // keyed by consecutive positions starting at 0.
                Map<Integer, Boolean> map = recycleView_groupListAdapter.getMap();
                trueNum = 0;
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        trueNum++;
                    }
                }
                // With 4 groups and a map of {0:true, 1:true, 2:false, 3:true}, trueNum is 3, not
                // 4, so allGroup is false.
                if (data.size() != trueNum) {
                    intent.putExtra("allGroup", false);
                } else {
                    intent.putExtra("allGroup", true);
                }
                // The caller gets result code 47 with the flag, never RESULT_OK, on this path.
                setResult(47, intent);
                baseFinish();
                break;
            case R.id.more:
                // Only the shared application maps are checked here; the adapter's selection map
                // plays no part.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0
                        && MyApplication.getInstance().ShareGroupmap.size() == 0) {
                    ToastUtil.show(this, getString(R.string.please_chose_sendpeople));
                } else {
                    setResult(-1);
                    baseFinish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Repeats the back-view logic so that the hardware key also reports allGroup.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                Map<Integer, Boolean> map = recycleView_groupListAdapter.getMap();
                trueNum = 0;
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        trueNum++;
                    }
                }
                if (data.size() != trueNum) {
                    intent.putExtra("allGroup", false);
                } else {
                    intent.putExtra("allGroup", true);
                }
                setResult(47, intent);
                baseFinish();

                break;
        }

        // Every key code, back included, is still passed to the superclass handler, and its return
        // value is used.
        return super.onKeyDown(keyCode, event);
    }
}
