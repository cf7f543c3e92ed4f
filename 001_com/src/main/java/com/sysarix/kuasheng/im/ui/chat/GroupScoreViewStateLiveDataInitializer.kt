/*
 * Lambda creating a new, empty MutableLiveData of Boolean on each call.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

internal val GroupScoreViewStateLiveDataInitializer = { MutableLiveData<Boolean>() }
