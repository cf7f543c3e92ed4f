/*
 * Singleton taking an application and a sample rate; both methods have empty bodies.
 */
package com.tencent.wemeet.app.privacyprotector

import android.app.Application

object PrivacyProtectorManager {

    fun init(application: Application) {
    }

    fun setConfig(sampleRate: Int) {
    }
}
