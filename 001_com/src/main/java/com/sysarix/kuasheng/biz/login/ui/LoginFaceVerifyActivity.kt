/*
 * This screen shows the progress or result of face verification. The starting state comes from the
 * "flag_verify_type" extra. After that, each FaceStatusModel posted on "face_login_state" replaces
 * it through update(), and initViews() redraws the icon, texts and buttons. Cancel posts to
 * "cancel_face_login" and returns RESULT_OK with a "cancel" extra. Recollect posts to
 * "LoginFaceVerifyRetry" when the network is available. Both of these finish the screen, and so
 * does Return home. The screen is registered as a front/back callback, finishes when the app moves
 * to the background, and unregisters in onDestroy.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityLoginFaceVerifyBinding
import com.sysarix.kuasheng.biz.login.model.FaceStatusModel
import com.sysarix.kuasheng.biz.login.util.FlowBus
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

class LoginFaceVerifyActivity : BaseActivity(), View.OnClickListener,
    ActivityManager.FrontBackCallback {

    private var _binding: ActivityLoginFaceVerifyBinding? = null

    /**
     * The default is VERIFYING. parseIntent() and update() overwrite it before each redraw.
     */
    private var verifyType = LoginFaceType.VERIFYING.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        this.setCheckGps(false)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)

        _binding = ActivityLoginFaceVerifyBinding.inflate(layoutInflater)

        setContentView(_binding?.root)


        // This must run before initViews(), because initViews() picks the UI from verifyType.
        this.parseIntent()


        this.initViews()
        this.initEvent()
        this.initData()
    }

    private fun initData() {
        // Each posted status redraws the screen. For example, status 2 with a null msg shows the
        // failure UI with its default texts.
        FlowBus.with<FaceStatusModel>("face_login_state")
            .register(this) {
                this.update(it.status, it.msg)
            }
        // Registering here means onChanged() starts receiving front/back changes. The matching
        // removal is in onDestroy().
        ActivityManager.getInstance().addFrontBackCallback(this)
    }


    private fun initEvent() {
        this._binding?.btnCancel?.setOnClickListener(this)
        this._binding?.btnRecollect?.setOnClickListener(this)
        this._binding?.btnReturnHome?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // An id that matches no branch only reaches the click tracker.
        when (v?.id) {
            R.id.btn_recollect -> {
                this.onRecollect()
            }
            R.id.btn_cancel -> {
                FlowBus.with<Boolean>("cancel_face_login").post(this.lifecycleScope, true)

                val intent = Intent()
                // The "cancel" extra lets the caller tell a user cancel apart from other results,
                // since both use RESULT_OK.
                intent.putExtra("cancel", true)
                this.setResult(Activity.RESULT_OK, intent)
                this.finish()
            }
            R.id.btn_return_home -> {
                this.finish()
            }
        }
        ClickTracker.trackViewOnClick(v)

    }

    fun onRecollect() {
        val isNetworkAvailable = NetworkUtils.isAvailable(this)

        // With no network, the screen stays open with a warning and no retry is posted.
        if (!isNetworkAvailable) {
            ToastUtil.showWarn("网络连接失败，请检查网络")
            return
        }

        // The retry carries an empty payload; the event itself is the signal.
        FlowBus.with<String>("LoginFaceVerifyRetry").post(this.lifecycleScope, "")

        this.finish()
    }


    /**
     * msg is only used by the failure state. A verifyType that matches none of the three values
     * leaves the views as they are.
     */
    private fun initViews(msg: String? = null) {
        when (verifyType) {
            LoginFaceType.VERIFYING.value -> {
                showVerifyingUI()
            }
            LoginFaceType.VERIFY_FAIL.value -> {
                showVerifyFailUI(msg)
            }
            LoginFaceType.VERIFY_NETWORK_ERROR.value -> {
                showVerifyNetworkErrorUI()
            }
        }
    }

    private fun showVerifyNetworkErrorUI() {
        this._binding?.imageFailureIcon?.setImageResource(R.mipmap.img_face_verify_failure_network_error)
        this._binding?.textErrMessage?.setText("网络连接失败")
        this._binding?.textErrTips?.setVisibility(View.VISIBLE)
        this._binding?.btnReturnHome?.setVisibility(View.VISIBLE)
        this._binding?.btnRecollect?.setVisibility(View.VISIBLE)
        this._binding?.btnCancel?.setVisibility(View.GONE)
        this._binding?.textErrTips?.setText("请到手机网络设置去检查是否有连接")

        stopAnim()
    }

    private fun showVerifyFailUI(msg: String?) {
        this._binding?.imageFailureIcon?.setImageResource(R.mipmap.img_face_verify_failure_error)
        // A non-null msg is shown as both the message and the tip, while null falls back to two
        // different default texts.
        this._binding?.textErrMessage?.setText(msg ?: "身份核验失败")
        this._binding?.textErrTips?.setVisibility(View.VISIBLE)
        this._binding?.btnReturnHome?.setVisibility(View.VISIBLE)
        this._binding?.btnRecollect?.setVisibility(View.VISIBLE)
        this._binding?.btnCancel?.setVisibility(View.GONE)
        this._binding?.textErrTips?.setText(msg ?: "请确保是本人操作且正脸采集")

        stopAnim()
    }

    private fun showVerifyingUI() {
        this._binding?.imageFailureIcon?.setImageResource(R.mipmap.img_face_verify_success)
        this._binding?.textErrMessage?.setText("身份核验中...")
        this._binding?.textErrTips?.setVisibility(View.GONE)
        this._binding?.btnReturnHome?.setVisibility(View.GONE)
        this._binding?.btnRecollect?.setVisibility(View.GONE)
        this._binding?.btnCancel?.setVisibility(View.VISIBLE)

        // 开启动效
        startAnim()
    }


    private fun parseIntent() {
        verifyType = intent.getIntExtra("flag_verify_type", LoginFaceType.VERIFYING.value)
    }

    private fun startAnim() {
        // The animation uses the same ImageView as the status icons. start() is only called if the
        // resource inflates as an AnimationDrawable.
        this._binding?.imageFailureIcon?.setImageResource(R.drawable.anim_face_verify)
        var animDrawable =
            this._binding?.imageFailureIcon?.drawable
        if (animDrawable is AnimationDrawable) {
            animDrawable.start()
        }
    }

    fun stopAnim() {
        var animDrawable =
            this._binding?.imageFailureIcon?.drawable
        if (animDrawable is AnimationDrawable) {
            // The animation is stopped only if it is running.
            if (animDrawable.isRunning)
                animDrawable.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.stopAnim()
        // Unregistering here pairs with the registration in initData(), so the manager stops
        // calling back into a destroyed activity.
        ActivityManager.getInstance().removeFrontBackCallback(this)
    }

    fun update(value: Int, msg: String?) {
        verifyType = value
        this.initViews(msg)
    }

    override fun onChanged(front: Boolean) {
        // Only a move to the background closes the screen; coming back to the front does nothing.
        if (!front) {
            this.finish()
        }
    }
}
