/*
 * Shows each system notice's title and a time text built by TimeData.getTimeFormatText from the
 * notice's creation time.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.SystemNoticeBean;
import rt.myschool.utils.TimeData;

public class RecycleView_SystemNoticeAdapter extends BaseRecycleViewAdapter_T<SystemNoticeBean.DataBean> {

        private Context context;

        public RecycleView_SystemNoticeAdapter(Context context, int layoutResId, List<SystemNoticeBean.DataBean> listdata) {
            super(context, layoutResId, listdata);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder holder, final int position, final SystemNoticeBean.DataBean systemNoticeBean) {
            // The empty-string prefix turns the title into a String whatever its value, including
            // null.
            holder.setText(R.id.tv_content,""+systemNoticeBean.getTitle());
            String createTime = systemNoticeBean.getCreateTime();
            // createTime holds epoch milliseconds as decimal text. Long.valueOf throws
            // NumberFormatException on anything else. When it is empty, tv_time is cleared.
            if (!TextUtils.isEmpty(createTime)) {
                Long aLong = Long.valueOf(createTime);
                Date date = new Date(aLong);
                // The Date built from the parsed milliseconds is formatted by TimeData with the
                // context for localized text.
                String str = TimeData.getTimeFormatText(context, date);
                holder.setText(R.id.tv_time, str);
            } else {
                holder.setText(R.id.tv_time, "");
            }

        }
}
