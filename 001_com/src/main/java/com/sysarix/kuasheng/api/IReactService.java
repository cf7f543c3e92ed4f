package com.sysarix.kuasheng.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * react组件service
 */
public interface IReactService extends IProvider {

    //发起react签名心跳
    void sign(Activity activity,String employeeNumber,String datetime,String nonceStr,String signature,String type);


    //发起react签名心跳
    void signTest(Activity activity,String employeeNumber,String datetime,String nonceStr,String signature,String type,String userName);

}
