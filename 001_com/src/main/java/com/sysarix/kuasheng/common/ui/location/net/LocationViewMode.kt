/*
 * Starts the force-location request in viewModelScope and hands the data to the listener only when
 * the response code is 0. Other codes reach no one, and if the ViewModel is cleared first, the
 * coroutine is cancelled and the listener is never called.
 */
package com.sysarix.kuasheng.common.ui.location.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.launch

class LocationViewMode : ViewModel() {

    companion object {
        private const val TAG = "LocationViewMode"
    }

    private var _repository: LocationRepository = LocationRepository()

    /**
     * 强制定位
     */
    fun checkForceLocation(listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = _repository.checkForceLocation()
            KyLog.et(TAG, "postScoreSave: $response")

            when (response.code) {
                0 -> {
                    listener?.onSuccess(response.data)
                }
                else -> {
                    // 请求失败
                }
            }
        }
    }

}
