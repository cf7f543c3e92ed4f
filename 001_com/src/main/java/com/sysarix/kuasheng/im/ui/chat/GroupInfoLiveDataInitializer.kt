/*
 * Lambda creating a new, empty MutableLiveData of ImGroupInfo on each call.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo

internal val GroupInfoLiveDataInitializer = { MutableLiveData<ImGroupInfo>() }
