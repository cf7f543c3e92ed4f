/*
 * Drawer row for a label. refresh picks an icon and a divider layout from the label id, then shows
 * the name and task count. Ids -1 to -5 get icons from SystemLabelType, and any other id gets the
 * custom-label icon. Both dividers are hidden and the line shown before the id checks, so each
 * bind starts from the same layout on a recycled row.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.qiye.R;

public class LabelsDrawerViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private ImageView mIconView;
    private TextView  mNameView;
    private TextView  mCountView;
    private View      mDivierView;
    private View      mHeaderDivierView;
    private View      mLineView;

    @Override
    protected void inflate() {
        mIconView = (ImageView) findView(R.id.icon_view);
        mNameView = (TextView) findView(R.id.name_view);
        mCountView = (TextView) findView(R.id.count_view);
        mDivierView = findView(R.id.divier_view);
        mHeaderDivierView = findView(R.id.header_divier_view);
        mLineView = findView(R.id.line_view);
    }

    @Override
    protected void refresh(Object item) {
        Label label = (Label) item;
        int iconResId = 0;

        mHeaderDivierView.setVisibility(View.GONE);
        mDivierView.setVisibility(View.GONE);
        mLineView.setVisibility(View.VISIBLE);

        // Ids -1 and -4 show the lower divider in place of the line. Id -5 shows the header
        // divider in place of the line.
        if (label.getId() == -1) {// 全部待办
            iconResId = SystemLabelType.All.iconResId;
            mDivierView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.GONE);
        } else if (label.getId() == -2) {// 已过期
            iconResId = SystemLabelType.OutOfDate.iconResId;
        } else if (label.getId() == -3) {// 今天到期
            iconResId = SystemLabelType.Today.iconResId;
        } else if (label.getId() == -4) {// 7天内到期
            iconResId = SystemLabelType.In7Days.iconResId;
            mDivierView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.GONE);
        } else if (label.getId() == -5) {
            iconResId = SystemLabelType.Completed.iconResId;
            mHeaderDivierView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.GONE);
        } else {
            iconResId = R.drawable.icon_fenlei_zidingyi;
        }
        mIconView.setImageResource(iconResId);
        mNameView.setText(label.getName());
        mCountView.setText(String.valueOf(label.getTaskNum()));
        // A count of zero is made INVISIBLE rather than GONE, so the count view keeps its layout
        // space.
        if (label.getTaskNum() > 0) {
            mCountView.setVisibility(View.VISIBLE);
        } else {
            mCountView.setVisibility(View.INVISIBLE);
        }
        // 已完成的不用显示数字
        if (label.getId() == SystemLabelType.Completed.id) {
            mCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_drawer_labels;
    }
}
