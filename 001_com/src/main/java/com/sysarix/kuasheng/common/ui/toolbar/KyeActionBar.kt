/*
 * A custom action bar that inflates its own layout into itself, reads its title, centring, divider
 * and default right-hand text from XML attributes, and offers setters for the left back area, the
 * title and a right-hand slot. The right-hand slot (mRightView) holds one child at a time, because
 * every setter that fills it clears it first. rightView records the current child so that
 * getRightView can find the default text button. By default a back click calls onBackPressed on
 * the activity resolved from the context.
 */
package com.sysarix.kuasheng.common.ui.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.databinding.ViewActionBarDefaultRightTextBinding
import com.sysarix.kuasheng.common.ui.databinding.ViewKyeActionBarBinding
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.common.ui.popupmenu.ActionBarPopupMenu
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem

open class KyeActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(
    context,
    attrs,
    defStyleAttr) {
    /**
     * Assigned in initViews from init, so every public method can use it once construction
     * finishes.
     */
    private lateinit var bind: ViewKyeActionBarBinding
    private var backView: View? = null
    /**
     * Child last placed in the right slot by setRightDefaultBtn or setRightCustom; the pop-menu
     * setters do not update it.
     */
    private var rightView: View? = null
    /**
     * Inflated on first use and then reused, so repeated setRightDefaultBtn calls overwrite the
     * same TextView.
     */
    private var defaultRight: ViewActionBarDefaultRightTextBinding? = null
    /**
     * Filled only from the XML attribute during initViews.
     */
    private var rightTxt: String? = null
    private var rightTextView: TextView? = null
    private var rightCusTextView: TextView? = null

    init {
        initViews(context, attrs)
    }

    fun getBackView():View = bind.mBackView

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        bind = ViewKyeActionBarBinding.inflate(inflater, this, true)
        // The typed array is read fully and recycled before any setter runs, since the setters do
        // not need it.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KyeActionBar)
        // Both the centred title and the divider line are on unless the XML turns them off.
        val isTitleCenter = ta.getBoolean(R.styleable.KyeActionBar_kye_center_title, true)
        val titleTxt = ta.getString(R.styleable.KyeActionBar_kye_title)
        val lineShow = ta.getBoolean(R.styleable.KyeActionBar_kye_show_line, true)
        rightTxt = ta.getString(R.styleable.KyeActionBar_kye_default_right_txt)
        ta.recycle()
        // A missing title attribute leaves the layout's own text unchanged.
        titleTxt?.let { setTitleTxt(it) }
        if (isTitleCenter) {
            setTitleCenter()
        }
        // Null or whitespace-only text skips inflating the default right button.
        if (rightTxt?.isNotBlank() == true) {
            setRightDefaultBtn(rightTxt)
        }
        setLineShow(lineShow)
        // Default back behaviour; setBackOnClickListener replaces it, and setLeftBackText removes
        // it when both text and icon are empty.
        bind.mBackView.setOnClickListener {
            // If no activity can be resolved from the context, the safe call makes the click do
            // nothing.
            val activity = context.getActivity()
            activity?.onBackPressed()
        }
    }

    /**
     * Clears the title margins and removes the LEFT_OF and RIGHT_OF rules from the title's
     * FrameLayout parent (addRule with 0 clears a rule), so the container is no longer bounded by
     * the side views and the title centres across the whole bar. The casts require the title to
     * sit in a FrameLayout inside this RelativeLayout. Returns this for chaining.
     */
    fun setTitleCenter(): KyeActionBar {
        val titleTV = bind.mActivityTitle
        val titleParams = titleTV.layoutParams as FrameLayout.LayoutParams
        titleParams.setMargins(0, 0, 0, 0)
        titleParams.gravity = Gravity.CENTER
        val sibling = (titleTV.parent as FrameLayout)
        val siblingParams = sibling.layoutParams as LayoutParams
        siblingParams.addRule(RelativeLayout.LEFT_OF, 0)
        siblingParams.addRule(RelativeLayout.RIGHT_OF, 0)
        (titleTV.parent as FrameLayout).layoutParams = siblingParams
        titleTV.layoutParams = titleParams
        titleTV.gravity = Gravity.CENTER
        return this
    }

    fun setTitleTxt(title: CharSequence) {
        bind.mActivityTitle.text = title
    }

    /**
     * Takes a colour resource id and resolves it here, not a colour int.
     */
    fun setTitleTxtColor(@ColorRes colorRes: Int) {
        bind.mActivityTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setBackOnClickListener(onClickListener: View.OnClickListener) {
        bind.mBackView.setOnClickListener(onClickListener)
    }

    fun setLineShow(isShow: Boolean) {
        bind.mKyeActionBarLine.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Shows the text at 16dip and shows the icon only when backIcon is neither null nor 0. For
     * example, setLeftBackText(null, backIcon = 0) hides the icon and also removes the click
     * listener, so the empty area does nothing.
     */
    fun setLeftBackText(
        text: CharSequence?,
        @ColorInt color: Int = ContextCompat.getColor(context, R.color.txt_black_color),
        @DrawableRes backIcon: Int? = R.mipmap.icon_kye_action_bar_back
    ): View {
        bind.backText.text = text
        bind.backText.setTextColor(color)
        // DIP units, unlike SP, are not scaled by the user's font size setting.
        bind.backText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        bind.backText.visibility = VISIBLE
        if (backIcon != null && backIcon != 0) {
            bind.left.setImageResource(backIcon)
            bind.left.visibility = VISIBLE
        } else {
            bind.left.visibility = GONE
        }
        if ((text == null || text.isEmpty()) && (backIcon == null || backIcon == 0)) {
            bind.mBackView.setOnClickListener(null)
        }
        return this
    }

    /**
     * Makes the existing left icon visible without changing its image; only the text is
     * recoloured, at 17dip.
     */
    fun setLeftIconAndTextWhite(text: CharSequence?): View {
        bind.backText.text = text
        bind.backText.setTextColor(ContextCompat.getColor(context, R.color.white))
        bind.backText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        bind.backText.visibility = VISIBLE
        bind.left.visibility = VISIBLE
        return this
    }

    /**
     * 改变actionbar的返回按钮图标
     *
     * @param backIcon 资源id
     */
    fun setLeftBackIconRes(@DrawableRes backIcon: Int) {
        bind.left.setImageResource(backIcon)
    }


    /**
     * 改变actionbar的返回按钮的margin
     *
     * @param leftMargin 左margin
     */
    fun setLeftBackIconMargin(leftMargin: Int) {
        bind.left.setMargin(leftMargin)
    }
    /**
     * 获取右侧View
     *
     * @return 如果没设置右侧View，返回null
     */
    fun getRightView(): View? {
        // When the default button is current, this returns its inner TextView rather than the
        // wrapping root.
        if (rightView === defaultRight?.root) {
            return defaultRight?.actionBarDefaultRightText
        }
        return rightView
    }

    /**
     * 获取右侧默认文本TextView
     *
     * @return 如果没设置右侧默认TextView，返回null
     */
    fun getRightTextView(): TextView? {
        // Returns the default TextView once it exists, even if another view has since replaced it
        // in the slot.
        return defaultRight?.actionBarDefaultRightText
    }


    /**
     * 设置右侧的文本按钮格式
     *
     * @param txt 右侧按钮txt
     */
    fun setRightDefaultBtn(txt: CharSequence?, onClickListener: View.OnClickListener? = null) {
        // The view is inflated without a parent and then added to mRightView.
        if (defaultRight == null) {
            defaultRight = ViewActionBarDefaultRightTextBinding.inflate(LayoutInflater.from(context))
        }
        defaultRight!!.actionBarDefaultRightText.text = txt
        // A null listener clears any listener set by an earlier call.
        defaultRight!!.actionBarDefaultRightText.setOnClickListener(onClickListener)
        rightView = defaultRight!!.root
        // Clearing the slot first keeps it to a single child.
        bind.mRightView.removeAllViews()
        bind.mRightView.addView(defaultRight!!.root)
    }

    /**
     * 设置右侧的自定义文本按钮
     *
     * @param txt 右侧按钮txt
     */
    fun setRightDefaultTxt(txt: CharSequence?, @ColorInt textColor: Int = Color.parseColor("#7972fe"), onClickListener: View.OnClickListener? = null) {
        // Creates a new TextView on every call: 15dip text, 16dp horizontal padding, wrap width
        // and match height, placed through setRightCustom so rightView tracks it.
        val tv = TextView(context)
        tv.id = R.id.right_text
        tv.text = txt
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        val padding = KyDisplayUtil.dp2px(16f)
        tv.setPadding(padding, 0, padding, 0)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(textColor)
        // The wrapping lambda makes the view clickable even when onClickListener is null; such a
        // click does nothing.
        tv.setOnClickListener {
            if (onClickListener != null) {
                onClickListener.onClick(it)
            }
        }
        setRightCustom(tv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * 右侧按钮是否可点击
     *
     * @param isEnable
     */
    fun setRightDefaultEnable(isEnable: Boolean) {
        // Does nothing until setRightDefaultBtn or the XML attribute has created the default
        // button.
        defaultRight?.actionBarDefaultRightText?.isEnabled = isEnable
    }

    /**
     * 设置右侧menu弹窗
     *
     * @param activity 页面
     * @param iconRes  icon
     * @param menuItems  需要显示内容menu资源
     * @param listener 点击事件
     */
    fun setPopMenuRightWithMark(activity: Activity, iconRes: Int, menuItems: List<PopupMenuItem>, listener: ActionBarPopupMenu.MenuItemClickListener, sytle: Int = 1) {
        // The icon is tinted with a fixed colour, and each click builds a new ActionBarPopupMenu
        // with sytle, shown offset by −10dp on both axes from the icon.
        val img = ImageView(context)
        val drawable = ContextCompat.getDrawable(context, iconRes)
        if (drawable != null) {
            DrawableCompat.setTint(drawable, Color.parseColor("#181818"))
        }
        img.setImageDrawable(drawable)
        img.scaleType = ImageView.ScaleType.CENTER
        img.setOnClickListener {
            ActionBarPopupMenu(activity, menuItems, listener, sytle).show(img, -KyDisplayUtil.dp2px(10f), -KyDisplayUtil.dp2px(10f))
        }
        bind.mRightView.removeAllViews()
        bind.mRightView.addView(img)
    }

    /**
     * 设置右侧menu弹窗
     *
     * @param menuRes  需要显示menu内容的资源文件
     * @param onMenuItemClick 点击事件监听
     */
    fun setPopMenuRight(@MenuRes menuRes: Int, onMenuItemClick: PopupMenu.OnMenuItemClickListener) {
        val img = ImageView(context)
        val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_websdk_actionbar_more)
        if (drawable != null) {
            DrawableCompat.setTint(drawable, Color.parseColor("#181818"))
        }
        img.setImageDrawable(drawable)
        img.scaleType = ImageView.ScaleType.CENTER
        img.setOnClickListener {
            // The PopupMenu is rebuilt and menuRes re-inflated on every click, anchored to the
            // icon.
            val popupMenu = PopupMenu(context, img)
            val rl = popupMenu.menuInflater
            rl.inflate(menuRes, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(onMenuItemClick)
            popupMenu.show()
        }
        bind.mRightView.removeAllViews()
        bind.mRightView.addView(img)
    }

    /**
     * 获取右侧的TextView
     * @return
     */
    fun getRightCusTextView(): TextView {
        // Returns the layout's own rightText view, which is separate from the right slot.
        return bind.rightText
    }

    fun setRightImage(
        @DrawableRes resid: Int, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER, layoutParams: ViewGroup.LayoutParams? = null) {
        val img = ImageView(context)
        img.scaleType = scaleType
        // The image is added to the slot before loadUrl is called on it.
        setRightCustom(img, layoutParams)
        img.loadUrl(resid)
    }

    fun setRightRes(resId: Int, clickListener: View.OnClickListener) {
        // Uses the layout's fixed right ImageView, independent of the slot and of rightView.
        bind.right.setImageResource(resId)
        bind.right.setOnClickListener(clickListener)
    }
    /**
     * 设置右侧自定义view
     *
     * @param view     右侧自定义view
     * @param params   view的参数，如果为null，则填充父容器
     */
    @JvmOverloads
    fun setRightCustom(view: View?, params: ViewGroup.LayoutParams? = null) {
        // Passing null empties the slot, after which getRightView returns null.
        rightView = view
        bind.mRightView.removeAllViews()
        if (view != null) {
            if (params == null) {
                bind.mRightView.addView(view)
            } else {
                bind.mRightView.addView(view, params)
            }
        }
    }


    fun setRightRes2(resId: Int, clickListener: View.OnClickListener) {
        // The second container is made visible here because only this setter fills it.
        bind.mRightView2.visibility = VISIBLE
        bind.right2.setImageResource(resId)
        bind.right2.setOnClickListener(clickListener)
    }

    val activityTitleView: View
        get() = bind.mActivityTitle

    /**
     * Accepts any visibility constant, so it can also show the bar again.
     */
    fun hide(visibility: Int): KyeActionBar {
        this.visibility = visibility
        return this
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // Painting the inner root too keeps the root's own background from covering the colour set
        // on this view.
        bind.mRootView.setBackgroundColor(color)
    }

    fun setBgColor(color: Int) {
        // Changes only the inner root; this view's own background stays as it was.
        bind.mRootView.setBackgroundColor(color)
    }
}
