/*
 * A login screen that hosts one LoginFragment. It carries the caller's "isNoneLogout" extra over
 * to that fragment's arguments. It sends the back key to the fragment first, and if the fragment
 * does not handle it, sends the user to the home screen.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent

import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity

class LoginActivity : BaseActivity() {
    lateinit var loginFragment: LoginFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar is set up before the content view is inflated.
        KyStatusBar.setStatusBar(this, true, Color.TRANSPARENT, true)

        val isNoneLogout = intent.getBooleanExtra("isNoneLogout", false)

        setCheckGps(false)
        setContentView(R.layout.activity_login)
        // A fresh fragment is created on every onCreate, and replace() swaps out any fragment
        // already in the container, so the container holds exactly one LoginFragment.
        loginFragment = LoginFragment.newInstance()
        var bundle = Bundle()
        bundle.putBoolean("isNoneLogout", isNoneLogout)
        loginFragment.arguments = bundle
        addFragment(loginFragment)
    }

    private fun addFragment(fragment: LoginFragment) {
        val transaction = supportFragmentManager
            .beginTransaction()
        transaction.replace(R.id.container, fragment)
        // Using commitAllowingStateLoss lets the transaction go through even after state has been
        // saved, but the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // This runs on every gain of window focus, not just the first.
            ActivityManager.getInstance().finish(LoginActivity::class.java)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The "== true" turns a nullable result into false, so a null return is treated the
            // same as not handled.
            val isDispatchEvent = loginFragment.onKeyEvent(keyCode, event) == true

            if (isDispatchEvent) {
                return false
            }

            // The back key sends the app to the home screen instead of finishing, so this activity
            // stays in the task.
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)

            return true

        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
