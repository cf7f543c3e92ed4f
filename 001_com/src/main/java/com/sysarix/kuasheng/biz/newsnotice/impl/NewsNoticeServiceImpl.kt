/*
 * Passes every news notice call straight on and keeps no state of its own. List requests, pulled
 * data and tip clicks go to NewsNoticeManager. Adding, removing and notifying tip observers goes
 * to NewsNoticeObserverManager. Both are called through their names, so every caller of this
 * service shares the same managers.
 */
package com.sysarix.kuasheng.biz.newsnotice.impl

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.INewsNoticeService
import com.sysarix.kuasheng.biz.newsnotice.NewsNoticeManager
import com.sysarix.kuasheng.biz.newsnotice.NewsNoticeObserverManager

class NewsNoticeServiceImpl : INewsNoticeService {

    /**
     * Empty, so nothing has to be set up here before the other methods are called.
     */
    override fun init(context: Context?) {

    }

    override fun requestNewsNoticeList(
        activity: Activity, isShowDialog: Boolean, toNextObserver: Observer<Boolean>?
    ) {
        NewsNoticeManager.requestNewsNoticeList(activity, isShowDialog, toNextObserver)
    }

    /**
     * The Triple's parts have the same types as the type, tips and id arguments of
     * notifyNewsNoticeTips.
     */
    override fun addNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>) {
        NewsNoticeObserverManager.addNewsNoticeTipsObserver(observer)
    }

    override fun removeNewsNoticeTipsObserver(observer: Observer<Triple<Int, String, String>>) {
        NewsNoticeObserverManager.removeNewsNoticeTipsObserver(observer)
    }

    override fun notifyNewsNoticeTips(type: Int, tips: String, id: String) {
        NewsNoticeObserverManager.notifyNewsNoticeTips(type, tips, id)
    }

    override fun newsNoticePull(data: String) {
        NewsNoticeManager.newsNoticePull(data)
    }

    override fun clickNewsNoticeTips(activity: Activity, id: String) {
        NewsNoticeManager.clickNewsNoticeTips(activity, id)
    }

}
