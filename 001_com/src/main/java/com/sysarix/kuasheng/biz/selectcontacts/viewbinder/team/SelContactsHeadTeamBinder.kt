/*
 * Binds the avatar of an already selected team in the selected strip. A tap removes the team from
 * SelectContactsManager, and a long press shows a small name bubble next to the avatar.
 * onBindViewHolder loads the avatar, shows the mask when the item equals delItem, and wires
 * listeners through showContactInfo, which calls showContactPopup on long press. One mPopupWindow
 * field is shared by every row this binder draws. Each long press replaces it, and both the click
 * and touch handlers check it to dismiss the bubble.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getTeamDisplayName
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsHeadItemBinderBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.util.AvatarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil

// 已选群组头像 binder
class SelContactsHeadTeamBinder :
    BaseItemViewBinder<TeamItem, ItemSelContactsHeadItemBinderBinding>() {


    /**
     * 需要删除的选中项目更新
     */
    var delItem: SelContactItem? = null

    override fun onBindViewHolder(
        binding: ItemSelContactsHeadItemBinderBinding,
        item: TeamItem,
        position: Int
    ) {
        binding.apply {
            AvatarUtil.setTeamHeadUrl(
                binding.mHead,
                item,
                KyDisplayUtil.dp2px(8f),
                when (item.teamType) {
                    2 -> R.mipmap.icon_session_team_corp
                    else -> R.mipmap.icon_session_team_normal
                }
            )
            // delItem is set from outside. Only the row whose item equals it (by ==) shows the
            // mask, and every other row clears it so recycled views do not keep it.
            mask.visibility = if (item == delItem) View.VISIBLE else View.GONE
            mHead.setOnClickListener {
                // A tap while the bubble is showing only dismisses it. With no popup yet, or a
                // closed one, the tap removes the team from SelectContactsManager.
                when {
                    mPopupWindow == null ->
                        SelectContactsManager.remove(item)
                    mPopupWindow?.isShowing!! ->
                        mPopupWindow?.dismiss()
                    else ->
                        SelectContactsManager.remove(item)
                }
            }
            // A null filtered display name becomes an empty string, so the bubble shows blank text
            // instead of getting null.
            showContactInfo(binding, EmployeeUtil.filterZhiKongStr(item.getTeamDisplayName()) ?: "")
        }
    }



    private var mPopupWindow: PopupWindow? = null

    private fun showContactInfo(binding: ItemSelContactsHeadItemBinderBinding, employeeName: String) {
        //-------显示popu信息------
        binding.mHead.setOnLongClickListener {
            showContactPopup(binding, employeeName)
            // Returning true consumes the long press, so Android does not also fire the click
            // listener on release, and the team stays selected.
            return@setOnLongClickListener true
        }
        binding.mHead.setOnTouchListener(OnTouchListener { view, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                if (mPopupWindow != null && mPopupWindow!!.isShowing) {
                    mPopupWindow!!.dismiss()
                }
            }
            // Returning false leaves the event unconsumed, so normal click and long-click handling
            // still runs after the release dismisses the bubble.
            return@OnTouchListener false
        })
        //-------显示popu信息------
    }

    private fun showContactPopup(
        binding: ItemSelContactsHeadItemBinderBinding,
        name: String
    ) {
        val contentView: View = LayoutInflater.from(binding.root.context)
            .inflate(com.sysarix.kuasheng.biz.selectcontacts.R.layout.contact_popuw_arrow_layout, null)

        val nameTv = contentView.findViewById<TextView>(com.sysarix.kuasheng.biz.selectcontacts.R.id.tip_text)
        val downArrowLife = contentView.findViewById<View>(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_life) as ImageView
        val downArrowRight = contentView.findViewById<View>(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_right) as ImageView
        nameTv.text = name
        // Measuring with UNSPECIFIED gives the layout's natural size, which is then used as the
        // popup's width and height before it is attached.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mPopupWindow = PopupWindow(
            contentView,
            contentView.measuredWidth,
            contentView.measuredHeight,
            false
        )
        contentView.setOnClickListener {
            mPopupWindow!!.dismiss()
        }

        // The background drawable together with isOutsideTouchable lets outside touches dismiss
        // the bubble. Since it is not focusable, it does not take focus from the list.
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable())
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isFocusable = false

        // The interceptor always returns false, so every touch passes on to the popup's normal
        // handling.
        mPopupWindow!!.setTouchInterceptor { v, event ->
            false
        }
        val mScreenWidth = KyDisplayUtil.getScreenWidth()

        val location = IntArray(2)
        binding.mHead.getLocationOnScreen(location)
        //头像位于屏幕右半部分时，弹窗靠右对齐
        if (location[0] > mScreenWidth / 2) {
            mPopupWindow!!.showAsDropDown(
                binding.mHead,
                0,
                0,
                Gravity.END
            )

            downArrowLife.visibility = View.INVISIBLE
            downArrowRight.visibility = View.VISIBLE
        } else {
            mPopupWindow!!.showAsDropDown(
                binding.mHead,
                0,
                0,
                Gravity.START
            )

            downArrowLife.visibility = View.VISIBLE
            downArrowRight.visibility = View.INVISIBLE
        }
    }

}
