/*
 * Draws a single row that shows the item's name next to a fixed plus icon, using the
 * item_selected_departs_add layout. inflate binds the icon and the name views, and refresh fills
 * them from a SelectedDepartItem.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.qiye.R;

/**
 * 增加部门
 */
public class AddDepartViewHolder extends BaseViewHolder {

    private ImageView ivAdd;
    private TextView tvName;

    @Override
    protected void inflate() {
        ivAdd = (ImageView) view.findViewById(R.id.iv_select);
        tvName = (TextView) view.findViewById(R.id.tv_dep_name);
    }

    @Override
    protected void refresh(Object item) {
        SelectedDepartAdapter.SelectedDepartItem depart = (SelectedDepartAdapter.SelectedDepartItem) item;
        tvName.setText(depart.getName());
        // The icon is the same for every item; only the text depends on the bound item.
        ivAdd.setImageResource(R.drawable.nim_message_input_plus);
    }

    @Override
    protected int getResId() {
        return R.layout.item_selected_departs_add;
    }
}
