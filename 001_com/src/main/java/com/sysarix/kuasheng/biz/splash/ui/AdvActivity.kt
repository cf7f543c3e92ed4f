/*
 * Shows a cached splash advertisement full-screen with a per-second skip countdown, then closes
 * itself. onCreate sets up the view model, starts its patch query and calls loadSplash. loadSplash
 * takes the first cached ad and lets the view model report through a callback whether it is still
 * valid. Only a valid ad is shown and starts the countdown. Tapping the ad, tapping the countdown
 * text and the count reaching zero all end in finish(), which is overridden to stop the timer and
 * drop the exit animation. startClock sets timer and timerTask and cancelClock clears them; while
 * both are set, a further startClock does nothing.
 */
package com.sysarix.kuasheng.biz.splash.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.biz.splash.databinding.ActivityAdvBinding
import com.sysarix.kuasheng.biz.splash.net.res.AdvListRes
import com.sysarix.kuasheng.biz.splash.utils.KvSplashUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadUrlByCenterCorp
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import java.util.Timer
import java.util.TimerTask

class AdvActivity : BaseActivity() {

    private val TAG = "AdvActivity"

    /**
     * Used when the cached countdown is zero or negative; at 0 the first timer tick finishes the
     * activity at once.
     */
    private var defaultAdvCountDownTime: Long = 0

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private lateinit var mViewModel: SplashViewModel
    private lateinit var mBinding: ActivityAdvBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyLog.i(TAG, "AdvActivity start  time:${System.currentTimeMillis()}")
        setCheckGps(false)

        intent?.let {
            // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT makes this instance close before
            // any view is inflated.
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return
            }
        }
        //状态栏颜色（透明深色）
        KyStatusBar.setStatusBar(this, true, 0, true)

        mBinding = ActivityAdvBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModel = ViewModelProvider(this, SplashViewModelFactory())[SplashViewModel::class.java]
        mViewModel.queryAndLoadNewPatch()

        initEvent()
        loadSplash()
    }


    private fun initEvent() {
        mBinding.tvCountDown.setOnClickListener {
            finish()
        }

    }

    private fun loadSplash() {
        KyLog.i(TAG, "loadSplash")
        val advListRes = KvSplashUtils.getSplashAdvList()
        // The safe-call chain with isNullOrEmpty covers a null result, a null list and an empty
        // list, which is what lets the !! on the next line hold.
        if (advListRes?.advList.isNullOrEmpty()) {
            KyLog.e(TAG, "loadSplash advListRes.advList is empty")
            finish()
            return
        }
        // Only the first ad in the list is considered.
        val info = advListRes!!.advList!![0]
        // checkAdv reports validity as a Boolean to this lambda; an invalid ad closes the screen
        // without showing anything.
        mViewModel.checkAdv(info.id) {
            KyLog.i(
                TAG, "loadSplash checkAdv adbInfo:${CommonHelper.toJson(info)},"
                        + "advListRes.countdown:${advListRes.countdown}, it:${it}"
            )
            if (it) {
                //有效广告
                showAdv(info)
                // Example: countdown 5 shows "5s" through "1s" on ticks at 0 to 4 seconds, and the
                // tick at 5 seconds finishes.
                startClock(getCountDownTime(advListRes.countdown))
            } else {
                //无效广告
                finish()
            }
        }
    }

    private fun showAdv(advInfo: AdvListRes.AdvInfo) {
        KyLog.i(TAG, "showAdv advInfo.skipType:${advInfo.skipType}")
        mBinding.ivSplash.visibility = View.VISIBLE
        mBinding.ivSplash.loadUrlByCenterCorp(
            advInfo.url
        )
        // skipType 0 表示不可点击跳转
        if (advInfo.skipType != 0) {
            mBinding.ivSplash.setOnClickListener {
                // The countdown stops on every tap, before the double-click check, so a rejected
                // fast second tap still leaves the timer stopped.
                cancelClock()
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                // A logged-out user is not routed anywhere; the activity just closes.
                if (mViewModel.getLoginState()) {
                    val iHomeService = PluginService.getService(IHomeService::class.java)
                    // Home is opened first, before the target for the plugin and URL types and for
                    // unknown types alike.
                    iHomeService?.toHome(this@AdvActivity, false)

                    when (advInfo.skipType) {
                        2 -> {
                            //插件
                            KyLog.i(
                                TAG, "showAdv Click advInfo.menuCode:${advInfo.menuCode}，"
                                        + "advInfo.appId:${advInfo.appId}, advInfo.paramJson:${advInfo.paramJson}"
                            )
                            val iWorkService = PluginService.getService(IWorkService::class.java)
                            iWorkService?.startWorkApp(advInfo.menuCode, advInfo.paramJson)
                            finish()
                        }
                        1 -> {
                            //url
                            KyLog.i(TAG, "showAdv Click advInfo.accessUrl:${advInfo.accessUrl}")
                            // The URL target opens 100 ms after the tap, posted on the tapped
                            // view, and finish runs inside that same delayed block.
                            it?.postDelayed({
                                val iWorkService = PluginService.getService(IWorkService::class.java)
                                iWorkService?.startWorkAppByUrl(advInfo.accessUrl)
                                finish()
                            }, 100)
                        }
                        else -> {
                            finish()
                        }
                    }
                } else {
                    finish()
                }

            }
        }
        // The id and show time are saved whenever an ad is displayed, clickable or not.
        KvSplashUtils.saveSplashAdvId(advInfo.id)
        KvSplashUtils.saveSplashAdvLastShowTime(System.currentTimeMillis())
    }

    private fun getCountDownTime(ads: Long): Long {
        // A value of 3 is used as is; 0 or -2 falls back to defaultAdvCountDownTime.
        return if (ads <= 0) {
            defaultAdvCountDownTime
        } else {
            ads
        }
    }

    private fun startClock(time: Long) {
        KyLog.i(TAG, "startClock time:${time}")
        var timeNumber = time
        if (timerTask == null && timer == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    KyLog.i(TAG, "timer timeNumber:${timeNumber}")
                    // TimerTask runs on the Timer's background thread, so the view updates and the
                    // decrement happen on the UI thread.
                    runOnUiThread {
                        if (timeNumber <= 0) {
                            KyLog.i(TAG, "timer onFinish")
                            finish()
                            return@runOnUiThread
                        }
                        mBinding.tvCountDown.visibility = View.VISIBLE
                        mBinding.tvCountDown.text = "跳过(${timeNumber}s)"
                        timeNumber--
                    }
                }
            }
            timer = Timer()
            // First tick at once, then one every 1000 ms.
            timer?.schedule(timerTask, 0, 1000)
        }
    }

    private fun cancelClock() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    /**
     * Every exit path goes through here, so the timer is cancelled as closing begins;
     * overridePendingTransition(0, 0) removes the close animation.
     */
    override fun finish() {
        KyLog.i(TAG, "AdvActivity cancelClockAndFinish time:${System.currentTimeMillis()}")
        cancelClock()
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops the timer when the activity is destroyed without going through finish().
        cancelClock()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KyLog.i(TAG, "AdvActivity onNewIntent time:${System.currentTimeMillis()}")
        // Any new intent delivered to a running instance closes the ad screen.
        setIntent(intent)
        finish()
    }

}
