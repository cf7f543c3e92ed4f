/*
 * Gathers the names of the workbench's remote operations as plain strings. The comments number
 * them one to sixteen, and the operations line up with the ApiService methods that take a method
 * header.
 */
package com.sysarix.kuasheng.workbench.net.api

/**
 * Never needs an instance, because every value lives in the companion and is read as
 * ApiConst.customerListV2, for example.
 */
class ApiConst {
    /**
     * All but the last two entries are var, so any caller can reassign them at runtime and change
     * the operation later requests name. saveUserInstallInfo and getCorporateCulture are val and
     * stay fixed. None is const, so each is read through the companion rather than inlined at
     * compile time.
     */
    companion object {

        //1、查询用户企业工作台用户自定义的应用
        var customerListV2 = "kuasheng.ksApplicationCustomer.customerListV2"

        //2、查询用户企业工作台用户自定义的应用md5
        var customerListMD5V2 = "kuasheng.ksApplicationCustomer.customerListMD5V2"

        //3、检查版本
        var checkApp = "kuasheng.applicationVersion.checkApp"

        //4、应用搜索页面查询应用分类
        var categoryList = "kuasheng.applicationCategory.list"

        //5、应用搜索
        var search = "kuasheng.applicationCustomer.searchNew"

        //6、工作台更改分类的图标更改
        var updateMostUsedInfo = "kuasheng.applicationCustomer.updateMostUsedInfo"

        //7.工作台排序
        var sort = "kuasheng.applicationCustomer.sort"

        //8.保存分类拖拽后的参数
        var categorySortSave = "kuasheng.ksApplicationCategorySort.save"

        //9.获取弹窗（工作台）
        var ksWorkConfigGetAppPopups = "kuasheng.ksApplicationPopups.getPopups"

        //10.标记弹窗已读（工作台）
        var ksWorkAppDialogIsRead = "kuasheng.ksApplicationPopups.shown"

        //11. 工作台首次保存信息
        var ksPopupsConfigSaveNew = "kuasheng.ksPopupsConfig.saveNew"

        //12.标记系统提示消息已读
        var dialogRead = "kuasheng.ksConversationPopupMember.read"

        //13.工作台企业报表完成统计（精确名单上传统计）
        var exactDialogEventUpload = "kuasheng.ksConversationPopupMember.event"

        //14 工作台应用最近记录保存
        var recentlySave = "kuasheng.ksApplicationRecently.save"

        //15 保存用户的 设备，操作系统，版本号等信息
        val saveUserInstallInfo = "kuasheng.applicationCustomer.saveUserInstallInfo"

        //16 获取企业文化
        val getCorporateCulture = "kuasheng.ksCorporateCulture.findByTime"
    }
}
