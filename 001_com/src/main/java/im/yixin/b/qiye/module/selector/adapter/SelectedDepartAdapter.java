/*
 * List adapter for the selected departments and roles. Rows are SelectedDepartItem values, and
 * each row's type code tells apart labels, roles, departments, the add button and the select-all
 * button.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;

import java.util.List;

/**
 * 已选人部门Adapter
 */

public class SelectedDepartAdapter extends BaseListAdapter<SelectedDepartAdapter.SelectedDepartItem> {
    public SelectedDepartAdapter(Context context, List<SelectedDepartItem> items, ViewHolderFactory factory) {
        super(context, items, factory);
    }

    /**
     * Row contract: getType returns one of the constants below, and getId and getName identify and
     * label the role or department.
     */
    public interface SelectedDepartItem {
        // 角色的title
        int TYPE_LABEL_ROLE = 0;
        // 部门的title
        int TYPE_LABEL_DEPART = 1;
        // 角色
        int TYPE_ROLE = 2;
        // 部门
        int TYPE_DEPART = 3;
        // 加号
        int TYPE_ADD = 4;
        // 全选按钮
        int TYPE_ALL = 5;

        int getType();

        String getId();

        String getName();
    }
}
