package im.yixin.b.qiye.module.teamsns.widget.listview;

/**
 * Told by {@link SnsListview} of each step of its pull: pulling, past the release point, refreshing
 * and back at rest, with the side the pull came from.
 */
public interface SnsListViewStatusChangeListener {

    void onPullToRefresh(PullToRefreshBase.Mode mode, int prevState, int curState);

    void onReleaseToRefresh(PullToRefreshBase.Mode mode);

    void onRefreshing(PullToRefreshBase.Mode mode);

    void onReset(PullToRefreshBase.Mode mode);
}
