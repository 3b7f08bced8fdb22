/*
 * Binds notice-type entries in one of two modes chosen at construction. With type "IMG", each row
 * shows an icon picked by the entry's dictionary code. With any other type, each row shows the
 * entry's dictionary name as text.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.NoticeTypeBean;

public class RecycleView_NoticeType_Adapter extends BaseRecycleViewAdapter_T<NoticeTypeBean> {
    private Context context;
    /**
     * Compared with equals on every bind, so it must be non-null.
     */
    private String type;
    public RecycleView_NoticeType_Adapter(Context context, int layoutId, List<NoticeTypeBean> data,String type) {
        super(context, layoutId, data);
        this.type = type;
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, NoticeTypeBean bean) {
        if (type.equals("IMG")){
            // Only codes "3", "4", "7", "8", "9" and "10" select an icon. For any other code the
            // image view is left unchanged.
            if (bean.getDictCode().equals("3")){
                holder.setImageResource(R.id.notice_img,R.mipmap.xiaowu);
            }else if (bean.getDictCode().equals("4")){
                holder.setImageResource(R.id.notice_img,R.mipmap.huiyi);
            }else if (bean.getDictCode().equals("7")){
                holder.setImageResource(R.id.notice_img,R.mipmap.xiaoyuan);
            }else if (bean.getDictCode().equals("8")){
                holder.setImageResource(R.id.notice_img,R.mipmap.jiazhang);
            }else if (bean.getDictCode().equals("9")){
                holder.setImageResource(R.id.notice_img,R.mipmap.huiqian);
            }else if (bean.getDictCode().equals("10")){
                holder.setImageResource(R.id.notice_img,R.mipmap.huodong);
            }
        }else {
            // In text mode only tv_parent is written, so the layout passed in must contain that
            // view.
            holder.setText(R.id.tv_parent,bean.getDictName());
        }
    }
}
