/*
 * Shows a two-level menu: the outer list holds groups, and each group row is itself a RecyclerView
 * listing that group's items. setMenu hands the groups to the outer adapter. Binding a group hands
 * its items to that group's own inner adapter. Item holders draw text, colour, icon and opacity,
 * and pass taps on enabled items to the listener stored on the outer view. The listener is read at
 * tap time, so it may be set before or after setMenu.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MemberMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var onMenuItemClickListener: OnMenuItemClickListener? = null

    private val mAdapter = BindableAdapter({ itemView -> MenuGroupViewHolder(itemView) }, R.layout.wm_member_menu_view_group)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
        // Groups are separated only by transparent space of the given height, not by a visible
        // line.
        addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.wm_member_menu_view_group_divider_height)
                .color(Color.TRANSPARENT)
                .build()
        )
    }

    fun setMenu(menu: Menu) {
        // Replaces the whole group list with no diffing, so every visible group is bound again.
        mAdapter.notifyDataSetChanged(menu.groups)
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem)
    }

    data class MenuItem(
        val id: Int,
        val text: String,
        val textColor: Int? = null,
        @DrawableRes
        val iconResId: Int,
        val enabled: Boolean = true
    )
    data class MenuGroup(val items: List<MenuItem>)
    data class Menu(val groups: List<MenuGroup>)

    inner class MenuItemViewHolder(itemView: View) : BindableViewHolder<MenuItem>(itemView) {
        override fun onBind(pos: Int, item: MenuItem) {
            val nameView = itemView.findViewById<TextView>(R.id.actionName)
            val iconView = itemView.findViewById<ImageView>(R.id.actionIcon)

            nameView.text = item.text
            // textColor holds a colour value, not a resource id. Null falls back to the theme's
            // primary text colour.
            nameView.setTextColor(item.textColor ?: context.getColorCompat(R.color.wm_text_primary_light))

            // A zero resource id clears the icon, so a recycled holder does not keep whatever
            // icon it showed before.
            if (item.iconResId != 0) {
                iconView.setImageResource(item.iconResId)
            } else {
                iconView.setImageDrawable(null)
            }

            // Disabled items stay visible but are dimmed to 30% opacity.
            itemView.alpha = if (item.enabled) 1.0f else 0.3f
        }

        override fun onSingleTap(pos: Int, item: MenuItem) {
            // A tap on a disabled item is dropped before both the base tap handling and the
            // listener.
            if (!item.enabled)
                return

            super.onSingleTap(pos, item)
            onMenuItemClickListener?.onMenuItemClick(item)
        }
    }

    inner class MenuGroupViewHolder(itemView: View) : BindableViewHolder<MenuGroup>(itemView) {
        @Suppress("JoinDeclarationAndAssignment")
        private val itemsRecyclerView: RecyclerView

        private val adapter = BindableAdapter(
            { MenuItemViewHolder(it) },
            R.layout.wm_item_inmeeting_member_action
        )

        init {
            // The group layout's root view must be a RecyclerView; any other root makes this cast
            // throw when the holder is created.
            itemsRecyclerView = itemView as RecyclerView
            itemsRecyclerView.adapter = adapter
            itemsRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(itemsRecyclerView.context)
                    .sizeResId(R.dimen.wm_member_menu_view_item_divider_height)
                    .margin(itemsRecyclerView.resources.getDimensionPixelSize(R.dimen.wm_member_menu_view_item_divider_margin_left), 0)
                    .colorResId(R.color.wm_member_menu_view_item_divider_color)
                    .build()
            )
        }

        override fun onBind(pos: Int, item: MenuGroup) {
            // Each group holder owns its inner adapter, so rebinding a recycled holder replaces
            // the items it showed before.
            adapter.notifyDataSetChanged(item.items)
        }
    }
}
