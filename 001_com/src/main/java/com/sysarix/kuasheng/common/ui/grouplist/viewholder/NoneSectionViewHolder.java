package com.sysarix.kuasheng.common.ui.grouplist.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView;
import com.sysarix.kuasheng.common.ui.ext.ImageViewExtsKt;
import com.sysarix.kuasheng.common.ui.grouplist.Section;
import com.sysarix.kuasheng.common.ui.grouplist.SectionItemType;

/**
 * Standard menu row with icon, title, optional sub text, unread badge and divider.
 */
public class NoneSectionViewHolder extends BaseSectionViewHolder {

    @Override
    public int getItemViewType() {
        return SectionItemType.ACCESSORY_TYPE_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_none_menu;
    }

    @Override
    public void convert(BaseViewHolder helper, Section data) {

        helper.setText(R.id.title_tv, data.getText());

        // Left unchanged when sub text is empty, so a recycled row can keep an earlier row's sub
        // text.
        if (!TextUtils.isEmpty(data.getSubText())) {
            helper.setText(R.id.tv_title_right, data.getSubText());
        }

        ImageView iconImageView = helper.getView(R.id.left_iv);
        ImageView nextImageView = helper.getView(R.id.right_iv);
        BGABadgeTextView unReadTv = helper.getView(R.id.tv_unread_count);

        nextImageView.setVisibility(data.isShowNext() ? View.VISIBLE : View.GONE);
        // Reset to visible on each bind, because setHead may hide it and views are recycled.
        iconImageView.setVisibility(View.VISIBLE);

        setHead(iconImageView, data);

        View containerView = helper.getView(R.id.container);

        // Zero or negative keeps the layout height; values are pixels, cast down.
        if (data.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
            layoutParams.height = (int) data.getHeight();
            containerView.setLayoutParams(layoutParams);
        }

        // Only the height is changed, so the icon width stays as the layout sets it.
        if (data.getIconSize() > 0) {
            View leftIv = helper.getView(R.id.left_iv);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftIv.getLayoutParams();
            layoutParams.height = (int) data.getIconSize();
            leftIv.setLayoutParams(layoutParams);
        }

        if (data.getTextSize() > 0) {
            TextView textView = helper.getView(R.id.title_tv);
            // setTextSize(float) treats the value as sp.
            textView.setTextSize(data.getTextSize());
        }

        // Counts above 99 show as "99+", e.g. 150 gives "99+" and 42 gives "42".
        if (data.getUnReadCount() > 0) {
            unReadTv.setVisibility(View.VISIBLE);
            String tag = String.valueOf(data.getUnReadCount());
            unReadTv.showTextBadge(data.getUnReadCount() > 99 ? "99+" : tag);
            unReadTv.setDrag(false);
        } else {
            unReadTv.setVisibility(View.GONE);
            unReadTv.hiddenBadge();
        }

        // The last row of a group hides its divider.
        if (data.isLastSection()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A URL starting with "http" wins and uses iconRes as the placeholder; otherwise iconRes is
     * used, and with neither the icon is hidden.
     */
    private void setHead(ImageView headImg, Section data) {
        String url = data.getIconUrl();
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            ImageViewExtsKt.loadUrl(headImg, url, data.getIconRes());
        } else if (data.getIconRes() != 0) {
            headImg.setImageResource(data.getIconRes());
        } else {
            headImg.setVisibility(View.GONE);
        }
    }
}
