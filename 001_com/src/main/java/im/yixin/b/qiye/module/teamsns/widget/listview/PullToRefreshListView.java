package im.yixin.b.qiye.module.teamsns.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * {@link PullToRefreshBase} around a ListView: ready to pull when the list shows its first or last
 * row whole; while it refreshes from the end, a loading row shows as the list's footer.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private LoadingLayout listFooterLayout;

    public PullToRefreshListView(Context context) {
        super(context);
        initListExtras(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListExtras(context);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initListExtras(context);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initListExtras(context);
    }

    private void initListExtras(Context context) {
        if (isLoadingViewEnabled(true)) {
            listFooterLayout = createLvLoadingLayout(context, Mode.PULL_FROM_END, null);
            listFooterLayout.setVisibility(View.GONE);
            getRefreshableView().addFooterView(listFooterLayout, null, false);
        }
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    protected LoadingLayout createLvLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return createLoadingLayout(context, mode, attrs);
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        if (listFooterLayout != null && getCurrentMode() == Mode.PULL_FROM_END) {
            listFooterLayout.setVisibility(View.VISIBLE);
            listFooterLayout.refreshing();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (listFooterLayout != null) {
            listFooterLayout.reset();
            listFooterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() >= listView.getCount() - 1
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        getRefreshableView().setOnItemLongClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }
}
