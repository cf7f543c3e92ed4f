/*
 * Fills the routed fields of a ProfileCardScoreActivity from its launch intent: the user id comes
 * from a long extra, and the appraise result comes from a serializable extra.
 */
package com.sysarix.kuansheng.profile.ui.score

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo

/**
 * 数据自动注入
 */
class `ProfileCardScoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as ProfileCardScoreActivity
        // The current imUserId is the fallback, so a launch without this extra keeps its prior
        // value, which is 0 unless something set it earlier.
        substitute.imUserId = substitute.intent.getLongExtra(
            "extra_im_user_id", substitute.imUserId!!
        )
        substitute.scoreInfo = substitute.intent.getSerializableExtra("extra_info") as KsEmployeeAppraiseResultVo?
    }
}
