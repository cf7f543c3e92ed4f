package com.tencent.wemeet.sdk.base

import androidx.fragment.app.Fragment
import com.tencent.wemeet.sdk.fragment.IFragmentStack
import java.util.ArrayList

/**
 * Tracks fragment stack entries in push order, with the most recent last; it is not synchronized,
 * so use it from one thread.
 */
object FragmentStackManager {


    private val mFragmentList: ArrayList<IFragmentStack> = ArrayList()

    fun add(fragment: IFragmentStack) {
        mFragmentList.add(fragment)
    }

    fun remove(fragment: IFragmentStack) {
        mFragmentList.remove(fragment)
    }

    fun clear() {
        mFragmentList.clear()
    }

    fun size(): Int {
        return mFragmentList.size
    }

    /**
     * Returns the first, oldest entry that is an instance of clazz, or null when none match.
     */
    fun get(clazz: Class<*>): IFragmentStack? {
        var index = -1
        for (i in mFragmentList) {
            if (clazz.isInstance(i)) {
                index = mFragmentList.indexOf(i)
                break
            }
        }
        if (index < 0) return null
        return mFragmentList.get(index)
    }

    fun Fragment.finishAndClearTop() {
        var index = -1
        for (i in mFragmentList) {
            if (i == this) {
                index = mFragmentList.indexOf(i)
                break
            }
        }
        if (index >= 0 && index < mFragmentList.size) {
            val len = mFragmentList.size
            // 清空 Fragment 栈
            var i = index
            // Pops one back stack entry per tracked fragment from this one upward, then drops them
            // from the list.
            while (i < len) {
                mFragmentList[i].FActivity?.supportFragmentManager?.popBackStack()
                i++
            }
            mFragmentList.subList(index, mFragmentList.size).clear()
        }
    }

    fun moveToTop(fragment: IFragmentStack?) {
        var index = -1
        // No break here, so the last matching entry is used if the same fragment was added twice.
        for (i in mFragmentList) {
            if (i == fragment) {
                index = mFragmentList.indexOf(i)
            }
        }
        if (index < 0) return
        if (index + 1 < mFragmentList.size) {
            val len = mFragmentList.size
            var i = index + 1
            while (i < len) {
                mFragmentList[i].finish()
                i++
            }
        }
        // Everything above the target is finished and removed, so the target becomes the top
        // entry.
        mFragmentList.subList(index + 1, mFragmentList.size).clear()
        mFragmentList[index].moveToFront()
    }
}
