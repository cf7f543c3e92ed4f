/*
 * Shows the corporate team list from CorpTeamListFragment as search results. The host stores the
 * search text through setQuery, and refreshData then writes a hint that depends on that text into
 * tvNoTeamHint. Touching the list hides the soft keyboard.
 */
package im.yixin.b.qiye.module.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import im.yixin.b.qiye.common.content.Remote;

public class SearchCorpTeamFragment extends CorpTeamListFragment {

    private String mQuery;

    public static SearchCorpTeamFragment newInstance() {
        Bundle args = new Bundle();
        SearchCorpTeamFragment fragment = new SearchCorpTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning false leaves the touch unconsumed, so the list still scrolls and takes taps
        // after the keyboard is hidden.
        lvTeams.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸列表时收起软键盘
                showKeyboard(false);
                return false;
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote packet) {
        super.onReceiveRemote(packet);
    }

    @Override
    protected String getNoTeamHint() {
        // With no query yet the hint stays blank, and any non-empty query yields the "nothing
        // found" text.
        if (TextUtils.isEmpty(mQuery)) {
            return "";
        }
        return "没有搜索到相关内容";
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // The hint is set after super.refreshData and uses whatever mQuery holds at that moment,
        // so call setQuery before refreshData for a new search.
        tvNoTeamHint.setText(getNoTeamHint());
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }
}
