/*
 * Adapts CommentBean items to rows of the supplied layout through the base adapter; convert binds
 * no fields, so each row shows the layout as inflated.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.xiaoyuan.CommentBean;

/**
 * description: 新闻评论适配
 */

public class RecycleView_NewsCommentAdapter   extends BaseRecycleViewAdapter_T<CommentBean> {

    public RecycleView_NewsCommentAdapter(Context context, int layoutId, List<CommentBean> bean) {
        super(context, layoutId, bean);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final CommentBean bean){

    }


}
