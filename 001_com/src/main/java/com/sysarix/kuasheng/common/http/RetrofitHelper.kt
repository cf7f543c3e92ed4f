/*
 * Exposes one shared AbstractBaseRetrofit, created lazily by the Holder object on first access and
 * reached through getInstance or the instance property.
 */
package com.sysarix.kuasheng.common.http

import com.sysarix.kuasheng.common.http.api.AbstractBaseRetrofit

class RetrofitHelper private constructor() : AbstractBaseRetrofit() {
    init {
        // mFlag is set by the first construction, so any later construction throws instead of
        // creating a second instance.
        if (mFlag) {
            throw Throwable("RetrofitHelper is being attacked")
        }
        mFlag = true
    }


    companion object {
        @JvmStatic
        fun getInstance(): RetrofitHelper {
            return Holder.holder
        }
        private var mFlag = false
        @get:JvmName("instance") val instance get() = getInstance()
    }


    private object Holder {
        val  holder = RetrofitHelper()
    }

}
