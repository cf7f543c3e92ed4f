/*
 * Renders a row for an invited user: nickname, avatar, a colored participation-status text, and a
 * row of action buttons. The buttons are rebuilt from the view model's action list on each update.
 * Each button is tagged with its action_type. onClick reads that tag back and sends it to the view
 * model as action 2.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmInMeetingUserInviteItemViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class InMeetingUserInviteItemView(ctx: Context, attrs: AttributeSet) :
    ConstraintLayout(ctx, attrs), InMeetingMemberItemView, View.OnClickListener {

    /**
     * Inflating with this as the parent attaches the layout to this ConstraintLayout during
     * construction.
     */
    val binding =
        WmInMeetingUserInviteItemViewBinding.inflate(LayoutInflater.from(context), this)

    override var userInfo: Variant.Map? = null

    override fun onReceiveUserInfo(item: Variant.Map) {
        binding.tvUserName.text = item.getString("nickname")
        binding.ivAvatar.load(item)
        binding.ivAvatar.disableGrayScaleEffect()
        val stateText = item.getString("participation_status_text")
        // The stored color has no leading hash, so "#" is prepended before conversion; for
        // example, "FF8800" becomes "#FF8800".
        val color = ("#" + item.getString("participation_status_text_color")).toColorOrDefault()
        binding.tvInviteState.setText(stateText)
        binding.tvInviteState.setTextColor(color)
    }

    override fun onReceiveUserActionChanged(items: Variant.List) {
        // An empty list only hides actionLayout; any buttons from an earlier update stay inside
        // it.
        if (items.sizeDeprecated() > 0) {
            // Old buttons are cleared so repeated updates do not stack duplicate icons.
            binding.actionLayout.removeAllViews()
            items.forEachIndexed { index, variant ->
                LoggerHolder.log(7, LogTag.DEFAULT.name, "add item $variant", null, "unknown_file", "unknown_method", 0)
                val resId = getDrawableIdFromActionType(variant)
                // This value becomes the view tag that onClick later reads back.
                val actionType = variant.asMap().getInt("action_type")
                val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.wm_item_pstn_invite_user_action_img, null)
                // The tag is stored under a resource-id key, so it can only be read back with the
                // same id.
                view.setTag(R.id.invite_user_action_img, actionType)
                view.setOnClickListener(this)
                view.setBackgroundResource(resId)
                binding.actionLayout.addView(
                    view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        // Every button except the last gets a 12dp right margin; with three
                        // actions, indices 0 and 1 get 12dp and index 2 gets 0.
                        if (index < items.lastIndex) {
                            it.rightMargin = DimenUtil.dp2px(12.0f)
                        } else {
                            it.rightMargin = 0
                        }
                    }
                )
            }
            binding.actionLayout.setVisible(true)
        } else {
            binding.actionLayout.setVisible(false)
        }
    }

    @DrawableRes
    private fun getDrawableIdFromActionType(item: Variant): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$item", null, "unknown_file", "unknown_method", 0)
        // 8 is the map variant type
        if (item.type() != 8) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type item, please check!", null, "unknown_file", "unknown_method", 0)
            // A resource id of 0 passed to setBackgroundResource leaves the button with no
            // background.
            return 0
        }
        @DrawableRes var resId: Int
        val type = item.asMap().getInt("action_type")
        // Action types 0 to 3 map to reinvite, reinvite-ring, cancel-invite and remove icons.
        when (type) {
            0 -> {
                resId = R.drawable.wm_selector_pstn_reinvite
            }
            1 -> {
                resId = R.drawable.wm_selector_pstn_reinvite_ring
            }
            2 -> {
                resId = R.drawable.wm_selector_pstn_cancel_invite
            }
            3 -> {
                resId = R.drawable.wm_selector_pstn_remove
            }
            else -> {
                // Any other type falls back to id 0 and is logged.
                resId = 0
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type: $type, please check!", null, "unknown_file", "unknown_method", 0)
            }
        }
        return resId
    }

    override fun onClick(v: View) {
        val tag = v.getTag(R.id.invite_user_action_img)
        // Views without an Int tag under this key are logged and not forwarded.
        if (tag is Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handle action: $tag", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(2, Variant.ofMap("action_type" to tag))
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown obj", null, "unknown_file", "unknown_method", 0)
        }
        // The click is tracked in both branches, including when no action was sent.
        ClickTracker.trackViewOnClick(v)
    }
}
