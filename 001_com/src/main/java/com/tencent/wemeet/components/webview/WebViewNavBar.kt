/*
 * Header bar view that inflates its layout into itself and offers setters for the title, the
 * subtitle, and the look and visibility of six buttons. Clicks on each button go through one
 * HeaderViewBtnClickCallback per widget id, kept in a map, so a native OnClickListener and a JS
 * listener can share one button. The native setters and the internal JS-id methods fill the same
 * map entry in either order, and each call re-attaches that entry to the button. The right and
 * close buttons each hold an image child and a text child, and a BTN_MODE value decides which one
 * is shown.
 */
package com.tencent.wemeet.components.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.components.webview.databinding.WmWebviewHeaderViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class WebViewNavBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Widget ids are kept as strings; they key the click map and are the ids the JS-facing methods
     * accept.
     */
    companion object {
        const val WIDGET_RIGHT_BTN = "0"
        const val WIDGET_CLOSE_BTN = "1"
        const val WIDGET_REFRESH_BTN = "2"
        const val WIDGET_LEFT_BTN = "3"
        const val WIDGET_RIGHT_CLOSE_BTN = "4"
        const val WIDGET_BACK_BTN = "5"
        val WIDGET_LIST = arrayListOf<String>(
            WIDGET_RIGHT_BTN,
            WIDGET_CLOSE_BTN,
            WIDGET_REFRESH_BTN,
            WIDGET_LEFT_BTN,
            WIDGET_RIGHT_CLOSE_BTN,
            WIDGET_BACK_BTN
        )
    }


    /**
     * The JS-registered click side; it receives the widget id it was registered under.
     */
    interface HeaderViewBtnClickedListener {
        fun onHeaderViewBtnClicked(jsWidgetId: String = "")
    }

    /**
     * Inflated and attached to this FrameLayout at construction, so every setter can reach its
     * child views right away.
     */
    private val binding: WmWebviewHeaderViewBinding =
        WmWebviewHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 存储navBar控件的点击事件，目前有两个来源，一个是native实现的，另外一个是js注册的
     * key为组件id
     */
    private val headerViewBtnClickListners: MutableMap<String, HeaderViewBtnClickCallback> =
        HashMap()

    /**
     * Each native setter stores the listener in the shared callback for its id, keeping any JS
     * listener already there, and re-attaches that callback to the button.
     */
    fun setCloseBtnClickListener(listener: OnClickListener) {
        doAddNativeListener(WIDGET_CLOSE_BTN, binding.btnClose, listener)
    }

    fun setLeftBtnClickListener(listener: OnClickListener) {
        doAddNativeListener(WIDGET_LEFT_BTN, binding.btnLeft, listener)
    }

    fun setRightBtnClickLister(listener: OnClickListener) {
        doAddNativeListener(WIDGET_RIGHT_BTN, binding.btnRight, listener)
    }

    fun setRefreshBtnClickListener(listener: OnClickListener) {
        doAddNativeListener(WIDGET_REFRESH_BTN, binding.btnRefresh, listener)
    }


    fun setRightCloseBtnClickListener(listener: OnClickListener) {
        doAddNativeListener(WIDGET_RIGHT_CLOSE_BTN, binding.btnRightClose, listener)
    }

    fun setBackBtnClickListener(listener: OnClickListener) {
        doAddNativeListener(WIDGET_BACK_BTN, binding.btnBack, listener)
    }

    /**
     * 给header设置js事件点击回调
     * @param widgetId 控件id
     *
     * @param force 强制使用js的点击回调，即使native已注册点击回调
     *
     * @param jsListener 点击回调
     */
    internal fun setClickListenerByJsWidgetId(
        widgetId: String, force: Boolean,
        jsListener: HeaderViewBtnClickedListener
    ) {
        // Maps the id to its button; an id outside the list gives null, and the call is then
        // silently ignored.
        val btn = when (widgetId) {
            WIDGET_RIGHT_BTN -> binding.btnRight
            WIDGET_CLOSE_BTN -> binding.btnClose
            WIDGET_REFRESH_BTN -> binding.btnRefresh
            WIDGET_LEFT_BTN -> binding.btnLeft
            WIDGET_RIGHT_CLOSE_BTN -> binding.btnRightClose
            WIDGET_BACK_BTN -> binding.btnBack
            else -> null
        }
        btn?.let {
            doAddJsListener(widgetId, force, it, jsListener)
        }
    }

    /**
     * 清除控件的js点击事件
     * @param widgetId 控件id
     */
    internal fun clearListenerByJsWidgetId(widgetId: String) {
        // Only the JS side is detached; the callback stays on the button, so a native listener
        // keeps working afterwards.
        doRemoveJsListener(widgetId)
    }

    fun setTitleText(title: String) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
    }

    fun setSubTitleText(subTitle: String) {
        // An empty subtitle hides the view instead of leaving a blank line, whereas setTitleText
        // always makes the title visible.
        if (subTitle.isEmpty()) {
            binding.tvSubTitle.text = ""
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.text = subTitle
            binding.tvSubTitle.visibility = View.VISIBLE
        }
    }

    fun setRightBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.imgBtnRight.setImageResource(ivRes)
        // A contentDescRes of 0 clears the description instead of looking up a string resource;
        // the other ImageRes setters follow the same rule.
        binding.btnRight.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        // Switching to image mode hides the text child, so whichever of setRightBtnImageRes and
        // setRightBtnText is called last wins.
        setRightBtnMode(BTN_MODE_IMAGE)
    }

    fun setRightBtnText(text: String) {
        binding.textBtnRight.text = text
        setRightBtnMode(BTN_MODE_TEXT)
    }

    fun setRightBtnTextFontSize(fontSize: Float) {
        binding.textBtnRight.textSize = fontSize
    }

    fun setRightBtnTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; it
        // accepts forms such as #RRGGBB and #AARRGGBB.
        binding.textBtnRight.setTextColor(Color.parseColor(color))
    }

    fun setTitleTextSize(size: Float) {
        // The size is taken in raw pixels, unlike the textSize property used by the FontSize
        // setters, which is in scaled sp units.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }


    fun setCloseBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.imgBtnClose.setImageResource(ivRes)
        binding.imgBtnClose.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        setCloseBtnMode(BTN_MODE_IMAGE)
    }

    fun setCloseBtnText(text: String) {
        binding.textBtnClose.text = text
        setCloseBtnMode(BTN_MODE_TEXT)
    }

    fun setCloseBtnTextFontSize(fontSize: Float) {
        binding.textBtnClose.textSize = fontSize
    }

    fun setCloseBtnTextColor(color: String) {
        binding.textBtnClose.setTextColor(Color.parseColor(color))
    }

    fun setCloseBtnMode(@BtnMode mode: Int) {
        // Only BTN_MODE_IMAGE or BTN_MODE_TEXT shows a child; any other value hides both the image
        // and the text.
        binding.imgBtnClose.visibility = if (mode == BTN_MODE_IMAGE) View.VISIBLE else View.GONE
        binding.textBtnClose.visibility = if (mode == BTN_MODE_TEXT) View.VISIBLE else View.GONE
    }

    fun setRefreshBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.btnRefresh.setImageResource(ivRes)
        binding.btnRefresh.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
        // Setting an image also makes the refresh button visible, whereas setLeftBtnImageRes
        // leaves visibility unchanged.
        binding.btnRefresh.visibility = View.VISIBLE
    }

    fun setRightBtnMode(@BtnMode mode: Int) {
        binding.imgBtnRight.visibility = if (mode == BTN_MODE_IMAGE) View.VISIBLE else View.GONE
        binding.textBtnRight.visibility = if (mode == BTN_MODE_TEXT) View.VISIBLE else View.GONE
    }

    fun setLeftBtnImageRes(ivRes: Int, contentDescRes: Int = 0) {
        binding.btnLeft.setImageResource(ivRes)
        binding.btnLeft.contentDescription =
            if (contentDescRes == 0) null else context.getString(contentDescRes)
    }


    /**
     * These toggles use GONE, so a hidden button gives up its space in the layout.
     */
    fun setRefreshBtnVisible(visible: Boolean) {
        binding.btnRefresh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCloseBtnVisible(visible: Boolean) {
        binding.btnClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightBtnVisible(visible: Boolean) {
        binding.btnRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftBtnVisible(visible: Boolean) {
        binding.btnLeft.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightCloseBtnVisible(visible: Boolean) {
        binding.btnRightClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBackBtnVisible(visible: Boolean) {
        binding.btnBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleContainerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.titleContainer.setPadding(left, top, right, bottom)
    }

    /**
     * There is one instance per widget id. It is attached to the button as its click listener, and
     * the add and remove helpers change it in place, so their changes take effect without
     * re-attaching.
     */
    class HeaderViewBtnClickCallback(
        var nativeListener: OnClickListener? = null,
        var jsWidgetId: String = "",
        var jsListener: HeaderViewBtnClickedListener? = null,
    ) : OnClickListener {
        /**
         * 强制使用js注册的事件，即使native已经注册了事件
         */
        var forceUsingJsListener = false
        override fun onClick(v: View?) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "jsWidgetId:$jsWidgetId," +
                        "nativeListener:$nativeListener," +
                        "jsListener:$jsListener," +
                        "forceUsingJsListener:$forceUsingJsListener",
                null, "unknown_file", "unknown_method", 0
            )
            // For example, with both listeners set and forceUsingJsListener false, a tap runs the
            // native listener and then the JS one; with it true, only the JS one runs.
            if (nativeListener != null && !forceUsingJsListener) {
                nativeListener!!.onClick(v)
            }
            // The JS side fires only while it has both a listener and a non-empty id;
            // doRemoveJsListener blanks both.
            if (jsWidgetId.isNotEmpty() && jsListener != null) {
                jsListener!!.onHeaderViewBtnClicked(jsWidgetId)
            }
            ClickTracker.trackViewOnClick(v)
        }
    }


    private fun doAddNativeListener(widgetId: String, btn: View, nativeListener: OnClickListener) {
        // Reusing an existing entry keeps a JS listener and force flag set earlier; otherwise a
        // new entry holds only the native listener.
        val callback = if (headerViewBtnClickListners.containsKey(widgetId)) {
            headerViewBtnClickListners[widgetId]!!.also {
                it.nativeListener = nativeListener
            }
        } else {
            HeaderViewBtnClickCallback(nativeListener = nativeListener)
                .also {
                    headerViewBtnClickListners[widgetId] = it
                }
        }
        btn.setOnClickListener(callback)
    }

    private fun doAddJsListener(
        widgetId: String, force: Boolean, btn: View,
        jsListener: HeaderViewBtnClickedListener
    ) {
        // Sets the JS side on the existing entry or on a new one, leaving any native listener in
        // place.
        val callback = if (headerViewBtnClickListners.containsKey(widgetId)) {
            headerViewBtnClickListners[widgetId]!!.also {
                it.jsListener = jsListener
                it.jsWidgetId = widgetId
            }
        } else {
            HeaderViewBtnClickCallback(jsWidgetId = widgetId, jsListener = jsListener)
                .also {
                    headerViewBtnClickListners[widgetId] = it
                }
        }
        // Written on every call, so a later call with force false turns the override off again.
        callback.forceUsingJsListener = force
        btn.setOnClickListener(callback)
    }

    private fun doRemoveJsListener(widgetId: String) {
        // An unknown id is a no-op; for a known one, force is reset so that the native listener,
        // if any, runs again.
        if (headerViewBtnClickListners.containsKey(widgetId)) {
            headerViewBtnClickListners[widgetId]?.also {
                it.jsListener = null
                it.jsWidgetId = ""
                it.forceUsingJsListener = false
            }
        }
    }

}
