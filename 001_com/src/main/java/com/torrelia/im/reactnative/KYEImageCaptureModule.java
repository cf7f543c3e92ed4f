/*
 * Lets JavaScript open an image picker, either for a single direct capture or for selecting
 * several images, and get the chosen images back as one string through a callback. imageCapture
 * and showCamera store the caller's callback in mCameraCallback, check camera permission and start
 * the picker with REQUEST_CODE. The picker's result comes back through onActivityResult. For a
 * capture, the single file at "file_path" is compressed. For a selection, onPickedLocal compresses
 * every photo held by SelectedPhotoStore. Each resulting path goes through FileEncoder.encode
 * before the callback is invoked, so one of the two launch methods must run before a result
 * arrives. The module also opens the phone dialer for a given number.
 */
package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.R;
import com.torrelia.im.utils.FileEncoder;
import com.torrelia.im.utils.compress.ImageCompressor;
import com.torrelia.im.utils.compress.PathFilter;
import com.sysarix.lib.util.LogUtil;

import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片采集 也可以拍照
 */
public class KYEImageCaptureModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = KYEImageCaptureModule.class.getSimpleName();
    /**
     * Both picker launches use this code, and onActivityResult handles only results that carry
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 272;
    /**
     * showCamera passes this value as both width and height, so multi-select picks use a 720 by
     * 720 size.
     */
    private static final int PORTRAIT_IMAGE_WIDTH = 720;

    private ReactApplicationContext mContext;
    /**
     * Set by the most recent imageCapture or showCamera call and read when the picker result
     * arrives, so a later launch replaces the callback of an earlier one.
     */
    private Callback mCameraCallback;

    public KYEImageCaptureModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
        // Registering here is what routes picker results to onActivityResult; without it, the
        // callback would never be invoked.
        mContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "KYEImageCaptureModule";
    }

    @Override
    public void onActivityResult(Activity activity, int req, int res, Intent data) {
        // Results with other request codes, and cancelled results, are ignored, and the stored
        // callback is not invoked for them.
        if (req == REQUEST_CODE && res == Activity.RESULT_OK) {
            // The "from_local" extra chooses the branch: true means the selection is read from
            // SelectedPhotoStore; otherwise the single captured file is read from "file_path".
            boolean isFromLocal = data.getBooleanExtra("from_local", false);
            if (isFromLocal){
                onPickedLocal(activity,data);
                return;
            }

            String filePath = data.getStringExtra("file_path");
            try {
                ImageCompressor.Builder builder = ImageCompressor.with(activity);
                // The filter lets through any non-empty path, so only null or "" entries are
                // dropped before compression.
                builder.filter = new PathFilter() {
                    @Override
                    public boolean accept(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                };
                List<File> files = builder
                        .from(filePath)
                        .compress();
                // Only the first compressed file is reported. If compression yields nothing, or
                // throws IOException below, the callback is not invoked at all.
                if (files != null && files.size() > 0) {
                    String path = FileEncoder.encode(files.get(0).getAbsolutePath());
                    mCameraCallback.invoke(path);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the picked photos from SelectedPhotoStore rather than from the intent, compresses
     * them, and reports them as a single comma-joined string.
     */
    private void onPickedLocal(Activity activity ,Intent data) {
        try {

            List<PhotoInfo> infos = SelectedPhotoStore.getSelectedPhotos();
            StringBuffer content = new StringBuffer();
            // An empty or missing selection returns without invoking the callback, unlike the
            // failure paths below, which report "".
            if (infos == null || infos.size() <= 0) {
                return;
            }
            try {
                List<String> paths = new ArrayList<>();
                for (PhotoInfo info : infos) {
                    paths.add(info.getAbsolutePath());
                }
                ImageCompressor.Builder builder = ImageCompressor.with(activity);
                builder.filter = new PathFilter() {
                    @Override
                    public boolean accept(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                };
                List<File> files = builder
                        .from(paths)
                        .compress();
                // Each path is encoded before joining. For example, three compressed files produce
                // "enc1,enc2,enc3".
                for (int i=0;i<files.size();i++){
                    File file = files.get(i);
                    LogUtil.d(TAG,file.getAbsolutePath());
                    content.append(FileEncoder.encode(file.getAbsolutePath()));
                    // The separator test uses the file count, so dropped files leave no trailing
                    // comma.
                    if (i < files.size() - 1){
                        content.append(",");
                    }
                }
                mCameraCallback.invoke(content.toString());

            } catch (IOException e) {
                e.printStackTrace();
                // A compression IOException still answers the caller, with an empty string.
                mCameraCallback.invoke("");
            }

        } catch (Exception e) {
            // Any other failure reports an empty result, the same as an empty compression result.
            mCameraCallback.invoke("");
            return;
        }
    }

    @Override
    public void onNewIntent(Intent i) {

    }

    /**
     * Image capture
     */
    @ReactMethod
    public void imageCapture(Callback callback) {
        mCameraCallback = callback;

        Activity activity = mContext.getCurrentActivity();
        // Without camera permission, the module requests it under code 101 and returns without
        // opening the picker. The stored callback stays pending, so JavaScript has to call again
        // after permission is granted.
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) { //判断是否打开了相机权限
            EasyPermissions.requestPermissions(activity, "请检查相机权限是否打开", 101, Manifest.permission.CAMERA);
            return;
        }

        ImagePicker.Option yxPickerOption = new ImagePicker.Option();
        yxPickerOption.titleRes = R.string.imagePickTitle;
        // Single-image mode with directCapture set, with a 400 by 500 size passed to the picker.
        yxPickerOption.multiSelect = false;
        yxPickerOption.directCapture = true;
        yxPickerOption.confirmText = "确定";
        yxPickerOption.width = 400;
        yxPickerOption.height = 500;

        ImagePicker.start(activity, REQUEST_CODE, yxPickerOption);
    }

    @ReactMethod
    public void call(String mobile) {
        // The DIAL action only opens the dialer with the number filled in; it does not place the
        // call.
        Intent dial = new Intent("android.intent.action.DIAL");
        // The number is percent-encoded by Uri.encode before it is put after "tel:".
        dial.setData(Uri.parse("tel:" + Uri.encode(mobile)));
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(dial);
    }

    @ReactMethod
    public void showCamera(String maxNumber, int width, Callback callback) {
        mCameraCallback = callback;

        Activity activity = mContext.getCurrentActivity();
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) { //判断是否打开了相机权限
            EasyPermissions.requestPermissions(activity, "请检查相机权限是否打开", 101, Manifest.permission.CAMERA);
            return;
        }

        ImagePicker.Option option = new ImagePicker.Option();
        option.titleRes = R.string.imagePickTitle;
        option.multiSelect = true;
        // maxNumber arrives as a string; a non-numeric value throws NumberFormatException here,
        // before the picker starts.
        option.maxCount = Integer.parseInt(maxNumber);
        option.directCapture = false;
        option.confirmText = "确定";
        option.width = PORTRAIT_IMAGE_WIDTH;
        option.height = PORTRAIT_IMAGE_WIDTH;

        ImagePicker.start(activity, REQUEST_CODE, option);
    }

}
