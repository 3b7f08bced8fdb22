/*
 * Adapter for ShopTeacher list rows built on the base adapter. convert leaves every view of the
 * row unchanged.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.huodong.ShopTeacher;

//老师适配器
public class RecycleView_JiGouTeacherList_Adapter extends BaseRecycleViewAdapter_T<ShopTeacher> {

    public RecycleView_JiGouTeacherList_Adapter(Context context, int layoutId, List<ShopTeacher> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, ShopTeacher teacher) {


    }

}
