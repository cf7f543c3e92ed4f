/*
 * Returns the first image found by the local media loader to the page, compressed and
 * base64-encoded. The screen size measured at execute is sent along with it. execute measures the
 * screen and asks for READ_EXTERNAL_STORAGE. loadAllMedia then scans the images, compresses the
 * chosen one on a background executor and answers with an ImageFileBean. Each failure path answers
 * with code -1, and notPermissions covers the denied case with a message.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.ImageFileBean;
import com.sysarix.kuasheng.biz.h5.tools.image.LocalMedia;
import com.sysarix.kuasheng.biz.h5.tools.image.LocalMediaFolder;
import com.sysarix.kuasheng.biz.h5.tools.image.LocalMediaLoader;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.kit.util.compress.ImageCompress;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.List;

public class ImageLastByAlbumAction extends JsAction {

    /**
     * Screen metrics are captured in execute before loading starts and reported as sw and sh with
     * the image.
     */
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;

    @Override
    public void execute() {
        screenWidth = QMUIDisplayHelper.getScreenWidth(activity);
        statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(activity);
        int realScreenHeight =  QMUIDisplayHelper.getScreenHeight(activity);
        // Adds the status bar to the QMUI screen height, e.g. 2200 + 80 = 2280.
        screenHeight = realScreenHeight + statusBarHeight;
        KyLog.i(TAG, "screenWidth:" + screenWidth + " screenHeight:" + screenHeight + " statusBarHeight:" + statusBarHeight ,true);
        RxPermissionsManager.get(hasPermissions -> {
            if (hasPermissions) {
                loadAllMedia();
            } else {
                notPermissions();
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * The loader callback receives folders. Only the first folder and the first image in it are
     * used, so the loader's ordering decides which photo is returned.
     */
    public void loadAllMedia() {
        // 1: 只加载图片
        LocalMediaLoader mediaLoader = new LocalMediaLoader((FragmentActivity) activity, 1, false, 0, 0);
        mediaLoader.loadAllMedia(folders -> {
            if (folders.size() > 0) {
                LocalMediaFolder folder = folders.get(0);
                folder.setChecked(true);
                List<LocalMedia> images = folder.getImages();
                if (images != null && images.size() > 0) {
                    // Compression and base64 encoding run on the executor instead of the loader's
                    // callback.
                    KyExecutor.INSTANCE.execute(0, () -> {
                        try {
                            LocalMedia localMedia = images.get(0);
                            if(localMedia == null) {
                                JsResult jsResult = JsResult.create(jsMessage);
                                jsResult.setCode(-1);
                                mJsApi.callJS(JSONObject.toJSONString(jsResult));
                                return ;
                            }else{
                                KyLog.it("c", localMedia.toString());
                                // Compresses the image's path synchronously through get(), after a
                                // filter that drops empty paths. A null or empty list, or a null
                                // first file, counts as failure.
                                List<File> compress = ImageCompress.with(activity).filter(path -> !TextUtils.isEmpty(path)).load(localMedia.getPath()).get();
                                if (compress != null && compress.size() > 0 && compress.get(0) != null) {
                                    String filePath = compress.get(0).getAbsolutePath();
                                    ImageFileBean imageFileBean = new ImageFileBean();
                                    String base64 = Base64FileUtils.fileToBase64String(filePath);
                                    // Builds a data URI from the picture type, e.g. a type of
                                    // image/jpeg gives a string starting
                                    // "data:image/jpeg;base64,".
                                    imageFileBean.setBase64("data:"+localMedia.getPictureType()+";base64,"+base64);
                                    imageFileBean.setSh(screenHeight);
                                    imageFileBean.setSw(screenWidth);
                                    // The name comes from the original media item, but filePath
                                    // points to the compressed copy.
                                    imageFileBean.setFileName(localMedia.getName());
                                    imageFileBean.setFilePath(filePath);
                                    // Multiplying by 1000L does the arithmetic in long, e.g.
                                    // 1700000000 becomes 1700000000000.
                                    imageFileBean.setCreateDate(localMedia.getTime()*1000L);

                                    JsResult jsResult = JsResult.create(jsMessage);
                                    jsResult.setCode(0);
                                    jsResult.setMsg("图片获取成功");
                                    jsResult.setData(imageFileBean);
                                    mJsApi.callJS(JSONObject.toJSONString(jsResult));
                                }else{
                                    JsResult jsResult = JsResult.create(jsMessage);
                                    jsResult.setCode(-1);
                                    jsResult.setMsg("无法获取到相片，请重新确认");
                                    mJsApi.callJS(JSONObject.toJSONString(jsResult));
                                }
                                // The loader is destroyed on the UI thread only on this path; the
                                // null-item return and the exception path both skip it.
                                activity.runOnUiThread(() -> {
                                    if (mediaLoader != null) {
                                        mediaLoader.onDestroy();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while compressing or encoding is answered as code -1
                            // without a message.
                            JsResult jsResult = JsResult.create(jsMessage);
                            jsResult.setCode(-1);
                            mJsApi.callJS(JSONObject.toJSONString(jsResult));
                        }
                    });
                } else {
                    // A first folder with no images gets the same bare code -1 as a scan with no
                    // folders.
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setCode(-1);
                    mJsApi.callJS(JSONObject.toJSONString(jsResult));
                }
            } else {
                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setCode(-1);
                mJsApi.callJS(JSONObject.toJSONString(jsResult));
            }
        });
    }

    /**
     * Answers a denied storage permission with code -1 and a message telling the user to enable
     * the album permission in settings.
     */
    public void notPermissions() {
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setCode(-1);
        jsResult.setMsg("没有相册权限，请先到应用设置中开启");
        mJsApi.callJS(JSONObject.toJSONString(jsResult));
    }
}
