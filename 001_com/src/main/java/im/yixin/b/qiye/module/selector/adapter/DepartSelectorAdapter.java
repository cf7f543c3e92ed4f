/*
 * List adapter whose items are department id strings. On every refresh it sorts those ids by each
 * department's sort value, looked up in the department cache. It also carries a selected-id set
 * and a list of department-change listeners that callers attach and read, without using either
 * itself.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.util.IntCompareUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.OnDepartmentChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * 部门选择适配器
 */

public class DepartSelectorAdapter extends BaseListAdapter<String> {
    /**
     * Null until setSelectedDepartIds is called. The caller's set is kept by reference.
     */
    private HashSet<String> mSelectedDepartIds;
    private List<OnDepartmentChangeListener> mOnDepartmentChangeListenerList;

    public HashSet<String> getSelectedDeparts() {
        return mSelectedDepartIds;
    }

    /**
     * 设置选中的部门的ID
     */
    public void setSelectedDepartIds(HashSet<String> selectedDepartIds) {
        this.mSelectedDepartIds = selectedDepartIds;
    }

    public DepartSelectorAdapter(Context context, List<String> items, ViewHolderFactory factory) {
        super(context, items, factory);
    }

    public void addOnDepartmentChangeListener(OnDepartmentChangeListener onDepartmentChangeListener) {
        // The listener list is created lazily, so getOnDepartmentChangeListenerList returns null
        // until the first listener is added.
        if (mOnDepartmentChangeListenerList == null) {
            mOnDepartmentChangeListenerList = new ArrayList<>();
        }
        this.mOnDepartmentChangeListenerList.add(onDepartmentChangeListener);
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorts the backing list in place, so each refresh reorders the items. Every id must
        // resolve to a Department in the cache, because the comparator calls getSort on the lookup
        // result without a null check.
        Collections.sort(getItems(), new Comparator<String>() {
            @Override
            public int compare(String d1, String d2) {
                Department o1D = DepartmentDataCache.getInstance().getDepartment(d1);
                Department o2D = DepartmentDataCache.getInstance().getDepartment(d2);
                return IntCompareUtil.compare(o1D.getSort(), o2D.getSort());
            }
        });
        super.notifyDataSetChanged();
    }

    public List<OnDepartmentChangeListener> getOnDepartmentChangeListenerList() {
        return mOnDepartmentChangeListenerList;
    }
}
