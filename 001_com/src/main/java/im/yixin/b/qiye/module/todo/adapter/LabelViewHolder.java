/*
 * Label row that puts the Label's name into a CheckedTextView. refresh sets only the text and
 * leaves the checked state as it was.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.widget.CheckedTextView;

import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.qiye.R;

public class LabelViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private CheckedTextView mLabel;

    @Override
    protected void inflate() {
        mLabel = (CheckedTextView) findView(R.id.label);
    }

    @Override

    protected void refresh(Object item) {
        Label label = (Label) item;
        mLabel.setText(label.getName());
    }

    @Override
    protected int getResId() {
        return R.layout.item_label;
    }
}
