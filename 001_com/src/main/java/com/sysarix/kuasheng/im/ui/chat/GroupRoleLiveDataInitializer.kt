/*
 * Lambda creating a new MutableLiveData for a nullable ImGroupMember, initially unset.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember

internal val GroupRoleLiveDataInitializer = { MutableLiveData<ImGroupMember?>() }
