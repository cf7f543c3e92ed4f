package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

/**
 * pc登录状态
 * @return MutableSet<Observer<Boolean>>
 */
internal val PC_LOGIN_STATUS_OBSERVER_INITIALIZER = {
    mutableSetOf<Observer<Boolean>>()
}
