/*
 * Draws one work-status row with the status name, a 10dp round dot filled with the item's colour,
 * and a check mark that shows only when the item is selected. When checkEnable is false, the dot
 * colour's alpha is forced to 0x80 and the text view is disabled.
 */
package com.sysarix.kuasheng.my.ui.status.binder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.my.R

/**
 * 工作状态的item
 */
class WorkStatusViewHolder : BaseItemProvider<WorkStatusBean>() {
    /**
     * This must equal the itemType of WorkStatusBean rows for WorkStatusAdapter to route them
     * here.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_work_status_list

    override fun convert(helper: BaseViewHolder, item: WorkStatusBean) {
        helper.setText(R.id.tvWorkStatus, item.workTypeWord)
        val colorDrawable = GradientDrawable()
        colorDrawable.shape = GradientDrawable.OVAL
        colorDrawable.setSize(KyDisplayUtil.dp2px(10f), KyDisplayUtil.dp2px(10f))
        var strColor = item.statusColor
        // Only an explicit false counts as disabled. The first three characters are replaced, so
        // an #AARRGGBB value such as #FF3366CC becomes #803366CC.
        if (item.checkEnable == false) {
            // Replace the alpha part of the colour with 50% opacity for disabled states
            strColor = "#80" + strColor?.substring(3)
        }
        colorDrawable.setColor(Color.parseColor(strColor))
        helper.itemView.findViewById<View>(R.id.workStatusIcon).background = colorDrawable
        helper.itemView.findViewById<View>(R.id.ivStatusCheckIcon).visibility =
            if (item.selected) View.VISIBLE else View.GONE
        if (item.checkEnable == false) {
            helper.setEnabled(R.id.tvWorkStatus, false)
        } else {
            helper.setEnabled(R.id.tvWorkStatus, true)
        }
    }
}
