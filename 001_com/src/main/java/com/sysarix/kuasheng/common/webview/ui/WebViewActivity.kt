/*
 * Hosts a web page in an MFragment behind a toolbar with an optional pop-up menu. loadUrl packs
 * the URL, title, progress flag and JS parameter into the launch intent. onCreate passes those
 * extras unchanged to MFragment.makeInstance and adds the fragment to the layout. Back keys, menu
 * actions and lifecycle calls go to the fragment first. onResume and onPause register and clear a
 * weak reference to this activity in WebSdk, and onBindUI copies WebSdk's JS interfaces and URL
 * checkers into the fragment.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.webivew.R
import com.sysarix.kuasheng.common.webivew.databinding.ActivityWebviewX5Binding
import com.sysarix.kuasheng.common.webview.WebSdk
import com.sysarix.kuasheng.common.webview.web.IWebUIBinder
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

open class WebViewActivity : BaseActivity(), IWebUIBinder {

    /**
     * Assigned only on the non-preloading path of onCreate; setTitle and the toolbar menu read it,
     * so they must not run before that assignment.
     */
    lateinit var binding: ActivityWebviewX5Binding

    protected var mTitle: String? = null

    protected var extras: Bundle? = null

    /**
     * Stays null until initView; getUrl and onKeyDown take separate paths when it is null.
     */
    var mFragment: MFragment? = null
        protected set


    companion object {
        @JvmOverloads
        fun loadUrl(context: Context, url: String?, title: String? = null, showProgressBar: Boolean = true, otherParamsJs: String? = null) {

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("mUrl", when {
                url == null || url.startsWith("file") -> url
                url?.startsWith("http") == true -> url
                else -> "http://$url"
            })
            intent.putExtra("mProgressBar", showProgressBar)
            intent.putExtra("mTitle", title.orEmpty())
            intent.putExtra("otherParamsJs", otherParamsJs)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A preloading launch finishes right after super.onCreate and before binding is set, so no
        // other member may touch binding in that case.
        val preloading = intent.getBooleanExtra("preloading", false)
        if (preloading) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        super.onCreate(savedInstanceState)

        binding = ActivityWebviewX5Binding.inflate(layoutInflater)
        setContentView(binding.root)

        window.setFormat(PixelFormat.TRANSLUCENT)

        // This check runs after setContentView, so a null intent still inflates the layout before
        // finishing.
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        // The whole bundle, including the keys written by loadUrl, reaches the fragment through
        // makeInstance.
        extras = intent.extras
        mTitle = intent.getStringExtra("mTitle")
        initView()
    }

    private fun initView() {
        KyStatusBar.setStatusBar(this, true, 0, true)
        initToolBar()
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
        // onResume forwards calls to it.
        mFragment = MFragment.makeInstance(extras)
        supportFragmentManager.beginTransaction()
            .add(R.id.webview_container, mFragment!!)
            .commitNowAllowingStateLoss()
    }

    private fun initToolBar() {
        setTitle(mTitle)
        // loadUrl never sets is_show_action_right, so activities it starts get a title but no
        // menu.
        if (!intent.getBooleanExtra("is_show_action_right", false)) return
        binding.actionBar.setPopMenuRight(R.menu.menu_webview) { item ->
            val url = getUrl()
            when (item.itemId) {
                R.id.btn_menu_system_webview_open -> {
                    url?.takeUnless { it.isEmpty() }?.also { url ->
                        if (url.startsWith("http")) {
                            val uri = Uri.parse(url)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                    ClickTracker.trackMenuItem(item)
                    return@setPopMenuRight true
                }
                R.id.btn_menu_share -> {
                    if (!TextUtils.isEmpty(url)) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "text/plain"
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.websdk_action_share))
                        share.putExtra(Intent.EXTRA_TEXT, url)
                        // The flag is set on the inner ACTION_SEND intent; createChooser wraps it
                        // as the target.
                        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(Intent.createChooser(share, getString(R.string.websdk_action_share)))
                    }
                    ClickTracker.trackMenuItem(item)
                    return@setPopMenuRight true
                }
                R.id.btn_menu_copy -> {
                    if (!TextUtils.isEmpty(url)) {
                        (WebSdk.app?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(url, url))
                    }
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
                    ClickTracker.trackMenuItem(item)
                    return@setPopMenuRight true
                }
                R.id.btn_menu_refresh -> {
                    reload()
                    ClickTracker.trackMenuItem(item)
                    return@setPopMenuRight true
                }
                else -> {
                    handleFinish()
                    ClickTracker.trackMenuItem(item)
                    return@setPopMenuRight true
                }
            }
        }
    }

    /**
     * Takes a String? and so is a separate overload from Activity.setTitle(CharSequence); it
     * writes to the custom action bar.
     */
    fun setTitle(title: String?) {
        binding.actionBar.setTitleTxt(title.orEmpty())
    }

    override fun handleFinish() {
        // Plays any shared-element exit transition before finishing.
        supportFinishAfterTransition()
    }

    /**
     * On back, the fragment may consume the key. Otherwise the activity finishes but still returns
     * false. Every other key also returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = mFragment
            if (fragment != null) {
                if (fragment.isInterruptKeyEvent(keyCode, event)) {
                    return true
                }
                handleFinish()
            } else {
                handleFinish()
                return false
            }
        }

        return false
    }

    /**
     * The fragment handles back first; the default behaviour runs only if it returns false.
     */
    override fun onBackPressed() {
        if (mFragment != null && mFragment!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (mFragment != null) {
            mFragment!!.onPause()
        }
        // Cleared on every pause, so WebSdk holds a reference only while this activity is resumed.
        WebSdk.webViewActivityClear()
    }

    override fun onResume() {
        super.onResume()
        if (mFragment != null) {
            mFragment!!.onResume()
            WebSdk.setWebViewActivityRef(WeakReference(this))
        }
        // Forces portrait unless landscape is already requested, for example after a request from
        // the page.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    fun reload() {
        mFragment?.reload()
    }

    /**
     * With a fragment, returns its webView's current URL, or null when it has no webView. Without
     * one, returns the mUrl extra, or "" when there are no extras.
     */
    fun getUrl(): String? {
        var url: String? = null
        if (mFragment != null) {
            if (mFragment!!.webView != null) {
                url = mFragment!!.webView!!.url
            }
        } else if (extras != null) {
            url = extras!!.getString("mUrl")
        } else {
            url = ""
        }
        return url
    }

    /**
     * Does nothing when WebSdk's lists are null or mFragment is unset; each registered interface
     * and checker is added once per call.
     */
    override fun onBindUI() {
        val jsInterfaces = WebSdk.jsInterfaces
        jsInterfaces?.forEach {
            mFragment?.addJavascriptInterface(it)
        }

        val urlCheckers = WebSdk.urlCheckers
        urlCheckers?.forEach {
            mFragment?.addUrlChecker(it)
        }
    }

    /**
     * Titles from the page are ignored, so the toolbar keeps the launch title.
     */
    override fun onReceivedTitle(title: String?) {
    }


}
