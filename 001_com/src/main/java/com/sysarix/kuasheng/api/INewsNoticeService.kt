/*
 * Declares the news notice API: pulling from a data string, Triple<Int, String, String> tip
 * observers, tip clicks by id, and the notice list dialog.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Triple

interface INewsNoticeService : IProvider {

    fun newsNoticePull(data: String)

    /**
     * Each observer added here needs a matching removeNewsNoticeTipsObserver call with the same
     * instance.
     */
    fun addNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>)

    fun removeNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>)

    fun clickNewsNoticeTips(activity: Activity, id: String)

    /**
     * 问答推送，标签红点，void tips内容
     */
    fun notifyNewsNoticeTips(type: Int = 0, tips: String = "", id: String = "")

    /**
     * 公告通知弹窗
     */
    fun requestNewsNoticeList(
        activity: Activity,
        isShowDialog: Boolean,
        toNextObserver: Observer<Boolean>? = null
    )
}
