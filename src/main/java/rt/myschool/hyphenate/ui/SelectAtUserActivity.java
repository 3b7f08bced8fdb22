/*
 * Lists the members of a chat group, sorted by pinyin initial, and returns the one the user picks
 * as this activity's result. onCreate reads groupId from the intent and shows the all-members row
 * only when the stored login name equals the group owner. It then runs init, which sets up the
 * toolbar and refresh control, and data, which fetches the members. On success, data copies and
 * sorts the members into mList and rebuilds the RecyclerView, the side bar and the search box, and
 * search text filters mList by nickname or pinyin. Tapping another member, or the all-members row,
 * sets RESULT_OK with a "username" extra and finishes.
 */
package rt.myschool.hyphenate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ATAdapter;
import rt.myschool.bean.banji.PinyinComparatorForBean;
import rt.myschool.bean.chat.GroupPerpleBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SelectAtUserActivity extends rt.myschool.ui.BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.etSearchAddressbook)
    SearchBar etSearchAddressbook;
    @BindView(R.id.ll_new_friends)
    LinearLayout llNewFriends;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    private RecycleView_ATAdapter recycleView_atAdapter;
    private PinyinComparatorForBean pinyinComparator;
    /**
     * The full sorted member list. It is replaced on each successful load, and filterData reads it
     * as the unfiltered source.
     */
    List<GroupPerpleBean> mList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Kept so a reload can take the previous sticky-header decoration off before adding a new one.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;
    private String groupId;
    /**
     * The group owner's name, read once in onCreate and compared again whenever the search text is
     * cleared.
     */
    private String owner;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_at_user);
        // Binding must happen before ll_all is used just below.
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        nickName = PreferenceUtil.getPreference_String("NICKNAME", "");
        ApLogUtil.e("nickName",nickName);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId); //获取某个群组对象，groupId
        owner = group.getOwner();
        // The comparison uses the stored LOGINNAME preference, so only the owner sees the option
        // to mention everyone.
        if (owner.equals(PreferenceUtil.getPreference_String("LOGINNAME", ""))){
            ll_all.setVisibility(View.VISIBLE);
        }else {
            ll_all.setVisibility(View.GONE);
        }
        // init shows the loading dialog before data starts the request, and each data callback
        // that ends a load dismisses it.
        init();
        data();
    }

    private void data() {
        pinyinComparator = new PinyinComparatorForBean<>();
        HttpsService.getGroupPeople(groupId, new HttpResultObserver<List<GroupPerpleBean>>() {
            @Override
            public void onSuccess(List<GroupPerpleBean> groupPerpleBeen, String message) {
                // The spinner is only running when this load was started by a pull-to-refresh.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                mList.clear();
                // filledData returns a new list of copied beans that carry pinyin initials, so
                // mList no longer points to the list passed in.
                mList = filledData(groupPerpleBeen);
                // 根据a-z进行排序源数据
                Collections.sort(mList, pinyinComparator);
                // A fresh adapter is built over mList on every successful load, including
                // refreshes.
                initRecyclerView();
                recycleView_atAdapter.updateListView(mList);
                // The side bar and the search listener are wired after the adapter exists because
                // both call into recycleView_atAdapter.
                initSideBar();
                //搜索框
                initSearchEditText();
            }

            @Override
            public void _onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                dismissDialog();
                ToastUtil.show(SelectAtUserActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                swipeRefreshLayout.setRefreshing(false);
                dismissDialog();
                ToastUtil.show(SelectAtUserActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // This callback handles an expired login: it logs the user out instead of showing
                // an error.
                logout(SelectAtUserActivity.this);
            }
        });
    }

    private void initSearchEditText() {
        etSearchAddressbook.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                // 获取输入框的内容
                filterData(s.toString());
                // Clearing the search restores the all-members row under the same owner rule as
                // onCreate. Any non-empty text hides the row, since it is not a matching member.
                if (s.toString().equals("")){
                    if (owner.equals(PreferenceUtil.getPreference_String("LOGINNAME", ""))){
                        ll_all.setVisibility(View.VISIBLE);
                    }else {
                        ll_all.setVisibility(View.GONE);
                    }
                }else {
                    ll_all.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Empty text shows all of mList. Otherwise a member is kept when the nickname contains the
     * text as typed, or when the nickname's pinyin, joined with no separator and lowercased,
     * contains the lowercased text. For example, typing "san" finds a member named 张三 because the
     * pinyin joins to "zhangsan". Members with a null nickname never match.
     */
    private void filterData(String filterStr) {
        List<GroupPerpleBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // This shares mList rather than copying it, so the sort below reorders mList itself.
            filterDateList = mList;
            noResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (mList.size() != 0) {
                for (GroupPerpleBean sortModel : mList) {
                    String name = sortModel.getNickName();
                    if (name != null && (name.indexOf(filterStr.toString()) != -1 || Pinyin.toPinyin(name, "").toLowerCase().contains(filterStr.toString().toLowerCase()))) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        recycleView_atAdapter.updateListView(filterDateList);
        // The "no result" text appears only when the filter leaves zero members.
        if (filterDateList.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }

    private void initSideBar() {
        // 设置右侧触摸监听
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = recycleView_atAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no member falls under the touched letter,
                // and in that case the list stays where it is.
                if (position != -1) {
                    // An offset of 0 puts the first member of that letter at the top edge of the
                    // list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

    }

    private void initRecyclerView() {
        recycleView_atAdapter = new RecycleView_ATAdapter(this, mList);
        //设置管理器
        //VERTICAL 垂直是默认的，还有水平HORIZONTAL b不用传参数
        mLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLayoutManager);

        // Without this removal, each reload after a refresh would add another decoration and draw
        // the sticky headers more than once.
        if (headersDecoration != null) {
            rcvList.removeItemDecoration(headersDecoration);
        }
        // The decoration takes its header ids and views from the adapter, so it has to be rebuilt
        // along with the adapter.
        headersDecoration = new StickyRecyclerHeadersDecoration(recycleView_atAdapter);
        rcvList.addItemDecoration(headersDecoration);
        rcvList.setItemAnimator(new DefaultItemAnimator());
        rcvList.setHasFixedSize(true);
        rcvList.setAdapter(recycleView_atAdapter);
        //RecyclerView 的Item点击
        recycleView_atAdapter.setOnRecyclerViewListener(new RecycleView_ATAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position, GroupPerpleBean bean) {
                // Tapping yourself does nothing. The check compares login names.
                if (!PreferenceUtil.getPreference_String("LOGINNAME", "").equals(bean.getLoginName())){
                    // The caller receives both the nickname and the login name. The all-members
                    // row in onViewClicked sends only "username".
                    setResult(RESULT_OK, new Intent().
                            putExtra("username", bean.getNickName()).putExtra("loginName",bean.getLoginName()));
                    baseFinish();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

            @Override
            public void onIsAddClick(int position) {

            }
        });

    }

    /**
     * Copies six fields of each bean into a new bean and sets its pinyin initial to the uppercase
     * first letter of the nickname's pinyin when that letter is A–Z, and to "#" otherwise. For
     * example, 张三 gives "Z", a nickname starting with "1" gives "#", and a null or empty nickname
     * also gives "#". Both branches add the bean, so the output has exactly as many entries as the
     * input.
     */
    private List<GroupPerpleBean> filledData(List<GroupPerpleBean> date) {
        List<GroupPerpleBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            GroupPerpleBean sortModel = new GroupPerpleBean();
            sortModel.setUserName(date.get(i).getUserName());
            sortModel.setNickName(date.get(i).getNickName());
            sortModel.setId(date.get(i).getId());
            sortModel.setAvatarImg(date.get(i).getAvatarImg());
            sortModel.setUserType(date.get(i).getUserType());
            sortModel.setLoginName(date.get(i).getLoginName());
            //汉字转换成拼音
            if (!TextUtils.isEmpty(sortModel.getNickName())) {
                String sortString = Pinyin.toPinyin(sortModel.getNickName(), "")
                        .substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setPinyin(sortString.toUpperCase());
                } else {
                    sortModel.setPinyin("#");
                }
                mSortList.add(sortModel);
            } else {
                sortModel.setPinyin("#");
                mSortList.add(sortModel);
            }
        }

        return mSortList;
    }

    @Override
    public void init() {
        // Runs from onCreate before data, so the refresh listener and the loading dialog exist
        // before the first request.
        setToolbar(toolbar);
        tvTitle.setText("");
        noResult.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The loading dialog stays up until a data callback dismisses it.
        showLoadingDialog();

    }

    @Override
    public void onRefresh() {
        // Reloads after Constant.RefreshDelay. The success and error callbacks stop the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each reload rebuilds the adapter, side bar and search listener from the new
                // result.
                data();
            }
        }, Constant.RefreshDelay);

    }


    /**
     * Receives clicks from the listeners that ButterKnife attaches to back and ll_all. The
     * all-members choice returns the localized all_members string as "username", with no
     * loginName.
     */
    @OnClick({R.id.back, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                setResult(RESULT_OK, new Intent().putExtra("username", getString(R.string.all_members)));
                baseFinish();
                break;
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
