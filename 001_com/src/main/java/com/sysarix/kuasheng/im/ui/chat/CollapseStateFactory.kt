/*
 * Creates an empty LiveData holding a pair of longs; observers receive nothing until a value is
 * first set.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

internal object CollapseStateFactory : () -> MutableLiveData<Pair<Long, Long>> {
    override fun invoke(): MutableLiveData<Pair<Long, Long>> {
        return MutableLiveData<Pair<Long, Long>>()
    }
}
