/*
 * Provides one shared AbstractBaseRetrofit instance, built when Holder is first touched through
 * getInstance. Its base URL is read from the url of KyeTeamMsgRetrofitManager's instance.
 */
package com.sysarix.kuasheng.common.http

import com.sysarix.kuasheng.common.http.api.AbstractBaseRetrofit
import com.sysarix.kuasheng.common.http.util.KyeTeamMsgRetrofitManager

class MessageRetrofitHelper private constructor() : AbstractBaseRetrofit() {

    companion object {
        /**
         * Set by the first construction, so any later constructor call throws instead of making a
         * second instance.
         */
        private var mFlag: Boolean = false

        @JvmStatic fun getInstance(): MessageRetrofitHelper {
            return Holder.holder
        }
    }

    // Refuses to build a second instance, e.g. through reflection.
    init {
        if (mFlag) {
            throw Throwable("RetrofitHelper is being attacked")
        } else {
            mFlag = true
        }
    }

    override fun getBaseUrl(): String {
        return KyeTeamMsgRetrofitManager.getInstance().url
    }

    private object Holder {
        val holder = MessageRetrofitHelper()
    }
}
