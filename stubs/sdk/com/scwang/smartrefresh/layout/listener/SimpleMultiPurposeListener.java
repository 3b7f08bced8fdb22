// Stand-in for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
// (not served here): an OnMultiPurposeListener that does nothing unless overridden.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
