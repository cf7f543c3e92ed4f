package com.sysarix.kuasheng.func.scan.component_scan.app

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.widget.FrameLayout

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.scan.ScanObserver

/**
 * The older scanner screen (/standard_lib_scan/CaptureActivity): a full-screen camera preview that
 * hands back the first code it reads as the "scan_result" text (the key ScanServiceImpl reads
 * first), or, with extra_scan_multi, passes every code to ScanObserver and stays open.
 */
class CaptureActivity : BaseActivity() {

    private val noVibrate by lazy { intent?.getBooleanExtra("extra_no_vibrate", false) ?: false }
    private val scanMulti by lazy { intent?.getBooleanExtra("extra_scan_multi", false) ?: false }
    private var lastMultiTime = 0L
    private var remoteView: RemoteView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val metrics = resources.displayMetrics
        remoteView = RemoteView.Builder().setContext(this)
            .setBoundingBox(Rect(0, 0, metrics.widthPixels, metrics.heightPixels))
            .setContinuouslyScan(scanMulti).setFormat(0).build()
        remoteView?.setOnResultCallback { onScan(it) }
        remoteView?.onCreate(savedInstanceState)
        container.addView(remoteView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun onScan(result: Array<HmsScan?>?) {
        val value = result?.firstOrNull()?.originalValue
        if (value.isNullOrEmpty()) return
        if (scanMulti) {
            if (System.currentTimeMillis() - lastMultiTime < 2000) return
            lastMultiTime = System.currentTimeMillis()
            ScanObserver.notifyChange(value)
            return
        }
        if (!noVibrate) {
            (getSystemService(VIBRATOR_SERVICE) as? Vibrator)?.vibrate(300)
        }
        setResult(RESULT_OK, Intent().putExtra("scan_result", value))
        finish()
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
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }
}
