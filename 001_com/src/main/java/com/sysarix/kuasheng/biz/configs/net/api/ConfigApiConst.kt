/*
 * Holds the method names that config calls send in their method header.
 */
package com.sysarix.kuasheng.biz.configs.net.api

class ConfigApiConst {
    companion object{
        // 全局配置接口
        var globalConfig = "kuasheng.app.ksClientConfigNew.getList" //全局配置
        // 腾讯云配置接口
        var qcloudConfig = "kuasheng.qcloud.config" //腾讯云配置


    }
}
