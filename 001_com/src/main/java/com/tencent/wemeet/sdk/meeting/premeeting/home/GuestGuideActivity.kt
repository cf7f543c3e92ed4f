/*
 * Hosts the guest guide screen, whose work is done by the GuideModelView found by id; the activity
 * hands that view the SSO and lawful-check values parsed from its intents on every resume and
 * forwards pause events and QR-code login results to it. Showing the system push dialog needs
 * three flags: two are set by sticky EventBus events and one by onResume, so whichever arrives
 * last triggers it. On non-release builds a broadcast receiver turns auth broadcasts into
 * OAuth2Param events that come back through the EventBus to onQRCodeLoginSuccess. While its view
 * model is set up, the activity may start the in-meeting screen at once.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Debug
import android.os.Parcelable
import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.protocol.LoginProtocol
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.event.ApplySystemPushDialog
import com.tencent.wemeet.sdk.event.PushInitSuccess
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout id is a constructor parameter with a default, so a subclass can supply a different
 * layout that must still contain R.id.guideModelView.
 */
class GuestGuideActivity(
        @LayoutRes private val layoutId: Int = R.layout.wm_activity_guest_guide
) : BaseActivity() {

    companion object {
        const val TAG = "GuestGuideActivity"
        const val EXTRA_REDIRECT_URL = "redirect_url"
        const val EXTRA_REDIRECT_BUNDLE = "redirect_bundle"
        /**
         * Compared as a string, so only the exact value "1" turns the lawful check on; "0", "true"
         * or any other value turns it off.
         */
        const val NEED_CHECK_LAWFUL = "1"
    }

    /**
     * Set in onResume and cleared once the push dialog is requested, so one resume allows at most
     * one request.
     */
    private var hasResume: Boolean = false
    private var applySystemPushDialog: Boolean = false
    private var pushInitSuccess: Boolean = false
    /**
     * The whole parameter map is kept, not just the auth code, and GuideModelView receives it
     * unchanged on each resume.
     */
    private var mSSOAuthParam: Variant.Map? = null
    private var mNeedCheckLawful: Boolean = false
    private var mLawfulCompleteType: String = ""

    /**
     * Lazy, so the receiver is only created on builds that register it, and the same instance is
     * later unregistered.
     */
    private val receiver: AuthParamBroadcastReceiver by lazy {
        AuthParamBroadcastReceiver()
    }

    class AuthParamBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "intent.action: $intent" + ".action", null, "unknown_file", "unknown_method", 0)
            if (intent != null && LoginProtocol.AuthParam.BROADCAST.ACTION == intent.action) {
                // The first argument reads EXTRA_CODE and the third EXTRA_STATE; a missing extra
                // becomes an empty string rather than null.
                EventBus.getDefault().post(
                        OAuth2Param(
                                intent.getStringExtra(EXTRA_CODE)
                                        ?: "",
                                "WW",
                                intent.getStringExtra(EXTRA_STATE)
                                        ?: ""

                        )
                )
            }
        }

        companion object {
            const val EXTRA_CODE = "extra_code"
            const val EXTRA_STATE = "extra_state"
        }
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun bindBaseAlertUI(): Boolean {
        return false
    }

    /**
     * Registration here is paired with unregistration in onDestroy under the same release-build
     * check, because unregistering a receiver that was never registered throws.
     */
    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        ScreenUtils.adaptDisplayMetricsIfNeeded(this)
        super.beforeSuperOnCreate(savedInstanceState)
        if (!VersionInfo.isReleaseVersion()) {
            registerReceiver(receiver, IntentFilter(LoginProtocol.AuthParam.BROADCAST.ACTION))
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Registering delivers any sticky PushInitSuccess or ApplySystemPushDialog posted before
        // this activity existed.
        EventBus.getDefault().register(this)
        val intentParams = getIntentParamsSafety(intent)
        // Only keys present in the map overwrite a field, so a later intent without a key keeps
        // the earlier value; for example, need_check_lawful "0" turns the check off but leaves
        // lawful_type unchanged.
        intentParams?.let {
            if (intentParams.has("sso_auth_code")) {
                mSSOAuthParam = intentParams
            }
            if (intentParams.has("need_check_lawful")) {
                mNeedCheckLawful = NEED_CHECK_LAWFUL == intentParams.getString("need_check_lawful")
            }
            if (intentParams.has("lawful_type")) {
                mLawfulCompleteType = intentParams.getString("lawful_type")
            }
        }
    }

    /**
     * Uses the same parsing as onCreateSafely; the new values reach GuideModelView through the
     * onResume that follows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val intentParams = getIntentParamsSafety(intent)
        intentParams?.let {
            if (intentParams.has("sso_auth_code")) {
                mSSOAuthParam = intentParams
            }
            if (intentParams.has("need_check_lawful")) {
                mNeedCheckLawful = NEED_CHECK_LAWFUL == intentParams.getString("need_check_lawful")
            }
            if (intentParams.has("lawful_type")) {
                mLawfulCompleteType = intentParams.getString("lawful_type")
            }
        }
    }

    /**
     * A Variant stored under "meetingItem" takes priority; otherwise every extra is converted, and
     * the result is null only when there is no intent or it has no extras.
     */
    private fun getIntentParamsSafety(intent: Intent?): Variant.Map? {
        val parcelable = intent?.getParcelableExtra<Parcelable>("meetingItem")
        return when {
            parcelable is Variant -> parcelable.asMap()
            intent?.extras != null -> intent.extras?.toVariant()
            else -> null
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        val meetingItemData = Variant.newMap()
        val appViewModel = ModuleBase.appVm() as StatefulViewModel
        // Ask the app view model for a meeting item to resume
        appViewModel.handle(10, meetingItemData)
        // If the key exists but its value is not a map, nothing is started.
        if (meetingItemData.has("meeting_item")) {
            val meetingJson = meetingItemData.getMap("meeting_item")
            if (meetingJson != null) {
                val joinJson = meetingItemData.getMap("join_param")
                // The meeting is opened with need-join set to false, and the nickname comes from
                // join_param; it is null when join_param or its nickname is missing.
                startActivity(
                        Variant.putExtra(Intent(this, ModuleBase.inMeetingActivityClass)
                                .putExtra(InMeetingController.EXTRA_NEED_JOIN, false), "meetingItem", meetingJson)
                                .putExtra("nickname", joinJson?.getString("nickname"))
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ModuleBase.addStartTimeForLog(1)
    }

    /**
     * Sticky, so an event posted before registration still sets the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun pushInitSuccess(param: PushInitSuccess) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] push ready : $param", null, "unknown_file", "unknown_method", 0)
        pushInitSuccess = true
        showSystemPushDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun applySystemPushDialog(param: ApplySystemPushDialog) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] apply ready: $param", null, "unknown_file", "unknown_method", 0)
        applySystemPushDialog = true
        showSystemPushDialog()
    }


    private fun showSystemPushDialog() {
        // All four conditions must hold; isFinishing stops a dialog from being requested on a
        // screen that is closing.
        if (pushInitSuccess && applySystemPushDialog && hasResume && !isFinishing) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] ready show", null, "unknown_file", "unknown_method", 0)
            // Cleared first, so a second sticky event or a repeated call cannot request the dialog
            // again until the next onResume.
            hasResume = false
            val guideView = findViewById<GuideModelView>(R.id.guideModelView)
            PushController.pushImpl.enableOppoNotification(application)
            guideView.viewModel.handle(1219)
        }
    }

    override fun onResume() {
        super.onResume()
        hasResume = true
        // Called here because the push events may have arrived while the activity was not yet
        // resumed.
        showSystemPushDialog()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "debug=${Debug.isDebuggerConnected()}", null, "unknown_file", "unknown_method", 0)

        val guideView = findViewById<GuideModelView>(R.id.guideModelView)
        guideView.onResume(mSSOAuthParam, mNeedCheckLawful, mLawfulCompleteType)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "GuestGuideActivity onWindowFocusChanged， hasFocus: $hasFocus", null, "unknown_file", "unknown_method", 0)
        if (hasFocus) {
            // Runs on every focus gain, not only the first one.
            StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_GUEST_GD_ACTIVITY_FCS_CHGE)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        super.onPause()
        val guideView = findViewById<GuideModelView>(R.id.guideModelView)
        guideView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters under the same condition used when the receiver was registered.
        if (!VersionInfo.isReleaseVersion()) {
            unregisterReceiver(receiver)
        }
        hasResume = false
        ScreenUtils.resetDisplayMetrics(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Not sticky, so a login result posted while this activity is not registered is not delivered
     * here; a null param is passed through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeLoginSuccess(param: OAuth2Param?) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onQRCodeLoginSuccess", null, "unknown_file", "unknown_method", 0)
        val guideModelView = findViewById<GuideModelView>(R.id.guideModelView)
        guideModelView.onQRCodeLoginSuccess(param)
    }
}
