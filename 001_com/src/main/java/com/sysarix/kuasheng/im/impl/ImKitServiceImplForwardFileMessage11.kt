/*
 * Wraps an optional Runnable as a no-argument function; a null Runnable makes invoke do nothing.
 */
package com.sysarix.kuasheng.im.impl

class ImKitServiceImplForwardFileMessage11(private val callback: Runnable?) : Function0<Unit> {
        override fun invoke() {
            callback?.run()
        }
    }
