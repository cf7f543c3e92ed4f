/*
 * Decides whether the user may go on, based on location permission, the device location service, a
 * server force-location flag and an account exemption, and shows blocking dialogs when not.
 * checkForceLocation stores the caller's callback in shared object state and requests both
 * location permissions. nextCheckForeLocationNew then branches on the grant state and the account
 * type. When the server must decide, requestCheckForceLocation queries the activity's
 * LocationViewMode and picks permission or service dialog text from the given type. A newer call
 * replaces the callback of any pending one.
 */
package com.sysarix.kuasheng.common.ui.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.RxPermissionsUtils
import com.sysarix.kuasheng.common.ui.location.net.ForceLocation
import com.sysarix.kuasheng.common.ui.location.net.LocationViewMode
import com.sysarix.kuasheng.common.ui.location.net.OnResponseListener
import com.sysarix.kuasheng.router.PluginService

object GpsLocationManager {
    /**
     * 是否处于后台
     */
    var isBackground = false

    /**
     * Activity 活跃计数
     */
    var activityActiveCount = 0


    /**
     * A single slot shared by every caller. It is set before the flow starts and read later from
     * permission, dialog and network callbacks.
     */
    private var mCheckLocationCallback: ((Boolean)->Unit) ?= null
    private const val GPS_PERMISSION_DIALOG_TYPE = 1
    private const val LOCATION_SERVICE_DIALOG_TYPE = 2

    fun checkForceLocation(context:Context,
            checkLocationCallback: ((Boolean) -> Unit)? = null) {
        this.mCheckLocationCallback = checkLocationCallback
        // The grant state is read again in nextCheckForeLocationNew rather than taken from this
        // request's result.
        RxPermissionsManager.get({
            nextCheckForeLocationNew(context)
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun nextCheckForeLocationNew(context:Context){
        if (checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Exempt accounts skip the service check and the server query entirely, and always get
            // true.
            if (!isSpecialAccount()) {
                //非特殊账户
                KyLog.vt("BaseActivity", "有GPS权限, 非特殊账号，服务检测...")
                if (!LocationUtils.isLocationEnabled(context)) {
                    // Permission is granted but the location service is off, so the server decides
                    // whether the service-settings dialog is forced.
                    requestCheckForceLocation(context,  LOCATION_SERVICE_DIALOG_TYPE)
                } else {
                    LocationUtils.dismissLocationDialog()
                    mCheckLocationCallback?.invoke(true)
                    PluginService.getService(IUserService::class.java).employeeNumber
                }
            } else {
                KyLog.vt("BaseActivity", "有GPS权限, 特殊账号，取消弹窗...")
                LocationUtils.dismissLocationDialog()
                mCheckLocationCallback?.invoke(true)
            }
        } else {
            //无GPS权限
            if (isSpecialAccount()) {
                // For an exempt account without permission, the dialog is shown without a server
                // query. The first action reports false and the second opens the app details
                // settings.
                KyLog.vt("BaseActivity", "无GPS权限, 特殊账号， 权限检测...")
                LocationUtils.toOpenLocationDialog(context,true, "定位权限未开启", "请勾选“使用App期间/始终”", "取消", "设置",
                        {mCheckLocationCallback?.invoke(false)},
                        {RxPermissionsUtils.launchAppDetailsSettings()})
            } else {
                KyLog.vt("BaseActivity", "无GPS权限, 非特殊账号， 权限检测...")
                // For a non-exempt account without permission, the server decides whether the
                // permission dialog is forced.
                requestCheckForceLocation(context,  GPS_PERMISSION_DIALOG_TYPE)
            }
        }
    }

    private fun requestCheckForceLocation(context:Context, showType: Int) {
        // The ViewModel comes from the activity behind this context, so the context must resolve
        // to a ComponentActivity.
        context.viewModel<LocationViewMode>().checkForceLocation(object : OnResponseListener {
            override fun onSuccess(mData: Any?) {
                // A null response, a null parse result, or a showType that matches neither
                // constant leaves the callback uncalled.
                mData?.let {
                    // The response object is serialized to JSON and parsed again as ForceLocation,
                    // whatever shape the network layer returned.
                    val fromJson = CommonHelper.toJson(mData)
                    val location = GsonUtils.fromJson(fromJson, ForceLocation::class.java)
                    location?.let {
                        // Any force value other than 1, such as 0 or 2, counts as not forced: the
                        // dialog is removed and true is reported.
                        if (location.force != 1) {
                            LocationUtils.dismissLocationDialog()
                            mCheckLocationCallback?.invoke(true)
                        } else {
                            when (showType) {
                                GPS_PERMISSION_DIALOG_TYPE -> {
                                    KyLog.vt("BaseActivity", "需强制定位, 申请权限弹窗...")
                                    // The server title and content replace the default texts only
                                    // when they are non-empty.
                                    val t = if (location.title.isNullOrEmpty()) {
                                        "定位权限未开启"
                                    } else {
                                        location.title
                                    }
                                    val c = if (location.content.isNullOrEmpty()) {
                                        "请勾选“使用App期间/始终”"
                                    } else {
                                        location.content
                                    }
                                    // Called with false and an empty first label, unlike the
                                    // exempt-account dialog, which passes true and a cancel label.
                                    LocationUtils.toOpenLocationDialog(context,false, t, c, "", "设置",
                                            {
                                                mCheckLocationCallback?.invoke(false)
                                            },
                                            {
                                                RxPermissionsUtils.launchAppDetailsSettings()
                                            }
                                    )
                                }
                                LOCATION_SERVICE_DIALOG_TYPE -> {
                                    KyLog.vt("BaseActivity", "需强制定位, 申请定位弹窗...")
                                    LocationUtils.toOpenLocationDialog(context,false, "提示", "手机定位服务未开启,前往开启？", "", "去开启",
                                            {
                                                mCheckLocationCallback?.invoke(false)
                                            },
                                            {
                                                // Opens the system location settings. No re-check of
                                                // the service state follows here.
                                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                                context.startActivity(intent)
                                            }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 判断是否为特殊账号
     */
    fun isSpecialAccount(): Boolean {
        // An account is exempt when the current employee number is contained in
        // globalBossAccountMap from the config service.
        val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        return PluginService.getService(IConfigService::class.java).globalBossAccountMap.contains(employeeNumber)
    }


    /**
     * 判断是否已授予全部权限
     */
    fun checkSelfPermission(ctx: Context, vararg permissions: String): Boolean {
        // Returns false at the first permission that is not granted. With no permissions passed,
        // it returns true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(ctx.applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
