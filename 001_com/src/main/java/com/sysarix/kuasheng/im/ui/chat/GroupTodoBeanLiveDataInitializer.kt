/*
 * Lambda creating a new, empty MutableLiveData of GroupTodoBean on each call.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.im.model.GroupTodoBean

internal val GroupTodoBeanLiveDataInitializer = { MutableLiveData<GroupTodoBean>() }
