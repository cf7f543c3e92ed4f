/*
 * Shows the first face registration screen and starts face capture through the face service. The
 * binding is created and set as the content view on first use, so the first touch in initView puts
 * the layout on screen. loadFaceStatus fills in the prompt texts only when an employee id is
 * available. The capture completion callback returns RESULT_OK and closes the screen, while the
 * back key is ignored.
 */
package com.sysarix.kuasheng.biz.login.ui.face

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.databinding.ActivityFaceRegisterFirstBinding
import com.sysarix.kuasheng.biz.login.helper.FaceHelper
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *@Description 人脸注册
 **/
class FaceRegisterFirstActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking because the binding is only read from main-thread
     * callbacks.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFaceRegisterFirstBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        initView()
        loadFaceStatus()
    }

    private fun initView() {
        mBinding.actionBar.visibility = View.INVISIBLE
        mBinding.tvRegisterFace.setOnClickListener {
            // Declared inside the click handler, so each tap counts attempts from zero. On the
            // fourth callback of one session retryCount becomes 4 and the last argument to
            // faceRegister turns true.
            var retryCount = 0
            val faceService =
                PluginService.getService(
                    IFaceService::class.java
                )
            faceService?.startFaceCheckDetect(
                this,
                hashMapOf("isForce" to true),
                { data ->
                    retryCount += 1
                    FaceHelper.faceRegister(this, data.first, data.third, retryCount > 3)
                },
                {
                    setResult(RESULT_OK)
                    finish()
                })
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    private fun loadFaceStatus() {
        val userService = PluginService.getService(IUserService::class.java)
        val employeeId = userService?.employeeId
        // Without an employee id the prompt texts below are never set.
        if (employeeId.isNullOrBlank()) {
            ToastUtil.showWarn("未获取到员工Id")
            return
        }
        // Runs on the main dispatcher because it only updates views.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.tvRegisterFace.isEnabled = true
            mBinding.actionBar.visibility = View.INVISIBLE
            mBinding.ivRegisterSuccess.visibility = View.GONE
            setContent(
                "跨声需要采集您的人脸信息",
                "该信息会在登录跨声及打卡场景中使用",
                "开始采集"
            )
        }
    }

    private fun setContent(title: String, notice: String, button: String) {
        mBinding.tvRegisterFace.text = button
        mBinding.tvRegisterTitle.text = title
        mBinding.tvRegisterNotice.text = notice
    }


}
