/*
 * Holds the method names sent in the method header to select each backend operation.
 */
package com.sysarix.kuasheng.biz.splash.net.api

class SplashApiConst {
    companion object {
        //获取广告列表
        val GET_ADV_LIST = "kuasheng.ksApplicationAdv.getAdvList"

        //广告数据查看反馈
        var ADV_CHECK = "kuasheng.appsManager.ksApplicationAdv.advCheck"
    }

}
