/*
 * A RecyclerView that shows member search results in two sections, in-meeting members and
 * waiting-room members, as flat lists of maps for its BaseBindableAdapter. Results come in through
 * searchResult, which takes a result map holding both sections, or through handleSearchKeyNull,
 * which takes raw lists. Both paths copy each entry, tag it with an "in_meeting_search_ui_type"
 * value, store it in the list for its section and then call handleSearchViewData. That method
 * chooses its output by mScene: scene 0 is left to handleMainSceneData in subclasses, while scenes
 * 1 and 2 put a header row first and push the list to the adapter. An adapter must be set before
 * any refresh, because notifyUserListSetChanged casts it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter

/**
 * # view被复用时只用这个接口里的方法刷新
 *
 * 当前接口功能
 *              会中主场景      由子类处理数据，
 *              会中成员搜索     只显示“会中成员搜索”数据
 *              等候室成员搜索    只显示“等候室数据”
 *
 *
 * 刷新后返回搜索结果list的最后一条数据位置
 *
 */
open class SearchListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(
    context, attrs, defStyleAttr
) {

    /**
     * Row events reported outward: a section tap says which section was tapped, and the
     * waiting-room actions pass the member's map.
     */
    interface Callback {
        fun sectionClick(inMeeting: Boolean)

        fun waitingRoomAllow(item: Variant.Map)
        fun waitingRoomRemove(item: Variant.Map)
        fun waitingRoomUserClick(item: Variant.Map)
    }

    protected var mCallBack: Callback? = null
    /**
     * In-meeting rows, each already tagged with UI type 1; cleared and rebuilt on every refresh.
     */
    protected var mInMeetingData: MutableList<Variant.Map> = ArrayList()
    var inMeetingSectionDesc: String = ""
        private set
    protected var mInMeetingMoreDesc: String = ""
    protected var mInMeetingNeedSectionDesc = false
    protected var mInMeetingMaxCount = 0
    /**
     * Waiting-room rows, each tagged with UI type 3.
     */
    protected var mInWaitingData: MutableList<Variant.Map> = ArrayList()
    var inWaitingSectionDesc: String = ""
        private set
    protected var mInWaitingMoreDesc: String = ""
    protected var mInWaitingNeedSectionDesc = false
    protected var mInWaitingMaxCount = 0
    protected var mNeedSetionHeader = false
    protected var isWebianr = false
    /**
     * 0 is the main search, 1 the in-meeting member search and 2 the waiting-room member search;
     * any other value makes a refresh do nothing and return 0.
     */
    protected var mScene = 0

    fun setCallBack(callback: Callback) {
        this.mCallBack = callback
    }

    /**
     * The cast is unchecked, so a null adapter or an adapter of another type throws here.
     * Scrolling to 0 makes each new result set start at its first row.
     */
    fun notifyUserListSetChanged(data: List<Variant.Map>) {
        (adapter as BaseBindableAdapter<Variant.Map>).notifyDataSetChanged(data)
        scrollToPosition(0)
    }

    init {
        this.overScrollMode = OVER_SCROLL_NEVER
    }

    fun setNeedSectionHeader(isOpen: Boolean) {
        mNeedSetionHeader = isOpen
    }

    fun setScene(scene: Int) {
        mScene = scene
    }

    /**
     * Only the rows and the view are cleared; the scene and the section descriptions stay as they
     * were.
     */
    fun cancelSearch() {
        mInMeetingData.clear()
        mInWaitingData.clear()
        notifyUserListSetChanged(mutableListOf<Variant.Map>())
    }

    fun setIsWebinar(isWebinar: Boolean) {
        isWebianr = isWebinar
    }

    fun isInMainSearch(): Boolean {
        return mScene == 0
    }

    /**
     *
     * @return Int 末尾数据位置
     */
    fun handleSearchKeyNull(
        inMeetingList: Variant.List?, inWaitingList: Variant.List?
    ): Int {
        // Scene 0 clears both sections for the subclass to rebuild; scene 1 refills only the
        // in-meeting rows and scene 2 only the waiting rows, so the other section keeps its old
        // data.
        when (mScene) {
            0 -> {
                mInMeetingData.clear()
                mInWaitingData.clear()
                return handleSearchViewData()
            }

            1 -> {
                Log.i("MeetingSearchResultView", inMeetingList.toString())
                mInMeetingData.clear()
                // A null or empty list leaves the section empty, so only the header is shown and
                // the method returns 0.
                if (inMeetingList != null && inMeetingList.sizeDeprecated() > 0) {
                    val length = inMeetingList.sizeDeprecated()
                    for (i in 0 until length) {
                        val data = warpUserInfoToMap(inMeetingList.get(i))
                        data.set("in_meeting_search_ui_type", 1)
                        mInMeetingData.add(data)
                    }
                }
                return handleSearchViewData()
            }

            2 -> {
                Log.i("MeetingSearchResultView", inWaitingList.toString())
                mInWaitingData.clear()
                if (inWaitingList != null && inWaitingList.sizeDeprecated() > 0) {
                    val length = inWaitingList.sizeDeprecated()
                    for (i in 0 until length) {
                        // The map is copied so that setting the UI type does not change the
                        // caller's map.
                        val waitingRom = inWaitingList.get(i).asMap().copy()
                        waitingRom.set(
                            "in_meeting_search_ui_type",
                            3
                        )
                        mInWaitingData.add(waitingRom)
                    }
                }
                return handleSearchViewData()
            }

            else -> {
                return 0
            }
        }
    }

    fun searchResult(
        newValue: Variant.Map,
    ): Int {
        // A present block replaces that section's descriptions, max count and rows. A missing
        // block clears only the rows, so the earlier section_desc, show_more_desc and max_count
        // are kept.
        newValue.getMap("in_meeting_search_info")?.run {
            inMeetingSectionDesc = get("section_desc").asString()
            mInMeetingMoreDesc = get("show_more_desc").asString()
            mInMeetingMaxCount = get("max_count").asInt()
            mInMeetingData.clear()
            val list = get("search_list").asList()
            val length = list.sizeDeprecated()
            if (length > 0) {
                for (i in 0 until length) {
                    val data = warpUserInfoToMap(list.get(i))
                    data.set("in_meeting_search_ui_type", 1)
                    mInMeetingData.add(data)
                }
            }
        } ?: run {
            mInMeetingData.clear()
        }

        newValue.getMap("waiting_member_search_info")?.run {
            inWaitingSectionDesc = get("section_desc").asString()
            mInWaitingMoreDesc = get("show_more_desc").asString()
            mInWaitingMaxCount = get("max_count").asInt()
            mInWaitingData.clear()
            val list = get("search_list").asList()
            val length = list.sizeDeprecated()
            if (length > 0) {
                for (i in 0 until length) {
                    val waitingRom = list.get(i).asMap().copy()
                    waitingRom.set(
                        "in_meeting_search_ui_type",
                        3
                    )
                    mInWaitingData.add(waitingRom.copy())
                }
            }
        } ?: run {
            mInWaitingData.clear()
        }
        return handleSearchViewData()
    }


    /**
     * @param userInfo
     * @return Variant.Map
     * translate Variant to Variant.Map.
     * There are two types. 1:Variant.Map; 4:Inter
     */
    private fun warpUserInfoToMap(userInfo: Variant): Variant.Map {
        // Integer variants (type 4) become a map holding only an "index" entry widened to Long.
        // Anything else is read as a map and copied, so the caller's data stays unchanged.
        return if (userInfo.type() == 4) {
            Variant.CREATOR.ofMap(
                Pair("index", userInfo.asInteger().toLong())
            )
        } else {
            userInfo.asMap().copy()
        }

    }

    /**
     * @return Int
     * 本次搜索结果列表最后一个位置
     *
     */
    open fun handleMainSceneData(): Int {
        // By default scene 0 shows nothing and reports 0; subclasses override this to build the
        // combined list and return its last position.
        return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun handleSearchViewData(): Int {
        when (mScene) {
            0 -> {
                return handleMainSceneData()
            }

            1 -> {
                // The header row (UI type 0, section_had_more false) takes position 0. For this
                // reason list.size - 1 is both the last row's position and the number of members:
                // a header plus 3 members returns 3.
                val list = mutableListOf<Variant.Map>()
                list.add(Variant.CREATOR.newMap().apply {
                    this.set("section_title", inMeetingSectionDesc)
                    this.set("show_more_title", mInMeetingMoreDesc)
                    this.set("section_had_more", false)
                    this.set("in_meeting_search_ui_type", 0)
                })
                list.addAll(mInMeetingData)
                notifyUserListSetChanged(list)

                // 不计入header
                return list.size - 1
            }

            2 -> {
                // Same layout as scene 1, but with the waiting-room texts and header type 2.
                val list = mutableListOf<Variant.Map>()
                list.add(Variant.CREATOR.newMap().apply {
                    this.set("section_title", inWaitingSectionDesc)
                    this.set("show_more_title", mInWaitingMoreDesc)
                    this.set("section_had_more", false)
                    this.set(
                        "in_meeting_search_ui_type",
                        2
                    )
                })
                list.addAll(mInWaitingData)

                notifyUserListSetChanged(list)
                return list.size - 1
            }

            else -> {
                return 0
            }
        }
    }
}
