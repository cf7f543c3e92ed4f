/*
 * Extends the selected-department list adapter with a set of chosen department and role ids, which
 * callers set and read back.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;

import java.util.HashSet;
import java.util.List;

public class AddableSelectedDepartAdapter extends SelectedDepartAdapter {
    // 已选部门，角色的id集合
    private HashSet<String> mSelectedIds;

    public HashSet<String> getSelectedIds() {
        return mSelectedIds;
    }

    /**
     * Keeps the caller's set itself, not a copy, so later changes on either side are shared.
     */
    public void setSelectedIds(HashSet<String> selectedIds) {
        this.mSelectedIds = selectedIds;
    }

    public AddableSelectedDepartAdapter(Context context, List<SelectedDepartItem> items, ViewHolderFactory factory) {
        super(context, items, factory);
    }
}
