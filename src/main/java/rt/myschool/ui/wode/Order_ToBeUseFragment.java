/*
 * The unused-orders tab: it plugs RecycleView_ToBeOrderAdapter and the to-be-used request into
 * OrderListFragment, which does the loading, listing and opening.
 */
package rt.myschool.ui.wode;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ToBeOrderAdapter;
import rt.myschool.bean.wode.OrderToBeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;

/**
 * The current child's orders not used yet. Tapping one opens its detail.
 */
public class Order_ToBeUseFragment extends OrderListFragment<OrderToBeBean> {

    @Override
    protected BaseRecycleViewAdapter_T<OrderToBeBean> adapter(List<OrderToBeBean> list) {
        return new RecycleView_ToBeOrderAdapter(getActivity(), R.layout.rt_item_order, list);
    }

    @Override
    protected String ticketUseId(OrderToBeBean order) {
        // The id that MyOrderDetailActivity receives when this order is tapped.
        return order.getTicketUseId();
    }

    @Override
    protected void load(String schoolId, String uid, String studentId, HttpResultObserver<List<OrderToBeBean>> observer) {
        // Passes the stored ids through, with the same fixed "1" and "50" arguments as the other
        // order tabs.
        HttpsService.getToBeUseOrder(schoolId, uid, studentId, "1", "50", observer);
    }
}
