package com.sysarix.kuasheng.api;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 描述: 企业微信分享
 */
public interface IEnterpriseWxShareService extends IProvider {

    /**
     * desc: 分享文本
     * @param activity  上下文
     * @param url  分享内容
     * **/
    void shareTextToEnterpriseWX(Context activity, String url);

    /**
     * desc: 分享链接
     * @param activity  上下文
     * @param url  链接
     * @param title  标题
     * **/
    void shareLinkToEnterpriseWX(Context activity, String url, String title,String imageUrl,String strThumb);



    /**
     * desc: 分享小程序
     * @param getApplicationContext  activity
     * @param srcWXAppId  小程序appId
     * @param srcUsername  小程序原始id
     * @param path  小程序页面路径
     * @param desc  描述
     * @param title  标题
     * **/
    void shareMiniProgramToEnterpriseWX(Activity getApplicationContext, String srcWXAppId, String srcUsername, String path, String desc, String title,String imageUrl,String strThumb,String strImg);


    /**
     * desc: 分享图片
     * @param activity  上下文
     * @param imageUrl  图片
     * @param title  标题
     * **/
    void sharePictureToEnterpriseWX(Context activity, String imageUrl, String title);

    /**
     * desc: 分享图片链接
     * @param activity  上下文
     * @param imageUrl  图片链接
     * @param title  标题
     * @param isCloud  是否是云端的标识
     * **/
    void shareImageUrlToEnterpriseWX(Context activity, String imageUrl, String title, boolean isCloud);

    /**
     * desc: 分享文件
     * @param context  上下文
     * @param filePath  文件路径
     * @param title  标题
     * **/
    void shareFileToEnterpriseWX(Context context, String filePath, String title);

    /**
     * desc: 分享视频
     * @param context  上下文
     * @param path  视频路径
     * @param title  标题
     * **/
    void shareVideoToEnterpriseWX(Context context, String path, String title);

}
