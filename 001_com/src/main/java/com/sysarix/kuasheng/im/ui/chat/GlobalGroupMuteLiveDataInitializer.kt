/*
 * Lambda creating a new, empty MutableLiveData of Int on each call.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

internal val GlobalGroupMuteLiveDataInitializer = { MutableLiveData<Int>() }
