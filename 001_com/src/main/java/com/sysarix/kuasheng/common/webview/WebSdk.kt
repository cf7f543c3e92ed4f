/*
 * Keeps process-wide web state: the Application, global lists of JS interfaces and URL checkers,
 * and weak references to the current MFragment and WebViewActivity. init must run first, because
 * it stores the Application that the X5 setup passes to QbSdk. Each add or remove call updates the
 * global list and then forwards the same change to the referenced fragment and to the activity's
 * mFragment, so web views already on screen see it at once.
 */
package com.sysarix.kuasheng.common.webview

import android.app.Application
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.webview.ui.MFragment
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.common.webview.web.IJsInterface
import com.sysarix.kuasheng.common.webview.web.IUrlChecker
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object WebSdk {

    /**
     * Weak references keep this singleton from holding the UI alive; get() yields null once the
     * target is collected or cleared.
     */
    private var currentFragmentRef: WeakReference<MFragment>? = null
    var currentWebViewActivityRef: WeakReference<WebViewActivity>? = null
        private set
    /**
     * Stays null until the first add; the copy-on-write list lets readers iterate while entries
     * are added or removed.
     */
    var jsInterfaces: MutableList<IJsInterface>? = null
        private set
    var urlCheckers: MutableList<IUrlChecker>? = null
        private set
    /**
     * Set to true on the first download-progress callback and never reset in this object.
     */
    var isLoadingX5 = false

    var app: Application? = null
        private set

    fun init(app: Application) {
        this.app = app
        initX5()
    }

    fun removeUrlChecker(iUrlChecker: IUrlChecker) {
        urlCheckers?.remove(iUrlChecker)
        currentFragmentRef?.get()?.removeUrlChecker(iUrlChecker)
        // The let only checks that mFragment exists; the reference is read again inside it.
        currentWebViewActivityRef?.get()?.mFragment?.let {
            currentWebViewActivityRef?.get()?.mFragment?.removeUrlChecker(iUrlChecker)
        }
    }

    fun addUrlChecker(iUrlChecker: IUrlChecker) {
        if (urlCheckers == null)
            urlCheckers = CopyOnWriteArrayList<IUrlChecker>()
        // Duplicates are kept out of the global list, but the change is still forwarded to the
        // fragment and activity below.
        if (urlCheckers?.contains(iUrlChecker) == false)
            urlCheckers?.add(iUrlChecker)
        currentFragmentRef?.get()?.addUrlChecker(iUrlChecker)
        currentWebViewActivityRef?.get()?.mFragment?.let {
            currentWebViewActivityRef?.get()?.mFragment?.addUrlChecker(iUrlChecker)
        }
    }

    fun removeJavascriptInterface(jsInterface: IJsInterface) {
        jsInterfaces?.remove(jsInterface)
        currentFragmentRef?.get()?.removeJavascriptInterface(jsInterface)
        currentWebViewActivityRef?.get()?.mFragment?.let {
            currentWebViewActivityRef?.get()?.mFragment?.removeJavascriptInterface(jsInterface)
        }

    }

    fun addJavascriptInterface(jsInterface: IJsInterface) {
        if (jsInterfaces == null)
            jsInterfaces = CopyOnWriteArrayList<IJsInterface>()
        // Unlike addUrlChecker, this does not check for duplicates, so adding the same interface
        // twice stores it twice.
        jsInterfaces!!.add(jsInterface)
        currentFragmentRef?.get()?.addJavascriptInterface(jsInterface)
        currentWebViewActivityRef?.get()?.mFragment?.let {
            currentWebViewActivityRef?.get()?.mFragment?.addJavascriptInterface(jsInterface)
        }

    }

    private fun initX5() {
        val callback: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                KyLog.d("WebSdk", "QbSdk onViewInitFinished isX5:$arg0", true)
            }

            override fun onCoreInitFinished() {
                KyLog.d("WebSdk", "QbSdk onCoreInitFinished", true)
            }
        }
        // Only onDownloadProgress changes state; the other callbacks just log.
        val tbsCallback: TbsListener = object : TbsListener {

            override fun onDownloadFinish(i: Int) {
                KyLog.d("WebSdk", "QbSdk onDownloadFinish -->下载X5内核完成：$i", true)
            }

            override fun onInstallFinish(i: Int) {
                KyLog.d("WebSdk", "QbSdk onInstallFinish -->安装X5内核进度：$i", true)
            }

            override fun onDownloadProgress(i: Int) {
                isLoadingX5 = true
                KyLog.d("WebSdk", "QbSdk onDownloadProgress -->下载X5内核进度：$i")

            }
        }
        // X5 core loading options
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(false)
        QbSdk.setTbsListener(tbsCallback)
        // app is the value stored by init, which assigns it before calling initX5.
        QbSdk.initX5Environment(app, callback)


    }


    fun setMFragmentRef(weakReference: WeakReference<MFragment>?) {
        currentFragmentRef = weakReference
    }

    /**
     * clear() empties the referent but keeps the WeakReference object; passing null to
     * setMFragmentRef drops it entirely.
     */
    fun mFragmentRefClear() {
        currentFragmentRef?.clear()
    }

    fun setWebViewActivityRef(weakReference: WeakReference<WebViewActivity>?) {
        currentWebViewActivityRef = weakReference
    }

    fun webViewActivityClear() {
        currentWebViewActivityRef?.clear()
    }

}
