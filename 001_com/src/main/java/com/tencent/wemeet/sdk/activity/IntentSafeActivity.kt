/*
 * Makes an Activity read its intent extras once before they are used elsewhere. Exceptions thrown
 * while the extras are unpacked are caught on the first getIntent call, not passed to callers.
 */
package com.tencent.wemeet.sdk.activity

import android.content.Intent
import com.tencent.wemeet.sdk.base.BaseActivity

abstract class IntentSafeActivity : BaseActivity() {
    /**
     * Cleared by setIntent so that each newly set intent is read once.
     */
    private var isPoked = false

    // 提前读取一次extra，吞掉反序列化时抛出的异常
    private fun pokeIntent(intent: Intent?) {
        try {
            // The lookup only forces the extras to be unpacked; its result is ignored.
            intent?.getStringExtra("")
        } catch (e: ClassNotFoundException) {
            return
        } catch (e: RuntimeException) {
            return
        }
    }

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
        isPoked = false
    }

    override fun getIntent(): Intent {
        val intent = super.getIntent()
        if (!isPoked) {
            isPoked = true
            pokeIntent(intent)
        }
        return intent
    }
}
