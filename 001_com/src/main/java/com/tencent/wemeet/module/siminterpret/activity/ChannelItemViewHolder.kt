/*
 * Holds the name text and check icon of a selectable channel row, looked up once so each rebind
 * only sets their content.
 */
package com.tencent.wemeet.module.siminterpret.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.siminterpret.R

internal class ChannelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.channelName)
    val selectIcon: ImageView = view.findViewById(R.id.channelCheckImage)
}
