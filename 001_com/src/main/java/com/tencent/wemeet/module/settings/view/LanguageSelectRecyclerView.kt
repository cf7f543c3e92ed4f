/*
 * Shows a single-choice list of languages driven by a view model. Each row's item id equals its
 * position, so tracker keys, adapter positions and list indices are interchangeable. An incoming
 * list is copied into LanguageAdapter and the entry flagged "checked" is pre-selected through a
 * SelectionTracker. Once a view model is attached, selecting a row sends that row's map back to
 * it, and an emptied selection resends the pre-checked entry.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemLanguageBinding
import com.tencent.wemeet.module.settings.modules.navigateGlobally
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.wmp.Constant

@WemeetModule(name = "settings")
class LanguageSelectRecyclerView(context: Context, attr: AttributeSet) : RecyclerView(context, attr),
    MVVMView<StatefulViewModel> {

    /**
     * Index of the last entry whose "checked" flag was true in the latest list; it keeps its
     * previous value (initially 0) when no entry is checked.
     */
    private var checkedIndex = 0
    private lateinit var mAdapter: LanguageAdapter<Variant.Map>
    private lateinit var tracker: SelectionTracker<Long>

    override val viewModelType: Int get() = 2

    init {
        mAdapter = LanguageAdapter<Variant.Map>({ itemView ->
            VH(itemView)
        }, R.layout.wm_settings_item_language)
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)

        // Keys come from the adapter's item ids, which LanguageAdapter makes stable and equal to
        // the position. The single-anything predicate keeps at most one key selected.
        tracker = SelectionTracker.Builder<Long>(
            "LanguageTracker",
            this@LanguageSelectRecyclerView,
            LanguageItemKeyProvider(1, this@LanguageSelectRecyclerView),
            LanguageDetailsLookUp(this@LanguageSelectRecyclerView),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectSingleAnything()
        ).build()
    }

    inner class VH(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        val binding = WmSettingsItemLanguageBinding.bind(itemView)

        override fun onBind(pos: Int, item: Variant.Map) {
            // Rows are not bound until the tracker holds a selection, which updateList creates
            // once a non-empty list arrives.
            if (!tracker.hasSelection()) return

            // This works only because the key equals the adapter position (see getItemId).
            val isSelected = tracker.isSelected(pos.toLong())
            val description = getDescription(item)

            binding.tvLanguage.isSelected = isSelected
            binding.tvLanguage.text = description
        }

        /**
         * 选中行为的泛型 key 对象
         * @return ItemDetails 封装了所属 RecyclerView 的选中行为
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                // itemId is the position-derived stable id, so the key for the third row is 2.
                override fun getSelectionKey(): Long = itemId

                override fun getPosition(): Int = adapterPosition
            }
    }

    /**
     * item点击后的Details
     * */
    private inner class LanguageDetailsLookUp(
        private var recyclerView: RecyclerView
    ) : ItemDetailsLookup<Long>() {
        /**
         * Maps a touch to the row under it so the tracker can select that row. The cast holds
         * because every holder comes from the VH creator passed to the adapter.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            return if (view != null) {
                val viewHolder = recyclerView.getChildViewHolder(view)
                (viewHolder as VH).getItemDetails()
            } else {
                // A touch that hits no child reports no item to the tracker.
                null
            }
        }

    }

    /**
     * 用于建立记录选择key的实体类
     * */
    private inner class LanguageItemKeyProvider(
        scope: Int,
        private var recyclerView: RecyclerView
    ) : ItemKeyProvider<Long>(scope) {
        override fun getKey(position: Int): Long? {
            return recyclerView.adapter?.getItemId(position)//假设long类型的ItemId是key
        }

        /**
         * Only holders that are currently attached can be found by id, so a key for a row with no
         * attached holder yields NO_POSITION.
         */
        override fun getPosition(key: Long): Int {
            val viewHolder = recyclerView.findViewHolderForItemId(key)
            return viewHolder?.layoutPosition ?: RecyclerView.NO_POSITION
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The observer is added here rather than in init because its callbacks call viewModel.handle,
     * which needs the attached view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)


        tracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {

            // This fires once per changed key. Only a newly selected key is forwarded, and because
            // the key equals the position it indexes the adapter directly.
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                if (selected) {
                    viewModel.handle(
                        652842,
                        mAdapter.getItem(key.toInt())
                    )
                }
            }

            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // When the selection ends up empty, the view model is handed the entry at
                // checkedIndex instead.
                if (!tracker.hasSelection()) {
                    viewModel.handle(
                        652842,
                        mAdapter.getItem(checkedIndex)
                    )
                }
            }
        })
    }

    /**
     * Copies each incoming map before handing the list to the adapter, and records which entry is
     * checked. Example: flags [false, true, false] give checkedIndex 1, so key 1 is selected. If
     * two entries are checked, the later one wins.
     */
    private fun updateList(
        data: Variant.List
    ) {
        var index = 0
        mAdapter.notifyDataSetChanged(data.map { variant ->
            val item = variant.asMap().copy()
            if (isChecked(item)) {
                checkedIndex = index
            }
            index++
            return@map item
        })

        // An empty list selects nothing and leaves the tracker without a selection.
        if (mAdapter.itemCount > 0) {
            tracker.select(checkedIndex.toLong())
        }
    }

    @VMProperty(
        name = 582708,
    )
    fun onGetLanguageList(data: Variant.List) {
        updateList(data)
    }

    /**
     * 切换语言后重新进入启动页
     * */
    @VMProperty(
        name = 1879048961,
    )
    fun onKillProcess(data: Variant.Map) {
        val language = data.getString("language")
        val selectSystemLanguage = data.getBoolean("select_system_language")
        // The locale is switched before navigating, so the startup page opens after LocaleManager
        // has applied the chosen language or the system-follow flag.
        LocaleManager.switchLanguage(context, language, selectSystemLanguage)
        getActivity().navigateGlobally(
            "wemeet://page/startup",
            actionFlags = Constant.RouterActionFlag.kRouterActionFlagNoHistory.flag
        )
    }


    /**
     * 选择语言之前先查询一下是否是系统语言
     */
    @VMProperty(
        name = 192682,
    )
    /**
     * Replies to the view model with the language that LocaleManager reports as the device's real
     * system language.
     */
    fun selectedSystemLanguage() {
        val variant = Variant.newMap()
        variant["language"] = LocaleManager.queryRealSystemLanguage()
        viewModel.handle(342843, variant)
    }


    /**
     * A missing "title" gives an empty row text.
     */
    fun getDescription(data: Variant.Map): String {
        if (data.has("title")) {
            return data.getString("title")
        }
        return ""
    }

    /**
     * Entries without a "checked" key count as unchecked.
     */
    fun isChecked(data: Variant.Map): Boolean {
        if (data.has("checked")) {
            return data.getBoolean("checked")
        }
        return false
    }

    private inner class LanguageAdapter<T : Any>(
        viewHolderCreator: (View) -> BindableViewHolder<T>,
        layoutId: Int
    ) :
        BindableAdapter<T>(viewHolderCreator, layoutId) {

        init {
            // The selection tracker relies on stable ids, and getItemId below supplies them.
            this.setHasStableIds(true)
        }

        /**
         * The id is the position, so it follows list order; updateList replaces the whole list
         * each time.
         */
        override fun getItemId(position: Int): Long = position.toLong()
    }

}
