/*
 * Lets an H5 page pick invoices from the WeChat card package. execute throttles repeated calls and
 * reads locationId, cardId and canMultiSelect from the page's JSON. getSignCard then fetches a
 * signature, timestamp and nonce from the server, and getInvoice sends a
 * ChooseCardFromWXCardPackage request built from them. The selection arrives later through the
 * WXInvoiceHelper singleton's listener, and result turns it, or a failure, into a JsResult sent to
 * the page through mJsApi.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.GetSignCardResp
import com.sysarix.kuasheng.biz.h5.model.WXInvoiceItem
import com.sysarix.kuasheng.biz.h5.net.api.WebAppRepository
import com.sysarix.kuasheng.common.http.api.CallBack
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.hepler.WXInvoiceHelper
import com.sysarix.kuasheng.share.ShareUtil
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 开票标签
 */
class OpenWXChooseInvoiceProgram : JsAction() {

    /**
     * Time in milliseconds of the last accepted call; it starts at 0, so the first call always
     * passes.
     */
    private  var lastClickTime: Long = 0

    // 仅在放行时记录点击时间
    private fun isFast(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        // Passes only when more than 600 ms have gone by since the last accepted call. For
        // example, with a call accepted at 1000, a call at 1400 is rejected and leaves
        // lastClickTime at 1000, so a call at 1700 passes.
        if (600L < (currentClickTime - lastClickTime)) {
            lastClickTime = currentClickTime
            return false
        }
        return true
    }

    override fun execute() {
        try {
            if (isFast()) {
                KyLog.e(TAG, "getSignCard isFast")
                return
            }
            val param = JSONObject(jsMessage.params)
            // Missing keys keep the defaults: empty location and card ids, and "1" for
            // canMultiSelect.
            var locationId = ""
            if (param.has("locationId")) {
                locationId = param.optString("locationId")
            }
            var cardId = ""
            if (param.has("cardId")) {
                cardId = param.optString("cardId")
            }
            var canMultiSelect = "1"
            if (param.has("canMultiSelect")) {
                canMultiSelect = param.optString("canMultiSelect")
            }
            this.getSignCard(activity, locationId, cardId, canMultiSelect)
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparsable params or any other exception here reach the page as code -1 through
            // result(null).
            result(null)
        }

    }


    private fun getSignCard(activity: Activity, locationId: String, cardId: String, canMultiSelect: String) {
        // The callback runs later. Only a non-null response goes on to getInvoice, with its
        // timestamp converted to Long.
        request({ WebAppRepository().getSignCard() }, { val callBack: CallBack<GetSignCardResp> = this
            callBack.setOnSuccess {
                if (null != it) {
                    getInvoice(activity,
                            cardSign = it.signCard,
                            time = it.timestamp.toLong(),
                            nonceStr = it.nonceStr,
                            locationId = locationId,
                            cardId = cardId,
                            canMultiSelect = canMultiSelect)
                } else {
                    KyLog.e(TAG, "getSignCard onSuccess null == resp", true)
                }
            }
            // The server message, if any, is shown as a toast, and the page gets code -1.
            callBack.setOnFailed { code, msg ->
                KyLog.e(TAG, "getSignCard onFailure code=$code,msg=$msg", true)
                msg?.let { ToastUtil.showWarn(it) }
                this@OpenWXChooseInvoiceProgram.result(null)
            }

        })
    }

    internal fun getInvoice(activity: Activity, cardSign: String, time: Long, nonceStr: String, locationId: String, cardId: String, canMultiSelect: String) {
        val api = WXAPIFactory.createWXAPI(activity, ShareUtil.getAppId())
        // Stops with a warning toast when the WeChat app is not installed.
        if (!api.isWXAppInstalled) {
            ToastUtil.showWarn("未安装微信")
            KyLog.i(TAG, "getInvoice 未安装微信 ", true)
            return
        }
        val timestamp = time.toString()

        // The server's signature, nonce and timestamp go into the request together with card type
        // INVOICE and sign type SHA1.
        val chooseCard = ChooseCardFromWXCardPackage.Req()
        chooseCard.appId = ShareUtil.getAppId()
        chooseCard.cardType = "INVOICE"
        chooseCard.nonceStr = nonceStr
        chooseCard.timeStamp = timestamp
        chooseCard.locationId = locationId
        chooseCard.cardId = cardId
        chooseCard.canMultiSelect = canMultiSelect
        chooseCard.signType = "SHA1"
        chooseCard.cardSign = cardSign
        api.sendReq(chooseCard)

        // The listener is one-shot: after delivering its first result it clears itself, so a later
        // selection does not reach this action.
        WXInvoiceHelper.getInstance().setOnResultListener { datas ->
            result(datas)
            WXInvoiceHelper.getInstance().setOnResultListener(null)
        }
    }


    fun result(datas: String?) {
        KyLog.i(TAG, "OpenWXChooseInvoiceProgram result datas=${datas ?: ""}", true)
        // Without the message or the JS bridge there is nowhere to send the reply, so it only
        // logs.
        if (null == jsMessage || null == mJsApi) {
            KyLog.e(TAG, "OpenWXChooseInvoiceProgram result null == jsMessage || null == mJsApi", true)
            return
        }
        // Null or empty data, which the failure paths pass in, becomes code -1 with no data.
        if (TextUtils.isEmpty(datas)) {
            val jsResult = JsResult.create(jsMessage)
            jsResult.code = -1
            val json = com.alibaba.fastjson.JSONObject.toJSONString(jsResult)
            mJsApi.callJS(json)
        } else {
            // Otherwise the data is a JSON array parsed into WXInvoiceItem objects and returned
            // with code 0.
            val wxInvoiceItems = JSON.parseArray(datas, WXInvoiceItem::class.java)
            val jsResult = JsResult.create(jsMessage)

            jsResult.data = (wxInvoiceItems)
            jsResult.code = 0
            val json = com.alibaba.fastjson.JSONObject.toJSONString(jsResult)
            mJsApi.callJS(json)
        }
    }


}
