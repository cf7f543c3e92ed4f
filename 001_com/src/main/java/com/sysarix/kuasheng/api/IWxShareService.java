package com.sysarix.kuasheng.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 微信分享
 */
public interface IWxShareService extends IProvider {

    /**
     * desc: 分享文本到微信
     * @param text  分享内容
     * @param type  分享类型（会话：0，朋友圈：1）
     * **/
    void shareTextToWx(@Nullable String text, int type);

    /**
     * desc: 分享链接到微信
     * @param url  链接
     * @param title  标题
     * @param text  文本
     * @param thumbUrl  分享预览图的url
     * @param type  分享类型（会话：0，朋友圈：1）
     * **/
    void shareLinkToWx(@Nullable String url, @Nullable String title, @Nullable String text, @Nullable String thumbUrl, int type);


    /**
     * desc: 分享图片到微信
     * @param url  图片
     * @param text  文本
     * @param type  分享类型（会话：0，朋友圈：1）
     * @param isPdf  是否分享pdf
     * **/
    void shareImageToWx(@Nullable String url,@Nullable String text, int type,boolean isPdf);


    /**
     * desc: 分享文本到微信
     * @param text  分享内容
     * **/
    void shareTextToWx(@Nullable String text);


    /**
     * desc: 分享图片到微信
     * @param url  图片uri
     * **/
    void shareImageToWx(@Nullable String url);


    /**
     * desc: 分享本地图片到微信
     * @param path  文件路径
     * **/
    void shareImagePathToWx(@Nullable String path);



    /**
     * desc: 分享文件到微信
     * @param path  文件路径
     * @param title  文件标题
     * **/
    void shareFileToWx(@Nullable String path, @Nullable String title);



    void shareMiniProgramToWx(String appId, String description, String title, String imgUrl, String path, String originId);


    /**
     * testObserver is a raw Observer, so the type of value it receives is not checked at compile
     * time. The program type is a plain int with no named constants here.
     */
    void openWXLaunchMiniProgram(String originId, String appId, String showRealName, int EmployeeMiniProgramType, Observer testObserver);
}
