/*
 * Routed service for usage statistics. It returns a home report through an Observer and times
 * usage of the main screen, tabs and H5 pages.
 */
package com.sysarix.kuasheng.api

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IStatisticReportService : IProvider {

    //获取上报内容
    fun getHomeStatistic(observer: Observer<String?>?)

    //数据上传时间收集相关的
    fun jumpStatisticReport()

    fun initUploadMainTime()
    fun startUploadMainTime()
    fun stopUploadMainTime()

    /**
     * The start and stop calls take no arguments, so the tab index reaches the service only here.
     */
    fun initUploadTabTime(tabIndex:Int)
    fun startUploadTabTime()
    fun stopUploadTabTime()

    //首页Tab 页面相关页面部分
    //视频会议、寻迹插件
    fun createUploadH5Time(menuId: String, menuCode: String)

    fun startUploadH5Time()
    fun pauseUploadH5Time()
    fun resumeUploadH5Time()
    fun cancelUploadH5Time()
    fun destoryUploadH5Time() //清除当前消息占用
    fun clean()
}
