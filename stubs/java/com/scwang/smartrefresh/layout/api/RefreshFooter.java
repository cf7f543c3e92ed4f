// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): a load-more footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
