/*
 * Keeps a local store of saved chat messages ("collects") in step with a server, and turns stored
 * records into list items. A new collect is built from an ImMessage in getCollectModel and written
 * locally first with state 11 and id -1. It is then uploaded, and the server's returned copies are
 * written back through syncLocalCollect. Deleting a record that was never uploaded removes it
 * locally at once; otherwise the record is marked state 12 locally before the server call.
 * getCollectListByNet pulls changes using a stored time tag and splits them by server state, and
 * syncLocalCollectToNet retries records still in state 11 or 12. After each sync, observers are
 * told through CollectObserverManager.
 */
package com.sysarix.kuasheng.im.ui.collect.utils

import android.app.Application
import android.text.TextUtils
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.GuidGeneratorUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.ChatRecordBean
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.MyCollectListBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.collect.CollectObserverManager
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeFileItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLinkItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLocationItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMergeMsgNewItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMiniAppShareItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypePicItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeReplyItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeRichTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeUnknownItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeVideoItem
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.sysarix.kuasheng.im.ui.collect.event.CollectListSynEvent
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModeContent
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.net.request.AddCollectRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.CollectListRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.DelCollectRequest
import com.sysarix.kuasheng.im.ui.collect.ui.collectlist.CollectListRepository
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.router.PluginService
import org.greenrobot.eventbus.EventBus

object CollectProviderManager {

    /**
     * Read once, when the object is first touched; it is used only to load the audio-forward error
     * string in forwardToKs.
     */
    private val mContext: Application = AppGlobals.get()

    /**
     * Filled lazily by getIUserService1 and read by getAccount. The other methods ask
     * PluginService for the service on every call instead of using this cache.
     */
    var iUserService: IUserService? = null

    fun getLastCollect(): CollectModel? {
        return CollectDbProviderManager.queryLastCollect()
    }

    /**
     * 从服务器获取收藏列表
     */
    fun getCollectListByNet() {
        // A request is built only when there is an IM user id, so with no id nothing is fetched
        // and no sync event fires. The stored time tag from the last successful pull is sent with
        // it.
        val request: CollectListRequest? =
            PluginService.getService(IUserService::class.java).getImUserId()?.let {
                CollectListRequest(it, getTimeTag())
            }
        if (request != null) {
            request({ CollectListRepository().getCollectListFromService(request) }) {
                setOnSuccess {
                    try {
                        // The response is turned back into JSON and parsed as MyCollectListBean,
                        // so a response of a different shape yields null or throws into the catch
                        // below.
                        val collectListBean =
                            GsonUtils.fromJson(it?.toJson(), MyCollectListBean::class.java)
                        collectListBean?.run {
                            if (favorList.isNotEmpty()) {
                                /**
                                 * - state: 收藏状态 1-已收藏，2-已取消
                                 */
                                val favorCollectList = ArrayList<CollectModel>()
                                val favorCanceledCollectList = ArrayList<CollectModel>()
                                // Server state 1 means still collected and 2 means cancelled;
                                // records with any other state are dropped without notice.
                                favorList.forEach { collect ->
                                    when (collect.state) {
                                        1 -> favorCollectList.add(
                                            collect
                                        )
                                        2 -> favorCanceledCollectList.add(
                                            collect
                                        )

                                    }
                                }
                                // Cancelled records are deleted before the live ones are inserted.
                                // Search keys are filled before insert so the stored rows can be
                                // found by queryByKey.
                                removeCollectToDb(favorCanceledCollectList)
                                fillCollectSearchContent(favorCollectList)
                                addCollectToDb(favorCollectList)
                            }
                            // The new time tag is saved even when favorList is empty, but only if
                            // parsing succeeded. If parsing throws, the tag stays where it was and
                            // the next pull repeats the same range.
                            this@CollectProviderManager.setTimeTag(timeTag)
                        }
                        // This runs even when collectListBean is null; it is skipped only when
                        // something above throws.
                        CollectObserverManager.setCollectListSynObserverEvent(
                            CollectListSynEvent(
                                true
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A failure is only logged: no toast, no observer event and no change to the time
                // tag.
                setOnFailed { _, _ ->

                    KyLog.i("medal", "getCollectListByNet onFailed")
                }
            }
        }
    }

    fun getCollectListByDb(
        fragmentType: Int,
        favorCreateTime: Long,
        limit: Int
    ): List<CollectModel>? {
        // Tab code to query: 1 pictures, 2 files, 3 links, 4 message records, any other value all
        // collects. favorCreateTime and limit are passed through unchanged.
        return when (fragmentType) {
            1 -> {
                CollectDbProviderManager.queryPic(favorCreateTime, limit)
            }
            2 -> {
                CollectDbProviderManager.queryFile(favorCreateTime, limit)
            }
            3 -> {
                CollectDbProviderManager.queryLink(favorCreateTime, limit)
            }
            4 -> {
                CollectDbProviderManager.queryMessageRecord(favorCreateTime, limit)
            }
            else -> CollectDbProviderManager.query(favorCreateTime, limit)
        }

    }

    internal fun addCollectToDb(collectModelList: List<CollectModel>?) {
        // A null list is ignored.
        collectModelList?.run {
            CollectDbProviderManager.insert(collectModelList)
        }
    }

    private fun addCollectToNet(collectModelList: List<CollectModel>) {
        val request = AddCollectRequest(collectModelList)
        // On success the server's copies get their search keys and replace the local rows through
        // update (isDel false). On failure the local rows keep state 11, so syncLocalCollectToNet
        // can send them again.
        request({ CollectListRepository().addCollectToService(request) }) {
            setOnSuccess {
                it?.run {
                    fillCollectSearchContent(it)
                    syncLocalCollect(it, false)
                }
            }
            // The server's message is shown only when it is non-null.
            setOnFailed { _, s ->
                s?.run { ToastUtil.showWarn(s) }
            }
        }
    }

    internal fun removeCollectToDb(collectModelList: List<CollectModel>) {
        CollectDbProviderManager.delCollect(collectModelList)
    }

    /**
     * 从服务器删除收藏
     * @param collectModelList List<CollectModel>
     */
    private fun removeCollectToNet(collectModelList: List<CollectModel>) {
        // The id array has one slot for each record, and slots for records whose id is -1 stay at
        // zero. For example, ids 5, -1, 7 give the array [5, 0, 7].
        val collectIds = LongArray(collectModelList.size)
        for (i in collectModelList.indices) {
            //组装时发现没有msgId,只删除本地的
            if (collectModelList[i]?.id != -1L) {
                collectIds[i] = collectModelList[i]?.id!!
            }
        }
        // With no IM user id no request is sent, and records already set to state 12 stay in the
        // store for a later retry.
        val request: DelCollectRequest? =
            PluginService.getService(IUserService::class.java).getImUserId()?.let {
                DelCollectRequest(it, collectIds)
            }
        if (request != null) {
            request({ CollectListRepository().removeCollectToNet(request) }) {
                setOnSuccess {
                    // A null or empty reply does nothing: the local rows are not deleted and no
                    // toast is shown.
                    if (!it.isNullOrEmpty()) {
                        //同步收藏
                        syncLocalCollect(it, true)
                        ToastUtil.showComplete("删除成功")
                    }
                }
                setOnFailed(){_,_->
                    ToastUtil.showWarn("删除失败")
                    KyLog.v("CollectProviderManager", "删除收藏失败！")
                }
            }

        }
    }

    /**
     * isDel true deletes the given rows and false updates them; observers then receive the same
     * list. Any exception is printed and swallowed, and in that case no event is sent.
     */
    fun syncLocalCollect(collectModelList: List<CollectModel>, isDel: Boolean) {
        try {
            if (isDel) {
                CollectDbProviderManager.delCollect(collectModelList)
            } else {
                CollectDbProviderManager.update(collectModelList)
            }
            CollectObserverManager.setCollectListSynObserverEvent(
                CollectListSynEvent(
                    collectModelList
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun getCollectModel(outMsg: ImMessage): CollectModel {
        val collectModel = CollectModel()
        // The random GUID clientId is the local key; delCollect with state 11 deletes by it.
        collectModel.clientId = GuidGeneratorUtil.getInstance().genRandomGUID(true)
        collectModel.type = getFavorType(outMsg)
        collectModel.source = getFavorSource(outMsg)
        collectModel.content = initCollectModeContent(outMsg)
        collectModel.createTime = System.currentTimeMillis()
        // State 11 marks a record not yet on the server and id -1 marks that it has no server id.
        // addCollectToNet and syncLocalCollectToNet depend on these two values.
        collectModel.state = 11
        collectModel.id = -1L
        // With no logged-in IM user, openId falls back to 0.
        collectModel.openId = PluginService.getService(IUserService::class.java).getImUserId() ?: 0L
        fillCollectSearchContent(collectModel)
        return collectModel
    }

    fun addCollect(msg: ImMessage) {
        // The record is inserted locally before the upload, so it appears in the list even if the
        // network call fails.
        val collectModel = getCollectModel(msg)
        collectModel?.run {
            CollectDbProviderManager.insert(this)
        }
        val collectList = ArrayList<CollectModel>(1)
        collectList.add(collectModel)
        addCollectToNet(collectList)
    }

    fun delCollect(collectModel: CollectModel) {
        // State 11 means the record never reached the server, so it is deleted locally by clientId
        // and observers are told with no network call.
        if (collectModel.state == 11) {
            CollectDbProviderManager.delCollectByMsgId(collectModel.clientId)
            //直接删除本地收藏的数据
            val syncList = ArrayList<CollectModel>()
            syncList.add(collectModel)
            CollectObserverManager.setCollectListSynObserverEvent(CollectListSynEvent(syncList))
        } else {
            // The record is first marked 12 and saved, so a failed server delete can be retried by
            // syncLocalCollectToNet.
            collectModel.state = 12
            CollectDbProviderManager.update(collectModel)

            val collectModelList = ArrayList<CollectModel>()
            collectModelList.add(collectModel)
            removeCollectToNet(collectModelList)
        }
    }

    fun getAllCount(): Int {
        return CollectDbProviderManager.queryAllCount()
    }

    fun queryByKey(key: String?): List<CollectModel>? {
        return CollectDbProviderManager.queryByKey(key)
    }

    fun collectModelToItem(
        collectModelList: List<CollectModel>,
        key: String?
    ): java.util.ArrayList<CollectItemBase> {
        val collectItemList = java.util.ArrayList<CollectItemBase>()
        for (collectModel in collectModelList) {
            // Collect type codes pick the item class, and types 8 and 12 both become
            // merged-message items. Any other code, such as -1 or 13 from getFavorType, becomes an
            // unknown item and gets no search key.
            when (collectModel.type) {
                1 -> collectItemList.add(
                    CollectTypeTextItem(collectModel).setSearchKey(
                        key
                    )
                )
                2 -> collectItemList.add(
                    CollectTypeAudioItem(collectModel).setSearchKey(
                        key
                    )
                )
                3 -> collectItemList.add(
                    CollectTypePicItem(collectModel).setSearchKey(
                        key
                    )
                )
                4 -> collectItemList.add(
                    CollectTypeFileItem(
                        collectModel
                    ).setSearchKey(key)
                )
                7 -> collectItemList.add(
                    CollectTypeLinkItem(collectModel).setSearchKey(
                        key
                    )
                )
                9 -> collectItemList.add(
                    CollectTypeLocationItem(collectModel).setSearchKey(key)
                )
                10 -> collectItemList.add(
                    CollectTypeVideoItem(collectModel).setSearchKey(key)
                )
                11 -> collectItemList.add(
                    CollectTypeReplyItem(collectModel).setSearchKey(key)
                )

                15 -> collectItemList.add(
                    CollectTypeRichTextItem(collectModel).setSearchKey(key)
                )
                14 -> collectItemList.add(
                    CollectTypeMiniAppShareItem(collectModel).setSearchKey(key)
                )
                8,
                12 -> collectItemList.add(
                    CollectTypeMergeMsgNewItem(collectModel).setSearchKey(key)
                )
                else -> collectItemList.add(CollectTypeUnknownItem(collectModel))
            }
        }
        return collectItemList
    }

    private fun getTimeTag(): Long {
        return CollectCacheUtil.getCollectListTimeTag()
    }

    fun setTimeTag(time: Long) {
        CollectCacheUtil.saveCollectListTimeTag(time)
    }

    /**
     * 将本地未同步的收藏同步到服务器
     */
    fun syncLocalCollectToNet() {
        // This runs on a KyExecutor worker. The delete request is started before the add request,
        // but each one completes on its own.
        KyExecutor.execute(0) {
            val addToNetCollectList = CollectDbProviderManager.queryByState(11)
            val delToNetCollectList = CollectDbProviderManager.queryByState(12)
            if (!delToNetCollectList.isNullOrEmpty()) {
                removeCollectToNet(delToNetCollectList)
            }
            if (!addToNetCollectList.isNullOrEmpty()) {
                addCollectToNet(addToNetCollectList)
            }
        }
    }

    /**
     * 填充收藏对象参数
     */
    fun fillCollectSearchContent(collectModel: CollectModel) {
        // 按收藏类型提取搜索关键字
        when (collectModel.type) {
            // Text (1) and rich text (15) use the raw message content as the search key. Types not
            // listed here (2, 3, 9, 10, 13, -1) keep whatever keys they already have.
            1 -> {
                collectModel.searchKey = CollectUtils.getCollectMsgContent(collectModel)
            }
            7 -> {
                // If the link JSON fails to parse or has no data, the existing keys are left as
                // they are.
                val linkBean = runCatching {
                    GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel),MessageLinkBean::class.java)
                }.getOrNull()
                if (linkBean != null && linkBean.data != null) {
                    collectModel.searchKey = linkBean.data?.title
                    collectModel.searchKey2 = linkBean.data?.desc
                }
            }
            8, 12 -> {
                // The title becomes searchKey, and the summary lines are joined with no separator,
                // so ["a","b"] gives "ab". searchKey2 is set only when that result is non-empty,
                // and parse errors are swallowed.
                try {
                    val chatRecordBean = GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel),ChatRecordBean::class.java)
                    collectModel.searchKey = chatRecordBean.title
                    val builder = StringBuilder()
                    chatRecordBean.summaryList.forEach {
                        builder.append(it)
                    }
                    if (builder.isNotEmpty()) {
                        collectModel.searchKey2 = builder.toString()
                    }
                } catch (e: Exception) {
                }
            }
            4 -> {
                // On a parse failure searchKey is overwritten with null.
                val fileElem = runCatching {
                    GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel),FileElem::class.java)
                }.getOrNull()
                collectModel.searchKey = fileElem?.fileName
            }
            11 -> {
                // A null parse result returns early and leaves the keys unchanged. searchKey2 is
                // the sender's display name, and searchKey3 is the quoted content serialized back
                // to JSON.
                val quoteBean = GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel),QuoteBean::class.java)
                    ?: return
                val data = quoteBean.data
                collectModel.searchKey = quoteBean.text
                collectModel.searchKey2 = getUserNameById(data.sendId)
                collectModel.searchKey3 = GsonUtils.toJson(data.content)
            }
            14 -> {
                // On a parse failure both keys are overwritten with null.
                val miniApp =  runCatching {
                    GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel),MessageLinkH5Bean::class.java)
                }.getOrNull()

                collectModel.searchKey = miniApp?.data?.title
                collectModel.searchKey2 = miniApp?.data?.shareContent
            }
            15 -> {
                collectModel.searchKey = CollectUtils.getCollectMsgContent(collectModel)
            }
        }
    }

    fun fillCollectSearchContent(collectModelList: List<CollectModel>) {
        // Each record is changed in place, one by one.
        collectModelList.forEach {
            fillCollectSearchContent(it)
        }
    }

    /**
     * The result is either a created message or an error string, so callers must check its type.
     * For audio (type 2) the message is still created but the error string is returned in its
     * place.
     */
    fun forwardToKs(iteamBase: CollectItemBase): Any? {
        var errorTip = ""
        val collectModel = iteamBase.collectModel
        if (collectModel.type == 2) {
            errorTip = mContext.getString(R.string.audio_disable_forward)
        }
        val message = ImSdkManager.createMessage(
            -1,
            0,
            CollectUtils.getCollectMsgType(collectModel),
            CollectUtils.getCollectMsgContent(collectModel)
        )
        return if (TextUtils.isEmpty(errorTip)) message else errorTip
    }

    fun delCollect(msgIds: List<String>?) {
        // The ids are treated as clientIds. Each one is wrapped in an otherwise empty
        // CollectModel, and the whole batch is deleted on a worker thread.
        KyExecutor.execute(0) {
            val arrayList = ArrayList<CollectModel>()
            // A null list does nothing: no delete and no events.
            if (msgIds != null) {
                msgIds.forEach {
                    val collectModel = CollectModel()
                    collectModel.clientId = it
                    arrayList.add(collectModel)
                }
                CollectDbProviderManager.delCollect(arrayList)
                // The sync event goes both to EventBus subscribers and to CollectObserverManager
                // listeners.
                EventBus.getDefault().post(CollectListSynEvent(true))
                CollectObserverManager.setCollectListSynObserverEvent(CollectListSynEvent(true))
            }
        }
    }

    fun setFirstTips(isFirst: Boolean) {
        // Whether the first-use tip has been shown is kept in CollectCacheUtil.
        CollectCacheUtil.saveIsFirstTips(isFirst)
    }

    fun isFirstTips(): Boolean {
        return CollectCacheUtil.getIsFirstTips()
    }

    /**
     * Source codes: session type 1 gives 1 and 2 gives 2; type 0 gives 3 only for work-assist
     * messages. Every other case, including a null message or an exception, falls through to 0.
     */
    private fun getFavorSource(msg: ImMessage?): Int {
        try {
            msg?.run {
                when (msg.sessionType) {
                    0 -> {
                        if (MessageUtils.isWorkAssistMsg(msg)) {
                            return 3
                        }
                    }
                    1 -> {
                        return 1
                    }
                    2 -> {
                        return 2
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun getFavorType(msg: ImMessage): Int {
        KyLog.vt("CollectBinder","msgType: ${msg.msgType}")
        // 消息类型转换为收藏类型，未知类型为 -1
        return when(msg.getMsgType()){
            0 -> {1}
            1 -> {3}
            2 -> {2}
            3 -> {10}
            4 -> {9}
            6 -> {4}
            7 -> {8}
            8 -> {11}
            9 -> {15}
            105 -> {7}
            106 -> {14}
            107 -> {13}
            else -> -1
        }
    }

    private fun getIUserService1(): IUserService? {
        // The service is looked up once and kept in iUserService. A null result is not cached, so
        // the lookup repeats on the next call.
        if (iUserService == null) {
            iUserService = PluginService.getService(IUserService::class.java)
        }
        return iUserService
    }

    /**
     * Returns 0 when either the service or the IM user id is missing.
     */
    fun getAccount(): Long {
        val iUserService = getIUserService1()
        if (iUserService != null) {
            val imUserId: Long? = iUserService.getImUserId()
            if (imUserId != null) return imUserId
        }
        return 0
    }

    private fun initCollectModeContent(msg: ImMessage): String {
        // A snapshot of the source message is serialized to JSON and stored as the record's
        // content. CollectUtils is later given this record to recover the message type and content
        // for search keys and forwarding.
        val collectModeContent = CollectModeContent()
        collectModeContent.sessionId = msg.sessionId
        collectModeContent.sender = msg.sendId
        collectModeContent.sessionType = msg.sessionType
        collectModeContent.msgId = msg.messageId
        collectModeContent.msgTime = msg.sendTime
        collectModeContent.msgType = msg.msgType
        collectModeContent.msgContent = msg.content
        return collectModeContent.toJson()

    }
}
