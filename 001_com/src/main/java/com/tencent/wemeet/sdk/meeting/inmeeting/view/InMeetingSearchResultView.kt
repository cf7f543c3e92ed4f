/*
 * Hosts an in-meeting search result area made of a tappable background, a no-result label and a
 * search list that it creates lazily from a layout chosen by an ancestor. Callers drive it through
 * setSearchState and the delegating setters. User actions on the list and background flow back out
 * through one optional observer. The list is built on first use by walking up the parent chain, so
 * delegating calls must wait until the view is attached.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.databinding.WmViewInMeetingSearchResultBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.ktextensions.dp

class InMeetingSearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WmViewInMeetingSearchResultBinding
    /**
     * Optional listener: every forwarding call uses a safe call, so events before setObserver or
     * after clearObserver are dropped.
     */
    private var mObserver: InMeetingSearchResultObserver? = null

    init {
        binding =
            WmViewInMeetingSearchResultBinding.inflate(LayoutInflater.from(context), this)
        // Tapping the background cancels the search; setSearchState(SEARCH_STATE_RESULT_NONE)
        // removes this listener and only SEARCH_STATE_READY puts it back.
        binding.userSearchResultBg.setOnClickListener {
            mObserver?.cancelSearch()
        }
    }

    // The list layout is supplied by the nearest ancestor implementing SearchListViewBuilder
    private val searchResultList: SearchListView by lazy {
        // Walks upward from the direct parent, casting each ancestor to View, until one implements
        // SearchListViewBuilder, so first access needs the view attached under such an ancestor.
        var obtainContext: View = parent as View
        while (obtainContext !is SearchListViewBuilder) {
            obtainContext = obtainContext.parent as View
        }
        (View.inflate(context, obtainContext.getSearchListlayoutId(), null) as SearchListView).also {
            binding.inMeetingSearchResultFirst.addView(it,
                FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
            )
            it.setCallBack(object : SearchListView.Callback {
                override fun waitingRoomRemove(item: Variant.Map) {
                    mObserver?.waitingRoomRemove(item)
                }

                override fun waitingRoomUserClick(item: Variant.Map) {
                    mObserver?.waitingRoomUserClick(item)
                }

                override fun waitingRoomAllow(item: Variant.Map) {
                    mObserver?.waitingRoomAllow(item)
                }

                override fun sectionClick(isMeeting: Boolean) {
                    // A section tap refreshes the list's data first, then lets the observer switch
                    // to the sub search for the meeting or waiting-room side.
                    searchResultList.handleSearchViewData()
                    mObserver?.gotoSubSearch(isMeeting)
                }
            })
            // The builder receives the list only after it has been attached and its callback set.
            obtainContext.initList(it)
        }
    }

    fun setObserver(observer: InMeetingSearchResultObserver) {
        mObserver = observer
    }

    fun clearObserver() {
        mObserver = null
    }

    fun changeNoFoundMarginTop(marginTopDp: Int) {
        val lp = binding.userSearchResultNone.layoutParams as LayoutParams
        // The value is in dp and is converted through the dp extension before being stored on the
        // label's existing params.
        lp.topMargin = marginTopDp.dp
    }

    fun changeNoFoundText(text: CharSequence) {
        binding.userSearchResultNone.text = text
    }

    fun setSearchState(state: Int) {
        // Values outside SEARCH_STATE_ENTER to SEARCH_STATE_LEAVE match no branch and change
        // nothing.
        when (state) {
            // Unlike READY, this branch does not reinstall the background listener, so after
            // RESULT_NONE the background stays unclickable until READY is set.
            SEARCH_STATE_ENTER -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultBg.visibility = VISIBLE
            }
            SEARCH_STATE_READY -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultBg.visibility = VISIBLE
                binding.userSearchResultBg.setOnClickListener {
                    mObserver?.cancelSearch()
                }
            }

            SEARCH_STATE_RESULT_NONE -> {
                binding.userSearchResultNone.visibility = VISIBLE
                binding.userSearchResultBg.visibility = GONE
                binding.userSearchResultBg.setOnClickListener(null)
            }
            SEARCH_STATE_RESULT_FOUND -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultBg.visibility = GONE
            }
            SEARCH_STATE_LEAVE -> {
                binding.userSearchResultNone.visibility = GONE
                binding.userSearchResultBg.visibility = GONE
                // Also cancels the list's own search, which builds the list if it has not been
                // accessed yet.
                cancelSearch()
            }
        }
    }

    fun setNeedSectionHeader(needSectionHeader: Boolean) {
        searchResultList.setNeedSectionHeader(needSectionHeader)
    }

    fun setScene(scene: Int) {
        searchResultList.setScene(scene)
    }

    private fun cancelSearch() {
        searchResultList.cancelSearch()
    }

    fun setIsWebinar(isWebinar: Boolean) {
        searchResultList.setIsWebinar(isWebinar)
    }

    fun isInMainSearch(): Boolean {
        return searchResultList.isInMainSearch()
    }

    fun searchResult(newValue: Variant.Map): Int {
        return searchResultList.searchResult(newValue)
    }

    fun handleSearchKeyNull(
        participant: Variant.List?,
        waitingroomParticipant: Variant.List?
    ): Int {
        return searchResultList.handleSearchKeyNull(participant, waitingroomParticipant)
    }

    /**
     * Every method has a default body, so an observer overrides only the events it handles.
     */
    interface InMeetingSearchResultObserver {

        fun cancelSearch() {}

        fun getSearchKey(): String {
            return ""
        }

        fun gotoMainSearch() {}

        fun gotoSubSearch(isMeeting: Boolean) {}

        fun waitingRoomRemove(item: Variant.Map) {}

        fun waitingRoomAllow(item: Variant.Map) {}

        fun waitingRoomUserClick(item: Variant.Map) {}

        fun gotoSearchNone() {}
    }

    interface SearchListViewBuilder {
        fun initList(searchList: SearchListView)
        fun getSearchListlayoutId(): Int
    }

    companion object {
        const val TAG = "MeetingSearchResultView"

        const val SECTION_TITILE = "section_title"
        const val SHOW_MORE_TITILE = "show_more_title"
        const val SECTION_HAD_MORE = "section_had_more"
        const val UI_TYPE = "in_meeting_search_ui_type"

        /**
         * States read by setSearchState; each one sets the visibility of the no-result label and
         * of the background.
         */
        const val SEARCH_STATE_ENTER = 0
        const val SEARCH_STATE_READY = 1
        const val SEARCH_STATE_RESULT_NONE = 2
        const val SEARCH_STATE_RESULT_FOUND = 3
        const val SEARCH_STATE_LEAVE = 4

        //main 一级
        //sub_meeting 会中 二级
        //sub_waiting 等候室 二级
        const val SCENE_MAIN = 0
        const val SCENE_SUB_MEETING = 1
        const val SCENE_SUB_WAITING = 2

        const val DATA_TYPE_MEETING_SECTION = 0
        const val DATA_TYPE_MEETING_DATA = 1
        const val DATA_TYPE_WAITING_SECTION = 2
        const val DATA_TYPE_WAITING_DATA = 3
    }

}
