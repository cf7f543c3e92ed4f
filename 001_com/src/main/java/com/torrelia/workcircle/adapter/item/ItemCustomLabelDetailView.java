/*
 * Renders one row of the label member list: either a member with avatar, name, duty and letter
 * header, or the trailing delete entry. bindView skips null data, sets up the visible area and
 * click handlers through initClickListener, and decides on the letter header by comparing with the
 * previous item in the adapter. It then loads the avatar and applies the watermark. Clicks and
 * long presses go back to the owning CustomLabelDetailRvAdapter.
 */
package com.torrelia.workcircle.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrelia.app_work_circle.R;
import com.torrelia.app_work_circle.databinding.LabelMemberItemBinding;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.ui.adapter.AbstractComAdapter;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;
import com.umeng.analytics.autotrack.ClickTracker;

public class ItemCustomLabelDetailView extends AbstractComAdapter.BaseItemView<LabelMemberItemBinding, VisiblePersonnelLabelMember, CustomLabelDetailRvAdapter> {

    public ItemCustomLabelDetailView(Context context) {
        super(context);
    }

    public ItemCustomLabelDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.label_member_item;
    }

    @Override
    protected void bindView() {

        if (data == null)
            return;

        VisiblePersonnelLabelMember data = this.data;

        initClickListener(data);
        String mSortStr = data.getMSortStr() != null ? data.getMSortStr() : "";
        long openId = 0;
        if (0 != data.getImUserId()) openId = data.getImUserId();
        String name = data.getEmployeeName();
        String jobName = data.getDuty();
        // The first row always shows its letter; later rows show it only when their sort string is
        // non-empty and differs from the previous row's, so A, A, B show headers at positions 0
        // and 2.
        if (position == 0) {
            mBinding.tvLetter.setVisibility(VISIBLE);
            mBinding.tvLetter.setText(mSortStr);

        } else {
            if (TextUtils.isEmpty(mSortStr) || adapter == null || adapter.getItemData(position - 1) == null || mSortStr.equals(adapter.getItemData(position - 1).getMSortStr())) {
                mBinding.tvLetter.setVisibility(GONE);
            } else {
                mBinding.tvLetter.setVisibility(VISIBLE);
                mBinding.tvLetter.setText(mSortStr);
            }
        }

        // openId stays 0 when the member has no IM user id.
        MomentManager.loadIcon(mBinding.imgHead, openId);
        // A duty is appended after a hyphen, giving "Name-Duty"; with no duty only the name shows.
        if (!TextUtils.isEmpty(jobName)) {
            name = name + "-" + jobName;
        }
        mBinding.tvName.setText(name);

        WaterMarkHelper waterMarkHelper = WaterMarkHelper.INSTANCE;
        // Set again on each bind, using colours read through the application context.
        waterMarkHelper.setWaterMark(mBinding.memberItemParent, ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color), ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color));

        mBinding.tvName.requestLayout();

    }



    private void initClickListener(VisiblePersonnelLabelMember data) {

        boolean isDeleteButton = data.getItemType() == CustomLabelDetailRvAdapter.TYPE_DELETE_ITEM;

        // Exactly one area is visible: the delete area for the delete row, the member content
        // otherwise.
        mBinding.llRootDelete.setVisibility(isDeleteButton ? View.VISIBLE : View.GONE);
        mBinding.root1.setVisibility(isDeleteButton ? View.GONE : View.VISIBLE);

        mBinding.memberItemParent.setOnLongClickListener(view ->  {
            // Returning false leaves the long press unconsumed, so the delete row never reaches
            // the adapter's delete callback.
            if (isDeleteButton) return false;
            return adapter.onItemLongClick(view, data, position);
        });

        mBinding.memberItemParent.setOnClickListener(view -> {
            adapter.onItemClick(view, data, position);
            ClickTracker.trackViewOnClick(view);
        });

        // Reported through the same onItemClick path as member taps, with the delete-type entry as
        // data.
        mBinding.llRootDelete.setOnClickListener(view -> {
            adapter.onItemClick(view, data, position);
            ClickTracker.trackViewOnClick(view);
        });

    }
}
