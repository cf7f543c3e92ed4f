package com.sysarix.kuasheng.router.degrade

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * 降级熔断: ARouter's global degrade service, called when a navigation finds no route for its path
 * and the caller passed no NavigationCallback. The lost path is logged and the user is told the page
 * is not available.
 */
class DegradeServiceImpl : DegradeService {
    private val TAG = "DegradeServiceImpl"

    override fun init(context: Context?) {

    }

    override fun onLost(context: Context?, postcard: Postcard?) {
        KyLog.i(TAG, "onLost path：" + postcard?.path)
        ToastUtil.showWarn("该功能暂不可用，请升级到最新版本")
    }
}
