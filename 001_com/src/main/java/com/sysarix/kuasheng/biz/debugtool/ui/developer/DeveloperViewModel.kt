/*
 * Publishes developer-tool results as LiveData: log-upload results from the plugin setting
 * service, and the clock list streamed from ClockManager.
 */
package com.sysarix.kuasheng.biz.debugtool.ui.developer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.biz.debugtool.db.ClockBean
import com.sysarix.kuasheng.biz.debugtool.db.ClockManager
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch

class DeveloperViewModel : ViewModel() {

    private val _logUploadUrl = MutableLiveData<String>()

    val logUploadUrl: MutableLiveData<String> = _logUploadUrl


    private val _clockList = MutableLiveData<List<ClockBean>>()
    val clockList: MutableLiveData<List<ClockBean>> = _clockList

    fun uploadKsLog(type: String) {
        val settingService = PluginService.getService(ISettingService::class.java)

        // If the service is null nothing is posted, so the fragment's progress stays visible;
        // value is set directly, so the callback must arrive on the main thread.
        settingService?.uploadKsLogForDevelop(type) {
            _logUploadUrl.value = it
        }
    }

    fun loadClockList() {
        viewModelScope.launch {
            // Runs until the flow ends or viewModelScope is cancelled; each emitted list replaces
            // the previous one.
            ClockManager.getClockList().collect {
                _clockList.value = it
            }
        }
    }
}
