/*
 * Binds one row in the list of chosen items, showing its name and a remove button. Tapping remove
 * takes the row's item out of the adapter's own list and then redraws the list. If the removed
 * item is type 2, the last type 0 item is also removed, unless another type 2 item remains. If it
 * is any other type, the same rule applies to type 3 items and the last type 1 item.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.qiye.R;

import java.util.List;

public class SelectedDepartViewHolder extends BaseViewHolder {

    private TextView tvDepName;
    private ImageView btnRemove;

    @Override
    protected void inflate() {
        // Called before refresh binds data, so both views exist when the click listener is set.
        tvDepName = (TextView) view.findViewById(R.id.tv_dep_name);
        btnRemove = (ImageView) view.findViewById(R.id.btn_remove);
    }

    @Override
    protected void refresh(Object item) {
        // The adapter only hands this holder SelectedDepartItem objects, so the cast relies on
        // that.
        final SelectedDepartAdapter.SelectedDepartItem data = (SelectedDepartAdapter.SelectedDepartItem) item;
        tvDepName.setText(getDisplayName(data));
        // The listener is set again on every refresh, so a recycled row always removes the item it
        // is bound to now.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the adapter's backing list directly; notifyDataSetChanged at the end is
                // what updates the screen.
                List<SelectedDepartAdapter.SelectedDepartItem> selectedDeparts = adapter.getItems();
                selectedDeparts.remove(data);
                // Holds the last matching parent-type item seen before the scan stops, and stays
                // null if none is seen.
                SelectedDepartAdapter.SelectedDepartItem parent = null;
                if (isRole(data)) {
                    boolean isRemoveParent = true;
                    // Example: after removing one type 2 item, the list [type 0, type 2] stops at
                    // the type 2 item and keeps the type 0 item. The list [type 0] ends with
                    // parent set to that item, which is then removed.
                    for (SelectedDepartAdapter.SelectedDepartItem item : selectedDeparts) {
                        // 还有别的role，不删除parent
                        if (isRole(item)) {
                            isRemoveParent = false;
                            break;
                        } else if (item.getType() == 0) {
                            parent = item;
                        }
                    }
                    if (isRemoveParent) {
                        selectedDeparts.remove(parent);
                    }
                } else {
                    boolean isRemoveParent = true;
                    for (SelectedDepartAdapter.SelectedDepartItem item : selectedDeparts) {
                        // 还有别的depart，不删除parent
                        if (isDepart(item)) {
                            isRemoveParent = false;
                            break;
                        } else if (item.getType() == 1) {
                            parent = item;
                        }
                    }
                    if (isRemoveParent) {
                        selectedDeparts.remove(parent);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Protected so subclasses can change the shown text; here it is just the item's name.
     */
    protected String getDisplayName(SelectedDepartAdapter.SelectedDepartItem data) {
        return data.getName();
    }

    private boolean isRole(SelectedDepartAdapter.SelectedDepartItem item) {
        return item.getType() == 2;
    }

    private boolean isDepart(SelectedDepartAdapter.SelectedDepartItem item) {
        return item.getType() == 3;
    }

    @Override
    protected int getResId() {
        return R.layout.item_selected_departs;
    }
}
