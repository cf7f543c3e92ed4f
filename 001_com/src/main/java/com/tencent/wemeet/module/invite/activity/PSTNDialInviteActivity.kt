/*
 * Hosts the dial-invite screen, whose layout defaults to a resource but can be swapped through the
 * constructor. On each touch-down it hides the soft keyboard if the focused view is an EditText
 * and the touch falls outside that field's window bounds, then dispatches the touch as usual.
 * Contact-picker results tagged with SELECT_CONTACT_REQUEST_CODE go to the PSTNDialInviteDialView
 * inside the layout. requestReadContactsPermission wraps the base permission request for
 * READ_CONTACTS and passes the grant or denial on to caller-supplied callbacks.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PSTNDialInviteActivity(private val layoutId: Int = R.layout.wm_invite_activity_dail_invite) : BaseActivity() {

    companion object {
        const val TAG: String = "PSTNDialInviteActivity"

        /**
         * onActivityResult forwards a result to the dial view only when it carries this request
         * code; results with any other code are ignored here.
         */
        const val SELECT_CONTACT_REQUEST_CODE = 10086
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v != null && isShouldHideKeyBord(v, event)) {
                KeyboardUtil.hideSoftInput(v)
            }
        }
        // Hiding the keyboard does not consume the touch, so the tap still reaches the view under
        // it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns true only for an EditText with the touch strictly outside its box; e.g. a field at
     * (100,200) sized 300x50 keeps the keyboard for a touch at (150,220) but hides it for a touch
     * at x=100, because the edges count as outside.
     */
    private fun isShouldHideKeyBord(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val ltLocation = intArrayOf(0, 0)
            v.getLocationInWindow(ltLocation)
            val left = ltLocation[0]
            val top = ltLocation[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CONTACT_REQUEST_CODE) {
            // The result code and the intent, which may be null, are handed unchanged to the dial
            // view, so that view decides what a cancelled or empty pick means.
            findViewById<PSTNDialInviteDialView>(R.id.pstnInviteContainer).onSelectContactResult(
                resultCode,
                data
            )
        }
    }

    fun requestReadContactsPermission(
        grantedFunction: (String) -> Unit,
        denyFunction: ((String, Boolean) -> Unit)? = null
    ) {
        // The app name fills in both the first-time rationale and the settings rationale.
        val appName = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_read_contacts_rationale, appName)
        val settingsRationale = getString(R.string.wm_permission_read_contacts_settings, appName)
        // 读取通讯录权限
        requestPermission(
            "android.permission.READ_CONTACTS",
            rationale,
            settingsRationale,
            object : PermissionCallback {
                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    super.onDenied(permission, ifAskAgain)
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "denied permission: $permission, ifAskAgain: $ifAskAgain",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    // Every denial is logged, and the optional deny callback runs afterwards only
                    // when the caller supplied one.
                    denyFunction?.invoke(permission, ifAskAgain)
                }

                override fun onGranted(permission: String) {
                    super.onGranted(permission)
                    grantedFunction.invoke(permission)
                }
            })
    }
}
