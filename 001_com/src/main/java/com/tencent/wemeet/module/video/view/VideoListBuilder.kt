/*
 * Builds a paged video list from a big view, small views, tile views, a self index and a
 * second-page type, and pushes it to a VideoListHolder along with a DiffUtil result. Each setter
 * stores its value and calls updateVideoList. That method either diffs at once on the calling
 * thread, or launches one coroutine on the delegated scope and runs the diff on
 * Dispatchers.Default. Only one launched update is in flight at a time, and changes that arrive
 * meanwhile are merged into a single follow-up pass built from the latest state.
 */
package com.tencent.wemeet.module.video.view

import android.os.SystemClock
import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines started by launch run in the injected scope, so cancelling that scope also cancels
 * pending list updates.
 */
class VideoListBuilder(
    private val videosPerPage: Int,
    private val holder: VideoListHolder, private val needFillLastPage: Boolean,
    scope: CoroutineScope,
) : CoroutineScope by scope {
    companion object {
        const val TAG = "VideoListBuilderKeyLog"
        const val SMALL_VIEW_KEY = "small_view"
        const val BIG_VIEW_KEY = "big_view"
        /**
         * One shared empty list stands for "nothing" in smallViews, in tileViews and in the
         * realViews chosen by commit.
         */
        private val EMPTY_LIST = Variant.newList()
    }

    private var selfIndex: Int = 0
    private var secondPageType: Int = 0

    /**
     * Returns a copy of the first small view only, or a fresh empty map when there are no small
     * views.
     */
    fun copySmallView(): Variant.Map {
        if (smallViews.isNotEmpty()) {
            return smallViews[0].copy().asMap()
        }
        return Variant.newMap()
    }

    private var bigView: Variant.Map = Variant.newMap()
    fun setBigView(map: Variant.Map) {
        val empty = bigView.isEmpty()
        bigView = map.copy()
        // The synchronous path is taken only when the first big view arrives and the holder is not
        // computing a layout; every other change goes through the coroutine.
        updateVideoList(isSync = empty && !holder.isInComputingLayout)
    }

    private var smallViews: Variant.List = EMPTY_LIST
    fun setSmallViews(list: Variant.List) {
        val getVar = list.firstOrNull()
        val getMap = getVar?.asMap()
        val getUserId = getMap?.getString("user_id")
        // An empty list, or one whose first entry has a null or empty "user_id", makes all small
        // views count as empty, even if later entries are filled.
        smallViews = if (getUserId.isNullOrEmpty()) EMPTY_LIST else list.copy()
        updateVideoList()
    }

    private var tileViews: Variant.List = EMPTY_LIST
    fun setTileViews(list: Variant.List) {
        tileViews = list.copy()
        updateVideoList()
    }

    /**
     * A fixed header tagged SecondBigSmall, which commit adds when secondPageType is 1.
     */
    private val secondView = Variant.newMap()
        .let { VideoViewType.setViewType(it, VideoViewType.SecondBigSmall) }

    fun setSelfIndex(index: Int) {
        this.selfIndex = index
        updateVideoList()
    }

    fun setSecondPageType(type: Int) {
        this.secondPageType = type
        updateVideoList()
    }

    private var hideSmallView: Boolean = false
    fun setSmallViewHidden(hidden: Boolean) {
        this.hideSmallView = hidden
        updateVideoList()
    }

    /**
     * Copies state references into another builder without calling its updateVideoList, so newList
     * reaches its holder only on its next setter call; this builder's in-flight job is then
     * cancelled.
     */
    fun transferTo(newList: VideoListBuilder) {
        newList.bigView = bigView
        newList.smallViews = smallViews
        newList.tileViews = tileViews
        newList.selfIndex = selfIndex
        newList.hideSmallView = hideSmallView
        newList.secondPageType = secondPageType

        LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG transfer cancel $updater", null, "unknown_file", "unknown_method", 0)
        updater?.job?.cancel()
    }

    private fun makeBigSmallMap(): Variant.Map {
        val map = Variant.ofMap(
                BIG_VIEW_KEY to this.bigView,
                SMALL_VIEW_KEY to if (this.hideSmallView) EMPTY_LIST else this.smallViews,
        )
        return VideoViewType.setViewType(map, VideoViewType.BigSmall)
    }

    /**
     * Takes a snapshot of the current state and changes nothing, so it is safe to call again for
     * each update pass.
     */
    fun commit(): VideoList<Variant> {
        val headers = mutableListOf<Variant>()
        if (this.bigView.isNotEmpty()) {
            headers.add(makeBigSmallMap().variant)
        }

        val tiles = this.tileViews
        // 1: second page shows the big/small header, 0: no tiles, otherwise the tiles are shown
        val realViews: Variant.List = when (this.secondPageType) {
            1 -> {
                headers.add(secondView.variant)
                EMPTY_LIST
            }
            0 -> {
                EMPTY_LIST
            }
            else -> {
                tiles
            }
        }
        // For example, selfIndex 5 with 3 tiles logs the mismatch and falls back to 0; with no
        // tiles it falls back to 0 silently.
        val realSelfIndex = if (this.selfIndex in realViews.indices) {
            this.selfIndex
        } else {
            if (realViews.size > 0) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "${VideoListBuilder.TAG} ${this.selfIndex} not in [0, ${realViews.size})", null, "unknown_file", "unknown_method", 0)
            }
            0
        }
        return VideoList(headers, realViews.asIterable().toList(), realSelfIndex, videosPerPage, needFillLastPage)
    }

    /**
     * Stays non-null while a launched update is pending; needUpdate records setter calls that
     * arrive during that time.
     */
    private var updater: Updater? = null
    private var needUpdate = false

    /**
     * A data class, so the log lines print both the job and the list summary.
     */
    private data class Updater(
        var job: Job? = null,
        var listInfo: String = "",
    )

    private fun updateVideoList(isSync: Boolean = false) {
        if (isSync) {
            // The stale job is cancelled so it cannot apply an older list after this one.
            // withContext checks for cancellation when it resumes, which stops it before
            // holder.updateList.
            updater?.job?.cancel()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG sync cancel $updater", null, "unknown_file", "unknown_method", 0)
            val oldList = holder.currentList
            val newList = commit()
            val newUpdater = Updater()
            newUpdater.listInfo = newList.toSimpleString()
            val result = calcDiff(oldList, newList, newUpdater)
            holder.updateList(newList, result)
            // This pass already reflects all current state, so both the pending marker and the
            // rerun flag are cleared.
            updater = null
            needUpdate = false
            return
        }

        /**
         * Merges bursts of setter calls: only the flag is set, and the running job rebuilds once
         * it finishes.
         */
        if (updater != null) {
            needUpdate = true
            return
        }

        val newUpdater = Updater()
        newUpdater.job = launch {
            // Reset before commit takes its snapshot, so only changes made after the snapshot
            // trigger a rerun.
            needUpdate = false
            val oldList = holder.currentList
            val newList = commit()
            newUpdater.listInfo = newList.toSimpleString()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG pre calcDiff $newUpdater", null, "unknown_file", "unknown_method", 0)
            // Only the diff leaves the scope's dispatcher. commit and holder.updateList run in the
            // launching context, and the old list is read before diffing.
            val result = withContext(Dispatchers.Default) {
                calcDiff(oldList, newList, newUpdater)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG post calcDiff needUpdate=$needUpdate $newUpdater", null, "unknown_file", "unknown_method", 0)
            holder.updateList(newList, result)
            updater = null
            if (needUpdate) {
                updateVideoList()
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG start $newUpdater", null, "unknown_file", "unknown_method", 0)
        updater = newUpdater
    }

    /**
     * Items with different view types never match. Otherwise the comparison is handed to the
     * shared view type, and the time taken is measured with uptimeMillis for the log.
     */
    private fun calcDiff(oldList: VideoList<Variant>, newList: VideoList<Variant>, newUpdater: Updater): DiffUtil.DiffResult {
        val t = SystemClock.uptimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG start calcDiff $newUpdater", null, "unknown_file", "unknown_method", 0)
        val result = oldList.calculateDiff(newList, object : BaseBindableAdapter.DiffCallback<Variant> {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                val oldType = VideoViewType.getViewType(oldItem.asMap())
                val newType = VideoViewType.getViewType(newItem.asMap())
                if (oldType != newType) {
                    return false
                }
                return oldType.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                val oldType = VideoViewType.getViewType(oldItem.asMap())
                val newType = VideoViewType.getViewType(newItem.asMap())
                if (oldType != newType) {
                    return false
                }
                return oldType.areContentsTheSame(oldItem, newItem)
            }
        })
        val spent = SystemClock.uptimeMillis() - t
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$TAG end calcDiff spent $spent $newUpdater", null, "unknown_file", "unknown_method", 0)
        return result
    }
}
