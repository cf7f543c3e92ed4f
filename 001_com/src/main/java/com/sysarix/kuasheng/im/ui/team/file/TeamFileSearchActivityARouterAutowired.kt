/*
 * Copies the team_id extra into TeamFileSearchActivity's tid when the router injects fields,
 * keeping the current tid as the default.
 */
package com.sysarix.kuasheng.im.ui.team.file

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeamFileSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? =null
    override fun inject(`object`:Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as TeamFileSearchActivity
        // tid must already be non-null here, or the !! throws.
        activity.tid = activity.intent.getLongExtra("team_id", activity.tid!!)
    }
}
