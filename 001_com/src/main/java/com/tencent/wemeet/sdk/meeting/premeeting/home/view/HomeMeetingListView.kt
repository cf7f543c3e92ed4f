/*
 * Shows the home screen's meeting list inside a pull-to-refresh layout and keeps it in step with a
 * view model. A pull or a state change from the view model leads to updateMeetingList. That method
 * copies each meeting map, adds a day tag, and may add a footer entry at the end before handing
 * the list to the adapter and to the day-header decoration. Shared static date formats are rebuilt
 * for each new list and again when the default time zone has changed. All binding reads these
 * formats, so they must be built before any item is bound. Clicks on rows and results of view
 * model actions go back through the view model or the navigation helpers.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.EasyListDecoration
import com.tencent.wemeet.sdk.base.widget.list.EasyListViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.databinding.WmHomeMeetingListLayoutBinding
import com.tencent.wemeet.sdk.meeting.premeeting.home.Constant
import com.tencent.wemeet.sdk.modules.navigate
import com.tencent.wemeet.sdk.modules.navigateGlobally
import com.tencent.wemeet.sdk.util.FontUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * 列表区域
 * 主要内容：
 * 1. 刷新列表
 */
@WemeetModule(name = "app")
class HomeMeetingListView(context: Context, attrs: AttributeSet) :
    SwipeUpRefreshLayout(context, attrs), MVVMStatefulView {

    companion object {
        private const val FONT_WEIGHT_MEDIUM = 500
        private const val ONE_SECOND = 1000
        private const val TAG = "HomeMeetingListView"

        /**
         * Row view type for meeting entries. FooterWrapAdapter returns it for any item without the
         * footer flag key.
         */
        var CONTENT_TYPE = 1000

        /**
         * Row view type for the footer entry, picked when the item map contains
         * "is_show_wework_logo".
         */
        var FOOTER_TYPE = 1001

        /**
         * The three lateinit formats are built only by refreshFormater. Reading one before the
         * first list update throws UninitializedPropertyAccessException.
         */
        private lateinit var TIME_FORMAT: SimpleDateFormat

        private lateinit var DAY_FORMAT: SimpleDateFormat

        private lateinit var FULL_DAY_FORMAT: SimpleDateFormat

        /**
         * Takes epoch seconds and converts them to milliseconds. For example, 3600 becomes
         * 3,600,000 ms, which formats as "01:00" with TIME_FORMAT when the default zone is UTC.
         */
        private fun formatSeconds(format: SimpleDateFormat, seconds: Long): String {
            return format.format(Date(seconds * ONE_SECOND))
        }
        
        /**
         * The time zone that was current when the formats were last built. It stays null until the
         * first list update.
         */
        private var LAST_TIMEZONE: TimeZone? = null
        
        /**
         * Returns false while LAST_TIMEZONE is null, so a visibility change before any list has
         * loaded never rebuilds the formats.
         */
        private fun isTimeZoneChanged(): Boolean {
            val currentTimeZone = TimeZone.getDefault()
            return LAST_TIMEZONE?.let {
                it != currentTimeZone
            } ?: false
        }

        /**
         * Records the current zone and rebuilds all three formats with the default locale. The
         * SimpleDateFormat instances take their zone from the default at creation, so only
         * rebuilding picks up a new zone.
         */
        private fun refreshFormater() {
            LAST_TIMEZONE = TimeZone.getDefault()
            TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

            DAY_FORMAT = SimpleDateFormat("dd", Locale.getDefault())

            FULL_DAY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
    }
    
    /**
     * Inflates the list layout straight into this layout, with this view as parent.
     */
    private val binding: WmHomeMeetingListLayoutBinding =
        WmHomeMeetingListLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter: MultiTypeBindableAdapter<Variant.Map>

    private val mItemDecoration: EasyListDecoration<Variant.Map>
    
    private var mTypeface: Typeface? = if (isInEditMode) Typeface.DEFAULT
    else FontUtil.getTypeface(FontUtil.DIN_ALTERNATE_BOLD)

    /**
     * mFootView is a foot view outside the list that the footer row swaps visibility with.
     * mFootData is the last footer data received. mHasAppendFooter records whether the adapter's
     * data currently ends with that footer.
     */
    private var mFootView: View? = null
    private var mHasAppendFooter = false
    private var mFootData: Variant.Map? = null

    /**
     * Builds the adapter and the item decoration. Day headers are drawn by the decoration's tag
     * presenter, which delegates to bindHeaderDecoration. A pull-to-refresh sends a list request
     * to the view model, and the answer comes back through onStateChange.
     */
    init {
        initSwipeRefreshLayoutStyle()
        setOnRefreshListener {
            updateMeetingList()
        }
        val list = binding.rvMeetingList
        mAdapter = FooterWrapAdapter()
        list.adapter = mAdapter

        mItemDecoration = EasyListDecoration.Builder<Variant.Map>(context)
            .dividerColor(android.R.color.transparent) // 不设置背景颜色
            .dividerHeight(R.dimen.wm_conference_conf_code_padding_bottom)
            .tagPresenter(
                object : EasyListDecoration.TagPresenter<Variant.Map>(R.layout.wm_home_meeting_item_title) {
                    // Called for each header the decoration draws. It fills the title layout from
                    // the item's begin_time and week.
                    override fun onBind(vh: EasyListViewHolder, item: Variant.Map) {
                        bindHeaderDecoration(vh, item)
                    }
                }
            ).build()
        list.addItemDecoration(mItemDecoration)
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(12)
    }

    /**
     * Sends request 2 with an empty map to the view model. The refreshed list does not return
     * here; it arrives later in onStateChange.
     */
    private fun updateMeetingList() {
        getViewModel().handle(2, Variant.newMap())
    }
    
    /**
     * A null argument keeps the value stored earlier. New footer data adds the footer to the
     * current list or removes it from there. After that, the last row is refreshed with payload 1,
     * but only when that row is a footer.
     */
    fun adjustFoot(footView : View?, footData : Variant.Map?){
        if(footView != null) mFootView = footView
        if(footData != null) {
            mFootData = footData
            updateFooter(footData)
        }
        if(mAdapter.itemCount > 0){
            if (mAdapter.getItemViewType(mAdapter.itemCount - 1) == FOOTER_TYPE)
                mAdapter.notifyItemChanged(mAdapter.itemCount - 1, 1)
        }
    }

    /**
     * Maps view model states onto the list. State 1 clears the list and states 2 and 3 do nothing.
     * State 5 only stops the refresh spinner. Any other state reads data.meeting_list and rebuilds
     * from it.
     */
    override fun onStateChange(value: Variant.Map) {
        val state = value.getInt("state")
        LoggerHolder.log(7, LogTag.DEFAULT.name, "meeting list vm state: " + state, null, "unknown_file", "unknown_method", 0)
        when (state) {
            1 -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "query TableState list is empty!", null, "unknown_file", "unknown_method", 0)
                updateMeetingList(Variant.newList())
            }
            2, 3 -> {
            }
            5 -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "query meeting list error!", null, "unknown_file", "unknown_method", 0)
                setRefreshing(false)
            }
            else -> {
                val pageData = value["data"]
                updateMeetingList(pageData.asMap()["meeting_list"].asList())
            }
        }
    }

    /**
     * This class never calls it; the annotation ties it to a view model property, and setting
     * isEnabled to false turns the layout off.
     */
    @VMProperty(name = 480500)
    fun setSwipeRefreshingEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Works on the adapter's current items, not on a new list from the view model. It does nothing
     * when the adapter is empty. It adds the footer only when the flag is true and the footer is
     * not yet there, and removes it only when the flag is false and the footer is present.
     */
    private fun updateFooter(footData : Variant.Map){
        val footerlist: ArrayList<Variant.Map> = ArrayList<Variant.Map>()
        val size = mAdapter.itemCount
        LoggerHolder.log(6, LogTag.DEFAULT.name, "size = "+size+" mHasAppendFooter = "+mHasAppendFooter, null, "unknown_file", "unknown_method", 0)
        val isShow = footData.getBoolean("is_show_wework_logo")
        if(size > 0) {
            if (isShow && !mHasAppendFooter) {
                // Copies the current rows so that the footer can be added behind them and the
                // whole list resubmitted.
                if(size > 0) for(i in 0 until size) footerlist.add(mAdapter.getItem(i) as Variant.Map)
                val lastItem = footerlist[footerlist.lastIndex]
                val tag = lastItem["tag"]
                val beginTime = lastItem["begin_time"]
                val week = lastItem["week"]
                // The footer takes tag, begin_time and week from the last meeting. That way any
                // header or tag lookup for the footer row sees the same day as the last meeting.
                footData["tag"] = tag
                footData["begin_time"] = beginTime
                footData["week"] = week
                footerlist.add(footData)
                mHasAppendFooter = true
                mAdapter.notifyDataSetChanged(footerlist)
            }
            else if (!isShow && mHasAppendFooter) {
                // The footer is assumed to be the last row, so only the rows before it are copied.
                // With exactly one row the rebuilt list is empty.
                val lastItemIndex = size - 1
                if (lastItemIndex > 0) for (i in 0 until lastItemIndex) footerlist.add(mAdapter.getItem(i) as Variant.Map)
                mHasAppendFooter = false
                mAdapter.notifyDataSetChanged(footerlist)
            }
        }
    }
    
    /**
     * Stops the spinner and rebuilds the formats before anything is bound, then makes copies of
     * the meeting maps. The day tag and the footer fields are written into these copies, not into
     * the view model's data.
     */
    private fun updateMeetingList(meetingList: Variant.List) {
        isRefreshing = false
        refreshFormater()
        val size = meetingList.sizeDeprecated()
        val arrayList: ArrayList<Variant.Map> = ArrayList()
        if(size > 0) for(i in 0 until size) {
            val meetingData = meetingList[i].asMap().copy()
            // begin_time is in seconds. For example, 86400 becomes 86,400,000 ms, which
            // FULL_DAY_FORMAT turns into "1970-01-02" in UTC. DateFormat.format accepts this Long
            // as a millisecond count.
            val millis = meetingData.getInteger("begin_time") * 1000
            meetingData["tag"] = FULL_DAY_FORMAT.format(millis)
            arrayList.add(meetingData)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "size = "+size, null, "unknown_file", "unknown_method", 0)
        // The stored footer is added again on every rebuild when its flag is true and there is at
        // least one meeting. Its day fields are overwritten from the new last meeting.
        if(size > 0 && mFootData != null && mFootData!!.getBoolean("is_show_wework_logo")) {
            val lastItem = arrayList[arrayList.lastIndex]
            val tag = lastItem["tag"]
            val beginTime = lastItem["begin_time"]
            val week = lastItem["week"]
            mFootData!!["tag"] = tag
            mFootData!!["begin_time"] = beginTime
            mFootData!!["week"] = week
            arrayList.add(mFootData!!)
            mHasAppendFooter = true
        }
        // The old size is read before the adapter gets the new data, because the scroll below
        // needs it.
        val oldListSize = mAdapter.data.size
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newListSize = $size, oldListSize = $oldListSize, isRefreshing = ${(parent is SwipeUpRefreshLayout) && (parent as SwipeUpRefreshLayout).isRefreshing}", null, "unknown_file", "unknown_method", 0)
        mAdapter.notifyDataSetChanged(arrayList)
        // 刷新后滚动到原列表末尾之后两项的位置
        if ((parent is SwipeUpRefreshLayout) && (parent as SwipeUpRefreshLayout).isRefreshing && oldListSize > 0) {
            binding.rvMeetingList.scrollToPosition(
                min(oldListSize + 2, (arrayList.size - 1))
            )
        }
        // The decoration gets the same list, footer included, so that its headers line up with the
        // adapter's positions.
        mItemDecoration.notifyDataSetChanged(arrayList)
    }

    /**
     * When the time zone has changed since the last build, it rebuilds the formats and rebinds
     * every row, so times and days show in the new zone. Then it reports focus to the view model
     * with request 3 and always sends request 5.
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        // Stateless View，Init 还没走到.
        if (!isViewModelAttached) return
        val isTzChanged = isTimeZoneChanged()
        if(isTzChanged){
            LoggerHolder.log(6, LogTag.DEFAULT.name, "TimeZone changed", null, "unknown_file", "unknown_method", 0)
            refreshFormater()
            mAdapter.notifyDataSetChanged()
        }
        getViewModel().handle(
            3, Variant.ofMap(
                "focused" to visible
            )
        )
        getViewModel().handle(5)
    }

    /**
     * Styles the inherited refresh indicator: colour, stroke width, centre radius, no circle
     * background, pull distance, and a negative end target taken from the loading height.
     */
    private fun initSwipeRefreshLayoutStyle() {
        setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.wm_home_refresh_circle_color
            )
        )
        progressDrawable.setStrokeWidth(
            resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_stroke_width)
        )
        setCenterRadius(
            resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_center_radius)
        )
        circleView.background = null
        setDistanceToPullCircleUp(resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_circle_margin_top).toInt())
        setProgressViewEndTarget(
            false,
            -resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_loading_bottom_height)
                .toInt()
        )
    }

    /**
     * Each lookup is force-unwrapped, so a title layout without one of these ids throws. Day and
     * month come from begin_time in seconds. The day uses the shared DAY_FORMAT, while the month
     * uses a fresh "MM" format. The weekday text is taken as is from the item's week field.
     */
    private fun bindHeaderDecoration(holder: EasyListViewHolder, item: Variant.Map) {
        val tvDay = (holder.getView(R.id.tvDay) as TextView?)!!
        val tvMon = (holder.getView(R.id.tvMon) as TextView?)!!
        val tvDaySuffix = (holder.getView(R.id.tvDaySuffix) as TextView?)!!
        val tvMonthSuffix = (holder.getView(R.id.tvMonthSuffix) as TextView?)!!
        val tvWeek = (holder.getView(R.id.tvWeek) as TextView?)!!
        val date = Date(item.getInteger("begin_time") * ONE_SECOND)
        val calendar = GregorianCalendar()
        calendar.time = date
        tvDay.setFontToMediumBold()
        tvDay.text = DAY_FORMAT.format(date)
        tvDay.setTextColor(ContextCompat.getColor(tvDay.context, R.color.wm_home_group_meeting_title))
        tvDaySuffix.text = tvDaySuffix.context.getString(R.string.wm_home_group_meetinglist_title_day)
        tvDaySuffix.setTextColor(ContextCompat.getColor(tvDaySuffix.context, R.color.wm_home_group_meeting_title))
        tvMon.setFontToMediumBold()
        tvMon.text = SimpleDateFormat("MM").format(calendar.time)
        tvMon.setTextColor(ContextCompat.getColor(tvMon.context, R.color.wm_home_group_meeting_title))
        tvMonthSuffix.text = tvMonthSuffix.context.getString(R.string.wm_home_group_meetinglist_title_month)
        tvMonthSuffix.setTextColor(ContextCompat.getColor(tvMonthSuffix.context, R.color.wm_home_group_meeting_title))
        tvWeek.setFontToMediumBold()
        tvWeek.text = item.getString("week")
        tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.wm_home_group_meeting_title))
    }

    // 字重设置需要 API 28 及以上
    private fun TextView.setFontToMediumBold() {
        // The weight-based Typeface.create overload exists only from API 28. The typeface is
        // recreated only when its weight is not 500, and the current family is kept.
        if (Build.VERSION.SDK_INT < 28) return
        if (typeface?.weight != FONT_WEIGHT_MEDIUM) {
            typeface = Typeface.create(typeface, FONT_WEIGHT_MEDIUM, false)
        }
    }

    /**
     * Action 0 navigates globally with the home-list origin and the meeting id. Action 1 navigates
     * with the meeting item and nickname. Any other action is ignored. Action 1 throws if param
     * has no meeting_item map.
     */
    @VMProperty(name = 480503)
    fun handleActionResult(result : Variant.Map) {
        val data = result["param"].asMap()
        val url = result["scheme_url"].asString()
        when(result.getInt("action")) {
            0 -> {
                context.navigateGlobally(
                    url,
                    Bundle().apply {
                        // The key "scheme_url" is given the origin type from
                        // Constant.FromWhere.HOME_LIST, not the url. The url is passed separately
                        // as the navigation target.
                        putString(
                            "scheme_url",
                            Constant.FromWhere.HOME_LIST.type
                        )
                        putLong(
                            "meeting_id",
                            data.getInteger("meeting_id")
                        )
                    }.toVariant()
                )
            }
            1 -> {
                context.navigate(
                    url,
                    Bundle().apply {
                        putVariant("meetingItem", data.getMap("meeting_item")!!.variant)
                        putString("nickname", data.getString("nickname"))
                    }
                )
            }
        }
    }

    /**
     * Chooses the row type from the presence of the footer flag key in each item's map, whatever
     * its value. Any type other than the two known ones throws in createViewHolder.
     */
    inner class FooterWrapAdapter : MultiTypeBindableAdapter<Variant.Map>() {
        override fun getItemViewType(position: Int): Int {
            val data = getItem(position)
            return if (data.has("is_show_wework_logo")) {
                FOOTER_TYPE
            } else {
                CONTENT_TYPE
            }
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            return if (viewType == CONTENT_TYPE) {
                val itemView = inflater.inflate(R.layout.wm_item_home_meeting_list)
                MeetingItemViewHolder(itemView)
            } else if (viewType == FOOTER_TYPE) {
                val itemView = inflater.inflate(R.layout.wm_item_home_meeting_footer_list)
                MeetingFooterItemViewHolder(itemView)
            } else {
                throw IllegalArgumentException("invalid home list item type")
            }
        }
    }

    /**
     * Binds one meeting row. Taps on the card, the delete panel and the join button all come to
     * onClick, which turns them into view model requests.
     */
    inner class MeetingItemViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView),
        View.OnClickListener {
        private val mTvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val mMeetingSubject: TextView = itemView.findViewById(R.id.tvTitle)
        private val mMeetingNum: TextView = itemView.findViewById(R.id.tvNumber)
        private val mMeetingState: TextView = itemView.findViewById(R.id.tvState)
        private val mInvitationStatus: TextView = itemView.findViewById(R.id.tvInvitationStatus)
        private val mEnterMeeting: TextView =
            itemView.findViewById(R.id.btnJoin)
        private val mTextType: TextView = itemView.findViewById(R.id.tvTextType)
        private val mPayStatus: TextView = itemView.findViewById(R.id.tvPayStatus)
        private val mWebinarIv: ImageView = itemView.findViewById(R.id.webinarSignUpIv)
        private val mWebinarTv: TextView = itemView.findViewById(R.id.webinarSignUpTv)
        private val mDeletedView: TextView = itemView.findViewById(R.id.deletedView)
        private val mWmCardView: View = itemView.findViewById(R.id.wmCardView)
        private val mMeetingArrowView: ImageView = itemView.findViewById(R.id.meetingArrow)
        /**
         * The pixel width of the swipe-delete panel. onBind stores it on the item view under key
         * -3.
         */
        private val mDeletedWidth = itemView.resources.getDimensionPixelSize(R.dimen.wm_core_common_meeting_item_swipe_delete_view_width) // 滑动删除面板宽度

        init {
            // All three clickable views share this holder as their listener, with 1000 passed to
            // the throttle helper.
            mWmCardView.setOnThrottleClickListener(this, 1000)
            mDeletedView.setOnThrottleClickListener(this, 1000)
            mEnterMeeting.setOnThrottleClickListener(this, 1000)
            mEnterMeeting.setBackgroundResource(R.drawable.wm_selector_meeting_join_btn)
            mMeetingSubject.setFontToMediumBold()
        }
        
        /**
         * Uses adapterPosition when it lies within the adapter's data. Otherwise, for example -1
         * after the row was removed, it logs and falls back to row 0.
         */
        private fun getClickPos(): Int {
            val size = mAdapter.data.size
            return if (adapterPosition in 0 until size) {
                adapterPosition
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "adapterPosition is unexpected: $adapterPosition", null, "unknown_file", "unknown_method", 0)
                0
            }
        }

        /**
         * Packs the meeting map at the clicked position with the menu item id. onClick sends this
         * to the view model as request 1.
         */
        private fun getMenuItemClickParam(itemId : Int): Variant.Map {
            val pos: Int = getClickPos()
            val meetingItem = mAdapter.data[pos]
            val param = Variant.ofMap("meeting_item" to meetingItem, "item_id" to itemId)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onClick meeting: pos = $pos", null, "unknown_file", "unknown_method", 0)
            return param
        }

        /**
         * Sets every field on each bind, so a recycled row does not keep values from an earlier
         * meeting. The exceptions are the join button and the state colour, which are left as they
         * were when action_menu is missing or the colour fails to parse.
         */
        override fun onBind(pos: Int, item: Variant.Map) {
            mTvTime.text = getTimeRange(item)
            mDeletedView.text = item.getString("mobile_delete_title")
            // The delete type is stored as a view tag, and onClick reads it back to choose the
            // item id.
            mDeletedView.setTag(R.id.deletedView, item.getInt("mobile_delete_type"))
            mMeetingNum.text = item.getString("formatted_meeting_code")
            mMeetingSubject.text = item.getString("subject")
            
            val action = item.getMap("action_menu")
            action?.let {
                // Only the first entry of action_menu.items drives the join button's enabled state
                // and text. An empty items list would fail on index 0.
                mEnterMeeting.visibility =
                    if (action.getBoolean("default_visible")) View.VISIBLE else View.INVISIBLE
                val menuItem = action.get("items").asList()
                val item0Map = menuItem[0].asMap()
                mEnterMeeting.isEnabled = item0Map.getBoolean("enabled")
                mEnterMeeting.text = item0Map.getString("title")
            }
            // The arrow and the join button exclude each other: the arrow is hidden whenever the
            // button is visible.
            val isInviteMode = mEnterMeeting.visibility ==View.VISIBLE
            mMeetingArrowView.visibility = if(isInviteMode) View.GONE else View.VISIBLE
            val state = if(item.has("state_text")) item.getString("state_text") else ""
            val stateColor = if(item.has("state_text_color")) item.getString("state_text_color") else ""
            mMeetingState.text = state
            // toColorOrDefault may throw IllegalArgumentException for a malformed string. That
            // exception is caught, and the colour from the previous bind stays.
            try{
                if(stateColor.isNotEmpty()) {
                    mMeetingState.setTextColor(stateColor.toColorOrDefault())
                }
            }
            catch (e:IllegalArgumentException){

            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "HomeMeetingListView meeting_type:" + item.getInt("meeting_type") + "---" + item.getString("formatted_meeting_code"), null, "unknown_file", "unknown_method", 0)
            val visible = item.getBoolean("meeting_type_text_visible")
            mTextType.visibility = if (visible) View.VISIBLE else View.GONE
            mTextType.text = item.getString("meeting_type_text")
            //线上直播面板交互
            mWebinarTv.visibility = View.GONE
            mWebinarIv.visibility = View.GONE
            mWebinarTv.text = ""
            val tipInfo = item.getMap("tip_info")
            if(tipInfo != null){
                val context = context
                mWebinarTv.visibility = View.VISIBLE
                mWebinarIv.visibility = View.VISIBLE
                mWebinarTv.text = tipInfo.getString("tip_content")
                // Color.parseColor throws IllegalArgumentException for an unknown colour string,
                // and this call is not inside the try block above.
                mWebinarTv.setTextColor(Color.parseColor(tipInfo.getString("tip_foreground_color")))
                val tipIcon = tipInfo.getString("tip_icon")
                if (tipIcon.isNotEmpty()) {
                    // Glide loads the icon only when tip_icon is non-empty. Otherwise the image
                    // view is shown with whatever it last held.
                    Glide.with(context).load(tipIcon).into(mWebinarIv)
                }
            }

            if(item.has("last_ring_state_text") && item.getString("last_ring_state_text").isNotEmpty()) {
                mInvitationStatus.visibility = VISIBLE
                mInvitationStatus.text = item.getString("last_ring_state_text")
                mInvitationStatus.setTextColor(Color.parseColor(item.getString("last_ring_state_text_color")))
            } else {
                mInvitationStatus.visibility = GONE
            }

            if(item.has("meeting_pay_icon_visible")) {
                val isPayIconVisible = item.getBoolean("meeting_pay_icon_visible")
                mPayStatus.visibility = if (isPayIconVisible) VISIBLE else GONE
                if (isPayIconVisible) {
                    if (item.has("pay_meeting_text")) mPayStatus.text = item.getString("pay_meeting_text")
                }
            } else {
                mPayStatus.visibility = GONE
            }

            // 默认展示删除按钮
            if(item.has("meeting_item_delete_visible") && !item.getBoolean("meeting_item_delete_visible")) {
                itemView.setTag(-3, 0)
            } else {
                itemView.setTag(-3, mDeletedWidth)
            }
            
            

        }

        /**
         * Formats begin_time and end_time, both in seconds, with the shared HH:mm format. For
         * example, 3600 and 5400 give "01:00-01:30" in UTC.
         */
        private fun getTimeRange(map: Variant.Map): String {
            return "${formatSeconds(TIME_FORMAT, map.getInteger("begin_time"))}" +
                    "-${formatSeconds(TIME_FORMAT, map.getInteger("end_time"))}"
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.deletedView -> {
                    // Delete type 2 maps to menu item id 4, and every other type maps to 3. Both
                    // are sent like the join button's id 1.
                    val btnDeletedType = v.getTag(R.id.deletedView) as Int
                    val deletedId = if(btnDeletedType == 2) 4 else 3
                    val param = getMenuItemClickParam(deletedId)
                    param?.let {
                        getViewModel().handle(1, param)
                    }
                }
                R.id.btnJoin -> {
                    val param = getMenuItemClickParam(1)
                    param?.let {
                        getViewModel().handle(1, param)
                    }
                }

                // A card tap sends request 0 with only the meeting id, not the full parameter map.
                R.id.wmCardView -> {
                    val pos: Int = getClickPos()
                    val item = mAdapter.data[pos] as Variant.Map
                    getViewModel().handle(0, Variant.ofInteger(item.getInteger("meeting_id")))
                }
            }
            // Every click is passed to ClickTracker, whichever view it came from.
            ClickTracker.trackViewOnClick(v)
        }
    }

    /**
     * Binds the footer row. Once the layout has run, the row decides whether to show the tips
     * itself or leave them to the external foot view.
     */
    inner class MeetingFooterItemViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        private val weworkFlags : TextView
        private val meetingFlags : TextView

        init {
            weworkFlags = itemView.findViewById(R.id.weworkFlags)
            meetingFlags = itemView.findViewById(R.id.meetingFlags)
        }
        override fun onBind(pos: Int, item: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "item = $item", null, "unknown_file", "unknown_method", 0)
            // A footer whose flag is false hides itself and skips the tips and the position check.
            val isshow = item.getBoolean("is_show_wework_logo")
            if(!isshow){
                itemView.setVisible(false)
                return
            }
            // Runs after layout through post, so that both views have real window positions when
            // they are compared.
            weworkFlags.post {
                if (item.has("wework_tips")) {
                    val wework_tips = item.getString("wework_tips")
                    weworkFlags.text = wework_tips
                    // tips_color is read as an int and used directly as the colour for both
                    // labels.
                    weworkFlags.setTextColor(item.getInt("tips_color"))

                    val meeting_tips = item.getString("wemeet_tips")
                    meetingFlags.text = meeting_tips
                    meetingFlags.setTextColor(item.getInt("tips_color"))
                    mFootView?.let { path ->
                        val loc = itemView.locationInWindow
                        val loc1 = path.locationInWindow
                        // offset is the foot view's window y minus this row's window y, in pixels.
                        // Below 50 the row shows and the foot view hides: 1200 and 1230 give 30.
                        // At 50 or more the row hides and the foot view shows: 1200 and 1400 give
                        // 200.
                        val offset = loc1.y - loc.y
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "loc.y = ${loc1.y}  item.y = ${loc.y}  offset = ${offset}", null, "unknown_file", "unknown_method", 0)
                        if(offset < 50){
                            itemView.setVisible(true)
                            path.setVisible(false)
                        }
                        else{
                            itemView.setVisible(false)
                            path.setVisible(true)
                        }
                    }
                }
            }
        }
    }
}
