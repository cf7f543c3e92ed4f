/*
 * Renders the cloud-search row at the end of global search results. inflate must run before
 * refresh, because refresh uses the views it looks up. Which view is visible depends on the
 * adapter's cloud-search state.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.qiye.R;

public class CloudMoreViewHolder extends NewMoreViewHolder {
    private View bottomLine;
    private View btnSearch;
    private View progress;
    private View searchNull;

    @Override
    protected int getLayoutId() {
        return R.layout.search_more_cloud;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(getLayoutId(), null);
        bottomLine = view.findViewById(R.id.full_divider);
        btnSearch = view.findViewById(R.id.btn_search_cloud);
        progress = view.findViewById(R.id.progress_cloud);
        searchNull = view.findViewById(R.id.view_search_null);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter contactAdapter, final int position, MoreItem item) {
        // The cast requires that this holder is used only by a GlobalSearchAdapter.
        GlobalSearchAdapter adapter = (GlobalSearchAdapter) contactAdapter;
        // 云端搜索状态：0 显示搜索按钮，1 搜索中，2 无结果
        if (adapter.getCloudSearchState() == 0) {
            btnSearch.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            searchNull.setVisibility(View.GONE);
        } else if (adapter.getCloudSearchState() == 1) {
            btnSearch.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            searchNull.setVisibility(View.GONE);
        } else if (adapter.getCloudSearchState() == 2) {
            btnSearch.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            searchNull.setVisibility(View.VISIBLE);
        }

        // For example, with 5 rows only position 4 shows the bottom divider.
        if (position + 1 == contactAdapter.getCount()) {
            //是最后一项，显示底部分割线
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
    }

}
