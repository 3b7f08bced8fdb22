/*
 * Lists schools by name and marks the one whose id equals the schoolId stored in preferences with
 * a visible check box, hiding the box on every other row.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.SchoolBean;
import rt.myschool.utils.sharepreference.PreferenceUtil;

public class RecycleView_JiGouChange_Adapter extends BaseRecycleViewAdapter_T<SchoolBean> {

    public RecycleView_JiGouChange_Adapter(Context context, int layoutId, List<SchoolBean> data) {
        super(context, layoutId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, SchoolBean bean) {
        holder.setText(R.id.tv_type,bean.getSchoolName());
        String schoolId = bean.getSchoolId();
        // The stored id is read on each bind, so refreshing the list after it changes moves the
        // check mark.
        String preference_string = PreferenceUtil.getPreference_String("schoolId","");
        // Both branches set visibility because holders are reused. Without the GONE branch, a
        // recycled row could keep an earlier check mark.
        if (schoolId.equals(preference_string)){
            //选中
            holder.setViewVisibility(R.id.check_box,View.VISIBLE);
        }else
            holder.setViewVisibility(R.id.check_box,View.GONE);
    }
}
