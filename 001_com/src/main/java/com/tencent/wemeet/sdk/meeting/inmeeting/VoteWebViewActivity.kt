/*
 * Shows a vote web page whose address comes from the "vote_url" intent extra, with a header whose
 * only button acts as Back. Back steps through the page's web history and closes the activity once
 * there is nothing left to go back to, or at once when the close-on-back flag is set. Property
 * updates routed through bindPropHandler either set that flag or finish the activity. On finish,
 * the caller receives RESULT_OK with the vote data, or RESULT_CANCELED when there is none.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Intent
import android.util.Log
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import java.io.Serializable
import java.util.HashMap

class VoteWebViewActivity : GestureUIWebViewActivity() {

    companion object {
        private const val TAG = "VoteWebViewActivity"
    }

    /**
     * Set only by callback_action 203; while true, Back closes the activity even if the web view
     * still has history.
     */
    private var mCloseWhenBack: Boolean = false
    private var mVoteInfo: HashMap<String,Any>? = null

    override fun handleIntent() {
        var url = intent.getStringExtra("vote_url")
        // A missing extra leaves the loading URL as an empty string rather than null.
        loadingUrl =  url ?: ""
    }

    override fun initialHeaderView() {
        printLog("VoteWebViewActivity:initialHeaderView")
        getWebViewHeaderView()?.apply {
            // Routed through goBack, so the button first walks back through web history before
            // closing.
            setCloseBtnClickListener {
                goBack()
            }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnImageRes(
                R.drawable.wm_webview_back_normal,
                R.string.wm_abt_common_back
            )
            updateHeaderView()
        }
    }



    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        getWebViewHeaderView()?.setTitleText(title)
    }

    override fun finish() {
        var result = Intent()
        // RESULT_OK with the "mVoteInfo" extra is reported only when mVoteInfo is non-null;
        // otherwise the result is RESULT_CANCELED with an empty intent.
        if (mVoteInfo != null){
            result.putExtra("mVoteInfo",mVoteInfo as Serializable)
            setResult(RESULT_OK, result)
        }else {
            setResult(RESULT_CANCELED, result)
        }
        super.finish()
    }

    /**
     * Returns false whenever the activity exits, and otherwise returns the parent's result for a
     * history step.
     */
    override fun goBack(): Boolean {
        if (mCloseWhenBack) {
            exit()
            return false
        } else {
            if (canGoBack()){
                return super.goBack()
            } else {
                exit()
                return false
            }
        }
    }

    override fun onDestroy() {
        printLog("VoteWebViewActivity:onDestroy")
        super.onDestroy()
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // Expects "callback_action" to be present and boxed as a Long.
        val callbackAction = newValue["callback_action"] as Long
        Log.i("VoteWebViewActivity","callback_action:${callbackAction.toInt()}")
        when(callbackAction.toInt()){
            203 -> {
                val param = (newValue["param"]as Long)
                // A param of 1 enables close-on-back, and any other value clears it.
                mCloseWhenBack = param == 1L
            }
            369,370 -> {
                finish()
            }
            else -> {}
        }
    }


}
