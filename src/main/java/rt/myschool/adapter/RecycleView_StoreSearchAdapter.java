/*
 * Lists saved search texts and forwards a tap on an item's delete area to a listener the screen
 * registers, passing the item's position.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.ui.huodong.db.SearchBean;

public class RecycleView_StoreSearchAdapter extends BaseRecycleViewAdapter_T<SearchBean> {

    /**
     * Stays null until setOnDeleteListenerClick is called. Taps made before that are ignored.
     */
    private OnDeleteListener OnDeleteListener = null;

    public RecycleView_StoreSearchAdapter(Context context, int layoutResId, List<SearchBean> listdata) {
        super(context, layoutResId, listdata);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, SearchBean bean) {

        holder.setText(R.id.tv_search_content, bean.getContent());
        View rl_delete = holder.getView(R.id.rl_delete);
        // The position is captured when the item is bound, so the listener receives the position
        // from the latest bind.
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnDeleteListener != null) {
                    OnDeleteListener.oOnDeleteClick(v, position);
                }
            }
        });
    }

    public void setOnDeleteListenerClick(OnDeleteListener OnDeleteListener) {
        this.OnDeleteListener = OnDeleteListener;
    }

    //定义回调接口
    public interface OnDeleteListener {
        void oOnDeleteClick(View view, int position);
    }
}
