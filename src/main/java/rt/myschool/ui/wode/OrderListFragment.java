/*
 * Base for the order tabs: each subclass supplies its row adapter, the request for its orders and
 * how to read an order's ticket id. The view is inflated and wired once, then every onResume
 * reloads the list from the stored school, user and student ids. A successful answer replaces the
 * list in place and toggles the empty message; a tap opens MyOrderDetailActivity with the tapped
 * order's ticket id.
 */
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
import rt.myschool.service.HttpResultObserver;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * A tab of MyOrderActivity: the current child's orders of one state, as the tab's call answers
 * them. Tapping one opens its detail.
 */
public abstract class OrderListFragment<T> extends BaseFragment {

    private View view;
    private RecyclerView rcv;
    private TextView tvNullMessage;
    /**
     * The one list the adapter is built on; each load clears and refills it rather than replacing
     * it.
     */
    private List<T> mList = new ArrayList<>();
    private BaseRecycleViewAdapter_T<T> adapter;

    protected abstract BaseRecycleViewAdapter_T<T> adapter(List<T> list);

    protected abstract String ticketUseId(T order);

    /**
     * Must answer through the given observer; Data passes one that replaces the list on success.
     */
    protected abstract void load(String schoolId, String uid, String studentId, HttpResultObserver<List<T>> observer);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so init runs only once even when the tab's view is created
        // again.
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
        adapter = adapter(mList);
        RecycleViewUtil.setRecyclView(getActivity(), rcv, "linearlayout", "v", new DefaultItemAnimator(), true, adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                // Reads from mList by position, so the position must match the list as last
                // loaded.
                intent.putExtra("ticketUseId", ticketUseId(mList.get(position)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void Data() {
        // Missing preferences become empty strings, which are still passed to the request.
        String schoolId = PreferenceUtil.getPreference_String("schoolId", "");
        String uid = PreferenceUtil.getPreference_String("UID", "");
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        load(schoolId, uid, studentId, new HttpResultObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data, String message) {
                mList.clear();
                mList.addAll(data);
                adapter.notifyDataSetChanged();
                // The empty message shows only when the answer holds no orders; failures leave
                // both it and the list as they were.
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
