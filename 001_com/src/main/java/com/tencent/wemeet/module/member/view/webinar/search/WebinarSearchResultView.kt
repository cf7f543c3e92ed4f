/*
 * Hosts the webinar member search results and links the search input, the result list and a view
 * model. The input calls search with each key, and the key is sent on to the view model. The view
 * model pushes back results, visibility, the empty state and UI text through the VMProperty
 * methods. Results arrive as sections, and setResults flattens each one into a header row followed
 * by its index rows. It then gives the rows to the list and reports the row count to the input
 * callback.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.databinding.WmWebinarSearchResultBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "member")
class WebinarSearchResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    BaseSearchInputView.SearchEngine {
    override val viewModelType: Int = 15
    val binding = WmWebinarSearchResultBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be set before any results arrive, because setResults reads it without checking.
     */
    private lateinit var mCallback: BaseSearchInputView.SearchCallback

    init {
        with(binding) {
            // Scroll-to-end and section clicks from the list become view-model actions. A section
            // click sends the action stored in its btn_action, with its type as the argument.
            webinarSearchResultList.setSearchVMInterface(object :
                WebinarSearchResultRecyclerView.SearchVMInterface {
                override fun onScrollToEnd() {
                    getViewModel().handle(
                        262161
                    )
                }

                override fun onSectionClick(item: Variant.Map) {
                    getViewModel().handle(
                        item.getInt("btn_action"),
                        item["type"]
                    )
                }
            })
            // Makes the empty-state text consume taps so they do not reach the views under it.
            userSearchResultNone.isClickable = true
        }
    }

    override fun search(key: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "search $key", null, "unknown_file", "unknown_method", 0)
        // The key is sent inside a map under the search-key field.
        getViewModel().handle(
            370353, Variant.ofMap(
                "WebinarMembersSearchSearchFields_kStringSearchKey" to key,
            )
        )
    }

    override fun setCallback(callback: BaseSearchInputView.SearchCallback) {
        mCallback = callback
    }

    @VMProperty(name = 778800)
    fun onSearchResultVisible(isVisible: Boolean) {
        with(binding) {
            // Every visibility change hides the empty-state text; onNoResults is what shows it
            // again.
            userSearchResultNone.gone()
            this@WebinarSearchResultView.setVisible(isVisible)
        }
    }

    @VMProperty(name = 179720)
    fun onReceiveAllResults(results: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$results", null, "unknown_file", "unknown_method", 0)
        setResults(results)
    }

    @VMProperty(name = 178017)
    fun onReceiveSingleResults(result: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$result", null, "unknown_file", "unknown_method", 0)
        // A single result is wrapped in a one-element list, so it replaces the whole list instead
        // of being added to it.
        setResults(listOf(result))
    }

    @VMProperty(name = 630222)
    fun onUIUpdate(info: Variant.Map) {
        with(binding) {
            userSearchResultNone.text =
                info.getString("WebinarMembersSearchUiDataFields_kStringNoResultText")
        }

        // 投递回调，延后初始化输入框 UI
        val item = info.copy()
        AppGlobals.post {
            // The posted block runs later, so the callback may have been set by then. If it still
            // is not set, this update never initializes the input UI.
            if (::mCallback.isInitialized) {
                mCallback.initInputUI(item.getVariant())
            }
        }
    }

    @VMProperty(name = 408760)
    fun onNoResults(isVisible: Boolean) {
        with(binding) {
            userSearchResultNone.setVisible(isVisible)
        }
    }

    private fun setResults(results: Iterable<Variant>) {
        val list = Variant.newList()
        results.map {
            // Each section is copied before view_type is written, so the write goes to the copy.
            it.copy().asMap()
        }.forEach { section ->
            section[WebinarSearchResultRecyclerView.VIEW_TYPE] =
                WebinarSearchResultRecyclerView.VIEW_TYPE_SECTION

            val type = section.getInt("type")
            list.add(section.getVariant())

            // A section type of 0 makes its rows panelist rows; any other value makes them
            // attendee rows.
            val viewType = if (type == 0) {
                WebinarSearchResultRecyclerView.VIEW_TYPE_PANELIST
            } else {
                WebinarSearchResultRecyclerView.VIEW_TYPE_ATTENDEE
            }

            val itemList =
                section.get("result_list").asList()

            // Each row carries only its integer index and its view type. For example, a section of
            // type 1 with result_list [4, 7] adds a header and then two attendee rows with indexes
            // 4 and 7.
            itemList.forEach {
                list.add(
                    Variant.ofMap(
                        "index" to it.asInteger(),
                        WebinarSearchResultRecyclerView.VIEW_TYPE to viewType,
                    ).getVariant()
                )
            }
        }

        binding.webinarSearchResultList.notifyDataSetChanged(list)

        // The count includes section headers. For example, two sections with 3 and 2 members
        // report 7.
        mCallback.onSearchEnd(list.sizeDeprecated())
    }
}
