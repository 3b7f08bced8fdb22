/*
 * The all-states order tab: it plugs RecycleView_AllOrderAdapter and the all-orders request into
 * OrderListFragment, which does the loading, listing and opening.
 */
package rt.myschool.ui.wode;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_AllOrderAdapter;
import rt.myschool.bean.wode.OrderAllBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;

/**
 * All orders of the current child, whatever their state. Tapping one opens its detail.
 */
public class Order_AllFragment extends OrderListFragment<OrderAllBean> {

    @Override
    protected BaseRecycleViewAdapter_T<OrderAllBean> adapter(List<OrderAllBean> list) {
        return new RecycleView_AllOrderAdapter(getActivity(), R.layout.rt_item_order, list);
    }

    @Override
    protected String ticketUseId(OrderAllBean order) {
        // The id that MyOrderDetailActivity receives when this order is tapped.
        return order.getTicketUseId();
    }

    @Override
    protected void load(String schoolId, String uid, String studentId, HttpResultObserver<List<OrderAllBean>> observer) {
        // Passes the stored ids through, with the same fixed "1" and "50" arguments as the other
        // order tabs.
        HttpsService.getAllOrder(schoolId, uid, studentId, "1", "50", observer);
    }
}
