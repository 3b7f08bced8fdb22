/*
 * Supplies the course-type panel of a drop-down filter. createView() inflates the panel, fills a
 * fixed list of types and binds it to an adapter. A tap on a row closes the menu and shows the
 * chosen type in a toast. Nothing is passed back to the caller, and the choice is not stored.
 */
package rt.myschool.ui.huodong;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_kechengTypeAdapter;
import rt.myschool.bean.huodong.KeChengTypeBean;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;

/**
 * Builds the dropdown panel that lists course types; the context and menu belong to the caller.
 */
public class CourseTypeMenuView {

    private Context context;
    private RecycleView_kechengTypeAdapter recycleView_typeAdapter;
    private List<KeChengTypeBean> mTypeList = new ArrayList<>();
    private RecyclerView type_rcv;
    private DropDownMenu dropDownMenu;

    CourseTypeMenuView(Context context, DropDownMenu dropDownMenu) {
        this.context = context;
        this.dropDownMenu = dropDownMenu;
    }

    /**
     * Each call inflates a new view and appends the nine types to mTypeList again, so a second
     * call leaves 18 entries.
     */
    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.rt_quyu, null);
        type_rcv = (RecyclerView) view.findViewById(R.id.type_rcv);
        Data();
        initList();
        return view;
    }

    private void initList() {
        // The adapter is built on mTypeList itself, so the click handler can read the tapped item
        // from the same list by position.
        recycleView_typeAdapter = new RecycleView_kechengTypeAdapter(context, R.layout.rt_item_type, mTypeList);
        RecycleViewUtil.setRecyclView(context, type_rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_typeAdapter);
        recycleView_typeAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The menu closes first, then the toast reports the type at the tapped position.
                dropDownMenu.closeMenu();
                ToastUtil.show(context, "您选择了--" + mTypeList.get(position).getType());
            }
        });
    }

    /**
     * Rows appear in this order, which is also the position order the click handler reads.
     */
    private void Data() {
        mTypeList.add(new KeChengTypeBean("美术课"));
        mTypeList.add(new KeChengTypeBean("舞蹈课"));
        mTypeList.add(new KeChengTypeBean("体育课"));
        mTypeList.add(new KeChengTypeBean("书法课"));
        mTypeList.add(new KeChengTypeBean("音乐课"));
        mTypeList.add(new KeChengTypeBean("网球课程"));
        mTypeList.add(new KeChengTypeBean("跆拳道"));
        mTypeList.add(new KeChengTypeBean("架子鼓"));
        mTypeList.add(new KeChengTypeBean("主持人"));
    }
}
