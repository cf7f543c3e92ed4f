/*
 * Describes the three ways an in-meeting video list item can be laid out and compared: BigSmall,
 * SecondBigSmall and Tile. Each constant computes its item's rectangle, decides whether two item
 * Variants count as the same item or the same content, and adds the video entries an item shows to
 * a result list. The companion stores a type in a Variant.Map as its ordinal under
 * "video_view_type" and reads it back. A map without that key falls back to Tile.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import android.view.ViewGroup
import android.view.View
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.Size
import kotlin.math.min

enum class VideoViewType {

    /**
     * Fills the whole parent. Any two entries count as the same item, so only areContentsTheSame
     * tells them apart.
     */
    BigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: VideoList<Variant>,
            isLandscape: Boolean,
            position: Int,
            itemSize: Size,
            rect: Rect
        ) {
            rect.set(0, 0, parent.width, parent.height)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return oldItem == newItem
        }

        // Adds the single "big_view" entry, then every element of the "small_view" list, in that
        // order.
        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            val map = data.asMap()
            result.add(map["big_view"])
            result.addAll(map["small_view"].asList())
        }
    },

    SecondBigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: VideoList<Variant>,
            isLandscape: Boolean,
            position: Int,
            itemSize: Size,
            rect: Rect
        ) {
            rect.set(0, 0, parent.width, parent.height)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return oldItem == newItem
        }

        // view must be an InMeetingTwoMemberLayout, or the cast throws a ClassCastException.
        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            (view as InMeetingTwoMemberLayout).collectVisibleVideo(result)
        }
    },

    Tile {
        override fun layout(
            parent: ViewGroup,
            videoList: VideoList<Variant>,
            isLandscape: Boolean,
            position: Int,
            itemSize: Size,
            rect: Rect
        ) {
            // position counts header items too, so the header size is subtracted to index the
            // tiles. For example, with 1 header, position 7 and 4 videos per page, the tile index
            // is 6 and the slot on its page is 6 % 4 = 2.
            val tileSize = videoList.tileSize
            val positionInTileList: Int = position - videoList.headerSize
            ItemViewLayoutPolicy.getInstance(positionInTileList, tileSize, videoList.videosPerPage)
                .layout(
                    itemCount = min(videoList.videosPerPage, tileSize),
                    position = positionInTileList % videoList.videosPerPage,
                    landscape = isLandscape,
                    width = parent.width,
                    height = parent.height,
                    dlm = titlesGapH,
                    tlm = titlesGapV,
                    outRect = rect
                )
        }

        // Tiles are matched by "user_id", so a tile whose other fields change is still treated as
        // the same item.
        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return oldItem.asMap().getString("user_id") == newItem.asMap()
                .getString("user_id")
        }

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return oldItem == newItem
        }

        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            result.add(data)
        }

        // Both gaps are read from the application resources once, when the Tile constant is
        // created.
        private val titlesGapH =
            AppGlobals.application.resources.getDimensionPixelSize(R.dimen.wm_in_meeting_video_tiles_gap_h)
        private val titlesGapV =
            AppGlobals.application.resources.getDimensionPixelSize(R.dimen.wm_in_meeting_video_tiles_gap_v)
    };

    abstract fun layout(
        parent: ViewGroup,
        videoList: VideoList<Variant>,
        isLandscape: Boolean,
        position: Int,
        itemSize: Size,
        rect: Rect
    )

    abstract fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean

    abstract fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean

    abstract fun collectVisibleVideo(result: Variant.List, data: Variant, view: View)

    companion object {
        private const val VIEW_TYPE_KEY = "video_view_type"
        // values() builds a new array on every call, so the array is cached once for repeated
        // lookups.
        private val VALUES_CACHE = values()

        // Throws ArrayIndexOutOfBoundsException for an ordinal outside 0..2. Stored ordinals
        // follow declaration order, so reordering the constants changes how saved maps decode.
        fun getViewType(ordinal: Int): VideoViewType {
            return VALUES_CACHE[ordinal]
        }

        fun getViewType(map: Variant.Map): VideoViewType {
            return if (map.has(VIEW_TYPE_KEY)) {
                getViewType(map.getInt(VIEW_TYPE_KEY))
            } else {
                Tile
            }
        }

        // Mutates the given map and returns that same instance, so calls can be chained.
        fun setViewType(map: Variant.Map, type: VideoViewType): Variant.Map {
            map[VIEW_TYPE_KEY] = type.ordinal
            return map
        }
    }

}
