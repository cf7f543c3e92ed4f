/*
 * Builds the two tip texts shown when the current user cannot mute or unmute someone. Each is a
 * fixed Chinese sentence that ends with the given name. The name part is coloured and clickable,
 * and a click opens that person's profile card from the top activity.
 */
package com.sysarix.kuansheng.profile.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.text.TextColorClickSpan
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

object MuteUtils {

    fun formatMuteTip(name: String?, userId: Long?): SpannableString {
        val muteTip = "您不能对其禁言，有疑问请联系$name"
        val spannable = SpannableString(muteTip)
        // When userId is null, the profile jump falls back to id 0.
        val muteClick = TextColorClickSpan(Color.parseColor("#7972FE"), false) { v ->
            RouterManager.jumpProfileCardActivity(
                ActivityManager.getInstance().getTopActivity(),
                userId ?: 0
            )
            ClickTracker.trackViewOnClick(v)
        }
        // 给后面的用户名加点击态
        spannable.setSpan(muteClick, 14, muteTip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun formatDisMuteTip(name: String?, userId: Long?): SpannableString {
        val muteTip = "您不能对其解除禁言，有疑问请联系$name"
        val spannable = SpannableString(muteTip)
        val muteClick = TextColorClickSpan(Color.parseColor("#7972FE"), false) { v ->
            RouterManager.jumpProfileCardActivity(
                ActivityManager.getInstance().getTopActivity(),
                userId ?: 0
            )
            ClickTracker.trackViewOnClick(v)
        }
        // 给后面的用户名加点击态
        spannable.setSpan(muteClick, 16, muteTip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }


}
