/*
 * Shows the members of a group chat as avatar cells followed by one trailing add cell, and
 * forwards taps to an optional listener. The item count is the member count plus one.
 * onBindViewHolder uses the index to choose between a member cell, with a visible name and the
 * default avatar, and the add cell, with the name hidden and an add icon. Each cell's index is
 * stored as its view tag and read back in onClick.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener;
import rt.myschool.bean.user.User;

public class RecycleView_GroupChatMemberAdapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener {
    private Context mContext;
    List<User> datas;
    private View view;
    private LayoutInflater inflater;
    /**
     * Holds only the most recently created holder; onBindViewHolder works on the holder it is
     * given, not on this field.
     */
    private MyViewHold viewHold;
    private OnItemOnClickListener onItemOnClickListener=null;
    public RecycleView_GroupChatMemberAdapter(Context context, List<User> data) {
        super(context,data);
        this.mContext = context;
        this.datas = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // With 5 members there are 6 cells: indices 0 to 4 are members and index 5 is the add
        // cell. With no members, only the add cell is shown.
        return datas.size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.rt_list_group_member, parent, false);
        viewHold =new MyViewHold(view);
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHold viewHold = (MyViewHold) holder;
        if(position<datas.size())
        {
            // The name is shown again and the default avatar replaces the add icon, because a
            // recycled add cell may have left them.
            viewHold.tv_username.setVisibility(View.VISIBLE);
            viewHold.iv_image.setImageResource(R.mipmap.rt_family_icon);
        }else if(position==datas.size())
        {
            // GONE rather than INVISIBLE also frees the space the name would take in the add
            // cell's layout.
            viewHold.tv_username.setVisibility(View.GONE);
            viewHold.iv_image.setImageResource(R.mipmap.rt_class_issue_add);
        }
        viewHold.itemView.setTag(position);
    }

    public void setOnItemClicklistener(OnItemOnClickListener clicklistener) {
        onItemOnClickListener = clicklistener;
    }

    @Override
    public void onClick(View v) {
        if (onItemOnClickListener != null) {
            int position = (Integer) v.getTag();
            // the trailing "add" item has no member behind it
            onItemOnClickListener.onItemClick(v, position, position < datas.size() ? datas.get(position) : null);
        }
    }

    class MyViewHold extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_username;
        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
        }
    }

}
