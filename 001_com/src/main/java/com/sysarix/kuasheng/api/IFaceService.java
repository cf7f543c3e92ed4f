package com.sysarix.kuasheng.api;

import android.app.Instrumentation;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

import kotlin.Triple;

/**
 * 描述: open face note SDK
 */
public interface IFaceService extends IProvider {

    //全局初始化
    void initFace(Context context);

    //人脸点名
    /**
     * 人脸点名 Api(直接当成一个 Activity 跳转)
     *
     * @param activity 发起页面
     * @param params   timestamp 时间戳信息
     * @param params   nonce 随机字符串
     * @param params   customerId 员工工号
     * @param params   signature 签名
     * @param params   signIn 点名：true；登记：false
     * @param params   userType 签到人类型 0 店员 1 店长
     * @param params   extraParams 本地拓展字段，若无传递空
     * @param params   faceSearchKey 人脸搜索Key值
     * @param success  签到成功的回调
     * @param failure  签到失败回调
     */
    void startFaceCheckDetect(FragmentActivity activity, HashMap<String, Object> params,
                              Observer<Triple<String, String, Observer<Triple<Integer, String, String>>>> success,
                              Observer<Instrumentation.ActivityResult> failure);

    /**
     * 提供无签到的人脸检测接口
     */
    void startFaceLiveness(Context context, Observer<String> livenessResult);

    /**
     * 结束人脸点名
     */
    void release();
}
