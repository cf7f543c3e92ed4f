/*
 * Shows a titled, vertically scrolling settings list of section headers, selectable options and
 * switch rows, with the data supplied by a subclass. The subclass passes a Variant.List to
 * updateAllItems; each entry's map is copied and turned into an item by onConvertItem, and the
 * whole list goes to the adapter. The adapter picks a holder from each item's type. Option holders
 * ask the adapter whether they start or end a run of consecutive options, which decides their
 * rounded corners, border insets and divider. A click on an option or switch sends the bound
 * item's param to onItemClick, and updateCheckedItems then re-marks every item against one id and
 * refreshes only the rows that changed.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmLayoutBaseSettingBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * T is the type of id that items compare with their identifier in updateCheckedItems. Subclasses
 * must implement onConvertItem and onItemClick, and may override
 * getRootViewAccessibilityPaneTitle.
 */
abstract class BaseSettingView<T> @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) : ConstraintLayout(ctx, attrs, style) {

    companion object {
        /**
         * These values are both the RecyclerView view types and what each item class returns from
         * type; any other value is built as an option row.
         */
        private const val ITEM_TYPE_SECTION = 0
        private const val ITEM_TYPE_OPTION = 1
        private const val ITEM_TYPE_CHECKBOX = 2

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun inflateBase(res: Resources, colorResId: Int, topRadius: Float, bottomRadius: Float): Drawable {
            // mutate() gives this copy its own state, so setting its colour and radii does not
            // change other drawables loaded from the same resource. The cast requires the resource
            // to be a shape drawable.
            return (res.getDrawable(R.drawable.wm_bg_base_setting_option_normal, null).mutate() as GradientDrawable).also {
                val color = ResourcesCompat.getColor(res, colorResId, null)
                it.setColor(color)

                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. The loop fills indices 0..3 with topRadius and indices 7..4 with
                // bottomRadius. For example, top 8 and bottom 0 gives [8,8,8,8,0,0,0,0].
                val corners = FloatArray(8)
                for (c in 0 until 4) {
                    corners[c] = topRadius
                    corners[corners.size - c - 1] = bottomRadius
                }
                it.cornerRadii = corners
            }
        }
    }

    /**
     * The binding is declared before the init block, so it already exists when init uses it,
     * because Kotlin runs property initialisers and init blocks in declaration order.
     */
    private val binding = WmLayoutBaseSettingBinding.inflate(LayoutInflater.from(context), this, true)

    interface ItemBase<R> {
        val title: String
        val param: Variant
        val type: Int

        val isChecked: Boolean
        // Returns true only when the checked state actually changed, so the caller can refresh
        // just that row.
        fun updateChecked(checkedId: R): Boolean
    }

    data class ItemOption<R>(
        override val title: String,
        override val param: Variant,
        private var checked: Boolean,
        private var identifier: R? = null
    ) : ItemBase<R> {
        override val type: Int get() = ITEM_TYPE_OPTION

        override val isChecked: Boolean get() = checked

        /**
         * Checks are radio-style: an option is checked only when its identifier equals checkedId,
         * so every option with the same identifier becomes checked. For example, checked=true,
         * identifier "a", checkedId "b" leaves it unchecked and returns true.
         */
        override fun updateChecked(checkedId: R): Boolean {
            val oldChecked = checked
            val newChecked = identifier == checkedId
            val isUpdated = oldChecked != newChecked
            checked = newChecked
            return isUpdated
        }
    }

    data class ItemCheckBox<R>(
        override val title: String,
        override val param: Variant,
        private var checked: Boolean,
        private var identifier: R? = null
    ) : ItemBase<R> {
        override val type: Int get() = ITEM_TYPE_CHECKBOX

        override val isChecked: Boolean get() = checked

        /**
         * Uses the same identifier match as ItemOption, so the switch is on only for the selected
         * id, not toggled on its own.
         */
        override fun updateChecked(checkedId: R): Boolean {
            val oldChecked = checked
            val newChecked = identifier == checkedId
            val isUpdated = oldChecked != newChecked
            checked = newChecked
            return isUpdated
        }
    }

    data class ItemSection<R>(
        override val title: String,
        override val param: Variant,
    ) : ItemBase<R> {
        override val type: Int get() = ITEM_TYPE_SECTION

        /**
         * A section is never checked and never reports a change, so updateCheckedItems never
         * refreshes it.
         */
        override val isChecked: Boolean get() = false
        override fun updateChecked(checkedId: R) = false
    }

    private inner class HolderSection(itemView: View) : BindableViewHolder<ItemBase<T>>(itemView) {

        private fun setMarginTop(view: View, marginTop: Int) {
            val layoutParams = view.layoutParams as MarginLayoutParams
            layoutParams.topMargin = marginTop
        }

        /**
         * Only a section at position 0 gets no top gap. Every later section is pushed down by the
         * gap dimension so it is set apart from the group above.
         */
        override fun onBind(pos: Int, item: ItemBase<T>) {
            val isFirstSection = adapter.isFirstSection(pos)
            val topGap = if (isFirstSection) 0 else itemView.resources.getDimensionPixelOffset(R.dimen.wm_base_setting_section_height_gap)
            val sectionText = itemView.findViewById<TextView>(R.id.sectionText)
            sectionText.text = item.title
            setMarginTop(sectionText, topGap)
        }
    }

    private inner class HolderOption(itemView: View) : BindableViewHolder<ItemBase<T>>(itemView), OnClickListener {

        /**
         * Uses the item from the most recent bind, because holders are recycled. Before any bind,
         * boundItem is null and only the click tracking runs.
         */
        override fun onClick(v: View) {
            boundItem?.apply {
                onItemClick(param)
            }
            ClickTracker.trackViewOnClick(v);
        }

        private var boundItem: ItemBase<T>? = null

        /**
         * For [Section, Opt, Opt, Opt], position 1 is first (rounded top), position 3 is last
         * (rounded bottom, no divider), and position 2 is square with a divider.
         */
        override fun onBind(pos: Int, item: ItemBase<T>) {
            val adapter = adapter
            val isFirst = adapter.isFirstOption(pos)
            val isLast = adapter.isLastOption(pos)

            boundItem = item
            itemView.background = createOptionDrawable(isFirst, isLast)
            itemView.setOnClickListener(this)
            val itemTitle = itemView.findViewById<TextView>(R.id.itemTitle)
            val itemChecked = itemView.findViewById<ImageView>(R.id.itemChecked)
            val divider = itemView.findViewById<View>(R.id.divider)

            itemTitle.text = item.title
            itemChecked.setVisible(item.isChecked)
            divider.setVisible(!isLast)
        }
    }

    private inner class HolderCheckBox(itemView: View) : BindableViewHolder<ItemBase<T>>(itemView), OnClickListener {

        override fun onClick(v: View) {
            boundItem?.apply {
                onItemClick(param)
            }
            ClickTracker.trackViewOnClick(v);
        }

        private var boundItem: ItemBase<T>? = null

        override fun onBind(pos: Int, item: ItemBase<T>) {
            // Each switch row is drawn as its own group with all four corners rounded, so
            // createOptionDrawable returns it without an inset.
            val isFirst = true
            val isLast = true

            boundItem = item
            itemView.background = createOptionDrawable(isFirst, isLast)
            (itemView as WmSwitchView).setCheckBoxClickListener(this)
            (itemView as WmSwitchView).setTitle(item.title)
            (itemView as WmSwitchView).setCheck(item.isChecked)
        }
    }

    private inner class SettingAdapterImpl : MultiTypeBindableAdapter<ItemBase<T>>() {

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        /**
         * The casts in HolderCheckBox rely on this branch creating a WmSwitchView for
         * ITEM_TYPE_CHECKBOX.
         */
        override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<ItemBase<T>> {
            return when (viewType) {
                ITEM_TYPE_CHECKBOX -> {
                    val itemView = WmSwitchView(context)
                    HolderCheckBox(itemView)
                }
                ITEM_TYPE_SECTION -> {
                    val itemView = inflater.inflate(R.layout.wm_item_settings_section)
                    HolderSection(itemView)
                }
                else -> {
                    val itemView = inflater.inflate(R.layout.wm_item_settings_option)
                    HolderOption(itemView)
                }
            }
        }

        private fun isOption(item: ItemBase<T>?) = item?.type == ITEM_TYPE_OPTION

        private fun isSection(item: ItemBase<T>?) = item?.type == ITEM_TYPE_SECTION

        /**
         * Positions outside 0 until itemCount give null, which isOption treats as not an option,
         * so list edges end a run of options.
         */
        private fun getItemOrNull(pos: Int) = if (pos < 0 || pos >= itemCount) null else getItem(pos)

        fun isFirstSection(pos: Int): Boolean {
            return pos == 0 && isSection(getItem(pos))
        }

        fun isFirstOption(pos: Int): Boolean {
            // An option starts a group when the item before it is a section, a switch or nothing
            // at all.
            return isOption(getItem(pos)) && !isOption(getItemOrNull(pos - 1))
        }

        fun isLastOption(pos: Int): Boolean {
            return isOption(getItem(pos)) && !isOption(getItemOrNull(pos + 1))
        }
    }

    /**
     * Return a string resource id; 0 or a negative value leaves the pane title unset.
     */
    protected open fun getRootViewAccessibilityPaneTitle(): Int {
        return 0
    }

    init {
        // The adapter must be set here because the adapter property below casts whatever the
        // RecyclerView holds.
        binding.rvSetting.adapter = SettingAdapterImpl()
        binding.rvSetting.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        initAccessibilityPaneTitle()
    }

    protected fun updateAllItems(list: Variant.List) {
        val itemList = mutableListOf<ItemBase<T>>()
        for (data in list) {
            // Each map is copied before conversion, and entries that convert to null are skipped
            // by continue, so the displayed list can be shorter than the input.
            itemList += onConvertItem(data.asMap().copy()) ?: continue
        }
        // Replaces the whole list, so items built earlier, with their checked state, are
        // discarded.
        adapter.notifyDataSetChanged(itemList)
    }

    protected val titleTextView: TextView get() = binding.settingTitle

    protected fun updateCheckedItems(checkedId: T) {
        val adapter = adapter
        val itemCount = adapter.itemCount
        if (itemCount <= 0) {
            return
        }
        // Only rows whose updateChecked reports a change are notified. Typically that is the old
        // selection and the new one.
        for (i in 0 until itemCount) {
            if (adapter.getItem(i).updateChecked(checkedId)) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    val rightCloseButton: View get() = binding.close
    val leftBackButton: View get() = binding.back

    private fun initAccessibilityPaneTitle() {
        // accessibilityPaneTitle exists only on API 28 and above; older devices keep no pane
        // title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val rootTitleId = getRootViewAccessibilityPaneTitle()
        // 如果开启了无障碍服务，以下来自setAccessibilityPaneTitle接口有效。
        if (rootTitleId > 0) {
            accessibilityPaneTitle = context.getString(rootTitleId)
        }
    }

    /**
     * The cast only works because init installed a SettingAdapterImpl.
     */
    private val adapter: SettingAdapterImpl get() = binding.rvSetting.adapter as BaseSettingView<T>.SettingAdapterImpl

    private fun createOptionDrawable(isTop: Boolean, isBottom: Boolean): Drawable {
        // Only the outer edges of a group are rounded. A middle option gets radius 0 on both ends
        // and looks like one continuous block with its neighbours.
        val radius = resources.getDimension(R.dimen.wm_base_setting_option_border_radius)
        val topRadius = if (isTop) radius else 0f
        val bottomRadius = if (isBottom) radius else 0f
        val stateListDrawable = StateListDrawable()
        @Suppress("SpellCheckingInspection")
        val normal = inflateBase(
            resources,
            R.color.wm_base_setting_option_color_normal,
            topRadius,
            bottomRadius
        )
        // The unpressed state is listed first, so a pressed view skips it and matches the pressed
        // entry instead.
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normal)
        @Suppress("SpellCheckingInspection")
        val pressed = inflateBase(
            resources,
            R.color.wm_base_setting_option_color_pressed,
            topRadius,
            bottomRadius
        )
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)

        // A one-item group has nothing to overlap, so it needs no inset.
        if (isTop && isBottom) {
            return stateListDrawable
        }

        // Negative insets let neighbouring options overlap their border strokes
        val borderStorkeSize = resources.getDimensionPixelSize(R.dimen.wm_base_setting_option_border_stroke)
        val inset = -borderStorkeSize
        // Edges that form the group's outer border keep inset 0. With a 1px stroke, a middle
        // option becomes InsetDrawable(drawable, 0, -1, 0, -1).
        val insetTop = if (isTop) 0 else inset
        val insetBottom = if (isBottom) 0 else inset
        return InsetDrawable(stateListDrawable, 0, insetTop, 0, insetBottom)
    }

    /**
     * Return null to leave the entry out. The map received is a copy, so changing it does not
     * affect the caller's list.
     */
    protected abstract fun onConvertItem(data: Variant.Map): ItemBase<T>?
    protected abstract fun onItemClick(param: Variant)
}
