/*
 * Plain mutable holder for one banner entry with no behavior; every field defaults to null or 0
 * and is filled after construction.
 */
package com.sysarix.kuasheng.workbench.model

class BannerModel {
    /** banner 存储的唯一标识，通过本地缓存和接口返回的进行对比，不一致时，设置提示小红点  */
    var menuCode: String? = null

    /**
     * banner 的小世界地址
     */
    var iconUrl: String? = null

    /** 跳转地址  */
    var accessUrl: String? = null
    var iconUrlNew: String? = null
    var sort = 0

    /**
     * 配置跳转类型 0-默认值（原有逻辑）1-跳转到应用后台-自己配置
     */
    var skipType = 0
    var paramJson: String? = null
}
