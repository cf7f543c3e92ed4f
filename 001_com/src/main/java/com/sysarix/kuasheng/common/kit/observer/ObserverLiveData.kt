package com.sysarix.kuasheng.common.kit.observer

import androidx.lifecycle.MutableLiveData

/**
 * A state stream that observers follow with or without a lifecycle (observe / observeForever);
 * values may be posted from any thread.
 */
open class ObserverLiveData<T> : MutableLiveData<T>()
