package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.BrowserStateMachineScheduler
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebAccelerator
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {
    // 权限结果
    // 权限状态标识key
    enum class PermissionJSResult(val result: Int) {
        // 已授权
        PermissionGranted(1),

        // 未授权
        PermissionDenied(2),

        // 状态未知
        PermissionNotSure(0);

    }

    private var enableBackButton = false

    private var mContentView: WebViewContainer? = null

    private var mCloudRecordSetShareParams: Map<*, *>? = null

    private var isCloudRecordShare = false

    private val CREATE_LOOP_STEP_NONE = 0
    private val CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT = CREATE_LOOP_STEP_NONE + 1
    private val CREATE_LOOP_STEP_INIT_WEBVIEW = CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT + 1
    private var mCreateLoopNextStep: Int = CREATE_LOOP_STEP_NONE
    private lateinit var mCreateLoopScheduler: BrowserStateMachineScheduler

    private fun doCreateLoopStepInitX5Environment(): Int {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "x5-environment init finished", null, "unknown_file", "unknown_method", 0)
        mCreateLoopScheduler.disableAsyncAction()

        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_WEBVIEW
        return 0
    }


    private fun doCreateLoopStepInitData(): Int {
        WebAccelerator.switch2RealWorld()

        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT

        if (!WebAccelerator.mIsX5EnviromentInited) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "x5-environment not init", null, "unknown_file", "unknown_method", 0)
        }
        return 0
    }

    private fun resetScheduler() {
        if (mCreateLoopNextStep != CREATE_LOOP_STEP_NONE) {
            mCreateLoopScheduler.cancel()
            mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
        }
    }

    open fun ensureCreateLoopFinished() {
        val rl = mCreateLoopNextStep
        if (CREATE_LOOP_STEP_NONE == rl) {
            return
        }
        mCreateLoopScheduler.cancel()
        mCreateLoopScheduler.disableAsyncAction()
        mCreateLoopScheduler.schedule(Bundle())
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "call ensureCreateLoopFinished: create loop next step:" + rl.toString(),
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }

    open fun initialHeaderView() {
        webViewHeaderView?.let { headerView ->
            headerView.setCloseBtnClickListener {
                vmSafeHandle { }
                // 允许返回且可回退时回退网页，否则关闭页面
                if (enableBackButton && canGoBack()) {
                    goBack()
                } else {
                    finish()
                }
            }
            if (getHiddenHeaderViewDivider()) {
                headerView.background = null
            }
        }
        webSharingToolKit.setUpConfig(onWebSharingConfigRequired())
        updateHeaderView()
    }

    private val activityResultLazy: ActivityResultLazy by lazy {
        ActivityResultLazy(this)
    }

    // 将 js 传来的权限名转换为 Android 权限
    private fun convertToPermission(permissionString: String): String {
        // 只适配了以下几个权限，其余返回空字符串
        return when (permissionString) {
            "contacts" -> (Manifest.permission.READ_CONTACTS)
            "calendar" -> (Manifest.permission.WRITE_CALENDAR)
            "phone" -> Manifest.permission.CALL_PHONE
            "photo" -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> {
                ""
            }
        }
    }

    //获取授权结果，转换格式
    //转换规则：-1 -> PermissionDenied   0 -> PermissionGranted else -> PermissionNotSure
    private fun convertToNative(permissionResult: Int): Int {
        return when (permissionResult) {
            -1 -> PermissionJSResult.PermissionDenied.result
            0 -> PermissionJSResult.PermissionGranted.result
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $permissionResult", null, "unknown_file", "unknown_method", 0)
                PermissionJSResult.PermissionNotSure.result
            }
        }
    }

    open fun bindPropHandler(newValue: Map<String, Any>) {
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        Log.i("UIWebViewActivity", "callback_action:$callbackAction")
        when (val event = callbackAction) {
            // 查询权限状态，结果回传给 js
            274 -> {
                val result = mutableMapOf<String, Any>()
                val permissions = newValue["param"]
                if (permissions is List<*>) {
                    permissions.forEach {
                        if (it is String) {
                            val permissionResult = convertToNative(
                                ContextCompat.checkSelfPermission(
                                    this,
                                    convertToPermission(it)
                                )
                            )
                            result[it] = permissionResult
                        }
                    }
                }
//webview 中返回的是map[string:number]类型
                Log.i("UIWebViewActivity", "${newValue["param"]} $result")
                handleExternalAction("DevicePlugin", 186, result)
            }
            //关闭页面
            198 -> {
                finish()
            }
            // show loading
            219 -> {
                val message = (newValue["param"] as Map<*, *>)["message"] as? String
                if (message != null) {
                    showCommonLoading(message)
                }
            }
            // dismiss loading
            220 -> {
                dismissLoading()
            }
            //loadStateChanged
            193 -> {
                val param = newValue["param"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                val isLoadError = param["load_error"] as Boolean
                val contentView = mContentView ?: return
                Log.i(
                    "UIWebViewActivity",
                    "loadStateChanged:isLoading:$isLoading,loadError:$isLoadError"
                )
                val wvLoadFailed = contentView.findViewById<View>(R.id.wvLoadFailed)
                if (isLoadError) {
                    contentView.webView?.visibility = View.GONE
                    wvLoadFailed.visibility = View.VISIBLE
                } else {
                    if (!isLoading) {
                        contentView.webView?.visibility = View.VISIBLE
                    }
                    wvLoadFailed.visibility = View.GONE
                }
            }

            //查看文件
            231 -> {
                val map = newValue["param"] as Map<*, *>
                val filePath: String = map["path"] as String
                if (filePath.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(this, filePath)
                }
            }
            // 查看图片
            384 -> {
                ((newValue["param"] as Map<*, *>)["path"] as? String)?.let {
                    val intent = ModuleBase.imagePreviewIntentBuilder.invoke(this)
                    intent.putExtra("path", it)
                    startActivity(intent)
                }
            }
            //update header view
            366 -> {
                resetHeaderView()
            }
            // CLIPBOARD_PLAIN_TEXT
            223 -> {
                runOnUiThread {
                    onReceiveClipboardText(newValue["param"] as Map<*, *>)
                }
            }

            // header view
            361 -> {
                handleHeaderViewUpdate(newValue["param"] as Map<*, *>)
            }
            // 保存图片到相册
            205 -> {
                handleSaveImgToAlbum(newValue["param"] as Map<*, *>)
            }
            // open url
            206 -> {
                handleOpenUrl(newValue)
            }
            // check app version
            273 -> {
                val versionCheckIntent = ModuleBase.versionCheckIntentBuilder.invoke(this)
                versionCheckIntent.putExtra("check_update", true)
                startActivity(versionCheckIntent)
            }
            // 设置 配置
            362 -> {
                handleUpdateWebViewConfig(newValue["param"] as Map<*, *>)
            }
            // 关于www页面请求分享
            204 -> {
                val params = newValue["param"] as Map<*, *>
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setShareParams:$params", null, "unknown_file", "unknown_method", 0)
                if (params.containsKey("biz_type")) {
                    mCloudRecordSetShareParams = params
                    isCloudRecordShare = true
                } else if (!isCloudRecordShare) {
                    webSharingToolKit.handleSharingAction(newValue)
                } else {
                    val schemeUrl = "wemeet://page/cloud_record_share_sheet"
                    val schemeParams = mutableMapOf<String, Any?>()
                    params.forEach {
                        schemeParams[it.key.toString()] = it.value
                    }
                    mCloudRecordSetShareParams?.forEach {
                        schemeParams[it.key.toString()] = it.value
                    }
                    getViewModel().handle(
                        4, mapOf(
                            "scheme_url" to schemeUrl,
                            "params" to schemeParams
                        )
                    )
                }
            }

            // 更新bottom navbar状态
            363 -> {
                val params = newValue["param"]
                if (params is Map<*, *>) {
                    params["status"].let { status ->
                        if (status is String) {
                            setBottomBarStatus(status)
                        }
                    }
                } else {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "BottomNavBarStatus params is illegal: $newValue",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
            209 -> {
                val param = newValue["param"] as Map<*, *>
                val originId = param["originId"] as String
                val path = param["path"] as String
                val miniProgramType = param["miniProgramType"] as Long
                WechatSdk.sendMiniProgramReq(
                    this,
                    path,
                    WechatSdk.isReleaseVersionOnMiniProgram(miniProgramType.toInt()),
                    originId
                )
            }
            //授权 跳转系统APP设置页面
            275 -> {
                routerToAppDetailSettingForResult()
            }
            else -> {
            }
        }
    }
}
