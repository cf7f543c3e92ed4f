/*
 * Lambda creating a new, empty MutableLiveData holding an ImMessage list.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

internal val HistoryListLiveDataInitializer = { MutableLiveData<List<ImMessage>>() }
