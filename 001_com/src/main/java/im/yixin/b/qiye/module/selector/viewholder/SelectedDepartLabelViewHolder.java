package im.yixin.b.qiye.module.selector.viewholder;

import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;

public class SelectedDepartLabelViewHolder extends BaseViewHolder {

    private TextView tvName;

    @Override
    protected void inflate() {
        // The id comes from com.sysarix.lib.R, while the layout comes from im.yixin.qiye.R. The layout
        // must contain that library id.
        tvName = (TextView) view.findViewById(R.id.tv_name);
    }

    @Override
    protected void refresh(Object item) {
        SelectedDepartAdapter.SelectedDepartItem depart = (SelectedDepartAdapter.SelectedDepartItem) item;
        tvName.setText(depart.getName());
    }

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_select_depart_label;
    }
}
