// Stand-in for SmartRefreshLayout's RefreshLayout interface: what the refresh and load-more
// listeners get to end their work. Written from this app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setLoadmoreFinished(boolean finished);
}
