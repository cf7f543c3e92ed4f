/*
 * Computes the rectangle of one video tile in a grid that fills a given area. getInstance picks a
 * policy from the item count and the page size. Each policy chooses rows, columns and a target
 * tile aspect ratio, and most delegate to General or to the shared layoutInternal. layoutInternal
 * fits equal tiles into the area, centers the grid, applies margins and centers an incomplete last
 * row. Results are written into a Rect the caller supplies.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import kotlin.math.min

enum class ItemViewLayoutPolicy {
    Count1 {
        override fun layout(
            itemCount: Int,
            position: Int,
            landscape: Boolean,
            width: Int,
            height: Int,
            dlm: Int,
            tlm: Int,
            outRect: Rect
        ) {
            // A single tile takes the whole area; the margins dlm and tlm are not applied.
            outRect.set(0, 0, width, height)
        }
    },

    Count2 {
        override fun layout(
            itemCount: Int,
            position: Int,
            landscape: Boolean,
            width: Int,
            height: Int,
            dlm: Int,
            tlm: Int,
            outRect: Rect
        ) {
            // In landscape the two tiles sit side by side through General's two-column grid;
            // otherwise they are stacked in one column as wide 16:9 tiles.
            if (landscape) {
                General.layout(
                    itemCount = 2,
                    position = position,
                    landscape = landscape,
                    width = width,
                    height = height,
                    dlm = dlm,
                    tlm = tlm,
                    outRect = outRect
                )
                return
            }

            val rows = 2
            val columns = 1
            val targetRatio = 16f / 9f
            layoutInternal(
                itemCount = 2,
                position = position,
                rows = rows,
                columns = columns,
                targetRatio = targetRatio,
                width = width,
                height = height,
                dlm = dlm,
                tlm = tlm,
                outRect = outRect
            )
        }
    },

    Count3 {
        override fun layout(
            itemCount: Int,
            position: Int,
            landscape: Boolean,
            width: Int,
            height: Int,
            dlm: Int,
            tlm: Int,
            outRect: Rect
        ) {
            // Three items use General's two-by-two grid, whose last row holds one tile that
            // layoutInternal centers.
            General.layout(
                itemCount = 3,
                position = position,
                landscape = landscape,
                width = width,
                height = height,
                dlm = dlm,
                tlm = tlm,
                outRect = outRect
            )
        }
    },

    Count4 {
        override fun layout(
            itemCount: Int,
            position: Int,
            landscape: Boolean,
            width: Int,
            height: Int,
            dlm: Int,
            tlm: Int,
            outRect: Rect
        ) {
            General.layout(4, position, landscape, width, height, dlm, tlm, outRect)
        }
    },

    General {
        override fun layout(
            itemCount: Int,
            position: Int,
            landscape: Boolean,
            width: Int,
            height: Int,
            dlm: Int,
            tlm: Int,
            outRect: Rect
        ) {
            // Up to four items use two columns and more use three; rows are rounded up, so 5 items
            // give 3 columns and 2 rows.
            val columns = if (itemCount <= 4) 2 else 3
            val rows = (itemCount + columns - 1) / columns
            // Tile shape follows the orientation: wide tiles in landscape, tall tiles in portrait.
            val targetRatio = if (landscape) 16f / 9f else 9f / 16f
            layoutInternal(
                itemCount = itemCount,
                position = position,
                rows = rows,
                columns = columns,
                targetRatio = targetRatio,
                width = width,
                height = height,
                dlm = dlm,
                tlm = tlm,
                outRect = outRect
            )
        }
    };

    abstract fun layout(
        itemCount: Int,
        position: Int,
        landscape: Boolean,
        width: Int,
        height: Int,
        dlm: Int,
        tlm: Int,
        outRect: Rect
    )

    protected fun layoutInternal(
        itemCount: Int,
        position: Int,
        rows: Int,
        columns: Int,
        targetRatio: Float,
        width: Int,
        height: Int,
        dlm: Int,
        tlm: Int,
        outRect: Rect
    ) {
        // Starts from the largest cell that fits, then shrinks one side to reach the target ratio.
        // Example: 1080x1920 portrait with 5 items gives a 360x960 cell; its ratio of 0.375 is not
        // above 0.5625, so h becomes 640.
        var w = width / columns
        var h = height / rows
        if (w.toFloat() / h > targetRatio) {
            w = (h * targetRatio + 0.5f).toInt()
        } else {
            h = (w / targetRatio + 0.5f).toInt()
        }

        // Leftover space is split evenly so the whole grid is centered; in the example l is 0 and
        // t is (1920 - 1280) / 2 = 320.
        val l = (width - columns * w) / 2
        val t = (height - rows * h) / 2

        val row = position / columns
        val column = position % columns
        // Half of each margin goes before the tile and the rest comes off its far edge, so
        // neighbouring tiles are separated by about dlm and tlm.
        val left = l + column * w + dlm / 2
        val top = t + row * h + tlm / 2
        outRect.set(left, top, left + w - dlm, top + h - tlm)

        // Center an incomplete last row horizontally.
        if (row == rows - 1) {
            // Continuing the example: position 3 lies in row 1, and 5 % 3 = 2 tiles fill that row,
            // so the tile shifts right by (3 - 2) * 360 / 2 = 180.
            val basePos = itemCount % columns
            if (basePos != 0) {
                val incLeft = (columns - basePos) * w / 2
                outRect.offset(incLeft, 0)
            }
        }
    }

    companion object {
        private const val MAX_ITEM_IN_PAGE22 = 4

        fun getInstance(
            position: Int,
            itemCount: Int,
            maxItemPerPage: Int
        ): ItemViewLayoutPolicy {
            // Four-per-page paging only ever returns Count1 to Count4, so no page gets three
            // columns.
            if (maxItemPerPage == MAX_ITEM_IN_PAGE22) {
                return when (itemCount) {
                    1 -> Count1
                    2 -> Count2
                    3 -> Count3
                    else -> {
                        // Number of items on the page that holds this position.
                        val realItemCount = itemCount - position / MAX_ITEM_IN_PAGE22 * MAX_ITEM_IN_PAGE22
                        // Example: with 10 items, position 9 has 9 / 4 * 4 = 8 items on earlier
                        // pages, leaving 2 on its page, so Count3 lays it out; a full page of 4
                        // uses Count4.
                        if (min(
                                realItemCount,
                                MAX_ITEM_IN_PAGE22
                            ) in 1..3
                        ) Count3 else Count4
                    }
                }

            }
            // For any other page size the choice depends only on the total count; position is
            // ignored, and five or more items go to General.
            return when (itemCount) {
                1 -> Count1
                2 -> Count2
                3 -> Count3
                4 -> Count4
                else -> General
            }
        }
    }

}
