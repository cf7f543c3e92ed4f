/*
 * Watches IM SDK connection states and decides when UI observers hear about them. Codes 4, 5 and
 * -12001 log the user out at once. Any other code replaces the pending job. For codes 1 and 2,
 * that job waits three seconds and then probes the network up to six times. With no network the UI
 * is notified; with a network the SDK is asked to reconnect, until tryCount reaches five. Code 3
 * notifies the UI immediately. Every UI notification resets tryCount. initConnectObserver must run
 * before states arrive, and clear unregisters and resets.
 */
package com.sysarix.kuasheng.im.utils.networkchecker

import android.util.Log
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnConnectObserver
import com.sysarix.kuasheng.im.data.UrgeMsgManager
import com.sysarix.kuasheng.im.data.UrgeMsgReadManager
import com.sysarix.kuasheng.im.utils.NetWorkCheckUtil
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * des: im连接状态变化监听
 *      监听sdk连接状态的变化通知，先缓存状态，如果3秒后仍然是失败状态，
 *      先走一次网络检测（最多5次，有成功连接网络直接跳出），如果网络都是失败的，说明网络环境不好，通知ui页面失败状态，
 *      如果成功，则通知sdk启动重连，5次后，通知ui页面失败状态
 **/
class ImConnectChecker : IConnectChecker {

    companion object {
        /**
         * Delay before acting on a failure, so a failure quickly replaced by another state is
         * cancelled unchecked.
         */
        private const val INTERVAL = 3_000L

        internal const val TAG = "ImConnectChecker"

        /**
         * Single shared checker, so its observer list and retry counter are process-wide.
         */
        val instance: ImConnectChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImConnectChecker()
        }

        /**
         * Reconnect requests allowed before failure is shown: tryCount 0 to 4 requests a
         * reconnect, and at 5 the UI is notified instead.
         */
        private const val MAX_TRY_COUNT = 5
    }

    fun initConnectObserver() {
        registerConnectObserver(true)
    }

    /**
     * Raised once per reconnect request and set back to 0 on every UI notification or clear.
     */
    private var tryCount = 0 //记录重连次数
    @Volatile
    internal var currentState = 0 //记录当前最新的标识
    private val uiImConnectObservers = CopyOnWriteArrayList<ImConnectObserver>()
    /**
     * Holds only the latest state's job; cancelling it during the delay drops the older failure.
     */
    internal var networkStateLaunch: Job? = null

    //sdk连接状态变化回调
    private val connectObserver = object : OnConnectObserver {
        override fun onConnectChanged(connectState: Int) {
            KyLog.i(TAG, "onConnectChanged $connectState")
            // Logout codes return before the cancel, so a pending failure job keeps running.
            if (handlerSpecialState(connectState)) {
                return
            }
            //这里用协程控制
            currentState = connectState //记录最新的状态
            networkStateLaunch?.cancel() //取消当前正在连接的，只留下最后的状态
            networkStateLaunch = CoroutineScope(Dispatchers.IO).launch {
                KyLog.i(
                    TAG,
                    "CoroutineScope.launch onConnectChanged real: $currentState" + ", " + "canOld: $connectState" + ", " + "job is cancel: ${networkStateLaunch?.isCancelled}"
                )
                // Reads currentState rather than connectState, so the newest state wins. For
                // example, with 1 then 3 in quick succession, the first job is cancelled in its
                // delay and only 3 reaches the UI. Other codes do nothing.
                when (currentState) {
                    // 连接失败:1   连接异常中断:2
                    1, 2 -> {
                        delay(INTERVAL)
                        handlerConnectFailEvent(currentState)
                    }

                    3 -> {
                        notifyImConnectUiChange(currentState)
                    }
                }
            }
        }
    }

    val currentConnectState: Int
        get() = currentState

    /**
     * Returns true when the state was fully handled here by logging out.
     */
    private fun handlerSpecialState(connectState: Int): Boolean {
        when (connectState) {
            //被别人踢出了
            4 -> {
                // Dialogs are dismissed only when the user service is available.
                PluginService.getService(IUserService::class.java)?.let {
                    it.logout("您的账号已在其他设备上登录，如非本人操作，请及时修改密码")
                    UrgeMsgReadManager.dismissUrgeDialog()
                    UrgeMsgManager.dismissUrgeDialog()
                }
                return true
            }

            //需要重新注册
            5 -> {
                PluginService.getService(IUserService::class.java)?.logout("验证信息已失效，请重新登录")
                return true
            }

            //验证信息已失效
            -12001 -> {
                KyLog.d(TAG, "userTokenExpiredTemp")
                PluginService.getService(IUserService::class.java)?.logout("验证信息已失效，请重新登录")
                return true
            }
        }
        return false
    }


    /**
     * Adding the same observer twice means it is notified twice.
     */
    fun registerImConnectObserver(observer: ImConnectObserver, register: Boolean) {
        if (register) {
            uiImConnectObservers.add(observer)
        } else {
            uiImConnectObservers.remove(observer)
        }
    }

    //im更新UI变化
    internal fun notifyImConnectUiChange(connectState: Int) {
        KyLog.i(
            TAG,
            "看情况通知UI刷新，本次轮训终止......" + ",ActivityManager.instance.front ${ActivityManager.instance.front}, connectState $connectState"
        )
        // Reset runs before the foreground check, so even a suppressed notification restarts the
        // retry budget.
        resetTry()
        // In the background, failures are dropped rather than queued; only state 3 is delivered.
        if (!ActivityManager.instance.front && connectState != 3) {
            //不在前台且不是连接成功了则不刷新ui
            return
        }
        uiImConnectObservers.forEach { it.onConnectStateChange(connectState) }
    }

    //检测网络
    private suspend fun isNetConnectionRepeat(tryCount: Int): Boolean {
        var isNetConnection = false
        try {
            isNetConnection = NetWorkCheckUtil.isNetConnection(AppGlobals.get())
            if (isNetConnection) {
                return true
            }
            KyLog.i(TAG, "无网络链接，开始重复${tryCount}外网检测......")
        } catch (e: Exception) {
            KyLog.i(TAG, Log.getStackTraceString(e))
            return false
        }

        try {
            var temp = tryCount
            // Post-decrement: temp 5 runs the body for 5, 4, 3, 2 and 1, so exactly tryCount
            // retries.
            while (temp-- > 0 && !isNetConnection) {
                delay(300L)
                isNetConnection = NetWorkCheckUtil.isNetConnection(AppGlobals.get())
            }
        } catch (e: Exception) {
            KyLog.i(TAG, Log.getStackTraceString(e))
            return false
        }
        return isNetConnection
    }

    /**
     * 处理重连失败事件
     */
    internal suspend fun handlerConnectFailEvent(connectState: Int) {
        //验证网络是否连接，这里间隔式重试，最多5次，间隔300毫秒
        val isNetConnection = isNetConnectionRepeat(5)
        KyLog.i(
            TAG,
            "处理im core连接异常事件 $connectState" + ", 网络是否连接 " + isNetConnection + ", 当前重试次数: " + tryCount
        )
        // No network means the cause is the environment, so the UI is told without spending
        // retries.
        if (!isNetConnection) {
            //断网情况
            notifyImConnectUiChange(connectState)
        } else {
            //有网络其他问题
            handlerConnectButNoNetWorkEvent(connectState)
        }
    }

    //有网，但是sdk连接问题
    private fun handlerConnectButNoNetWorkEvent(connectState: Int) {
        // Own scope, so cancelling networkStateLaunch for a newer state does not stop this job.
        CoroutineScope(Dispatchers.IO).launch {
            // Checked before the increment in startSetNetworkChange.
            if (tryCount >= MAX_TRY_COUNT) {
                //重试失败通知ui变化
                notifyImConnectUiChange(connectState)
            } else {
                startSetNetworkChange()
            }
        }
    }

    //通知sdk尝试连接
    override suspend fun startSetNetworkChange() {
        KyLog.i(TAG, "startSetNetworkChange")
        ImSdkManager.setNetworkChange()
        // Counted after asking the SDK, so a throwing call leaves the count unchanged.
        tryCount++
    }

    /**
     * UI observers and any running job are left untouched.
     */
    override fun clear() {
        KyLog.i(TAG, "clear release")
        resetTry()
        registerConnectObserver(false)
    }

    private fun registerConnectObserver(register: Boolean) {
        ImSdkManager.registerOnConnectObserver(connectObserver, register)
    }

    private fun resetTry() {
        tryCount = 0
    }
}
