package com.sysarix.kuasheng.func.imageedit.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.sysarix.kuasheng.api.IImageEditService;
import com.sysarix.kuasheng.func.imageedit.IMGEditActivity;
import com.sysarix.kuasheng.func.imageedit.ImageCacheManager;

/**
 * 修图服务：打开图片编辑界面，并给出编辑后的图片路径。
 */
public class ImageEditServiceImpl implements IImageEditService {

    @Override
    public void jump(Activity activity, Uri inUri, Uri outUri, String newRealFileStr, boolean editLevel, int requestCode) {
        IMGEditActivity.start(activity, inUri, outUri, newRealFileStr, editLevel, requestCode);
    }

    @Override
    public void jump(Activity activity, Uri inUri, Uri outUri, String newRealFileStr, int requestCode) {
        IMGEditActivity.start(activity, inUri, outUri, newRealFileStr, requestCode);
    }

    /** The edited file saved for the image at uriPath, or null when it was not edited. */
    @Override
    public String getImageEditPath(String uriPath) {
        return ImageCacheManager.getInstance().getPath(uriPath);
    }

    @Override
    public void init(Context context) {
    }
}
