/*
 * Runs the blacklist fetch and removal calls through ImRepository and reports their results
 * through LiveData that the screen observes. Each request posts showLoading true first and false
 * in onComplete. Once it is registered, a user-info observer sends change notifications through a
 * Handler and a debounce, so that a burst of changes becomes one userTask signal.
 */
package com.sysarix.kuasheng.im.ui.team.member.black

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.net.ImRepository

class GroupBlackListViewModel : ViewModel() {

    /**
     * 获取黑名单
     */
    val blackList by lazy { MutableLiveData<List<GroupBlackBean>>() }

    /**
     *  移除黑名单
     */
    val removeBlack by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取用户信息
     */
    val userTask by lazy { MutableLiveData<Boolean>() }

    val showLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取群黑名单列表
     */
    fun getGroupBlackList(sessionId: Long) {
        showLoading.postValue(true)
        request(
            { ImRepository().getGroupBlackList(sessionId) }
        ) {
            onSuccess = {
                blackList.postValue(it)
            }
            // A failure still posts an empty list. When the message is null, the toast shows the
            // fallback text followed by the code, so code 500 appends 500.
            onFailed = { responseCode, message ->
                blackList.postValue(arrayListOf())
                KyLog.d("getGroupBlackList", "onFailed code=$responseCode msg=$message")
                ToastUtil.showWarn(message ?: "获取黑名单失败" + responseCode)
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 移除黑名单
     */
    fun removeTeamBlack(sessionId: Long, employeeNumber: String) {
        showLoading.postValue(true)
        request(
            {
                ImRepository().removeTeamBlack(
                    sessionId,
                    employeeNumber
                )
            }
        ) {
            onSuccess = {
                removeBlack.postValue(true)
            }
            // A failure only shows a toast, and because removeBlack is not posted, its observers
            // get no value.
            onFailed = { responseCode, message ->
                ToastUtil.showWarn(message ?: "移除失败" + responseCode)
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(list: List<Long>?) {
            if (!list.isNullOrEmpty()) {
                delayGroupMembersTask()
            }
        }
    }

    fun registerUserInfoObserver(register: Boolean) {
        // Because of the safe call, nothing happens when the observable is null.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    private val mHandler: Handler = Handler()
    private val groupMembersTask = Runnable { userTask.postValue(true) }

    /**
     * This is a debounce: each change cancels the pending task and schedules it again, so three
     * changes 100 ms apart post userTask once, 200 ms after the last change.
     */
    private fun delayGroupMembersTask() {
        mHandler.removeCallbacks(groupMembersTask)
        mHandler.postDelayed(groupMembersTask, 200)
    }

}
