/*
 * Wraps a string-consuming lambda as a Function1 that forwards each string unchanged.
 */
package com.sysarix.kuasheng.im.impl

class ImKitServiceImplGetEmotionView12(private val callback: (String) -> Unit) : Function1<String, Unit> {
        override fun invoke(it: String) {
            callback(it)
        }
    }
