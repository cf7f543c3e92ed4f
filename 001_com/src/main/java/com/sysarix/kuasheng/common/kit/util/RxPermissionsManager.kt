package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.common.kit.log.KyLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runtime permission requests: the consumer gets true once every permission is granted, false
 * otherwise. Permissions already granted are answered at once; the others are asked for from the
 * given (or top) activity through a headless fragment.
 */
object RxPermissionsManager {
    private const val TAG = "RxPermissionsManager"
    private const val FRAGMENT_TAG = "RxPermissionsManager.Request"
    private const val REQUEST_CODE = 0x5A17

    @JvmStatic
    fun get(consumer: Consumer<Boolean>, vararg permissions: String) {
        request(ActivityManager.instance.currentActivity, arrayOf(*permissions)) { granted ->
            deliver(consumer, granted)
        }
    }

    /**
     * As get(consumer, permissions), and when permission is refused shows title and msg with a way
     * to the app's settings page.
     */
    @JvmStatic
    fun get(activity: Activity?, title: String?, msg: String?, consumer: Consumer<Boolean>, vararg permissions: String) {
        val host = activity ?: ActivityManager.instance.currentActivity
        request(host, arrayOf(*permissions)) { granted ->
            if (!granted && host != null && !host.isFinishing) {
                AlertDialog.Builder(host)
                    .setTitle(title)
                    .setMessage(msg)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置") { _, _ -> RxPermissionsUtils.launchAppDetailsSettings() }
                    .show()
            }
            deliver(consumer, granted)
        }
    }

    private fun deliver(consumer: Consumer<Boolean>, granted: Boolean) {
        try {
            consumer.accept(granted)
        } catch (e: Throwable) {
            KyLog.et(TAG, "permission consumer failed: ${e.message}")
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun request(activity: Activity?, permissions: Array<String>, result: (Boolean) -> Unit) {
        val context: Context = activity ?: AppGlobals.get()
        if (permissions.all { isGranted(context, it) }) {
            result(true)
            return
        }
        val host = activity as? FragmentActivity
        if (host == null || host.isFinishing || host.supportFragmentManager.isStateSaved) {
            KyLog.it(TAG, "no activity to ask for ${permissions.joinToString()}")
            result(false)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions
        fragment.callback = result
        host.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
    }

    /**
     * Asks once in onCreate and removes itself when the answer arrives.
     */
    class PermissionFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var callback: ((Boolean) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null || permissions.isEmpty()) {
                // Recreated by the system without a pending request.
                removeSelf()
                return
            }
            retainInstance = true
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val cb = callback
            callback = null
            cb?.invoke(granted)
            removeSelf()
        }

        private fun removeSelf() {
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }
}
