/*
 * Shows a shop's reviews in a single list. init() must run before data(), because the callback
 * uses the adapter and the empty-message view that init() sets up. data() makes a single request,
 * only from onCreate, and there is no paging or refresh. A successful response replaces the list's
 * contents and the empty message follows the result. A failure closes the dialog and shows a
 * toast.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_JiGouCommentSmall_Adapter;
import rt.myschool.bean.huodong.ShopAllBean;
import rt.myschool.bean.huodong.ShopComment;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The reviews of one shop (intent extra "storeId"), newest first.
 */
public class ShopCommentActivity extends BaseActivity {

    private TextView tvNullMessage;
    /**
     * The adapter is given this very list, so clearing and refilling it in onSuccess and then
     * calling notifyDataSetChanged updates the rows without building a new adapter.
     */
    private List<ShopAllBean.ReviewListBean> mList = new ArrayList<>();
    private RecycleView_JiGouCommentSmall_Adapter adapter;
    /**
     * Passed to the request unchanged. A missing extra gives null here.
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_shop_comment);
        storeId = getIntent().getStringExtra("storeId");
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pinglun);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvNullMessage = (TextView) findViewById(R.id.tv_null_message);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv);
        // The adapter is the shop page's two-row preview; here every review of the page is shown.
        adapter = new RecycleView_JiGouCommentSmall_Adapter(this, R.layout.rt_item_shop_review, mList) {
            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, adapter);
    }

    private void data() {
        showLoadingDialog();
        // This is the only request the screen makes, so a reopened screen is the only way to fetch
        // the reviews again.
        HttpsService.getReviewList("1", "50", storeId, "0", new HttpResultObserver<ShopComment>() {
            @Override
            public void onSuccess(ShopComment shopComment, String message) {
                dismissDialog();
                mList.clear();
                mList.addAll(shopComment.getData());
                adapter.notifyDataSetChanged();
                // The empty message is updated only after a successful response, so an error does
                // not change its visibility.
                tvNullMessage.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShopCommentActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ShopCommentActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ShopCommentActivity.this);
            }
        });
    }
}
