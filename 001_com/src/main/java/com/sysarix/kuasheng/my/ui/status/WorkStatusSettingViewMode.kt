/*
 * Drives the work status settings screen: each public method builds or takes a request object,
 * runs it through the shared request helper in viewModelScope, and turns the outcome into a value
 * on one of the LiveData fields below. Work status results are also written to the
 * IWorkStatusService plugin, so its cached config, list and current type follow what the server
 * returned. Auto-reply methods only publish success flags or entities, and on failure they show
 * the server message as a warning toast. Observers see an update only after the matching request
 * finishes.
 */
package com.sysarix.kuasheng.my.ui.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.biz.workstate.mode.WorkStatusListConfig
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.my.model.AutoResponseBean
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.AutoRpAddReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpDeleteReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpUpdateReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeUpdateReqInfo
import com.sysarix.kuasheng.my.net.res.AddAutoRpEntity
import com.sysarix.kuasheng.router.PluginService

class WorkStatusSettingViewMode : ViewModel() {

    /**
     * One repository per ViewModel instance; every network call in this class goes through it.
     */
    private val repository = MyRepository()
    /**
     * Each result keeps a private MutableLiveData that only this class writes, exposed to the UI
     * as a read-only LiveData.
     */
    private val _updateWorkStatusResult = MutableLiveData<Boolean>()
    val updateWorkStatusResult: LiveData<Boolean>
        get() = _updateWorkStatusResult

    private val _deleteAutoResponseResult = MutableLiveData<Boolean>()
    val deleteAutoResponseResult: LiveData<Boolean>
        get() = _deleteAutoResponseResult

    /**
     * Holds the entity returned by a successful add, or null after a failed add, so observers must
     * handle null.
     */
    private val _addAutoResponseResult = MutableLiveData<AddAutoRpEntity>()
    val addAutoResponseResult: LiveData<AddAutoRpEntity>
        get() = _addAutoResponseResult

    private val _updateAutoResponseResult = MutableLiveData<Boolean>()
    val updateAutoResponseResult: LiveData<Boolean>
        get() = _updateAutoResponseResult

    /* 工作状态列表*/
    private val _workStatusList = MutableLiveData<ArrayList<WorkStatusBean>>()
    val mWorkStatusList: LiveData<ArrayList<WorkStatusBean>>
        get() = _workStatusList

    /* 网络请求的工作状态列表请求结果*/
    private val _workStatusListConfig = MutableLiveData<WorkStatusListConfig>()
    val workStatusListConfig: LiveData<WorkStatusListConfig>
        get() = _workStatusListConfig


    /* 自动回复文案*/
    private val _autoResponseBean = MutableLiveData<AutoResponseBean>()
    val autoResponseBean: LiveData<AutoResponseBean>
        get() = _autoResponseBean


    /* 删除自动回复的结果*/
    private val _delIncrementResult = MutableLiveData<Boolean>()
    /**
     * Separate from deleteAutoResponseResult: this one reports only deleteIncrement, the other
     * only deleteAutoResponse.
     */
    val delIncrementResponse: LiveData<Boolean> get() = _delIncrementResult

    fun updateWorkStatus(req: WorkTypeUpdateReqInfo) {
        request(viewModelScope, {
            repository.updateWorkStatus(req)
        }, {
            // The cached config JSON is read back, parsed, given the new workType and saved again.
            // If no config is cached or parsing yields null, only the plain type is saved. The
            // flag is set true last, after both saves.
            onSuccess = { data ->
                KyLog.v("workStatus", "切换工作状态成功！")
                val mPluginService = PluginService.getService(IWorkStatusService::class.java)
                val configStr = mPluginService?.workStatusListConfig
                val mWorkStatusListConfig: WorkStatusListConfig? = GsonUtils.fromJson(configStr, WorkStatusListConfig::class.java)
                mWorkStatusListConfig?.let { config ->
                    config.workType = req.workType
                    mPluginService?.saveWorkStatusListConfig(GsonUtils.toJson(config))
                }
                mPluginService?.saveWorkStatusType(req.workType)
                _updateWorkStatusResult.value = true
            }
            // Failure only logs and posts false; the cached config and type are left untouched.
            onFailed = { code, msg ->
                KyLog.v("workStatus", "切换工作状态失败！")
                _updateWorkStatusResult.value = false
            }
            onComplete = {}
        })
    }

    /*删除自动回复*/
    fun deleteAutoResponse(req: AutoRpDeleteReqInfo) {
        request(viewModelScope, {
            repository.deleteAutoResponse(req)
        }, {
            onSuccess = {
                _deleteAutoResponseResult.value = true
            }
            // Posts false and, when the server gave a message, shows it as a warning toast.
            onFailed = { code, msg ->
                _deleteAutoResponseResult.value = false
                msg?.let {
                    ToastUtil.showWarn(it)
                }
            }
            onComplete = {}
        })
    }


    /**
     * Builds the add request from the arguments; noteType is passed through unchanged.
     */
    fun addIncrement(content: String, employeeNumber: String?, noteType: Int) {
        val addAutoRpReqInfo = AutoRpAddReqInfo().also {
            it.employeeNumber = employeeNumber
            it.note = content
            it.noteType = noteType
        }
        request(viewModelScope, {
            repository.addIncrement(addAutoRpReqInfo)
        }, {
            onSuccess = {
                _addAutoResponseResult.value = it
            }
            // Null here signals failure to observers of addAutoResponseResult.
            onFailed = { code, msg ->
                _addAutoResponseResult.value = null
                msg?.let {
                    ToastUtil.showWarn(it)
                }
            }
            onComplete = {}
        })
    }

    /**
     * 更新自动回复文案
     */
    fun updateIncrement(employeeNumber: String?, id: Long, content: String) {
        val autoRpUpdateReqInfo = AutoRpUpdateReqInfo().also {
            it.id = id
            it.note = content
            it.employeeNumber = employeeNumber
        }

        // Success only posts a true flag; autoResponseBean is written only by getIncrement, so it
        // keeps the old text until that method runs again.
        request(viewModelScope, {
            repository.updateIncrement(autoRpUpdateReqInfo)
        }, {
            onSuccess = {
                _updateAutoResponseResult.value = true
            }
            onFailed = { code, msg ->
                _updateAutoResponseResult.value = false
                msg?.let {
                    ToastUtil.showWarn(it)
                }
            }
            onComplete = {}
        })
    }

    fun requestWorkTypeList(req: WorkTypeReqInfo) {
        request(viewModelScope, {
            repository.requestWorkTypeList(req)
        }, {
            // Only a non-null, non-empty list is cached as JSON and published. An empty list or a
            // failure leaves both the cache and mWorkStatusList at their previous values.
            onSuccess = { data ->
                data?.let {
                    if (it.isNotEmpty()) {
                        try {
                            val mPluginService = PluginService.getService(IWorkStatusService::class.java)
                            mPluginService.saveWorkStatusListStr(JSON.toJSONString(it))
                            // This is set after the save, so if saving throws, the catch below
                            // swallows the exception and the list is not published.
                            _workStatusList.value = it
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            onFailed = { code, msg ->

            }
            onComplete = {}
        })
    }

    fun requestCurrentWorkType(req: WorkTypeReqInfo) {
        request(viewModelScope, {
            repository.requestWorkType(req)
        }, {
            // The whole response is saved as config JSON before the null check and is published
            // even when null; the current type is saved only when data is non-null.
            onSuccess = { data ->
                val mPluginService = PluginService.getService(IWorkStatusService::class.java)
                mPluginService?.saveWorkStatusListConfig(JSON.toJSONString(data))
                data?.apply {
                    val type = workType
                    PluginService.getService(IWorkStatusService::class.java)?.saveWorkStatusType(type)
                }
                _workStatusListConfig.value = data
            }
            onFailed = { code, msg -> }
            onComplete = {}
        })
    }

    /**
     * callback receives the bean serialized with CommonHelper.toJson, or null when the bean is
     * null or the request fails. On success the LiveData is updated before the callback runs.
     */
    fun getIncrement(req: AutoRpGetIncrementReqInfo, callback: ((entity: String?) -> Unit)? = null) {
        request(viewModelScope, {
            repository.getIncrement(req)
        }, {
            onSuccess = { bean ->
                _autoResponseBean.value = bean
                callback?.let {
                    it(bean?.let { autoResponse ->
                        CommonHelper.toJson(autoResponse)
                    })
                }
            }
            onFailed = { code, msg ->
                callback?.let { it(null) }
            }
            onComplete = {}
        })
    }

    /**
     * 删除自动回复文案
     */
    fun deleteIncrement(id: Long, employeeNumber: String) {
        val autoRpDeleteReqInfo = AutoRpDeleteReqInfo().also {
            it.id = id
            it.employeeNumber = employeeNumber
        }

        // The outcome is reported through delIncrementResponse, with the same toast-on-failure
        // handling as the other auto-reply calls.
        request(viewModelScope, {
            repository.deleteIncrement(autoRpDeleteReqInfo)
        }, {
            onSuccess = {
                _delIncrementResult.value = true
            }
            onFailed = { code, msg ->
                _delIncrementResult.value = false
                msg?.let {
                    ToastUtil.showWarn(it)
                }
            }
            onComplete = {}
        })
    }
}
