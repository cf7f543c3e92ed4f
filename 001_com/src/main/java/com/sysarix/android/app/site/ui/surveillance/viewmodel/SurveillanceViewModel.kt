/*
 * Holds the state of a camera list screen with a filter bar. A SurveillanceVideoParams set through
 * setParamInfo supplies typeParams to the filter request and searchParams to the camera list
 * request. getFilter fills filterItemsLD with filter labels and puts "全部" first. initData sets
 * isLoading around the camera fetch and replaces the contents of infoList. Both run in
 * viewModelScope, and getFilter sends no request until setParamInfo has supplied params with
 * typeParams.
 */
package com.sysarix.android.app.site.ui.surveillance.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoParams
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SurveillanceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first read and reused after that; assigning null makes the next read build a new
     * SiteRepository.
     */
    var repository: SiteRepository? = null
        get() {
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }

    private var type: Int? = null

    /**
     * 是否做筛选
     */
    private var isShowSearch = true
    private val filterItemsLD = MutableLiveData<ArrayList<Any>>(arrayListOf())
    private val currFilterItem = MutableLiveData<String>("全部")
    private var paramInfo: SurveillanceVideoParams? = null

    fun isShowSearch(): Boolean {
        return isShowSearch
    }

    fun setShowSearch(isShowSearch: Boolean) {
        this.isShowSearch = isShowSearch
    }

    fun getFilterItemsLD(): MutableLiveData<ArrayList<Any>> {
        return filterItemsLD
    }

    fun getCurrFilterItem(): MutableLiveData<String> {
        return currFilterItem
    }

    fun getParamInfo(): SurveillanceVideoParams? {
        return paramInfo
    }

    fun setParamInfo(paramInfo: SurveillanceVideoParams?) {
        this.paramInfo = paramInfo
    }

    fun getType(): Int? {
        return type
    }

    fun setType(type: Int?) {
        this.type = type
    }

    fun getFilter() {
        viewModelScope.launch {
            // If paramInfo or its typeParams is null, no request is made, response stays null and
            // the filter list is left as it was.
            val response = paramInfo?.typeParams?.let { repository?.officeTypeSearch(it) }
            if (response != null && response.success) {
                filterItemsLD.value?.clear()
                // If data is not a List, the cast gives null and nothing is added, so the list
                // stays empty.
                filterItemsLD.value?.addAll(response.data as? List<Any> ?: arrayListOf())
                filterItemsLD.value?.apply {
                    // "全部" goes in only when the server returned at least one item and none of
                    // them is already "全部", so an empty result stays empty.
                    if (isNotEmpty() && !contains("全部")){
                        this.add(0,"全部")
                    }
                }
                // Assigning the same list to itself notifies observers; changing it in place emits
                // nothing.
                filterItemsLD.value = filterItemsLD.value
            }
        }
    }

    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)
    @JvmField
    val infoList = MutableLiveData<ArrayList<SiteCameraInfo>>(arrayListOf())

    /**
     * 加载数据
     */
    fun initData(officeType: String? = null, officeId: String? = null, cameraIndexCode: String? = null) {
        isLoading.value = true
        viewModelScope.launch {
            val response = repository?.officeCameraInfoV2(
                paramInfo?.searchParams,
                officeId,
                officeType,
                cameraIndexCode
            )
            // Cleared before the success check, so the spinner also stops when the call fails.
            isLoading.value = false
            if (response != null && response.success) {
                if (response.data != null) {
                    infoList.value?.apply {
                        clear()
                        response.data?.let {
                            addAll(it)
                        }
                        infoList.value = this
                    }
                } else {
                    // Reached when success is true but data is null. An empty list shows the
                    // server msg, or a default text; a list still holding earlier results keeps
                    // them and warns that the search matched no bound camera. A failed response
                    // shows nothing.
                    if (infoList.value == null || infoList.value?.isEmpty() == true) {
                        ToastUtil.showWarn(response.msg ?: "获取视频信息失败")
                    } else {
                        ToastUtil.showWarn("您搜索的内容无绑定监控，请重新搜索！")
                    }
                }
            }
        }
    }
}
