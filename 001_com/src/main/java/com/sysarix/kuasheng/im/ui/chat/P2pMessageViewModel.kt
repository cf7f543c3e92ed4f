/*
 * Supplies a one-to-one chat screen with user data through two LiveData fields. userIds is filled
 * by a user-info observer that the screen attaches and detaches through registerUserInfoObserver.
 * simpleUserInfo is fed first from UserDataCache and then from a network lookup that also
 * refreshes the cache. The other methods hand location requests, user fetches and urge-float
 * dismissal to the repository, the cache and UrgeMsgManager.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.im.data.UrgeMsgManager
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObservable
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.SimpleUserInfo
import com.sysarix.kuasheng.im.net.ImRepository

class P2pMessageViewModel : ViewModel() {
    val userIds: MutableLiveData<List<Long>> by lazy {
        MutableLiveData()
    }
    val simpleUserInfo: MutableLiveData<SimpleUserInfo> by lazy {
        MutableLiveData()
    }

    /**
     * 注册/注销用户信息观察者
     *
     * @param register true：注册，false：注销
     */
    fun registerUserInfoObserver(register: Boolean) {
        // The same observer instance is passed on both calls, so false detaches exactly what true
        // attached. If the cache has no observable, nothing happens.
        val userInfoObservable: UserInfoObservable? =
            UserDataCache.instance.getUserInfoObservable()
        userInfoObservable?.registerObserver(observer, register)
    }

    private val observer: UserInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(list: List<Long>?) {
            if (list != null) {
                // setValue must run on the main thread, so the change callback has to arrive
                // there.
                userIds.setValue(list)
            }
        }
    }

    /**
     * 根据im用户id获取用户信息
     */
    fun getUserInfoByImUserId(imUserId: Long) {
        // Observers can receive the cached value first and the network result second. If both
        // posts happen before the main thread runs, postValue delivers only the later one.
        val simpleInfo =
            UserDataCache.instance
                .getSimpleInfo(imUserId)

        // 数据缓存中获取用户信息
        if (simpleInfo != null) {
            simpleUserInfo.postValue(simpleInfo)
        }

        // 网络获取用户信息
        request({ ImRepository().getSimpleInfoByImUserId(imUserId) }) {
            this.onSuccess = {
                it?.let {
                    simpleUserInfo.postValue(it)
                    UserDataCache.instance.putSimpleInfo(it)
                }
            }

            // A failure is ignored, which leaves any cached value already posted.
            this.onFailed = { t, message -> }
        }
    }


    fun getLocation(imUserId: Long?, listener: OnResponseListener?) {
        request({
            ImRepository().getLocation(
                imUserId,
                listener
            )
        }) {
            // With a null listener, both success and failure results are dropped.
            this.onSuccess = {
                listener?.onSuccess(it)
            }

            this.onFailed = { integer, s ->
                listener?.onFailure(integer, s)
            }
        }
    }

    fun getUserInfo(mSessionId: Long) {
        UserDataCache.instance.fetchUserInfo(mSessionId)
    }

    fun dismissUrgeMsgFloat(mSessionId: Long) {
        // Only this session's float is dismissed; another conversation's float stays up.
        if (UrgeMsgManager.isCurrentConversation(mSessionId)) {
            UrgeMsgManager.dismissUrgeMsgFloat()
        }
    }


    companion object {
        private const val TAG = "P2pMessageViewModel"
    }
}
