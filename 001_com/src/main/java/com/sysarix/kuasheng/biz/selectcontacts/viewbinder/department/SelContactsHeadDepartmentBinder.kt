/*
 * Renders each selected department as a rounded avatar: a green tile with the first character of
 * its name, drawn once per character and cached. A mask covers the row whose item equals delItem.
 * Tapping the avatar removes the item from SelectContactsManager, unless a name popup is open, in
 * which case the tap only closes it. A long press opens that popup beside the avatar. The avatar's
 * touch listener closes the popup on release, so it stays only while the finger is held. All rows
 * share one popup reference and one bitmap cache.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsHeadItemBinderBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactsHeadDepartmentBinder :
    BaseItemViewBinder<DeptNodeItem, ItemSelContactsHeadItemBinderBinding>() {

    /**
     * Compared by equality with each bound item; rows only pick up a change when they are bound
     * again.
     */
    var delItem: SelContactItem? = null
    /**
     * Only the most recently created popup is held; the click and touch handlers check this one
     * reference.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Keyed by the drawn character, so each distinct initial is rendered once per binder instance
     * and then reused across rows.
     */
    private val iconMap: HashMap<String, Bitmap> by lazy {
        hashMapOf<String, Bitmap>()
    }

    override fun onBindViewHolder(
        binding: ItemSelContactsHeadItemBinderBinding,
        item: DeptNodeItem,
        position: Int
    ) {
        binding.mask.visibility = if (item == delItem) View.VISIBLE else View.GONE
        // A null or empty name makes the model null, so Glide shows the organization icon given to
        // error() because no fallback drawable is set.
        Glide.with(binding.mHead)
            .load(item.departmentName?.takeIf { it.isNotEmpty() }?.substring(0, 1)
                ?.let { drawHead(it) })
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(KyDisplayUtil.dp2px(7f))))
            .error(R.mipmap.icon_session_organization)
            .into(binding.mHead)
        // Closing an open popup takes priority, so a tap meant to hide the tooltip does not also
        // drop the selection.
        binding.mHead.setOnClickListener {
            if (mPopupWindow != null && mPopupWindow!!.isShowing) {
                mPopupWindow!!.dismiss()
            } else {
                SelectContactsManager.remove(item as SelContactItem)
            }
        }
        showDepartmentInfo(binding, item)
    }

    private fun drawHead(txt: String): Bitmap {
        val cacheBitmap = iconMap[txt]
        if (cacheBitmap != null) {
            return cacheBitmap
        }
        val width = KyDisplayUtil.dp2px(36f)
        val height = KyDisplayUtil.dp2px(36f)

        // RGB_565 has no alpha channel, which is acceptable because the solid background fills
        // every pixel.
        val bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bgBitmap)
        // 背景图画
        // 设置背景颜色
        canvas.drawColor(Color.parseColor("#24E5A0"))

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG)
        // 设置字体大小
        paint.textSize = KyDisplayUtil.sp2px(18f).toFloat()
        // 字体粗体
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.color = Color.WHITE

        // Callers pass a single character, so widths[0] is its full advance. With a 108px tile and
        // a 54px glyph, x = 54 - 27 = 27.
        val widths = FloatArray(txt.length)
        val bounds = Rect()
        // 测量字符串宽度，那怕是汉字
        paint.getTextWidths(txt, widths)
        // The baseline is the middle plus half the glyph height. With height 108 and bounds height
        // 40, that gives 54 + 20 = 74, which roughly centres the ink vertically.
        paint.getTextBounds(txt, 0, txt.length, bounds)
        // 添加文字
        canvas.drawText(
            txt,
            (width / 2 - widths[0] / 2),
            (height / 2 + bounds.height() / 2).toFloat(),
            paint
        )
        canvas.save()
        canvas.restore()
        iconMap[txt] = bgBitmap
        return bgBitmap
    }

    private fun showDepartmentInfo(
        binding: ItemSelContactsHeadItemBinderBinding,
        item: DeptNodeItem
    ) {
        // Returning true consumes the long press, so the click listener does not also remove the
        // item.
        binding.mHead.setOnLongClickListener {
            showContactPopup(binding, item.departmentName ?: "")
            true
        }

        // Returning false leaves the event to the click and long-click handling; only ACTION_UP is
        // used, to close the popup.
        binding.mHead.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && mPopupWindow?.isShowing == true) {
                mPopupWindow!!.dismiss()
            }

            false
        }
    }

    private fun showContactPopup(
        binding: ItemSelContactsHeadItemBinderBinding,
        name: String
    ) {
        val boxView =
            LayoutInflater.from(binding.root.context)
                .inflate(com.sysarix.kuasheng.biz.selectcontacts.R.layout.contact_popuw_arrow_layout, null)
        val username = boxView.findViewById<TextView>(com.sysarix.kuasheng.biz.selectcontacts.R.id.tip_text)
        val downArrowLife = boxView.findViewById<ImageView>(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_life)
        val downArrowRight = boxView.findViewById<ImageView>(com.sysarix.kuasheng.biz.selectcontacts.R.id.down_arrow_right)
        username.text = name
        // Unspecified measure specs let the popup take its content's natural size.
        boxView.measure(0, 0)
        mPopupWindow =
            PopupWindow(boxView, boxView.measuredWidth, boxView.measuredHeight, false)
        boxView.setOnClickListener {
            mPopupWindow!!.dismiss()
        }

        // A non-null background together with outside-touchable lets outside touches close the
        // window; non-focusable keeps input going to the underlying views.
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable())
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isFocusable = false
        mPopupWindow!!.setTouchInterceptor(View.OnTouchListener { _, _ -> false })
        val screeWidth = KyDisplayUtil.getScreenWidth()
        val locationIcon = intArrayOf(0, 0)
        binding.mHead.getLocationOnScreen(locationIcon)
        // The popup is placed by which screen half the avatar's left edge falls in. For a
        // 1080px-wide screen, x = 700 aligns it to the avatar's end edge with the right arrow
        // shown.
        if (locationIcon[0] > screeWidth / 2) {
            mPopupWindow!!.showAsDropDown(binding.mHead, 0, 0, Gravity.END)
            downArrowLife.visibility = View.INVISIBLE
            downArrowRight.visibility = View.VISIBLE
        } else {
            mPopupWindow!!.showAsDropDown(binding.mHead, 0, 0, Gravity.START)
            downArrowLife.visibility = View.VISIBLE
            downArrowRight.visibility = View.INVISIBLE
        }
    }
}
