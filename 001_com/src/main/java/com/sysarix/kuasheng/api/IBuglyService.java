package com.sysarix.kuasheng.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * bugly组件service
 */
public interface IBuglyService extends IProvider {

    /**
     * Bugly上传用户id
     *
     * @param employeeNumber
     */
    void setUserId(String employeeNumber);

    /**
     * Bugly上传错误
     *
     * @param throwable
     */
    void postErrorMsg(Throwable throwable);

    /**
     * 注册bugly服务
     *
     * @param applicationContext
     */
    void initBugly(Context applicationContext);
}
