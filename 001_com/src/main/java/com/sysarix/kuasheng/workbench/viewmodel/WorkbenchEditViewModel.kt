/*
 * Builds the row list for the workbench edit screen from one cached WorkAppRes, and applies the
 * user's edits to that object in memory. getAppRes loads the object once from KvWorkUtils. Every
 * edit (follow toggle, drag, collapse) changes it in place and then calls getAppList, which
 * rebuilds workbenchEntity: a "我的关注" block first, then one block for each non-empty category.
 * Collapse state lives in groupRetracts, which is copied from WorkAppModelManager on first read.
 * sortWorkApp sends the current order to the server, and only on success writes the result and the
 * collapse map back to WorkAppModelManager and KvWorkUtils and notifies observers.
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
import com.sysarix.kuasheng.workbench.listener.OnSortWorkAppListener
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkObserverManager
import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.BannerModel
import com.sysarix.kuasheng.workbench.model.WorkAppCategorySortModel
import com.sysarix.kuasheng.workbench.model.WorkAppSortListModel
import com.sysarix.kuasheng.workbench.model.WorkAppSortModel
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.net.req.WorkAppCategorySortReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppMD5Req
import com.sysarix.kuasheng.workbench.net.req.WorkAppReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppSortReq
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils

/**
 * Local storage is written only in sortWorkApp's success handler, so edits made here stay in
 * memory until then.
 */
class WorkbenchEditViewModel : ViewModel() {

    val tag = "WorkbenchEditViewModel"

    /**
     * Replaced from advList on every rebuild.
     */
    private val bannerModels: MutableLiveData<List<BannerModel>> = MutableLiveData<List<BannerModel>>()

    /**
     * Flat adapter rows, replaced as a whole on each rebuild. An entry's type picks the row kind:
     * 1 app, 2 category title, 4 collapse button, 5 empty "我的关注" placeholder.
     */
    val workbenchEntity: MutableLiveData<List<WorkbenchEntity>> = MutableLiveData<List<WorkbenchEntity>>()

    /**
     * Stays null until getAppRes first loads it. Most edit methods dereference it with !!, so it
     * must be loaded before they run.
     */
    var workAppRes: WorkAppRes? = null

    /**
     * Category name to collapsed flag. It stays null until getGroupRetracts first runs, and
     * switchCategoryExpends does nothing while it is null.
     */
    var groupRetracts: MutableMap<String, Boolean>? = null

    /**
     * Set to true after a category order is saved.
     */
    private val categorySortResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val repository = ApiRepository()

    /**
     * -1 means no category is being edited. -10 is the id given to the "我的关注" title row.
     */
    var curEditingCategoryId = -1

    /**
     * Passed negated into getMostUsedApp, so the "我的关注" cap is 9 apps when not editing and 10
     * while editing.
     */
    var isEditing: Boolean = false

    // 目前不做本地持久化
    private fun setAppResToDisk(appRes: WorkAppRes?) {
    }


    private fun setAppRes(appRes: WorkAppRes?) {
        workAppRes = appRes
    }

    /**
     * If KvWorkUtils returns null, nothing is cached and the next call tries the load again.
     */
    private fun getAppRes(): WorkAppRes? {
        if (this.workAppRes == null) {
            this.workAppRes = KvWorkUtils.getWorkAppRes()
        }

        return workAppRes
    }

    /**
     * Rebuilds the rows from the cached result only. Every in-memory edit calls this afterwards to
     * refresh the screen.
     */
    fun getAppList(needFromNet: Boolean = false) {
        setViewValue(getAppRes())
    }


    private fun getAppListMD5() {
        KyLog.i(tag, "getAppListMD5 开始校验MD5")
        val req = WorkAppMD5Req()
        req.employeeType = PluginService.getService(IUserService::class.java).employeeType
        PluginService.getService(IUserService::class.java)?.apply {
            if (!TextUtils.isEmpty(this.getEmployeeNumberFromLoginWorkUser())){
                req.employeeNumber = this.getEmployeeNumberFromLoginWorkUser()
            }
        }
        req.deviceId = DeviceUtils.getDeviceID()
        request(viewModelScope, {
            repository.getAppListMD5(req)
        }, {
            setOnSuccess {
                KyLog.i(tag, "getAppListMD5 onSuccess")
                // 本地md5与接口一致则不再请求，不一致就从接口获取数据
                if (getAppRes() != null) {
                    val md5 = getAppRes()?.md5
                    if (TextUtils.equals(md5, it)) {
                        return@setOnSuccess
                    }
                }
                getAppListFromNet()
            }
            setOnFailed { code, msg ->
                KyLog.e(tag, "getAppListMD5 onFailed code=$code,msg=$msg")
                getAppListFromNet()
            }
            setOnComplete {

            }
        })
    }

    private fun getAppListFromNet() {
        KyLog.i(tag, "getAppListFromNet 开始获取网络数据")
        val req = WorkAppReq()
        req.employeeType = PluginService.getService(IUserService::class.java).employeeType
        PluginService.getService(IUserService::class.java)?.apply {
            if (!TextUtils.isEmpty(this.getEmployeeNumberFromLoginWorkUser())){
                req.employeeNumber = this.getEmployeeNumberFromLoginWorkUser()
            }
        }
        req.deviceId = DeviceUtils.getDeviceID()
        request(viewModelScope, {
            repository.getAppList(req)
        }, {
            setOnSuccess {
                KyLog.it(tag, "onSuccess")
                setViewValue(it)
                setAppRes(it)
                setAppResToDisk(it)
            }
            setOnFailed { code, msg ->
                KyLog.et(tag, "onFailed code=$code,msg=$msg")
            }
        })
    }

    /**
     * A null result posts nothing, so observers keep the previous list. LiveData.value must be set
     * on the main thread.
     */
    private fun setViewValue(appRes: WorkAppRes?) {
        KyLog.i(tag, "setViewValue")
        appRes?.apply {

            bannerModels.value = this.advList?.toList()
            val workbenchEntities = ArrayList<WorkbenchEntity>()
            // The focus block always comes before the categories. Position math elsewhere, such as
            // getCategoryTitleRealPosition, depends on this order.
            workbenchEntities.addAll(getMostUsedApp(this, !isEditing))
            workbenchEntities.addAll(getMoreCategoryApp(this))

            workbenchEntity.value = workbenchEntities
            KyLog.i(tag, "workbenchEntitys.size = ${workbenchEntities.size}")
        }


    }

    // 获取“最高使用”的数据
    private fun getMostUsedApp(workAppRes: WorkAppRes?, hadAddItem: Boolean = true): List<WorkbenchEntity> {

        // Builds the "我的关注" block: a title row with id -10, then each visible app not already
        // added. Example: 12 visible apps, collapsed, not editing (cap 9). The count reaches 12,
        // only the first 9 get rows, and because 12 > 9 a type-4 row follows.
        val workbenchEntitys = ArrayList<WorkbenchEntity>()

        // 添加分类title
        val mostUserTitle = WorkbenchEntity().apply {
            type = 2 // 分类标题
            appCategoryModel = AppCategoryDetailModel().apply {
                categoryName = "我的关注"
                categoryId = -10
                showRetractBtn = false
                hideLine = true
            }
        }
        workbenchEntitys.add(mostUserTitle)

        val mostUserAppList = workAppRes?.mostUsedAppList
        var workAppCount = 0
        // The flag is looked up by this literal name, the same key space that category names use.
        val isRetract = getGroupRetracts("我的关注")
        val maxCount = if (hadAddItem) 9 else 10

        val workAppSets = ArrayList<AppModel>()

        mostUserTitle.apply {
            KyLog.i(tag, "getMostUsedApp categoryName=${this.appCategoryModel?.categoryName}")
        }

        mostUserAppList?.apply {
            forEach {
                if (isHideApp(it)) {
                    return@forEach
                }
                // Duplicates are found by AppModel equality, and are neither counted nor shown.
                if (!workAppSets.contains(it)) {
                    workAppCount++
                    // 如果折叠，则不渲染数据
                    if (isRetract && workAppCount > maxCount) {
                        return@forEach
                    }
                    val workAppItem = WorkbenchEntity().apply {
                        type = 1 // 应用
                        workAppModel = it
                        isFocusApp = true
                    }
                    workAppSets.add(it)
                    workbenchEntitys.add(workAppItem)
                }

            }
        }

        KyLog.i(tag, "getMostUsedApp categoryName=${mostUserTitle.appCategoryModel?.categoryName}, isRetract = $isRetract, workAppCount = $workAppCount, maxCount = $maxCount")

        // The type-4 row appears whenever the total exceeds the cap, whether or not the block is
        // collapsed, and it carries the current collapsed state.
        if (workAppCount > maxCount) {
            // 添加“收起”按钮
            val bottomItem = WorkbenchEntity().apply {
                type = 4 // 底部收起按钮
                this.isRetract = if (isRetract) true else false
            }
            workbenchEntitys.add(bottomItem)
        } else if (workAppCount <= 0 ){
            val mostUsedNoItem = WorkbenchEntity().apply {
                type = 5 // 空的“我的关注”
            }
            workbenchEntitys.add(mostUsedNoItem)
        }

        return workbenchEntitys
    }

    // 获取“更多应用”分类的数据
    private fun getMoreCategoryApp(workAppRes: WorkAppRes?): List<WorkbenchEntity> {
        // 添加所有应用分类数据
        val workbenchEntitys = ArrayList<WorkbenchEntity>()
        // Each category with a non-empty list adds a title row. Unless it is collapsed, its
        // visible, de-duplicated apps follow. A category whose apps are all hidden still shows its
        // title.
        val categoryList = workAppRes?.categoryList
        categoryList?.apply {
            forEachIndexed { index, appCategoryDetailModel ->
                // 空的分类不再显示
                if (appCategoryDetailModel.appList.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                val isRectract = getGroupRetracts(appCategoryDetailModel.categoryName)
                KyLog.i(tag, "getMoreCategoryApp1 categoryName=${appCategoryDetailModel.categoryName}, isRectract=$isRectract")
                val categoryItem = WorkbenchEntity().apply {
                    type = 2 // 分类标题
                    // This writes showRetractBtn and isRetract onto the category object inside the
                    // cached WorkAppRes, not onto a copy.
                    appCategoryModel = appCategoryDetailModel.apply {
                        showRetractBtn = true
                        isRetract = isRectract
                    }
                }
                workbenchEntitys.add(categoryItem)

                KyLog.i(tag, "getMoreCategoryApp2 categoryName=${appCategoryDetailModel.categoryName}, isRectract=$isRectract")

                // A collapsed category adds only its title. There is no type-4 row here, unlike
                // the focus block.
                if (!isRectract) {
                    val workAppSets = ArrayList<AppModel>()
                    appCategoryDetailModel.appList?.forEach {
                        if (isHideApp(it)) {
                            return@forEach
                        }
                        // 如果存在了，就不再创建
                        if (!workAppSets.contains(it)) {
                            val workAppItem = WorkbenchEntity().apply {
                                type = 1 // 应用
                                workAppModel = it
                            }
                            workAppSets.add(it)
                            workbenchEntitys.add(workAppItem)
                        }
                    }
                }


            }
        }

        return workbenchEntitys

    }


    /**
     * A null model counts as visible.
     */
    private fun isHideApp(workAppModel: AppModel?): Boolean {
        // displayFlag为0表示隐藏
        return workAppModel != null && workAppModel.displayFlag == 0
    }

    private fun isMostUserApp(workAppRes: WorkAppRes?, appModel: AppModel?): Boolean {
        return workAppRes?.mostUsedAppList?.contains(appModel) == true
    }


    // 根据分类获取存储的折叠数据
    fun getGroupRetracts(categoryName: String?): Boolean {
        // The manager's map is copied with toMutableMap, so toggles made here do not reach the
        // manager until sortWorkApp stores the map back. Unknown or null names read as false
        // (expanded).
        if (groupRetracts == null) {
            val retracts = WorkAppModelManager.getInstance().groupRetracts
            groupRetracts = retracts?.toMutableMap() ?: mutableMapOf()
        }

        return groupRetracts?.get(categoryName) ?: false

    }

    // 折叠/展开分类
    fun switchCategoryExpends(categoryName: String?) {
        // Once any rebuild has used getGroupRetracts, the map exists and the toggle is followed by
        // a rebuild.
        if (groupRetracts == null) return
        if (categoryName != null) {
            groupRetracts?.set(categoryName, !getGroupRetracts(categoryName))
        }
        getAppList()
    }

    // 修改常用或者非常用

    fun updateMostUsedInfo(appModel: AppModel) {
        // Flips mostUseFlag and then rebuilds the focus list. Removing and re-adding means a newly
        // followed app always goes to the end of "我的关注".
        KyLog.i(tag, "updateMostUsedInfo onSuccess")
        // 如果常用为1，改为0，如果常用为0，改为1
        val mostUseFlag = if (appModel.mostUseFlag == 1) 0 else 1
        appModel.mostUseFlag = mostUseFlag
        // If mostUsedAppList is not mutable at runtime, a mutable copy replaces it on the result,
        // so later casts succeed.
        val oldAppRes = getAppRes()!!
        // 添加数据到“常用”的分类
        val mostUseAppList = (oldAppRes.mostUsedAppList as? MutableList<AppModel>)
            ?: (oldAppRes.mostUsedAppList?.toMutableList() ?: mutableListOf()).also { oldAppRes.mostUsedAppList = it }
        // 如何存在，则先删除，再添加最新的
        if (mostUseAppList.contains(appModel)) {
            // Removing first means the app never appears twice and its old position is dropped.
            mostUseAppList.remove(appModel)
        }
        // 标记为常用时添加
        if (appModel.mostUseFlag == 1) {
            mostUseAppList.add(appModel)
        }

        // 如果所有分类包含对应的数据，则也要改变分类的标记
        oldAppRes.categoryList!!.apply {
            for (i in indices) {
                // A category whose list cannot be cast gets a throwaway empty list and is skipped.
                val appLists = (this[i].appList as? MutableList<AppModel>) ?: mutableListOf()
                if (appLists.isNotEmpty()) {
                    // indexOf uses AppModel equality, so an equal but distinct object in a
                    // category is swapped for the caller's instance.
                    val indexOf = appLists.indexOf(appModel)
                    if (indexOf != -1) {
                        // Every category containing the app gets the same updated object.
                        appLists[indexOf] = appModel
                    }
                }
            }
        }
        setAppResToDisk(getAppRes())
        getAppList()
    }


    fun sortWorkApp(listener: OnSortWorkAppListener? = null) {
        // Builds a WorkAppSortReq from the cached result. Focus apps are numbered 1, 2, 3 in a
        // row, skipping hidden ones. Categories are numbered by list index plus one, empty ones
        // included. Apps inside a category keep their full-list index plus one, so hidden apps
        // leave gaps. Example: [A, hidden B, C] sends A as 1 and C as 3.
        val compareAppRes = getAppRes()!!
        val appSorts = mutableListOf<WorkAppSortModel>()
        val mostUserAppList = compareAppRes.mostUsedAppList!!
        mostUserAppList.apply {
            for (i in indices) {
                if (isHideApp(mostUserAppList[i])) {
                    continue
                }
                KyLog.i(tag, "我的关注数据 appName = ${mostUserAppList[i].appName}")
                // Using appSorts.size + 1 keeps focus numbering continuous across hidden apps.
                appSorts.add(WorkAppSortModel(mostUserAppList[i].appId!!, appSorts.size + 1))
            }
        }

        // 添加所有应用分类数据
        val categorySorts = mutableListOf<WorkAppSortListModel>()
        val categoryList = compareAppRes.categoryList!!
        categoryList.apply {
            forEachIndexed { index, appCategoryDetailModel ->
                KyLog.i(tag, "分类的列表数据 categoryName = ${appCategoryDetailModel.categoryName}")
                val categorySort = WorkAppSortListModel().apply {
                    categoryId = appCategoryDetailModel.categoryId!!
                    sort = index + 1
                    appList = mutableListOf<WorkAppSortModel>()
                }
                // i comes from the full list, hidden entries included, which is why gaps appear.
                appCategoryDetailModel.appList?.forEachIndexed { i, appModel ->
                    if (isHideApp(appModel)) {
                        return@forEachIndexed
                    }
                    KyLog.i(tag, "分类的列表数据 appName = ${appModel.appName}")
                    (categorySort.appList as MutableList<WorkAppSortModel>).add(WorkAppSortModel(appModel.appId!!, i + 1))
                }
                categorySorts.add(categorySort)
            }
        }

        val req = WorkAppSortReq().apply {
            appList = appSorts
            this.categoryList = categorySorts
        }
        request(viewModelScope, {
            repository.sort(req)
        }, {
            // The order matters. The collapse map and result are stored in the manager and saved
            // to KvWorkUtils before notifyAppResChanged and notifyRefresh, so listeners read the
            // new data. listener runs last.
            setOnSuccess {
                KyLog.i(tag, "sort onSuccess")
                ToastUtil.showComplete("编辑完成")
                // 存储保存的数据
                WorkAppModelManager.getInstance().groupRetracts = groupRetracts
                WorkAppModelManager.getInstance().workAppRes = getAppRes()
                KvWorkUtils.saveWorkAppRes(WorkAppModelManager.getInstance().workAppRes)

                WorkAppModelManager.getInstance().notifyAppResChanged(true)
                WorkObserverManager.notifyRefresh()
                listener?.onResult()
            }
            // On failure only a warning toast is shown. The in-memory edits stay in place,
            // unsaved.
            setOnFailed { code, msg ->
                KyLog.i(tag, "sort onFailed code=$code,msg=$msg")
                ToastUtil.showWarn("操作请求异常！")
            }
        })
    }

    /**
     * Mirrors one adapter drag onto the data. Both ends must be app rows (type 1), otherwise
     * nothing changes. The dragged app is removed, the target's index is found in the shortened
     * list, and one is added when dragging downward so the app lands after the target.
     */
    fun updateAppRes(fromWorkbenchEntity: WorkbenchEntity?, toWorkbenchEntity: WorkbenchEntity?, fromPosition: Int, toPosition: Int) {
        if (fromWorkbenchEntity == null || fromWorkbenchEntity.type != 1) {
            return
        }
        if (toWorkbenchEntity == null || toWorkbenchEntity.type != 1) {
            return
        }

        KyLog.i(tag, "updateAppRes fromWorkbenchEntity = ${fromWorkbenchEntity.workAppModel?.appName}, toWorkbenchEntity=${toWorkbenchEntity.workAppModel?.appName}")

        val oldAppRes = getAppRes()!!
        // “我的关注”存在数据源中
        if (fromWorkbenchEntity.isFocusApp) {
            // Example: [A,B,C,D], A dragged from position 1 to C at position 3. Removing A gives
            // [B,C,D], C is at 1, 1+1 = 2, and inserting gives [B,C,A,D].
            var toPos = -1

            val isRemove = (oldAppRes.mostUsedAppList as MutableList<AppModel>).remove(fromWorkbenchEntity.workAppModel)
            KyLog.i(tag, "updateAppRes mostUsedAppList removeSuccess = $isRemove")

            oldAppRes.mostUsedAppList!!.apply {
                for (index in indices) {
                    if (toWorkbenchEntity.workAppModel == this[index]){
                        KyLog.i(tag, "updateAppRes mostUsedAppList toPos = $index")
                        toPos = index
                        break
                    }
                }
            }

            if (isRemove == true) {
                if (fromPosition < toPosition) {
                    toPos += 1
                }
            }

            if (toPos != -1 && fromWorkbenchEntity.workAppModel != null) {
                KyLog.i(tag, "updateAppRes mostUsedAppList add=${fromWorkbenchEntity.workAppModel?.appName}")
                (oldAppRes.mostUsedAppList as MutableList<AppModel>).add(toPos, fromWorkbenchEntity.workAppModel!!)
            }
        } else {
            // 其他分类之间的修改
            var toPos = -1

            // 移动分类的数据源
            oldAppRes.categoryList!!.apply {
                // Each category is tried in turn. Only a category that holds both the dragged item
                // and the target row is edited, and the method then returns. Other categories are
                // left untouched.
                forEachIndexed { index, _ ->
                    val curAppList = this[index].appList
                    // Both apps must be in the same category's list. A drag between different
                    // categories changes nothing.
                    if (curAppList == null || !curAppList.contains(fromWorkbenchEntity.workAppModel) || !curAppList.contains(toWorkbenchEntity.workAppModel)) {
                        return@forEachIndexed
                    }

                    val isRemove = (this[index].appList as MutableList<AppModel>).remove(fromWorkbenchEntity.workAppModel)
                    KyLog.i(tag, "updateAppRes categoryList categoryName=${this[index].categoryName},removeSuccess1 = $isRemove")
                    // 获取修改后的位置
                    this[index].appList!!.apply {
                        for (i in indices) {
                            if (toWorkbenchEntity.workAppModel == this[i]){
                                KyLog.i(tag, "updateAppRes categoryList toPos = $i")
                                toPos = i
                                break
                            }
                        }
                    }

                    // 在页面上的移动是直接交换对象，在po数据中，没有交换，所以需要根据情况修改
                    if (isRemove == true) {
                        if (fromPosition < toPosition) {
                            toPos += 1
                        }
                    }

                    // 如果修改成功就添加，并且结束
                    if (toPos != -1) {
                        if (fromWorkbenchEntity.workAppModel != null) {
                            KyLog.i(tag, "updateAppRes categoryList add=${fromWorkbenchEntity.workAppModel?.appName}")
                            (this[index].appList as MutableList<AppModel>).add(toPos, fromWorkbenchEntity.workAppModel!!)
                        }

                        // Because forEachIndexed is inline, this return leaves updateAppRes
                        // itself, so later categories are never checked.
                        return
                    }
                }
            }

        }
    }

    /**
     * Removes categories with a null or empty app list from the cached categoryList in place and
     * returns that same list. Later rebuilds and sortWorkApp therefore no longer see them.
     */
    fun filterEmptyCategorys(): List<AppCategoryDetailModel>? {
        val appRes = getAppRes()
        val iterator = appRes?.categoryList?.iterator() as MutableIterator<AppCategoryDetailModel>
        while (iterator.hasNext()) {
            val category = iterator.next()
            if (category.appList.isNullOrEmpty()) {
                iterator.remove()
            }
        }
        return appRes?.categoryList
    }

    /**
     * The order of infos sets the sort numbers. Example: the third entry is sent with sort 3. On
     * success the rows are rebuilt from the cache and categorySortResult is set to true. On
     * failure the server's message is shown as a toast.
     */
    fun categorySortSave(infos: List<AppCategoryDetailModel>?) {
        val categorySorts = ArrayList<WorkAppCategorySortModel>()
        infos!!.apply {
            for (i in indices) {
                val workAppCategorySort = WorkAppCategorySortModel(this[i].categoryId, i + 1)
                categorySorts.add(workAppCategorySort)
            }
        }
        val req = WorkAppCategorySortReq().apply {
            sortList = categorySorts
        }
        request(viewModelScope, {
            repository.categorySortSave(req)
        }, {
            setOnSuccess {
                KyLog.i(tag, "sort onSuccess")
                // 刷新数据
                getAppList(true)

                categorySortResult.value = true
            }
            setOnFailed { code, msg ->
                KyLog.i(tag, "sort onFailed code=$code,msg=$msg")
                ToastUtil.showWarn("$msg")
            }
        })
    }

    /**
     * Finds the adapter position of the title row of the category that holds appModel.
     */
    fun getCategoryTitleRealPosition(adapterPosition: Int, appModel: AppModel) : Int {
        // -10 为“我的关注”分类
        if (curEditingCategoryId == -10) {
            return 0
        }
        // Holds the computed title position. It is returned from inside the loop once a match is
        // found.
        var position = 0

        val oldAppRes = getAppRes()!!

        // 移动分类的数据源
        oldAppRes.categoryList!!.apply {
            // Finds the category being edited (or, when none is set, the first one) that contains
            // appModel and subtracts the app's index plus
            // one for the title row from the adapter position. Example: adapter position 14, index
            // 3 gives a title at 10. If no category contains it, the result falls back to 0.
            forEachIndexed { index, _ ->
                if (curEditingCategoryId != -1 && this[index].categoryId != curEditingCategoryId) {
                    return@forEachIndexed
                }
                val indexOf = this[index].appList?.indexOf(appModel) ?: -1
                // A category with no list counts as not containing the app.
                if (indexOf != -1) {
                    position = adapterPosition - indexOf - 1
                    return position
                }
            }
        }


        return 0
    }

    /**
     * A linked set keeps the "我的关注" order and collapses repeated ids.
     */
    fun getFocusAppIds() : MutableSet<Int> {
        val ids = linkedSetOf<Int>()

        val mostUsedAppList = getAppRes()?.mostUsedAppList
        mostUsedAppList!!.forEachIndexed { _, appModel ->
            ids.add(appModel.appId)
        }

        return ids
    }

    /**
     * Unlike updateMostUsedInfo, this does not flip the flag. It uses whatever mostUseFlag the
     * caller set, and a followed app is moved to the end of the focus list.
     */
    fun setFocusApp(appModel: AppModel) {
        val workAppRes = getAppRes()!!
        // 先从“我的关注”删除
        (workAppRes.mostUsedAppList as MutableList<AppModel>).remove(appModel)
        // 再判断加入“我的关注”
        if (appModel.mostUseFlag == 1) (workAppRes.mostUsedAppList as MutableList<AppModel>).add(appModel)

        // 从所有的分类列表找到当前数据处理
        workAppRes.categoryList!!.forEachIndexed { _, appCategoryDetailModel ->
            val appIndex = appCategoryDetailModel.appList?.indexOf(appModel)
            // A null appList gives a null index, which passes this check, but the safe call on
            // appList then skips the write. Matching uses AppModel equality, and only the flag is
            // copied onto the entry found.
            if (appIndex != -1) {
                appCategoryDetailModel.appList?.get(appIndex!!)?.mostUseFlag = appModel.mostUseFlag
            }
        }

        getAppList()
    }


}
