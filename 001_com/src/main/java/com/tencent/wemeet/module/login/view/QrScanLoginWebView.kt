/*
 * Hosts a login web page in a web container and turns what that page reports back into view-model
 * events. Attaching the view model sends action 393 through the external-action channel, and a
 * bind-prop callback with callback_action 393 then loads the URL carried in its param map.
 * Authorize payloads are forwarded as they are. Account-select JSON is rebuilt into a Variant map,
 * and sometimes into a list of account cards, before it is sent. Each forward goes through the
 * view model of the parent, so the view must sit directly inside a QrScanLoginView or the cast
 * throws.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.json.JSONObject

@WemeetModule("login")
class QrScanLoginWebView(ctx: Context, attrs: AttributeSet) : WebViewMainContainer(ctx, attrs) {
    /**
     * The base handler runs first, and only callback_action 393 is acted on here; every other
     * action is ignored silently.
     */
    override fun bindPropHandler(value: Variant.Map) {
        super.bindPropHandler(value)
        when (value.get("callback_action").asInt()) {
            393 -> {
                // 登录页面的url
                val url = value.get("param").asMap().get("url").asString()
                // The URL is read as param.url of the incoming map, so a 393 callback without that
                // nested map has nothing to load.
                loadUrl(url)
            }
            else -> {
            }
        }
    }

    /**
     * The raw payload is logged and then passed unchanged to the parent's view model as event
     * 1111.
     */
    @VMProperty(130019)
    fun onQrScanLoginAuthorize(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$value", null, "unknown_file", "unknown_method", 0)
        (parent as QrScanLoginView).getViewModel().handle(
            1111,
            value
        )
    }

    /**
     * The JSON must hold a data object; every key read with get* throws JSONException when it is
     * absent, while wechat_nickname falls back to an empty string through optString.
     */
    @VMProperty(130018)
    fun onQrScanLoginAccountSelect(value: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, value, null, "unknown_file", "unknown_method", 0)
        val params = JSONObject(value).getJSONObject("data")
        val isRegister = params.getBoolean("is_register")

        val isCorpUser = params.getBoolean("is_corp_user")
        /** 授权码  */
        val authCode = params.getString("auth_code")
        /** 注册授权码  */
        val registerAuthCode = params.getString("register_auth_code")
        /** 微信昵称  */
        val wechatNickname = params.optString("wechat_nickname")
        /** 个人账号uid  */
        val personalUid = params.getString("personal_uid")
        val page = Variant.newMap()
        page.set("is_register", isRegister)
        page.set("is_corp_user", isCorpUser)
        page.set("register_auth_code", registerAuthCode)
        page.set("auth_code", authCode)
        page.set("wechat_nickname", wechatNickname)
        page.set("personal_uid", personalUid)
        // Corporate users get identify_type 2 and all others get 1, so is_corp_user true gives 2.
        page.set("identify_type", if (isCorpUser) 2 else 1)
        // Accounts that are already registered skip the card list entirely and send the flat page
        // map as event 1110.
        if (!isRegister) {
            (parent as QrScanLoginView).getViewModel().handle(
                1110,
                page
            )
            return
        }
        /** 企业账号列表  */
        val cl = Variant.newList()
        // corp_detail is required on this path; an empty array leaves the list empty, which later
        // selects event 1111.
        val array = params.getJSONArray("corp_detail")
        for (j in 0 until array.length()) {
            val corpDetail = array.getJSONObject(j)

            /** 标签文案  */
            val e = Variant.newMap()
            e.set(
                "account_status_desc",
                corpDetail.getString("account_status_desc")
            )
            e.set("card_order", corpDetail.getInt("card_order"))
            e.set("channel", corpDetail.getInt("channel"))
            /** 控制台登录状态  */
            e.set(
                "console_is_logined",
                corpDetail.getString("console_is_logined")
            )
            /** 企业简介  */
            e.set("corp_desc", corpDetail.getString("corp_desc"))
            /** 企业图标  */
            e.set("corp_icon", corpDetail.getString("corp_icon"))
            /** 企业id  */
            e.set("corp_id", corpDetail.getString("corp_id"))
            /** 企业名称  */
            e.set("corp_name", corpDetail.getString("corp_name"))
            /** 企业职位  */
            e.set("corp_title", corpDetail.getString("corp_title"))
            /** 企业类型  */
            e.set("corp_type", corpDetail.getInt("corp_type"))
            /** 描述  */
            e.set("description", corpDetail.getString("description"))
            /** 是否登陆  */
            e.set("is_logined", corpDetail.getBoolean("is_logined"))
            /** 是否推荐  */
            e.set("is_recommend", corpDetail.getBoolean("is_recommend"))
            /** 企业logo  */
            e.set("logo", corpDetail.getString("logo"))
            /** 付费标签  */
            e.set("pay_tag", corpDetail.getInt("pay_tag"))
            /** 标签文案  */
            e.set(
                "pay_tag_name",
                corpDetail.getString("pay_tag_name")
            )
            /** 标签状态  */
            e.set("pay_tag_status", corpDetail.getInt("pay_tag_status"))
            /** 付费标签点击跳转url  */
            e.set(
                "pay_tag_url",
                corpDetail.getString("pay_tag_url")
            )
            /** 付费标签 类型  */
            e.set(
                "pay_type",
                corpDetail.getInt("pay_tag")
            )
            /** 起止时间  */
            e.set(
                "start_time",
                corpDetail.getString("start_time")
            )
            e.set(
                "end_time",
                corpDetail.getString("end_time")
            )
            // Every corporate card is tagged identity_type 2 and carries the shared is_register
            // flag, which tells it apart from the personal card built below.
            e["identity_type"] = 2
            e["is_register"] = isRegister
            cl.add(e)
        }
        val p = Variant.newMap()
        // personal_account_detail is parsed even when the result later goes out as 1111 without
        // the list, so a missing object throws here on that path too.
        val personalAccountDetail = params.getJSONObject("personal_account_detail")

        p.set(
            "account_status_desc",
            personalAccountDetail.getString("account_status_desc")
        )
        // The personal card always gets this fixed title instead of a value from the JSON.
        p["corp_title"] = "使用个人帐号"
        // optInt and, further down, optBoolean default to 0 and false, so corp_type and is_logined
        // may be absent from the personal entry.
        p.set(
            "corp_type",
            personalAccountDetail.optInt("corp_type")
        )
        p.set(
            "corp_icon",
            personalAccountDetail.getString("corp_icon")
        )
        p.set(
            "logo",
            personalAccountDetail.getString("logo")
        )
        p.set(
            "pay_tag",
            personalAccountDetail.getInt("pay_tag")
        )
        // pay_tag_name is filled from the "pay_tag_name" field.
        p.set(
            "pay_tag_name",
            personalAccountDetail.getString("pay_tag_name")
        )
        p.set(
            "pay_tag_url",
            personalAccountDetail.getString("pay_tag_url")
        )
        p.set(
            "is_logined",
            personalAccountDetail.optBoolean("is_logined")
        )
        p["identity_type"] = 1
        p["is_register"] = isRegister
        /**
         * 标签状态，2 和 3 使用各自的状态样式
         */
        val payTagStatus = personalAccountDetail.getInt("pay_tag_status")
        p.set("pay_tag_status", payTagStatus)
        // Only statuses 2 (grey) and 3 (red) add the five account_status_* style keys; any other
        // status leaves them unset.
        if (payTagStatus == 2) {
            p["account_status_alpha"] = 0.3
            p["account_status_color"] = "#939699"
            p["account_status_bg_color"] = "#EDEFF2"
            p["account_status_stroke_color"] = "#939699"
            p["account_status_type"] = 1
        } else if (payTagStatus == 3) {
            p["account_status_alpha"] = 0.3
            p["account_status_color"] = "#FF3C33"
            p["account_status_bg_color"] = "#FFD8D6"
            p["account_status_stroke_color"] = "#FF3C33"
            p["account_status_type"] = 2
        }
        // For example, is_corp_user true with two corp_detail entries goes to the else branch and
        // sends a list of three cards as 1112. A non-corporate user, or an empty corp list, sends
        // the flat map as 1111 and drops the built cards.
        if (!isCorpUser || cl.sizeDeprecated() <= 0) {
            (parent as QrScanLoginView).getViewModel().handle(
                1111,
                page
            )
        } else {
            // The personal card is appended after all the corporate cards, so it is always the
            // last entry in the list.
            cl.add(p)
            page["corp_detail"] = cl
            (parent as QrScanLoginView).getViewModel().handle(
                1112,
                page
            )
        }
    }

    /**
     * Action 393 here matches the callback_action case that bindPropHandler treats as the page URL
     * reply.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        //view层发送bind_prop事件，获取跟回调通道对应的函数句柄
        handleExternalAction("AccountProfilePlugin", 393, null)
    }
}
