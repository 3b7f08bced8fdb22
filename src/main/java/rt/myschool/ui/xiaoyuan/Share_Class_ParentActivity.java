/*
 * Shows a checkable list of parents taken from the starting Intent and records each check in
 * application-wide maps. onCreate binds the views, reads the list, then runs init for the toolbar
 * texts and data() to build the adapter and its check listener. The listener keeps the selected
 * count inside the adapter and flags a row's parentId in Grademap once every row is checked.
 * Pressing 完成 finishes successfully only if any of three shared maps holds a selection.
 */
package rt.myschool.ui.xiaoyuan;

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

import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ShareParentTreeAdapter;
import rt.myschool.bean.ClassParentBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Share_Class_ParentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private RecycleView_ShareParentTreeAdapter recycleView_shareParentTreeAdapter;
    private List<ClassParentBean.ChildTreeListBean> data;
    /**
     * Only a working copy: it is reloaded from the adapter on every check event, so the adapter
     * holds the real count.
     */
    private int allChecknum;//选中数量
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share__class__parent);
        ButterKnife.bind(this);
        // The "Data" extra is cast without a check; both the adapter and the check listener index
        // into this list.
        data = (List<ClassParentBean.ChildTreeListBean>) getIntent().getSerializableExtra("Data");
        // init must follow ButterKnife.bind because it writes to the bound title and more views.
        init();
        data();
    }

    private void data() {
        recycleView_shareParentTreeAdapter = new RecycleView_ShareParentTreeAdapter(this, R.layout.rt_item_notice_tree, data);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_shareParentTreeAdapter);
        recycleView_shareParentTreeAdapter.setonCheckClickListener(new RecycleView_ShareParentTreeAdapter.OnCheckListener() {

            @Override
            public void OnCheckClick(int position, boolean ischeck, String loginName) {
                // Keys Classmap with the row's own login name, not the loginName argument of the
                // callback.
                String loginName1 = data.get(position).getLoginName();
                String parentId = data.get(position).getParentId();
                // The count is read from the adapter, adjusted, then written back: with 3 of 5
                // rows checked, a new check gives 4 and sends 4 to the adapter.
                allChecknum = recycleView_shareParentTreeAdapter.getAllChecknum();
                if (ischeck) {
                    allChecknum++;
                    MyApplication.getInstance().Classmap.put(loginName1, parentId);
                    // With 5 rows and 4 already checked, checking the fifth gives allChecknum 5,
                    // equal to the list size, so Grademap marks this parentId true.
                    if (data.size() == allChecknum) {
                        MyApplication.getInstance().Grademap.put(parentId, true);
                    }
                    recycleView_shareParentTreeAdapter.setAllCheckNum(allChecknum);//发送当前选中数量
                } else {
                    allChecknum--;
                    MyApplication.getInstance().Classmap.remove(loginName1);
                    // Any uncheck sets the flag false, whether or not every row was checked
                    // before.
                    MyApplication.getInstance().Grademap.put(parentId, false);
                    recycleView_shareParentTreeAdapter.setAllCheckNum(allChecknum);//发送当前选中数量
                }

            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("发送家长");
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // Entries in PEOPLEmap or ShareGroupmap also count, so selections held in those
                // shared maps let this screen finish.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0
                        && MyApplication.getInstance().ShareGroupmap.size() == 0) {
                    ToastUtil.show(this, getString(R.string.please_chose_sendpeople));
                } else {
                    // -1 equals Activity.RESULT_OK; the chosen entries travel in the shared maps,
                    // not in an Intent.
                    setResult(-1);
                    baseFinish();
                }
                break;
        }
    }
}
