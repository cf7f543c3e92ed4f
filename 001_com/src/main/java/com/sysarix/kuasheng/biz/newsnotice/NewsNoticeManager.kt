/*
 * Drives the news-notice feature: it reads two global config keys, fetches the notice list,
 * updates the tips bar through NewsNoticeObserverManager, and can show the first notice as an
 * in-app dialog or, when it has a cover video, as a video page started for a result. Each branch
 * the flow takes signals the caller's optional Observer<Boolean> with true, so callers can chain
 * their next step. The private isShowDialog flag is the only shared state: it is set after an
 * image dialog is shown and cleared from that dialog's dismiss listener. Push payloads come in
 * through newsNoticePull, and taps on a tip go through clickNewsNoticeTips, which checks recall
 * before opening the work app.
 */
package com.sysarix.kuasheng.biz.newsnotice

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.newsnotice.listener.NewsNoticeDialogClickListener
import com.sysarix.kuasheng.biz.newsnotice.model.BizNewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeBean
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticePushBean
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NoticeCheckRecallInfo
import com.sysarix.kuasheng.biz.newsnotice.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject

object NewsNoticeManager {
    const val TAG = "NewsNoticeManager"


    /**
     * Blocks a second image dialog while one is open. Only dismissNoticeDialog resets it, so it
     * depends on the dismiss listener running. Inside requestNewsNoticeList, the parameter with
     * the same name hides this field.
     */
    private var isShowDialog = false

    /**
     * 请求新闻公告数据显示弹框
     */
    fun requestNewsNoticeList(
        activity: Activity?,
        isShowDialog: Boolean,
        toNextObserver: Observer<Boolean>? = null
    ) {

        val configService = PluginService.getService(IConfigService::class.java)
        // The config is fetched from the network and arrives as a JSON string, which is parsed
        // into a flat string map.
        configService.getGlobalConfig(fromNet = true) { config ->
            val mMapKey: Map<String, String> =
                GsonUtils.fromJson(config, object : TypeToken<Map<String, String>>() {}.type)
            val notifyValue = mMapKey["i_news_notify"]
            val popupType = mMapKey["i_news_popups"]

            // The flow stops early only when both keys are missing. If one key is present, the
            // list is still fetched, and a missing popupType is handled later in
            // showNewsNoticeDialog.
            if ((null == notifyValue) && (null == popupType)) {
                KyLog.e(TAG, "requestNewsNoticeList null == notifyValue && null == popupType", true)
                if (null != toNextObserver) {
                    toNextObserver.onChanged(true)
                }
                return@getGlobalConfig
            }
            KyLog.i(TAG, "requestNewsNoticeList notifyValue:$notifyValue,popupType:$popupType", false)
            CommonHelper.launchOnMain {
                request(
                    {
                        // Page size 5 and isRead 20 are fixed query values. Only the first entry
                        // of the returned list is used below.
                        val newsReq = NewsNoticeReqInfo().apply {
                            pageSize = 5
                            isRead = 20
                        }

                        ApiRepository().clientSearchV2(newsReq)
                    }
                ) {
                    setOnSuccess { rsp ->

                        if (null != rsp && !rsp.newsNotificationList.isNullOrEmpty()) {
                            KyLog.i(TAG, "clientSearchV2 onSuccess newsNotificationList have size", true)
                            // The non-null assertion holds because the enclosing condition already
                            // checked that the list is non-null and non-empty.
                            val firstItem = rsp.newsNotificationList!![0]
                            //刷新提示栏
                            refreshNewsNoticeTipsBar(firstItem, notifyValue)
                            // Here isShowDialog is the caller's parameter, not the object's flag.
                            // When it is false, the dialog is skipped and the chain is released at
                            // once.
                            KyLog.i(TAG, "clientSearchV2 onSuccess isShowDialog:$isShowDialog", true)
                            //显示弹框
                            if (isShowDialog) {
                                showNewsNoticeDialog(
                                    activity,
                                    popupType,
                                    firstItem,
                                    toNextObserver
                                )
                            } else {
                                toNextObserver?.onChanged(true)
                            }
                        } else {
                            KyLog.e(
                                TAG,
                                "clientSearchV2 onSuccess newsNotificationList is empty",
                                true
                            )
                            toNextObserver?.onChanged(true)

                        }
                    }

                    // A failed fetch still signals the observer, so the caller's chain is not left
                    // waiting.
                    setOnFailed { code, msg ->
                        KyLog.e(
                            TAG,
                            "clientSearchV2 onFailed code:$code,msg:$msg",
                            true
                        )
                        toNextObserver?.onChanged(true)
                    }
                }
            }
        }
    }


    /**
     * 显示新闻公告弹框，有视频时打开视频页
     */
    private fun showNewsNoticeDialog(
        aty: Activity?,
        popupType: String?,
        bean: NewsNoticeBean,
        toNextObserver: Observer<Boolean>? = null
    ) {

        KyLog.i(TAG, "showNewsNoticeDialog in", true)
        // Without a popup type there is nothing to pass to the dialog or the video page, so the
        // chain is released immediately.
        if (null == popupType) {
            KyLog.e(TAG, "showNewsNoticeDialog popupType == null", true)
            toNextObserver?.onChanged(true)
            return
        }
        if (null == aty || aty.isFinishing) {
            KyLog.e(TAG, "showNewsNoticeDialog aty.isFinishing", true)
            toNextObserver?.onChanged(true)
            return
        }
        //1.判断是图片新闻还是视频新闻
        if (TextUtils.isEmpty(bean.coverVideo)) {
            // Only the image dialog checks the busy flag. The video branch below neither reads nor
            // sets it.
            if (isShowDialog) {
                KyLog.e(TAG, "showNewsNoticeDialog dialog is showing", true)
                toNextObserver?.onChanged(true)
                return
            }
            val dialog = NewsNoticeDialog(
                aty, bean.isForce,
                popupType,
                bean.id,
                bean.title,
                bean.coverImg,
                bean.totalAccessory,
                bean.createdBy,
                bean.customPublisher,
                bean.publisherTime,
                clickListener = object : NewsNoticeDialogClickListener {

                    override fun onReadNews() {
                        // Reading a notice sends grade 0 with its id, the same call
                        // clickNewsNoticeTips makes after opening a tip.
                        NewsNoticeObserverManager.notifyNewsNoticeTips(0, id = bean.id)
                        KyLog.i(TAG, "showNewsNoticeDialog onReadNews", false)
                    }

                    override fun onCloseNews() {
                        KyLog.i(TAG, "showNewsNoticeDialog onCloseNews", false)
                    }

                }

            )
            // Back press and outside touches are disabled. Dismissal still runs the listener
            // below, which clears the flag before releasing the chain.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener {
                dismissNoticeDialog()
                toNextObserver?.onChanged(true)
            }
            dialog.showDialog()
            KyLog.i(TAG, "showNewsNoticeDialog showDialog", false)
            // Because the flag is set only after showing, a later call that arrives while this
            // dialog is open takes the early return above.
            isShowDialog = true
        } else {
            KyLog.i(TAG, "showNewsNoticeDialog show video activity", false)
            val lifecycleOwner = CommonHelper.getAsLifecycleOwner(aty)
            // The observer is released when the started page returns a result, whatever that
            // result holds. These extras carry more fields than the image dialog gets, for example
            // the publisher name, countDown and coverVideoSecond.
            lifecycleOwner.startForResult(
                Intent(aty, NewsNoticeVideoDialogActivity::class.java).apply {
                    putExtra("mOpenId", bean.id)
                    putExtra("extra_type", popupType)
                    putExtra("extra_title", bean.title)
                    putExtra("extra_img", bean.coverImg)
                    putExtra("totalAccessory", bean.totalAccessory)
                    putExtra("extra_create_by", bean.createdBy)
                    putExtra("coverVideo", bean.coverVideo)
                    putExtra("publishName", bean.publisherName)
                    putExtra("publishTime", bean.publisherTime)
                    putExtra("isForce", bean.isForce)
                    putExtra("countDown", bean.countDown)
                    putExtra("customPublisher", bean.customPublisher)
                    putExtra("coverVideoSecond", bean.coverVideoSecond)
                }
            ).subscribe {
                toNextObserver?.onChanged(true)
            }
        }
    }

    private fun dismissNoticeDialog() {
        isShowDialog = false
    }

    /**
     * 刷新新闻公告提示栏
     */
    private fun refreshNewsNoticeTipsBar(
        newsNoticeBean: NewsNoticeBean?,
        notifyValue: String?, unReadCount: Int? = 1
    ) {
        //没有未读消息
        if ((unReadCount ?: 0) < 1) {
            //发送提示
            NewsNoticeObserverManager.notifyNewsNoticeTips()
            // A zero or null unread count clears the tips through the no-argument call and builds
            // no content. The default of 1 means callers that pass no count, like
            // requestNewsNoticeList, go on to build content.
            return
        }
        newsNoticeBean?.let {
            // A notice without a creator or title sends no update at all, so the current tip stays
            // as it is.
            if (TextUtils.isEmpty(it.createdBy) || TextUtils.isEmpty(it.title)) {
                return
            }
            // Example: createdBy "Admin", title "Holiday" and notifyValue "2" give content
            // "Admin：Holiday" and grade 2. A null or non-numeric notifyValue gives grade 0.
            val content: String = it.createdBy + "：" + it.title
            val grade: Int = notifyValue?.toIntOrNull() ?: 0

            //发送提示
            NewsNoticeObserverManager.notifyNewsNoticeTips(grade, content, it.id)
        }
    }


    /**
     * Handles a pushed notice payload given as JSON. Null data still builds a NewsNoticeBean from
     * a null push bean. The grade comes from the cached config instead of a network fetch, and the
     * pushed unReadCount decides whether the tips are cleared.
     */
    fun newsNoticePull(data: String?) {
        val noticePushBean: NewsNoticePushBean? =
            if (null != data) GsonUtils.fromJson(data, NewsNoticePushBean::class.java) else null
        val newsNoticeBean = NewsNoticeBean(noticePushBean)

        refreshNewsNoticeTipsBar(
            newsNoticeBean,
            (PluginService.getService(IConfigService::class.java)).getGlobalConfigFromCache(
                "i_news_notify"
            ),
            noticePushBean?.unReadCount
        )
    }

    /**
     * A null or empty id does nothing, not even a toast. When checkRecall answers false, the work
     * app opens and the tip for this id gets grade 0. A true or null answer, or a failed request,
     * shows a warning and re-fetches the list without a dialog so the tips bar is refreshed.
     */
    fun clickNewsNoticeTips(activity: Activity?, id: String?) {
        try {
            if (!TextUtils.isEmpty(id)) {
                request({
                    // The non-null assertion holds because the isEmpty check above has already
                    // passed.
                    ApiRepository().checkRecall(NoticeCheckRecallInfo(checkId = id!!))
                }) {
                    setOnSuccess {
                        if (it != null && !it) {
                            val pushJson = JSONObject()
                            pushJson.put("pushType", 1)
                            val bizParamJson = JSONObject()
                            bizParamJson.put("id", "")
                            bizParamJson.put("readType", "20")
                            // bizParam is embedded as a JSON string, not as a nested object, and
                            // its id is left empty on this path.
                            pushJson.put("bizParam", bizParamJson.toString())
                            PluginService.getService(IWorkService::class.java)
                                ?.startWorkApp("1a9c68e2b1934c43ad96783d267f43f5", pushJson.toString())
                            NewsNoticeObserverManager.notifyNewsNoticeTips(0, id = id)
                        } else {
                            ToastUtil.showWarn("此新闻已下架!")
                            requestNewsNoticeList(activity, false)
                        }
                    }
                    setOnFailed { code, msg->
                        ToastUtil.showWarn("此新闻已下架!")
                        requestNewsNoticeList(activity, false)
                    }
                }
            }
        } catch (e: Exception) {
            KyLog.e(TAG, "toNewsNoticeApp Exception e = $e", true)
        }
    }

    /**
     * Opens the work app with pushType 21 and the notice id inside bizParam, then marks the notice
     * as read.
     */
    fun toNewsNoticeDetail(id: String?) {
        try {
            val pushJson = JSONObject()
            pushJson.put("pushType", 21)
            val bizParamJson = JSONObject()
            bizParamJson.put("id", id)
            pushJson.put("bizParam", bizParamJson.toString())
            PluginService.getService(IWorkService::class.java)
                ?.startWorkApp("1a9c68e2b1934c43ad96783d267f43f5", pushJson.toString())
            // This call runs even when the service lookup returned null and no app was started.
            readNewNotice(id)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 读取一条通知
     */
    fun readNewNotice(id:String?){
        val newsNoticeReq = BizNewsNoticeReqInfo().apply {
            // The employee number is taken from the user service's imUserId. isRead is 10 here,
            // while the list query sends 20.
            employeeNumber = PluginService.getService(IUserService::class.java).imUserId.toString()
            isRead = 10
            notificationId = id
        }
        // The empty block registers no success or failure handlers, so the outcome of the update
        // is ignored.
        request({
            ApiRepository().newNoticeUpdate(newsNoticeReq)
        }) {}
    }
}
