/*
 * Lets the user pick one approver from a tree of departments and teachers passed in through the
 * intent, hiding anyone already in the "hadApproval" list. Tapping a department opens another
 * instance of this activity on that department's children. Tapping a person returns that person as
 * "ApprovalId" with result code 51 and finishes. onActivityResult passes any result 51 upward
 * unchanged, so a pick made several levels down travels back through each open level to the first
 * caller.
 */
package rt.myschool.ui.fabu.shenpi;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ApprovalTreeAdapter;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ApprovalListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Entries from the "Data" extra; initList removes the already-approved users from this list
     * before the adapter shows it.
     */
    private List<NoticeTeacherTreeBean> data;
    private String title;
    /**
     * Approvers already chosen; the list is forwarded to each nested level so they stay hidden
     * there as well.
     */
    private List<ApprovalCopyBean.ApprovalUserListBean> hadApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The extras are read before init, which needs title for the toolbar text.
        data = (List<NoticeTeacherTreeBean>) intent.getSerializableExtra("Data");
        title = intent.getStringExtra("title");
        hadApproval = (List<ApprovalCopyBean.ApprovalUserListBean>) intent.getSerializableExtra("hadApproval");
        init();
        initList();

    }

    private void initList() {

        // The loop walks a copy because entries are removed from data inside it. Without the copy,
        // removal would shift later items and skip some. Example: with data [A, B] where both are
        // already approved, removing A at i=0 moves B to index 0, and the next check at index 1
        // would miss B.
        List<NoticeTeacherTreeBean> list = new ArrayList<>();
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < hadApproval.size(); j++) {
                if (list.get(i).getUserId().equals(hadApproval.get(j).getUserId())) {
                    data.remove(list.get(i));
                }
            }
        }

        final RecycleView_ApprovalTreeAdapter mAdapter = new RecycleView_ApprovalTreeAdapter(this, R.layout.rt_item_shenpi_tree, data);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v",
                new DefaultItemAnimator(), true, mAdapter);

        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Entries whose userId is the empty string take the department branch; all others
                // are treated as a selectable person.
                if (data.get(position).getUserId().equals("")) {
                    //--选择审批部门--//
                    v.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white));
                    List<NoticeTeacherTreeBean> childTreeList = data.get(position).getChildTreeList();

                    String parentId = data.get(position).getParentId();
                    String id = data.get(position).getId();
                    String title = data.get(position).getDepartmentName();
                    Intent intent = new Intent(ApprovalListActivity.this, ApprovalListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", (Serializable) childTreeList);
                    bundle.putString("title", title);
                    bundle.putSerializable("hadApproval", (Serializable) hadApproval);
                    intent.putExtras(bundle);
                    // Request code 0 is never checked on return; only the result code decides what
                    // happens.
                    startActivityForResult(intent, 0);

                } else {
                    //--选择审批人--//
                    String avatarImg = data.get(position).getAvatarImg();
                    String teacherName = data.get(position).getTeacherName();
                    String userId = data.get(position).getUserId();
                    // Only the avatar, name and userId are copied into the returned bean.
                    ApprovalCopyBean.ApprovalUserListBean mdata = new ApprovalCopyBean.ApprovalUserListBean();
                    mdata.setAvatarImg(avatarImg);
                    mdata.setTeacherName(teacherName);
                    mdata.setUserId(userId);
                    // This activity's own launch intent is reused as the result, so its original
                    // extras travel back alongside ApprovalId.
                    Intent intent = getIntent();
                    intent.putExtra("ApprovalId", mdata);
                    setResult(51, intent);
                    baseFinish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 51 from a child level means a person was picked. Any other result code leaves
        // this level open for another choice.
        if (resultCode == 51) {
            setResult(51, data);
            baseFinish();
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(title);
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view routes here, and it closes just this level of the tree.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
