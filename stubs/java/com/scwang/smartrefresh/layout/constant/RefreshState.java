// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): the layout's refresh states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish
}
