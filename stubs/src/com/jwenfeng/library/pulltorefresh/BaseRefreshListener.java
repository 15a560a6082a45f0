// Stand-in for jwenfeng PullToRefresh's BaseRefreshListener: pulled down (refresh) or up (load more).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
