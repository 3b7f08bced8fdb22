/*
 * Shows one paged list of sent or draft items (homework, news, notices or style) in a
 * RecyclerView, with the kind fixed by the "type" argument given to newInstance. Data() picks the
 * matching first-page request. Its success callback replaces the shared list, records totalCount
 * and pageSize, builds a new item adapter and LoadMoreWrapper, attaches them to allRecycle and
 * moves pageNO from 1 to 2. When the wrapper asks for more, the list's size is checked against
 * totalCount and the next page is appended, unless Data() has run since that request began, which
 * loadGeneration detects. Pull-to-refresh and two EventBus events reset pageNO to 1 and call
 * Data() again, and item taps open a detail screen with startActivityForResult.
 */
package rt.myschool.ui.wode.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Wode_MySend_NoticeAdapter;
import rt.myschool.adapter.RecycleView_XiaoYuanNewsAdapter;
import rt.myschool.adapter.RecycleView_ZuoYeManageAdapter;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.bean.wode.DeleteMysendEvent;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class RecycleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key holding the list kind. Data() compares its value with eight strings ("hadWork",
     * "hadNews", "hadNotice", "hadStyle" and the four "Drafts..." values), and any other value
     * makes Data() send no request, so the list stays empty.
     */
    public static final String TYPE = "type";
    /**
     * Bound by ButterKnife in onCreateView. Its listener is this fragment, so a pull ends up in
     * onRefresh.
     */
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder made visible when a first-page reply brings back no items, and hidden again when
     * a later first page has any.
     */
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * Cached root view. Because onCreateView inflates only while this is null, a second
     * onCreateView on the same instance returns the old view without binding, registering on
     * EventBus or loading again.
     */
    private View view;
    /**
     * Replaced on every successful first-page load by one of the loadMore* builders. Load-more
     * replies call notifyDataSetChanged on whichever wrapper is current when the reply arrives.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * One-based number of the next page to request. A first-page success raises it from 1 to 2. A
     * load-more success sets it to the server's reported page plus one, so requesting page 2 and
     * getting pageNo 2 back leaves it at 3.
     */
    private int pageNO = 1;
    /**
     * Advanced on every first-page load, so load-more replies started before it can be told apart.
     */
    private int loadGeneration;
    /**
     * Recreated over workList on every homework first-page success, and wrapped by loadMoreWork.
     */
    private RecycleView_ZuoYeManageAdapter hadWorkAdapter;
    /**
     * Read from preferences once, when the view is first built. uid goes into the homework detail
     * URL built in SendWorkList.
     */
    private String schoolId, uid, studentId;
    /**
     * Each list is shared by the sent and draft variant of one kind, for example fengcaiList by
     * "hadStyle" and "DraftsStyle". First-page loads clear it and load-more appends to it, and the
     * adapters keep a reference to the same list object.
     */
    private List<XiaoYuanBean.DataBean> fengcaiList = new ArrayList<>();
    private List<XiaoYuanBean.DataBean> noticeBeanList = new ArrayList<>();
    private List<XiaoYuanBean.DataBean> xiaoyuanList = new ArrayList<>();
    private List<MyWorkBean.DataBean> workList = new ArrayList<>();

    private RecycleView_Wode_MySend_NoticeAdapter recycleView_wode_mySend_noticeAdapter;
    private RecycleView_XiaoYuanNewsAdapter recycleView_tuiJianAdapter;
    private RecycleView_XiaoYuanNewsAdapter recycleView_xianYuanAdapter;
    /**
     * Re-read from the arguments at the start of every Data() call. The click listeners and the
     * loadMoreData* methods compare it to decide between the sent and draft variant.
     */
    private String type;
    /**
     * Copied from the latest first-page reply and both 0 before any reply. totalCount stops
     * further paging once the list reaches it, and pageSize decides whether a footer view is
     * attached.
     */
    private int totalCount, pageSize;
    @BindView(R.id.all_recycle)
    RecyclerView allRecycle;

    /**
     * Keeps the type in the argument bundle rather than a field, so Data() can read it from
     * getArguments() after the framework recreates the fragment.
     */
    public static RecycleFragment newInstance(String type) {
        RecycleFragment fragment = new RecycleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Guard that makes the inflate, bind, register and first load happen once per fragment
        // instance, even if onCreateView runs again for the same fragment.
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_oader__all, container, false);
            ButterKnife.bind(this, view);
            // Registration is paired with the unregister in onDestroy. Because of the guard above
            // it runs once, and a second register of the same subscriber makes EventBus throw.
            EventBus.getDefault().register(this);
            schoolId = PreferenceUtil.getPreference_String("schoolId", "");
            uid = PreferenceUtil.getPreference_String("UID", "");
            studentId = PreferenceUtil.getPreference_String("studentId", "");
            // init must run before Data so the refresh listener and colors are set before the
            // first request is sent.
            init();
            // pageNO still holds its initial 1 here, so this call requests the first page.
            Data();
        }
        return view;
    }

    /**
     * Sets only the swipe-to-refresh behavior. The RecyclerView itself is configured later, when a
     * first page arrives and a loadMore* builder calls RecycleViewUtil.
     */
    @Override
    public void init() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //加载颜色是循环播放的，只要没有完成刷新就会一直循环，color1>color2>color3>color4
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, refresh and delete events no longer reach this fragment, so nothing reloads
        // a list whose fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus uses its default and runs this on the posting thread.
     * All four flags lead to the same action, reloading this fragment's own type from page 1, and
     * an event with none of them set does nothing.
     */
    @Subscribe
    public void onEvent(refreshMySendEvent event) {
        if (event.isRefreshHomework()) {
            pageNO = 1;
            Data();
        } else if (event.isRefreshNews()) {
            pageNO = 1;
            Data();

        } else if (event.isRefreshNotice()) {
            pageNO = 1;
            Data();

        } else if (event.isRefreshFengCai()) {
            pageNO = 1;
            Data();

        }
    }

    /**
     * Delivered on the main thread. Any non-null delete event reloads this fragment's list from
     * page 1, whatever was deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMysendEvent event) {
        if (event != null) {
            pageNO = 1;
            Data();
        }
    }

    @Override
    protected void Data() {
        type = getArguments().getString(TYPE);
        // Raised before the request is sent, so a load-more reply whose request was issued before
        // this call finds a different generation and is discarded. Example: a load-more starts
        // under generation 3, a refresh runs Data() and makes it 4, and the reply returns without
        // appending.
        loadGeneration++;
        // The type value chooses both the endpoint and which of the four lists and adapters will
        // be used. Sent and draft variants of one kind share the list and the list-building
        // method.
        if (type.equals("hadWork")) {
            WorkSendData();
        } else if (type.equals("hadNews")) {
            NewsSendData();
        } else if (type.equals("hadNotice")) {
            NoticeSendData();
        } else if (type.equals("hadStyle")) {
            StyleSendData();
        }else if (type.equals("DraftsWork")) {
            DraftsWorkData();
        }else if (type.equals("DraftsNotice")) {
            DraftsNoticeData();
        }else if (type.equals("DraftsNews")) {
            DraftsNewsData();
        }else if (type.equals("DraftsStyle")) {
            DraftsStylesData();
        }
    }

    /**
     * Loads the first page of style drafts, 20 per page, into fengcaiList. Its failure callbacks
     * are empty, so errors show no message and leave the list as it was.
     */
    private void DraftsStylesData() {
        String page = String.valueOf(pageNO);
        HttpsService.getDraftSchoolNewsList("1",page,"20",new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    // Clearing first makes a refresh replace the items instead of adding the first
                    // page a second time.
                    fengcaiList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    fengcaiList.addAll(data);
                    // An empty reply still rebuilds the adapter below, so the list shows no rows
                    // and the placeholder is shown.
                    if (fengcaiList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    // Both values must be stored before StyleList runs, because loadMoreStyle
                    // reads pageSize to decide on the footer. The load-more check also reads
                    // totalCount later.
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    StyleList();
                    // Moves to page 2 so the first load-more request asks for the page after this
                    // one.
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so a failed draft load shows nothing to the user, unlike the sent-list
            // loaders, which show a toast.
            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
            }

            // Also empty for drafts: a logged-out reply does not call logout here, unlike
            // StyleSendData and the other sent loaders.
            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
            }
        });
    }

    /**
     * Same flow as DraftsStylesData, but with the "2" argument, xiaoyuanList and SendNewsList,
     * which matches the arguments loadMoreDataNews uses for "DraftsNews".
     */
    private void DraftsNewsData() {
        String page = String.valueOf(pageNO);
        HttpsService.getDraftSchoolNewsList("2",page,"20",new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    xiaoyuanList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    xiaoyuanList.addAll(data);
                    if (xiaoyuanList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    SendNewsList();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
            }
        });
    }

    /**
     * Notice drafts come from their own endpoint, which takes only the page and size, and they
     * fill noticeBeanList through NoticeListInit.
     */
    private void DraftsNoticeData() {
        String page = String.valueOf(pageNO);
        HttpsService.getDraftSchoolNoticeList(page,"20",new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    noticeBeanList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    noticeBeanList.addAll(data);
                    if (noticeBeanList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    NoticeListInit();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
            }
        });
    }

    /**
     * Homework drafts use MyWorkBean rather than XiaoYuanBean, and fill workList through
     * SendWorkList. The failure callbacks are empty, as for the other drafts.
     */
    private void DraftsWorkData() {
        String page = String.valueOf(pageNO);
        HttpsService.getDraftHomeworkList(page,"20",new HttpResultObserver<MyWorkBean>() {
            @Override
            public void onSuccess(MyWorkBean myWorkBean, String message) {
                try {
                    workList.clear();
                    List<MyWorkBean.DataBean> data = myWorkBean.getData();
                    workList.addAll(data);
                    if (workList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = myWorkBean.getTotalCount();
                    pageSize = myWorkBean.getPageSize();
                    SendWorkList();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
            }
        });
    }

    /**
     * Sent style items are loaded through getMySend with "1", the same argument loadMoreDataStyle
     * passes for "hadStyle". Unlike the draft loaders, failures show a toast and a logged-out
     * reply calls logout.
     */
    private void StyleSendData() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySend("1", page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    fengcaiList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    fengcaiList.addAll(data);
                    if (fengcaiList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    StyleList();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Shows the throwable's own message. The next callback shows the message string
                // passed with a local error instead.
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                // logout comes from BaseFragment and is given the hosting activity.
                logout(getActivity());
            }
        });
    }

    /**
     * Same shape as StyleSendData, using getMySend with "3" and noticeBeanList. loadMoreDataNotice
     * uses the same argument for later pages.
     */
    private void NoticeSendData() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySend("3", page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    noticeBeanList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    noticeBeanList.addAll(data);
                    if (noticeBeanList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    NoticeListInit();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                logout(getActivity());
            }
        });
    }

    /**
     * Same shape again, using "2" and xiaoyuanList. The news and style kinds share the adapter
     * class but not the list.
     */
    private void NewsSendData() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySend("2",page,"20",new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    xiaoyuanList.clear();
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    xiaoyuanList.addAll(data);
                    if (xiaoyuanList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = xiaoYuanBean.getTotalCount();
                    pageSize = xiaoYuanBean.getPageSize();
                    SendNewsList();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                logout(getActivity());
            }
        });
    }

    /**
     * Sent homework goes through getMySendWork with "4" and returns MyWorkBean, which
     * loadMoreDataWork matches for later pages.
     */
    private void WorkSendData() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySendWork("4",page,"20",new HttpResultObserver<MyWorkBean>() {
            @Override
            public void onSuccess(MyWorkBean myWorkBean, String message) {
                try {
                    workList.clear();
                    List<MyWorkBean.DataBean> data = myWorkBean.getData();
                    workList.addAll(data);
                    if (workList.size() == 0)
                        llNullContent.setVisibility(View.VISIBLE);
                    else
                        llNullContent.setVisibility(View.GONE);
                    totalCount = myWorkBean.getTotalCount();
                    pageSize = myWorkBean.getPageSize();
                    SendWorkList();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                logout(getActivity());
            }
        });
    }

    /**
     * 作业
     */
    private void SendWorkList() {
        // A new adapter is built over the same workList object on every first-page success.
        // loadMoreWork then wraps it and hands the wrapper to the RecyclerView.
        hadWorkAdapter = new RecycleView_ZuoYeManageAdapter(
                getActivity(), R.layout.rt_item_manage_homework, workList);
        loadMoreWork();
        // The listener is set on the inner adapter after it has been wrapped, because the wrapper
        // was built around this same adapter object.
        hadWorkAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {

            @Override
            public void onItemClickListner(View v, int position, Object t) {

                // For a draft, the whole item is passed as a Serializable extra under
                // "DraftsData", together with a "DraftsWork" marker. A sent item passes only the
                // URL, id and "mime".
                if (type.equals("DraftsWork")){
                    String id = workList.get(position).getId();
                    String classId = workList.get(position).getClassId();
                    // The detail page URL is built from the item's id, the uid read from
                    // preferences and the item's class id.
                    String url = H5urlUtil.getHomeWorkUrl(id, uid, classId);
                    MyWorkBean.DataBean dataBean = workList.get(position);
                    Intent intent=new Intent(getActivity(), NewsInfoActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("detailUrl", url);
                    bundle.putString("detailid", id);
                    bundle.putString("mime", "mime");
                    bundle.putString("DraftsWork","DraftsWork");
                    // putSerializable accepts this bean because MyWorkBean.DataBean is
                    // Serializable, as the call requires at compile time.
                    bundle.putSerializable("DraftsData", dataBean);
                    intent.putExtras(bundle);
                    // Homework details use request code 0, while the news, notice and style
                    // details below use 7.
                    startActivityForResult(intent, 0);
                }else {
                    String id = workList.get(position).getId();
                    String classId = workList.get(position).getClassId();
                    String url = H5urlUtil.getHomeWorkUrl(id, uid, classId);
                    Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                    intent.putExtra("detailUrl", url);
                    intent.putExtra("detailid", id);
                    intent.putExtra("mime", "mime");
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * 校园动态
     */
    private void SendNewsList() {
        // News items open DaiShenDetailActivity with the item id. The draft branch also adds a
        // "drafts" extra set to "DraftsNews".
        recycleView_xianYuanAdapter = new RecycleView_XiaoYuanNewsAdapter(getActivity(),
                R.layout.rt_list_xiaoyuan_xiaoyuan, xiaoyuanList);
        loadMoreNews();
        recycleView_xianYuanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Any type other than "hadNews" takes the draft branch. Only "hadNews" and
                // "DraftsNews" reach this method through Data().
                if (type.equals("hadNews")){
                    String id = xiaoyuanList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    startActivityForResult(intent, 7);
                }else {
                    String id = xiaoyuanList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    intent.putExtra("drafts", "DraftsNews");
                    startActivityForResult(intent, 7);
                }
            }
        });
    }

    /**
     * Notices follow the same pattern as news, with a distinct adapter and row layout. The draft
     * branch tags the intent with "DraftsNotice".
     */
    private void NoticeListInit() {
        recycleView_wode_mySend_noticeAdapter = new RecycleView_Wode_MySend_NoticeAdapter(getActivity(),
                R.layout.rt_list_wode_mysend_notice, noticeBeanList);
        loadMoreNotice();
        recycleView_wode_mySend_noticeAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                if (type.equals("hadNotice")){
                    String id = noticeBeanList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    startActivityForResult(intent, 7);
                }else {
                    String id = noticeBeanList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    intent.putExtra("drafts", "DraftsNotice");
                    startActivityForResult(intent, 7);
                }
            }
        });
    }

    /**
     * Style items reuse the news adapter class and row layout, but over fengcaiList. The draft
     * branch tags the intent with "DraftsStyle".
     */
    private void StyleList() {
        recycleView_tuiJianAdapter = new RecycleView_XiaoYuanNewsAdapter(
                getActivity(), R.layout.rt_list_xiaoyuan_xiaoyuan, fengcaiList);
        loadMoreStyle();
        recycleView_tuiJianAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                if (type.equals("hadStyle")){
                    String id = fengcaiList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    startActivityForResult(intent,7);
                }else {
                    String id = fengcaiList.get(position).getId();
                    Intent intent = new Intent(getActivity(), DaiShenDetailActivity.class);
                    intent.putExtra("shenpiId", id);
                    intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                    intent.putExtra("mime", "mime");
                    intent.putExtra("drafts", "DraftsStyle");
                    startActivityForResult(intent,7);
                }
            }
        });
    }

    //加载更多-------------------作业-----------------------------------
    private void loadMoreWork() {
        // Builds a new wrapper and footer on every homework first-page load, so a no-more state
        // shown on an older footer does not carry over.
        mLoadMoreWrapper = new LoadMoreWrapper<>(hadWorkAdapter);
        // Inflated without a parent, so the layout params are set by hand on the next lines.
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page is at least pageSize long. With pageSize
        // 20, a first page of 20 gets the footer and a first page of 7 does not.
        if (workList.size() >= pageSize)
            mLoadMoreWrapper.setLoadMoreView(loadview);
        // Each first-page load installs the fresh wrapper this way, replacing the one set by the
        // previous load.
        RecycleViewUtil.setRecyclView(getActivity(), allRecycle,
                "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        // Unlike the news, notice and style builders, the homework check runs at once rather than
        // after Constant.RefreshDelay.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the list size reaches totalCount. With totalCount
                // 45 and pages of 20, the size goes 20, 40, 45, and the next call shows the
                // no-more row instead of loading.
                if (workList.size() >= totalCount) {
                    //没有更多的了。。
                    ll_nomore.setVisibility(View.VISIBLE);
                    // Hides the spinner so the footer shows only the no-more row.
                    loadingView.setVisibility(View.GONE);

                } else
                    loadMoreDataWork();
            }
        });
    }

    /**
     * Appends the next homework page to workList. The generation is captured when the request is
     * sent and compared when the reply arrives.
     */
    private void loadMoreDataWork() {
        String page = String.valueOf(pageNO);
        final int generation = loadGeneration;
        // Sent and draft homework use different endpoints but append to the same list. Only these
        // two types reach this method.
        if (type.equals("hadWork")) {
            HttpsService.getMySendWork("4", page, "20", new HttpResultObserver<MyWorkBean>() {
                @Override
                public void onSuccess(MyWorkBean myWorkBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<MyWorkBean.DataBean> data = myWorkBean.getData();
                        workList.addAll(data);
                        // The next page number is taken from the server's reply rather than from
                        // the local counter, so paging follows the page the server says it
                        // returned.
                        pageNO = myWorkBean.getPageNo();
                        pageNO++;
                        // Notifies the wrapper rather than the inner adapter, so the footer row is
                        // redrawn along with the new items.
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                    ToastUtil.show(getActivity(), message);
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                    logout(getActivity());
                }
            });
        } else if (type.equals("DraftsWork")) {
            // Draft homework paging. Its failure callbacks are empty, so a failed page leaves the
            // list and pageNO unchanged.
            HttpsService.getDraftHomeworkList( page, "20", new HttpResultObserver<MyWorkBean>() {
                @Override
                public void onSuccess(MyWorkBean myWorkBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<MyWorkBean.DataBean> data = myWorkBean.getData();
                        workList.addAll(data);
                        pageNO = myWorkBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                }
            });
        }
    }

    //加载更多-------------------校园动态-----------------------------------
    private void loadMoreNews() {
        // Same footer rule as loadMoreWork, applied to xiaoyuanList and the news adapter.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_xianYuanAdapter);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        if (xiaoyuanList.size() >= pageSize)
            mLoadMoreWrapper.setLoadMoreView(loadview);
        RecycleViewUtil.setRecyclView(getActivity(), allRecycle,
                "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // new Handler() posts to the looper of the calling thread. The size check runs
                // only after the delay, so it sees the list and totalCount as they are then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Uses the same stop rule as the homework list: no request once
                        // xiaoyuanList already holds totalCount items.
                        if (xiaoyuanList.size() >= totalCount) {
                            //没有更多的了。。
                            ll_nomore.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);

                        } else
                            loadMoreDataNews();

                    }
                }, Constant.RefreshDelay);
            }
        });
    }

    /**
     * Appends the next news page for "hadNews" or "DraftsNews". A stale generation drops the reply
     * before the list or pageNO changes.
     */
    private void loadMoreDataNews() {
        String page = String.valueOf(pageNO);
        final int generation = loadGeneration;
        if (type.equals("hadNews")) {
            HttpsService.getMySend("2", page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        xiaoyuanList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                    ToastUtil.show(getActivity(), message);
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                    logout(getActivity());
                }
            });
        } else if (type.equals("DraftsNews")) {
            // Draft news paging uses the same "2" argument as DraftsNewsData, so later pages come
            // from the same listing as the first.
            HttpsService.getDraftSchoolNewsList("2", page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        xiaoyuanList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                }
            });
        }
    }

    //加载更多-------------------通知-----------------------------------
    private void loadMoreNotice() {
        // Notice footer and listener are built the same way as the news ones, over noticeBeanList.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_wode_mySend_noticeAdapter);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        if (noticeBeanList.size() >= pageSize)
            mLoadMoreWrapper.setLoadMoreView(loadview);
        RecycleViewUtil.setRecyclView(getActivity(), allRecycle,
                "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Once noticeBeanList holds totalCount items, the footer switches to the
                        // no-more row and no request is sent.
                        if (noticeBeanList.size() >= totalCount) {
                            //没有更多的了。。
                            ll_nomore.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);

                        } else
                            loadMoreDataNotice();

                    }
                }, Constant.RefreshDelay);
            }
        });
    }

    /**
     * Appends the next notice page. "hadNotice" uses getMySend with "3" and "DraftsNotice" uses
     * the draft notice endpoint, which takes no category argument.
     */
    private void loadMoreDataNotice() {
        String page = String.valueOf(pageNO);
        final int generation = loadGeneration;
        if (type.equals("hadNotice")) {
            HttpsService.getMySend("3", page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        noticeBeanList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                    ToastUtil.show(getActivity(), message);
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                    logout(getActivity());
                }
            });
        } else if (type.equals("DraftsNotice")) {
            HttpsService.getDraftSchoolNoticeList( page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        noticeBeanList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                }
            });
        }
    }

    //加载更多-------------------风采-----------------------------------
    private void loadMoreStyle() {
        // Style footer and listener, over fengcaiList and the adapter built in StyleList.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_tuiJianAdapter);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        if (fengcaiList.size() >= pageSize)
            mLoadMoreWrapper.setLoadMoreView(loadview);
        RecycleViewUtil.setRecyclView(getActivity(), allRecycle,
                "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Stops at totalCount, as in the other lists. With totalCount 20 and a
                        // full first page of 20, the first request for more shows the no-more row
                        // instead of loading.
                        if (fengcaiList.size() >= totalCount) {
                            //没有更多的了。。
                            ll_nomore.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);

                        } else
                            loadMoreDataStyle();

                    }
                }, Constant.RefreshDelay);
            }
        });
    }

    /**
     * Appends the next style page. "hadStyle" and "DraftsStyle" both pass "1", matching their
     * first-page requests.
     */
    private void loadMoreDataStyle() {
        String page = String.valueOf(pageNO);
        final int generation = loadGeneration;
        if (type.equals("hadStyle")) {
            HttpsService.getMySend("1", page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        fengcaiList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                    ToastUtil.show(getActivity(), message);
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                    logout(getActivity());
                }
            });
        } else if (type.equals("DraftsStyle")) {
            HttpsService.getDraftSchoolNewsList( "1", page, "20", new HttpResultObserver<XiaoYuanBean>() {
                @Override
                public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                    if (generation != loadGeneration)
                        return;
                    try {
                        List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                        fengcaiList.addAll(data);
                        pageNO = xiaoYuanBean.getPageNo();
                        pageNO++;
                        mLoadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                }

                @Override
                public void _onErrorLocal(Throwable localerror, String message, int httpCode) {
                }

                @Override
                public void _onLoginOut(Throwable localerror, String message, int httpCode) {
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The reload starts after Constant.RefreshDelay. The spinner is turned off right after the
        // request is sent, not when its reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ApLogUtil.e("刷新type", type);
                // Resetting to 1 before Data() makes the request ask for the first page, and
                // Data() also raises loadGeneration, so any load-more still in flight is
                // discarded.
                pageNO = 1;
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }
}
