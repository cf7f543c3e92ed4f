/*
 * Builds the workbench screen's row list from the app catalogue held by WorkAppModelManager, and
 * sends the user's edits to that catalogue to the server. getAppList asks the manager for a
 * WorkAppRes, and the manager answers through onGetAppModelListener. setViewValue then flattens
 * the follow group and each category into typed WorkbenchEntity rows and publishes them through
 * LiveData. The cached WorkAppRes and the per-group collapse map are shared with the manager, and
 * the edit methods change them in place before notifying the manager. The class also loads app
 * notice popups and a culture text, and forwards observer registration to other modules.
 */
package com.sysarix.kuasheng.workbench.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.listener.OnAppResChangeObserver
import com.sysarix.kuasheng.workbench.listener.OnGetAppModelListener
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkObserverManager
import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.AppNotifyBean
import com.sysarix.kuasheng.workbench.model.BannerModel
import com.sysarix.kuasheng.workbench.model.WorkAppCategorySortModel
import com.sysarix.kuasheng.workbench.model.WorkAppSortListModel
import com.sysarix.kuasheng.workbench.model.WorkAppSortModel
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.net.req.UpdateMostUsedInfoReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppCategorySortReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppSortReq
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.ui.dialog.WorkAppsNotifyDialog
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils

/**
 * The catalogue and the collapse flags are read from WorkAppModelManager on each use rather than
 * stored here; only the LiveData outputs and a few flags live in this class.
 */
class WorkbenchViewModel : ViewModel() {
    val tag = "WorkbenchViewModel"
    var isEditing = false
    /**
     * Becomes true after the first popup response with a non-null body, and then makes later
     * checkAppsNotifyDialogRequest calls return at once. Failed calls and null bodies leave it
     * false, so the request can run again.
     */
    var loaded = false
    /**
     * Set from loadCorporateCulture with whatever text KvWorkUtils holds at that point.
     */
    val corporateCulture = MutableLiveData<String>()
    /**
     * Banner list taken from the catalogue's advList, or an empty list when the catalogue is null.
     */
    val bannerModels = MutableLiveData<List<BannerModel>>()
    /**
     * Flat row list for the adapter: the follow group's rows come first, then each non-empty
     * category's rows, and each entry's type field picks its layout.
     */
    val workbenchEntity = MutableLiveData<List<WorkbenchEntity>>()
    /**
     * Receives true or false when a category order save finishes, so the screen can react to the
     * outcome.
     */
    val categorySortResult = MutableLiveData<Boolean>()
    /**
     * One repository instance serves the follow update, sorting, popup and culture text calls.
     */
    private val repository: ApiRepository = ApiRepository()

    /**当前编辑中的分类id*/
    var curEditingCategoryId = -1

    /**
     * Both flags are passed unchanged to the manager. The result arrives later through
     * onGetAppModelListener, not as a return value.
     */
    fun getAppList(
        needFromNet: Boolean = false,
        localFromKv: Boolean = false
    ) {
        WorkAppModelManager.getInstance()
            .getAppRes(needFromNet, localFromKv, onGetAppModelListener)
    }

    /**
     * workAppRes 需要区分好“我的关注”和分类下的小程序数据，记录在workbenchEntity中，用来控制Adapter under Item View的布局
     */
    private fun setViewValue(workAppRes: WorkAppRes?) {
        // A null catalogue goes to the also branch below, which still publishes empty lists so
        // observers are not left with stale rows.
        workAppRes?.let {
            // toList gives the LiveData its own list object instead of the catalogue's list.
            bannerModels.value = workAppRes.advList?.toList()
            val workbenchEntitys = arrayListOf<WorkbenchEntity>()
            val userServices = PluginService.getService(IUserService::class.java)
            // The extra follow row is added only when the user service does not report a work
            // login; a missing service counts as not logged in, since null != true. That choice
            // also lowers the follow group's cap from 10 to 9.
            workbenchEntitys.addAll(getMostUsedApp(workAppRes, userServices?.isWorkLogin() != true))
            // Category rows come after the follow group, so the follow group's title is the first
            // row, which getCategoryTitleRealPosition relies on.
            workbenchEntitys.addAll(getMoreCategoryApp(workAppRes))
            workbenchEntity.value = workbenchEntitys
            KyLog.it(
                tag,
                "setViewValue workbenchEntitys.size:${workbenchEntitys.size},bannerModels.size:${bannerModels.value?.size}"
            )
        } ?: also {
            KyLog.et(tag, "setViewValue WorkAppRes is empty!")
            bannerModels.value = ArrayList()
            workbenchEntity.value = ArrayList()
        }
    }

    /**获取“我的关注”小程序数据*/
    private fun getMostUsedApp(workAppRes: WorkAppRes?, hadAddItem: Boolean = true): List<WorkbenchEntity> {
        // Returns the follow group's title row, then its app rows, then an optional add row and an
        // optional toggle row, in that order.
        val workbenchEntities = ArrayList<WorkbenchEntity>()
        // 添加“我的关注”分组标题数据
        val workbenchEntity = WorkbenchEntity()
        // Type 2 marks a title row. Its category model is built here rather than taken from the
        // catalogue, and its id of -10 is what getCategoryTitleRealPosition checks for.
        workbenchEntity.type = 2
        val appCategoryModel = AppCategoryDetailModel()
        appCategoryModel.categoryName = "我的关注"
        appCategoryModel.categoryId = -10
        appCategoryModel.showRetractBtn = false
        appCategoryModel.hideLine = true
        workbenchEntity.appCategoryModel = appCategoryModel
        workbenchEntities.add(workbenchEntity)
        KyLog.it(tag, "getMostUsedApp categoryName=${appCategoryModel.categoryName}")
        val workAppModels: List<AppModel>? = workAppRes?.mostUsedAppList
        // Collapse state is looked up by the group's display name, the same key that
        // switchCategoryExpends toggles.
        var isRetract = getGroupRetracts("我的关注")
        var maxCount = 0
        // With the add row shown, one fewer app row is allowed while collapsed. A collapsed group
        // therefore holds ten entries below its title either way: 9 apps plus the add row, or 10
        // apps.
        if (hadAddItem) {
            maxCount = 9
        } else {
            maxCount = 10
        }
        var workAppCount = 0
        val handledApps: MutableList<AppModel> = mutableListOf<AppModel>()

        // 添加“我的关注”下小程序数据
        workAppModels?.let { models ->
            for (workAppModel in models) {
                // Apps with displayFlag 0 are skipped and do not count toward the cap.
                if (isHideApp(workAppModel)) {
                    continue
                }
                // Entries equal to one already placed are not placed again.
                if (!handledApps.contains(workAppModel)) {
                    // When the group is expanded every visible app is added; when collapsed, only
                    // the first maxCount are. The counter keeps rising past the cap, and that is
                    // what triggers the toggle row below. Example: 12 visible apps, collapsed, add
                    // row shown: 9 app rows, then the add row, then a toggle row because 12 > 9.
                    workAppCount ++
                    if (!isRetract || workAppCount <= maxCount) {
                        var workbenchEntity: WorkbenchEntity = WorkbenchEntity()
                        workbenchEntity.type = 1
                        workbenchEntity.workAppModel = workAppModel
                        // isFocusApp tells updateAppRes to reorder inside mostUsedAppList rather
                        // than inside a category's list.
                        workbenchEntity.isFocusApp = true
                        handledApps.add(workAppModel)
                        workbenchEntities.add(workbenchEntity)
                    }
                }
            }
        }

        // 添加一个“加入关注”的item数据
        if (hadAddItem) {
            val addWorkbenchEntity: WorkbenchEntity = WorkbenchEntity()
            addWorkbenchEntity.type = 3
            workbenchEntities.add(addWorkbenchEntity)
        }
        KyLog.it(tag, "getMostUsedApp categoryName=${appCategoryModel.categoryName}, isRetract = ${isRetract}, workAppCount = ${workAppCount}, maxCount = ${maxCount}")

        // 添加一个收缩按钮的item数据（超过最大个数时才添加）
        if (workAppCount > maxCount) {
            var expansionWorkbenchEntity: WorkbenchEntity = WorkbenchEntity()
            expansionWorkbenchEntity.type = 4
            expansionWorkbenchEntity.isRetract = isRetract
            workbenchEntities.add(expansionWorkbenchEntity)
        }
        return workbenchEntities
    }

    /**获取主列表小程序数据*/
    private fun getMoreCategoryApp(workAppRes: WorkAppRes?): List<WorkbenchEntity> {
        // Categories with a null or empty appList are skipped with no title row. A category whose
        // apps are all hidden still gets a title row.
        val workbenchEntities = ArrayList<WorkbenchEntity>()
        val workAppCategoryDetailModels = workAppRes?.categoryList
        workAppCategoryDetailModels?.let { models ->
            for (i in 0 until models.size) {
                val curCategoryDetail = models[i]
                val workAppModels: List<AppModel>? = curCategoryDetail.appList
                if (workAppModels.isNullOrEmpty()) {
                    continue
                }
                // Defaults to expanded when no flag is stored for this name.
                var isRetract = getGroupRetracts(curCategoryDetail.categoryName)
                KyLog.it(tag, "getMoreCategoryApp1 categoryName=${curCategoryDetail.categoryName}, isRectract=${isRetract}")
                // 添加标题数据
                val workbenchEntity: WorkbenchEntity = WorkbenchEntity()
                workbenchEntity.type = 2
                // The title row reuses the catalogue's own category object and writes the collapse
                // flags onto it, so the cached model carries this view state until the next
                // rebuild.
                curCategoryDetail.showRetractBtn = true
                curCategoryDetail.isRetract = isRetract
                workbenchEntity.appCategoryModel = curCategoryDetail
                workbenchEntities.add(workbenchEntity)
                KyLog.it(tag, "getMoreCategoryApp2 categoryName=${curCategoryDetail.categoryName}, isRectract=${isRetract}")

                // 添加分组下小程序数据
                if (!isRetract && curCategoryDetail.appList != null) {
                    val handledApps: MutableList<AppModel> = mutableListOf<AppModel>()
                    for (workAppModel in curCategoryDetail.appList!!) {
                        if (isHideApp(workAppModel)) {
                            continue
                        }
                        // As in the follow group, hidden and repeated apps are dropped.
                        // getCategoryTitleRealPosition mirrors this with filter and distinct.
                        if (!handledApps.contains(workAppModel)) {
                            val workbenchEntity = WorkbenchEntity()
                            workbenchEntity.type = 1
                            workbenchEntity.workAppModel = workAppModel
                            handledApps.add(workAppModel)
                            workbenchEntities.add(workbenchEntity)
                        }
                    }
                }
            }
        }
        return workbenchEntities
    }

    private fun isHideApp(workAppModel: AppModel?): Boolean {
        // A null model is not treated as hidden; only a present model whose displayFlag is 0 is.
        return workAppModel != null && workAppModel?.displayFlag == 0
    }

    /**
     * @param workAppRes 小程序数据源
     * @param appModel 判断是否在“我的关注”列表中的小程序
     */
    private fun isMostUserApp(workAppRes: WorkAppRes?, appModel: AppModel?): Boolean {
        // True only when the catalogue has a follow list that contains an equal model.
        if (workAppRes == null) return false
        val mostUsedApps: List<AppModel>? = workAppRes.mostUsedAppList
        return mostUsedApps != null && mostUsedApps.contains(appModel)
    }

    fun getGroupRetracts(categoryName: String?): Boolean {
        // A missing map, a missing key or a null name all give false, which means expanded.
        val groupRetracts = groupRetracts()
        var isRetract = groupRetracts?.get(categoryName)
        return if (isRetract != null) {
            isRetract
        } else {
            false
        }
    }

    fun switchCategoryExpends(categoryName: String?) {
        // Does nothing when the manager has no collapse map.
        groupRetracts() ?: return
        categoryName?.let {
            // Flips the stored flag. A name never seen before reads as false, so the first toggle
            // collapses that group.
            groupRetracts()?.put(categoryName, !getGroupRetracts(categoryName))
        }
        // Rebuilds the rows without the network flag so the new flag shows at once, then saves a
        // snapshot copy of the map through KvWorkUtils.
        getAppList(false, false)
        KvWorkUtils.saveWorkAppGroupRetracts(groupRetracts()?.toMap())
    }

    fun getWorkPopupMenuItems(): List<PopupMenuItem> {
        // Returns the same two entries on every call, in a fixed order.
        val menuItems = arrayListOf<PopupMenuItem>()
        val editAppItem = PopupMenuItem(
            10000,
            R.mipmap.ic_work_app_edit_often,
            "编辑关注"
        )
        val sortItem = PopupMenuItem(
            10001,
            R.mipmap.ic_work_app_edit_sort,
            "分类排序"
        )
        menuItems.add(editAppItem)
        menuItems.add(sortItem)
        return menuItems
    }

    fun getWorkPressPopupMenuItems(appModel: AppModel): MutableList<PopupMenuItem> {
        val menuItems = arrayListOf<PopupMenuItem>()
        // A mostUseFlag of 1 marks a followed app, the value that updateMostUsedInfo puts into the
        // follow list. The first entry then offers removal with the remove icon; any other value
        // offers adding.
        val editAppItem: Boolean = appModel?.mostUseFlag == 1
        val unAppStarItem = PopupMenuItem(
            10002,
            if (editAppItem) {
                R.mipmap.ic_work_app_edit_remove
            } else {
                R.mipmap.ic_work_app_edit_add
            },
            if (editAppItem) {
                "取消关注"
            } else {
                "添加关注"
            }
        )
        val moveItem = PopupMenuItem(
            10003,
            R.mipmap.ic_work_app_edit_category_sort,
            "移动"
        )
        menuItems.add(unAppStarItem)
        menuItems.add(moveItem)
        return menuItems
    }

    fun updateMostUsedInfo(appModel: AppModel) {
        // The request sends the flag as it stands before the change. The local flag is flipped
        // only after the server reports success, so a failed call leaves the model untouched.
        val req = UpdateMostUsedInfoReq()
        req.appId = appModel.appId
        req.mostUseFlag = appModel.mostUseFlag
        req.filterOrdinaryStatus = 1
        request(viewModelScope, {
            repository.updateMostUsedInfo(req)
        }) {
            setOnSuccess {
                KyLog.it(tag, "updateMostUsedInfo onSuccess")
                // Flips the flag: 1 becomes 0, and any other value becomes 1.
                appModel.mostUseFlag = if (appModel.mostUseFlag == 1) {
                     0
                } else {
                     1
                }

                // 刷新缓存
                val appRes = getAppResFromCache()
                // When the cached follow list is a MutableList, it is edited in place.
                val mutableMostUsedApps: MutableList<AppModel>? = if (appRes?.mostUsedAppList != null && appRes?.mostUsedAppList is MutableList<AppModel>?) {
                    appRes?.mostUsedAppList as MutableList<AppModel>?
                } else {
                    ArrayList<AppModel>()
                }
                mutableMostUsedApps?.let {
                    // Removing the app before adding it back places a followed app at the end of
                    // the follow list with no duplicate entry.
                    if (mutableMostUsedApps.contains(appModel)) {
                        mutableMostUsedApps.remove(appModel)
                    }
                }
                if (appModel.mostUseFlag == 1) {
                    mutableMostUsedApps?.add(appModel)
                }
                // The app's entry in the first category holding an equal model is replaced with
                // this instance, so category rows see the flipped flag, and the loop stops at that
                // match. The !! checks throw if the cache or its category list is null.
                appRes!!.categoryList!!.let { categoryList ->
                    for (index in categoryList.indices) {
                        val categoryDetailModel: AppCategoryDetailModel = categoryList[index]
                        val mutableCategoryApps: MutableList<AppModel>? = if (categoryDetailModel.appList != null && categoryDetailModel.appList is MutableList<AppModel>?) {
                            categoryDetailModel.appList as MutableList<AppModel>?
                        } else {
                            ArrayList<AppModel>()
                        }
                        if (mutableCategoryApps?.isNotEmpty() == true) {
                            val findAppInd = mutableCategoryApps.indexOf(appModel)
                            if (findAppInd != -1) {
                                mutableCategoryApps[findAppInd] = appModel
                                break
                            }
                        }
                    }
                }
                // The edited cache is saved to disk first, and only then are the manager and
                // WorkObserverManager notified.
                setAppResToDisk(getAppResFromCache())
                WorkAppModelManager.getInstance().notifyAppResChanged()

                WorkObserverManager.notifyRefresh()
            }
            setOnFailed { code, msg ->
                KyLog.it(tag, "updateMostUsedInfo onFailed code=${code},msg=${msg}")
                ToastUtil.showWarn("操作请求异常！")
            }
        }
    }

    fun sortWorkApp() {
        // Builds the full order request from the current cache. The cache and its follow and
        // category lists must be non-null, or the !! checks throw.
        val appRes = getAppResFromCache()
        val appSortList = ArrayList<WorkAppSortModel>()
        for (index in appRes!!.mostUsedAppList!!.indices) {
            if (!isHideApp(appRes!!.mostUsedAppList?.get(index))) {
                KyLog.it(tag, "我的关注数据 appName = ${appRes!!.mostUsedAppList?.get(index)?.appName}")
                // Follow apps get consecutive sort numbers from 1, because each number is the
                // count already added plus one, so hidden apps leave no gap.
                val appSortModel = WorkAppSortModel(
                    appRes!!.mostUsedAppList?.get(index)?.appId!!,
                    appSortList.size + 1
                )
                appSortList.add(appSortModel)
            }
        }
        val categoryList = ArrayList<WorkAppSortListModel>()
        for (index in appRes!!.categoryList!!.indices) {
            KyLog.it(tag, "分类的列表数据 categoryName = ${appRes!!.categoryList!!.get(index).categoryName}")
            val workAppSortListModel = WorkAppSortListModel()
            workAppSortListModel.categoryId = appRes!!.categoryList!!.get(index).categoryId!!
            // A category's sort number is its index plus 1.
            workAppSortListModel.sort = index + 1
            workAppSortListModel.appList = ArrayList()
            for (appSortIndex in appRes!!.categoryList!!.get(index).appList!!.indices) {
                // Inside a category, the sort number is the app's index plus 1, counting hidden
                // apps, so hidden apps leave gaps. For [A, hidden B, C], the request holds A as 1
                // and C as 3.
                if (!isHideApp(appRes.categoryList?.get(index)?.appList?.get(appSortIndex))) {
                    KyLog.it(
                        tag,
                        "分类的列表数据 appName = ${appRes!!.categoryList!!.get(index).appList?.get(appSortIndex)?.appName}")
                    (workAppSortListModel.appList as MutableList<WorkAppSortModel>).add(
                        WorkAppSortModel(
                            appRes!!.categoryList!!.get(index).appList?.get(appSortIndex)?.appId!!,
                            appSortIndex + 1
                        )
                    )
                }
            }
            categoryList.add(workAppSortListModel)
        }
        val req = WorkAppSortReq()
        req.appList = appSortList
        req.categoryList = categoryList
        request(viewModelScope, {
            repository.sort(req)
        }) {
            setOnSuccess {
                KyLog.it(tag, "sort onSuccess")
                // Unlike updateMostUsedInfo, this path writes nothing to disk; on success it only
                // notifies the manager, passing true.
                WorkAppModelManager.getInstance().notifyAppResChanged(true)
            }
            setOnFailed { code, msg ->
                KyLog.et(tag, "sort onFailed code=${code},msg=${msg}")
                ToastUtil.showWarn("操作请求异常！")
            }
        }
    }

    fun updateAppRes(
        fromWorkbenchEntity: WorkbenchEntity?,
        toWorkbenchEntity: WorkbenchEntity?,
        fromPosition: Int,
        toPosition: Int
    ) {
        // Only app rows can be moved or serve as drop targets; title, add and toggle rows end the
        // call.
        if (fromWorkbenchEntity == null || toWorkbenchEntity == null ||
            fromWorkbenchEntity.type != 1 || toWorkbenchEntity.type != 1) {
            return
        }
        KyLog.it(tag, "updateAppRes fromWorkbenchEntity = ${fromWorkbenchEntity.workAppModel?.appName}, toWorkbenchEntity=${toWorkbenchEntity.workAppModel?.appName}")
        // Reorders the cached lists in place and sends nothing to the server. sortWorkApp builds
        // its request from getAppResFromCache.
        val appRes = getAppResFromCache()
        // The dragged row's isFocusApp flag, which is set only in getMostUsedApp, decides between
        // the follow list and the category lists.
        if (fromWorkbenchEntity.isFocusApp) {
            // 删除数据
            val removeSuccess = (appRes?.mostUsedAppList as MutableList<AppModel>).remove(fromWorkbenchEntity.workAppModel)
            KyLog.it(tag, "updateAppRes mostUsedAppList removeSuccess = ${removeSuccess}")
            // 找出移动到的位置
            var toPos = -1
            for (index in appRes!!.mostUsedAppList!!.indices) {
                if (toWorkbenchEntity.workAppModel == appRes.mostUsedAppList?.get(index)) {
                    toPos = index
                    KyLog.it(tag, "updateAppRes mostUsedAppList toPos = ${toPos}")
                    break
                }
            }
            // A downward move inserts after the target; an upward move inserts at the target's
            // index. Example: in [A, B, C, D], dragging A onto C removes A to leave [B, C, D]; C
            // is at 1, the downward move makes it 2, and the result is [B, C, A, D]. Dragging D
            // onto B finds B at 1 and gives [A, D, B, C].
            if (removeSuccess && fromPosition < toPosition) {
                toPos += 1
            }
            // 更新数据
            if (toPos != -1) {
                fromWorkbenchEntity.workAppModel?.let { fromData ->
                    KyLog.it(tag, "updateAppRes mostUsedAppList add=${fromData?.appName}")
                    (appRes.mostUsedAppList as MutableList<AppModel>).add(toPos, fromData)
                }
            }
        } else {
            // 删除数据
            for (index in appRes!!.categoryList!!.indices) {
                // Only the category that holds the target row is edited, so a copy of the dragged
                // app in an earlier category stays where it is.
                if (appRes.categoryList?.get(index)?.appList?.contains(toWorkbenchEntity.workAppModel) != true) {
                    continue
                }
                // removeSuccess1 records whether the dragged app was in this category; only then
                // does a downward move shift the insert point by one.
                val removeSuccess1 = (appRes.categoryList?.get(index)?.appList as MutableList<AppModel>).remove(fromWorkbenchEntity.workAppModel)
                KyLog.it(tag, "updateAppRes categoryList categoryName=${appRes.categoryList!!.get(index).categoryName},removeSuccess1 = ${removeSuccess1}")
                // 找出移动到的位置
                var toPos = -1
                for (workIndex in appRes.categoryList!!.get(index).appList!!.indices) {
                    if (toWorkbenchEntity.workAppModel == appRes.categoryList!!.get(index).appList?.get(workIndex)) {
                        toPos = workIndex
                        KyLog.it(tag, "updateAppRes categoryList toPos = ${toPos}")
                        break
                    }
                }
                if (removeSuccess1 && toPos != -1 && fromPosition < toPosition) {
                    toPos += 1
                }
                // 更新数据
                if (toPos != -1) {
                    fromWorkbenchEntity.workAppModel?.let { fromData ->
                        KyLog.it(tag, "updateAppRes categoryList add=${fromData?.appName}")
                        (appRes.categoryList?.get(index)?.appList as MutableList<AppModel>).add(toPos, fromData)
                    }
                    // Stops after the first category that contains the target item.
                    break
                }
            }
        }
    }

    fun filterEmptyCategorys(): MutableList<AppCategoryDetailModel>? {
        // Removes categories with null or empty app lists from the cached catalogue itself, not
        // from a copy, and returns that same list. The cast requires the cache and its category
        // list to be present and mutable.
        val appRes = getAppResFromCache()
        val iterator = appRes?.categoryList?.iterator() as MutableIterator<AppCategoryDetailModel>
        while(iterator.hasNext()) {
            val category = iterator.next()
            if (category.appList.isNullOrEmpty()) {
                iterator.remove()
            }
        }
        return appRes?.categoryList
    }

    fun categorySortSave(infos: List<AppCategoryDetailModel>?) {
        // infos must not be null, or the !! throws. The new order is the list order, numbered from
        // 1.
        val categoryList = ArrayList<WorkAppCategorySortModel>()
        for (index in 0 until infos!!.size) {
            val categoryModel = WorkAppCategorySortModel(infos[index].categoryId, index + 1)
            categoryList.add(categoryModel)
        }
        val req = WorkAppCategorySortReq()
        req.sortList = categoryList
        request(viewModelScope, {
            repository.categorySortSave(req)
        }) {
            setOnSuccess {
                KyLog.it(tag, "sort onSuccess")
                // On success the catalogue is reloaded with the network flag set and the result
                // LiveData gets true. On failure the server message is shown and the LiveData gets
                // false.
                getAppList(true)
                categorySortResult.value = true
            }
            setOnFailed { code, msg ->
                KyLog.et(tag, "sort onFailed code=${code},msg=${msg}")
                ToastUtil.showWarn(msg.toString())
                categorySortResult.value = false
            }
        }
    }

    fun getCategoryTitleRealPosition(adapterPosition: Int, appModel: AppModel): Int {
        // -10 is the id given to the follow group's title, which is the first row, so its position
        // is 0.
        if (curEditingCategoryId == -10) {
            return 0
        } else {
            val appRes = getAppResFromCache()
            // Finds the first category holding an equal model. Every category's appList must be
            // non-null up to that point, or the !! throws.
            for (index in appRes!!.categoryList!!.indices) {
                val categoryDetailModel: AppCategoryDetailModel = appRes!!.categoryList!!.get(index)
                val findAppInd = categoryDetailModel.appList!!.indexOf(appModel)
                if (findAppInd != -1) {
                    // The category title sits just before its first app, so its adapter position
                    // is the app's position minus the number of shown apps before it minus one. For
                    // example, an app at adapter position 8 with 3 shown apps before it gives a title at 4.
                    return adapterPosition - categoryDetailModel.appList!!.subList(0, findAppInd).filter { !isHideApp(it) }.distinct().size - 1
                }
            }
        }
        // An app found in no category also gives 0.
        return 0
    }

    fun registerAppResChangeObserver(isObserve: Boolean) {
        // The same observer object is passed whether registering or not, so a call with false
        // refers to the instance added earlier.
        WorkAppModelManager.getInstance().registerAppResObserver(appResChangeObserver, isObserve)
    }

    /**
     * Kept in one field so every getAppList call hands the manager the same listener; each result
     * it receives rebuilds the rows.
     */
    private val onGetAppModelListener = object: OnGetAppModelListener {
        override fun result(workAppRes: WorkAppRes?) {
            setViewValue(workAppRes)
        }
    }

    private val appResChangeObserver: OnAppResChangeObserver = object : OnAppResChangeObserver {
        // Passes the change flag on as needFromNet, so a change reported with true reloads from
        // the server.
        override fun onChanged(needUpdateNet: Boolean) {
            KyLog.it(tag, "onChanged:$needUpdateNet")
            getAppList(needUpdateNet)
        }
    }

    /**
     * Every cache read in this class goes through this call, and several methods here change the
     * returned object in place.
     */
    fun getAppResFromCache(): WorkAppRes? {
        return WorkAppModelManager.getInstance().getAppResFromCache()
    }

    private fun setAppRes(appRes: WorkAppRes?) {
        WorkAppModelManager.getInstance().workAppRes = appRes
    }

    /**
     * Saves the given catalogue through KvWorkUtils; within this class, only updateMostUsedInfo
     * calls it.
     */
    fun setAppResToDisk(workAppRes: WorkAppRes?) {
        KvWorkUtils.saveWorkAppRes(workAppRes)
    }

    /**
     * May return null, which switchCategoryExpends treats as nothing to toggle and
     * getGroupRetracts treats as every group expanded.
     */
    private fun groupRetracts(): MutableMap<String, Boolean>? {
        return WorkAppModelManager.getInstance().groupRetracts
    }

    fun checkAppsNotifyDialogRequest(aty: Activity?) {
        if (loaded) {
            KyLog.et(tag, "checkAppsNotifyDialogRequest loaded = true")
            return
        }
        request({
            repository.getPopups()
        }) {
            setOnSuccess { result ->
                KyLog.it(tag, "checkAllDialogNet onSuccess ")
                try {
                    if (result != null) {
                        // loaded is set before the finishing check, so a body that arrives after
                        // the activity has finished still blocks later requests.
                        loaded = true
                        // A null activity makes this line throw, and the catch below then falls
                        // back to checkAllDialogNet.
                        if (aty?.isFinishing!!) return@setOnSuccess
                        val appNotifyBeans: MutableList<AppNotifyBean> = ArrayList()
                        // New-app notices take priority. Apply notices are shown only when there
                        // are no new-app notices, so both are never shown together.
                        if (null != result.newApp && result.newApp.size > 0) {
                            appNotifyBeans.addAll(result.newApp)
                        } else if (null != result.apply && result.apply.size > 0) {
                            appNotifyBeans.addAll(result.apply)
                        }
                        // An empty notice list falls through to checkAllDialogNet, as do a null
                        // body, an exception and a failed request.
                        if (appNotifyBeans.size > 0) {
                            val dialog = WorkAppsNotifyDialog(aty, appNotifyBeans)
                            dialog.show()
                        } else {
                            checkAllDialogNet(aty)
                        }
                    } else {
                        checkAllDialogNet(aty)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    checkAllDialogNet(aty)
                }
            }
            setOnFailed { code, msg ->
                KyLog.et(tag, "checkAllDialogNet onFailed code=${code},msg=${msg}")
                checkAllDialogNet(aty)
            }
        }
    }

    fun checkAllDialogNet(aty: Activity?) {
    }

    fun loadCorporateCulture() {
        request({
            repository.getCorporateCulture()
        }) {
            setOnSuccess { result ->
                KyLog.it(tag, "getCorporateCulture onSuccess ")
                // Only a non-null result overwrites the stored text.
                result?.let {
                    KvWorkUtils.saveCorporateCultureContent(it.content)
                }
            }
            setOnFailed { code, msg ->
                KyLog.et(tag, "getCorporateCulture onFailed code=${code},msg=${msg}")
            }
            // The posted value is read back from KvWorkUtils rather than taken from the response,
            // so it is whatever text was stored last.
            setOnComplete {
                corporateCulture.postValue(KvWorkUtils.getCorporateCultureContent())
            }
        }
    }

    fun registerViewPagerChangeObserver(observer: Observer<Pair<Int, Int>>, register: Boolean) {
        val homeService = PluginService.getService(IHomeService::class.java)
        // The home service is used without a null check, so this call needs an IHomeService to be
        // provided.
        homeService.registerViewPagerChangeObserver(observer, register)
    }

    fun registerPullPanelReleaseObserver(observer: Observer<Boolean>, register: Boolean) {
        // true adds the observer to WorkObserverManager, and false removes the same observer.
        if (register) {
            WorkObserverManager.addPullPanelReleaseObserver(observer)
        }else {
            WorkObserverManager.removePullPanelReleaseObserver(observer)
        }
    }
}
