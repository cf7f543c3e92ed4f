/*
 * Holds the switch of a mute channel row, found once at creation so each rebind only updates it.
 */
package com.tencent.wemeet.module.siminterpret.activity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView

internal class ChannelMuteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val switchView: WmSwitchView = view.findViewById(R.id.muteSwitch)
}
