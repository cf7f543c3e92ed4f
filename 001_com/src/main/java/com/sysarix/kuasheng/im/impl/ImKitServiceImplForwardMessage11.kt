/*
 * Wraps a Runnable as a no-argument Kotlin function that runs it.
 */
package com.sysarix.kuasheng.im.impl

class ImKitServiceImplForwardMessage11(private val callback: Runnable) : Function0<Unit> {
        override fun invoke() {
            callback.run()
        }
    }
