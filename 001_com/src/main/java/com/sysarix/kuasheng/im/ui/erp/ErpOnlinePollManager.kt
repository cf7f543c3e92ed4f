/*
 * Polls ERP online status on the main looper and pushes each result to ErpOnlinePollObservers as
 * onLine == 1. poll(true) cancels any pending tick, requests at once if more than the interval has
 * passed since the last immediate request, then schedules a Runnable that requests and reschedules
 * itself while needLoop is true. poll(false) cancels the tick and clears needLoop.
 */
package com.sysarix.kuasheng.im.ui.erp

import android.os.Handler
import android.os.Looper
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.erp.req.ErpStatusReq

object ErpOnlinePollManager {

    /**
     * 正在请求网络数据
     */
    @Volatile
    internal var isLoading: Boolean = false

    /**
     * 只要需要轮询数据，就保持请求
     */
    @Volatile
    private var needLoop: Boolean = false

    /**
     * 最近的请求数据时间
     */
    private var recentRequestTime: Long = 0

    /**
     * 通过此接口查询erp是否在线已经退出
     */
    internal val repository = ImRepository()

    /**
     * 查询退出的轮询间隔
     */
    private var mPollingErpDelayMillis = 1000 * 60 * 2L//2分钟

    /**
     * Created lazily on the main looper, so erpStatusRun always runs on the main thread.
     */
    var handler: Handler? = null
        get() {
            if (field == null) {
                field = Handler(Looper.getMainLooper())
            }
            return field
        }

    private val erpStatusRun = Runnable {
        erpStatusRequest()
        if (needLoop) {
            pollingErpStatusRequestPostDelayed()
        }
    }

    /**
     * 查询erp在线状态
     */
    fun erpStatusRequest() {
        if (isLoading) return
        isLoading = true
        request({
            repository.erpStatus(ErpStatusReq("gj_xdbvffz-hYOdFXSRlMg=="))
        }, {
            onSuccess = {
                it?.let {
                    // A null result notifies no one; any onLine other than 1 reports offline.
                    ErpOnlinePollObservers.notifyChange(it.onLine == 1)
                }
            }
            onComplete = {
                //无论成功或者失败都要把状态置为false
                isLoading = false
            }
        })
    }

    /**
     * 开始轮询erp在线状态，避免服务资源浪费，做一下检查限制
     * @param doing true时开始轮询
     */
    fun poll(doing: Boolean) {
        KyLog.i("ErpOnlinePollManager", "poll doing:$doing", true)
        // Removing the pending Runnable first keeps repeated poll(true) calls from stacking
        // several delayed ticks.
        stopPollingErpStatusRequest()
        if (doing) {
            val curTime = System.currentTimeMillis()
            if ((curTime - recentRequestTime) > mPollingErpDelayMillis) {
                recentRequestTime = curTime
                //距上次请求已超过轮询间隔，立即请求一次
                erpStatusRequest()
            }
            needLoop = true
            pollingErpStatusRequestPostDelayed()
        } else {
            needLoop = false
        }
    }

    private fun pollingErpStatusRequestPostDelayed() {
        handler?.postDelayed(erpStatusRun, mPollingErpDelayMillis)
    }

    private fun stopPollingErpStatusRequest() {
        handler?.removeCallbacks(erpStatusRun)
    }
}
