package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ToBeOrderAdapter;
import rt.myschool.bean.wode.OrderToBeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * The current child's orders not used yet. Tapping one opens its detail.
 */
public class Order_ToBeUseFragment extends BaseFragment {

    private View view;
    private RecyclerView rcv;
    private TextView tvNullMessage;
    private List<OrderToBeBean> mList = new ArrayList<>();
    private RecycleView_ToBeOrderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_order, container, false);
            init();
        }
        return view;
    }

    /** Loads again each time the screen comes back, so a used or reviewed order moves tabs. */
    @Override
    public void onResume() {
        super.onResume();
        Data();
    }

    @Override
    public void init() {
        rcv = (RecyclerView) view.findViewById(R.id.rcv);
        tvNullMessage = (TextView) view.findViewById(R.id.tv_null_message);
        adapter = new RecycleView_ToBeOrderAdapter(getActivity(), R.layout.rt_item_order, mList);
        RecycleViewUtil.setRecyclView(getActivity(), rcv, "linearlayout", "v", new DefaultItemAnimator(), true, adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                intent.putExtra("ticketUseId", mList.get(position).getTicketUseId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void Data() {
        String schoolId = PreferenceUtil.getPreference_String("schoolId", "");
        String uid = PreferenceUtil.getPreference_String("UID", "");
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        HttpsService.getToBeUseOrder(schoolId, uid, studentId, "1", "50", new HttpResultObserver<List<OrderToBeBean>>() {
            @Override
            public void onSuccess(List<OrderToBeBean> data, String message) {
                mList.clear();
                mList.addAll(data);
                adapter.notifyDataSetChanged();
                tvNullMessage.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }
}
