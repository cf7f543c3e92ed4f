/*
 * Detects permission changes between an activity pause and the next resume. Once setEnabled
 * registers it on the Application, it records each watched permission when an activity pauses,
 * compares on resume, and notifies listeners of any difference.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.app.Application
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 权限感应者，去监听指定的权限是否有变化，如果有权限状态变化，通知回调
 *
 * permission观察者是动态关闭的，需要注意在observe外部实体被销毁前主动关闭防止内存泄漏
 * @param [permissions] 要观察的权限数组
 */
class PermissionObserver(private val permissions: Array<String>) : SimpleActivityLifecycleCallbacks() {
    /**
     * The copy-on-write list allows listeners to be added or removed while a dispatch is iterating
     * over it.
     */
    private val permissionListeners = CopyOnWriteArrayList<PermissionListener>()

    /**
     * 根据[enabled]注册或注销application的activity生命周期回调
     */
    fun setEnabled(application: Application, enabled: Boolean) {
        if (enabled) {
            application.registerActivityLifecycleCallbacks(this)
        } else {
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    /**
     * A single map serves all activities, so a pause in one activity is compared against a resume
     * in another.
     */
    private var permissionStates = hashMapOf<String, Boolean>()

    /**
     * 注册Permission状态的监听
     */
    fun addPermissionListener(listener: PermissionListener) {
        permissionListeners.add(listener)
    }

    /**
     * 移除监听，移除后不再有监听效果
     */
    fun removePermissionListener(listener: PermissionListener): Boolean {
        return permissionListeners.remove(listener)
    }

    override fun onActivityPaused(activity: Activity) {
        for (permission in permissions) {
            permissionStates[permission] = activity.isPermissionGranted(permission)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (permission in permissions) {
            activity.isPermissionGranted(permission).let {
                // A permission with no recorded state reads as null, which differs from both
                // Boolean values, so a resume with no earlier pause dispatches every watched
                // permission.
                if (permissionStates[permission] != it) {
                    dispatchPermissionStateChangeInternal(permission, it)
                }
            }
        }
    }

    /**
     * 调用这个方法去直接通知监听变化，不需要授权变化等条件
     */
    fun dispatchPermissionStateChange(permission: String, granted: Boolean) {
        // Ignores permissions that are not watched and leaves the stored states alone, so the next
        // resume still compares against the last pause.
        if (!permissions.contains(permission)) return
        dispatchPermissionStateChangeInternal(permission, granted)
    }

    private fun dispatchPermissionStateChangeInternal(permission: String, granted: Boolean) {
        for (listener in permissionListeners) {
            listener.onPermissionStateChanged(permission, granted)
        }
    }
}
