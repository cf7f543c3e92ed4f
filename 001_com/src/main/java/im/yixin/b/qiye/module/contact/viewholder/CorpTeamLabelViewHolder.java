/*
 * Shows a label row for a CorpTeamItem: inflate finds the name view in the inherited view, and
 * refresh shows the item's name.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.contact.model.CorpTeamItem;

public class CorpTeamLabelViewHolder extends BaseViewHolder {
    private TextView tvName;
    @Override
    protected void inflate() {
        tvName = (TextView) view.findViewById(R.id.tv_name);
    }

    @Override
    protected void refresh(Object data) {
        // Any other data type makes this cast fail.
        CorpTeamItem item = (CorpTeamItem) data;
        tvName.setText(item.getName());
    }

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_select_depart_label;
    }
}
