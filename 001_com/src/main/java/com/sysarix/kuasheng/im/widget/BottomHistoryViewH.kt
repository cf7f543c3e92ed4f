/*
 * Builds "message history" checkbox rows that all share one selection value. Each call to view()
 * inflates a new binding and registers it. A tap on the box or its text flips the shared value and
 * repaints the icon of every registered row that is still attached to a window. Status 1 shows the
 * checked icon, and any other value shows the unchecked one. An info icon opens a one-line tip
 * popup above itself.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.LayoutAddMemberLookHistoryBinding

class BottomHistoryViewH(val context: Context, private var selectStatus: Int = 1) {

    /**
     * Bindings are added on every view() call and never removed. Detached ones are only skipped
     * when icons are repainted.
     */
    private val bottomHistoryViews = mutableSetOf<LayoutAddMemberLookHistoryBinding>()

    fun getSelectStatus(): Int {
        return selectStatus
    }

    /**
     * Turns 1 into 2 and any other value, such as 0 or 3, into 1, then repaints all rows through
     * setSelect.
     */
    fun updateCheckBoxUI() {
        if (selectStatus == 1) {
            setSelect(2)
        } else {
            setSelect(1)
        }
    }

    fun view(): View {
        val binding = LayoutAddMemberLookHistoryBinding.inflate(LayoutInflater.from(context))
        val mMsgHistorySelectBox = binding.msgHistorySelectBox
        val mMsgHistoryText = binding.msgHistoryText
        val mMsgHistorySelectInfo = binding.msgHistorySelectInfo
        // A new row starts from the current shared status, so a row created after a toggle already
        // shows the toggled state.
        if (selectStatus == 1) {
            mMsgHistorySelectBox.setImageResource(R.mipmap.ic_invite_team_member_checked)
        } else {
            mMsgHistorySelectBox.setImageResource(R.mipmap.ic_invite_team_member_normal)
        }
        mMsgHistorySelectBox.setOnClickListener {
            updateCheckBoxUI()
        }
        mMsgHistoryText.setOnClickListener {
            updateCheckBoxUI()
        }
        mMsgHistorySelectInfo.setOnClickListener {
            showCheckInfoTipsPop(it)
        }
        bottomHistoryViews.add(binding)
        return binding.root
    }


    /**
     * Builds a fresh TextView and PopupWindow on each tap and keeps no reference to either; an
     * outside touch dismisses it. The offsets shift the window 15dp left and 90dp up from the
     * anchor's drop-down position, which places it above the icon.
     */
    private fun showCheckInfoTipsPop(view: View) {
        val textView = TextView(view.context).apply {
            setLineSpacing(KyDisplayUtil.dp2px(4f).toFloat(), 1f)
            maxLines = 1
            setPadding(
                KyDisplayUtil.dp2px(15f),
                KyDisplayUtil.dp2px(10f),
                KyDisplayUtil.dp2px(15f),
                KyDisplayUtil.dp2px(10f),
            )
            text = "最多同步最近15天内的100条消息"
            textSize = 14f
            setTextColor(Color.WHITE)
        }
        PopupWindow(view.context).apply {
            this.contentView = textView
            isOutsideTouchable = true
            setBackgroundDrawable(view.resources.getDrawable(R.drawable.icon_bottom_history_view_popup))
            showAsDropDown(
                view,
                -KyDisplayUtil.dp2px(15f),
                -KyDisplayUtil.dp2px(90f),
                Gravity.TOP,
            )
        }
    }


    fun setSelect(selectStatus: Int) {
        this.selectStatus = selectStatus
        bottomHistoryViews.forEach {
            // Detached rows keep whatever icon they last had; only attached rows follow the new
            // status.
            if (!it.root.isAttachedToWindow) {
                return@forEach
            }
            val mMsgHistorySelectBox = it.msgHistorySelectBox
            if (selectStatus == 1) {
                mMsgHistorySelectBox.setImageResource(R.mipmap.ic_invite_team_member_checked)
            } else {
                mMsgHistorySelectBox.setImageResource(R.mipmap.ic_invite_team_member_normal)
            }
        }
    }

}
