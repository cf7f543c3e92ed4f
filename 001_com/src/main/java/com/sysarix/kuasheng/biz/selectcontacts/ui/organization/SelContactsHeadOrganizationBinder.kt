/*
 * Shows a selected organization as a head icon in the row of chosen items. A tap removes the item
 * through `SelectContactsManager`, unless a popup is showing; then the tap only closes the popup.
 * A long press opens a popup with the department name below the icon, aligned to the screen half
 * the icon sits in. `mPopupWindow` is shared by every item bound by one instance, so only the
 * newest popup is tracked.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsHeadItemBinderBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactsHeadOrganizationBinder :
    BaseItemViewBinder<OrganizationBean, ItemSelContactsHeadItemBinderBinding>() {
    /**
     * A bound item equal to this value shows the mask; every other item hides it. The check runs
     * on each bind, so recycled views are reset.
     */
    var delItem: SelContactItem? = null
    /**
     * Replaced on every long press. A popup created earlier is no longer reachable through this
     * field.
     */
    private var mPopupWindow: PopupWindow? = null

    override fun onBindViewHolder(
        binding: ItemSelContactsHeadItemBinderBinding,
        item: OrganizationBean,
        position: Int
    ) {
        binding.mask.visibility = if (item == delItem) View.VISIBLE else View.GONE

        binding.mHead.loadUrl(R.mipmap.icon_session_organization)

        // `let` returns the non-null `Unit` from `dismiss`, so the elvis branch, and the remove,
        // runs only when no popup is showing.
        binding.mHead.setOnClickListener {
            mPopupWindow?.takeIf {
                it.isShowing
            }?.let {
                it.dismiss()
            } ?: SelectContactsManager.remove(item)
        }
        showDepartmentInfo(binding, item)
    }

    private fun showDepartmentInfo(
        binding: ItemSelContactsHeadItemBinderBinding,
        item: OrganizationBean
    ) {

        binding.mHead.setOnLongClickListener {
            showContactPopup(binding, item.departmentName ?: "")
            true
        }

        // This listener runs before the view's own click handling. The `ACTION_UP` that ends a
        // long press closes the popup it opened, so the name shows only while the finger is down.
        // Returning false keeps click and long-click working.
        binding.mHead.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                mPopupWindow?.takeIf {
                    it.isShowing
                }?.let {
                    it.dismiss()
                }
            }
            false
        }

    }


    private fun showContactPopup(binding: ItemSelContactsHeadItemBinderBinding, name: String) {
        val convertView: View =
            LayoutInflater.from(binding.root.context)
                .inflate(com.sysarix.kuasheng.biz.selectcontacts.R.layout.contact_popuw_arrow_layout, null)
        val tip_text: TextView = convertView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.tip_text)
        val left_arrow: ImageView = convertView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_life)
        val right_arrow: ImageView = convertView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_right)
        tip_text.text = name

        // Zero is an `UNSPECIFIED` measure spec, so the content measures to its natural size. That
        // size then becomes the popup's width and height.
        convertView.measure(0, 0)
        mPopupWindow = PopupWindow(
            convertView,
            convertView.measuredWidth,
            convertView.measuredHeight,
            false
        )
        // Tapping the popup content also closes it.
        convertView.setOnClickListener { v: View? ->
            mPopupWindow!!.dismiss()
        }
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable())
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isTouchable = true
        // The popup does not take focus, so touches and input stay with the underlying window.
        mPopupWindow!!.isFocusable = false
        mPopupWindow!!.setTouchInterceptor { v: View?, event: MotionEvent? ->
            false
            //true:窗口显示，事件被PopupWindow拦截掉了。即我们需要点击两次才能触发其他View的事件。
        }

        val screenWidth = KyDisplayUtil.getScreenWidth()
        val location = intArrayOf(0, 0)
        binding.mHead.getLocationOnScreen(location)

        // Example: on a 1080-pixel-wide screen, an icon at x = 600 is past 540, so it aligns `END`
        // and shows the right arrow. At x = 300 it aligns `START` and shows the left arrow.
        if (location[0] > screenWidth / 2) {
            mPopupWindow!!.showAsDropDown(binding.mHead, 0, 0, Gravity.END)
            left_arrow.visibility = View.INVISIBLE
            right_arrow.visibility = View.VISIBLE
        } else {
            mPopupWindow!!.showAsDropDown(binding.mHead, 0, 0, Gravity.START)
            left_arrow.visibility = View.VISIBLE
            right_arrow.visibility = View.INVISIBLE
        }
    }


}
