/*
 * Hosts the vote web page inside a gesture-enabled web view activity and reports the outcome to
 * the caller when it closes. The URL comes from the "vote_url" extra. Once the web view and view
 * model are ready, the vote plugin action is triggered. Property updates from the view model can
 * switch the back behaviour or finish the activity. Back first walks the web history, unless the
 * close-on-back flag is set.
 */
package com.tencent.wemeet.module.vote.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.umeng.analytics.autotrack.ClickTracker
import java.io.Serializable

class VoteWebViewActivity : GestureUIWebViewActivity() {

    companion object {
        private const val VOTE_MODULE = "VoteWebViewPlugin"
        private const val TAG = "VoteWebViewActivity"
    }

    private var mVoteInfo: HashMap<String, Any>? = null
    private var mCloseWhenBack = false

    override fun handleIntent() {
        // A missing extra loads an empty URL rather than failing.
        val url = intent.getStringExtra("vote_url") ?: ""
        loadingUrl = url
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        handleExternalAction(VOTE_MODULE, 26)
    }

    override fun initialHeaderView() {
        printLog("${TAG}:initialHeaderView")
        getWebViewHeaderView()?.apply {
            // The header close button acts as back, so it steps through the web history before
            // leaving.
            setCloseBtnClickListener { view ->
                goBack()
                ClickTracker.trackViewOnClick(view)
            }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnImageRes(R.drawable.wm_webview_back_normal, R.string.wm_abt_common_back)
            updateHeaderView()
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        getWebViewHeaderView()?.setTitleText(title)
    }

    override fun finish() {
        val intent = Intent()
        // A non-null mVoteInfo is returned as a Serializable extra with RESULT_OK. Otherwise the
        // caller gets RESULT_CANCELED with an empty intent.
        mVoteInfo?.apply {
            intent.putExtra("mVoteInfo", (this as Serializable))
            setResult(Activity.RESULT_OK, intent)
        } ?: kotlin.run {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.finish()
    }

    override fun goBack(): Boolean {
        // Returns false whenever the activity exits, and true or false from super.goBack() when
        // web history exists.
        return if (mCloseWhenBack) {
            exit()
            false
        } else if (canGoBack()) {
            super.goBack()
        } else {
            exit()
            false
        }
    }

    override fun onDestroy() {
        printLog("${TAG}:onDestroy")
        super.onDestroy()
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // "callback_action" must be present and boxed as a Long, or the cast throws.
        val resultCode: Int = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$resultCode")
        when (resultCode) {
            // 设置参数
            203 -> {
                // Only a param of exactly 1 enables close-on-back. Any other value clears it.
                mCloseWhenBack = (newValue["param"] as Long) == 1L
            }

            // Both actions close the page through finish(), which sets the result.
            369, 370 -> {
                finish()
            }
        }
    }
}
