/*
 * Builds the menu's content view and themes it. It inflates its layout into this vertical
 * LinearLayout. Then it adds one single-line TextView per string to actionLayout, with a 1dp
 * divider view between neighbours. applyCurrentTheme requests the background through a load
 * listener and styles items and dividers. postOnViewReady holds a show action until that
 * background has loaded or failed. onDetach drops any action that is still waiting.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.databinding.WmUikitEditmenuViewBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.popup.EditMenuLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.IDelayShowView
import com.umeng.analytics.autotrack.ClickTracker

class WMEditMenuView(context: Context, private val menuList: List<String>) :
    LinearLayout(context), IDelayShowView {
    companion object {
        const val MENU_TEXT_SIZE = 12f
        const val DIVIDER_WIDTH = 1f
        const val BG_IMAGE_LEFT_PADDING = 10f
        const val BG_IMAGE_TOP_PADDING = 6f
        const val BG_IMAGE_RIGHT_PADDING = 10f
        const val BG_IMAGE_BOTTOM_PADDING = 14f

        const val MENU_TEXT_HORIZONTAL_PADDING = 12f
        const val ARROW_VERTICAL_MARGIN = 4f
        const val ARROW_VIEW_WIDTH = 32f
        const val ARROW_VIEW_HEIGHT = 14f
        const val ARROW_HEIGHT_PADDING = 6.5f
        const val ARROW_ADJUST_WIDTH = 10f
    }

    /**
     * 点击后的回调，外部在这里隐藏Popup
     */
    var menuClickCallback: ((position: Int, menuItemStr: String) -> Unit)? = null

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    val binding: WmUikitEditmenuViewBinding

    init {
        onInit()
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated layout's views under this view, so
        // binding.actionLayout and binding.ivArrow are children of it.
        binding = WmUikitEditmenuViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
        // This must run after initView, because it styles the children already present in
        // actionLayout.
        applyCurrentTheme()
    }

    private fun initView() {
        // An empty list fails construction with IllegalArgumentException, and so does constructing
        // a WMEditMenu with that list.
        if (menuList.isEmpty()) {
            throw IllegalArgumentException("empty menu list!")
        }

        // For ["Copy", "Paste", "Cut"], actionLayout gets five children: item, divider, item,
        // divider, item. The index passed to the callback counts only items (0 to 2), never
        // dividers.
        menuList.forEachIndexed { index, menuStr ->
            TextView(context).apply {
                setTextSize(MENU_TEXT_SIZE)
                text = menuStr
                setOnClickListener {
                    // menuClickCallback is read at click time, so a callback set after
                    // construction still receives clicks.
                    menuClickCallback?.invoke(index, menuStr)
                    ClickTracker.trackViewOnClick(it)
                }
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setPadding(
                    SizeLoader.loadDp(MENU_TEXT_HORIZONTAL_PADDING),
                    0,
                    SizeLoader.loadDp(MENU_TEXT_HORIZONTAL_PADDING),
                    0
                )
                binding.actionLayout.addView(
                    this,
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }

            // Dividers go only between items, none after the last one. A divider has no colour
            // until applyCurrentTheme sets it.
            if (index != menuList.size - 1) {
                val divider = View(context)
                val dividerWidth = SizeLoader.loadDp(DIVIDER_WIDTH)
                binding.actionLayout.addView(
                    divider,
                    LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
    }

    private var showEditMenuFunc: (() -> Unit)? = null
    private var bgLoadFailed = false

    /**
     * 背景图已加载或加载失败时直接执行[func]，否则暂存到[showEditMenuFunc]，
     * 在背景图加载回调中执行
     */
    override fun postOnViewReady(func: () -> Unit) {
        // If the background is neither set nor known to have failed, func is parked. Only one
        // action is kept, so a later call replaces an earlier pending one.
        context.postOnUiThreadAfterWindowAttached() {
            if (binding.editMenuContentLayout.background != null || bgLoadFailed) {
                func()
            } else {
                showEditMenuFunc = func
            }
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = EditMenuLoader.loadUiData()
        EditMenuLoader.loadEditMenuBgDrawable(binding.editMenuContentLayout, object : ISingleDrawableLoadListener {
            override fun onDrawableLoaded(drawable: Drawable) {
                binding.editMenuContentLayout.background = drawable
                // The pending action is invoked and then cleared, so it runs at most once per
                // load.
                showEditMenuFunc?.invoke()
                // 消费logic
                showEditMenuFunc = null
            }

            override fun onDrawableLoadFailed() {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "load popup bg failed:${uiData.bgImagePath}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )

                // The flag is set before the pending action runs. Later postOnViewReady calls then
                // run at once, with no background.
                bgLoadFailed = true
                showEditMenuFunc?.invoke()
                // 消费logic
                showEditMenuFunc = null

            }
        })

        EditMenuLoader.loadArrowDrawable(binding.ivArrow)

        // Every child that is not a TextView is treated as a divider. This relies on initView
        // adding only items and dividers.
        binding.actionLayout.children.forEach { child ->
            if (child is TextView) {
                // menu Item
                TextViewUtil.applyTextViewStyle(child, uiData.textSize, uiData.textColor)
                child.background = EditMenuLoader.getItemBgDrawable()
            } else {
                // divider
                child.setBackgroundColor(uiData.borderColor)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the action keeps a background load that finishes after detach from running a
        // stale show.
        showEditMenuFunc = null
    }

}
