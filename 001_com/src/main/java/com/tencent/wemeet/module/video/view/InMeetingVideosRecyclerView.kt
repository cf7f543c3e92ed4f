/*
 * Shows the in-meeting video grid as a paged horizontal list whose items are Variant maps, each
 * rendered as a tile, big-small or two-member page. View-model properties arrive through the
 * VMProperty setters and go into the current VideoListBuilder, while new lists and their diffs
 * reach the adapter through updateList. After each layout pass, updateVisible collects the
 * on-screen streams, reports them and the page indicator to the view model and the Callback, then
 * refreshes the corner buttons. Grid mode swaps in a new layout manager and builder, carrying the
 * old builder's state and view mode across. Init registers the orientation controller, EventBus
 * and watermark provider, and ON_DESTROY releases them.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.provider.InMeetingVideoProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.view.VideoViewType.Companion.getViewType
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.event.FreshInMeetingHidePanelStateEvent
import com.tencent.wemeet.sdk.event.InMeetingEmptyAreaClickEvent
import com.tencent.wemeet.sdk.event.PageIndicatorUpdateEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.LayoutType
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ScreenOrientationControllerEnabled
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.VideoPageController
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.WaterMarkVideoBitmapProvider
import com.tencent.wemeet.sdk.provider.Provider
import com.tencent.wemeet.sdk.provider.ProviderOwner
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.xcast.GLSingleVideoView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the video list view, the VideoListHolder for its list builder, the CoroutineScope for
 * its own launches and the watermark bitmap provider for the host activity.
 */
@WemeetModule(name = "video")
class InMeetingVideosRecyclerView(
    ctx: Context, attrs: AttributeSet
) : RecyclerView(ctx, attrs), MVVMView<StatefulViewModel>,
    VideoListHolder, CoroutineScope, WaterMarkVideoBitmapProvider {

    /**
     * Listener for page-level UI state; every call is skipped while no Callback is set.
     */
    interface Callback {
        fun onAddSpeakerView(view: InMeetingSpeakerViewProvider.Delegate)

        fun onUpdateCurrentPageItemType(type: VideoViewType)

        fun onUpdateFirstPageState(firstPage: Boolean)

        fun onUpdatePageIndicator(pageCount: Int, currentPage: Int)

        fun onUpdateRotateToggleVisible(rotateToggle: Boolean)
    }


    /**
     * Backs coroutineContext, so launch in updateVisible runs here, and cancel() in onDestroy
     * stops those jobs.
     */
    private val scope = MainScope()

    private var callback: Callback? = null
    private var collectVideoCallback: InMeetingVideoProvider.ICollectVisibleVideoCallback? = null

    /**
     * True between a startNestedScroll and the matching stopNestedScroll; only
     * isRootPageScrollEnabled reads it.
     */
    private var isIntercepting = false

    internal val mScrollHelper = RecyclerViewPagingScrollHelper(this)
    private val mAdapter: MultiTypeBindableAdapter<Variant>
    private lateinit var mVideoListBuilder: VideoListBuilder
    /**
     * Last visible-stream list sent to the view model; a changed list is sent again, and resetting
     * it on detach makes the next updateVisible resend.
     */
    private var mOldVisibleList = Variant.newList()
    /**
     * Last indicator state passed to onPageSelected, starting from a zero page count so the first
     * real page count counts as a change.
     */
    private var mOldIndicatorData = PageIndicatorUpdateEvent(0)


    /**
     * Chooses which layout factory updateLayout uses; only openGrid33 changes it.
     */
    private var mEnableGrid33 = false

    var isWebinar = false

    companion object {

        const val BUTTON_TAG = "InMeetingVideosButtons"
        const val TAG = "InMeetingVideosKeyLog"
    }

    /**
     * When true, hiding the landscape toggle leaves the orientation as it is.
     */
    private var mHasScreen = false

    /**
     * The cast holds because updateLayout and updateList assign only VideoList data to the
     * adapter.
     */
    private val mVideoList get() = mAdapter.data as VideoList<Variant>

    private var mShowToggleLandscapeView: Boolean = false
    /**
     * The rotate toggle shows only when the view model asks for it and the list is on page 0; with
     * the flag set and currentPage 2 it is false.
     */
    private val mShowToggleFixed: Boolean
        get() = mShowToggleLandscapeView && (layoutManager as PageLayoutManager).let {
            it.currentPage == 0
        }

    private val mScreenOrientationController =
        InMeetingScreenOrientationController(
            context.asActivity(),
            Configuration.ORIENTATION_LANDSCAPE
        )

    /**
     * Walks the attached children, maps each to its adapter position and lets the item's view type
     * add its streams to visibleList; a position of -1 (a view being removed) is skipped.
     */
    override fun updateVisible(layoutManager: PageLayoutManager) {
        val visibleList = Variant.newList()
        (0 until layoutManager.childCount)
            .asSequence()
            .mapNotNull { layoutManager.getChildAt(it) }
            .map { getChildViewHolder(it).adapterPosition to it }
            .forEach { (position, view) ->
                if (position >= 0) {
                    val item = mVideoList[position]
                    val viewType = getViewType(item.asMap())
                    viewType.collectVisibleVideo(visibleList, item, view)
                }
            }
        // The external collector may add further streams before the comparison below.
        collectVideoCallback?.also {
            it.collectVisibleVideo(visibleList)
        }
        // The view model is told only when the list differs; the launch defers the call, and the
        // attachment check runs when it executes.
        if (visibleList != mOldVisibleList) {
            LogTag.DEFAULT.i("visibleStreamIds  = $visibleList, old=$mOldVisibleList")
            mOldVisibleList = visibleList
            launch {
                if (isViewModelAttached) {
                    viewModel.handle(2, visibleList)
                }
            }
        }
        // Rebuilt on every pass and compared with the last one, so onPageSelected fires only when
        // page count, mode or page changes.
        val newIndicatorData = PageIndicatorUpdateEvent(
            layoutManager.pageCount,
            mViewMode,
            layoutManager.currentPage
        )
        if (mOldIndicatorData != newIndicatorData) {
            onPageSelected(newIndicatorData)
            mOldIndicatorData = newIndicatorData
        }
        // Corner buttons refresh only while idle; posting runs the refresh after the current
        // layout work.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            post(updateVideoButtonsRunnable)
        }
    }

    private val updateVideoButtonsRunnable = Runnable {
        doUpdateVideoCornerButtons()
    }

    /**
     * Stops early without a Callback, or when the first visible item is outside the adapter, e.g.
     * -1 for an empty list.
     */
    private fun doUpdateVideoCornerButtons() {
        if (callback == null) {
            return
        }
        (layoutManager as PageLayoutManager).let {
            val firstVisibleItem = it.firstVisibleItem
            if (firstVisibleItem < 0 || firstVisibleItem >= mAdapter.itemCount) {
                return
            }
            val firstPage = it.currentPage == 0
            // Turns the ordinal from getItemViewType back into a VideoViewType.
            val viewType = getViewType(mAdapter.getItemViewType(firstVisibleItem))
            callback?.also { cb ->
                cb.onUpdateFirstPageState(firstPage)
                cb.onUpdateCurrentPageItemType(viewType)
                cb.onUpdateRotateToggleVisible(mShowToggleFixed)
            }
        }
    }

    /**
     * A scroll that settles refreshes the buttons directly, since updateVisible posts only while
     * already idle.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            doUpdateVideoCornerButtons()
        }
    }

    /**
     * The adapter must exist before updateLayout(true), which writes its data and sets the
     * lateinit mVideoListBuilder that the property setters need.
     */
    init {
        mAdapter = object : MultiTypeBindableAdapter<Variant>() {
            // Each VideoViewType inflates its own layout and holder.
            override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int) =
                when (getViewType(viewType)) {
                    VideoViewType.Tile -> VideoMemberViewHolder(inflater.inflate(R.layout.wm_in_meeting_video_tile_cell))
                    VideoViewType.BigSmall -> BigSmallViewHolder(inflater.inflate(R.layout.wm_in_meeting_videos_speak_view))
                    VideoViewType.SecondBigSmall -> TwoMemberViewHolder(inflater.inflate(R.layout.wm_in_meeting_videos_two_member_layout))
                }

            // The type int is the ordinal of the type derived from the item map.
            override fun getItemViewType(position: Int) =
                getViewType(data[position].asMap()).ordinal
        }
        adapter = mAdapter

        updateLayout(true)

        // disable auto cached items
        setItemViewCacheSize(0)
        // With no animator, diff updates are applied to the children at once.
        itemAnimator = null
        isHorizontalScrollBarEnabled = true
        mScrollHelper.scrollToPosition(0)
        // Each orientation reported by the controller is passed to the view model as an int.
        mScreenOrientationController.orientationChangeListener = InMeetingScreenOrientationController.OrientationChangeListener { orientation ->
            viewModel.handle(
                9,
                Variant.ofInt(orientation)
            )
        }
        mScreenOrientationController.start()

        // Needed for the sticky @Subscribe handler below; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // Installs this view in the host activity as its WaterMarkVideoBitmapProvider, so queries
        // receive waterMarkVideoBitmap.
        ProviderRegistry.Provide(
            WaterMarkVideoBitmapProvider::class.java,
            Provider { this },
        ).install(baseActivity as ProviderOwner)
    }

    /**
     * Starts three collectors in viewModelScope that feed activity-level provider state into this
     * view.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)

        ProviderRegistry.Query(ScreenOrientationControllerEnabled::class.java)
            .by(baseActivity as ProviderOwner)
            .stateFlow
            .also { flow ->
                viewModelScope.launch {
                    flow.collect { mScreenOrientationController.enabled = it }
                }
            }

        ProviderRegistry.Query(LayoutType::class.java)
            .by(baseActivity as ProviderOwner)
            .stateFlow
            .also { flow ->
                viewModelScope.launch {
                    flow.collect {
                        // A null or 0 layout type hides the list; any other value shows it.
                        visibility = if (it == null || it == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // With layout type 0 in landscape, the orientation is toggled unless the
                        // activity already requests portrait.
                        if (it == 0 &&
                            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ) {
                            if (context.asActivity()?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                toggleOrientation()
                            }
                        }
                    }
                }
            }


        ProviderRegistry.Query(VideoPageController::class.java)
            .by(baseActivity as ProviderOwner)
            .flow
            .also { flow ->
                viewModelScope.launch {
                    // Each page index emitted by the page controller scrolls the list there.
                    flow.collect { mScrollHelper.scrollToPosition(it) }
                }
            }
    }

    /**
     * Reports the current orientation right away, then gives the controller the view-model scope.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleToggleLandscapeFirstTime()
        mScreenOrientationController.scope = viewModelScope
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending button refresh so it does not run after detach.
        removeCallbacks(updateVideoButtonsRunnable)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // An empty list makes the next updateVisible resend the streams to a newly attached view
        // model.
        mOldVisibleList = Variant.newList()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            // Resume and stop tell the controller whether the activity is in the foreground or
            // background.
            Lifecycle.Event.ON_RESUME -> mScreenOrientationController.enterBackground(false)
            Lifecycle.Event.ON_STOP -> mScreenOrientationController.enterBackground(true)
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {
            }
        }
    }

    /**
     * Cancels this view's coroutines, stops the orientation controller and scroll helper, resets
     * the shared tips flag and unregisters from EventBus.
     */
    private fun onDestroy() {
        cancel()
        GLSingleVideoView.onDestroy()
        mScreenOrientationController.stop()
        mScrollHelper.detach()
        InMeetingVideosSpeakerView.SCREEN_SHARE_TIPS_IS_SHOWN = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds a tile item; a double tap opens the member only if the tile shows video, and a single
     * tap counts as an empty-area click.
     */
    inner class VideoMemberViewHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            LogTag.DEFAULT.i("tileViewOnBind pos = $pos, item = $item")

            (itemView as? VideoTileItemView)?.apply {
                setUser(item)
            }

        }

        override fun onDoubleTap(pos: Int, item: Variant) {
            val tileView = (itemView as VideoTileItemView)
            if (tileView.isVideo) {
                onTileViewDoubleClick(item.asMap(), tileView.viewItemType)
            }

        }

        override fun onSingleTap(pos: Int, item: Variant) {
            EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
        }

    }

    override val isInComputingLayout: Boolean get() {
        return isComputingLayout
    }

    override val currentList: VideoList<Variant> get() {
        return mVideoList
    }

    /**
     * The data is replaced before the diff is dispatched, so the notify calls it produces bind
     * against the new list.
     */
    override fun updateList(newList: VideoList<Variant>, diffResult: DiffUtil.DiffResult) {
        LogTag.DEFAULT.i("$TAG updateList: $newList")
        mAdapter.data = newList
        diffResult.dispatchUpdatesTo(mAdapter)
    }

    fun setCollectVisibleVideoCallback(callback: InMeetingVideoProvider.ICollectVisibleVideoCallback?) {
        collectVideoCallback = callback
    }


    /**
     * Mode 1 while the list is empty or the current page lies within the header pages, otherwise
     * 2; with headerSize 1, page 0 gives 1 and page 3 gives 2. Setting it moves to page 0 for 1,
     * or to the first tile page for other values when tiles exist.
     */
    private var mViewMode: Int
        get() = if (mVideoList.size == 0 || (layoutManager as PageLayoutManager).currentPage < mVideoList.headerSize
        ) 1 else 2
        set(newViewMode) {

            val oldVal = mViewMode
            if (oldVal != newViewMode) {
                (layoutManager as PageLayoutManager).also {
                    LogTag.DEFAULT.i("freq_scroll InMeetingChangeViewMode old=$oldVal, new=${newViewMode}, currentPage=${it.currentPage}, total=${it.pageCount} $mVideoList")
                }

                when (newViewMode) {
                    1 -> {
                        mScrollHelper.directToPosition(0)
                    }
                    else -> {
                        if (mVideoList.tileSize > 0) {
                            mScrollHelper.directToPosition(mVideoList.headerSize)
                        }
                    }
                }
            }
        }


    /**
     * Builds a layout manager and list builder from the factory for the current grid flag. On init
     * there is no previous builder, so transferTo and reading the mode are skipped and the mode is
     * taken as 1. Otherwise the old state is moved across, the mode is read before the layout
     * manager is replaced, restored afterwards, and the new page size is sent to the view model.
     */
    private fun updateLayout(isInit: Boolean) {
        val factory = getVideoLayoutFactory(mEnableGrid33)
        val newLayoutManager = factory.createLayoutManager(this)
        val newVideoListBuilder = factory.createVideoListBuilder(this, this)
        val oldMode: Int
        if (isInit) {
            oldMode = 1
        } else {
            mVideoListBuilder.transferTo(newVideoListBuilder)
            oldMode = mViewMode
        }
        // A full refresh, because the committed list may group items differently from the old one.
        mAdapter.data = newVideoListBuilder.commit()
        mAdapter.notifyDataSetChanged()
        mVideoListBuilder = newVideoListBuilder
        layoutManager = newLayoutManager
        if (!isInit) {
            mViewMode = oldMode
        }
        LogTag.DEFAULT.i("${TAG} updateLayout isInit=$isInit oldMode=$oldMode $mVideoList")
        if (!isInit) {
            viewModel.handle(
                16,
                Variant.ofInt(mVideoList.videosPerPage)
            )
        }
    }

    /**
     * This and the setters below pass view-model data to the current builder.
     */
    @VMProperty(name = 370003)
    fun setBigView(data: Variant.Map) {
        LogTag.DEFAULT.i("$TAG bigView: $data")
        mVideoListBuilder.setBigView(data)
    }

    /**
     * Recomputes the visible streams and the indicator against the current layout manager.
     */
    @VMProperty(name = 370001)
    fun setSmallViews(data: Variant.List) {
        LogTag.DEFAULT.i("$TAG smallViews: $data")
        updateVisible(layoutManager as PageLayoutManager)
    }

    @VMProperty(name = 370010)
    fun setSelfIndex(index: Int) {
        LogTag.DEFAULT.i("$TAG selfIndex: $index")
        mVideoListBuilder.setSelfIndex(index)
    }

    @VMProperty(name = 370000)
    fun setTileViews(newValue: Variant.List) {
        LogTag.DEFAULT.i("$TAG tileViewsCount: ${newValue.size}")
        LogTag.DEFAULT.d("$TAG tileViews: $newValue")
        mVideoListBuilder.setTileViews(newValue)
    }

    @VMProperty(name = 370014)
    fun setSecondPageType(type: Int) {
        LogTag.DEFAULT.i("$TAG secondPageType: $type")
        mVideoListBuilder.setSecondPageType(type)
    }

    @VMProperty(name = 370015)
    fun setSmallViewHidden(hidden: Boolean) {
        LogTag.DEFAULT.i("$TAG smallViewHidden: $hidden")
        updateVisible(layoutManager as PageLayoutManager)
    }


    /**
     * Rebuilds the layout only when the grid flag actually changes.
     */
    @VMProperty(name = 370018)
    fun openGrid33(enable: Boolean) {
        if (mEnableGrid33 != enable) {
            mEnableGrid33 = enable
            updateLayout(false)
        }
    }

    /**
     * Goes through the mViewMode setter, which does nothing when the mode is already current.
     */
    @VMProperty(name = 370004)
    fun changeViewMode(mode: Int) {
        val inLayout = isComputingLayout
        LogTag.DEFAULT.i("$TAG changeViewMode: $mode, inLayout=$inLayout")
        mViewMode = mode
    }

    /**
     * Looks up the indicator in the parent, so the parent must be a ViewGroup holding that id.
     */
    @VMProperty(name = 370009)
    fun setPageIndicatorInfo(data: Variant.Map) {
        (parent as ViewGroup)
            .findViewById<PageIndicatorView>(R.id.pageCircleIndicator)
            .also {
                it.setIndicatorInfo(data)
                it.setCurrentPageDrawable(R.drawable.wm_indi_se)
                it.setOtherPageDrawable(R.drawable.wm_indi_unse)
            }
    }

    @VMProperty(name = 370041)
    fun setHasScreen(hasScreen: Boolean) {
        mHasScreen = hasScreen
    }

    /**
     * A hide request while already hidden is ignored. Showing reports the current orientation;
     * hiding requests portrait only when no screen share is shown and the controller reports it
     * forced the current state.
     */
    @VMProperty(name = 370006)
    fun showToggleLandscapeView(showLandscape: Boolean) {
        if (!mShowToggleLandscapeView && !showLandscape) {
            return
        }
        mShowToggleLandscapeView = showLandscape
        LogTag.DEFAULT.i("$BUTTON_TAG showLandscape=$showLandscape")
        callback?.onUpdateRotateToggleVisible(mShowToggleFixed)
        if (mShowToggleLandscapeView) {
            LogTag.DEFAULT.d("show toggle landscape view and orientation state: ${resources.configuration.orientation}")
            viewModel.handle(
                8,
                Variant.ofBoolean(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            )
        } else if (mHasScreen || !mScreenOrientationController.autoForcePortrait()) {
            /*
            * 当前已经展示屏幕共享
            * 或者没有处于强制切换竖屏触发的横屏
            * 不执行横竖屏切换
            * */
            return
        } else {
            viewModel.handle(
                8,
                Variant.ofBoolean(false)
            )
        }

    }

    @VMProperty(name = 370007)
    fun doToggleLandscape(isLandscape: Boolean) {
        LogTag.DEFAULT.i("$BUTTON_TAG isLandscape=$isLandscape")
        // Tells the controller the requested orientation directly.
        mScreenOrientationController.updateCurrentOrientation(isLandscape)
    }

    @VMProperty(name = 370042)
    fun onGetWebinarState(isWebinar: Boolean) {
        LogTag.DEFAULT.i("$TAG isWebinar=$isWebinar")
        this.isWebinar = isWebinar
        // Rebinds every holder so they pick up the new isWebinar value.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Children that are speaker delegates are handed to the Callback as soon as they are added.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? InMeetingSpeakerViewProvider.Delegate)?.let {
            callback?.onAddSpeakerView(it)
        }

    }

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    /**
     * Visits only children that are speaker view providers with a non-null speaker view.
     */
    fun forEachSpeakerView(cb: (InMeetingSpeakerViewProvider.Delegate) -> Unit) {
        (0 until childCount).forEach {
            (getChildAt(it) as? InMeetingSpeakerViewProvider)?.inMeetingSpeakerView?.let(cb)
        }
    }

    @VMProperty(name = 370034)
    fun doUseNewRender(useNewRender: Boolean) {
        GLSingleVideoView.setForceUseNewView(useNewRender)
    }

    /**
     * Only a non-null configuration is passed on to updateOrientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            updateOrientation(it.orientation)
        }
    }

    /**
     * One page or none is reported as 0,0; pageCount 4 with currentPage 2 is passed as 4,2.
     */
    private fun PageIndicatorUpdateEvent.resolve(cb: (pageCount: Int, currentPage: Int) -> Unit) {
        if (pageCount <= 1) {
            cb(0, 0)
            return
        }
        cb(pageCount, currentPage)
    }

    /**
     * Sends the current mode and page to the view model, then the resolved indicator to the
     * Callback.
     */
    private fun onPageSelected(indicator: PageIndicatorUpdateEvent) {
        LogTag.DEFAULT.i("freq_scroll $TAG onPageSelected: $indicator")
        viewModel.handle(
            3,
            Variant.ofMap("video_mode" to mViewMode, "page" to indicator.currentPage)
        )
        callback?.also {
            indicator.resolve { pageCount, currentPage -> it.onUpdatePageIndicator(pageCount, currentPage) }
        }
    }

    /**
     * Ignored while hidden. The current page is used as an adapter position, so one item per page
     * is assumed. On a speaker page, or with no page, the collector's small-video data is sent
     * with item type 3 if non-empty; a two-member page handles the click itself.
     */
    fun onSmallVideoClick() {
        if (visibility == GONE) {
            LogTag.DEFAULT.i("video gone")
            return
        }
        LogTag.DEFAULT.i("onSmallVideoClick")
        val layoutManager = layoutManager as PageLayoutManager
        val view = layoutManager.findViewByPosition(layoutManager.currentPage)
        if (layoutManager.currentPage == -1 || view is InMeetingVideosSpeakerView) {
            val data = collectVideoCallback?.getSmallVideoData() ?: Variant.newMap()
            LogTag.DEFAULT.i("$TAG onSmallVideoClick $data")
            if (data.isNotEmpty()) {
                data["video_item_type"] = 3
                viewModel.handle(1, data)
            }
        } else if (view is InMeetingTwoMemberLayout) {
            view.onSmallVideoClick()
        }
    }

    fun onBigViewDoubleClick() {
        LogTag.DEFAULT.i("$TAG onBigViewDoubleClick")
        // Jumps to the first page after the headers, where the tiles start.
        mScrollHelper.scrollToPosition(mVideoList.headerSize)
    }

    fun onTileViewDoubleClick(user: Variant.Map, itemType: Int) {
        LogTag.DEFAULT.i("$TAG double tap user $itemType $user")
        // Works on a copy so the list item's map is left unchanged.
        user.copy().apply {
            set("video_item_type", itemType)
            viewModel.handle(1, this@apply)
        }
    }

    /**
     * Sticky and on the main thread, so an event posted before registration is still delivered
     * once this view registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFreshHidePanelStateEvent(event: FreshInMeetingHidePanelStateEvent) {
        viewModel.handle(4, Variant.ofMap("delay" to true))
        LogTag.DEFAULT.d("onFreshHidePanelStateEvent")
    }

    /**
     * Sends the starting orientation when the view model attaches.
     */
    private fun handleToggleLandscapeFirstTime() {

        LogTag.DEFAULT.d("configuration orientation state: ${resources.configuration.orientation}")
        viewModel.handle(
            8,
            Variant.ofBoolean(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        )
    }


    /**
     * While the toggle is shown the view model decides; otherwise the controller is updated
     * directly.
     */
    private fun updateOrientation(newOrientation: Int) {
        if (mShowToggleLandscapeView) {
            viewModel.handle(
                8,
                Variant.ofBoolean(newOrientation == Configuration.ORIENTATION_LANDSCAPE)
            )
        } else {
            mScreenOrientationController.updateCurrentOrientation(newOrientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * The view model is told before the controller switches the orientation.
     */
    fun toggleOrientation() {
        viewModel.handle(7)
        mScreenOrientationController.toggleOrientation()
    }

    override val viewModelType: Int
        get() = 13

    /**
     * Null when no watermark video view with that id is in the hierarchy.
     */
    override val waterMarkVideoBitmap: Bitmap? get() {
        return findViewById<GLWaterMarkVideoView?>(R.id.inMeetingWatermarkVideoView)?.getBitmap()
    }

    /**
     * These overrides keep isIntercepting true only while a nested scroll is running.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        isIntercepting = false
        super.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        isIntercepting = false
        super.stopNestedScroll(type)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * True only during a nested scroll when this list cannot move further that way, e.g. on its
     * last page scrolling forward, so an outer pager can take over.
     */
    fun isRootPageScrollEnabled(direction: Int): Boolean {
        return isIntercepting && !canScrollHorizontally(direction)
    }

    /**
     * Two-pointer events are never intercepted, leaving them to the children.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if (e?.pointerCount == 2) {
            return false
        } else super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // A release over empty space while idle is posted as an empty-area click; normal handling
        // follows either way.
        if (e?.actionMasked == MotionEvent.ACTION_UP && findChildViewUnder(e.x, e.y) == null && scrollState == SCROLL_STATE_IDLE) {
            EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
        }
        return super.onTouchEvent(e)
    }

}
