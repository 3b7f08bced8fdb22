/*
 * Shows a post's comments in a RecyclerView, one row per comment, where a reply row adds the 回复
 * label and the name of the comment author it answers. Rows report three kinds of taps through
 * optional listeners: the whole row, through this adapter acting as View.OnClickListener, the
 * author name, and the replied-to name. The row position is stored as the row's tag at bind time,
 * so the shared onClick can find its item. updatecomment swaps the list and redraws everything.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.banji.BanJiQuanHomeBean;

public
class RecycleView_BanJiQuan_CommentAdapter extends
        BaseRecycleViewAdapter_Complex implements View.OnClickListener {

    private Context mContext;
    /**
     * Holds only the most recently inflated row.
     */
    private View view;
    private LayoutInflater inflater;
    private rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete onItemOnClickListener = null;
    private OnNameOnClickListener onNameOnClickListener = null;
    private OnSecNameOnClickListener OnSecNameOnClickListener = null;
    /**
     * 封装的数据
     */
    List<BanJiQuanHomeBean.DataBean.CommentsBean> datas;


    public RecycleView_BanJiQuan_CommentAdapter(Context context,
                                                List<BanJiQuanHomeBean.DataBean.CommentsBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    public void setOnItemClicklistener(OnItemOnClickListener_delete clicklistener) {
        this.onItemOnClickListener = clicklistener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = inflater.inflate(R.layout.rt_item_banjiquan_home_comment, parent, false);
        MyViewHold viewHold = new MyViewHold(view);
        // One adapter instance is the click listener for all rows; it finds the row through the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);

        return viewHold;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHold viewHold = (MyViewHold) holder;

        // commentType "0" marks a reply: the author name without a colon, then the reply label,
        // then the parent comment's author followed by "："; any other type shows only the author
        // followed by ":" and hides both reply views.
        if (datas.get(position).getCommentType().equals("0")) {   //回复
            ((MyViewHold) holder).tv_secname.setVisibility(View.VISIBLE);
            ((MyViewHold) holder).tv_huifu.setVisibility(View.VISIBLE);

            ((MyViewHold) holder).tv_name.setText(datas.get(position).getCreateUser());   //名字
            ((MyViewHold) holder).tv_secname.setText(datas.get(position)
                    .getParentCommentUserName() + "：");
        } else {


            ((MyViewHold) holder).tv_name.setText(datas.get(position).getCreateUser()+ ":");        //name
            ((MyViewHold) holder).tv_secname.setVisibility(View.GONE);
            ((MyViewHold) holder).tv_huifu.setVisibility(View.GONE);
        }

        ((MyViewHold) holder).tv_comment.setText(datas.get(position).getCommentText());             //comment

        ((MyViewHold) holder).tv_name.setOnClickListener(new View.OnClickListener() {     //name call back
            @Override
            public void onClick(View v) {
                if (onNameOnClickListener != null) {
                    // Both name listeners receive the row position and the whole comment list, not
                    // the single comment.
                    onNameOnClickListener.onNameItemClick(v, position, datas);
                }
            }
        });


        ((MyViewHold) holder).tv_secname.setOnClickListener(new View.OnClickListener() {   //secname回复
            @Override
            public void onClick(View v) {
                if (OnSecNameOnClickListener != null) {
                    OnSecNameOnClickListener.onSecNameItemClick(v, position, datas);
                }
            }
        });


        // Refreshed on every bind, so a recycled row reports its current position to onClick.
        viewHold.itemView.setTag(position);

    }


    //点击名字事件
    public void setOnNameItemClicklistener(OnNameOnClickListener clicklistener) {
        this.onNameOnClickListener = clicklistener;
    }

    public void setOnSecNameItemClicklistener(OnSecNameOnClickListener clicklistener) {
        this.OnSecNameOnClickListener = clicklistener;
    }


    /**
     * item监听
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (onItemOnClickListener != null) {//item点击事件不为空
            // The tag holds the position as an Integer; the listener gets the tapped row, that
            // position and the comment at it.
            onItemOnClickListener.onItemClick(view, (Integer) view.getTag(), datas.get((int) view.getTag()));
        }
    }


    /**
     * 定义内部接口
     */
    public interface OnNameOnClickListener {
        public void onNameItemClick(View view, int position, Object object);
    }

    public interface OnSecNameOnClickListener {
        public void onSecNameItemClick(View view, int position, Object object);
    }




/*
* 内部类
* */


    class MyViewHold extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_secname;
        TextView tv_comment;
        TextView tv_huifu;


        public MyViewHold(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.comment_name);  // 名字
            tv_secname = (TextView) itemView.findViewById(R.id.comment_secname);  // 回复 角色
            tv_comment = (TextView) itemView.findViewById(R.id.comment_content);  //内容
            tv_huifu = (TextView) itemView.findViewById(R.id.tv_huifu);  //回复

        }
    }


    /**
     * Only the reference is replaced, so this adapter then reads the caller's list directly on
     * every later bind.
     */
    public void updatecomment(List<BanJiQuanHomeBean.DataBean.CommentsBean> datas){

        this.datas = datas;
        notifyDataSetChanged();
    }


}
