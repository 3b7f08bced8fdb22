/*
 * Builds the two-column area picker shown inside a DropDownMenu: a left list of districts and a
 * right list of places in the chosen district. createView inflates the layout, fills the data with
 * Data, then wires both lists in initList. Picking a left row marks it as the only selected one
 * and gives the right list an adapter over the places at the same index. Picking a right row
 * closes the menu and toasts that entry's getAdress text. The left list, the selection flags and
 * mAllRight are matched by index, so they must keep the same length and order.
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
import rt.myschool.adapter.RecycleView_LeftAdapter;
import rt.myschool.adapter.RecycleView_RightAdapter;
import rt.myschool.bean.huodong.LeftBean;
import rt.myschool.bean.huodong.RightBean;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;

public class AreaMenuView {
    private Context context;
    private RecyclerView leftRcv, rightRcv;
    private DropDownMenu dropDownMenu;

    /**
     * Left-column rows; row i selects mAllRight.get(i), so adding a district here needs a matching
     * list appended to mAllRight at the same position.
     */
    private List<LeftBean> mLeftList = new ArrayList<>();
    private List<RightBean> mRightList = new ArrayList<>();
    private List<RightBean> mRightList2 = new ArrayList<>();
    private List<RightBean> mRightList3 = new ArrayList<>();
    private List<RightBean> mRightList4 = new ArrayList<>();
    private List<RightBean> mRightList5 = new ArrayList<>();
    private List<RightBean> mRightList6 = new ArrayList<>();
    private List<RightBean> mRightList7 = new ArrayList<>();

    /**
     * One flag per left row, true only for the selected row, which the left adapter reads to
     * highlight it. initList sizes it from mLeftList, so it must be filled after Data.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private RecycleView_LeftAdapter recycleView_leftAdapter;

    /**
     * Right-column lists indexed by left-row position: index 0 holds mRightList, 1 holds
     * mRightList2, and so on up to 6 holding mRightList7.
     */
    ArrayList<List<RightBean>> mAllRight = new ArrayList<>();


    AreaMenuView(Context context, DropDownMenu dropDownMenu) {
        this.context = context;
        this.dropDownMenu = dropDownMenu;
    }

    /**
     * Meant to be called once per instance: Data appends to the lists rather than replacing them,
     * so a second call would double every list and the selection flags.
     */
    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.rt_kecheng_type, null);
        leftRcv = (RecyclerView) view.findViewById(R.id.left_rcv);
        rightRcv = (RecyclerView) view.findViewById(R.id.right_rcv);
        Data();
        initList();
        return view;
    }

    private void initList() {

        for (int i = 0; i < mLeftList.size(); i++) {
            isClicks.add(false);
        }


        recycleView_leftAdapter = new RecycleView_LeftAdapter(
                context, R.layout.rt_item_left_right, mLeftList, isClicks);

        RecycleViewUtil.setRecyclView(context, leftRcv, "linearlayout", "v",
                new DefaultItemAnimator(), true, recycleView_leftAdapter);
        recycleView_leftAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos, Object t) {

                // Clearing every flag before setting pos keeps exactly one left row selected; for
                // example, tapping row 2 after row 0 leaves only index 2 true.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(pos, true);
                recycleView_leftAdapter.notifyDataSetChanged();

                // The right list gets an adapter only here, so it stays empty until a left row is
                // picked; each pick builds a fresh adapter over mAllRight.get(pos).
                RecycleView_RightAdapter recycleView_rightAdapter = new RecycleView_RightAdapter(
                        context, R.layout.rt_item_right, mAllRight.get(pos));

                RecycleViewUtil.setRecyclView(context, rightRcv, "linearlayout", "v",
                        new DefaultItemAnimator(), true, recycleView_rightAdapter);

                recycleView_rightAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
                    @Override
                    public void onItemClickListner(View v, int position, Object t) {
                        // pos is captured from the enclosing left click, so position indexes
                        // within that district's list; for example, pos 1 with position 0 gives
                        // the first entry of mRightList2.
                        dropDownMenu.closeMenu();
                        ToastUtil.show(context, "您选择了--" + mAllRight.get(pos).get(position).getAdress());
                    }
                });
            }
        });
    }

    private void Data() {
        mLeftList.add(new LeftBean("附近"));
        mLeftList.add(new LeftBean("思明区"));
        mLeftList.add(new LeftBean("湖里区"));
        mLeftList.add(new LeftBean("海沧区"));
        mLeftList.add(new LeftBean("集美区"));
        mLeftList.add(new LeftBean("翔安区"));
        mLeftList.add(new LeftBean("同安区"));

        mRightList.add(new RightBean("附近智能推荐"));
        mRightList.add(new RightBean("1km"));
        mRightList.add(new RightBean("2km"));
        mRightList.add(new RightBean("5km"));

        mRightList2.add(new RightBean("莲前街道"));
        mRightList2.add(new RightBean("中山路"));
        mRightList2.add(new RightBean("环岛路"));
        mRightList2.add(new RightBean("软件园二期"));
        mRightList2.add(new RightBean("轮渡码头"));

        mRightList3.add(new RightBean("高崎"));
        mRightList3.add(new RightBean("殿前"));
        mRightList3.add(new RightBean("sm一期"));
        mRightList3.add(new RightBean("马龙"));
        mRightList3.add(new RightBean("火车站"));
        mRightList3.add(new RightBean("机场"));

        mRightList4.add(new RightBean("啊罗海"));
        mRightList4.add(new RightBean("新阳"));
        mRightList4.add(new RightBean("长庚"));
        mRightList4.add(new RightBean("青礁慈济宫"));

        mRightList5.add(new RightBean("集美万达"));
        mRightList5.add(new RightBean("杏林"));
        mRightList5.add(new RightBean("灌口"));
        mRightList5.add(new RightBean("后溪"));
        mRightList5.add(new RightBean("北站"));

        mRightList6.add(new RightBean("马巷"));
        mRightList6.add(new RightBean("火炬园新区"));
        mRightList6.add(new RightBean("香山"));
        mRightList6.add(new RightBean("翔安一中"));

        mRightList7.add(new RightBean("方特"));
        mRightList7.add(new RightBean("轻工业园区"));
        mRightList7.add(new RightBean("同安老城区"));
        mRightList7.add(new RightBean("不知名路段一"));


        mAllRight.add(mRightList);
        mAllRight.add(mRightList2);
        mAllRight.add(mRightList3);
        mAllRight.add(mRightList4);
        mAllRight.add(mRightList5);
        mAllRight.add(mRightList6);
        mAllRight.add(mRightList7);

    }

}
