/*
 * Turns text that matched server-provided regular expressions into user actions. Rules are fetched
 * through the repository, cached as JSON via KvRegularUtils, pushed as parallel id/pattern arrays
 * to the IM kit service, and indexed in memory by regularId. dealRegularAction takes a rule id and
 * the matched text, loads the rules if the in-memory map is empty, then either launches the rule's
 * single direct action or shows a bottom-sheet menu of action titles plus a copy entry. Before
 * launching or showing, the matched text is looked up as a waybill number; that answer can add a
 * vehicle-code entry and route to a sub-app instead of the rule's own action.
 */
package com.sysarix.kuasheng.func.regular

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.common.http.api.parseArray
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialogfragment.BottomSheetDialogFragment
import com.sysarix.kuasheng.func.regular.model.Action
import com.sysarix.kuasheng.func.regular.model.RegularInfo
import com.sysarix.kuasheng.func.regular.net.ApiRepository
import com.sysarix.kuasheng.func.regular.utils.KvRegularUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONException
import org.json.JSONObject

object RegularManager {
    private val repository: ApiRepository = ApiRepository()
    const val tag: String = "RegularManager"

    /**
     * Maps regularId to that rule's actions in server order. An empty map is the signal that rules
     * still have to be loaded from the cache or the network.
     */
    private val mLinkifyActionMap: MutableMap<String, List<Action?>?> = LinkedHashMap()

    /**
     * The observer gets true only when a non-null response arrives and an observer was given. A
     * null response or a failed request reports false.
     */
    fun getKsRegularExpression(observer: Observer<Boolean?>? = null) {
        request({
            repository.getKsRegularExpression()
        }) {
            onSuccess = success@{
                KyLog.i(tag, "getKsRegularExpression onSuccess")
                if (it != null) {
                    val regularInfos: List<RegularInfo?>? = it.v1
                    if (regularInfos != null) {
                        // The cache is written before initModels runs, because initModels rebuilds
                        // the map from the cached string rather than from this list.
                        KvRegularUtils.setRegularInfo(CommonHelper.toJson(regularInfos))
                        setPatternList(regularInfos)
                    } else {
                        KvRegularUtils.setRegularInfo("")
                    }
                    initModels(KvRegularUtils.getRegularInfo())
                    if (observer != null) {
                        observer.onChanged(true)
                        return@success
                    }
                }
                observer?.onChanged(false)
            }
            onFailed = { code, msg ->
                observer?.onChanged(false)
                KyLog.e(tag, "getKsRegularExpression onFailed code:$code, msg:$msg")
            }
        }
    }

    /**
     * Both arrays share the list's size. A null item or null field leaves its slot null, so a
     * rule's id and pattern always sit at the same index.
     */
    fun setPatternList(items: List<RegularInfo?>?) {
        if (items != null) {
            KyLog.i(tag, "getKsRegularExpression setPatternList items:$items")
            val regularIds: Array<String?> = arrayOfNulls(items.size)
            val regulars: Array<String?> = arrayOfNulls(items.size)
            for (i in items.indices) {
                val id = items[i]?.regularId
                if (id != null) {
                    regularIds[i] = id
                }
                val regular = items[i]?.regular
                if (regular != null) {
                    regulars[i] = regular
                }
            }
            KyLog.i(
                tag,
                "getKsRegularExpression setPatternList regularIds:$regularIds, regulars:$regulars"
            )
            PluginService.getService(IImKitService::class.java)
                .setPatternList(regularIds, regulars)
        }
    }

    /**
     * The first value of the pair is true only when waybillSource equals "260". On failure the
     * observer gets (false, null), so callers follow the normal action path.
     */
    private fun getByWaybillNumber(waybillNumber: String, observer: Observer<Pair<Boolean, String?>>) {
        request({
            repository.getByWaybillNumber(waybillNumber)
        }) {
            onSuccess = {
                KyLog.i(tag, "getByWaybillNumber onSuccess")
                observer.onChanged(
                    Pair(
                        it?.waybillSource == "260",
                        it?.orderNumber
                    )
                )
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "getByWaybillNumber onFailed code:$code, msg:$msg")
                observer.onChanged(Pair(false, null))
            }
        }
    }

    private fun hasModels(): Boolean {
        return mLinkifyActionMap.isNotEmpty()
    }


    /**
     * Rebuilds the map from scratch, so rules missing from the new string are dropped. Entries
     * without a regularId are skipped, and a duplicate id keeps the last rule's actions.
     */
    fun initModels(regular: String?) {
        val models = regular?.parseArray(RegularInfo::class.java)
        mLinkifyActionMap.clear()
        for (i in models!!.indices) {
            val id = models[i]?.regularId
            if (id != null) {
                mLinkifyActionMap[id] = models[i]?.actions
            }
        }
    }

    private fun getTypes(model: RegularInfo?): String {
        val tmps = StringBuilder()
        val actions = model?.actions
        if (actions != null && actions.isNotEmpty()) {
            var j = 0
            while (j < actions.size) {
                if (j != 0) {
                    tmps.append("|")
                }
                tmps.append(actions[j]?.type)
                j++
            }
        } else tmps.append("cus")
        return tmps.toString()
    }

    /**
     * Load order is the in-memory map, then the cached string, then the network. In the network
     * case the action runs later, inside the callback, and only if the fetch reported true.
     */
    fun dealRegularAction(regularId: String, rex: String) {
        if (!hasModels()) {
            val regular: String? = KvRegularUtils.getRegularInfo()
            if (StringUtils.isNullOrEmpty(regular)) {
                KyLog.e(tag, "initRegulars regular is empty")
                getKsRegularExpression(Observer {
                    if (it == true) {
                        regularAction(regularId, rex)
                    }
                })
                return
            }
            initModels(regular)
        }

        regularAction(regularId, rex)
    }

    /**
     * 正则事件逻辑处理
     */
    private fun regularAction(regularId: String, rex: String) {
        val actions = mLinkifyActionMap[regularId]
        val entities = mutableListOf<String>()

        val topActivity = (ActivityManager.getInstance().currentActivity as FragmentActivity)
        // A rule with exactly one action flagged direct == 1 skips the menu. A "web" event opens
        // the matched text as a URL. Any other event goes through jumpDirect with pos -1, which
        // goReactModuleConfig turns into action 0.
        if (actions?.size == 1 && actions[0]?.direct == 1) {
            if (actions[0]?.event == "web") {
                PluginService.getService(IWorkService::class.java).startWorkAppByUrl(rex)
            } else {
                jumpDirect(topActivity, regularId, rex, -1)
            }
            return
        }
        // Only non-null titles become menu entries, and "复制" is always appended last.
        actions?.forEach {
            it?.title?.let { it1 -> entities.add(it1) }
        }
        entities.add("复制")
        showDialogConfig(topActivity, regularId, rex, entities)
    }

    private fun showDialogConfig(
        context: FragmentActivity,
        types: String,
        rex: String,
        list: MutableList<String>
    ) {

        // Worked example: titles ["A", "查询运单号"] give ["A", "查询运单号", "复制"]. For a vehicle waybill
        // this becomes ["A", "查询运单号", "查询整车编码", "复制"]. Without "查询运单号", the vehicle entry goes
        // first.
        getByWaybillNumber(rex) {
            if (it?.first!!) {
                if (list.contains("查询运单号")) {
                    list.add(list.indexOf("查询运单号") + 1, "查询整车编码")
                } else {
                    list.add(0, "查询整车编码")
                }
            }
            // The waybill lookup is asynchronous, so the fragment manager is checked again before
            // the sheet is shown.
            if (!context.supportFragmentManager.isDestroyed) BottomSheetDialogFragment.newInstance()
                .setData(list)
                .setOnItemClickListener { fragment, text, position ->
                    if (!TextUtils.isEmpty(text)) {
                        // Any entry whose text contains "复制" copies the matched text, and any
                        // containing "呼叫" or "拨打" dials it. These checks run before the action
                        // mapping, so such titles never reach goReactModuleConfig.
                        if (text?.contains("复制")!!) {
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val clip = ClipData.newPlainText("Label", rex)
                            clipboard!!.setPrimaryClip(clip)
                            ToastUtil.showComplete("复制成功")
                        } else if (text.contains("呼叫") || text.contains("拨打")) {
                            PluginService.getService(ISettingService::class.java)
                                .actCall(context, rex)
                        } else {
                            // The list position is passed as the action index, less one past an
                            // inserted vehicle entry; an out-of-range index falls back to action 0
                            // inside goReactModuleConfig.
                            val vehicleAt = if (it.first) list.indexOf("查询整车编码") else -1
                            goReactModuleConfig(types, rex, it.first && text == "查询整车编码", it.second,
                                if (vehicleAt in 0 until position) position - 1 else position)
                        }
                    }
                    // The sheet is dismissed after every click, including clicks on empty text.
                    fragment.dismiss()
                }?.setShowBottom(true)?.show(context.supportFragmentManager)
        }
    }

    private fun jumpDirect(
        context: FragmentActivity,
        regularId: String,
        rex: String,
        pos: Int
    ) {
        // The isDestroyed check guards against the activity going away while the lookup was in
        // flight.
        getByWaybillNumber(rex) {
            if (!context.supportFragmentManager.isDestroyed) {
                //导航启动模块
                goReactModuleConfig(regularId, rex, it?.first!!, it.second, pos)
            }
        }
    }

    /**
     * 跳转启动模块
     */
    private fun goReactModuleConfig(regularId: String,
                                    rex: String, isVehicleWaybillNumber: Boolean, orderNumber: String?, pos: Int) {
        // A vehicle waybill ignores the rule's actions and its pos entirely, launching a sub-app
        // with the order number.
        if (isVehicleWaybillNumber) {
            //整车运单号：读取全局配置 s_conversation_skip 获取子应用ID
            PluginService.getService(IConfigService::class.java).getGlobalConfig("s_conversation_skip") {
                //配置格式为逗号分隔，第二项为子应用ID
                var subAppId = "c0b617ad4b97451fb4b6864a41a93cac"
                if (!TextUtils.isEmpty(it)) {
                    // Example: "a,b" selects "b", and "a" keeps the default. "a," splits into
                    // ["a", ""], which gives an empty id and the launch is skipped.
                    val ids: List<String> = it!!.split(",")
                    if (ids.size > 1) {
                        subAppId = ids[1]
                    }
                }
                // orderNumber is interpolated without escaping, and a null value is written as the
                // text null.
                val paramData = "{\"zcbm\":\"$orderNumber\"}"
                if (StringUtils.isNullOrEmpty(subAppId)) {
                    return@getGlobalConfig
                }

                PluginService.getService(IWorkService::class.java).startWorkApp(subAppId,paramData)
            }
        } else {
            val actions = mLinkifyActionMap[regularId]
            if (actions != null) {
                var position = 0
                // A negative or too-large pos falls back to index 0. So -1 from jumpDirect always
                // means the first action.
                if (pos >= 0 && actions.size > pos) {
                    position = pos
                }
                val action = actions[position]
                // Only "module" events with a non-empty moduleId launch anything. Other events end
                // here silently.
                if (!StringUtils.isNullOrEmpty(action?.event) && action?.event == "module") {
                    val params = action?.params
                    if (params != null && !StringUtils.isNullOrEmpty(params.moduleId)) {
                        val bizParam = JSONObject()
                        try {
                            if (!StringUtils.isNullOrEmpty(params.bizField)) {
                                bizParam.put(params.bizField, rex)
                                // Custom fields are merged only when bizField is set. They are
                                // round-tripped through JSON and read with getString, so each
                                // value is added as a string and can overwrite bizField if the key
                                // repeats.
                                if (!StringUtils.isNullOrEmpty(params.customs)) {
                                    val customs = params.customs
                                    val json = CommonHelper.toJson(customs!!)
                                    val jsonObject = JSONObject(json)
                                    val keys: Iterator<*> = jsonObject.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next() as String
                                        bizParam.put(key, jsonObject.getString(key))
                                    }
                                }
                            }
                            // The object is copied into its own "bizParam" key. Example: bizField
                            // "no", rex "123", customs {"k":"v"} gives
                            // {"no":"123","k":"v","bizParam":"{\"no\":\"123\",\"k\":\"v\"}"}.
                            bizParam.put("bizParam",bizParam.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        PluginService.getService(IWorkService::class.java).startWorkApp(params?.moduleId,bizParam.toString())
                    }
                }
            }
        }
    }
}
