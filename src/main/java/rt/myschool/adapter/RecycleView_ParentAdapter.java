/*
 * Lists the parents linked to an account, showing each one's name, nickname, phone number and
 * inviter, and hands two row buttons to the caller through callbacks. The isMain flag, fixed at
 * construction, shows or hides ll_main_see on every row. A primaryStatus of "1" shows tv_main. The
 * UID stored in preferences decides whether tv_transfer reads as transfer or delete. Taps on
 * tv_transfer go to OnPicClickListener and taps on tv_change go to OnBtnClickListener, each with
 * the row position and entry.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ParentListBean;
import rt.myschool.utils.sharepreference.PreferenceUtil;

public class RecycleView_ParentAdapter extends BaseRecycleViewAdapter_T<ParentListBean> {
    private Context context;
    private List<ParentListBean> data;
    private OnPicClickListener OnPicClickListener = null;
    private OnBtnClickListener OnBtnClickListener = null;
    /**
     * Set once in the constructor and applied to every row on each bind.
     */
    private boolean isMain;

    public RecycleView_ParentAdapter(Context context, int layoutId, List<ParentListBean> data, boolean isMain) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
        this.isMain = isMain;
    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, final ParentListBean bean) {
        // Both branches set visibility, so a recycled holder never keeps the wrong state.
        if (isMain){
            holder.setViewVisibility(R.id.ll_main_see, View.VISIBLE);
        }else {
            holder.setViewVisibility(R.id.ll_main_see, View.GONE);
        }
        holder.setText(R.id.tv_name,bean.getParentName());
        holder.setText(R.id.tv_nick,bean.getNickName());
        holder.setText(R.id.tv_phone,bean.getMobile());
        String primaryStatus = bean.getPrimaryStatus();
        holder.setText(R.id.tv_invite,context.getString(R.string.invite_people)+bean.getCreateUser());
        // Only the exact string "1" shows tv_main. Any other value hides it.
        if(primaryStatus.equals("1")){
            holder.setViewVisibility(R.id.tv_main,View.VISIBLE);
        }else holder.setViewVisibility(R.id.tv_main,View.GONE);

        String uid = PreferenceUtil.getPreference_String("UID", "");
        // The row whose userId equals the stored UID reads transfer_main, and every other row
        // reads delete. The same view and callback serve both cases, so the callback must decide
        // which action applies.
        if (uid.equals(bean.getUserId())){
            holder.setText(R.id.tv_transfer,context.getString(R.string.transfer_main));
        }else {
            holder.setText(R.id.tv_transfer,context.getString(R.string.delete));
        }
        // The listener is attached on every bind, so the captured position and bean match the
        // entry this reused holder now shows.
        holder.setViewBind(R.id.tv_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnPicClickListener != null) {
                    OnPicClickListener.onPicClick(position, bean);
                }
            }
        });
        // Like tv_transfer, this passes the position and bean from the current bind, but to the
        // second callback.
        holder.setViewBind(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnBtnClickListener != null) {
                    OnBtnClickListener.onBtnClick(position, bean);
                }
            }
        });
    }
    /**
     * Listeners are read when a button is tapped, so setting one after the list is shown still
     * takes effect.
     */
    public void setOnPicClickListener(OnPicClickListener OnPicClickListener) {
        this.OnPicClickListener = OnPicClickListener;
    }
    public void setOnBtnClickListener(OnBtnClickListener OnBtnClickListener) {
        this.OnBtnClickListener = OnBtnClickListener;
    }
    public interface OnPicClickListener{
        void onPicClick(int position, ParentListBean bean);
    }
    public interface OnBtnClickListener{
        void onBtnClick(int position, ParentListBean bean);
    }
}
