/*
 * Simulates loading progress on a 0–10000 scale. startProgress launches a coroutine that computes
 * each value and posts it as Message.what to a main-looper handler, which applies it to the bar.
 * Values rise to 30% in the first second and to 90% by five seconds, then hold until
 * finishProgress sets the flag that is checked on every step. finishProgressSchedule then runs the
 * bar past the end, fading it and finally hiding it.
 */
package com.sysarix.kuasheng.common.ui.progress

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar

import com.sysarix.kuasheng.common.kit.ext.CommonHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 进度条下载模拟器，为了平滑进度条
 */
class WebViewProgressBar : ProgressBar {

    /**
     * 当前进度
     */
    private var schedule: Int = 0


    /**
     * Updates above this threshold trigger a fade. At 100000 it cannot be reached on the 10000
     * scale, so no fade happens until finishProgressSchedule lowers it to the current schedule.
     */
    private var isFinishSchedule: Int = 100000

    private var isFinish: Boolean = true

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            schedule = msg.what
            progress = msg.what
            if (msg.what > isFinishSchedule) {
                val mAlphaAnimation: Animation = AlphaAnimation(1f, 0.3f)
                mAlphaAnimation.duration = 400
                startAnimation(mAlphaAnimation)
            }
            // Only the finishing run reaches 10000, so the bar is hidden once that run completes.
            if (msg.what >= 10000) {
                visibility = INVISIBLE
            }
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var job: Job? = null

    fun startProgress() {
        val mJob: Job? = job
        mJob?.let {
            // A job that is still running is left alone, so repeated calls during a load do not
            // restart the bar.
            if (it.isActive) {
                return
            }
        }
        visibility = VISIBLE
        max = 10000
        progress = 0
        schedule = 0
        isFinishSchedule = 100000
        isFinish = false
        mHandler.removeCallbacksAndMessages(null)

        job = CommonHelper.getScope(context).launch {
            runCatching {
                // 第二阶段每步增加的进度
                val secondStep: Int = (CHANGE_SECOND - CHANGE_FIRST) / ((TIME_SECOND - TIME_FIRST) / TIME_STEP)
                // 已模拟的时间
                var i = 0
                while (true) {
                    if (isFinish) {
                        finishProgressSchedule()
                        break
                    }
                    val message: Message = Message()
                    when (i) {
                        in 0 until TIME_FIRST -> {
                            delay(TIME_STEP.toLong())
                            i += TIME_STEP
                            // In the first phase, i grows by 10 ms per step, so i * 3000 / 1000
                            // reaches 3000 (30%) at i = 1000.
                            message.what = i * CHANGE_FIRST / TIME_FIRST

                            mHandler.sendMessage(message)
                        }
                        in TIME_FIRST..TIME_SECOND -> {
                            delay(TIME_STEP.toLong())
                            i += TIME_STEP
                            // With secondStep = 6000 / 400 = 15, i = 1010 gives 3000 and i = 5010
                            // gives 400 * 15 + 3000 = 9000, the 90% mark.
                            message.what =
                                ((i - TIME_FIRST) / TIME_STEP - 1) * secondStep + CHANGE_FIRST
                            mHandler.sendMessage(message)
                        }
                        else -> {
                            // Holds near 90% for up to 1000 waits of 60 ms, about 60 s, then
                            // finishes on its own unless finishProgress was called first.
                            for (j in 1..1000) {
                                delay((TIME_STEP * 6).toLong())
                                if (j == 1000) {
                                    finishProgress()
                                }
                                if (isFinish) {
                                    break
                                }
                            }
                            finishProgressSchedule()
                            break
                        }
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }


    fun finishProgress() {
        this.isFinish = true
    }

    /**
     * 进行模拟加载到100%
     */
    private suspend fun finishProgressSchedule() {
        isFinishSchedule = schedule
        // The step is a tenth of what remains, with a minimum of 10. Starting from 6000 the step
        // is 400, which sends 6400 through 10000 and then 10400, because the loop checks its
        // condition after sending.
        val change: Int = (max - progress) / 10
        val i: Int = Math.max(change, 10)
        var what: Int = isFinishSchedule
        do {
            val message = Message()
            delay(TIME_STEP.toLong())
            what += i
            message.what = what
            mHandler.sendMessage(message)
        } while (what <= 10000)
    }

    companion object {
        /**
         * @mTimeStep 时间步长
         */
        const val TIME_STEP: Int = 10

        /**
         * @mTimeFirst 快速填充完成进度条30%的时间
         */
        const val TIME_FIRST: Int = 1000

        /**
         * @mTimeSecond 缓慢填充完成进度条到90%的时间
         */
        const val TIME_SECOND: Int = TIME_FIRST * 5

        /**
         * @mChangeFirst 快速填充进度条换率
         */
        const val CHANGE_FIRST: Int = 3000

        /**
         * @mChangeSecond 缓慢填充进度条换率
         */
        const val CHANGE_SECOND: Int = 9000
    }

}
