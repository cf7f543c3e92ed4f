package com.sysarix.kuasheng.module.api

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Pair

/**
 * This is an ARouter provider, so callers fetch the implementation through the router rather than
 * constructing it.
 */
interface IWorkService : IProvider {

    /**
     * 通过URL打开Web App
     * @param activity 打开入口的Activity，如果有的话，比如通过IM发送点击等
     * @param url 网址路径
     * @param parameter 携带的参数
     * @param h5NoTopbar 内嵌H5页面是否显示标题栏 true不显示 false显示
     */
    fun startWorkAppByUrl(
        activity: Activity? = null,
        url: String? = null,
        parameter: String? = null,
        loadFinishInjectJs: String? = null,
        h5NoTopbar: Boolean? = null,
        requestCode: Int? = null
    )

    /**
     * This is a shorter overload with no activity, injected JS, title bar flag or request code.
     */
    fun startWorkAppByUrl(url: String? = null, parameter: String? = null)

    /**
     * 通过ID调起工作应用
     *
     * @param menuCode 工作应用的菜单编码
     * @param parameter 携带的参数
     * @param activity 打开入口的Activity，如果有的话，比如通过IM发送点击等
     * @param isForceDriect 是否忽略开关强制进入应用,true:强制跳过开关，直接进入应用 false:使用默认值
     * @param loadOutsideObserver 自定义的Observer：
     * 默认为空，将执行packageApp后的默认处理
     * 如果不为空，将直接执行传入参数的onChange方法
     */
    fun startWorkApp(
        menuCode: String? = null, parameter: String? = null, activity: Activity? = null,
        requestCode: Int? = null,isForceDriect: Boolean? = null,
        loadOutsideObserver: Observer<Pair<Int, Int>>? = null
    )

    /**
     * This is a shorter overload with no activity, request code, force flag or custom observer.
     */
    fun startWorkApp(menuCode: String? = null, parameter: String? = null)

    /**
     * 通过菜单编码获取工作圈应用的信息
     *
     * @param menuCode 菜单编码
     *
     * @return 应用详情JSON字符串
     */
    fun getWorkAppModel(menuCode: String?): String

    /**
     * 工作圈应用菜单的批量获取
     *
     * @param menuCodes 工作圈应用菜单编码集合
     *
     * @return 应用集合JSON字符串
     */
    fun getWorkAppModels(menuCodes: List<String>?): String


    /**
     * 是否展示未读红点
     * @param menuCode 菜单编码
     * @param version 应用版本
     *
     * @return true 展示 false 不展示
     */
    fun needShowRedpot(menuCode: String?, version: String?): Boolean

    /**
     * Returns the menu code used for sending a message to everyone, as a String like the other
     * menu code getters.
     */
    fun getGroupAllSendId(): String


    fun getMenuCodeNewNotice(): String

    /**
     * 精准通
     */
    fun getMenuCodePreciseNotice(): String

    /**
     * 风采
     */
    fun getMenuCodeKeyStyle(): String

    /**
     * 满意度
     */
    fun getMenuCodeEvaluation(): String

    /**
     * 意见反馈
     */
    fun getMenuCodeFeedback(): String

    /**
     * 会议管理
     */
    fun getMenuCodeMeetingManager(): String

    /**
     * 存储本地APP的安装信息
     * @param appId 应用id
     * @param versionId 版本id
     * @param versionNumber 版本号
     * @param sort 排序
     */
    fun saveUserInstallInfo(appId:Int,
                            versionId: Int,
                            versionNumber: String?,
                             sort:Int)

    /**
     * 更新本地数据库中适用的版本号
     * @param menuCode
     * @param version
     */
    fun updateUseVersionNumber(menuCode: String?, version: String?)

    /**
     * 更新本地数据库中最新的版本号
     * @param menuCode
     * @param version
     */
    fun updateNewVersionNumber(menuCode: String?, version: String?)



    /**
     * Both views are passed as plain View, so the implementation decides which concrete types it
     * accepts.
     */
    fun initPullPanelRv(rv: View, pull: View)
    fun releasePullPanel()
    /**
     * This is separate from releasePullPanel, so the observer can be released on its own.
     */
    fun releasePullPanelObserver()
    fun isOpenAppDriectUser():Boolean
    /**
     * 登出
     */
    fun logout()


    /**
     * 保存红点标记
     * @param menuCode 应用编码
     * @param version 应用版本
     * @param hadMark 标记
     */
    fun saveRedpotMark(menuCode: String?, version: String?, hadMark: Boolean)

    /**
     * 检查应用更新
     * @param appId 应用id
     */
    fun checkAppToDownload(appId: Int)

    /**
     * 获取应用版本
     * @param menuCode 应用编码
     */
    fun getAppVersion(menuCode: String?):String

    fun notifyAppResChanged()
    /**
     * appId may be null, and a String is still returned.
     */
    fun getMenuCodeByAppId(appId: Int?): String

    /**
     * 获取不再检测应用更新标记
     */
    fun getOpenNotCheckApp():Boolean
    /**
     * 保持不再检测应用更新标记
     */
    fun saveOpenNotCheckApp(flag:Boolean)
}
