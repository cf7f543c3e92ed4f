package com.sysarix.kuasheng.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Session provider. In work mode the token comes from accessToken combined with the
 * loginWorkUserInfo fields.
 */
interface IUserService : IProvider {

    //获取token
    //工作模式：token的获取需要进行 ： accessToken  + headUrl loginWorkUserInfo 的结合使用
    val isLogin: Boolean

    /**
     * Held as a String beside imToken and accessToken.
     */
    val token: String
    val sequence: String // 工号
    val openId: String


    //IM
    val imToken: String
    /**
     * Nullable, so a caller must handle a missing IM id, for example before any IM login.
     */
    val imUserId: Long?
    val accessToken: String //用于特殊区分一些特殊的token
    /**
     * employeeId, userInfo and the fields that follow are exposed as Strings and nullable numbers.
     */
    val employeeId: String
    val userInfo: String
    //Office
    val departmentId: Int? //公司ID
    val department: String //公司名字
    /**
     * Department chain as a single String, passed on to analytics as departmentRouter.
     */
    val departmentRouter: String //部门链
    val dutyId: Int?
    val duty: String //职位
    /**
     * The general headUrl is nullable, while the work-mode headUrl is not.
     */
    val headUrl: String?
    //账号类型，OA权限使用
    val employeeType: String
    /**
     * Nullable Long.
     */
    val loginTime: Long?
    val employeeName: String?
    val employeeNumber: String?
    val jobType: String
    //SP中存储的 AccessToken
    val accessTokenFromKv: String
    /**
     * 工作模式 新增的字段：
     *
     * headUrl               用户头像
     * loginWorkUser         valueJson 工作模式存储相关信息
     * workStatusBean        工作状态
     * autoResponseBean      自动回复
     * quickPhrasesJson      快捷回复
     *
     */
    //当前用户：基本信息 :来源 accessToken()
    val headUrlFromLoginWorkUser: String
    /**
     * Raw work-mode login JSON; the FromLoginWorkUser fields are read out of it.
     */
    val loginWorkUserInfo: String
    /**
     * Nullable, the same as imUserId.
     */
    val imUserIdFromLoginWorkUser: Long?
    val employeeNameFromLoginWorkUser: String
    /**
     * Non-null String, unlike the nullable employeeNumber.
     */
    val employeeNumberFromLoginWorkUser: String
    //当前用户：新增的一些字段 userDuty_jobNumber  | userDirectName
    val dutyFromLoginWorkUser: String
    //SP中存储的已生效的登录用户的数据：loginWorkUserInfo 整串
    //获取当前用户是管理员 roleKey pc
    fun loginWorkUserIsBoss(): Boolean
    //标记当前用户是VIP用户
    val isVip: Boolean
    //当前是否体验用户
    var isTemporaryLogin: Boolean
    //特殊登录信息：
    val specialLogin: Boolean
    //当前用户：是否为工作模式
    val isWorkLogin: Boolean

    /**
     * 用户登出
     */
    fun logout(tips: String? = null,
               isWorkbenchLogout: Boolean = false , // 用于判断工作模式业务的登出
               isNoneLogout: Boolean = false //用于判断仅是用户处于登录状态，但是并不需要退出之后给与tips
    )
    /**
     * isWorkbenchLogin selects the work-mode login path; it should pair with
     * logout(isWorkbenchLogout).
     */
    fun login(userInfo: String, isWorkbenchLogin: Boolean = false)

    //离线推送信息
    fun setOfflinePushToken(pushType: Int, token: String)

    //工作模式
    fun saveLoginWorkUserInfo(userInfo: String)

    /**
     * Observer is bound to the owner's lifecycle and receives a Boolean.
     */
    fun lifecycleOwner(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    //保存登录的数据
    fun saveServerLoginInfo(userInfo: String)

    //保存IM登录登录的数据
    fun saveImSdkUser(userId: Long, token: String)

    /**
     * Entry point that sets up the user.
     */
    fun initUser()
}
