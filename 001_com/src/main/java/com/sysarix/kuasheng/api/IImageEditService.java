package com.sysarix.kuasheng.api;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Image editing entry points. Both jump overloads return their result to activity under
 * requestCode, so the caller must handle that code.
 */
public interface IImageEditService extends IProvider {

    /**
     * 修图组件接入。无需裁剪
     * @param activity 返回对象
     * @param inUri 目标对象Uri
     * @param outUri 输出Uri
     * @param newRealFileStr 修改后文件全名称
     * @param editLevel true完全版  false 简单版
     * @param requestCode 等待返回requestCode
     */
    public void jump(Activity activity, Uri inUri, Uri outUri, String newRealFileStr,
                     boolean editLevel, int requestCode);

    /**
     * 修图组件接入。裁剪
     * @param activity 返回对象
     * @param inUri 目标对象Uri
     * @param outUri 输出Uri
     * @param newRealFileStr 修改后文件全名称
     * @param requestCode 等待返回requestCode
     */
    public void jump(Activity activity, Uri inUri, Uri outUri, String newRealFileStr,
                     int requestCode);


    /**
     * 返回修改后图片路径
     */
    public String getImageEditPath(String uriPath);
}
