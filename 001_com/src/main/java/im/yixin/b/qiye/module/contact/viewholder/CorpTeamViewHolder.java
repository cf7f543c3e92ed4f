/*
 * Binds a CorpTeamItem row with its name, its member count when there is one, and its description.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.contact.model.CorpTeamItem;
import im.yixin.qiye.R;

public class CorpTeamViewHolder extends BaseViewHolder {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvDesc;
    private LinearLayout llContent;

    @Override
    protected void inflate() {
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        // tv_name comes from a different R class than the other IDs.
        tvName = (TextView) view.findViewById(com.sysarix.lib.R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    protected void refresh(Object data) {
        CorpTeamItem item = (CorpTeamItem) data;
        // A count above 0 is appended; count 12 gives the name followed by ' (12人)', and 0 or less
        // shows the name alone.
        tvName.setText(item.getName() + (item.getCount() > 0 ? (String.format(" (%d人)", item.getCount())):""));
        tvDesc.setText(item.getDesc());
    }


    @Override
    protected int getResId() {
        return R.layout.item_corp_team;
    }
}
