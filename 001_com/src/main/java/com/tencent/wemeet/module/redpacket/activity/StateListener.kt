/*
 * Callbacks for an object that saves its state into a Bundle and restores it from one.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.os.Bundle

interface StateListener {
    /** 保存状态 */
    fun onSaveInstanceState(outState: Bundle)

    /** 还原状态 */
    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
