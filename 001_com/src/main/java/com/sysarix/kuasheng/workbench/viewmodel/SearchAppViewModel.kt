/*
 * Drives an app search screen. `categoryList` shows cached categories, then fetches fresh ones.
 * `searchApp` and `getCategoryApp` both publish their results into the one `appModels` LiveData.
 * `updateMostUsedInfo` reports a most-used toggle back with the row position it came from. The
 * rest keeps a persisted search history of menu codes, newest first, limited to ten entries.
 * `keywork` is shared state that lets `searchApp` ignore responses to searches the user has since
 * replaced.
 */
package com.sysarix.kuasheng.workbench.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.net.req.SearchAppReq
import com.sysarix.kuasheng.workbench.net.req.UpdateMostUsedInfoReq
import com.sysarix.kuasheng.workbench.net.res.UpdateMostUsedInfoRes
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import org.json.JSONArray

class SearchAppViewModel : ViewModel() {

    val tag = "SearchAppViewModel"

    private val repository: ApiRepository = ApiRepository()


    /**
     * Categories shown by the screen, seeded from the `KvWorkUtils` cache before any network
     * response arrives.
     */
    private val appCategoryModels = MutableLiveData<List<SearchAppCategoryModel>>()


    fun getSearchAppCategoryModel(): MutableLiveData<List<SearchAppCategoryModel>> {
        return appCategoryModels
    }


    private val appModels = MutableLiveData<List<AppModel>>()


    fun getAppModels(): MutableLiveData<List<AppModel>> {
        return appModels
    }


    /**
     * Each result pairs the caller's list position with a success flag, so an observer can update
     * that one row.
     */
    val updateMostUsedInfoResult = MutableLiveData<UpdateMostUsedInfoRes>()


    fun categoryList() {
        // Set synchronously, so cached categories appear at once, before the request completes.
        appCategoryModels.value = KvWorkUtils.getWorkAppCategorys()
        request(
            viewModelScope,
            {
                repository.categoryList()
            },
            {
                onSuccess = { res: List<SearchAppCategoryModel>? ->
                    KyLog.it(tag, "searchApp onSuccess")
                    if (appCategoryModels.value != null) {
                        // The network result replaces what is shown only when nothing, or an empty
                        // list, was cached, but it is always saved afterwards. Fresh categories
                        // from a successful request therefore reach the screen on the next call.
                        if (appCategoryModels.value!!.size <= 0) {
                            appCategoryModels.value = res
                        }
                    } else {
                        appCategoryModels.value = res
                    }
                    KvWorkUtils.saveWorkAppCategorys(res)
                }
                onFailed = { code: Int?, msg: String? ->
                    KyLog.et(tag, "searchApp onFailed code=$code,msg=$msg")
                    msg?.run {
                        ToastUtil.showWarn(msg)
                    }

                }
            })
    }


    /**
     * Latest keyword passed to `searchApp`, including empty ones, used to tell stale responses
     * from current ones.
     */
    private var keywork: String? = null
    fun searchApp(keyword: String?) {
        // Recorded before the empty check, so clearing the box also cancels pending results. For
        // example, after a search for "a" and then an empty keyword, the late "a" response no
        // longer matches and is dropped.
        this.keywork = keyword
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        val searchReq = SearchAppReq()
        searchReq.keyword = keywork
        searchReq.deviceId = DeviceUtils.getDeviceID()
        searchReq.employeeType = PluginService.getService(IUserService::class.java).employeeType
        request(viewModelScope, {
            repository.search(searchReq)
        },
            {
                // The callback captured this call's keyword; only the response whose keyword still
                // equals `keywork` is published.
                onSuccess = { res: List<AppModel>? ->
                    KyLog.it(tag, "searchApp onSuccess")
                    if (keywork == keyword) {
                        appModels.value = res
                    }

                }
                // On failure `appModels` becomes null without any keyword comparison.
                onFailed = { code: Int?, msg: String? ->
                    KyLog.et(tag, "searchApp onFailed code=$code,msg=$msg")
                    msg?.run {
                        ToastUtil.showWarn(msg)
                    }
                    appModels.value = null
                }
            })
    }

    /**
     * Writes to the same `appModels` as `searchApp` with no staleness check, so whichever response
     * lands last is what gets shown.
     */
    fun getCategoryApp(categoryId: String?) {
        if (TextUtils.isEmpty(categoryId)) {
            return
        }
        val searchReq = SearchAppReq()
        searchReq.categoryId = categoryId
        searchReq.deviceId = DeviceUtils.getDeviceID()
        searchReq.employeeType = PluginService.getService(IUserService::class.java).employeeType
        request(viewModelScope, {
            repository.search(searchReq)
        },
            {
                onSuccess = { res: List<AppModel>? ->
                    KyLog.it(tag, "getCategoryApp onSuccess")
                    appModels.value = res
                }
                onFailed = { code: Int?, msg: String? ->
                    KyLog.et(tag, "getCategoryApp onFailed code=$code,msg=$msg")
                    msg?.run {
                        ToastUtil.showWarn(msg)
                    }
                    appModels.value = null
                }
            })
    }


    /**
     * `position` is not sent to the server; it is only echoed in `updateMostUsedInfoResult`.
     */
    fun updateMostUsedInfo(appModel: AppModel, position: Int) {
        val updateMostUsedInfoReq = UpdateMostUsedInfoReq()
        updateMostUsedInfoReq.appId = appModel.appId
        updateMostUsedInfoReq.mostUseFlag = appModel.mostUseFlag
        updateMostUsedInfoReq.filterOrdinaryStatus = 1
        request(viewModelScope, {
            repository.updateMostUsedInfo(updateMostUsedInfoReq)
        },
            {
                onSuccess = { _: Any? ->
                    KyLog.it(tag, "updateMostUsedInfo onSuccess")
                    updateMostUsedInfoResult.value = UpdateMostUsedInfoRes(position, true)
                }
                onFailed = { code: Int?, msg: String? ->
                    KyLog.et(tag, "updateMostUsedInfo onFailed code=$code,msg=$msg")
                    updateMostUsedInfoResult.value = UpdateMostUsedInfoRes(position, false)
                }
            })
    }


    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_SEARCH = 1
        const val TYPE_SEARCH_EDIT = 2
    }


    /**
     * 获取历史搜索数据
     * @return MutableList<AppModel>
     */
    fun getSearchHistory(): MutableList<AppModel> {
        // Stored menu codes, newest first, as written by `addSearchHistory`.
        val menuCodes = KvWorkUtils.getWorkSearchHistory()
        val list = mutableListOf<AppModel>()
        if (menuCodes.isNullOrEmpty()) {
            return list
        }
        for (i in 0 until menuCodes.size) {
            // Codes missing from the manager's map are logged and skipped, and do not count toward
            // the ten.
            val appModel: AppModel? = WorkAppModelManager.getInstance().getAppModelHashMap()?.get(menuCodes[i])
            if (appModel != null) {
                // At most ten apps are returned. Apps whose `displayFlag` is 0 are passed over
                // without counting, and the loop stops at the first found app after ten are
                // collected.
                if (list.size < 10) {
                    if (appModel.displayFlag != 0) {
                        // only apps with a non-zero display flag are shown
                        list.add(appModel)
                    }
                } else {
                    break
                }
            } else {
                KyLog.e(tag, "getSearchHistory 列表中没有该应用 ${menuCodes[i]}", true)
            }
        }

        return list
    }



    /**
     * 删除所有的搜索历史
     */
    fun removeAllSearchHistory() {
        // Saves an empty JSON array, so later reads see an empty history.
        val menuCodes = JSONArray().toString()
        KvWorkUtils.saveWorkSearchHistory(menuCodes)
    }


    /**
     * 添加搜索历史
     * @param menuCode String?
     */
    fun addSearchHistory(menuCode: String?) {
        if (menuCode == null) {
            return
        }
        val newMenuCodes = mutableListOf<String>()
        val menuCodes = KvWorkUtils.getWorkSearchHistory()
        // Requires a non-null stored history, because `!!` throws otherwise. Only the first nine
        // old entries are kept, minus any equal to `menuCode`, and the new code is then put first.
        // A full history A..J with K added gives K,A..I. A history A,B,C with C added gives C,A,B.
        // A full history with B added gives B,A,C..I, which is nine entries.
        val end = menuCodes!!.size.coerceAtMost(9)
        for (i in 0 until end) {
            if (!TextUtils.equals(menuCodes[i], menuCode)) {
                newMenuCodes.add(menuCodes[i])
            }
        }
        newMenuCodes.add(0, menuCode)
        val temp = JSONArray(newMenuCodes).toString()
        KvWorkUtils.saveWorkSearchHistory(temp)
    }

    /**
     * 移除掉指定的搜索历史
     * @param menuCode String?
     */
    fun removeSearchHistory(menuCode: String?) {
        if (menuCode == null) {
            return
        }
        val menuCodes = KvWorkUtils.getWorkSearchHistory()
        val newMenuCodes = mutableListOf<String>()
        // Drops every entry equal to `menuCode` and keeps the order of the rest; like
        // `addSearchHistory`, it throws if the stored history is null.
        for (i in menuCodes!!.indices) {
            if (!TextUtils.equals(menuCodes[i], menuCode)) {
                newMenuCodes.add(menuCodes[i])
            }
        }
        val temp = JSONArray(newMenuCodes).toString()
        KvWorkUtils.saveWorkSearchHistory(temp)

    }

}
