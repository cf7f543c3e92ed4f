/*
 * Opens the camera for the web page and returns the captured photo or video. `execute` is limited
 * by `FrequencyLimitUtil` and reads layout and behaviour options from the params. After the camera
 * permission is granted, it starts the camera screen through `ICameraService` with request code
 * 1002. `onActivityResult` passes the returned path and mime type to `dealResult`. For a PNG,
 * `dealResult` compresses it on a background executor and may add a watermark. For an MP4, it
 * applies a 100 MB cap. Both branches may attach base64 and reply on the UI thread with a one-item
 * list of `PickAssetsBean`. Every failure path goes through `error()`.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.sysarix.kuasheng.api.ICameraService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.PickAssetsBean;
import com.sysarix.kuasheng.biz.h5.utils.FrequencyLimitUtil;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils;
import com.sysarix.kuasheng.common.kit.util.Base64Utils;
import com.sysarix.kuasheng.common.kit.util.FileUtils;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.compress.ImageCompress;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkImageHelper;
import com.sysarix.kuasheng.router.PluginService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 启动相机
 */
public class CameraAction extends JsAction {

    /**
     * `showWaterMark` and `isNeedBase64` are set in `execute` and read later in `dealResult`, so
     * they carry request options across the camera round trip.
     */
    boolean showWaterMark;
    boolean editable;
    /**
     * 104857600 bytes is 100 × 1024 × 1024, matching the 100M limit named in the video toast.
     */
    private static final int FILE_SIZE_MAX = 104857600;
    private static final int ACTION_TAKE_PHOTO = 0;
    private static final int ACTION_RECORD = 1;
    private static final int ACTION_TAKE_PHOTO_AND_RECORD = 2;
    boolean isNeedBase64 = true;

    public CameraAction() {
        // The same code is passed to `navToAliCameraActivity` and checked in `onActivityResult`.
        requestCode = 1002;
    }

    @Override
    public void execute() {

        // When `isFast` returns true for the "CameraAction" key with 800, the call ends here and
        // the page gets no reply at all.
        if(FrequencyLimitUtil.isFast("CameraAction",800)){
            return;
        }

        try {
            JsActionManager.addAction(this);
            KyLog.it("devlog", "TakeByCameraAction addAction");

            String params = jsMessage.params;
            JSONObject jsonObject = new JSONObject(params);
            showWaterMark = jsonObject.optBoolean("showWaterMark", false);
            editable = jsonObject.optBoolean("editable", false);

            String head_url = jsonObject.optString("head_url");
            String head_txt = jsonObject.optString("head_txt");
            boolean show_light_btn = jsonObject.optBoolean("show_light_btn", false);

            boolean editable = jsonObject.optBoolean("editable", false);
            // Base64 is on unless the page sends false, and it applies to both images and videos.
            isNeedBase64 = jsonObject.optBoolean("isNeedBase64", true);

            boolean show_rotate_tips = jsonObject.optBoolean("show_rotate_tips", false);
            int take_photo_or_record_or_both = jsonObject.optInt("take_photo_or_record_or_both", 0);

            // `ratio` is used only when `standard_image_ratio` is not positive. For example, a
            // standard ratio of 0 with ratio 0.75 passes 0.75, while a standard ratio of 1.5
            // passes 1.5, cast to float.
            double ratio = jsonObject.optDouble("ratio", 0f);
            double padding = jsonObject.optDouble("padding", 0f);

            String standard_image_url = jsonObject.optString("standard_image_url");
            String standard_image_base64 = jsonObject.optString("standard_image_base64");
            double standard_image_ratio = jsonObject.optDouble("standard_image_ratio", 0f);

            String standard_text = jsonObject.optString("standard_text", "");
            double standard_scale = jsonObject.optDouble("standard_scale", 0);

            RxPermissionsManager.get(hasPermission -> {
                if (hasPermission) {
                    ICameraService cameraService = PluginService.getService(ICameraService.class);
                    // If no camera service is registered, nothing is launched and JS receives no
                    // reply.
                    if (cameraService != null) {
                        cameraService.navToAliCameraActivity(activity, editable, take_photo_or_record_or_both, true,
                                head_url, head_txt, standard_image_url, standard_image_base64, standard_text,
                                standard_scale, show_light_btn, show_rotate_tips,
                                (float) (standard_image_ratio > 0 ? standard_image_ratio : ratio), (float) padding, 1002);
                    }
                } else {
                    // A denied permission shows a toast and answers JS with an error.
                    ToastUtil.showWarn("无相机权限！请打开相机权限");
                    error();
                }
            }, Manifest.permission.CAMERA);

        } catch (Exception e) {
            // Invalid JSON params or other exceptions while setting up the request are answered
            // with code -1.
            error();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null intent and request code 1002 lead to `dealResult`; `resultCode` does not
        // affect the branch, and anything else is answered with an error.
        if (data != null && requestCode == 1002) {
            //拿到回调参数
            String path = data.getStringExtra("path");
            String mineType = data.getStringExtra("mineType");
            dealResult(path, mineType);
        } else {
            error();
        }
    }

    /**
     * Replies only for "image/png" and "video/mp4". An existing, non-empty file with any other
     * mime type gets no reply.
     */
    private void dealResult(String dataFilePath, String mineType) {
        /*
            文件类型:
            image/png
            video/mp4
        */

        File file = new File(dataFilePath);
        if (!file.exists()) {
            error();
            return;
        }

        if (file.length() <= 0) {
            // An empty capture file is removed before the error reply.
            file.delete();
            error();
            return;
        }

        if ("image/png".equals(mineType)) {
            // Compression, watermarking and base64 encoding of the image run off the UI thread;
            // the reply is posted back with `runOnUiThread`.
            KyExecutor.INSTANCE.execute(0, () -> {
                try {
                    KyLog.it(TAG, "onResult: Thread = " + Thread.currentThread().getName());
                    List<File> list = ImageCompress.with(activity)
                            .filter(path -> !TextUtils.isEmpty(path))
                            .load(dataFilePath)
                            .get();

                    List<PickAssetsBean> assetBeans = new ArrayList<>();
                    PickAssetsBean assetBean = new PickAssetsBean();

                    // If compression yields nothing, a bean with only a file name is still sent
                    // with code 0.
                    if (list != null && list.size() > 0) {
                        File compressedFile = list.get(0);
                        if (compressedFile != null) {
                            String finallyPath = compressedFile.getAbsolutePath();

                            if (showWaterMark) {
                                finallyPath = addWaterMark(finallyPath);
                            }

                            if (isNeedBase64) {
                                assetBean.setBase64("data:image/png;base64," + Base64FileUtils.fileToBase64String(finallyPath));
                            }

                            assetBean.setFilePath(finallyPath);
                            // The size is taken from the final file, so it matches the reported path.
                            assetBean.setFileSize(new File(finallyPath).length());
                        }
                    }
                    // The reported file name is the current time in milliseconds, not the name of
                    // the file on disk.
                    assetBean.setFileName(System.currentTimeMillis() + "");
                    assetBeans.add(assetBean);

                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setData(assetBeans);
                    jsResult.setCode(0);
                    activity.runOnUiThread(() -> mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult)));

                } catch (Exception e) {
                    // Any exception in compression, watermarking or encoding, including the
                    // `IllegalStateException` from `saveBitmapFile`, ends as an error reply.
                    error();
                }
            });


        } else if ("video/mp4".equals(mineType)) {

            // For example, a 120 MB video exceeds 104857600 bytes and is rejected before any
            // encoding.
            if (file.length() > FILE_SIZE_MAX){
                ToastUtil.showWarn("上传失败，视频大小超过100M");
                error();
                return;
            }

            List<PickAssetsBean> assetBeans = new ArrayList<>();
            PickAssetsBean assetBean = new PickAssetsBean();

            // Like the image branch, the contents are only encoded when the page asks for base64;
            // a video too large to encode gets an empty base64 instead of crashing the app.
            if (isNeedBase64) {
                String videoBase64 = "";
                try {
                    videoBase64 = Base64FileUtils.fileToBase64String(file.getAbsolutePath());
                }catch (Exception | OutOfMemoryError e){
                    KyLog.e("CameraAction","e:"+e);
                }
                assetBean.setBase64("data:video/mp4;base64,"+videoBase64);
            }

            // Unlike the image branch, the path and size here are those of the original captured
            // file.
            assetBean.setFileName(System.currentTimeMillis() + "");
            assetBean.setFilePath(file.getAbsolutePath());
            assetBean.setFileSize(file.length());
            assetBeans.add(assetBean);

            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setData(assetBeans);
            jsResult.setCode(0);
            // The video branch runs on the thread that delivered `onActivityResult`; the reply
            // still goes through `runOnUiThread` to match the image branch.
            activity.runOnUiThread(() -> mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult)));
        }
    }

    /**
     * Posts to the UI thread so it can be called from both the main thread and the background
     * image task.
     */
    private void error() {
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setCode(-1);
        activity.runOnUiThread(() -> mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult)));
    }

    /**
     * Decodes the image and combines it with a watermark layer drawn in semi-transparent white on
     * a transparent background. The combined bitmap is saved as a temporary JPEG and reloaded
     * through `getImage`. It is then saved again under a second random name, and the temporary
     * file is deleted. The second path is returned.
     */
    private String addWaterMark(String filePath) {
        Bitmap imageSourceBitmap = BitmapFactory.decodeFile(filePath);
        // 生成新的水印Bitmap
        Bitmap waterMarkBitmap = WaterMarkImageHelper.INSTANCE.getWaterMarkBitmap(imageSourceBitmap,
                Color.parseColor("#66FFFFFF"), Color.parseColor("#00000000"));
        // 合并成大图
        Bitmap combBitmap = WaterMarkImageHelper.INSTANCE.combBitmap(imageSourceBitmap, waterMarkBitmap);

        String newFilePath = FileUtils.getSavePathInAlbum(UUID.randomUUID().toString(), "jpeg");
        File newFile = new File(newFilePath);
        // Creates the album directory when missing so that the `FileOutputStream` in
        // `saveBitmapFile` can open the file.
        if (newFile.getParentFile() != null && !newFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            newFile.getParentFile().mkdirs();
        }
        saveBitmapFile(combBitmap, newFile);

        Bitmap finalBitmap = WaterMarkImageHelper.INSTANCE.getImage(newFilePath);
        String resultFilePath = FileUtils.getSavePathInAlbum(UUID.randomUUID().toString(), "jpeg");
        saveBitmapFile(finalBitmap, new File(resultFilePath));

        //删除临时文件
        File tmpFile = new File(newFilePath);
        if (tmpFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            tmpFile.delete();
        }
        return resultFilePath;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and closes the stream through try-with-resources.
     * Both I/O errors and a false result from `compress` surface as an unchecked
     * `IllegalStateException`.
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                throw new IOException("compress returned false");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

}
