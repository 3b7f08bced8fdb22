/*
 * Lists comments in a RecyclerView under a toolbar titled with R.string.pinglun. onCreate binds
 * the views, sets the title and hands pingLunBeenList to a RecycleView_NewsCommentAdapter that
 * RecycleViewUtil attaches to commentRcv. It then fills the list with placeholder CommentBean
 * entries. The back view finishes the activity.
 */
package rt.myschool.ui.xiaoyuan;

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
import rt.myschool.adapter.RecycleView_NewsCommentAdapter;
import rt.myschool.bean.xiaoyuan.CommentBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.back) RelativeLayout back;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.toolbar) AutoToolbar toolbar;
    @BindView(R.id.comment_rcv) RecyclerView commentRcv;
    /**
     * Handed to the adapter in initlist, then filled by Data.
     */
    private List<CommentBean> pingLunBeenList= new ArrayList<>();//评论内容集合
    private RecycleView_NewsCommentAdapter recycleView_pingLunAdapter;//评论Adapter
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_comment);
        ButterKnife.bind(this);
        init();
        // initlist reads commentRcv, so it must run after ButterKnife.bind.
        initlist();
        Data();
    }
    private void initlist() {
        //评论适配器
        recycleView_pingLunAdapter = new RecycleView_NewsCommentAdapter(CommentActivity.this,R.layout.rt_item_comment_news, pingLunBeenList);
        RecycleViewUtil.setRecyclView(CommentActivity.this, commentRcv, "linearlayout", "v", "", true, recycleView_pingLunAdapter);
        recycleView_pingLunAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {

            }
        });
    }
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.pinglun);
    }

    private void Data(){
        // Adds exactly five default-constructed CommentBean entries, with i running from 0 through
        // 4.
        for (int i = 0; i <5 ; i++) {
            pingLunBeenList.add(new CommentBean());
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only back is bound to this method, so it is the only case.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
