/*
 * Keeps the direct-message settings for five fixed ids, loaded from the local cache or the server
 * and saved back on edits. initData reads the cached MsgDriectRes, and getMsgDriectList fetches,
 * caches and publishes it. saveEmployeeSet edits the id list of the published object in place,
 * derives directMsg from how many of the five ids it holds, then calls saveMsgDriect. On success,
 * that call re-publishes, caches and notifies MsgDriectObservers.
 */
package com.sysarix.kuasheng.biz.toptab.ui.msgdriect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.toptab.net.ApiRepository
import com.sysarix.kuasheng.biz.toptab.net.req.MsgDriectSaveReq
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import com.sysarix.kuasheng.biz.toptab.utils.KvTopTabUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog

class MsgDriectViewModel : ViewModel() {

    val api = ApiRepository()

    /**
     * saveEmployeeSet mutates the held object directly instead of replacing it.
     */
    var msgDriectRes = MutableLiveData<MsgDriectRes>()
    var isRequestLoading = MutableLiveData<Boolean>()

    fun getMsgDriectList() {
        request(viewModelScope, {
            api.getMsgDriectList()
        }, {
            onSuccess {
                KyLog.i(tag, "getMsgDriectList onSuccess")
                // A null body leaves both the cache and the published value unchanged.
                if (it != null) {
                    KvTopTabUtils.saveMsgDriect(it)
                    msgDriectRes.value = it
                }
            }
            onFailed { code, msg ->
                KyLog.e(tag, "getMsgDriectList onFailed code=$code,msg=$msg")
            }
        })
    }


    /**
     * The list passed in is the same list msgDriectRes holds, so on success the already-edited
     * object is cached and broadcast.
     */
    private fun saveMsgDriect(directMsg:Int, list: List<String>) {
        isRequestLoading.value = true
        KyLog.i(tag, "getMsgDriectList directMsg:$directMsg,list:${listOf(list)}")
        request(viewModelScope, {
            api.saveMsgDriect(MsgDriectSaveReq(directMsg, list))
        }, {
            onSuccess {
                KyLog.i(tag, "getMsgDriectList onSuccess")
                // Setting the same object again makes LiveData dispatch it, so observers see the
                // in-place edits.
                msgDriectRes.value = msgDriectRes.value
                msgDriectRes.value?.let {
                    KyLog.i(tag, "getMsgDriectList it1:$it")
                    KvTopTabUtils.saveMsgDriect(it)
                    MsgDriectObservers.notifyChanged(it)
                }
            }
            onFailed { code, msg ->
                KyLog.e(tag, "getMsgDriectList onFailed code=$code,msg=$msg")
            }

            onComplete {
                KyLog.i(tag, "getMsgDriectList onComplete")
                // Clears the flag set when the save began.
                isRequestLoading.value = false
            }
        })
    }

    companion object {
        private const val tag = "MsgDriectViewModel"
        private const val ALL_SIZE = 5
    }

    fun initData() {
        val res = KvTopTabUtils.getMsgDriect()
        KyLog.e(tag, "MsgDriectViewModel initData res:$res")
        if (res?.imUserIdList == null) {
            res?.imUserIdList = ArrayList()
        }
        //根据列表判断是否当值为包含所有
        if (res?.directMsg == 2) {
            // Example: a cached directMsg 2 with three ids is widened to all five.
            if (res.imUserIdList!!.size < ALL_SIZE) {
                // all selectable employee ids
                res?.imUserIdList = mutableListOf(
                    "1015", "2", "1001", "1007",
                    "10286"
                )
            }
        } else if (res?.directMsg == 0) {
            // directMsg 0 always starts from an empty list.
            res.imUserIdList = ArrayList()
        }

        // With nothing cached, msgDriectRes keeps whatever it already held.
        if (res != null) {
            msgDriectRes.value = res
        }
    }

    /**
     * 员工点选或取消
     */
    fun saveEmployeeSet(ids: List<String>, checkState: Boolean) {
        val res = msgDriectRes.value
        if (res?.imUserIdList == null) {
            res?.imUserIdList = ArrayList()
        }
        val finalIds = ids
        for (id in finalIds) {
            // An empty id stops everything: ids already handled stay edited in memory, but nothing
            // is recomputed or saved.
            if (id.isEmpty()) {
                KyLog.e(tag, "id.isEmpty()")
                return
            }
            // Checking adds only a missing id and unchecking removes only a present one, so the
            // list never gains duplicates.
            if (res?.imUserIdList?.contains(id) == true) {
                if (!checkState) {
                    res.imUserIdList?.remove(id)
                }
            } else {
                if (checkState&& res != null) {
                    res.imUserIdList?.add(id)
                }
            }
        }

        //处理消息提醒
        val count = getContainCount()
        // Example: zero of the five gives 0 and an emptied list, all five gives 2, and three gives
        // 1.
        if (count <= 0) {
            res?.directMsg = 0
            res?.imUserIdList?.clear()
        } else if (count==ALL_SIZE) {
            res?.directMsg = 2
        } else {
            res?.directMsg = 1
        }
        // If no value was ever published, res is null and no save request is sent.
        res?.let  {
            saveMsgDriect(res.directMsg, res.imUserIdList!!)
        }
    }

    /**
     * 获取包含的数量
     */
    private fun getContainCount(): Int {
        // Must match the ids in initData and ALL_SIZE, because ids outside this list are not
        // counted.
        val ids = listOf(
            "1015", "2", "1001", "1007",
            "10286"
        )
        var count = 0
        for (id in ids) {
            if (msgDriectRes.value?.imUserIdList?.contains(id) == true) {
                count++
            }
        }
        return count
    }
}
