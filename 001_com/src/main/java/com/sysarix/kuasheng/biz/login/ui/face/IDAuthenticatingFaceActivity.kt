/*
 * Runs the face check for a scan-code login. A tap starts face capture, and the base64 image it
 * returns goes to LoginRepository.qrCodeLogin together with the three routed extras.
 * clickActionCode holds the last state given to faceAuthenticatingActions, which redraws the tip
 * area or starts capture, and onClick reads it to choose the next state. Success or closing sets
 * RESULT_OK and finishes the page.
 */
package com.sysarix.kuasheng.biz.login.ui.face

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityQrCodeLoginErpFaceVerifyBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

class IDAuthenticatingFaceActivity : BaseActivity(), View.OnClickListener {

    /**
     * These three fields are filled by the inject call in onCreate, which must run before they are
     * read, and are passed unchanged to qrCodeLogin.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var bizType: String? = null

    @JvmField
    @Autowired(name = "extra_info")
    var loginInfo: String? = null

    @JvmField
    @Autowired(name = "extra_ext")
    var ext: String? = null

    /**
     * Set just before the login coroutine starts and cleared on either outcome; while true,
     * postFaceImgCommonLogin returns at once.
     */
    private var isRequesting = false

    companion object {
        private const val TAG = "IDAuthenticatingFaceActivity"

        /**
         * State codes for faceAuthenticatingActions; any other value, such as the -1 from onClick,
         * finishes the page.
         */
        private const val QR_COMMON_FACE_NET_CONNECT_FAILED = 101
        private const val QR_COMMON_FACE_TO_PHOTOGRAPH = 102
        private const val QR_COMMON_FACE_VERIFICATION_REQUESTING = 103
        private const val QR_COMMON_FACE_VERIFICATION_FAILED = 104
    }

    private lateinit var mBinding: ActivityQrCodeLoginErpFaceVerifyBinding

    /**
     * Starts at the photograph state, so the initial screen is the plain layout with no error
     * shown.
     */
    private var clickActionCode = QR_COMMON_FACE_TO_PHOTOGRAPH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = ActivityQrCodeLoginErpFaceVerifyBinding.inflate(layoutInflater)

        KyStatusBar.setStatusBar(this, true, 0, true)

        setContentView(mBinding.root)

        mBinding.btnStartFaceVerify.setOnClickListener(this)
        mBinding.iconFaceAuthenticatingClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_start_face_verify -> {
                // When offline, a tap shows the network error; a tap while the requesting state is
                // current sends -1, which finishes the page; otherwise capture starts again.
                if (!NetworkUtils.isConnected(this)) {
                    faceAuthenticatingActions(QR_COMMON_FACE_NET_CONNECT_FAILED)
                } else if (clickActionCode == QR_COMMON_FACE_VERIFICATION_REQUESTING) {
                    faceAuthenticatingActions(-1)
                } else {
                    faceAuthenticatingActions(QR_COMMON_FACE_TO_PHOTOGRAPH)
                }
            }
            R.id.iconFaceAuthenticatingClose -> {
                finishAction()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * 根据状态码更新界面，或启动人脸采集；未知状态码直接结束页面
     */
    private fun faceAuthenticatingActions(actionCode: Int) {
        // Stored before the switch so onClick sees the latest state, including the -1 that closes
        // the page.
        clickActionCode = actionCode
        mBinding.btnStartFaceVerify.setVisibility(View.VISIBLE)
        when (actionCode) {
            QR_COMMON_FACE_NET_CONNECT_FAILED -> {
                mBinding.imageTipIcon.setImageResource(R.mipmap.img_face_common_net_fail)
                mBinding.textTipMessage.text = "网络连接失败"
                mBinding.textDesTips.text = "请到手机网络设置去检查是否有连接"
                mBinding.btnStartFaceVerify.text = "重新验证"
            }
            QR_COMMON_FACE_TO_PHOTOGRAPH -> {
                // Shared by both callbacks: the first fills it from the capture triple, and the
                // second falls back to the imageBase64 extra only if it is still null.
                var baseImage: String? = null
                PluginService.getService(IFaceService::class.java)
                    ?.startFaceCheckDetect(this, null, { triple ->
                        baseImage = triple.first
                        // Reports back through triple.third: code -2 with a failure message when
                        // the image is empty, and 0 with an in-progress message otherwise.
                        when {
                            TextUtils.isEmpty(baseImage) -> {
                                triple.third?.onChanged(Triple(-2, "采集失败", "未检测到有效人脸"))
                            }
                            else -> {
                                triple.third?.onChanged(Triple(0, "识别中", "请稍后"))
                            }
                        }
                    }, { result ->
                        if (result.resultCode != RESULT_OK) return@startFaceCheckDetect
                        baseImage =
                            baseImage ?: result.resultData?.getStringExtra("imageBase64")
                        when {
                            // A null, empty or blank image shows the failure state; otherwise
                            // isNullOrBlank has ruled out null, so the !! cannot throw.
                            baseImage.isNullOrBlank() -> {
                                faceAuthenticatingActions(QR_COMMON_FACE_VERIFICATION_FAILED)
                            }
                            else -> {
                                postFaceImgCommonLogin(baseImage!!)
                            }
                        }
                    })
            }
            QR_COMMON_FACE_VERIFICATION_REQUESTING -> {
                mBinding.imageTipIcon.setImageResource(R.mipmap.img_face_common_verify)
                mBinding.textTipMessage.text = "身份核验中..."
                mBinding.textDesTips.text = ""
                mBinding.btnStartFaceVerify.setVisibility(View.GONE)
            }
            QR_COMMON_FACE_VERIFICATION_FAILED -> {
                mBinding.imageTipIcon.setImageResource(R.mipmap.img_face_common_verify_fail)
                mBinding.textTipMessage.text = "身份核验失败"
                mBinding.textDesTips.text = "请确保是本人操作且正确采集"
                mBinding.btnStartFaceVerify.text = "重新验证"
            }
            else -> {
                finishAction()
            }
        }
    }

    /**
     * 扫码登录的人脸识别
     */
    private fun postFaceImgCommonLogin(baseImage: String?) {

        if (TextUtils.isEmpty(baseImage)) {
            faceAuthenticatingActions(QR_COMMON_FACE_VERIFICATION_FAILED)
            return
        }

        // A repeat call while a request is outstanding does nothing, so only one qrCodeLogin runs
        // at a time.
        if (isRequesting) {
            return
        }

        faceAuthenticatingActions(QR_COMMON_FACE_VERIFICATION_REQUESTING)
        isRequesting = true

        // Because this runs in lifecycleScope, the request is cancelled if the activity is
        // destroyed before it returns.
        lifecycleScope.launch {
            val baseResponse = LoginRepository().qrCodeLogin(
                bizType,
                loginInfo,
                ext,
                baseImage
            )

            // A false or null success shows the failure state, whose button lets the user retry.
            when (baseResponse.success) {
                true -> {
                    isRequesting = false
                    ToastUtil.showComplete("登录成功！")
                    finishAction()
                }
                else -> {
                    isRequesting = false
                    faceAuthenticatingActions(QR_COMMON_FACE_VERIFICATION_FAILED)
                }
            }
        }
    }

    private fun finishAction() {
        // RESULT_OK is set on every exit through here: after a successful login, a tap on the
        // close icon, or an unknown state code.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
