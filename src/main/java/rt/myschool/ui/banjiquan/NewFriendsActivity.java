/*
 * Shows a list of User rows with a back button and a delete action on each row. onCreate binds the
 * views, fills userList through Data, and then init hands that list to the adapter, so Data must
 * run first for rows to appear when the screen opens. Deleting a row shows its position in a toast
 * and removes that row from the adapter.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_New_FriendsAdapter;
import rt.myschool.bean.user.User;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NewFriendsActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.etSearchAddressbook)
    EditText etSearchAddressbook;
    @BindView(R.id.rl_phone_contact)
    RelativeLayout rlPhoneContact;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private RecycleView_New_FriendsAdapter recycleView_new_friendsAdapter;
    /**
     * Shared with the adapter created in ListInit; Data adds to it before that.
     */
    private List<User> userList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_new_friends);
        ButterKnife.bind(this);
        Data();
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.newfriends);
        ListInit();
    }
    private void ListInit() {
        recycleView_new_friendsAdapter = new RecycleView_New_FriendsAdapter(this, R.layout.rt_list_new_friends, userList);
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_new_friendsAdapter);
        recycleView_new_friendsAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
            }

        });
        // The adapter passes the row's position: for the third row the toast reads "position=2",
        // and then that row is removed.
        recycleView_new_friendsAdapter.setOnDeleteClickListener(new RecycleView_New_FriendsAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, List<User> mDatas) {
                ToastUtil.show(NewFriendsActivity.this, "position="+position);
                recycleView_new_friendsAdapter.remove(position);
            }
        });
    }
    protected void Data() {
        User user;
        // Adds six default-constructed User objects; each call appends six more to userList.
        for (int i=0;i<6;i++){
            user=new User();
            userList.add(user);
        }
    }

    @OnClick({R.id.back, R.id.rl_phone_contact})
    public void onClick(View view) {
        // Only back is handled here; it closes the screen through baseFinish.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
