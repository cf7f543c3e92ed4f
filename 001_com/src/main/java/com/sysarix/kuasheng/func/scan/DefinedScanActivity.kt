/*
 * Runs a full-screen barcode scanner built on an HMS Scan Kit RemoteView, which is created in
 * onCreate and placed inside the rim FrameLayout next to the back, album, flashlight and scan-line
 * controls. Live camera results and decoded gallery images both pass through forResult. In
 * multi-scan mode, forResult forwards each value to ScanObserver at most once every 2 seconds and
 * the screen stays open. Otherwise it vibrates, reports to ScanResult, returns the HmsScan as the
 * activity result and finishes. Lifecycle callbacks are forwarded to the RemoteView, and
 * onRecycler tears it down.
 */
package com.sysarix.kuasheng.func.scan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.io.IOException

class DefinedScanActivity : BaseActivity() {
    val TAG: String = "DefinedScanActivity"
    lateinit var frameLayout: FrameLayout // 相机中心扫描区域
    lateinit var topbar: RelativeLayout // 扫描界面topbar
    lateinit var flushBtn: ImageView // 开启闪光灯按钮
    lateinit var tvFlushTips: TextView
    var backBtn: ImageView? = null
    var tvPhotoAlubm: TextView? = null
    /**
     * Read lazily from the launching intent on first access; a missing extra or a null intent both
     * give false.
     */
    private val noVibrate by lazy { intent?.getBooleanExtra("extra_no_vibrate", false) ?: false }
    private val hideAlbum by lazy { intent?.getBooleanExtra("extra_hide_album", false) ?: false }
    private val scanMulti by lazy { intent?.getBooleanExtra("extra_scan_multi", false) ?: false }
    /**
     * Time in milliseconds of the last forwarded multi-scan value; starting at 0 means the first
     * scan always passes the 2-second check.
     */
    private var scanMultiTime: Long = 0

    private val SCAN_FRAME_SIZE = 600
    /**
     * Index 0 is shown after a tap turns the light on, index 1 after a tap turns it off.
     */
    val img = intArrayOf(
        R.drawable.new_scan_flashlight_on, R.drawable.new_scan_flashlight_off
    )
    var mScreenWidth = 0
    var mScreenHeight = 0
    var remoteView: RemoteView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_defined)
        QMUIStatusBarHelper.translucent(this)
        frameLayout = findViewById(R.id.rim)
        topbar = findViewById(R.id.topbar)
        tvFlushTips = findViewById(R.id.tv_flush_tips)
        var statusbarHeight: Int = QMUIStatusBarHelper.getStatusbarHeight(this)

        // The cast requires the topbar's parent to be a FrameLayout; the top margin keeps it below
        // the status bar, which the translucent call lets content draw under.
        val layoutParams = topbar.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, statusbarHeight, 0, 0)
        topbar.setLayoutParams(layoutParams)

        val density = resources.displayMetrics.density

        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        // The box is the whole display in pixels, so a 1080×2340 screen gives Rect(0, 0, 1080,
        // 2340) and codes are read anywhere in the preview, not just in a centred frame.
        var scanRect = Rect()
        // 设置扫描区域
        scanRect.left = 0
        scanRect.right = mScreenWidth
        scanRect.top = 0
        scanRect.bottom = mScreenHeight


        // 初始化RemoteView
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(scanRect).setContinuouslyScan(scanMulti).setFormat(
            0).build()

        flushBtn = findViewById(R.id.flush_btn)

        // Shows or hides the flash button and its tip together, depending on what the scan view
        // reports.
        remoteView?.setOnLightVisibleCallback {
            if (it) {
                flushBtn.visibility = View.VISIBLE
                tvFlushTips.visibility = View.VISIBLE
            } else {
                flushBtn.visibility = View.GONE
                tvFlushTips.visibility = View.GONE
            }
        }

        // With continuous scanning on, this can fire repeatedly for the same code, which is why
        // forResult throttles multi-scan results.
        remoteView?.setOnResultCallback {
            // 扫码结果回调
            KyLog.d("DefinedScanActivity", it)
            forResult(it)
        }

        // 异常码捕获
        remoteView?.setOnErrorCallback {
            // 扫码异常回调
            KyLog.dt("DefinedScanActivity", "setOnErrorCallback:" + it)
        }


        // 加载RemoteView
        remoteView?.onCreate(savedInstanceState)
        // 将自定义view添加到activity布局中
        var params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Added only after remoteView.onCreate has received the saved state.
        frameLayout.addView(remoteView, params)

        // 返回操作
        setBackOperation()

        // 设置图片扫描操作
        setPictureScanOperation()

        // 设置闪光灯操作
        setFlashOperation()

        // 设置动画
        startAnim()
    }

    /**
     * The scan line slides vertically from 10% to 90% of its parent's height in 2 seconds and
     * jumps back to the top each cycle. It repeats until onRecycler clears it.
     */
    private fun startAnim() {
        val scanAreaImg: ImageView = findViewById(R.id.scan_area)
        // 线性变换
        val mAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.9f)
        mAnimation.duration = 2000
        mAnimation.repeatMode = Animation.RESTART
        mAnimation.repeatCount = Int.MAX_VALUE
        mAnimation.interpolator = AccelerateDecelerateInterpolator()
        scanAreaImg.startAnimation(mAnimation)
    }

    /**
     * Reached only on the single-scan path, just before the activity finishes.
     */
    private fun showResult(hmsScan: HmsScan) {
        if (!noVibrate) {
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(300)
        }

        com.sysarix.kuasheng.func.scan.ScanResult.onScanResult(hmsScan)

        KyLog.e("scan_type:" + hmsScan.scanType + "," + "scan_reuslt：" + hmsScan.originalValue)
    }

    /**
     * The picker result comes back through onActivityResult with REQUEST_CODE_PHOTO.
     */
    private fun setPictureScanOperation() {
        tvPhotoAlubm = findViewById(R.id.tv_photo_alubm)
        if (hideAlbum) {
            tvPhotoAlubm?.visibility = View.GONE
        } else {
            tvPhotoAlubm?.visibility = View.VISIBLE
            tvPhotoAlubm?.setOnClickListener {
                val intent = Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, REQUEST_CODE_PHOTO)
            }
        }

    }

    private fun setFlashOperation() {

        flushBtn.setOnClickListener {
            // The light state is read before switchLight, so the branch reflects the state before
            // the tap: when the light was on, the tap turns it off and shows img[1].
            if (remoteView?.getLightStatus() == true) {
                remoteView?.switchLight()
                flushBtn.setImageResource(img[1])
                tvFlushTips.setText(R.string.func_scan_open_flashing_lights)
            } else {
                remoteView?.switchLight()
                flushBtn.setImageResource(img[0])
                tvFlushTips.setText(R.string.func_scan_close_flashing_lights)
            }
        }
    }

    private fun setBackOperation() {
        backBtn = findViewById(R.id.back_img)
        backBtn?.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (!isFinished) {
            remoteView?.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isFinished) {
            remoteView?.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releases the scan view in the order pause, stop, destroy, then stops the scan-line
     * animation; any exception is logged rather than thrown.
     */
    override fun onRecycler() {
        super.onRecycler()
        runCatching {
            remoteView?.onPause()
            remoteView?.onStop()
            remoteView?.onDestroy()
            val scanAreaImg: ImageView? = findViewById(R.id.scan_area)
            scanAreaImg?.clearAnimation()
        }.onFailure {
            KyLog.e("DefinedScanActivity", it.stackTraceToString())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from this screen's album request is handled; a cancelled pick or
        // a null data intent does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            if (data == null) {
                return
            }
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.getData())
                val options = HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true).create()
                // Photo mode decodes the still image, and the result goes through the same
                // forResult path as camera scans. An IOException while loading the image is only
                // printed, so no result is set and the screen stays open.
                val result = ScanUtil.decodeWithBitmap(this, bitmap, options)
                forResult(result)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    private fun forResult(hmsScans: Array<out HmsScan?>?) {
        // A null or empty array, a null first element, or an empty original value is ignored; only
        // the first element is ever used.
        if (hmsScans == null || hmsScans.isEmpty() || hmsScans[0] == null || TextUtils.isEmpty(hmsScans[0]?.getOriginalValue())) {
            return
        }
        if (scanMulti) {
            // Example: with accepted scans at 1000 ms and a new one at 2500 ms, 1500 < 2000 so it
            // is dropped. scanMultiTime is not updated on a drop, so the next accepted scan comes
            // at 3000 ms or later.
            if (System.currentTimeMillis() - scanMultiTime < 2000) {
                // 两次连续扫码之间间隔2秒
                return
            }
            scanMultiTime = System.currentTimeMillis()
            ScanObserver.notifyChange(hmsScans[0]?.originalValue)
        } else {
            KyLog.d(TAG, hmsScans)
            // The guard above has already ruled out a null first element.
            showResult(hmsScans[0]!!)
            val intent = Intent()
            // The HmsScan is returned under the literal key "SCAN_RESULT", which differs from the
            // companion constant's value "scanResult".
            intent.putExtra("SCAN_RESULT", hmsScans[0])
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the album pick.
         */
        const val REQUEST_CODE_PHOTO = 100
        const val SCAN_RESULT = "scanResult"
    }

}
