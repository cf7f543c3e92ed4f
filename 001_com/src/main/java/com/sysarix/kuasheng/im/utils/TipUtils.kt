/*
 * Builds styled tip text: mute and unmute refusals whose trailing contact name is colored and
 * opens that user's profile card when tapped, and a selected-count label with the number colored.
 */
package com.sysarix.kuasheng.im.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.text.TextColorClickSpan
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

object TipUtils {
    fun formatMuteTip(name: String?,userId : Long?): SpannableString {
        return SpannableString("您不能对其禁言，有疑问请联系$name").apply {
            // The span starts at 14, the length of the fixed prefix, so only the appended name is
            // colored and clickable; a null userId opens the profile for 0L.
            setSpan(TextColorClickSpan(Color.parseColor("#7972FE"), false) { widget ->
                RouterManager.jumpProfileCardActivity(ActivityManager.instance.getTopActivity(), userId ?: 0L)
                ClickTracker.trackViewOnClick(widget)
            }, 14, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun formatDisMuteTip(name: String?,userId : Long?): SpannableString {
        return SpannableString("您不能对其解除禁言，有疑问请联系$name").apply {
            // Here the fixed prefix is 16 characters long, two more than the mute text because of
            // the extra 解除.
            setSpan(TextColorClickSpan(Color.parseColor("#7972FE"), false) { widget ->
                RouterManager.jumpProfileCardActivity(ActivityManager.instance.getTopActivity(), userId ?: 0L)
                ClickTracker.trackViewOnClick(widget)
            }, 16, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun formatSelectNum(size : Int): SpannableStringBuilder {
        return SpannableStringBuilder().append("已选：")
            .append(size.toString()).append(" 人").apply {
                // The colored range starts after the three characters of "已选：" and covers the
                // digits; for example, size 12 colors offsets 3 to 5.
                setSpan(ForegroundColorSpan(Color.parseColor("#5D55FF")), 3, size.toString().length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

}
