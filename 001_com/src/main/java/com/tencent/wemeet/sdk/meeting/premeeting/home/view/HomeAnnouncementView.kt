/*
 * Shows or hides a home-screen announcement banner driven by view-model state. onStateChange
 * switches on the integer "state": 0 builds the banner from the nested "data" map, and 1 hides it.
 * showAnnouncement joins every entry of the "content" list into one spannable string. It then sets
 * the background, the text color, the icon and the right-side button from the same map. Link taps
 * and the right button report back through the view model's handle with codes 0, 1 or 2.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.BaseMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 首页公告View
 */
@WemeetModule(name = "app")
class HomeAnnouncementView(context: Context, attrs: AttributeSet): ConstraintLayout(context,attrs),
    MVVMView<StatefulViewModel> {

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "stateful: newValue $value", null, "unknown_file", "unknown_method", 0)

        // Any other state value is ignored, so the banner keeps whatever visibility it already
        // had.
        when (value.getInt("state")) {
            0 -> showAnnouncement(value.get("data").asMap(), true)

            // The whole map is passed here, but with isShow false showAnnouncement returns before
            // reading any key.
            1 -> showAnnouncement(value, false)
        }
    }

    private fun showAnnouncement(data: Variant.Map, isShow: Boolean) {
        // The container is looked up in the activity's view tree, not inside this view, while the
        // tips layout below is found within this view.
        val announcementContainer = this.getActivity().findViewById<HomeAnnouncementView>(R.id.announcementContainer)
        val tips = findViewById<TipsLayout>(R.id.tvAnnouncement)

        if (!isShow) {
            announcementContainer.visibility = View.GONE
            return
        }

        announcementContainer.visibility = View.VISIBLE
        val content = data.get("content")

        val spanStringBuilder = SpannableStringBuilder()
        val contentList = content.asList()
        if (contentList.size() == 0) return

        var isExistScheme: Boolean = false
        contentList.forEach {
            val key = it.asMap()
            // An entry becomes a link only if it has a non-empty "scheme" plus "font_color" and
            // "web_inner_app". With only "font_color" it becomes colored plain text. With neither,
            // its raw text is appended; for example {text, font_color} produces colored,
            // non-clickable text.
            if (key.has("scheme") && key.getString("scheme").isNotEmpty() &&
                key.has("font_color") && key.has("web_inner_app")
            ) {
                // Copied into locals so that each link's click lambda sends the scheme and flag of
                // its own entry.
                val scheme = key.getString("scheme")
                val webInnerApp = key.getBoolean("web_inner_app")
                isExistScheme = true
                spanStringBuilder.append(WmSpan.clickableSpan(context,
                        key.getString("text"),
                        0,
                        key.getString("text").length,
                        key.getString("font_color").toColorOrDefault()) {
                    this.getViewModel().handle(0,
                        Variant.ofMap(
                            "scheme" to scheme,
                            "web_inner_app" to webInnerApp
                        )
                    )
                })
            } else if (key.has("font_color")) {
                val textSpan = SpannableStringBuilder(key.getString("text"))
                // The span covers the entry's whole text, from 0 to its length, before it is
                // appended, so the color stays confined to that segment.
                textSpan.setSpan(
                    ForegroundColorSpan(key.getString("font_color").toColorOrDefault()),
                    0,
                    textSpan.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanStringBuilder.append(textSpan)
            } else {
                spanStringBuilder.append(key.getString("text"))
            }
        }
        tips.content = spanStringBuilder
        // Clickable spans only receive taps with LinkMovementMethod; without any link,
        // BaseMovementMethod is used instead.
        tips.tvMovementMethod = if (isExistScheme) LinkMovementMethod.getInstance() else BaseMovementMethod()
        tips.setBackgroundColor(data.get("background_color").asString().toColorOrDefault())

        // When "font_color" is absent, the tips layout keeps the content color it already had.
        if (data.has("font_color")) {
            tips.contentColor = data.get("font_color").asString().toColorOrDefault()
        }

        // When "enable_click" is set, an arrow icon is shown; otherwise a close icon is shown. The
        // button is visible if either "enable_click" or "enable_close" is true.
        tips.tipsRightButtonResource = if (data.getBoolean("enable_click")) R.drawable.wm_right else R.drawable.wm_icon_close
        tips.showCloseButton = data.get("enable_click").asBoolean() || data.get("enable_close").asBoolean()
        // Any icon_path other than the two listed names falls back to the wm_blue drawable.
        tips.iconResource = (when(data.get("icon_path").asString()) {
            "icon_announcement" -> R.drawable.wm_icon_announcement
            "icon_tips_error_info" -> R.drawable.wm_warning_default
            else -> R.drawable.wm_blue
        })

        // Read once per update; the button then sends 2 when the banner is clickable and 1 when it
        // is only closable, and records the click with ClickTracker.
        val enableClick = data.getBoolean("enable_click")
        tips.closeButtonOnClickListener = View.OnClickListener {
            this.getViewModel().handle(if (enableClick) 2 else 1)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 获取ViewModel类型
     * @return Int
     */
    override val viewModelType: Int get() {
        return 104
    }
}
