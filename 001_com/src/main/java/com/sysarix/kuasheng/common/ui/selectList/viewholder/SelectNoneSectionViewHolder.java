/*
 * Binds a normal selectable row: its title, check mark, title size, optional row and icon heights,
 * and the left icon. convert first sets the text and selection state, then applies any size
 * overrides, and ends with setHead. setHead chooses between a remote image, a local resource, or
 * hiding the icon.
 */
package com.sysarix.kuasheng.common.ui.selectList.viewholder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.ext.ImageViewExtsKt;
import com.sysarix.kuasheng.common.ui.selectList.SelectSection;

public class SelectNoneSectionViewHolder extends BaseSelectSectionViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.item_select_type_normal;
    }

    @Override
    public int getItemViewType() {
        // Equals SelectSectionItemType.SELECT_TYPE_NORMAL.
        return 0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SelectSection sessionSection) {
        baseViewHolder.setText(R.id.titleTv, sessionSection.getText());
        baseViewHolder.setVisible(R.id.selectedIv, sessionSection.isSelected());
        TextView textView = baseViewHolder.getView(R.id.titleTv);
        // Selected rows get a 15dp title and others 14dp; the dp value is converted to pixels
        // first, so the px unit applies it unchanged.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, KyDisplayUtil.dp2px(sessionSection.isSelected() ? 15f : 14f));
        textView.setSelected(sessionSection.isSelected());
        View container = baseViewHolder.getView(R.id.container);
        if (sessionSection.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.height = (int) sessionSection.getHeight();
            container.setLayoutParams(layoutParams);
        }
        if (sessionSection.getIconSize() > 0) {
            View view = baseViewHolder.getView(R.id.leftIv);
            // The cast assumes the icon's parent is a RelativeLayout; only the height changes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = (int) sessionSection.getIconSize();
            view.setLayoutParams(layoutParams);
        }
        setHead(baseViewHolder.getView(R.id.leftIv), sessionSection);
    }

    private void setHead(ImageView imageView, SelectSection sessionSection) {
        // Made visible first because a recycled view may have been hidden by the last branch for
        // an earlier row.
        imageView.setVisibility(View.VISIBLE);
        String group = sessionSection.getIconUrl();
        // A URL is used only when it starts with "http"; otherwise a nonzero resource id is shown,
        // and with neither the icon is removed from layout.
        if (!TextUtils.isEmpty(group) && group.startsWith("http")) {
            ImageViewExtsKt.loadUrl(imageView, group, sessionSection.getIconRes());
        } else if (sessionSection.getIconRes() != 0) {
            imageView.setImageResource(sessionSection.getIconRes());
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
