/*
 * Handles the security verification activity result and completes the emitter. A non-blank "id"
 * extra is stored with the current employee id and emits true; anything else shows a warning and
 * emits an error.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import io.reactivex.SingleEmitter

class LoginSecurityResult(
    private val fragment: LoginFragment,
    private val emitter: SingleEmitter<Boolean>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {

        // A non-OK result returns without calling the emitter.
        if (result.resultCode != Activity.RESULT_OK) return

        val verifyId = result.data?.getStringExtra("id")?.takeIf { it.isNotBlank() }
        if (verifyId != null) {
            fragment.loginViewModel.run {
                // A missing employee id is stored as an empty string.
                loginSecurityVerifyId = Pair(employeeId.value ?: "", verifyId)
            }
            emitter.onSuccess(true)
        } else {
            ToastUtil.showWarn("安全验证错误")
            emitter.onError(Exception("安全验证错误"))
        }

    }
}
