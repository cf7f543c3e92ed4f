/*
 * Helpers for the collect screens. They read fields out of a CollectModel's JSON content, open
 * file and merged-message previews, and run the collect action on a chat message. The getters
 * parse content with fastjson into CollectModeContent on each call, so calling several of them
 * parses it again each time. handleCollect saves the message through CollectProviderManager. Until
 * the user confirms the first-time hint, it then shows a blocking dialog instead of the
 * "collected" toast.
 */
package com.sysarix.kuasheng.im.ui.collect.utils

import android.app.Activity
import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeFileItem
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModeContent
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.ui.detail.CollectMergeMsgDetailActivity
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

object CollectUtils {

    @JvmStatic
    fun getCollectMsgType(collectModel: CollectModel): Int {
        return JSONObject.parseObject(collectModel.content, CollectModeContent::class.java).msgType
    }

    @JvmStatic
    fun getCollectMsgContent(collectModel: CollectModel): String {
        // A missing msgContent becomes an empty string, so callers never get null here.
        return JSONObject.parseObject(collectModel.content, CollectModeContent::class.java).msgContent ?: ""
    }

    @JvmStatic
    fun getCollectMsgSessionId(collectModel: CollectModel): Long {
        return JSONObject.parseObject(collectModel.content, CollectModeContent::class.java).sessionId
    }

    @JvmStatic
    fun getCollectModeContent(collectModel: CollectModel): CollectModeContent {
        return JSONObject.parseObject(collectModel.content, CollectModeContent::class.java)
    }

    fun openFilePreviewActivity(context: Context?, item: CollectItemBase) {
        // Unchecked cast: any other CollectItemBase subtype throws ClassCastException before the
        // try block runs.
        item as CollectTypeFileItem
        var elem: FileElem?
        try {
            elem = GsonUtils.fromJson(item.content, FileElem::class.java)
        } catch (e: Throwable) {
            // 解析失败时仍以空的文件信息打开预览
            elem = null
        }

        // context is force-unwrapped, so a null context throws. A null elem yields empty strings
        // and a size of 0. clientId becomes a string by concatenation.
        RouterManager.jumpFilePreviewActivity(
            context!!, "" + item.collectModel.clientId, elem?.fileName ?: "", elem?.url ?: "", elem?.filePath ?: "",
            elem?.fileSize ?: 0L
        )
    }

    fun openMergeNewPreviewActivity(activity: Activity?, item: CollectItemBase) {
        try {
            CollectMergeMsgDetailActivity.jumpCollectMergeMsgDetailActivity(activity, item.collectModel)
        } catch (e: Exception) {
            ToastUtil.showWarn("数据异常")
        }
    }

    fun handleCollect(context: Context, message: ImMessage){
        CollectProviderManager.addCollect(message)

        // The flag is set only in the OK listener, and the dialog cannot be cancelled. As a
        // result, the hint comes back on every collect until OK is tapped.
        if (!CollectProviderManager.isFirstTips()) {
            val dialog = KyeAlertDialog(context)
            dialog.setSingleBnt(true)
            dialog.setCenterBtnText("我知道了")
            dialog.setTitleText(context.resources.getString(R.string.how_query_favor))
            dialog.setText(context.resources.getString(R.string.first_favor_hint))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOkListener { v ->
                CollectProviderManager.setFirstTips(true)
                dialog.dismiss()
                ClickTracker.trackViewOnClick(v)
            }
            dialog.show()
        } else
            ToastUtil.showComplete("已收藏")

    }
}
