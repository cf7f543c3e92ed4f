/*
 * Shows each GroupApplyMemberBean as a row with avatar, name, optional attached info, and either a
 * selection icon or a fixed result label chosen by applyState. The set of selected user ids lives
 * in the adapter, apart from the row data. convert reads that set through isSelect. So after
 * addSelect or removeSelect, the caller must make the row rebind before the icon changes.
 */
package com.sysarix.kuasheng.im.ui.team.apply.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.GroupApplyMemberBean

class GroupApplyDetailAdapter : BaseQuickAdapter<GroupApplyMemberBean, BaseViewHolder>(R.layout.item_group_apply_detail) {

    /**
     * Being a HashSet, adding the same id twice keeps one entry. Ids stay selected until
     * removeSelect is called, because nothing here clears the set when new data is set on the
     * adapter.
     */
    val selectUserIds: HashSet<Long> = HashSet()

    override fun convert(holder: BaseViewHolder, item: GroupApplyMemberBean) {

        val ivHead: AppCompatImageView = holder.getView(R.id.ivHead)
        val tvName: AppCompatTextView = holder.getView(R.id.tvName)
        val tvResult: AppCompatTextView = holder.getView(R.id.tvResult)
        val imgSelect: AppCompatImageView = holder.getView(R.id.imgSelect)
        val tvAttachInfo: AppCompatTextView = holder.getView(R.id.tvAttachInfo)

        tvName.text = item.userName
        // Corners are rounded by 8dp converted to pixels, and the default avatar mipmap is used
        // when the icon cannot be shown.
        ivHead.loadCorner(item.icon, KyDisplayUtil.dp2px(8F), com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)

        // The row is hidden when attachedInfo is null or empty, so rows without extra info take no
        // space.
        tvAttachInfo.visible(!item.attachedInfo.isNullOrEmpty()) {
            setText(item.attachedInfo)
        }

        // Only applyState 0 shows the selection icon. States 1, 2, 3 and any other value hide it
        // and show a fixed status text instead.
        when (item.applyState) {
            0 -> {
                imgSelect.visibility = View.VISIBLE
                tvResult.visibility = View.GONE
            }
            1 -> {
                imgSelect.visibility = View.GONE
                tvResult.visibility = View.VISIBLE
                tvResult.setText("已同意")
            }
            2 -> {
                imgSelect.visibility = View.GONE
                tvResult.visibility = View.VISIBLE
                tvResult.setText("已拒绝")
            }
            3 -> {
                imgSelect.visibility = View.GONE
                tvResult.visibility = View.VISIBLE
                tvResult.setText("已失效")
            }
            else -> {
                imgSelect.visibility = View.GONE
                tvResult.visibility = View.VISIBLE
                tvResult.setText("已审批")
            }
        }
        // The image is set even when imgSelect is hidden, so a recycled view never keeps another
        // row's selected icon.
        if (isSelect(item.userId)) {
            imgSelect.setImageResource(R.mipmap.ic_common_selected)
        } else {
            imgSelect.setImageResource(R.mipmap.ic_common_select_unselect)
        }

    }

    fun isSelect(userId: Long): Boolean {
        return selectUserIds.contains(userId)
    }

    fun addSelect(userId: Long) {
        selectUserIds.add(userId)
    }

    fun removeSelect(userId: Long) {
        selectUserIds.remove(userId)
    }

}
