/*
 * Binds a red-packet chat bubble. onBind picks the icon and the opacity from is_available, sets
 * the wishing text as the title, and shows status_hint only when it is not empty. A final check
 * then dims the bubble when the packet does not belong to the current AV room.
 */
package com.tencent.wemeet.module.chat.view.im

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * The optional listener is attached only to bonusContainer, not to the whole item view, and it is
 * not passed on to the base class.
 */
class RedPacketViewHolder(itemView: View, l: View.OnClickListener? = null) : ImBinadableViewHolder(itemView) {
    private val bonusContainer: ConstraintLayout = itemView.findViewById(R.id.bonusContainer)
    private val bonusIcon: ImageView = itemView.findViewById(R.id.bonusIcon)
    private val bonusTitle: TextView = itemView.findViewById(R.id.bonusTitle)
    private val bonusContent: TextView = itemView.findViewById(R.id.bonusContent)
    private val HALF_TRANSPARENT_VAL: Float = 0.5f

    init {
        l?.let { 
            itemView.findViewById<View>(R.id.bonusContainer).setOnThrottleClickListener(it)
        }
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        super.onBind(pos, item)
        bonusContainer.tag = pos //绑定上次点击位置
        val isAvailable = item.get("is_available").asBoolean()
        val statusHint = item.get("status_hint").asString()
        // An available packet is fully opaque with the closed icon. An unavailable one is drawn at
        // half opacity with the opened icon.
        if (isAvailable) {
            bonusContainer.alpha = 1f
            bonusIcon.setImageResource(R.drawable.wm_ic_rp_im_icon)
        } else {
            bonusContainer.alpha = HALF_TRANSPARENT_VAL
            bonusIcon.setImageResource(R.drawable.wm_ic_rp_im_icon_open)
        }
        bonusTitle.text = item.get("wishing").asString()
        // An empty status_hint hides the content line completely, so no blank space is left under
        // the title.
        if (statusHint.isNotEmpty()) {
            bonusContent.visibility = View.VISIBLE
            bonusContent.text = statusHint
        } else {
            bonusContent.visibility = View.GONE
        }
        // This check runs after the availability branch, so it overrides alpha 1 with 0.5 even for
        // an available packet that belongs to another room.
        if (!item.getBoolean("belong_current_av_room")) {
            bonusContainer.alpha = HALF_TRANSPARENT_VAL
        }
    }

}
