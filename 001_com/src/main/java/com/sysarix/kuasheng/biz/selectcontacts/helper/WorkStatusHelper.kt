/*
 * Requests employees' working status and content in batches of at most 50 numbers and caches each
 * result in the shared mWorkTypes map by employee number. requestWorkStatusByPage slices the list
 * and sends each batch through getWorkStatusAndContent in order. Every successful batch posts true
 * to the caller's LiveData so observers can re-read the map.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil

object WorkStatusHelper {
    //员工工作状态人员和内容
    var mWorkTypes: HashMap<String, WorkTypesResInfo> = HashMap()

    // 根据分页去进行接口顺序调用
    fun requestWorkStatusByPage(tempMembers: List<String>?, updateWorkStatusFlag: MutableLiveData<Boolean>) {
        val members = ArrayList<String>()
        // memops is the part still to send; after each round it becomes a subList view of members
        // from the next offset.
        var memops: MutableList<String> = ArrayList()
        tempMembers?.let {
            members.addAll(tempMembers)
            memops.addAll(tempMembers)
        }
        val mStart = 0
        val mSize = memops.size
        val pageSize = 50
        if (memops.size > 50) {
            var i = 0
            while (true) {
                // 如果分完页，剩余的数量还是大于pageSize，就需要继续分页
                if (memops.size <= pageSize) {
                    break
                }
                i++
                val toSize = pageSize * i
                // For 120 numbers this sends 0–49, then 50–99, leaving 100–119 for the call after
                // the loop; 50 or fewer, or a null input, skip the loop.
                val subList = memops.subList(mStart, pageSize)
                getWorkStatusAndContent(subList, updateWorkStatusFlag)
                memops = members.subList(toSize, mSize)
            }
            //剩下不超过pageSize的部分，一次性请求
            getWorkStatusAndContent(memops, updateWorkStatusFlag)
        } else {
            getWorkStatusAndContent(memops, updateWorkStatusFlag)
        }
    }

    /**
     * 查询员工工作状态和内容
     */
    private fun getWorkStatusAndContent(employeeNumbers: MutableList<String>, updateWorkStatusFlag: MutableLiveData<Boolean>) {
        //如果数据为空，则不需要调用接口
        if (ListUtil.listEmpty(employeeNumbers)) return
        request({ SelectContactsRepository().getWorkStatusAndContent(employeeNumbers) }, {
            // Posts once per successful batch, so several posts can follow one paged request;
            // failures only log.
            onSuccess = { data ->
                data?.let { workTypes ->
                    workTypes.forEach {
                        mWorkTypes[it.employeeNumber] = it
                    }
                }
                updateWorkStatusFlag.postValue(true)
            }
            onFailed = { errorCode, errorMessage ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        })
    }
}
