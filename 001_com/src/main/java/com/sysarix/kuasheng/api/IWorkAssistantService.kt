/*
 * Routed service that passes work-assistant data, which may be null, on to update the UI.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IWorkAssistantService : IProvider {

    override fun init(context: Context) {}

    /**
     * 更新UI
     */
    fun workAssistChange(data: String?)
}
