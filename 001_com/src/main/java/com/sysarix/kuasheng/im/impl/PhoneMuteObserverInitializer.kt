package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

/**
 * 手机禁言状态监听集合
 * @return MutableSet<Observer<Boolean>>
 */
internal val PHONE_MUTE_OBSERVER_INITIALIZER = {
    mutableSetOf<Observer<Boolean>>()
}
