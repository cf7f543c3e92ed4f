/*
 * Policies that decide whether RingtonePlayer requests audio focus before playing and again after
 * losing it. Never and Always hold no state, while each Times instance counts its own requests.
 */
package com.tencent.wemeet.sdk.media

/**
 * configuration for ringtone
 */
interface RequestAudioFocusConfig {
    fun needRequest(): Boolean
    fun needRequestOnLostFocus(): Boolean = false

    object Never : RequestAudioFocusConfig {
        override fun needRequest(): Boolean {
            return false
        }
    }

    object Always : RequestAudioFocusConfig {
        override fun needRequest(): Boolean {
            return true
        }
    }

    open class Times(private val times: Int) : RequestAudioFocusConfig {
        private var requestTimes: Int = 0

        /**
         * With Times(2), the first two calls return true and the rest return false; requests made
         * after a focus loss use the same count.
         */
        override fun needRequest(): Boolean {
            return if (requestTimes >= times) {
                false
            } else {
                requestTimes++
                true
            }
        }

        override fun needRequestOnLostFocus(): Boolean {
            return needRequest()
        }
    }

    class Once : Times(1)

    class Twice : Times(2)
}
