/*
 * Implements a company-contacts search panel: a layout with an input field, a cancel button, a
 * clear button, an empty-state text and a result list, attached to a view model chosen by a fixed
 * type. While the field is non-empty, each text change is sent to the view model as a query. The
 * view model pushes labels, clear requests and results back through the annotated property
 * methods, and the results rebuild the adapter's list and toggle between the list and the empty
 * text. Clearing, by button, by empty input or by view-model flag, resets both the field and the
 * list. The keyboard is shown after inflation and hidden on a downward scroll, on activity stop
 * and on page pop; tapping a row sends that contact's app_uid back.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsSearchFragmentViewBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsSearchItemBinding
import com.tencent.wemeet.module.companycontacts.model.ContactsItemInfoBean
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class SearchFragmentView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Inflated with this view as parent, so the layout's children join this ConstraintLayout
     * during construction.
     */
    private val binding = WmCompanyContactsSearchFragmentViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Every row inflates the same item layout whatever viewType is passed.
     */
    private val adapter = object : MultiTypeBindableAdapter<ContactsItemInfoBean>() {
        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<ContactsItemInfoBean> {
            return ItemViewHolder(inflater.inflate(R.layout.wm_company_contacts_search_item))
        }
    }
    /**
     * Set by the host and invoked on a cancel tap; while null, cancel only logs.
     */
    var closeCallback: (() -> Unit)? = null

    companion object {
        /**
         * Downward pixels in one onScrolled call at or above which the keyboard is hidden: dy 30
         * hides it, while dy 29 or any upward (negative) scroll does not.
         */
        private const val SCROLL_MIN = 30
        /**
         * Passed to ViewModelMetadata.of as the view-model type for this view.
         */
        private const val MODEL_TYPE_CONTACTS_QUERYLIST = 6
    }

    /**
     * Item animations are disabled, so the full refreshes from notifyDataSetChanged redraw without
     * animating.
     */
    init {
        binding.rvSearchListView.apply {
            this.adapter = this@SearchFragmentView.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvCancel.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            closeCallback?.invoke()
        }
        binding.ivClearInput.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            clearSearchList()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable takes the else branch, which hides the clear button and
                // empties the list instead of sending a query.
                if (s != null && s.isNotEmpty()) {
                    binding.ivClearInput.visibility = VISIBLE
                    val map = Variant.ofMap()
                    map["QueryListQueryListContactFields_kStringKey"] = s.toString()
                    // Sends the whole current text, so typing "abc" sends three queries: "a", "ab"
                    // and "abc".
                    viewModel.handle(734767, map)
                } else {
                    binding.ivClearInput.visibility = GONE
                    clearSearchList()
                }
            }
        })
        binding.rvSearchListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is per callback, so a slow scroll made of many small steps may never reach
                // the threshold.
                if (dy >= SCROLL_MIN) {
                    KeyboardUtil.hideSoftInput(binding.etSearch)
                }
            }
        })
        // 弹出键盘
        post {
            // Deferred to a later main-thread pass, so the request comes after the current
            // inflation work has finished.
            KeyboardUtil.showSoftInput(binding.etSearch)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(MODEL_TYPE_CONTACTS_QUERYLIST)

    /**
     * Sends action 453004 with no payload as soon as the view model is attached, before any user
     * input.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        viewModel.handle(453004)
    }

    /**
     * Only ON_STOP is acted on; every other event just goes to the super implementation.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private fun onStop() {
        KeyboardUtil.hideSoftInput(binding.etSearch)
    }

    /**
     * For the host to call when leaving; the keyboard is hidden before the exit action is sent.
     */
    fun handlePopPage() {
        KeyboardUtil.hideSoftInput(binding.etSearch)
        // 退出搜索
        viewModel.handle(874250)
    }

    /**
     * Leaves the list visible but empty and the empty text hidden, so neither results nor the
     * empty message show.
     */
    private fun clearSearchList() {
        // setText("") fires afterTextChanged with empty text, which calls this method again. On
        // that second call this guard skips setText, which ends the recursion.
        if (!binding.etSearch.text.isNullOrEmpty()) {
            binding.etSearch.setText("")
        }
        binding.tvEmptySearch.visibility = GONE
        binding.rvSearchListView.visibility = VISIBLE
        notifyDataSetChanged(emptyList())
    }

    /**
     * Only logs the payload; it changes no UI.
     */
    @VMProperty(name = 1032461)
    fun onShowQueryListLoading(type: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $type", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Applies view-model strings to the hint, the empty-state text and the cancel label.
     */
    @VMProperty(name = 137229)
    fun onUiUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        binding.etSearch.hint =
            data.getString("QueryListUiUpdateFields_kStringSearchEditTips")
        binding.tvEmptySearch.text =
            data.getString("QueryListUiUpdateFields_kStringSearchEditEmptyTips")
        val cancelText: String =
            data.getString("QueryListUiUpdateFields_kStringSearchCancel")
        binding.tvCancel.text = cancelText
    }

    /**
     * Acts only when the clear flag is true; a false or absent flag leaves the field and list
     * unchanged.
     */
    @VMProperty(name = 746990)
    fun onUiControl(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        if (data.getBoolean("QueryListUiControlFields_kBooleanClearSearchKey")) {
            clearSearchList()
        }
    }

    /**
     * Each entry becomes a bean whose user map repeats selected keys. nick_name reuses the
     * nickname already stored in nameText.
     */
    @VMProperty(name = 473338)
    fun onSearchListChanged(data: Variant.List) {
        val list = mutableListOf<ContactsItemInfoBean>()
        data.forEach {
            val itemMap = it.asMap()
            val item = ContactsItemInfoBean()
            item.selectType = itemMap.getInt("select_type")
            item.selectVisible = itemMap.getBoolean("select_btn_visible")
            item.nameText = itemMap.getString("nickname")
            item.jobTitleText = itemMap.getString("department")
            item.user = Variant.ofMap().apply {
                set("app_id", itemMap.getString("app_id"))
                set("app_uid", itemMap.getString("app_uid"))
                set("nick_name", item.nameText)
                set("avatar_type", itemMap.getString("avatar_type"))
                set("avatar", itemMap.getString("avatar"))
                set("avatar_token", itemMap.getString("avatar_token"))
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token empty = ${itemMap.getString("avatar_token").isEmpty()}", null, "unknown_file", "unknown_method", 0)
            // pos is the index this item will get, because count is read before add: the first
            // entry logs 0.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "pos = ${list.count()}, selectType = ${item.selectType}", null, "unknown_file", "unknown_method", 0)
            list.add(item)
        }
        // With 0 entries the empty text shows and the list is gone; with 3, the text is gone and
        // the list shows 3 rows.
        binding.tvEmptySearch.visibility = if (list.isEmpty()) VISIBLE else GONE
        binding.rvSearchListView.visibility = if (list.isEmpty()) GONE else VISIBLE
        notifyDataSetChanged(list)
    }

    /**
     * Replaces the adapter's list contents in place and notifies a full change, so every visible
     * row is rebound.
     */
    private fun notifyDataSetChanged(itemInfoList: List<ContactsItemInfoBean>) {
        adapter.data.apply {
            clear()
            addAll(itemInfoList)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Declared inner so onItemClick can reach the outer view's viewModel.
     */
    inner class ItemViewHolder(itemView: View) : BindableViewHolder<ContactsItemInfoBean>(itemView) {
        private val binding = WmCompanyContactsSearchItemBinding.bind(itemView)

        /**
         * Both callbacks are reassigned on every bind, so a recycled row always reports the item
         * it currently shows.
         */
        override fun onBind(pos: Int, item: ContactsItemInfoBean) {
            binding.searchItemView.updateItem(item)
            binding.searchItemView.itemSelectCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
                onItemClick(item)
            }
            binding.searchItemView.itemClickCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
                onItemClick(item)
            }
        }

        /**
         * Sends only the app_uid from the item's user map; the other user fields stay local.
         */
        fun onItemClick(itemInfo: ContactsItemInfoBean) {
            val data = Variant.ofMap()
            data.apply {
                this["QueryListUpdateSelectQueryListFields_kStringAppUid"] = itemInfo.user["app_uid"]
            }
            viewModel.handle(285724, data)
        }
    }
}
