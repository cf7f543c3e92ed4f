/*
 * Hosts a member search bar above a member list and relays between them and a StatefulViewModel.
 * As the bar's search engine, it sends each typed key to the view model. handleListChanged takes a
 * result list, keeps only map items for display, and reports the count back through the bar's
 * callback. handleRequestStatus switches between the loading, failed and list views and drives the
 * activity's loading indicator, while item clicks go back to the view model. onViewModelAttached
 * must run before any search or click can reach the view model, since it wires up the engine and
 * the click listener.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.member.databinding.WmOpenAppShareSearchMembersContainerViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
internal class SearchMembersContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel>,
    BaseSearchInputView.SearchEngine,
    BaseBindableAdapter.OnItemClickListener<Variant> {
    /**
     * Set by the search bar through setCallback; while it is still null, onSearchEnd is skipped.
     */
    private var mCallBack: BaseSearchInputView.SearchCallback? = null
    private val binding: WmOpenAppShareSearchMembersContainerViewBinding
    override val viewModelType: Int

    init {
        binding = WmOpenAppShareSearchMembersContainerViewBinding.inflate(LayoutInflater.from(context), this)
        viewModelType = 21
        orientation = LinearLayout.VERTICAL
    }

    @VMProperty(name = 0)
    fun handleListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search result: " + data.sizeDeprecated(), null, "unknown_file", "unknown_method", 0)
        val listData = arrayListOf<Variant>()
        data.forEach {
            // only map items are shown in the list
            when (it.type()) {
                8 -> {
                    val mapData = it.copy()
                    listData.add(mapData)
                }
                else -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search : invalid item", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
        binding.membersRecyclerView.notifyUserListSetChanged(listData)
        // Reports the size of the incoming list, not the number of rows shown. For example, five
        // items with one non-map item give four rows but onSearchEnd(5).
        mCallBack?.onSearchEnd(data.sizeDeprecated())
    }

    @VMProperty(name = 1)
    fun handleSearchPlaceholderString(hint: String) {
        binding.userSearchBar.setSearchHintText(hint)
    }

    /**
     * Status 0 shows the loading view, status 1 shows the list, and status 2 shows the failed
     * view. Any other status, or a map without "status", is only logged and leaves every view
     * unchanged.
     */
    fun handleRequestStatus(data: Variant.Map) {
        if (data.has("status")) {
            when (data.getInt("status")) {
                0 -> {
                    binding.llLoadingView.visibility = View.VISIBLE
                    binding.llFailedView.visibility = View.GONE
                    binding.membersRecyclerView.visibility = View.GONE
                    // A missing "loading_text" falls back to an empty string rather than skipping
                    // the indicator.
                    val text = if (data.has("loading_text")) {
                        data.getString("loading_text")
                    } else {
                        ""
                    }
                    // The activity's loading indicator is shown or dismissed only when the host
                    // activity is a BaseActivity; otherwise only the local views change.
                    if (this.activity is BaseActivity) {
                        (this.activity as BaseActivity).showLoading(text, false)
                    }
                }
                1 -> {
                    binding.llLoadingView.visibility = View.GONE
                    binding.llFailedView.visibility = View.GONE
                    binding.membersRecyclerView.visibility = View.VISIBLE
                    if (this.activity is BaseActivity) {
                        (this.activity as BaseActivity).dismissLoading()
                    }
                }
                2 -> {
                    // The title and subtitle are hidden unless they are present and non-empty, so
                    // stale text from an earlier failure is never shown.
                    if (data.has("title") && data.getString("title").isNotEmpty()) {
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.tvTitle.text = data.getString("title")
                    } else {
                        binding.tvTitle.visibility = View.GONE
                    }
                    if (data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
                        binding.tvSubTitle.visibility = View.VISIBLE
                        binding.tvSubTitle.text = data.getString("sub_title")
                    } else {
                        binding.tvSubTitle.visibility = View.GONE
                    }
                    // Unlike the other keys, "reload_visible" is read without a has() check.
                    binding.btnReload.visibility = if (data.getBoolean("reload_visible")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The button text is replaced only when a non-empty "reload_text" arrives;
                    // otherwise it keeps whatever text it had before.
                    if (data.has("reload_text") && data.getString("reload_text").isNotEmpty()) {
                        binding.btnReload.text = data.getString("reload_text")
                    }
                    binding.llLoadingView.visibility = View.GONE
                    binding.llFailedView.visibility = View.VISIBLE
                    binding.membersRecyclerView.visibility = View.GONE

                    if (this.activity is BaseActivity) {
                        (this.activity as BaseActivity).dismissLoading()
                    }
                }
                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow status", null, "unknown_file", "unknown_method", 0)
                }
            }
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid data", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Each call replaces the previous click listener, so only the latest block runs.
     */
    fun onReloadButtonClick(block: () -> Unit) {
        binding.btnReload.setOnClickListener {
            block()
        }
    }

    fun handleSearchBarEnable(enable: Boolean) {
        binding.userSearchBar.setSearchEditEnable(enable)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The engine is set before onAttach, so the bar already has its engine when it attaches.
        binding.userSearchBar.setEngine(this)
        binding.userSearchBar.onAttach()
        binding.membersRecyclerView.setOnItemClickListener(this)
    }

    /**
     * Only the search bar is detached; the engine and the item click listener stay set.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.userSearchBar.onDetach()
    }

    override fun search(key: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search key: $key", null, "unknown_file", "unknown_method", 0)
        // Action 1 carries the raw key string, which is also logged in full.
        viewModel.handle(1, Variant.ofString(key))
    }

    override fun setCallback(callback: BaseSearchInputView.SearchCallback) {
        mCallBack = callback
    }

    /**
     * pos is not used; only a copy of the clicked item is sent to the view model as action 0.
     */
    override fun onItemClick(pos: Int, item: Variant) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[android]share open app member click: $item", null, "unknown_file", "unknown_method", 0)
        viewModel.handle(0, item.copy())
    }
}
