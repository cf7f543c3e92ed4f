/*
 * Declares the login service contract obtained as an ARouter provider: the login screen class, the
 * current employee number, starting login, post-login work and its fallback, token QR retrieval,
 * face registration checks, logout and its message, and saving the device id.
 */
package com.sysarix.kuasheng.api;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录页Service
 */
public interface ILoginService extends IProvider {

    /**
     * 登录页 Activity 类
     */
    Class<?> getLoginActCls();

    /**
     * 获取员工id
     * **/
    public String getEmployeeNumber();

    public void toLogin(Context context, Boolean skipWelcome);

    /**
     *登录和获取数据全部完成后的执行
     * @param employeeNumber 员工id
     * @param openRequestType 0 app窗口打开，1 短信消息打开
     */
    public void specialLoginWork(String employeeNumber, int openRequestType);

    /**
     * 回退到本地资料相关
     */
    public void specialLoginWorkBack();

    /**
     * The result comes back through the observer as a Pair of Integer and String, not as a return
     * value.
     */
    public void getTokenQrNew(boolean containEnterprise, Object tokenSourceType, Observer<Pair<Integer, String>> next);

    public void checkFaceRegisterDialog(FragmentActivity fragmentActivity, Observer<Boolean> observer);

    /**退出登录**/
    public void logout(String logoutMsg);

    public void setLogoutTips(String logoutMsg);


    public void registerCheckTokenObserver();

    public String getPrivacyTips();

    public void saveDeviceId();
}
