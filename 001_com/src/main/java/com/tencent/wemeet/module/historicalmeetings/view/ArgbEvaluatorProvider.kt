/*
 * Supplies a fresh ArgbEvaluator on every call, so no two calls get the same instance.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.animation.ArgbEvaluator

/**
 * 每次调用都创建一个新的 ArgbEvaluator
 *
 */
internal object ArgbEvaluatorProvider : () -> ArgbEvaluator {

    override fun invoke(): ArgbEvaluator {
        return ArgbEvaluator()
    }

}
