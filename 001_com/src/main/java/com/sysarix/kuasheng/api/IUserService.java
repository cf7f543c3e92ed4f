package com.sysarix.kuasheng.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Session provider. In work mode the token comes from accessToken combined with the
 * loginWorkUserInfo fields.
 */
public interface IUserService extends IProvider {

    //获取token
    //工作模式：token的获取需要进行 ： accessToken  + headUrl loginWorkUserInfo 的结合使用
    boolean isLogin();

    /**
     * Held as a String beside imToken and accessToken.
     */
    String getToken();
    String getSequence(); // 工号
    String getOpenId();


    //IM
    String getImToken();
    /**
     * Nullable, so a caller must handle a missing IM id, for example before any IM login.
     */
    Long getImUserId();
    String getAccessToken(); //用于特殊区分一些特殊的token
    /**
     * employeeId, userInfo and the fields that follow are exposed as Strings and nullable numbers.
     */
    String getEmployeeId();
    String getUserInfo();
    //Office
    Integer getDepartmentId(); //公司ID
    String getDepartment(); //公司名字
    /**
     * Department chain as a single String, passed on to analytics as departmentRouter.
     */
    String getDepartmentRouter(); //部门链
    Integer getDutyId();
    @androidx.annotation.Nullable String getDuty(); //职位
    /**
     * The general headUrl is nullable, while the work-mode headUrl is not.
     */
    String getHeadUrl();
    //账号类型，OA权限使用
    String getEmployeeType();
    /**
     * Nullable Long.
     */
    Long getLoginTime();
    String getEmployeeName();
    String getEmployeeNumber();
    String getJobType();
    //SP中存储的 AccessToken
    String getAccessTokenFromKv();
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
    String getHeadUrlFromLoginWorkUser();
    /**
     * Raw work-mode login JSON; the FromLoginWorkUser fields are read out of it.
     */
    String getLoginWorkUserInfo();
    /**
     * Nullable, the same as imUserId.
     */
    Long getImUserIdFromLoginWorkUser();
    String getEmployeeNameFromLoginWorkUser();
    /**
     * Non-null String, unlike the nullable employeeNumber.
     */
    String getEmployeeNumberFromLoginWorkUser();
    //当前用户：新增的一些字段 userDuty_jobNumber  | userDirectName
    String getDutyFromLoginWorkUser();
    //SP中存储的已生效的登录用户的数据：loginWorkUserInfo 整串
    //获取当前用户是管理员 roleKey pc
    boolean loginWorkUserIsBoss();
    //标记当前用户是VIP用户
    boolean isVip();
    //当前是否体验用户
    boolean isTemporaryLogin();
    void setTemporaryLogin(boolean isTemporaryLogin);
    //特殊登录信息：
    boolean getSpecialLogin();
    //当前用户：是否为工作模式
    boolean isWorkLogin();

    /**
     * 用户登出
     */
    void logout(String tips,
                boolean isWorkbenchLogout, // 用于判断工作模式业务的登出
                boolean isNoneLogout //用于判断仅是用户处于登录状态，但是并不需要退出之后给与tips
    );

    default void logout(String tips, boolean isWorkbenchLogout) {
        logout(tips, isWorkbenchLogout, false);
    }

    default void logout(String tips) {
        logout(tips, false, false);
    }

    default void logout() {
        logout(null, false, false);
    }

    /**
     * isWorkbenchLogin selects the work-mode login path; it should pair with
     * logout(isWorkbenchLogout).
     */
    void login(String userInfo, boolean isWorkbenchLogin);

    default void login(String userInfo) {
        login(userInfo, false);
    }

    //离线推送信息
    void setOfflinePushToken(int pushType, String token);

    //工作模式
    void saveLoginWorkUserInfo(String userInfo);

    /**
     * Observer is bound to the owner's lifecycle and receives a Boolean.
     */
    void lifecycleOwner(LifecycleOwner lifecycleOwner, Observer<Boolean> observer);

    //保存登录的数据
    void saveServerLoginInfo(String userInfo);

    //保存IM登录登录的数据
    void saveImSdkUser(long userId, String token);

    /**
     * Entry point that sets up the user.
     */
    void initUser();
}
