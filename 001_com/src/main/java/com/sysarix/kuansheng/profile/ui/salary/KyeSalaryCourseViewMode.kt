/*
 * Fetches an employee's salary information through the repository and publishes it in
 * salaryInfoData for observers. A null success result and the no-adjustment failure both publish
 * an empty SalaryInfoBean, while any other failure publishes null.
 */
package com.sysarix.kuansheng.profile.ui.salary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.profile.net.res.SalaryInfoBean
import com.sysarix.kuansheng.profile.net.service.ProfileCardRepository
import com.sysarix.kuasheng.common.http.request

class KyeSalaryCourseViewMode : ViewModel() {
    private val repository = ProfileCardRepository()
    var salaryInfoData = MutableLiveData<SalaryInfoBean>()

    /**
     * employeeId defaults to 0 when the caller omits it and is sent in the JSON body.
     */
    fun getSalaryInfoList( employeeId: Long = 0) {
        val body = JSONObject().apply {
            put("employeeId", employeeId)
            put("secretKey", "YOUR_SECRET_KEY")
        }

        request(viewModelScope, {
            repository.getSalaryInfoList("154008985721449832",body)
        }, {
            onSuccess = {
                salaryInfoData.value = it?:(SalaryInfoBean())
            }
            onFailed = {
                code, msg ->
                // "no salary adjustment data" is shown as an empty result instead of an error
                if (code == 309007 || msg.equals("无调薪数据")) {
                    salaryInfoData.value = SalaryInfoBean()
                }else{
                    // Null is the only value that separates a real failure from an empty result.
                    salaryInfoData.value = null
                }
            }
        })
    }


}
