/*
 * Shows the group chats for the class id and student id kept in preferences, filters them as the
 * user types, and opens a chat when a tapped group has an hx id. onCreate binds the views, then
 * Data fetches the list through HttpsService while init sets up the toolbar, refresh, adapter and
 * search box. The fetch returns asynchronously, replaces emGroupList and reapplies the current
 * search text through filterData. Pull-to-refresh and a successful CreatGroupEvent from EventBus
 * both rerun Data, and the activity stays registered with EventBus from onCreate until onDestroy.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_GroupListAdapter;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.entity.CircleEntity;
import rt.myschool.ui.banjiquan.event.CreatGroupEvent;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.MessageUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class GroupChatListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.etSearchAddressbook)
    EditText etSearchAddressbook;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;

    /**
     * Read once in onCreate from preferences; an absent key gives an empty string, which is still
     * sent to getGroupList.
     */
    private String classId,studentId;
    private RecycleView_GroupListAdapter recycleView_groupListAdapter;
    /**
     * Full, unfiltered result of the last successful fetch; filterData reads it, and the adapter
     * is given the filtered lists.
     */
    private List<CircleEntity> emGroupList = new ArrayList<>();
    private CharacterParser characterParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_qun_chat_info);
        classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        Log.e("classId", classId);
        Log.e("studentId",studentId);
        EventBus.getDefault().register(this);
        // Views must be bound before init runs and before any Data callback touches them.
        ButterKnife.bind(this);
        // The dialog is dismissed in onSuccess, _onError and _onErrorLocal.
        showLoadingDialog();
        Data();
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.GroupChat);
        tvMore.setText("创建群");
        tvMore.setVisibility(View.VISIBLE);
        LoginContext.getInstance().BanJiQuanFragment_Function(more);
        characterParser = CharacterParser.getInstance();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        ListInit();
        initSearchEditText();

    }

    private void Data() {

        HttpsService.getGroupList(classId,studentId, new HttpResultObserver<List<CircleEntity>>() {
            @Override
            public void onSuccess(List<CircleEntity> circleEntities, String message) {
               // A null result leaves the previous emGroupList and the adapter's rows unchanged.
               if (circleEntities != null) {
                    emGroupList = circleEntities;
                    filterData(etSearchAddressbook.getText().toString());
                }
                // This runs after filterData, so for an empty list it hides the tvNoResult that
                // filterData just showed and shows the empty-content panel instead.
                if (circleEntities == null || circleEntities.size()==0){
                    ll_null_content.setVisibility(View.VISIBLE);
                    tvNoResult.setVisibility(View.GONE);
                }else{
                    ll_null_content.setVisibility(View.GONE);
                }
                dismissDialog();
            }
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(GroupChatListActivity.this, "获取群列表失败");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(GroupChatListActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(GroupChatListActivity.this);
            }
        });
    }
    private void ListInit() {
        // The adapter starts with emGroupList as it stands here; fetched data reaches it through
        // filterData.
        recycleView_groupListAdapter = new RecycleView_GroupListAdapter(this, R.layout.rt_list_grouplist, emGroupList,"chat");
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_groupListAdapter);
        recycleView_groupListAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                CircleEntity emGroup = (CircleEntity) t;
                // Taps on groups without an hx id do nothing, because the chat is started by that
                // id.
                if (!TextUtils.isEmpty(emGroup.getHxId())) {
                    String circleName = emGroup.getCircleName();
                    MessageUtil.startChat(true, GroupChatListActivity
                            .this, ChatActivity.class, emGroup.getHxId(), circleName);
                }
            }
        });
    }


    private void initSearchEditText() {
        etSearchAddressbook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, using the whole current text.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the list the adapter shows. Empty text passes emGroupList itself. Otherwise it keeps
     * each group whose name contains filterStr, or whose characterParser.getSelling(name) starts
     * with it, in the original order. Both tests are case-sensitive: the filter "ab" keeps "xaby"
     * as a substring match but not "xAby". tvNoResult is visible only when the result is empty.
     */
    private void filterData(String filterStr) {
        List<CircleEntity> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = emGroupList;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (emGroupList.size() != 0) {
                // match by name or by pinyin prefix
                for (CircleEntity sortModel : emGroupList) {
                    String name = sortModel.getCircleName();
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        recycleView_groupListAdapter.updaterall(filterDateList);
        if (filterDateList.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(instance, CreateGroupActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After a 2000 ms delay the list is requested again and the spinner is stopped straight
        // away, before the response arrives; new rows appear when onSuccess runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from holding this activity and calling onEvent on it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
    /**
     * Reloads the list only for a non-null event that reports success.
     */
    @Subscribe
    public void onEvent(CreatGroupEvent event){
        if (event != null && event.isSucceed()){
              Data();
        }
    }
}
