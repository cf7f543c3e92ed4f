/*
 * Shows a vertical list of menu rows in a RecyclerView, where each MenuItem's itemType picks one
 * of five row layouts and view holders, and unknown types fall back to the stateful row. Callers
 * fill the list through setMenuItems and get taps through itemOnClickListener; only the stateful
 * row also forwards long presses to itemOnLongClickListener. Every constructor runs init, which
 * builds the adapter and a linear layout manager, so the lateinit adapter is ready before
 * setMenuItems is called. Each holder's onBind copies MenuItem fields into its own views.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.components.reddot.RedDotView
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmItemMenuNewHelpCenterBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.WMBindableViewHolder
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView
import com.tencent.wemeet.sdk.util.DisplayUtil

@WemeetModule(name = "account")
class MenuView : RecyclerView {

    companion object {
        const val TAG = "MenuView"

        /**
         * View types returned by getItemViewType; each value picks a layout and holder in
         * createViewHolder, and the margin-top type reuses the stateful holder with a different
         * layout.
         */
        const val ITEM_TYPE_STATE_FULL = 0
        const val ITEM_TYPE_UNDER_LINE = 1
        const val ITEM_TYPE_CHECK_UPDATE = 2
        const val ITEM_TYPE_MARGIN_TOP = 3
        const val ITEM_TYPE_NEW_HELP_CENTER = 4

    }

    /**
     * Cell types for which a stateful row stays enabled even when isClickable is false; onBind
     * compares these against MenuItem.cellType, not itemType.
     */
    private val longClickList by lazy {
        listOf(
            ITEM_TYPE_UNDER_LINE,
            ITEM_TYPE_CHECK_UPDATE,
            ITEM_TYPE_MARGIN_TOP,
        )
    }
    /**
     * Assigned in init, which every constructor calls, so it is set before setMenuItems can use
     * it.
     */
    private lateinit var mAdapter: BaseBindableAdapter<MenuItem>
    /**
     * Gets the adapter position and the item on a tap, for every row type; the returned value is
     * ignored.
     */
    var itemOnClickListener: ((pos: Int, data: MenuItem) -> Unit?)? = null
    /**
     * Only the stateful holder calls this, after its superclass long-press handling.
     */
    var itemOnLongClickListener: ((pos: Int, data: MenuItem) -> Unit?)? = null


    /**
     * Only itemType is a constructor property, so the generated equals and hashCode compare
     * itemType alone: two rows of the same type are equal whatever their other fields hold.
     */
    data class MenuItem(val itemType: Int) {
        /**
         * Checked against longClickList to keep a stateful row enabled whatever isClickable says.
         */
        var cellType: Int = 0
        @DrawableRes
        var iconRes: Int = 0

        var isNew: Boolean = false
        var isClickable: Boolean = false
        var labelStr: CharSequence? = null
        /**
         * Applied as the row view's id only when greater than zero; zero keeps the id from the
         * inflated layout.
         */
        var viewId: Int = 0
        var hasRedDot: Boolean = false
        /**
         * Null or blank hides the stateful row's red dot; any other value is passed to the
         * RedDotView.
         */
        var redDotPath: String? = null
        var content: CharSequence? = null

        /**
         * Colour int passed straight to the text colour setters; the default 0 is a fully
         * transparent colour.
         */
        var contentColor = 0

        var tipIcon : Long = 0

        var action_id: Int = 0

        var url: String? = null
        var longpressContent: Pair<String, String>? = null

    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }


    /**
     * Hands the whole list to the adapter's notifyDataSetChanged overload; getItemViewType then
     * reads each entry's itemType to pick its row.
     */
    fun setMenuItems(list: MutableList<MenuItem>) {
        mAdapter.notifyDataSetChanged(list)
    }

    private fun init() {
        // Maps each item's itemType to a view type and builds the matching holder for it.
        mAdapter = object : MultiTypeBindableAdapter<MenuItem>() {
            override fun getItemViewType(position: Int) = data[position].itemType

            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<MenuItem> {
                return when (viewType) {
                    ITEM_TYPE_STATE_FULL -> {
                        MenuItemStatefulViewHolder(inflater.inflate(R.layout.wm_item_menu_stateful_view))
                    }

                    ITEM_TYPE_UNDER_LINE -> {
                        MenuItemUnderLineViewHolder(inflater.inflate(R.layout.wm_item_menu_underline))
                    }

                    ITEM_TYPE_CHECK_UPDATE -> {
                        MenuItemCheckUpdateViewHolder(inflater.inflate(R.layout.wm_item_check_update))
                    }
                    ITEM_TYPE_MARGIN_TOP -> {
                        MenuItemStatefulViewHolder(inflater.inflate(R.layout.wm_item_menu_margin_top))
                    }
                    ITEM_TYPE_NEW_HELP_CENTER -> {
                        MenuItemNewCenterHelpViewHolder(inflater.inflate(R.layout.wm_item_menu_new_help_center))
                    }

                    else -> {
                        MenuItemStatefulViewHolder(inflater.inflate(R.layout.wm_item_menu_stateful_view))
                    }
                }
            }

            // Ids equal positions, so with stable ids turned on an id belongs to a slot in the
            // list rather than to an item; moving an item changes its id.
            override fun getItemId(position: Int) = position.toLong()
        }.apply { setHasStableIds(true) }
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)

    }

    /**
     * Row backed by WmMultiplyChoiceView, used for both the stateful and margin-top types; the
     * only holder that handles long presses.
     */
    private inner class MenuItemStatefulViewHolder(view: View) :
        WMBindableViewHolder<MenuItem, WmMultiplyChoiceView>(view) {
        override fun onBind(pos: Int, item: MenuItem) {

            if (itemView is WmMultiplyChoiceView){
                // Sets a 54dp row height on every bind whenever the row is a WmMultiplyChoiceView.
                itemView.layoutParams.height = 54.dp
                (itemView as WmMultiplyChoiceView).setTitleBoldText()

            }

            val redDotView = wmItemView.findViewById<RedDotView>(R.id.redDot)
            if (item.viewId > 0) {
                itemView.id = item.viewId
            }
            // Example: a cellType of 1 keeps the row enabled even when isClickable is false, while
            // a cellType of 0 follows isClickable.
            wmItemView.isEnabled = if (longClickList.contains(item.cellType)) true else item.isClickable

            // A null label or content skips the setter, so the view keeps the text it already had.
            item.labelStr?.let { wmItemView.setTitle(it) }
            item.content?.let { wmItemView.setArrowDescTxt(it) }

            val titleview = wmItemView.getTitleView()
            // Resource 0 removes the right drawable, so the new-version marker goes away when
            // isNew is false.
            titleview.setRightCompoundDrawablesWithIntrinsicBounds(when{
                item.isNew -> R.drawable.wm_new_version
                else -> 0
            })
            titleview.compoundDrawablePadding = DisplayUtil.dip2px(3f)

            val drawableId = when {
                item.hasRedDot -> R.drawable.wm_item_profile_red_dot
                else -> 0
            }
            wmItemView.setDescTextRightDrawable(drawableId, 0)
            wmItemView.setArrowDescTextColor(item.contentColor)
            // The right arrow appears only on clickable rows; 0 clears it on the others.
            if (item.isClickable) {
                wmItemView.setArrowDescRightDrawable(R.drawable.wm_ic_right_arrow_profile)
            } else {
                wmItemView.setArrowDescRightDrawable(0)
            }
            // 设置redDotView视图
            val redDotPath = item.redDotPath
            // A blank path counts as missing: the dot is hidden and its path is cleared.
            if (redDotPath.isNullOrBlank()) {
                redDotView.visibility = View.GONE
                redDotView.setRedDotPath(null)
            } else {
                redDotView.visibility = View.VISIBLE
                redDotView.setRedDotPath(item.redDotPath)
            }


            // Only tipIcon 1, 2 and 3 show the lab badge; for any other value the badge is hidden,
            // so a recycled row does not show the badge from an earlier item.
            when(item.tipIcon){
                1L, 2L -> {
                    wmItemView.setLabVisibility(true)
                    wmItemView.setLab(R.drawable.wm_lab_hot_en)
                }
                3L -> {
                    wmItemView.setLabVisibility(true)
                    wmItemView.setLab(R.drawable.wm_lab_new)
                }
                else -> wmItemView.setLabVisibility(false)
            }
        }

        /**
         * Clicks the row's red dot view first, then notifies the listener.
         */
        override fun onSingleTap(pos: Int, item: MenuItem) {
            val redDotView = wmItemView.findViewById<RedDotView>(R.id.redDot)
            redDotView.performClick()
            itemOnClickListener?.invoke(pos, item)

        }

        override fun onSingleLongTap(pos: Int, item: MenuItem) {
            super.onSingleLongTap(pos, item)
            itemOnLongClickListener?.invoke(pos, item)
        }
    }


    /**
     * Divider-style row: onBind sets nothing, but taps are still forwarded to the listener.
     */
    private inner class MenuItemUnderLineViewHolder(view: View) : BindableViewHolder<MenuItem>(view) {
        override fun onBind(pos: Int, item: MenuItem) {
        }

        override fun onSingleTap(pos: Int, item: MenuItem) {
            itemOnClickListener?.invoke(pos, item)
        }

    }

    private inner class MenuItemCheckUpdateViewHolder(view: View) : BindableViewHolder<MenuItem>(view) {
        /**
         * Looks views up with findViewById on each bind; labelStr and content are assigned even
         * when null, which clears any earlier text.
         */
        override fun onBind(pos: Int, item: MenuItem) {
            if (item.viewId > 0) {
                itemView.id = item.viewId
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.labelStr

            itemView.findViewById<TextView>(R.id.tvArrowDes).let {
                it.text = item.content
                it.setTextColor(item.contentColor)
            }
            val drawableId = when {
                item.hasRedDot -> R.drawable.wm_item_profile_red_dot
                else -> 0
            }
            // Drawable id 0 removes the red-dot drawable from tvDesc.
            itemView.findViewById<TextView>(R.id.tvDesc).setRightCompoundDrawablesWithIntrinsicBounds(
                drawableId
            )
        }

        override fun onSingleTap(pos: Int, item: MenuItem) {
            itemOnClickListener?.invoke(pos, item)
        }

    }


    private inner class MenuItemNewCenterHelpViewHolder(view: View) : BindableViewHolder<MenuItem>(view) {
        /**
         * Created once per holder from the inflated item view and reused on every bind.
         */
        private val binding : WmItemMenuNewHelpCenterBinding = WmItemMenuNewHelpCenterBinding.bind(itemView)
        override fun onBind(pos: Int, item: MenuItem) {
            if (item.viewId > 0) {
                itemView.id = item.viewId
            }

            // Unlike the stateful row, enablement follows isClickable alone, with no cellType
            // exception.
            itemView.isEnabled = item.isClickable

            binding.ivHelpCenterTip.let {
                it.text = item.labelStr
            }
            binding.tvHelpCenterArrowDes.let {
                it.text = item.content
                it.setTextColor(item.contentColor)
                it.setRightCompoundDrawablesWithIntrinsicBounds(
                    if(item.isClickable) R.drawable.wm_ic_right_arrow_profile else 0)

            }

            // Only a non-empty path is applied; null or empty leaves the dot layout as it was.
            item.redDotPath?.let {
                if(it.isNotEmpty()){
                    binding.crDotLayout.setRedDotPath(it)
                }
            }
        }

        override fun onSingleTap(pos: Int, item: MenuItem) {
            itemOnClickListener?.invoke(pos, item)
        }

    }
}
