/*
 * Supplies the sort-order panel of a drop-down filter. createView() inflates the panel, fills four
 * fixed sort options and binds them to an adapter. Tapping a row closes the menu and shows the
 * chosen option in a toast. The choice is neither stored nor passed back.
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
import rt.myschool.adapter.RecycleView_SortTypeAdapter;
import rt.myschool.bean.huodong.SortBean;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;

public class SortMenuView {
    private List<SortBean> mTypeList = new ArrayList<>();
    private RecyclerView type_rcv;
    private Context context;
    private DropDownMenu dropDownMenu;
    private RecycleView_SortTypeAdapter recycleView_SortAdapter;

    SortMenuView(Context context, DropDownMenu dropDownMenu) {
        this.context = context;
        this.dropDownMenu = dropDownMenu;
    }

    /**
     * Each call inflates a new view and appends the four options again, so a second call leaves
     * eight entries in mTypeList.
     */
    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.rt_quyu, null);
        type_rcv = (RecyclerView) view.findViewById(R.id.type_rcv);
        Data();
        initList();
        return view;
    }

    private void initList() {
        recycleView_SortAdapter = new RecycleView_SortTypeAdapter(context, R.layout.rt_item_type, mTypeList);
        RecycleViewUtil.setRecyclView(context, type_rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_SortAdapter);
        recycleView_SortAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Closing comes before the toast. The title is read from mTypeList, the list the
                // adapter shows, by the tapped position.
                dropDownMenu.closeMenu();
                ToastUtil.show(context, "您选择了--" + mTypeList.get(position).getTitle());
            }
        });
    }


    /**
     * The order here is both the display order and the index order used by the click handler.
     */
    private void Data() {
        mTypeList.add(new SortBean("智能排序"));
        mTypeList.add(new SortBean("离我最近"));
        mTypeList.add(new SortBean("好评优先"));
        mTypeList.add(new SortBean("人气最高"));

    }
}
