/*
 * Implements IWorkAssistantService by forwarding each work-assistant change payload to
 * WorkAssistantChangeObservers, which delivers it on the main thread.
 */
package com.sysarix.kuasheng.biz.work_assistant.impl

import android.content.Context

import com.sysarix.kuasheng.api.IWorkAssistantService
import com.sysarix.kuasheng.biz.work_assistant.manager.WorkAssistantChangeObservers

class WorkAssistantServiceImpl : IWorkAssistantService {
    override fun init(context: Context) {
        super.init(context)

    }

    override fun workAssistChange(data: String?) {
       WorkAssistantChangeObservers.notifyChange(data)
    }

}
