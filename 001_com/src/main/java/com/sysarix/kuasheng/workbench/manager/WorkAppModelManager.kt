/*
 * Keeps one process-wide copy of the workbench app list (WorkAppRes) in memory, backed by
 * KvWorkUtils storage and refreshed over the network through ApiRepository. Reads try memory, then
 * Kv, then the network; getAppListMD5 asks the server for a checksum and refetches the full list
 * only when it differs from the cached md5 or the check fails. Each non-null assignment to
 * workAppRes rebuilds two lookup maps (menuCode to AppModel, appId to menuCode) in the setter, so
 * every local edit ends by reassigning the field to itself and saving it to Kv. Registered
 * observers hear of changes only through notifyAppResChanged, and clean() drops the in-memory
 * state.
 */
package com.sysarix.kuasheng.workbench.manager

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.api.CallBack
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.listener.OnAppResChangeObserver
import com.sysarix.kuasheng.workbench.listener.OnGetAppModelListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.net.req.WorkAppCheckReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppMD5Req
import com.sysarix.kuasheng.workbench.net.req.WorkAppReq
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/** 工作台WorkAppModel Manager 包含逻辑处理和缓存模块*/
class WorkAppModelManager {

    companion object {

        const val tag = "WorkAppModelManager"

        /**
         * The SYNCHRONIZED lazy delegate builds a single instance on first access, even when
         * threads race; Java sees the getter as instance(), and getInstance() returns the same
         * object.
         */
        @get:JvmName("instance")
        val instance: WorkAppModelManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkAppModelManager()
        }
        @JvmStatic fun getInstance() = instance

    }
    /** 缓存模块 */
    var workAppRes: WorkAppRes? = null
        set(value) {
            // A non-null value rebuilds the lookup maps before it is stored; assigning null leaves
            // the maps untouched, which is why clean() clears them itself.
            value?.apply {
                setAppModelMap(this)
            }
            field = value
        }

    /**
     * Always rereads storage and pushes the result through the setter, so the memory copy and both
     * maps are replaced even when a copy was already held.
     */
    private fun getAppResFromKv(): WorkAppRes? {
        workAppRes = KvWorkUtils.getWorkAppRes()
        return workAppRes
    }

    /**
     * Storage is read only while the memory copy is null; if Kv is empty too, null is returned and
     * the next call reads Kv again.
     */
    fun getAppResFromCache(): WorkAppRes? {
        if (workAppRes == null) {
            workAppRes = getAppResFromKv()
        }
        return workAppRes
    }

    /** 用于记录MD5限频 */
    private var requestAppListMD5Time: Long = 0

    /**
     * 观察者列表，观察APP数据的变化
     */
    private val observers: MutableList<OnAppResChangeObserver> = mutableListOf()

    private val repository = ApiRepository()

    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes; it applies only to getAppListMD5 calls made with
     * isLimitRate = true.
     */
    private var REQUEST_FAST_LIMIT_TIME: Long = 5 * 60 * 1000

    /**
     * Both maps are filled only by setAppModelMap; apps whose menuCode is null appear in neither.
     */
    private val appId2MenuCode = mutableMapOf<Int, String?>()    //appId 2 menuCode 映射关系
    private val appModelMap = mutableMapOf<String?, AppModel?>() //menuCode 2 app 映射关系


    /**
     * 获取工作台应用数据
     * @param needFromNet 有本地数据时是否再通过MD5校验网络数据
     * @param localFromKv 是否从Kv读取本地数据，否则优先使用内存缓存
     * @param listener 监听回调
     */
    fun getAppRes(needFromNet: Boolean = false,
                  localFromKv: Boolean = false,
                  listener: OnGetAppModelListener?) {
        // localFromKv forces a storage reread even when memory holds a list, replacing the memory
        // copy.
        val appRes = if (localFromKv) getAppResFromKv() else getAppResFromCache()
        // With local data the listener fires at once and, with needFromNet, may fire a second time
        // after the MD5 check; without local data it fires once, after the network call.
        if (appRes != null) {
            listener?.result(appRes)
            //发MD5确认版本信息
            if (needFromNet) {
                // Passes false so this check is never skipped by the five-minute limit.
                getAppListMD5(false, listener)
            }
        }else{
            //获取应用数据列表，然后缓存到Kv
            getAppListFromNet(listener)
        }
    }

    /**
     * 从网络获取应用数据列表，成功后缓存到Kv
     * @param listener OnGetAppModelListener?
     */
    private fun getAppListFromNet(listener: OnGetAppModelListener?) {
        KyLog.it(tag, "getAppListFromNet 开始获取网络数据")
        var workAppReq = WorkAppReq()
        var employeeType = PluginService.getService(IUserService::class.java).getEmployeeType()
        workAppReq.employeeType  = employeeType
        var iLoginService = PluginService.getService(IUserService::class.java)
        if (iLoginService != null){
            // employeeNumber is set only when non-empty; otherwise the request keeps its default.
            if (!TextUtils.isEmpty(iLoginService.getEmployeeNumberFromLoginWorkUser())){
                workAppReq.employeeNumber = iLoginService.getEmployeeNumberFromLoginWorkUser()
            }
        }
        workAppReq.deviceId = DeviceUtils.getDeviceID()
        request({ repository.getAppList(workAppReq) }) {
            // Order matters: the assignment rebuilds the maps before the listener runs, and the Kv
            // save comes last.
            onSuccess = { workAppRes ->
                KyLog.it(tag, "onSuccess Thread:${Thread.currentThread().name}")
                if (this@WorkAppModelManager.workAppRes == null){
                    loadIcons(workAppRes)
                }
                this@WorkAppModelManager.workAppRes = workAppRes
                listener?.result(this@WorkAppModelManager.workAppRes)
                KvWorkUtils.saveWorkAppRes(this@WorkAppModelManager.workAppRes)
            }
            // The listener still gets the memory copy, which is null when nothing was cached.
            onFailed = { code, msg ->
                KyLog.e(tag, "getAppListFromNet onFailed code=$code,msg=$msg")
                //也需要尝试从缓存取一次最新值返回
                listener?.result(this@WorkAppModelManager.workAppRes)
            }
        }
    }

    /**
     * 图标预加载
     * @param workAppRes
     */
    private fun loadIcons(workAppRes: WorkAppRes?) {
        KyLog.i(tag, "loadIcons 图标预加载开始")
        // map is used only to walk categories and apps; its results are discarded, and every
        // non-null appNewIconUrl is passed to Glide with the application context.
        workAppRes?.categoryList?.map { category ->
            return@map category.appList?.map { appModel ->
                return@map appModel.appNewIconUrl?.let {
                    Glide.with(AppGlobals.get()).load(it).preload()
                }
            }
        }
        // Glide's preload() runs in the background, so this log means the requests were issued,
        // not that the images finished loading.
        KyLog.i(tag, "loadIcons 图标预加载完成")
    }

    /**
     * 获取应用列表数据MD5
     * @param isLimitRate Boolean 是否检测限频
     * @param listener OnGetAppModelListener?
     */
    fun getAppListMD5(isLimitRate: Boolean = false, listener: OnGetAppModelListener? = null) {
        KyLog.it(tag, "getAppListMD5 开始校验MD5 是否限制频率：$isLimitRate")
        //如果是限频请求，检查限频时间
        if (isLimitRate) {
            // Example: last request at t = 0 and a limited call at t = 200000 ms gives 200000 <
            // 300000, so it returns without a request and without calling the listener; at t =
            // 300000 it proceeds. The field starts at 0, so the first call always passes.
            if (System.currentTimeMillis() - requestAppListMD5Time < REQUEST_FAST_LIMIT_TIME) {
                KyLog.e(tag, "getAppListMD5 限频请求或在限频时间内，不拉取工作台列表数据")
                return
            }
        }
        //记录最后一次请求时间
        requestAppListMD5Time = System.currentTimeMillis()
        val workAppMD5Req = WorkAppMD5Req()
        workAppMD5Req.employeeType  = PluginService.getService(IUserService::class.java)?.getEmployeeType()
        var iLoginService = PluginService.getService(IUserService::class.java)
        if (iLoginService != null){
            if (!TextUtils.isEmpty(iLoginService.getEmployeeNumberFromLoginWorkUser())){
                workAppMD5Req.employeeNumber = iLoginService.getEmployeeNumberFromLoginWorkUser()
            }
        }

        workAppMD5Req.deviceId = DeviceUtils.getDeviceID()
        request({ repository.getAppListMD5(workAppMD5Req) }) {
            // TextUtils.equals treats two nulls as equal, so a cache without md5 matches a null
            // server md5 and the cached list is returned.
            onSuccess = { md5 ->
                //对比缓存md5是否一致
                val appRes = getAppResFromCache()
                KyLog.it(tag, "getAppListMD5 onSuccess md5:$md5, 缓存md5:${appRes?.md5}")
                if (appRes == null || !TextUtils.equals(appRes.md5, md5)) {
                    //如果缓存为空或者不一致则请求接口,一致则返回缓存
                    getAppListFromNet(listener)
                } else {
                    listener?.result(appRes)
                }
            }
            // A failed check counts as a change, so a full fetch follows.
            onFailed = { code, msg ->
                KyLog.e(tag, "getAppListMD5 onFailed code=$code,msg=$msg")
                //失败的情况默认为有变化，请求接口
                getAppListFromNet(listener)
            }
        }
    }


    /**
     * 点击应用检查应用状态
     * @param appId String
     * @param callBack: CallBack<AppModel>
     */
    fun checkApp(appId: String, callBack: CallBack<AppModel>.() -> Unit) {
        KyLog.i("$tag: 开始checkApp appId:$appId")
        // The caller's lambda configures a fresh CallBack that receives the outcome of this single
        // request.
        val back = CallBack<AppModel>().also(callBack)
        request({
            repository.checkApp(WorkAppCheckReq(PluginService.getService(IUserService::class.java).getEmployeeType(),appId))
        }) {
            // back.onSuccess runs before checkAppUpdateAppModel copies local fields into this same
            // object, so inside the callback those fields still hold the server values.
            onSuccess = {
                KyLog.e(tag, "checkApp onSuccess")
                back.onSuccess(it)
                //更新本地数据
                checkAppUpdateAppModel(it)
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "checkApp onFailed code:$code,msg:$msg")
                back.onFailed(code, msg)
            }
        }
    }

    /**
     * Null observers are ignored, an observer already in the list is not added twice, and removing
     * one that is absent does nothing.
     */
    fun registerAppResObserver(observer: OnAppResChangeObserver?, register: Boolean) {
        if (observer == null) return
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        } else {
            observers.remove(observer)
        }
    }

    /**
     * Unregisters every observer.
     */
    fun registerAppResObserverAll() {
        observers.clear()
    }

    fun notifyAppResChanged(needFromNet: Boolean = false) {
        KyLog.it(tag, "notifyAppResChanged needFromNet:$needFromNet")
        // Observers run synchronously in registration order over the live list, so onChanged must
        // not register or unregister observers.
        observers.forEach {
            it.onChanged(needFromNet)
        }
    }

    /**
     * Returns the internal map itself, not a copy, filling it from the cache first when it is
     * empty.
     */
    fun getAppModelHashMap(): MutableMap<String?, AppModel?>? {
        if (appModelMap.isEmpty()) {
            val appRes = getAppResFromCache()
            appRes?.let {
                setAppModelMap(it)
            }
        }
        return appModelMap
    }

    private fun setAppModelMap(workAppRes: WorkAppRes) {
        // An empty or null category list clears the maps and returns, so no earlier entries
        // remain.
        appModelMap.clear()
        appId2MenuCode.clear()
        if (workAppRes.categoryList.isNullOrEmpty())
            return

        // For each category with a non-empty appList, each app with a menuCode is indexed. With
        // duplicates the later entry wins: two apps with menuCode "a" leave only the second in
        // appModelMap, and two apps with the same appId map it to the last menuCode seen.
        for (i in workAppRes.categoryList?.indices!!) {
            if (workAppRes.categoryList?.get(i)?.appList != null
                && workAppRes.categoryList?.get(i)?.appList?.isNotEmpty() == true
            ) {
                for (j in workAppRes.categoryList?.get(i)?.appList?.indices!!) {
                    val workAppModel = workAppRes.categoryList?.get(i)?.appList?.get(j)
                    workAppModel?.let {
                        it.menuCode?.let { it1 ->
                            appModelMap[it1] = it
                            appId2MenuCode[it.appId] = it1 //appId->menuCode
                        }
                    }
                }
            }
        }

    }

    /**
     * 根据编码获取应用
     * @param code String
     * @return WorkAppModel?
     */
    fun getAppModelByMenuCode(code: String?): AppModel? {
        // The three lookups share a rule: an empty map is filled from the cache first, and with no
        // cache the result is null.
        if (appModelMap.isEmpty()) {
            getAppResFromCache()?.let { setAppModelMap(it) }
        }
        return appModelMap[code]
    }

    fun getAppId(menuCode: String?): Int? {
        if (appModelMap.isEmpty()) {
            getAppResFromCache()?.let { setAppModelMap(it) }
        }
        return appModelMap[menuCode]?.appId
    }

    fun getMenuCode(appId:Int?): String? {
        // Checks appId2MenuCode rather than appModelMap, but setAppModelMap fills both together.
        if (appId2MenuCode.isEmpty()) {
            getAppResFromCache()?.let { setAppModelMap(it) }
        }
        return appId2MenuCode[appId]
    }

    /**
     * Every entry in the categories and in mostUsedAppList whose menuCode matches is replaced by
     * this same object.
     */
    fun updateAppModel(appModel: AppModel?, notifyUI: Boolean = false) {
        if (appModel == null) return
        var hasUpdate = false
        if (workAppRes?.categoryList!=null && workAppRes?.categoryList?.isNotEmpty()!!) {
            for (i in workAppRes?.categoryList?.indices!!) {
                if (workAppRes?.categoryList?.get(i)?.appList != null
                    && workAppRes?.categoryList?.get(i)?.appList?.isNotEmpty() == true
                ) {
                    for (j in workAppRes?.categoryList?.get(i)?.appList?.indices!!) {
                        val menuCode = workAppRes?.categoryList?.get(i)?.appList?.get(j)?.menuCode
                        // TextUtils.equals is null-safe, so a model with a null menuCode matches
                        // entries whose menuCode is also null.
                        if (TextUtils.equals(menuCode, appModel.menuCode)) {
                            // Compares the stored flag before the entry is overwritten on the next
                            // line.
                            hasUpdate = workAppRes?.categoryList?.get(i)?.appList?.get(j)?.mostUseFlag != appModel.mostUseFlag
                            (workAppRes?.categoryList?.get(i)?.appList as MutableList<AppModel>?)?.apply { set(j, appModel) }
                        }
                    }
                }
            }
        }
        // The same replacement is applied to mostUsedAppList, and a match here sets hasUpdate
        // again.
        if (workAppRes?.mostUsedAppList!=null && workAppRes?.mostUsedAppList?.isNotEmpty()!!) {
            for (i in workAppRes?.mostUsedAppList?.indices!!) {
                if (TextUtils.equals(workAppRes?.mostUsedAppList?.get(i)?.menuCode, appModel.menuCode)) {
                    hasUpdate = workAppRes?.mostUsedAppList?.get(i)?.mostUseFlag != appModel.mostUseFlag
                    (workAppRes?.mostUsedAppList as MutableList<AppModel>?)?.apply { set(i, appModel) }
                }
            }
        }

        //常用标记有变化时，更新最常使用列表
        if (hasUpdate) {
            // Reuses the cached list only when it is mutable; otherwise the add or remove goes to
            // a fresh list that is then stored back into workAppRes. hasUpdate holds only the
            // result of the last matching entry, so an earlier match with a changed flag can be
            // overwritten by a later unchanged one.
            val mostUsedAppList = if (workAppRes?.mostUsedAppList != null && workAppRes?.mostUsedAppList is MutableList<*>?) workAppRes?.mostUsedAppList as MutableList<AppModel>? else mutableListOf<AppModel>()
            // Example: flag 0 to 1 appends the model to the end of the most-used list; flag 1 to 0
            // removes the first entry that equals it.
            if (appModel.mostUseFlag == 1) {
                //常用标记等于1，则添加进最常使用列表
                mostUsedAppList?.add(appModel)
            } else {
                //常用标记不等于1，则从最常使用列表移除
                mostUsedAppList?.remove(appModel)
            }
            workAppRes?.mostUsedAppList = mostUsedAppList
        }
        // Self-assignment runs the setter so the lookup maps point at the new object.
        this.workAppRes = this.workAppRes
        KvWorkUtils.saveWorkAppRes(workAppRes)
        // With notifyUI, observers get needFromNet = false, then WorkObserverManager refreshes.
        if (notifyUI) {
            notifyAppResChanged(false)
            WorkObserverManager.notifyRefresh()
        }
    }

    /**
     * 校验应用是不是需要更新本地AppModel
     * @param appModel：被比较的app
     */
    private fun checkAppUpdateAppModel(appModel:AppModel?){
        // The earlier model is found by menuCode, with the maps filled lazily if empty.
        val oldAppModel = getAppModelHashMap()?.get(appModel?.menuCode)
        oldAppModel?.let {
            // localPath carries over only when the version is unchanged: old version 3 and new
            // version 4 keep the server's localPath.
            if (appModel?.versionNumber == oldAppModel.versionNumber) {
                appModel?.localPath = oldAppModel.localPath
            }
            // 保留之前本地的限制标记
            appModel?.sort = oldAppModel.sort
            appModel?.constraintFlag = oldAppModel.constraintFlag
            appModel?.mostUseFlag = oldAppModel.mostUseFlag
            appModel?.hasAuthority = oldAppModel.hasAuthority
        }
        KyLog.i(tag, "checkAppUpdateAppModel onSuccess appModel:" + appModel)
        // notifyUI is false, so observers are not told of this change.
        updateAppModel(appModel, false)
    }

    /**
     * Loaded lazily from Kv on first read, or an empty map when nothing is stored. A non-null
     * assignment persists at once; assigning null clears only memory, so the next read reloads
     * from Kv. Edits made to the returned map are not saved until it is assigned again.
     */
    var groupRetracts: MutableMap<String, Boolean>? = null
        get() {
            if (field == null) {
                field =
                    KvWorkUtils.getWorkAppGroupRetracts()?.toMutableMap() ?: mutableMapOf()
            }
            return field
        }
        set(value) {
            value?.let {
                KvWorkUtils.saveWorkAppGroupRetracts(it)
            }
            field = value
        }

    /**
     * Builds a new list from mostUsedAppList in its stored order, skipping models with displayFlag
     * == 0; the list is empty when no cache exists.
     */
    fun getFocusApps(): MutableList<AppModel> {
        val focusApps = mutableListOf<AppModel>()
        val workAppRes = getAppResFromCache()
        //最常使用
        workAppRes?.mostUsedAppList?.apply {
            for (model in this) {
                if (isHideApp(model)) continue
                focusApps.add(model)
            }
        }
        return focusApps
    }

    /**
     * 是否隐藏应用
     * @param workAppModel AppModel?
     * @return Boolean
     */
    fun isHideApp(workAppModel: AppModel?) = workAppModel?.displayFlag == 0

    /**
     * The app moves to the front, found by equals, so it appears once; the list has no size cap.
     */
    fun addRecent(appModel: AppModel?) {
        appModel ?: return
        // When recentlyList is null or not mutable, the entry is added to a new list, which is
        // then stored in workAppRes.
        val recentList = if (workAppRes?.recentlyList != null && workAppRes?.recentlyList is MutableList<*>?) workAppRes?.recentlyList as MutableList<AppModel>? else mutableListOf<AppModel>()
        recentList?.apply {
            if (contains(appModel)) remove(appModel)
            add(0, appModel)
        }
        workAppRes?.recentlyList = recentList
        // Reassigning runs the setter so the maps are rebuilt before the Kv save.
        this.workAppRes = this.workAppRes
        KvWorkUtils.saveWorkAppRes(workAppRes)
    }

    /**
     *切换公司时清空列表
     */
    fun clean() {
        // The Kv copies of the list and of groupRetracts are not removed here, so the next
        // getAppResFromCache or groupRetracts read loads them back unless they are overwritten
        // first.
        workAppRes = null
        groupRetracts = null
        // Needed because assigning null to workAppRes skips the setter's map rebuild.
        appModelMap.clear()
        appId2MenuCode.clear()
    }


}
