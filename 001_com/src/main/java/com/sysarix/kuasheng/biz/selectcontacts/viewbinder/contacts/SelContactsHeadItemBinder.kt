/*
 * Binds one selected contact's avatar in a head strip. A tap removes that contact through
 * SelectContactsManager, unless a name popup is showing, in which case the tap only closes the
 * popup. A long press builds a PopupWindow holding the contact's filtered name, placed under the
 * avatar and aligned to whichever half of the screen the avatar sits in. Lifting the finger closes
 * that popup again. One mPopupWindow field is shared by every row this binder binds, and delItem
 * decides which row shows its mask.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsHeadItemBinderBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.util.AvatarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil
import com.umeng.analytics.autotrack.ClickTracker

class SelContactsHeadItemBinder : BaseItemViewBinder<ContactItem, ItemSelContactsHeadItemBinderBinding>() {

  /**
   * Holds the most recent popup from any row. It is replaced on each long press and stays null
   * until the first one.
   */
  private var mPopupWindow: PopupWindow? = null
  /**
   * Compared by equality with each bound item, and only the matching row shows its mask. It is set
   * from outside this class.
   */
  var delItem: SelContactItem? = null

  override fun onBindViewHolder(binding: ItemSelContactsHeadItemBinderBinding, item: ContactItem, position: Int) {
    AvatarUtil.setUserHeadUrl(binding.mHead, item, KyDisplayUtil.dp2px(8f), R.mipmap.icon_avatar_default)
    // 显示按钮
    binding.mask.visibility = if (item == delItem) View.VISIBLE else View.GONE
    binding.mHead.setOnClickListener {
      // Checking the popup first means a tap that only closes a visible popup does not also remove
      // the contact.
      if (mPopupWindow != null && mPopupWindow!!.isShowing) {
        mPopupWindow!!.dismiss()
      } else {
        // The cast throws ClassCastException if the bound ContactItem is not a SelContactItem.
        SelectContactsManager.remove(item as SelContactItem)
      }
      ClickTracker.trackViewOnClick(it)
    }
    val employeeName = EmployeeUtil.filterZhiKongStr(item.employeeName)
    // A null filtered name becomes an empty string, so the popup text is never null.
    showContactInfo(binding, employeeName ?: "")
  }

  /**
   * 显示联系人信息
   * @param employeeName
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun showContactInfo(binding: ItemSelContactsHeadItemBinderBinding, employeeName: String) {
    //长按弹窗
    binding.mHead.setOnLongClickListener {
      // Returning true consumes the long press, so the click listener's removal does not also
      // fire.
      showContactPopup(binding, employeeName);
      true
    };

    //在一些场景下移动端会去监听长按的释放事件，可以通过onTouch主动dismiss掉弹窗
    binding.mHead.setOnTouchListener { v, event ->
      when (event.action) {
        //手指放开屏幕
        MotionEvent.ACTION_UP -> {
          mPopupWindow?.let {
            if (it.isShowing)
              it.dismiss()
          }
        }
        else -> {
        }
      }
      false
    }
  }

  @SuppressLint("InflateParams")
  private fun showContactPopup(binding: ItemSelContactsHeadItemBinderBinding, name: String) {
    // Inflated with no parent and measured with UNSPECIFIED specs, so the window is sized exactly
    // to the content's natural width and height.
    val contentView = LayoutInflater.from(binding.root.context).inflate(com.sysarix.kuasheng.biz.selectcontacts.R.layout.contact_popuw_arrow_layout, null);
    val tipText: TextView = contentView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.tip_text);
    val downArrowLifeImg: ImageView = contentView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_life);
    val downArrowRightImg: ImageView = contentView.findViewById(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_right);

    tipText.text = name
    /* 先测量内容，得到弹窗的宽高 */
    contentView.measure(
      View.MeasureSpec.UNSPECIFIED,
      View.MeasureSpec.UNSPECIFIED
    )
    mPopupWindow = PopupWindow(
      contentView, contentView.measuredWidth,
      contentView.measuredHeight,
      false
    )
    //设置点击事件
    contentView.setOnClickListener {
      mPopupWindow!!.dismiss()
      ClickTracker.trackViewOnClick(it)
    }
    // A background drawable together with outside-touchable lets touches outside close the window.
    // Not being focusable keeps focus and input with the list underneath.
    mPopupWindow?.let {
      it.setBackgroundDrawable(ColorDrawable());
      it.isOutsideTouchable = true;
      it.isTouchable = true;
      it.isFocusable = false;
      it.setTouchInterceptor { v, event -> false }
      /*
       * 1。 获取头像显示在屏幕的左边 还是右边
       * 2。 显示在左边 popuowindow 左对齐，显示在右边popuowindow 右对齐
       * 3。 设置popuowindow的 显示位置
       */
      val screenWidth = KyDisplayUtil.getScreenWidth()
      var location = IntArray(2);
      binding.mHead.getLocationOnScreen(location)
      var x = location[0]// 控件就是左边 或者 有边的一半
      // x is the avatar's left edge on screen. With a 1080px screen, x = 700 is past 540, so the
      // popup aligns to the end and shows the right arrow. With x = 200 it aligns to the start and
      // shows the left arrow.
      if (x > screenWidth / 2) { // 显示到右边， 右对齐
        it.showAsDropDown(binding.mHead, 0, 0, Gravity.END)
        downArrowLifeImg.visibility = View.INVISIBLE;
        downArrowRightImg.visibility = View.VISIBLE;
      } else { // 显示到左边
        it.showAsDropDown(binding.mHead, 0, 0, Gravity.START)
        downArrowLifeImg.visibility = View.VISIBLE;
        downArrowRightImg.visibility = View.INVISIBLE;
      }
    }
  }
}
