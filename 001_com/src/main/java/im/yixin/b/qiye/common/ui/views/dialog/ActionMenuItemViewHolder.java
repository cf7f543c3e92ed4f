package im.yixin.b.qiye.common.ui.views.dialog;

import android.util.Pair;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.qiye.R;

/**
 * One row of an action sheet's menu: the text of the item (a Pair whose first is the text).
 */
public class ActionMenuItemViewHolder extends BaseViewHolder {
    private TextView textView;

    @Override
    protected int getResId() {
        return R.layout.action_menu_item;
    }

    @Override
    protected void inflate() {
        textView = findView(R.id.tv_name);
    }

    @Override
    protected void refresh(Object item) {
        textView.setText(String.valueOf(((Pair<?, ?>) item).first));
    }
}
