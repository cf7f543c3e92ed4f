/*
 * Runs face capture on top of AttFdHmsActivity and reports the outcome through
 * FaceCheckDetectHelper.observer. When detection yields an image or times out, it sends that
 * observer a Triple holding the image (empty on timeout), an empty string and a reply observer.
 * The caller answers through the reply with a code and two messages. handleResultCallback turns
 * that code into tips, circle and animation state, and for some codes sets a result and finishes.
 * The isForce extra hides the close control and ignores back presses. The shared observer is
 * cleared when the screen is recycled.
 */
package com.sysarix.kuasheng.func.face.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.sysarix.baselib.R
import com.sysarix.baselib.ui.AttFdHmsActivity
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.func.face.helper.FaceCheckDetectHelper

class FaceCheckDetectHmsActivity : AttFdHmsActivity() {

    companion object{
        private const val TAG = "OpenCVActivity"
    }

    private var mEntryTime: Long = 0

    /**
     * The extra is read once, on first use, and defaults to false when it is absent.
     */
    private val isForce by lazy {
        intent.getBooleanExtra("isForce", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mEntryTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        if (isForce){
            // With isForce the close control is hidden; only a -3 reply makes it visible again.
            mBinding.livenessClose.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // In forced mode the back press is swallowed, so the screen stays open.
        if (!isForce){
            super.onBackPressed()
        }
    }

    override fun onDetectCompletion(bestImage0: String) {
        super.onDetectCompletion(bestImage0)
        // A non-empty image goes to the caller. An empty one shows an error locally, using the
        // network message when the device is offline.
        if (!TextUtils.isEmpty(bestImage0)) {
            KyLog.et(TAG,"onDetectCompletion : ${bestImage0.length}")
            FaceCheckDetectHelper.observer?.onChanged(Triple(bestImage0, "", Observer<Triple<Int, String?, String?>> { triple ->
                handleResultCallback(triple, bestImage0)
            }))
        } else {
            if (!NetworkUtils.isConnected(this)) {
                stopPreviewError("网络异常", "请稍候再试")
                return
            }
            stopPreviewError("识别失败", "请稍候再试")
        }
    }

    override fun onTimeout(timeout: Long) {
        super.onTimeout(timeout)
        KyLog.et(TAG,"onTimeOut")
        // On a timeout an empty image is sent. If the caller replies 0, the screen finishes with
        // an empty imageBase64.
        FaceCheckDetectHelper.observer?.onChanged(Triple("", "", Observer<Triple<Int, String?, String?>> { triple ->
            handleResultCallback(triple, "")
        }))
    }

    private fun handleResultCallback(
        triple: Triple<Int, String?, String?>,
        bestImage: String
    ) {
        // -1 and -2 both show the error state, but only -1 stops the preview first. 1 and 2 show
        // success in the same paired way. Any other code changes nothing.
        when (triple.first) {
            -1 -> stopPreviewError(triple.second ?: "", triple.third ?: "")
            -2 -> error(triple.second ?: "", triple.third ?: "")
            1 -> stopPreviewSuccess(triple.second ?: "", triple.third ?: "", false)
            2 -> success(triple.second ?: "", triple.third ?: "", false)
            // This is the only branch that returns an image. It finishes with RESULT_OK and
            // imageBase64 set to bestImage.
            0 -> {
                stopPreviewSuccess(triple.second ?: "", triple.third ?: "", false)
                val intent = Intent()
                intent.putExtra("imageBase64", bestImage)
                setResult(RESULT_OK, intent)
                finish()
            }
            -3->{
                stopPreviewError(triple.second ?: "", triple.third ?: "")
                mBinding.livenessClose.text = "跳过采集"
                mBinding.livenessClose.visibility = View.VISIBLE
                mBinding.livenessClose.setOnClickListener {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun stopPreviewError(msg1: String, msg2: String) {
        stopPreview()
        error(msg1, msg2)
    }


    private fun stopPreviewSuccess(msg1: String, msg2: String, forceResult: Boolean) {
        stopPreview()
        success(msg1, msg2, forceResult)
    }

    private fun success(msg1: String, msg2: String, forceResult: Boolean) {
        mBinding.livenessCircle.success(forceResult)
        setTips(msg1, msg2)
    }

    private fun stopPreview() {
        setLiveViewStop()
    }

    override fun onRecycler() {
        super.onRecycler()
        // This drops the singleton's reference to the caller's observer once the screen is
        // recycled.
        FaceCheckDetectHelper.observer = null
    }

    private fun error(msg1: String?, msg2: String?) {
        var msg1 = msg1
        var msg2 = msg2
        // A null or empty message is replaced by a fixed default, so both tip lines always show
        // text.
        if (TextUtils.isEmpty(msg1)) {
            msg1 = "网络异常"
        }
        if (TextUtils.isEmpty(msg2)) {
            msg2 = "请稍候再试"
        }
        setTips(msg1, msg2)
        mBinding.livenessCircle.error()
        // Only this exact top message plays the failure animation and relabels the retry button.
        // Any other message cancels the animation. The retry button is shown in every case.
        if (msg1 == "采集失败") {
            mBinding.animationView.setAnimation(R.raw.face_register_fail)
            mBinding.animationView.playAnimation()
            mBinding.livenessButton.text = "再试一次"
        } else {
            mBinding.animationView.cancelAnimation()
        }
        mBinding.livenessButton.visibility = View.VISIBLE
    }

    private fun setTips(topTips: String?, bottomTips: String?) {
        mBinding.livenessTopTips.text = topTips
        mBinding.livenessBottomTips.text = bottomTips
    }

}
