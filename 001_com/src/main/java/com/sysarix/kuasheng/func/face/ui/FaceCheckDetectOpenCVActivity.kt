/*
 * Face capture screen built on AttFdActivity that forwards the best captured image to the observer
 * held in FaceCheckDetectHelper and reacts to the coded result that observer passes back. Both
 * detection completion and timeout send a Triple of image, empty string and a callback Observer.
 * The callback routes the returned status code through handleResultCallback to success or error
 * UI, or returns the image as the activity result. The isForce extra hides the cancel button and
 * blocks the back key. onRecycler clears the shared observer.
 */
package com.sysarix.kuasheng.func.face.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.sysarix.baselib.R
import com.sysarix.baselib.ui.AttFdActivity
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.func.face.helper.FaceCheckDetectHelper

/**
 * OpenCV人脸采集页面
 */
class FaceCheckDetectOpenCVActivity : AttFdActivity() {
    private var mEntryTime: Long = 0
    /**
     * Read from the launching intent on first access and defaults to false when the extra is
     * absent.
     */
    private val isForce by lazy {
        intent.getBooleanExtra("isForce", false)
    }
    companion object{
        private const val TAG="OpenCVActivity"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        mEntryTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // Together with onBackPressed, a forced capture leaves the user no way out except a result
        // from handleResultCallback.
        if (isForce) mBtnCancel.visibility = View.GONE
    }

    override fun onBackPressed() {
        if (!isForce){
            super.onBackPressed()
        }
    }



    override fun onDetectCompletion(bestImage0: String) {
        super.onDetectCompletion(bestImage0)
        // An empty image means detection produced nothing usable, so the observer is skipped and
        // only a local error is shown, with the message chosen by connectivity.
        if (!TextUtils.isEmpty(bestImage0)) {
            // The safe call skips the hand-off when no observer is set, and the screen then stays
            // in its current state.
            FaceCheckDetectHelper.observer?.onChanged(Triple(bestImage0, "", Observer{
                handleResultCallback(it, bestImage0)
            }))
        } else {
            if (!NetworkUtils.isConnected(this)) {
                stopPreviewError("网络异常", "请稍候再试")
                return
            }
            stopPreviewError("识别失败", "请稍候再试")
        }
    }


    /**
     * Codes: 0 returns the image with RESULT_OK; -3 shows an error plus a skip button that
     * finishes with RESULT_OK and no data; -2 and 2 update the UI without stopping preview; -1 and
     * 1 stop preview first. Any other code is ignored.
     */
    private fun handleResultCallback(result: Triple<Int, String?, String?>, bestImage0: String) {
        when (result.first) {
            0 -> {
                stopPreviewSuccess(result.second ?: "", result.third ?: "", false)
                val intent = Intent()
                intent.putExtra("imageBase64", bestImage0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            -3 -> {
                stopPreviewError(result.second ?: "", result.third ?: "")
                //显示跳过采集
                mBtnCancel.text = "跳过采集"
                mBtnCancel.visibility = View.VISIBLE
                mBtnCancel.setOnClickListener {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            -2 -> {
                error(result.second ?: "", result.third ?: "")

            }

            -1 -> {
                stopPreviewError(result.second ?: "", result.third ?: "")
            }

            1 -> {
                stopPreviewSuccess(result.second ?: "", result.third ?: "", false)
            }

            2 -> {
                success(result.second ?: "", result.third ?: "", false)
            }
        }
    }

    override fun onTimeout(timeout: Long) {
        super.onTimeout(timeout)
        // A timeout passes an empty image, so a code 0 reply here returns an empty imageBase64.
        FaceCheckDetectHelper.observer?.onChanged(Triple("", "", Observer {
            handleResultCallback(it, "")
        }))
    }

    private fun stopPreviewError(errMsg: String, tipsMsg: String) {
        stopPreview()
        error(errMsg, tipsMsg)
    }

    private fun stopPreviewSuccess(errMsg: String, tipsMsg: String, force: Boolean) {
        stopPreview()
        success(errMsg, tipsMsg, force)
    }

    private fun success(title: String, desc: String, force: Boolean) {
        mCircleProgress.success(force)
        setTips(title, desc)
    }

    private fun stopPreview() {
        handleRender(Canvas())
    }

    override fun onRecycler() {
        super.onRecycler()
        FaceCheckDetectHelper.observer = null
    }


    /**
     * Blank title and desc become "网络异常" and "请稍候再试" with button "再试一次"; only the exact title
     * "采集失败" plays the failure animation and labels the button "重新采集".
     */
    private fun error(title: String, desc: String) {
        var errMsg = title
        if (TextUtils.isEmpty(errMsg)) errMsg = "网络异常"
        setTips(errMsg, if (TextUtils.isEmpty(desc)) "请稍候再试" else desc)
        mCircleProgress.error()
        if (errMsg == "采集失败") {
            mAnimView?.setAnimation(R.raw.face_register_fail)
            mAnimView?.playAnimation()
            mButton.text = "重新采集"
        } else {
            mAnimView?.cancelAnimation()
            mButton.text = "再试一次"
        }
        mButton.visibility = View.VISIBLE
    }

    private fun setTips(topTips: String, bottomTips: String) {
        mTipsTopView.text = topTips
        mTipsBottomView.text = bottomTips
    }




}
