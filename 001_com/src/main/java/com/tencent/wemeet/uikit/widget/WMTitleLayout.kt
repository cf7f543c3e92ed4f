/*
 * Holds an abstract vertical layout with a top and a bottom title TextView that subclasses supply.
 * Its text and visibility properties delegate straight to those views. During init,
 * initViewBinding must create the views before the XML attributes are written through the
 * delegates. Subclass property initializers run only after this base init block, so the views have
 * to be ready when initViewBinding returns. A theme change calls the subclass's
 * applyTitleViewStyle.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitTitleTextDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate

abstract class WMTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
), IThemeView {

    //region custom style
    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * 底部的 view
     */
    abstract val bottomTitleView: TextView

    /**
     * 顶部的 view
     */
    abstract val topTitleView: TextView

    /**
     * 顶部标题文字
     */
    var topTitleText: CharSequence by UiKitTitleTextDelegate { topTitleView }

    /**
     * 底部标题文字
     */
    var bottomTitleText: CharSequence by UiKitTitleTextDelegate { bottomTitleView }

    /**
     * 显示顶部文字
     */
    var showTopTitle: Boolean by UiKitViewVisiblePropDelegate { topTitleView }

    /**
     * 显示底部文字
     */
    var showBottomTitle: Boolean by UiKitViewVisiblePropDelegate { bottomTitleView }
    //endregion

    /**
     * 初始化View绑定
     */
    protected abstract fun initViewBinding()

    init {
        onInit()
        initViewBinding()
        orientation = VERTICAL
        parseTitleLayoutStyles(context, attrs)
    }

    /**
     * 解析共用的样式属性
     *
     * @param context 上下文
     * @param attrs 属性集
     */
    private fun parseTitleLayoutStyles(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMTitleLayout)
        topTitleText = ta.getString(R.styleable.WMTitleLayout_top_title_text) ?: ""

        bottomTitleText = ta.getString(R.styleable.WMTitleLayout_bottom_title_text) ?: ""

        // When the show attribute is absent, a title is shown only if the text just set is
        // non-empty. For example, top_title_text "A" with no show_top_title makes the top title
        // visible.
        showTopTitle = ta.getBoolean(R.styleable.WMTitleLayout_show_top_title, !topTitleText.isNullOrEmpty())

        showBottomTitle = ta.getBoolean(R.styleable.WMTitleLayout_show_bottom_title, !bottomTitleText.isNullOrEmpty())
        ta.recycle()
    }

    /**
     * 应用当前主题
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        applyTitleViewStyle()
    }

    /**
     * 重置当前 view 的样式数据
     */
    abstract fun applyTitleViewStyle()
}
