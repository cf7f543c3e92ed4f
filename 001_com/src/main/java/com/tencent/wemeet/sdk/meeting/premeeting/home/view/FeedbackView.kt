/*
 * Hosts the feedback web page. Once inflation finishes, it reads the URL from the hosting
 * activity's intent under KEY_URL, sets up the header, configures the web view and then loads the
 * URL. Without a URL it logs the problem and finishes the activity before touching any view.
 * Whoever starts the activity must put the URL extra on the intent before this view inflates.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.databinding.WmFeedbackViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * 用于载入反馈页面的webview
 */
@WemeetModule("app")
class FeedbackView : ConstraintLayout, MVVMView<StatefulViewModel> {
    /**
     * Passing true for attachToParent adds the inflated layout to this view right away, so the
     * header and web view exist by onFinishInflate.
     */
    val binding = WmFeedbackViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val viewModelType: Int get() = 6

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing intent and a missing extra both give null here.
        val url = activity.intent?.getStringExtra(KEY_URL)
        if (url == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null, "unknown_file", "unknown_method", 0)
            // Returning here stops the header and web view setup from running on a closing
            // activity.
            activity.finish()
            return
        }
        // 加载头
        binding.headerView.apply {
            setMiddleText(R.string.wm_profile_feedback)
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        }
        binding.wvFeedBack.apply {
            // The chrome client is given the web view itself, cast to WmWebView, and the cast
            // throws if wvFeedBack is of any other type.
            setWebChromeClient(WmWebChromeClient(this as WmWebView))
            settings.apply {
                // This fixed user agent replaces the default one for every request this view
                // makes.
                setUserAgentString(
                    "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36")
                setAllowContentAccess(true) //是否可访问Content Provide的资源，默认值 true
                setAllowFileAccess(false)   //是否可访问本地文件，默认值 true
                // 是否允许执行JS，默认为false。设置true时，会提醒可能造成XSS漏洞
                setJavaScriptEnabled(true)
                // 设置是否启用应用程序缓存api，默认为false
                setAppCacheEnabled(true)
                // 设置缓存模式（不使用缓存）
                setCacheMode(2)
                // 启用或禁用DOM缓存
                setDatabaseEnabled(true)
                // Turning on DOM storage together with the database setting lets pages that use
                // localStorage or Web SQL keep their data.
                setDomStorageEnabled(true)
                // 设置是否支持缩放
                setSupportZoom(true)
                // 启用或禁用地理定位
                setGeolocationEnabled(true)
                // 支持自动加载图片
                // 是否加载图片资源
                setBlockNetworkImage(false)
                // The mixed content setter is only called on API 21 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 允许混合内容
                    setMixedContentMode(0)
                }
            }
        }
        // The URL is loaded last so that the chrome client and every setting already apply to the
        // first page.
        binding.wvFeedBack.loadUrl(url)
    }

    companion object {
        const val KEY_URL = "url"
    }
}
