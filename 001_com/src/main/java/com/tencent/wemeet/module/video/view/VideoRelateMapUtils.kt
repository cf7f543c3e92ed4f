package com.tencent.wemeet.module.video.view

object VideoRelateMapUtils {

    // Maps each grid slot to a tile index; the first slot of every page holds the self view.
    fun generateGridIndexMap(
        size: Int,
        selfIndex: Int,
        videosPerPage: Int,
        needFillLastPage: Boolean,
    ): IntArray {
        val expandSize = getExpandSize(size, videosPerPage, needFillLastPage)
        val array = IntArray(expandSize)
        var j = 0
        var count = 0
        fill@ while (j < expandSize) {
            array[j] = selfIndex
            ++j

            // Each page after its self slot takes up to videosPerPage - 1 other tiles, skipping
            // selfIndex.
            if (1 < videosPerPage) {
                for (k in 1 until videosPerPage) {
                    if (count >= size) {
                        break@fill
                    }
                    if (count == selfIndex) {
                        ++count
                        if (count >= size) {
                            break@fill
                        }
                    }
                    array[j] = count
                    ++count
                    ++j
                }
            }
        }
        // Tiles ran out before the last page was full: fill it from the end of the list backwards.
        if (j < expandSize) {
            count = size - 1
            if (1 < videosPerPage) {
                for (k in 1 until videosPerPage) {
                    if (count == selfIndex) {
                        --count
                    }
                    // Fills from the last slot backwards. It can overwrite entries the forward
                    // pass already wrote on the last page.
                    array[expandSize - k] = count
                    --count
                }
            }
        }
        return array
    }

    /**
     * Every page repeats the self view. Example: size 8, 4 per page: pageSize = (7 + 2) / 3 = 3,
     * giving 12 when filling, else 7 + 3 = 10. Lists that fit on one page keep their size.
     */
    fun getExpandSize(size: Int, videosPerPage: Int, needFillLastPage: Boolean): Int {
        val step = videosPerPage - 1
        val pageSize = (size - 1 + step - 1) / step
        var resultSize = size
        if (size > videosPerPage) {
            resultSize = if (needFillLastPage) pageSize * videosPerPage else (size - 1 + pageSize)
        }
        return resultSize
    }
}
