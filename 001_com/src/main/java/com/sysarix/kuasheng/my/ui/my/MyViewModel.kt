/*
 * Backs a personal profile screen by fetching the user's contact details, app menu list, appraisal
 * score, medal labels and work-circle notice count, and exposing each through LiveData. Each
 * request method runs a repository call through the request helper on viewModelScope and registers
 * callbacks that write the matching private MutableLiveData. Contact details and the app list are
 * also saved as JSON through their managers. The methods share no state with one another, so they
 * can be called in any order.
 */
package com.sysarix.kuasheng.my.ui.my

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IWorkCircleService
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.manager.MyPersonDataManager
import com.sysarix.kuasheng.my.model.EmployeeMedalData
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.CommonReq
import com.sysarix.kuasheng.my.net.req.MyAppReq
import com.sysarix.kuasheng.my.net.req.MyUserInfoReq
import com.sysarix.kuasheng.my.net.req.ScoreGetReqInfo
import com.sysarix.kuasheng.my.net.res.MyAppResBean
import com.sysarix.kuasheng.router.PluginService

class MyViewModel : ViewModel() {

    /**
     * Each value pairs a private MutableLiveData, written only here, with a read-only LiveData
     * view for observers.
     */
    private val _myPersonDetailInfo = MutableLiveData<MyPersonDetailInfo>()
    val myPersonDetailInfo: LiveData<MyPersonDetailInfo> = _myPersonDetailInfo

    private val _myAppResBeans = MutableLiveData<MyAppResBean>()
    val myAppResBeans: LiveData<MyAppResBean> = _myAppResBeans

    //评测相关
    private val _scoreGetRespInfo = MutableLiveData<KsEmployeeAppraiseResultVo>()
    val scoreGetRespInfo: LiveData<KsEmployeeAppraiseResultVo> = _scoreGetRespInfo

    //员工慧标相关
    private val _employeeMedalData = MutableLiveData<EmployeeMedalData>()
    val employeeMedalData: LiveData<EmployeeMedalData> = _employeeMedalData


    //创建一个 repository 对象
    private val repository = MyRepository()

    /**
     * The count is set with postValue, so the service callback may run on any thread. The field is
     * declared further down, but property initializers run at construction, so it exists before
     * this method can be called.
     */
    fun loadWorkCircleNoticeCount() {
        PluginService.getService(IWorkCircleService::class.java)
            .getWorkCircleNoticeCount {
                workCircleNoticeCount.postValue(it)
            }
    }
    val workCircleNoticeCount = MutableLiveData<Int>()


    fun requestCurrentContact(){
        KyLog.i("devtag" ,"requestCurrentContact！")
        // A null IM user id returns early, so no request is made and the current contact stays
        // unchanged.
        val imUserId = PluginService.getService(IUserService::class.java).imUserId?.toLong()?:return
        viewModelScope.request({
            val myUserInfoReq = MyUserInfoReq(imUserId)//请求个人信息
            repository.myDataCardUpper(myUserInfoReq)
        },{
            setOnSuccess {
                // A null result skips both the LiveData update and the saved JSON, but the success
                // line is still logged.
                it?.apply {
                    _myPersonDetailInfo.value = it
                    MyContactManager.saveMyContactDataJson(CommonHelper.toJson(it))
                }
                KyLog.i("requestCurrentContact", "数据请求成功！ $it")

            }
            setOnFailed { code, msg ->
                KyLog.d("requestCurrentContact", " 数据请求失败 msg: $msg")
            }
        })
    }


    fun requestHttpSections() {
        val myAppReq: MyAppReq = MyAppReq()
        myAppReq.menuCode = "M001"
        viewModelScope.request({
            repository.getMyAppList(myAppReq)
        },{
            setOnSuccess{
                if (it != null) {
                    // One try covers both steps, so if saving throws, the LiveData has already
                    // been updated and the exception is only printed.
                    try {
                        _myAppResBeans.value = it
                        MyPersonDataManager.savePersonAppList(GsonUtils.toJson(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                KyLog.i("MyFragment", "数据请求成功！")
            }
            setOnFailed { code, msg ->
                KyLog.i("MyFragment", "数据请求失败！")
            }
            setOnComplete {
                KyLog.i("MyFragment", "数据请求完成！")
            }
        })
    }


    /**
     * Both the appraisal and medal requests are keyed by the employee number from the user
     * service.
     */
    fun scoreGet(){
        val employeeCode = PluginService.getService(IUserService::class.java).employeeNumber
        viewModelScope.request({
            val scoreGetReqInfo = ScoreGetReqInfo(employeeCode)
            repository.scoreGet(scoreGetReqInfo)
        }, {
            setOnSuccess {
                // A null result is assigned as-is, just as a failure is.
                _scoreGetRespInfo.value = it
            }
            // Failure sets null, so observers see no score rather than the previous one.
            setOnFailed { code, msg ->
                _scoreGetRespInfo.value = null
            }
            setOnComplete {

            }
        })
    }

    fun getEmployeeMedalLabels(){
        val employeeCode = PluginService.getService(IUserService::class.java).employeeNumber
        viewModelScope.request({
            val commonReq = CommonReq(employeeCode)
            repository.getEmployeeMedal(commonReq)
        }, {
            setOnSuccess {
                _employeeMedalData.value = it
            }
            // Failure sets null, so observers see no medals rather than stale labels.
            setOnFailed { code, msg ->
                _employeeMedalData.value = null
            }
            setOnComplete {

            }
        })
    }

    /**
     * The name is split on hyphens. Three or more parts keep the first two, so "A-B-C" becomes
     * "A-B". Exactly two parts keep the first, so "A-B" becomes "A". No hyphen returns the input
     * unchanged, and empty input returns "".
     */
    fun getEmployeeNameOnly(employeeName: String): String {
        if (TextUtils.isEmpty(employeeName)) {
            return ""
        }
        val item = employeeName.split("-".toRegex())
            .toTypedArray()
        if (item.isNotEmpty()) {
            if (item.size > 2) {
                return item[0] + "-" + item[1]
            } else if (item.size>1) {
                return item[0]
            }
        }
        return employeeName
    }

}
