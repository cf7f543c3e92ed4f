/*
 * Presents a header list and a tile list as one read-only MutableList, so an adapter can index it
 * by position. Reads go through get, which returns header positions directly and sends tile
 * positions through an index map built once at construction. The iterator and calculateDiff both
 * read items through get. calculateDiff builds a DiffUtil result between two such lists, and
 * narrows it to the headers when both share the same tile list instance and self index.
 */
package com.tencent.wemeet.module.video.view

import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter

/**
 * 只读列表：先是 headers，后面是按宫格索引映射排列的 tiles
 */
class VideoList<T>
/**
 * Both lists are kept by reference; selfIndex, videosPerPage and needFillLastPage feed
 * generateGridIndexMap, and selfIndex is also compared in calculateDiff.
 */
constructor(
    private val headerList: List<T>,
    private val tileList: List<T>,
    private val selfIndex: Int,
    val videosPerPage: Int,
    private val needFillLastPage: Boolean
) : MutableList<T> {

    val headerSize = headerList.size

    /**
     * Each entry is an index into tileList; entry k gives the tile shown at list position
     * headerSize + k.
     */
    private val indexMap: IntArray =
        VideoRelateMapUtils.generateGridIndexMap(tileList.size, selfIndex, videosPerPage, needFillLastPage)

    /**
     * Counts mapped positions, taken from the map length rather than tileList.size, so the two
     * need not match.
     */
    val tileSize
        get() = indexMap.size

    /**
     * Fixed when the list is built, so later changes to the wrapped lists do not change it.
     */
    override val size: Int = headerSize + tileSize

    override fun iterator(): MutableIterator<T> {
        return VideoListIterator(this)
    }

    class VideoListIterator<T> constructor(private val list: VideoList<T>) : MutableIterator<T> {
        private var mNextIndex = 0

        override fun hasNext(): Boolean {
            // Reads list.size on each call, so the walk covers the headers first, then the tiles
            // in map order.
            return mNextIndex < list.size
        }

        override fun next(): T {
            // Calling next past the end fails this check with IllegalStateException before get is
            // reached.
            check(mNextIndex in 0 until list.size)
            val item = list[mNextIndex]
            mNextIndex++
            return item
        }

        override fun remove() {
            throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun get(index: Int): T {
        // Out-of-range indexes throw with toString in the message, which prints the header items.
        if (index !in 0..(size - 1)) {
            throw ArrayIndexOutOfBoundsException("$index not in [0, ${size}), $this")
        }

        if (index in 0..(headerList.size - 1)) {
            return headerList[index]
        } else {
            // Example: with 2 headers, index 3 reads indexMap[1] and returns the tileList item at
            // that mapped index.
            return tileList[indexMap[index - headerList.size]]
        }
    }

    /**
     * Short form for logs; unlike toString it leaves out videosPerPage and the header items.
     */
    fun toSimpleString(): String {
        return "selfIndex=$selfIndex tileCount=${tileList.size} headerSize=${headerList.size}"
    }

    override fun toString(): String {
        return "selfIndex=$selfIndex videosPerPage=$videosPerPage tileCount=${tileList.size} ${headerList}"
    }

    override fun equals(other: Any?): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun addAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun set(index: Int, element: T): T {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun clear() {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun add(element: T): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun lastIndexOf(element: T): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun add(index: Int, element: T) {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun listIterator(): MutableListIterator<T> {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun remove(element: T): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun removeAt(index: Int): T {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun contains(element: T): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun indexOf(element: T): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * 计算与新列表的差异，不检测移动
     */
    fun calculateDiff(newList: VideoList<T>, callback: BaseBindableAdapter.DiffCallback<T>): DiffUtil.DiffResult {
        // Uses reference identity, not equals, on tileList. When it holds and selfIndex matches,
        // the grid is taken as unchanged and the diff covers only the header positions, which line
        // up with the full list's positions because headers come first.
        if (this.tileList === newList.tileList && this.selfIndex == newList.selfIndex) {
            // 宫格未变，只比较 headers 即可
            return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return callback.areItemsTheSame(
                        this@VideoList.headerList[oldItemPosition],
                        newList.headerList[newItemPosition]
                    )
                }

                override fun getOldListSize(): Int {
                    return this@VideoList.headerList.size
                }

                override fun getNewListSize(): Int {
                    return newList.headerList.size
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return callback.areContentsTheSame(
                        this@VideoList.headerList[oldItemPosition],
                        newList.headerList[newItemPosition]
                    )
                }
            }, false)
        } else {
            // Otherwise compares every position, headers and tiles alike, through get, so tiles
            // are matched in their mapped order; move detection is off in both branches.
            return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return callback.areItemsTheSame(this@VideoList[oldItemPosition], newList[newItemPosition])
                }

                override fun getOldListSize(): Int {
                    return this@VideoList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return callback.areContentsTheSame(this@VideoList[oldItemPosition], newList[newItemPosition])
                }
            }, false)
        }
    }


}
