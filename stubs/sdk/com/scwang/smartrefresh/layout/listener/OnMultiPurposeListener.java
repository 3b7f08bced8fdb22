// Stand-in for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
// (not served here), with the one callback the app uses: onRefresh, when the user pulls to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnMultiPurposeListener {
    void onRefresh(RefreshLayout refreshLayout);
}
