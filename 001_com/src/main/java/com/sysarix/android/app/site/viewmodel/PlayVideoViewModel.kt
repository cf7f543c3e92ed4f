/*
 * Backs a video playback screen: it holds LiveData for loading flags, the driver and car lists,
 * player status, seek bar time ranges, the chosen day and a distance text. Subclasses supply the
 * player control and video queries, while this class runs the shared network calls through
 * SiteRepository in viewModelScope and posts their results to that LiveData. initData first picks
 * the default day and then requests the distance for plateNumber, so plateNumber should be set
 * before initData runs. MyLoadDataListener ties a request's start and login error to isLoading and
 * loginError.
 */
package com.sysarix.android.app.site.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.DriverListReqInfo
import com.sysarix.android.app.site.data.net.req.LastPlaceByCarNOsReqInfo
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.entity.DriverByTimeBean
import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.android.app.site.widget.view.ICalendar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.needHandle
import unnamed.showWarnMsg

/**
 * 简述　：视频播放ViewModel类
 */

abstract class PlayVideoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * When true, initData preselects yesterday as dayBean before asking for the distance.
     */
    var isBack = false
    open fun initData(){
        if (isBack){
            // Calendar months are zero-based, hence the +1 below; run on March 1 this gives the
            // last day of February with month 2.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -1)
            }
            dayBean.value = ICalendar.DayBean(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH) + 1,calendar.get(
               Calendar.YEAR))
        }
        // A null or empty plateNumber makes this a no-op.
        getVehicleDestinationDistance(plateNumber)
    }
    var isLoading = MutableLiveData(false)
    var isVedioLoading = MutableLiveData(false)
    var loginError = MutableLiveData<String>()
    var driverByTimeBeans = MutableLiveData<List<DriverByTimeBean>>()
    var carBeans = MutableLiveData<List<CarBean>>()
    var playerSataus = MutableLiveData<PlayerStatus>()
    var startPositionLD = MutableLiveData<Long>()
    var seekBarsLD = MutableLiveData<List<KyeSeekBar.TimeBean>>()
    var dayBean = MutableLiveData<ICalendar.DayBean>()
    /**
     * Both start at the moment the view-model is built and are mutable Calendar objects.
     */
    var startTime = Calendar.getInstance()
    var endTime = Calendar.getInstance()
    var addressLD = MutableLiveData<String>()
    var plateNumber: String? = null
    /**数据仓库*/
    val repository: SiteRepository by lazy { SiteRepository() }

    interface LoadDataListener<T> {
        fun onStart()
        fun onSucceed(data: T)
        fun loginError(reqCode: String, message: String)
    }

    enum class PlayerStatus {
        Playing,Stop
    }

    abstract fun getDriverList(): Unit?
    /**获取司机数据*/
    fun getDriverList(businessType: String?,plateNumber: String?,startTime: String? = null,listener: MyLoadDataListener<List<DriverByTimeBean>?>?) {
        // The listener is dereferenced with !!, and its onStart sets isLoading true before the
        // request is launched.
        listener!!.onStart()
        val info = DriverListReqInfo().apply {
            this.businessType = businessType
            this.plateNumber = plateNumber
            // TextUtils.equals is null-safe, so startTime is only sent for businessType "2" and is
            // left unset for any other or null type.
            if (TextUtils.equals("2",businessType)){
                this.startTime = startTime
            }
        }
        viewModelScope.launch {
            val responseData = repository?.getDriverList(info)
            // On failure onSucceed is not called, so isLoading set by onStart is cleared here.
            if (responseData != null && responseData.success){
                // data may be null, and clearing isLoading on success is left to the listener's
                // onSucceed.
                listener.onSucceed(responseData.data)
            }else{
                isLoading.value = false
                responseData?.showWarnMsg("获取司机数据失败")
            }
        }
    }
    abstract fun onClickItem(item: CarBean, curIndex: Int = 0)
    abstract fun getHistoryVideoListByTime(): Unit?

    abstract fun getSingleVideo(item: CarBean, playTime: Long)

    abstract fun onSeekVideoProgress(progress: Long)


    abstract fun startPlayer(token: String?)

    /**获取后装车辆最后状态信息*/
    fun getLastPlaceByCarNOs(plateNos: String?) {
        // Null or empty plate numbers send no request.
        if (TextUtils.isEmpty(plateNos)){
            return
        }

        viewModelScope.launch {
            val responseInfo = repository?.getLastPlaceByCarNOs(
                LastPlaceByCarNOsReqInfo(
                    plateNos
                )
            )
            if (responseInfo != null && responseInfo.success) {
                // Only the first record of the result is examined.
                if ((responseInfo.data?.size ?: 0) > 0) {
                    val marketLastplaceInfo = responseInfo.data!![0]
                    // A missing or non-numeric signal becomes 0, which never triggers the warning.
                    val signal = marketLastplaceInfo.signal.toIntOrNull() ?: 0
                    // Only values 1 to 15 warn: "8" shows the toast, while "0" or "16" does not.
                    if (signal >= 1 && signal < 16) {
                        // The warning is additionally gated by needHandle on the response.
                        if (responseInfo.needHandle()){
                            ToastUtil.showWarn("设备当前信号差")
                        }
                    }
                }
            }
        }
    }
    /**
     * 查询最后目的地的距离
     */
    private fun getVehicleDestinationDistance(plateNos: String?) {
        if (TextUtils.isEmpty(plateNos)){
            return
        }
        viewModelScope.launch {
            val responseInfo = repository?.getVehicleDestinationDistance(
                LastPlaceByCarNOsReqInfo(
                    plateNos
                )
            )

            if (responseInfo != null && responseInfo.success) {
                val vehicleDistanceInfo = responseInfo.data
                // With no data the distance is 0.0, which displays as "0m".
                val totalLength = vehicleDistanceInfo?.totalLength ?: 0.00
                // Up to 900 the value is cut to whole metres, e.g. 850.7 gives "850m"; above it,
                // 1234.5 gives "1.23km".
                if (totalLength <= .9 * 1000) {///小于最后目的地0.9km显示米数
                    addressLD.value =
                        "距下一目的地：" + totalLength.toInt() + "m"
                } else {
                    val strFormat = "%.2f"
                    // String.format uses the default locale, so the decimal separator follows the
                    // device language.
                    val finalNum = String.format(strFormat, totalLength / 1000)
                    addressLD.value =
                        "距下一目的地：$finalNum" + "km"
                }
            }
        }
    }

    abstract fun stopPlayer()

    abstract fun pausePlayer()

    abstract fun resumePlayer()

    abstract fun release()

    abstract fun isPlaying(): Boolean

    /**
     * Declared inner so its methods can write this view-model's isLoading and loginError, and
     * subclasses supply only onSucceed.
     */
    abstract inner class MyLoadDataListener<T> {

        fun onStart() {
            isLoading.value =true
        }

        abstract fun onSucceed(data: T)

        /**
         * Clears the loading flag and publishes the message for the screen to observe.
         */
        fun loginError(message: String) {
            isLoading.value =false
            loginError.value = message
        }
    }

}
