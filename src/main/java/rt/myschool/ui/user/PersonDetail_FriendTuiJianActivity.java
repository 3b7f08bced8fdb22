/*
 * Shows a list of sample contacts built from a fixed name array. The user can filter it through a
 * search bar and, after switching to multi-select mode, toggle entries into a selection that the
 * adapter keeps. onCreate binds the views, then init sets the toolbar labels, the search listener
 * and focus handling, and then data builds recentlyChatList and the adapter. Search text rebuilds
 * filterDateList, and updateList shows that list instead of the full one whenever it is non-empty.
 * The title-bar labels also hold the screen's mode, because onClick decides what to do by
 * comparing their current text.
 */
package rt.myschool.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_RecentlyChatAdapter;
import rt.myschool.bean.CheckBoxSelectBean;
import rt.myschool.bean.user.RecentlyChat;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 个人详情-》 更多-》设置-》推荐给朋友
 */

public class PersonDetail_FriendTuiJianActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.rl_creater_newchat)
    RelativeLayout rlCreaterNewchat;
    @BindView(R.id.etSearchAddressbook)
    SearchBar etSearchAddressbook;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Created in initRecyclerView, and it holds both whether the checkboxes are shown and the list
     * of selected ids.
     */
    private RecycleView_RecentlyChatAdapter recycleView_recentlyChatAdapter;
    /**
     * The full list, built once in data() and used as the source for every filter pass.
     */
    private List<RecentlyChat> recentlyChatList;
    /**
     * Each name's array index becomes its id in filledData, so "ss" gets id 2.
     */
    String[] data = {"阿毛", "博士", "ss", "~唱唱2", "唱唱", "阿毛2", "博士2", "ss2", "~唱唱2", "唱唱3"};
    private List<RecentlyChat> selectlist = new ArrayList<>();
    private CharacterParser characterParser;
    /**
     * filterData and updateList both use this list, and updateList treats it being empty as
     * meaning the full list should be shown.
     */
    private List<RecentlyChat> filterDateList = new ArrayList<>();  // 搜索过滤后结果集
    private LinearLayoutManager mLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_persondetail_tuijian);
        // Must come before init, because init reads the bound views.
        ButterKnife.bind(this);
        init();
        // Runs after init, so the adapter and recentlyChatList exist only from here on, and the
        // click and search handlers depend on both.
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.tuijiangeipengyou);
        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.duoxuan);
        tvNoResult.setVisibility(View.GONE);
        initSearchEditText();

        // 点击空白位置 让内容区获取焦点
        content.setOnTouchListener(this);
        rcvList.setOnTouchListener(this);
    }

    private void data() {
        // filterData uses this parser to match names by the string that getSelling returns.
        characterParser = CharacterParser.getInstance();
        recentlyChatList = filledData(data);
        initRecyclerView();

    }


    private void initRecyclerView() {
        recycleView_recentlyChatAdapter = new RecycleView_RecentlyChatAdapter(this, R.layout.rt_list_friendtuijian, recentlyChatList);
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", "simple",
                true, recycleView_recentlyChatAdapter);

        recycleView_recentlyChatAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                RecentlyChat recentlyChat = (RecentlyChat) t;
                List<CheckBoxSelectBean> checkBoxSelectBeanList = new ArrayList<>();
                if (recycleView_recentlyChatAdapter.getCheckBoxIsShow()) {
                    // 单选, 多选->再次点击-》 如果已经被选择，再次点击就是取消选择。
                    checkBoxSelectBeanList = recycleView_recentlyChatAdapter.getSelectList();
                    for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                        CheckBoxSelectBean checkBoxSelectBean = checkBoxSelectBeanList.get(i);
                        if (checkBoxSelectBean.getId() == recentlyChat.getId()) {
                            recycleView_recentlyChatAdapter.deleteSelectList(checkBoxSelectBean);
                            updateList();
                            updateTextView();
                            // Returning here skips the add below, which is what makes a second tap
                            // a deselect.
                            return;
                        }
                    }
                    // Adds the new selection entry with its flag set to true.
                    recycleView_recentlyChatAdapter.addSelectList(new CheckBoxSelectBean(recentlyChat.getId(), true));
                    updateList();
                    updateTextView();
                }
            }
        });
    }



    private void updateTextView() {
        // The label shows the selection count, so zero gives plain "确定" and two selected entries
        // give "确定(2)".
        if (recycleView_recentlyChatAdapter.getSelectListSize() == 0) {
            tvMore.setText("确定");
        }else
            tvMore.setText("确定("+recycleView_recentlyChatAdapter.getSelectListSize()+")");
    }

    private void updateList() {
        // Shows the filtered list whenever a search has left entries in filterDateList, and the
        // full list otherwise.
        if (filterDateList.isEmpty()) {
            recycleView_recentlyChatAdapter.updaterall(recentlyChatList);
        } else {
            recycleView_recentlyChatAdapter.updaterall(filterDateList);
        }
    }

    /**
     * 填充列表数据
     */
    private List<RecentlyChat> filledData(String[] date) {
        List<RecentlyChat> mSortList = new ArrayList<>();

        for (int i = 0; i < date.length; i++) {
            RecentlyChat sortModel = new RecentlyChat();
            sortModel.setName(date[i]);
            sortModel.setId(i);
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    private void initSearchEditText() {
        etSearchAddressbook.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the search text filters the whole list again from the start.
                filterData(s.toString());
            }
        });
    }

    /**
     * 搜索过滤方法
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Empty search text makes filterDateList a full copy of all entries and hides the
        // no-result label.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(recentlyChatList);
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (RecentlyChat sortModel : recentlyChatList) {
                String name = sortModel.getName();
                // An entry matches if its name contains the text or its spelled form starts with
                // it, so "博" matches both "博士" and "博士2".
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).
                        startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // The adapter always gets the filtered list, including when no entry matched.
        recycleView_recentlyChatAdapter.updaterall(filterDateList);
    }

    @OnClick({R.id.back, R.id.rl_creater_newchat, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back label reads "取消" only in multi-select mode, so in that mode back leaves
                // the mode instead of closing the screen.
                if ("取消".equals(tvBack.getText())) {
                    updateCheckBox(false);
                } else {
                    baseFinish();
                }
                break;
            case R.id.more:
                // Enters multi-select only while the label reads "多选". That holds only if the
                // duoxuan string set in init has this exact text. In the mode the label is "确定" or
                // "确定(n)", so a tap here does nothing.
                if ("多选".equals(tvMore.getText())) {
                    updateCheckBox(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The texts set here are the exact strings that onClick later compares to decide the mode.
     */
    public void updateCheckBox(boolean isShow) {
        if (isShow) {
            tvMore.setText("确定");
            ivBack.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
            tvBack.setText("取消");
            recycleView_recentlyChatAdapter.showCheckBox();
        } else {
            tvMore.setText("多选");
            ivBack.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvBack.setText("");
            recycleView_recentlyChatAdapter.dismissCheckBox();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Focusable flags are set on each touch so requestFocus can take focus away from the
        // search bar.
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.requestFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally, for example by scrolling the list.
        return false;
    }
}
