/*
 * Implements the home service by forwarding calls. Navigation goes to RouterManager, while tab,
 * paging and status changes go to single observer slots or observer sets held in the two manager
 * objects. A call made while its slot is null does nothing.
 */
package com.sysarix.kuasheng.biz.home.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.biz.home.HomeActivity
import com.sysarix.kuasheng.biz.home.manager.HomeObserverManager
import com.sysarix.kuasheng.biz.home.manager.TabClickManager
import com.sysarix.kuasheng.router.navigation.RouterManager

class HomeServiceImpl : IHomeService {

    /**
     * 跳转首页
     *
     * @param activity 起始activity
     */
    override fun toHome(activity: Activity, finishOthers: Boolean?) {
        toHome(activity, finishOthers, 1)
    }

    override fun toHome(activity: Activity, finishOthers: Boolean?, fromPage: Int) {
        RouterManager.jumpHomeAct(activity, fromPage)
    }

    override fun init(context: Context?) {

    }

    override fun setViewPagerCurrentItem(index: Int) {
        // With no observer assigned, the index is dropped and not kept for an observer assigned
        // later.
        HomeObserverManager.viewPagerSetCurrentItemObserver?.onChanged(index)
    }

    override fun setTabVisible(show: Boolean) {
        HomeObserverManager.tabVisibleObserver?.onChanged(show)
    }

    override fun setViewPagerScrollEnable(scrollEnable: Boolean) {
        HomeObserverManager.viewPagerScrollEnableObserver?.onChanged(scrollEnable)
    }

    override fun updateHomeFragmentStatus(workStatusType: Int?) {
        // A null workStatusType is passed to the observer unchanged.
        HomeObserverManager.updateWorkStatusTypeObserver?.onChanged(workStatusType)
    }

    override fun registerTabClick(observer: Observer<Pair<Int, Int>>, register: Boolean) {
        // Tab clicks and page changes use separate registries, so an observer must register with
        // the one whose events it wants.
        TabClickManager.registerTabClick(observer, register)
    }

    override fun registerViewPagerChangeObserver(observer: Observer<Pair<Int, Int>>, register: Boolean) {
        HomeObserverManager.registerViewPagerChange(observer, register)
    }

    override fun getHomeClass(): Class<*> {
        return HomeActivity::class.java
    }


}
