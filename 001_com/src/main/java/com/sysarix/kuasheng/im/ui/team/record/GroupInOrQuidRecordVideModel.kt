/*
 * Loads pages of group join or leave records through ImSdkManager and publishes them as LiveData
 * for a screen to observe. getGroupMemberRecord takes a cursor: a lastRecordId of 0 starts a fresh
 * list, and any other value appends the new page to the list already held. Each response is parsed
 * from a JSON string into an InOrQuitMemberBean. Its lastRecordId is stored as the cursor for the
 * next call, and hasNext is set when a full page of limitNum rows came back. On error, empty or
 * unparsable data, hasNext turns false, and a first-page request clears the list to null.
 */
package com.sysarix.kuasheng.im.ui.team.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.model.InOrQuitMemberBean
import com.sysarix.kuasheng.im.model.InOrQuitMemberRecordBean

class GroupInOrQuidRecordVideModel : ViewModel() {
    /**
     * Posted false when the request ends in onError or onSuccess, so an observer can hide its
     * loading state.
     */
    val showLoadingBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Cursor taken from the latest parsed response; it starts at 0, the value that asks for the
     * first page.
     */
    val _lastRecordId: MutableLiveData<Long> by lazy { MutableLiveData(0L) }
    /**
     * True only when the last parsed page was non-empty and full; every failure or empty result
     * posts false.
     */
    val hasNext: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val inOrOutRecordList: MutableLiveData<List<InOrQuitMemberRecordBean?>?> by lazy {
        MutableLiveData()
    }

    private var mSessionId: Long = 0

    private var mSessionType = 0

    // 记录类型，1.入群记录，2.退群记录
    private var mRecordType = 1

    // 操作时间,记录时间，以天为单位
    private var mOperationDay = ""

    fun init(sessionId: Long, sessionType: Int, recordType: Int, operationDay: String) {
        mSessionId = sessionId
        mSessionType = sessionType
        mRecordType = recordType
        mOperationDay = operationDay
    }

    fun getGroupMemberRecord(
        sessionId: Long,
        recordType: Int,
        lastRecordId: Long,
        operationDay: String
    ) {
        ImSdkManager.getGroupMemberRecord(
            sessionId,
            recordType,
            lastRecordId,
            limitNum,
            operationDay,
            "",
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error?.let { error }?:"获取列表失败$code")
                    showLoadingBoolean.postValue(false)
                    hasNext.postValue(false)
                    // Only a first-page failure clears the list; a failed later page keeps the
                    // rows already shown.
                    if (0L == lastRecordId) {
                        inOrOutRecordList.postValue(null)
                    }
                }

                override fun onSuccess(data: Any?) {
                    showLoadingBoolean.postValue(false)
                    if (null == data) {
                        if (0L == lastRecordId) {
                            inOrOutRecordList.postValue(null)
                        }
                        hasNext.postValue(false)
                    } else {
                        try {
                            val groupMemberBean: InOrQuitMemberBean =
                                GsonUtils.fromJson(data as String, InOrQuitMemberBean::class.java)
                            _lastRecordId.postValue(groupMemberBean.lastRecordId)
                            if (groupMemberBean?.memberRecordList?.isNotEmpty() == true) {
                                // A full page suggests more rows remain: with limitNum 100, a page
                                // of 100 rows gives true and a page of 37 gives false.
                                hasNext.postValue(groupMemberBean?.memberRecordList?.size ?: 0 >= limitNum)

                                if (0L == lastRecordId) {
                                    inOrOutRecordList.postValue(groupMemberBean.memberRecordList)
                                } else {
                                    // Later pages are appended to a mutable copy of the current
                                    // list, so the posted value is a new list object. If no list
                                    // is held yet, the page is posted on its own.
                                    val list = inOrOutRecordList.value
                                    if (list.isNullOrEmpty()) {
                                        inOrOutRecordList.postValue(groupMemberBean.memberRecordList)
                                    } else {
                                        val curList: MutableList<InOrQuitMemberRecordBean?> =
                                            list!!.toMutableList()
                                        curList.addAll(groupMemberBean?.memberRecordList ?: listOf())
                                        inOrOutRecordList.postValue(curList)
                                    }
                                }
                            } else {
                                if (0L == lastRecordId) {
                                    inOrOutRecordList.postValue(null)
                                }
                                hasNext.postValue(false)
                            }
                        } catch (ex: java.lang.Exception) {
                            ToastUtil.showWarn("获取列表失败")
                            hasNext.postValue(false)
                            if (0L == lastRecordId) {
                                inOrOutRecordList.postValue(null)
                            }
                        }
                    }
                }
            })
    }


    private val limitNum = 100

}
