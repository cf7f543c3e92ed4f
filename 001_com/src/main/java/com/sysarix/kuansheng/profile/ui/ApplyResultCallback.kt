/*
 * Bridges an ActivityResult callback to the profile card: only RESULT_OK marks the fragment as
 * already applied, and every other result code does nothing.
 */
package com.sysarix.kuansheng.profile.ui

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * 添加好友请求回调
 */
class ApplyResultCallback(private val fragment: ProfileCardFragment) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.setAlreadyApply()
        }
    }
}
