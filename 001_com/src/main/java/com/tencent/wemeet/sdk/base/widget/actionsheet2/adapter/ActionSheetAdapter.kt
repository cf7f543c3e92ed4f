package com.tencent.wemeet.sdk.base.widget.actionsheet2.adapter

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity

/**
 * The items of a sheet page: an icon over its title per [MenuEntity]. A click goes to
 * [onItemClickListener] with the item's position in this page.
 */
class ActionSheetAdapter(
    private val menuEntities: List<MenuEntity>,
    private val type: SweetSheet.Type
) : RecyclerView.Adapter<ActionSheetAdapter.MenuViewHolder>() {

    var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var animate = false

    class MenuViewHolder(val root: LinearLayout, val icon: ImageView, val title: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val icon = ImageView(ctx)
        val title = TextView(ctx).apply { gravity = Gravity.CENTER }
        root.addView(icon)
        root.addView(title)
        return MenuViewHolder(root, icon, title)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val entity = menuEntities[position]
        when {
            entity.icon != null -> holder.icon.setImageDrawable(entity.icon)
            entity.iconId != 0 -> holder.icon.setImageResource(entity.iconId)
            else -> holder.icon.setImageDrawable(null)
        }
        holder.title.text = entity.title
        if (entity.titleColor != 0) holder.title.setTextColor(entity.titleColor)
        holder.root.setOnClickListener { v ->
            onItemClickListener?.onItemClick(null, v, holder.bindingAdapterPosition, holder.itemId)
        }
        if (animate) {
            ObjectAnimator.ofFloat(holder.root, View.ALPHA, 0f, 1f).setDuration(200L).start()
        }
    }

    override fun getItemCount(): Int = menuEntities.size

    /** The next binds fade their items in. */
    fun notifyAnimation() {
        animate = true
        notifyDataSetChanged()
    }
}
