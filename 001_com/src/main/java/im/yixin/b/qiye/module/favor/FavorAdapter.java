/*
 * Feeds a list of FavorModel items to the shared list-adapter base, whose factory builds each
 * row's view, and adds a search-mode flag that callers can set and read. Nothing in the class
 * reads the flag itself.
 */
package im.yixin.b.qiye.module.favor;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.favor.model.FavorModel;

import java.util.List;

public class FavorAdapter extends BaseListAdapter<FavorModel> {

    /**
     * 是否是查询模式
     */
    private boolean isSearchMode;

    public boolean isSearchMode() {
        return isSearchMode;
    }

    public void setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
    }

    public FavorAdapter(Context context, List<FavorModel> list, ViewHolderFactory factory) {
        super(context, list, factory);
    }
}
