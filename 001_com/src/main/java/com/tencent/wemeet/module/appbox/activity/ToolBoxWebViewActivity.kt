/*
 * Adds plugin action handling, optional tips and prop-driven floating-button visibility to the
 * floating-menu web view activity. New intents are filtered before the base class sees them: those
 * without a url, or with the same open_app_id as the current intent, are dropped. Any other new
 * intent is loaded and forwarded to the remote view model.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Intent
import android.os.Bundle
import com.tencent.wemeet.components.webview.activity.FloatingMoreMenuWebViewActivity
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToolBoxWebViewActivity : FloatingMoreMenuWebViewActivity() {

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        // 为工具集处理 OpenApi/OpenApp 插件的外部动作
        handleExternalAction(OPENAPI_MODULE, 26)
        handleExternalAction(OPENAPP_MODULE, 26)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        businessId = BUSINESS_ID
        // Tips appear only when show_tips is true; a missing tips extra then shows an empty
        // string.
        intent.getBooleanExtra("show_tips", false)
            .takeIf { it }
            ?.let {
                intent.getStringExtra("tips") ?: ""
            }?.apply {
                showTips(this)
            }
    }

    override fun bindPropHandler(newValue: Map<String, Any>){
        super.bindPropHandler(newValue)
        // callback_action is cast to Long before narrowing to Int; any value other than 240 gets
        // no handling beyond the base class.
        when ((newValue["callback_action"] as Long).toInt()) {
            240 -> {
                (newValue["param"] as Map<*, *>)["visible"]
                    .let { visible ->
                        setFloatingBtnVisible(visible as Boolean)
                    }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {

        val url = intent.getStringExtra("url")
        // Returns before super.onNewIntent, so an intent without a url never reaches the base
        // class.
        if (url.isNullOrEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "url is null, no need to handle new intent", null,
                "unknown_file", "unknown_method", 0)
            return
        }

        val extraAppIdInCurrentInstance = getIntent().getStringExtra("open_app_id")
        // Example: current a1 and new a1 are ignored; current a1 and new a2, or either one
        // missing, are handled.
        val extraAppIdInNewIntent = intent.getStringExtra("open_app_id")
        // 如果都有appId且相同，则不再处理新的intent
        if (!extraAppIdInCurrentInstance.isNullOrEmpty()
            && !extraAppIdInNewIntent.isNullOrEmpty()
            && extraAppIdInCurrentInstance == extraAppIdInNewIntent
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "this same app:$extraAppIdInNewIntent, no need to handle new intent",
                null, "unknown_file", "unknown_method", 0)
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "open app open from new intent", null,
            "unknown_file", "unknown_method", 0)
        super.onNewIntent(intent)

        handleIntent()
        loadNewIntentUrlIfNeed()
        // The navigator context id is only forwarded while the remote view model is alive;
        // otherwise the new url is still loaded and the failure is logged.
        if (isViewModelAlive()) {
            viewModel.onNewIntent(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "remote view model invalid ", null,
                "unknown_file", "unknown_method", 0)
        }
    }


    /**
     * Any finish() call on this activity, including one from a base class, goes through this
     * override.
     */
    override fun finish() {
        // 结束时同时移除所在的任务
        super.finishAndRemoveTask()
    }


    companion object {
        const val BUSINESS_ID = "1"

        private const val OPENAPI_MODULE = "OpenApiPlugin"
        private const val OPENAPP_MODULE = "OpenAppPlugin"

    }



}
