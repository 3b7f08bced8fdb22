/*
 * The reviewable-orders tab: it plugs RecycleView_FinishOrderAdapter and the finished-orders
 * request into OrderListFragment, which does the loading, listing and opening.
 */
package rt.myschool.ui.wode;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_FinishOrderAdapter;
import rt.myschool.bean.wode.OrderFinishBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;

/**
 * The current child's used orders that wait for a review. Tapping one opens its detail.
 */
public class Order_FinishFragment extends OrderListFragment<OrderFinishBean> {

    @Override
    protected BaseRecycleViewAdapter_T<OrderFinishBean> adapter(List<OrderFinishBean> list) {
        return new RecycleView_FinishOrderAdapter(getActivity(), R.layout.rt_item_order, list);
    }

    @Override
    protected String ticketUseId(OrderFinishBean order) {
        // The id that MyOrderDetailActivity receives when this order is tapped.
        return order.getTicketUseId();
    }

    @Override
    protected void load(String schoolId, String uid, String studentId, HttpResultObserver<List<OrderFinishBean>> observer) {
        // Passes the stored ids through, with the same fixed "1" and "50" arguments as the other
        // order tabs.
        HttpsService.getFinishOrder(schoolId, uid, studentId, "1", "50", observer);
    }
}
