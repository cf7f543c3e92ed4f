/*
 * Declares the home-screen contract: opening home, its Class, view pager and tab control, and
 * Pair<Int, Int> observers that must be removed with register false. Calls to toHome that leave
 * out fromPage resolve to the two-parameter overload, so the fromPage overload runs only when
 * fromPage is passed.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Pair

interface IHomeService : IProvider {

    //启动Home页面
    fun toHome(activity: Activity, finishOthers: Boolean? = true)

    fun getHomeClass(): Class<*>

    /**
     * fromPage：1：登录 2：启动页
     * 登录，不特殊处理，需要重新拉取员工信息，获取风格，以及功能权限
     * 启动页自动登录，本地操作，且还没有从风格接口获取过数据
     */
    fun toHome(activity: Activity, finishOthers: Boolean? = true, fromPage: Int = 1)

    /**
     * activity 销毁，请 remove
     */
    fun registerViewPagerChangeObserver(
        observer: Observer<Pair<Int, Int>>, register: Boolean
    )

    /**
     * activity 销毁，请 remove
     */
    fun registerTabClick(
        observer: Observer<Pair<Int, Int>>, register: Boolean
    )

    fun setViewPagerScrollEnable(scrollEnable: Boolean)

    fun setTabVisible(show: Boolean)

    fun setViewPagerCurrentItem(index: Int)

    fun updateHomeFragmentStatus(workStatusType: Int?)
}
