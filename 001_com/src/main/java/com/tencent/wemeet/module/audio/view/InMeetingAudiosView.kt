/*
 * Shows meeting audio participants in a paged grid RecyclerView with a page indicator, driven by a
 * view model. The view model pushes the user list through onAudioVmUserList, which replaces mData,
 * refreshes the adapter and flags the indicator for a refresh on the next global layout. After
 * each layout the custom CenterPageLayoutManager reports the visible range, and the matching slice
 * of mData is sent to the view model through handle(0, ...) when scrolling is idle or a page
 * scroll ends. Orientation changes re-read the grid size and force a rebind, and activity
 * lifecycle events toggle view model visibility or tear down the listeners.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.module.audio.databinding.WmInMeetingAudiosViewBinding
import com.tencent.wemeet.module.provider.InMeetingAudioProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.CenterPageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.LayoutType
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

@WemeetModule(name = "audio")
class InMeetingAudiosView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs), MVVMView<StatefulViewModel>,
    InMeetingAudioProvider {

    companion object {
        private const val TAG = "InMeetingAudioMembers"
    }

    /**
     * Width seen at the last global layout; starting at -1 makes the first layout count as a width
     * change, so children get sized once.
     */
    private var mWidth = -1
    /**
     * First and last visible adapter positions, both inclusive, as reported by the layout manager;
     * they bound the slice of mData handed to the view model.
     */
    private var mFirstVisibleItem = 0
    private var mLastVisibleItem = 0
    private val binding = WmInMeetingAudiosViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Backing list shared with the adapter; updateUserList changes it in place, so the adapter
     * only sees new content after it is notified.
     */
    private val mData: Variant.List = Variant.newList()
    private var mAdapter: BindableAdapter<Variant> =
        BindableAdapter({ AudioMemberViewHolder(it) }, R.layout.wm_in_meeting_audios_item, mData)

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // The layout type comes from the hosting activity, and the collector runs in
        // viewModelScope, so it lives only as long as that scope.
        val layoutType = ProviderRegistry.Query(LayoutType::class.java).by(baseActivity)
        viewModelScope.launch {
            layoutType.stateFlow.collect { type ->
                // The audio list is shown only for layout type 0
                visibility = if (type == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Drops the first three stack frames and keeps the rest only if more than three remain,
        // otherwise the logged trace is null.
        val trace = Thread.currentThread().stackTrace.toList().let { it.subList(3, it.size) }.takeIf { it.size > 3 }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "setVisibility = $visibility, trace = $trace",
            null, "unknown_file", "unknown_method", 0
        )
    }

    private val mScrollHelper: RecyclerViewPagingScrollHelper
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Latest orientation from onConfigurationChanged; holders compare their own value against it
     * to decide whether to resize.
     */
    private var mOrientation = Configuration.ORIENTATION_UNDEFINED
    inner class AudioMemberViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override val itemClickable: Boolean
            get() = false

        /**
         * Orientation this holder was last sized for; while both values are still UNDEFINED they
         * match, so the first bind does not call updateSize.
         */
        private var mHoldlerOrientation = Configuration.ORIENTATION_UNDEFINED
        override fun onBind(pos: Int, item: Variant) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "AudioViewOnBind $pos $item",
                null, "unknown_file", "unknown_method", 0
            )
            if (itemView is AudioItemView) {
                (itemView as AudioItemView).setUserId(item)
                // For example, after a rotation sets mOrientation to LANDSCAPE, a holder still
                // marked PORTRAIT resizes on its next bind and then records LANDSCAPE, so later
                // binds skip the resize.
                if (mHoldlerOrientation != mOrientation) {
                    (itemView as AudioItemView).updateSize()
                    setOrientation(mOrientation)
                }
            }
        }

        fun setOrientation(orientation: Int) {
            mHoldlerOrientation = orientation
        }
    }

    private fun getLayoutManager(): PageLayoutManager {
        return binding.rvAudioMembers.layoutManager as PageLayoutManager
    }

    init {
        binding.rvAudioMembers.apply {
            itemAnimator = null
            adapter = mAdapter
            val row = resources.getInteger(R.integer.wm_in_meeting_audio_members_rows)
            val column = resources.getInteger(R.integer.wm_in_meeting_audio_members_columns)
            // Grid size is read from resources, so it can differ between configurations;
            // onConfigurationChanged re-reads it on this same manager.
            layoutManager = object : CenterPageLayoutManager(row, column) {
                override fun onChildrenLayout(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {
                    super.onChildrenLayout(page, firstVisibleItem, lastVisibleItem)
                    freshIndicator(page)
                    mFirstVisibleItem = firstVisibleItem
                    mLastVisibleItem = lastVisibleItem
                    // While the list is scrolling the slice is not sent; onPageScrollEnd sends it
                    // instead. With first 6 and last 11, subListOrNull(6, 12) yields six items.
                    if (this@apply.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val data = mData.subListOrNull(mFirstVisibleItem, mLastVisibleItem + 1)
                        data?.let {
                            viewModel.handle(0, data)
                        }
                    }
                }
            }

            // Keeps up to 12 recycled views of view type 0.
            setRecycledViewPoolMaxSize(0, 12)
        }

        mScrollHelper = RecyclerViewPagingScrollHelper(binding.rvAudioMembers)
        mScrollHelper.setOnPageChangeListener(object : RecyclerViewPagingScrollHelper.OnPageChangeListener {
            // Page changes need no handling here because onChildrenLayout already refreshes the
            // indicator after each layout.
            override fun onPageChange(index: Int) {
            }

            override fun onPageScrollEnd() {
                val data = mData.subListOrNull(mFirstVisibleItem, mLastVisibleItem + 1)
                data?.let {
                    viewModel.handle(0, data)
                }
            }
        })

        // Resize children when the width changes and refresh the indicator after a list update
        mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // A width change means item sizes are stale, so visible children are resized before
            // the manager lays them out again.
            if (mWidth != width) {
                updateChildSize()
                getLayoutManager().requestLayout()
            }
            // Set by onAudioVmUserList: the scroll helper is moved to the manager's current page
            // so it stays aligned with the new list, and the flag is cleared so this runs once per
            // update.
            if (updateIndicatorOnLayout) {
                val current = getLayoutManager().currentPage
                mScrollHelper.scrollToPosition(current)
                freshIndicator(current)
                updateIndicatorOnLayout = false
            }
            mWidth = width
        }
        viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        binding.pageIndicator.setCurrentPageDrawable(R.drawable.wm_indi_se)
        binding.pageIndicator.setOtherPageDrawable(R.drawable.wm_indi_unse)
    }

    /**
     * Initialized after the init block, but the listener registered there only reads it during
     * later layouts.
     */
    private var updateIndicatorOnLayout = false

    private fun freshIndicator(current: Int) {
        val pageCount = getLayoutManager().pageCount
        // A single page hides the indicator by giving it zero pages.
        if (pageCount == 1) {
            binding.pageIndicator.setPages(0, 0)
        } else {
            binding.pageIndicator.setPages(pageCount, current)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "onConfigurationChanged ${newConfig.orientation}",
            null, "unknown_file", "unknown_method", 0
        )
        mOrientation = newConfig.orientation
        // Rows and columns are re-read for the new configuration, and notifyDataSetChanged rebinds
        // every item so holders see the changed mOrientation and resize.
        val manager = binding.rvAudioMembers.layoutManager as CenterPageLayoutManager
        manager.rows = resources.getInteger(R.integer.wm_in_meeting_audio_members_rows)
        manager.columns = resources.getInteger(R.integer.wm_in_meeting_audio_members_columns)
        manager.requestLayout()
        mAdapter.notifyDataSetChanged()
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "width = $width",
            null, "unknown_file", "unknown_method", 0
        )
    }

    private fun updateChildSize() {
        for (i in 0 until binding.rvAudioMembers.childCount) {
            val child = binding.rvAudioMembers.getChildAt(i)
            // Only visible children are resized; each holder also records the orientation, so its
            // next bind does not resize it again.
            if (child.visibility == View.VISIBLE) {
                val holder = binding.rvAudioMembers.getChildViewHolder(child)
                (holder as AudioMemberViewHolder).apply {
                    (holder.itemView as AudioItemView).updateSize()
                    setOrientation(mOrientation)
                }
            }
        }
    }

    @VMProperty(160000)
    fun onAudioVmUserList(newValue: Variant.List, oldValue: Variant.List) {
        // The flag is raised before the list changes so that the layout caused by the adapter
        // refresh realigns the page and the indicator.
        updateIndicatorOnLayout = true
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "AudioVm_kUserIndexList $newValue",
            null, "unknown_file", "unknown_method", 0
        )
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "AudioVm_kUserIndexList $oldValue",
            null, "unknown_file", "unknown_method", 0
        )
        updateUserList(newValue)
    }

    @VMProperty(160003)
    fun setMaxPagePointCount(infos: Variant.Map) {
        // The map is passed through unchanged to the page indicator.
        binding.pageIndicator.setIndicatorInfo(infos)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {
            }
        }
    }

    private fun onResume() {
        // Lifecycle events can arrive before a view model is attached, so visibility is reported
        // only once one is present.
        if (isViewModelAttached) {
            viewModel.setVisible(true)
        }
    }

    private fun onStop() {
        if (isViewModelAttached) {
            viewModel.setVisible(false)
        }
    }

    private fun onDestroy() {
        // Releases the scroll helper and the global layout listener set up in init; the view is
        // not expected to lay out again after this.
        mScrollHelper.detach()
        viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun updateUserList(list: Variant.List) {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "size =  ${list.sizeDeprecated()}",
            null, "unknown_file", "unknown_method", 0
        )
        // Clearing and refilling keeps the same list object the adapter holds; an empty list
        // leaves the grid empty after the refresh.
        mData.clear()
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    override fun onResolveIsRootPageScrollEnabled(linearLayoutDirection: Int): Boolean {
        // Defers to the RecyclerView, which knows whether it can still page in the given
        // direction.
        return binding.rvAudioMembers.isRootPageScrollEnabled(linearLayoutDirection)
    }

    override val viewModelType get() = 6
}
