/*
 * Draws a department row with its name and a checkbox. The box is checked only when the bound
 * adapter is an AddableSelectedDepartAdapter whose selected ids contain the item's id.
 * getDisplayName is the hook that subclasses override to change the text.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.selector.adapter.AddableSelectedDepartAdapter;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.qiye.R;

/**
 * 已选部门2，带选中状态
 */
public class SelectedDepart2ViewHolder extends BaseViewHolder {
    protected ImageView ivSelect;
    protected TextView tvDepName;

    @Override
    protected void inflate() {
        ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        tvDepName = (TextView) view.findViewById(R.id.tv_dep_name);
    }

    @Override
    protected void refresh(Object item) {
        SelectedDepartAdapter.SelectedDepartItem depart = (SelectedDepartAdapter.SelectedDepartItem) item;
        tvDepName.setText(getDisplayName(depart));
        boolean isSelect = false;
        // Any other adapter type leaves isSelect false, so its rows always show unchecked.
        if (adapter instanceof AddableSelectedDepartAdapter) {
            AddableSelectedDepartAdapter depAdapter = (AddableSelectedDepartAdapter) adapter;
            // Matching is by item id, not by name.
            isSelect = depAdapter.getSelectedIds().contains(depart.getId());
        }
        if (!isSelect) {
            ivSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked2);
        } else {
            ivSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green2);
        }
    }

    /**
     * The base version returns the item's own name unchanged.
     */
    protected String getDisplayName(SelectedDepartAdapter.SelectedDepartItem depart) {
        return depart.getName();
    }

    @Override
    protected int getResId() {
        return R.layout.item_selected_departs_2;
    }
}
