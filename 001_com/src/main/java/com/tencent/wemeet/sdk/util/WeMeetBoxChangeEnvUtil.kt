package com.tencent.wemeet.sdk.util

import android.view.KeyEvent

object WeMeetBoxChangeEnvUtil {
    private var mChangeEnvByTouchTimes = 0
    private var mLastChangeEnvByKeyTimeMs = 0L
    private var mLastChangeEnvByTouchTimeMs = 0L
    private var mChangeEnvKeyCodeSequence: MutableList<Int> = mutableListOf()

    /**
     * Check sequence of key event match : "上上上下下下"
     */
    fun checkChangeEnvByKey(keyCode: Int): Boolean {
        val curTimeMs = System.currentTimeMillis()
        // The window is measured from the first key, since the time updates only on reset; after
        // 6000 ms the sequence restarts with this key.
        if (curTimeMs - mLastChangeEnvByKeyTimeMs > 6000) {
            // small than 6000ms consider a continuity sequence;
            mLastChangeEnvByKeyTimeMs = curTimeMs
            mChangeEnvKeyCodeSequence.clear()
        }
        mChangeEnvKeyCodeSequence.add(keyCode)
        // Whole-list comparison: a wrong key makes the list longer than six, and only the 6000 ms
        // timeout clears it.
        if (mChangeEnvKeyCodeSequence == CHANGE_ENV_KEY_CODE_SEQUENCE) {
            // Zero forces the next key to start a new sequence.
            mLastChangeEnvByKeyTimeMs = 0L
            mChangeEnvKeyCodeSequence.clear()
            return true
        }
        return false
    }

    /**
     * The touch count must be greater than 9,
     * and all touches must happen within 5 seconds
     * of the first one.
     */
    fun checkChangeEnvByTouch(): Boolean {
        val curTimeMs = System.currentTimeMillis()
        if (curTimeMs - mLastChangeEnvByTouchTimeMs > 5000) {
            // small than 5000ms consider a continuity sequence;
            mLastChangeEnvByTouchTimeMs = curTimeMs
            mChangeEnvByTouchTimes = 0
        } else {
            // The first touch sets the count to 0, so the tenth touch within 5000 ms of it reaches
            // 9.
            mChangeEnvByTouchTimes++
        }
        if (mChangeEnvByTouchTimes >= 9) {
            mLastChangeEnvByTouchTimeMs = 0L
            mChangeEnvByTouchTimes = 0
            return true
        }
        return false
    }

    val CHANGE_ENV_KEY_CODE_SEQUENCE = arrayListOf(
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_DOWN
    )
}
