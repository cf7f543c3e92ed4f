/*
 * Loads an employee's job history through ProfileCardRepository and publishes it in
 * kyeHistoryInfoList. The request sends a fixed provision id with a JSON body holding the employee
 * id and key, and its callbacks write the result.
 */
package com.sysarix.kuansheng.profile.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.profile.net.res.KyeHistoryIntoItem
import com.sysarix.kuansheng.profile.net.service.ProfileCardRepository
import com.sysarix.kuasheng.common.http.request

class JobHistoryViewMode : ViewModel() {

    private val repository = ProfileCardRepository()

    var kyeHistoryInfoList = MutableLiveData<List<KyeHistoryIntoItem>>()

    /**
     * Called without an argument, the request goes out with employeeId 0.
     */
    fun getKyeJobHistoryList(
        employeeId: Long = 0L
    ) {
        val secretKey = "YOUR_SECRET_KEY"
        val provisionId = "154008983259017827"
        val filedJson = JSONObject()
        filedJson["employeeId"] = employeeId
        filedJson["secretKey"] = secretKey
        request(viewModelScope, {
            repository.getKyeJobHistoryList(provisionId, filedJson)
        }, {
            setOnSuccess {
                // A null success becomes an empty list, so observers can tell no history from a
                // failed request, which publishes null.
                if (null != it) {
                    kyeHistoryInfoList.value = it
                } else {
                    kyeHistoryInfoList.value = ArrayList()
                }
            }

            setOnFailed { _, _ ->
                kyeHistoryInfoList.value = null
            }
        })
    }

}
