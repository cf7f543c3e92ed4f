/*
 * Response model for the advertisement list: the entries plus popsAmount and countdown, each entry
 * describing where tapping it leads.
 */
package com.sysarix.kuasheng.biz.splash.net.res

import java.io.Serializable

class AdvListRes : Serializable {

    var advList: List<AdvInfo>? = null
    //弹出次数
    var popsAmount: Int = 0
    //广告页显示时长，单位秒
    var countdown: Long = 0L

    class AdvInfo : Serializable {

        var id: Int = 0
        //广告数据类型 0平台广告 1商户广告
        var advType: Int = 0
        //广告数据跳转类型，1跳转web url 2跳转移动展示模块应用
        var skipType: Int = 0
        //在开启详情新页面时，需要url
        var url: String? = null
        //权重
        var customMachine: Double = 0.0
        //应用名，推荐应用名
        var menuCode: String? = null
        //移动段编码
        var appId: String? = null
        //图标路径
        var accessUrl: String? = null
        //应用跳转时使用的应用名字，跳转类型1的时候没有
        var appName: String? = null
        //关联参数
        var paramJson: String? = null


        /**
         * Same value as Const.SKIP_TYPE_WEB and compared against skipType; Const also defines 2
         * for the app-jump type.
         */
        companion object {
            //广告数据跳转类型，1跳转web url
            const val SKIP_TYPE_WEB = 1
        }
    }

}
