/*
 * Hosts a document-list web page and links it to the remote view model. handleIntent copies launch
 * extras into fields, and onWebViewAndVMReady sends action 0 with the meeting id and upload
 * permission. Page finish and load errors are reported as action 151. Property updates reaching
 * bindPropHandler are dispatched on callback_action: they push data into page JavaScript, update
 * the header, open the detail screen, store uploaded doc ids, or finish. A bound login service
 * returns an auth code through loginCallback, and the code is forwarded to the page. finish
 * returns the doc ids and upload permission as the activity result.
 */
package com.tencent.wemeet.module.docs.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.webkit.WebResourceRequest
import androidx.annotation.StringRes
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface
import com.tencent.wemeet.sdk.auth.remote.WxLoginInterface
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 文档列表界面
 */
open class DocsListWebViewActivity : GestureUIWebViewActivity() {
    companion object {
        private const val TAG = "DocsListWebViewActivity"
        private const val DOCS_MODULE = "DocsWebViewPlugin"


        //绑定微信
        private const val STATUS_BIND_WX = 1L

        //绑定过期
        private const val STATUS_BIND_WX_EXPIRED = 2L
    }

    /**
     * Set only by callback action 256. finish returns it only when it is non-empty; while it is
     * null, no doc_id_list extra is sent.
     */
    private var mDocIdList: ArrayList<String>? = null;
    private var mMeetingId = 0L;
    /**
     * Seeded from the upload_permission extra and overwritten by cur_permission in callback action
     * 253. It is sent at readiness and returned from finish.
     */
    private var mCurUploadPermission = false;
    private var mUseWebTitle = false;
    /**
     * When true, the web title is honoured only once navigation has history; see the getter below
     * and onReceivedTitle.
     */
    private var onlyFixFirstPageTitle = false;

    /**
     * 是否显示web提供的Title
     */
    override var useWebTitle: Boolean get() {
        // Example: with onlyFixFirstPageTitle true on the first page, canGoBack() is false, so
        // this reports false even if mUseWebTitle is true. After one navigation it reports
        // mUseWebTitle.
        return if (onlyFixFirstPageTitle) {
            if (canGoBack()) mUseWebTitle else false
        } else {
            mUseWebTitle
        }
    }

    /**
     * 设置是否显示web提供的Title
     */
    set(value) {
        // The setter stores the raw flag, so reading the property back can give a different value
        // from the one set, as the getter shows.
        mUseWebTitle = value
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {

        super.onWebViewAndVMReady(viewModel)


        // The payload reads the fields at this moment, so it carries whatever handleIntent or
        // earlier property updates stored.
        handleExternalAction(
            DOCS_MODULE, 0,
            mapOf(
                "type" to 0,
                "meeting_id" to mMeetingId,
                "upload_permission" to mCurUploadPermission
            )
        )

    }

    /**
     * 当前webview加载的页面是否支持上传（默认是支持）
     */
    override var rightBtnVisible = true

    override var rightBtnMode: Int = 2


    protected override var webViewLoadTag = "docs"

    override var rightBtnImgRes = R.drawable.wm_icon_set_docs_upload_permission

    /**
     * Missing string extras become empty strings and a missing meeting_id becomes 0. Missing
     * booleans default to false, except show_sub_title, which defaults to true.
     */
    override fun handleIntent() {
        val docsUrl = intent.getStringExtra("docs_list_url")
        loadingUrl = docsUrl ?: ""
        mMeetingId = intent.getLongExtra("meeting_id", 0)

        val subject = intent.getStringExtra("subject")
        webViewTitle = subject ?: ""

        // Replaces the default of true above, so the upload button stays hidden unless the extra
        // asks for it.
        rightBtnVisible = intent.getBooleanExtra("upload_button_show", false)
        mCurUploadPermission = intent.getBooleanExtra("upload_permission", false)

        val title = intent.getStringExtra("title")
        webViewSubTitle = title ?: ""

        showSubTitle = intent.getBooleanExtra("show_sub_title", true)

        // Goes through the setter, so only mUseWebTitle changes here. onlyFixFirstPageTitle is set
        // on the next line and is consulted each time the getter runs.
        useWebTitle = intent.getBooleanExtra("useWebTitle", false)

        onlyFixFirstPageTitle = intent.getBooleanExtra("only_fix_first_page_title", false);
    }

    override fun finish() {
        // The result is always RESULT_OK, whether the screen closes from the header, from callback
        // actions 369 and 370, or otherwise. upload_permission is always included, and doc_id_list
        // only when ids were received.
        val intent = Intent()

        if (mDocIdList != null && !mDocIdList.isNullOrEmpty()) {
            intent.putStringArrayListExtra(
                "doc_id_list",
                mDocIdList as java.util.ArrayList<String>
            )
        }

        intent.putExtra("upload_permission", mCurUploadPermission);


        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onDestroy() {
        printLog("DocsListWebViewActivity:onDestroy")

        if (null != loginService) {
            // The connection is unbound only while loginService is set.
            unbindService(serviceConnection)
        }

        super.onDestroy()
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        Log.e(TAG, "bindPropHandler")
        super.bindPropHandler(newValue)
        // callback_action arrives as a Long and is narrowed to Int for the when. If the value is
        // missing or has another type, the cast throws. Actions not listed below do nothing beyond
        // the super call.
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$callbackAction")
        when (callbackAction) {
            //角色变更
            260 -> {
                val param = newValue["param"] as Map<String, Any>
                // role_type reaches the page as its decimal string; for example, 3L becomes "3".
                val roleType = (param["role_type"] as Long).toString()
                val uploadButtonShow = param["upload_button_show"] as Boolean

                // The new visibility shows only after updateHeaderView below redraws the header.
                rightBtnVisible = uploadButtonShow

                webView?.callJS(JavaCallJSMgr.wrapJCallJS("OnRoleTypeChange", roleType)) { result ->
                    Log.d(TAG, "valueCallback:$result")
                }

                updateHeaderView()
            }

            //token 更新
            262 -> {
                // Here param is a plain string, unlike the map used by most other actions, and it
                // is forwarded unchanged to UpdateToken.
                val url = newValue["param"] as String
                webView?.callJS(JavaCallJSMgr.wrapJCallJS("UpdateToken", url)) { result ->
                    Log.d(TAG, "valueCallback:$result")
                }
            }

            // 发送给web消息
            257 -> {
                val dataStr = (newValue["param"] as Map<String, Any>)["content"] as String
                // Empty content is dropped without calling the page.
                if (dataStr.isNotEmpty()) {
                    webView?.callJS(
                        JavaCallJSMgr.wrapJCallJS(
                            "OnReceiveTransparentMsg", dataStr
                        )
                    ) { result ->
                        Log.d(TAG, "valueCallback:$result")
                    }
                }
            }

            //获取微信code
            263 -> {
                val param = newValue["param"] as Map<String, *>
                val status = param["status"] as Long
                getWxCode(status)
            }

            //关闭页面
            369 -> {
                finish()
            }

            370 -> {
                finish()
            }

            //标题栏信息更新
            253 -> {
                val param = newValue["param"] as Map<String, Any>
                // The subtitle changes only when cur_item_name is present. cur_permission is cast
                // unconditionally, so this payload must always carry it as a Boolean.
                if (null != param["cur_item_name"]) {
                    webViewSubTitle = (param["cur_item_name"] as String)
                    updateHeaderView()
                }
                mCurUploadPermission = (param["cur_permission"] as Boolean)
            }

            //actionSheet 信息更新
            254 -> {
                showWebViewActionSheet(newValue["param"] as Map<String, Any>)
            }

            // 详情页文档跳转
            255 -> {
                val params = newValue["param"] as Map<String, Any>

                // Both shield lists are applied to this web view before the url check, so an empty
                // detail_doc_url still updates the block lists.
                val locationHrefShield = params["location_href_shield"] as ArrayList<String>
                val windowOpenShield = params["window_open_shield"] as ArrayList<String>

                //更新屏蔽url地址信息
                webView?.setLocalBlockListedUrls(locationHrefShield)
                webView?.setWindowOpenBlockListedUrls(windowOpenShield)
                val url = params["detail_doc_url"] as String
                if (url.isEmpty()) {
                    // Leaves bindPropHandler entirely, so no detail screen is started.
                    return
                }

                // The detail screen receives the document fields, with doc_type and
                // modify_permission as Long extras, plus this screen's meeting id and the same
                // shield lists.
                val intent = Intent(
                    this, DetailDocWebViewActivity::class.java
                )
                intent.putExtra("url", url)
                val buttonShow = params["modify_button_show"] as Boolean
                intent.putExtra("modify_button_show", buttonShow)
                val docName = params["doc_name"] as String
                intent.putExtra("doc_name", docName)
                val docId = params["doc_id"] as String
                intent.putExtra("doc_id", docId)
                val docType = params["doc_type"] as Long
                intent.putExtra("doc_type", docType)

                val modifyPermission =
                    params["modify_permission"] as Long
                intent.putExtra("modify_permission", modifyPermission)

                intent.putExtra("meeting_id", mMeetingId)

                intent.putExtra("location_href_shield", locationHrefShield)

                intent.putExtra("window_open_shield", windowOpenShield)

                startActivity(intent)
            }

            //上传文档id列表
            256 -> {
                // Replaces any earlier list rather than appending to it, so finish sends the last
                // list received.
                mDocIdList = newValue["param"] as ArrayList<String>
            }
            //更新标题
            258 -> {
                val param = newValue["param"] as String
                Log.d(TAG, "subject_update:$param")
                // A non-empty subject is stored as the title and triggers a header refresh.
                if (param.isNotEmpty()) {
                    webViewTitle = param
                    updateHeaderView()
                }
            }
        }
    }

    /**
     * AIDL stub callbacks such as loginCallback run on binder threads, so toasts from them are
     * posted to the UI thread here.
     */
    protected fun showToastOnUiThread(@StringRes textId: Int) {
        runOnUiThread {
            showToast(textId)
        }
    }


    /**
     * Bound by WxCodeLoginClickListener. On connect it links the death recipient, wraps the binder
     * as loginService and starts login with loginCallback.
     */
    internal val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onServiceConnected", null, "unknown_file", "unknown_method", 0)
            service.linkToDeath(mDeathRecipient, 0)
            try {
                loginService = WxLoginInterface.Stub.asInterface(service)
                loginService?.login(loginCallback)
            } catch (e: RemoteException) {
                // When the remote login fails, the link and binding are torn down and loginService
                // is cleared. The next dialog click then binds again instead of reusing the proxy.
                try {
                    loginService?.asBinder()?.unlinkToDeath(mDeathRecipient, 0)
                    unbindService(this)
                    loginService = null
                    showToastOnUiThread(R.string.wm_webview_doc_bind_wx_error_retry)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onServiceDisconnected", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * A non-null value means a login proxy is held. WxCodeLoginClickListener then calls login
     * directly instead of binding, and onDestroy unbinds.
     */
    var loginService: WxLoginInterface? = null

    internal val mDeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "remote service died", null, "unknown_file", "unknown_method", 0)
            // Returns early when loginService was already cleared, for example after a
            // RemoteException in onServiceConnected.
            if (null == loginService) return
            loginService?.asBinder()?.unlinkToDeath(this, 0)
            // Clearing it makes the next dialog click bind the service again.
            loginService = null
        }
    }

    /**
     * Binder stub handed to the remote login. Its results arrive off the main thread, so all UI
     * work goes through runOnUiThread.
     */
    internal val loginCallback = object : WxLoginCallbackInterface.Stub() {
        override fun onAuthSuccess(authCode: String?) {
            // A null or empty code is only logged, and the page receives nothing.
            if (authCode.isNullOrEmpty()) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null, "unknown_file", "unknown_method", 0)
            } else {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "onAuthSuccess", null, "unknown_file", "unknown_method", 0)
                onReceiveWxCode(authCode)
            }
        }

        override fun onAuthCancel() {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onAuthCancel", null, "unknown_file", "unknown_method", 0)
            showToastOnUiThread(R.string.wm_webview_doc_bind_wx_cancel)
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthError code=$errCode msg=$errMsg", null, "unknown_file", "unknown_method", 0)
            // Only ERR_UNSUPPORT gets its own message. Every other error code, like
            // onUnauthorized, shows the generic failure toast.
            if (errCode == WechatSdk.ErrCode.ERR_UNSUPPORT) {
                showToastOnUiThread(R.string.wm_webview_doc_bind_wx_unsupport)
            } else {
                showToastOnUiThread(R.string.wm_webview_doc_bind_wx_fail)
            }
        }

        override fun onUnauthorized() {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onUnauthorized", null, "unknown_file", "unknown_method", 0)
            showToastOnUiThread(R.string.wm_webview_doc_bind_wx_fail)
        }

        override fun onAuth() {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onAuth", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Called from the binder callback, so the JavaScript call is posted to the UI thread. The page
     * receives the code together with the app id from AuthConstants.
     */
    private fun onReceiveWxCode(code: String) {
        runOnUiThread {
            webView?.callJS(
                JavaCallJSMgr.wrapJCallJS(
                    "OnReceiveWxCode", code, AuthConstants.AUTH_WECHAT_APPID
                )
            ) { result ->
                Log.d(TAG, "valueCallback:$result")
            }
        }
    }

    private fun getWxCode(status: Long) {
    }

    /**
     * Close finishes the activity, which returns the result built in finish. The right button only
     * sends action 1 to the view model and leaves the header unchanged.
     */
    override fun initialHeaderView() {
        Log.e(TAG, "initialHeaderView")
        getWebViewHeaderView()?.apply {
            setCloseBtnClickListener { view ->
                finish()
                ClickTracker.trackViewOnClick(view)
            }
            setRightBtnClickLister { view ->
                handleExternalAction(
                    DOCS_MODULE, 1
                )
                ClickTracker.trackViewOnClick(view)
            }

            updateHeaderView()
            setRefreshBtnVisible(false)
        }
    }

    // 保持当前标题栏不变
    protected override fun resetHeaderView() {
    }

    /**
     * Does nothing unless onlyFixFirstPageTitle is set. Example: on a later page with useWebTitle
     * true, a non-empty web title is shown. Back on the first page canGoBack() is false, so the
     * second check restores the subject from the intent, overriding the first.
     */
    override fun onReceivedTitle(title: String) {
        //只固定首页的标题
        if (onlyFixFirstPageTitle) {
            if (useWebTitle && title.isNotEmpty()) {
                getWebViewHeaderView()?.setTitleText(title)
            }

            //回退时需要去显示正常的标题
            if (!canGoBack()) {
                getWebViewHeaderView()?.setTitleText(webViewTitle)
            }
        }
    }

    /**
     * Items are added only when ActionSheetHolder returns a sheet for this activity; otherwise the
     * request is ignored. Each item is copied and tagged with meeting_id, and that copy is what
     * action 2 sends when tapped.
     */
    private fun showWebViewActionSheet(param: Map<String, Any>) {
        val oldDialog = ActionSheetHolder.getUnmanaged(this)
        if (null != oldDialog) {
            val items = param["items"] as List<Map<String, Any>>
            for (item in items) {
                val objectItem = item.toMutableMap()
                objectItem["meeting_id"] = mMeetingId
                // checked must be a Boolean. Checked items get the selected icon; the others get a
                // plain button.
                if (objectItem["checked"] as Boolean) {
                    oldDialog.addButtonWithIcon(
                        objectItem["title"] as String,
                        R.drawable.wm_action_sheet_icon_selected,
                        0,
                        R.id.action_sheet_icon_selected
                    ) { _, _, _ ->
                        handleExternalAction(
                            DOCS_MODULE, 2, objectItem
                        )
                    }

                } else {
                    oldDialog.addButton(objectItem["title"] as String, 0, 0, 0) { _, _, _ ->
                        handleExternalAction(
                            DOCS_MODULE, 2, objectItem
                        )
                    }
                }
            }

            // Dismisses the sheet when a button is pressed.
            oldDialog.setOnButtonClickListener { dialog, index, _ ->
                oldDialog.dismissAnimated()
            }

            oldDialog.addCancelButton(R.string.wm_cancel)
            oldDialog.showAnimated()
        }
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        // Status 1 with error_code 0 and an empty message marks a successful load. onReceiveError
        // below reports status 2 to the same action, with the request url and error details.
        handleExternalAction(
            DOCS_MODULE, 151,
            mapOf("url" to url, "error_code" to 0, "error_msg" to "", "status" to 1)
        )
    }

    override fun onReceiveError(
        view: WmWebView, request: WebResourceRequest, error: WmWebResourceError
    ) {
        super.onReceiveError(view, request, error)
        handleExternalAction(
            DOCS_MODULE, 151,
            mapOf(
                "url" to request.url.toString(),
                "error_code" to error.errorCode,
                "error_msg" to error.description,
                "status" to 2
            )
        )
    }
}
