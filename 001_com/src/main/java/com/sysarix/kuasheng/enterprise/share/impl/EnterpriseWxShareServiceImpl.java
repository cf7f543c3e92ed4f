/*
 * Implements the enterprise WeChat share service by forwarding each request to the
 * EnterpriseWXShareManager instance obtained for the given context or activity. Text, link,
 * poster-image and mini-program shares are passed straight through. Video, file and picture shares
 * first build a File from the given path, require it to be an existing regular file, and ask the
 * manager's static size check before sharing. When a check fails, a warning toast is shown and
 * nothing is shared.
 */
package com.sysarix.kuasheng.enterprise.share.impl;

import android.app.Activity;
import android.content.Context;

import com.sysarix.kuasheng.api.IEnterpriseWxShareService;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.enterprise.share.EnterpriseWXShareManager;

import java.io.File;

/**
 * EnterPrise WxShare接口实现
 */
public class EnterpriseWxShareServiceImpl implements IEnterpriseWxShareService {

    /**
     * Does nothing; each share call gets the manager from its context on demand instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void shareImageUrlToEnterpriseWX(Context context, String posterPath, String text, boolean isWxGroupMenber) {
        EnterpriseWXShareManager.getInstance(context).shareImageUrl(context, posterPath, text, isWxGroupMenber);
    }

    @Override
    public void shareLinkToEnterpriseWX(Context context, String url, String title, String description, String thumbImagePath) {
        EnterpriseWXShareManager.getInstance(context).shareLink(url, title, description, thumbImagePath);
    }

    @Override
    public void shareVideoToEnterpriseWX(Context context, String path, String description) {
        File file = new File(path);
        // A path that is missing or names a directory gets the "not found" toast; a file the size
        // check rejects gets the size toast instead.
        if (file.isFile() && file.exists()) {
            if (!EnterpriseWXShareManager.isFileOutOfLimitLength(file)) {
                EnterpriseWXShareManager.getInstance(context).shareVideo(file, description);
            } else {
                ToastUtil.showWarn("视频文件大于100MB，无法进行分享");
            }
        } else {
            ToastUtil.showWarn("视频文件不存在");
        }
    }

    @Override
    public void shareFileToEnterpriseWX(Context context, String uri, String title) {
        // The uri parameter is used as a plain filesystem path, not parsed as a content URI.
        File file = new File(uri);
        if (file.isFile() && file.exists()) {
            if (!EnterpriseWXShareManager.isFileOutOfLimitLength(file)) {
                EnterpriseWXShareManager.getInstance(context).shareFile(file, title);
            } else {
                ToastUtil.showWarn("文件大于100MB，无法进行分享");
            }
        } else {
            ToastUtil.showWarn("文件不存在");
        }
    }

    @Override
    public void shareTextToEnterpriseWX(Context context, String text) {
        EnterpriseWXShareManager.getInstance(context).shareText(text);
    }

    @Override
    public void shareMiniProgramToEnterpriseWX(Activity activity, String userName, String path, String title, String desc, String pic, String webPage, String select, String extra) {
        EnterpriseWXShareManager.getInstance(activity).shareMiniProgram(userName, path, select, desc, webPage, pic, title, extra);
    }

    @Override
    public void sharePictureToEnterpriseWX(Context context, String path, String word) {
        // Pictures go through the same existence and size checks as videos and files before
        // sharePicture is called.
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            if (!EnterpriseWXShareManager.isFileOutOfLimitLength(file)) {
                EnterpriseWXShareManager.getInstance(context).sharePicture(file, word);
            } else {
                ToastUtil.showWarn("文件大于100MB，无法进行分享");
            }
        } else {
            ToastUtil.showWarn("文件不存在");
        }
    }

}
