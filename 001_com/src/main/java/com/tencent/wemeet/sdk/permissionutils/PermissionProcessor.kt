/*
 * Serializes runtime permission requests through a FIFO queue whose head is the request in
 * progress, so only one system dialog is active at a time. Each queued permission may expand into
 * several platform permissions. Those are requested together through the controller, after an
 * optional rationale dialog. The activity's result is fed back through checkPermissionResult,
 * which notifies the stored handler and advances the queue. Once the queue drains, a settings
 * guide dialog is shown for the first handler that was denied without a rationale and is still not
 * granted.
 */
package com.tencent.wemeet.sdk.permissionutils

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.util.constant.PermissionConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.ArrayDeque

internal class PermissionProcessor(private val mController: IPermissionController) {
    /**
     * Queue of pending requests; the head stays queued until its outcome is known, and
     * doRequestNextPermission removes it.
     */
    private val mPermissionRequests: ArrayDeque<IPermissionHandler> = ArrayDeque<IPermissionHandler>()

    // 分组请求下的某次具体的权限请求
    private var mPermissionHandler: IPermissionHandler? = null

    // 分组请求
    private var mPermissionGroup: PermissionGroup? = null
    private var mPermissionRequestTime: Long = 0

    /**
     * Handlers denied while no rationale would be shown, kept until the queue empties so a single
     * settings guide can be offered.
     */
    private val mPermissionsToGuide: MutableList<IPermissionHandler> by lazy {
        ArrayList<IPermissionHandler>(4)
    }

    companion object {

        /**
         * Joined with the permission name to form a preference key; a missing key reads as true,
         * meaning the permission has never been requested.
         */
        private const val SP_FIRST_REQUEST_PERMISSION_PREFIX = "first_request_permisson_of_"
    }

    fun requestPermission(handler: IPermissionHandler) {
        // A handler with an empty permission counts as a duplicate whenever anything is queued,
        // but is accepted into an empty queue.
        val hasSame = mPermissionRequests.any {
            when {
                TextUtils.isEmpty(handler.permission) -> true
                it.permission == handler.permission -> true
                else -> false
            }
        }
        if (hasSame) {
            return
        }

        val isEmpty = mPermissionRequests.isEmpty()

        mPermissionRequests.addLast(handler)
        // Only a request that finds the queue empty starts at once; later ones wait until the
        // current one finishes.
        if (isEmpty) {
            doRequestPermissionCheckGroup(handler)
        }
    }

    private fun doRequestPermissionCheckGroup(permissionHandler: IPermissionHandler) {
        val permission = permissionHandler.permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted(permissionHandler, permission)
        } else {
            val permissions = PermissionConstant.getPermissions(permission)
            val permissionsList = permissions.asList()
            // A group is used when the name expands to several permissions or to a different one,
            // e.g. a name mapping to two permissions forms a two-entry group.
            if (permissionsList.size > 1 || permission != permissionsList[0]) {
                mPermissionGroup = PermissionGroup(permission, permissionsList)
            } else {
                mPermissionGroup = null
            }

            if (isPermissionOrGroupGranted(permission, mPermissionGroup)) {
                onPermissionGranted(permissionHandler, permission)
            } else {
                // 以下是当前权限未全部授予的情况
                var shouldShowRequestPermission = false
                val isFirstPermissionRequest: Boolean
                val permissionKey = SP_FIRST_REQUEST_PERMISSION_PREFIX + permission
                val sharedPreferences = AppGlobals.application.appSettings
                val forceShowRationale = permissionHandler.forceShowRationale

                // On the first request the rationale query is skipped and the flag is cleared, so
                // the rationale dialog appears then only if forced.
                isFirstPermissionRequest = sharedPreferences.getBoolean(permissionKey, true)
                if (!isFirstPermissionRequest) {
                    // 如果不是第一次请求，调用接口判断是否应该弹框
                    shouldShowRequestPermission =
                        permissionsList.all {
                            mController.shouldShowRequestPermissionRationaleCompat(it)
                        }
                } else {
                    sharedPreferences.edit().putBoolean(permissionKey, false).apply()
                }
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "shouldShowRequestPermissionRationale：${shouldShowRequestPermission}, forceShowRationale: $forceShowRationale   for ${permissionHandler.permission}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                // 需要说明或强制弹框时，先显示说明框
                if (shouldShowRequestPermission || forceShowRationale) {
                    mController.showPermissionRationaleDialog(permissionHandler) {
                        // 说明框确认后，执行权限请求
                        doRequestAsync(
                            permissionsList,
                            permissionHandler
                        )
                    }
                } else {
                    doRequestAsync(permissionsList, permissionHandler)
                }
            }
        }
    }

    private fun addToGuideList(callback: IPermissionHandler) {
        mPermissionsToGuide.add(callback)
    }

    private fun onPermissionGranted(permissionHandler: IPermissionHandler, permission: String) {
        // The queue advances before the handler is notified, so the next request may already be
        // starting when onPermissionGranted runs.
        doRequestNextPermission()
        permissionHandler.onPermissionGranted(permission)
    }

    private fun doRequestAsync(
        permissionsToRequest: List<String>,
        permissionHandler: IPermissionHandler
    ) {
        // Stored so checkPermissionResult can find the handler; the controller's result arrives
        // later through the activity.
        mPermissionHandler = permissionHandler
        mPermissionRequestTime = System.currentTimeMillis()
        mController.requestPermissionsActual(permissionsToRequest.toTypedArray())
    }

    private fun doRequestNextPermission() {
        // Removes the finished head; callers must call this exactly once per completed request or
        // the queue stalls or skips an entry.
        mPermissionRequests.pollFirst()

        // 队列中没有待处理的请求时，再检查是否需要弹出跳转系统设置的引导框
        val next = mPermissionRequests.peekFirst()
        if (next != null) {
            doRequestPermissionCheckGroup(next)
        } else {
            // 检查是否有拒绝且未跳转至系统设置授权过的项目
            val permissionCallback = mPermissionsToGuide.filter {
                !mController.isPermissionGrantedCompat(it.permission)
            }

            if (permissionCallback.isNotEmpty()) {
                mController.showPermissionSettingsGuideDialog(permissionCallback[0])
                // Cleared only when a guide dialog is shown; entries that have since been granted
                // are dropped with it.
                mPermissionsToGuide.clear()
            }
        }
    }

    /**
     * 在Activity重写系统方法onRequestPermissionsResult时需调用此方法
     *
     * @param permissions  请求时的权限列表
     * @param grantResults 权限允许与否的结果列表
     */
    fun checkPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        val permissionHandler = mPermissionHandler
        // Taking and clearing the handler and group means a repeated result callback notifies
        // nobody.
        mPermissionHandler = null

        val permissionGroup = mPermissionGroup
        mPermissionGroup = null

        val isGroupRequest = permissionGroup != null

        // An interrupted request delivers empty arrays and is handled as a denial below.
        val isInterrupted = permissions.isEmpty() || grantResults.isEmpty()
        var isPermissionOrGroupGranted = !isInterrupted
        // Starts true and is ANDed over denied entries, e.g. a group denied with rationales true
        // and false yields false, so the handler joins the guide list.
        var shouldShowRequestPermissionRationale = true
        permissions.zip(grantResults.toList()).forEach {
            val permission = it.first
            val isPermissionGranted = it.second == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {
                // 单个请求在此回调，组请求在最后统一处理结果
                if (!isGroupRequest && permissionHandler != null) {
                    permissionGranted(permissionHandler)
                }
            } else {
                val shouldShow =
                    mController.shouldShowRequestPermissionRationaleCompat(permission)
                shouldShowRequestPermissionRationale =
                    shouldShowRequestPermissionRationale && shouldShow

                if (!isGroupRequest && permissionHandler != null) {
                    permissionDenied(permissionHandler, shouldShowRequestPermissionRationale)
                }
            }
            // Stays true only if every returned entry was granted; an empty result starts it false
            // and the request then counts as denied.
            isPermissionOrGroupGranted = isPermissionOrGroupGranted && isPermissionGranted

            ModuleBase.permissionObserver.dispatchPermissionStateChange(permission, isPermissionGranted)
        }
        // An interrupted request skips the loop, so it is reported here as denied with the
        // rationale flag still true, and is not added to the guide list.
        if (isGroupRequest || isInterrupted) {
            if (isPermissionOrGroupGranted) {
                permissionHandler?.let {
                    permissionGranted(it)
                }
            } else {
                permissionHandler?.let {
                    permissionDenied(it, shouldShowRequestPermissionRationale)
                }
            }
        }
    }

    private fun permissionDenied(
        callback: IPermissionHandler,
        shouldShowRequestPermissionRationale: Boolean
    ) {
        val permission = callback.permission
        if (!shouldShowRequestPermissionRationale) {
            // A denial with no rationale is queued for the settings guide rather than shown
            // immediately.
            addToGuideList(callback)
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "permissionDenied for ${callback.permission}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        callback.onPermissionDenied(permission, shouldShowRequestPermissionRationale)
        // Unlike onPermissionGranted, the handler is notified before the queue advances.
        doRequestNextPermission()
    }

    private fun permissionGranted(callback: IPermissionHandler) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "permissionGranted for ${callback.permission}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        callback.onPermissionGranted(callback.permission)
        PermissionGrantReporter.report(callback.permission, "true")
        doRequestNextPermission()
    }

    private fun isPermissionOrGroupGranted(
        permission: String,
        permissionGroup: PermissionGroup?
    ): Boolean {
        return if (permissionGroup != null) {
            // A group counts as granted only if every member permission is granted.
            permissionGroup.permissions.all { mController.isPermissionGrantedCompat(it) }
        } else {
            mController.isPermissionGrantedCompat(permission)
        }
    }

    fun userRejectPermission(handler: IPermissionHandler) {
        // 用户主动拒绝，不加入 mPermissionsToGuide
        handler.onPermissionDenied(handler.permission, true)
        doRequestNextPermission()
    }

    /**
     * Pairs the requested name with its expanded permission list; only the list is read when
     * checking grants.
     */
    inner class PermissionGroup(val groupName: String, val permissions: List<String>)
}
