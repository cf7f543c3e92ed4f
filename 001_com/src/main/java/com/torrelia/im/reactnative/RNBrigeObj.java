/*
 * Exposes native actions to React Native JavaScript: it opens the phone dialer, and it opens an
 * image picker that can also use the camera. When the picker returns, the module compresses the
 * chosen images and hands them back through a stored callback. The show methods record the
 * callback and the isV2 mode, and the result arrives later in onActivityResult, which reads both.
 * A camera shot yields one value. Gallery picks are read from SelectedPhotoStore and joined with
 * commas. Without isV2 each value is encoded by FileEncoder; with isV2 each value is a file path.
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
import com.torrelia.im.utils.compress.ImageCompressor;
import com.torrelia.im.utils.compress.PathFilter;
import com.torrelia.im.utils.FileEncoder;
import com.torrelia.im.utils.FileCopier;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.ImagePicker.ImagePickerOption;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RNBrigeObj extends ReactContextBaseJavaModule implements ActivityEventListener{

    private static final String TAG = RNBrigeObj.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to tell this module's picker results apart from
     * other activity results.
     */
    private static final int REQUEST_CODE = 69905;
    /**
     * Used for both crop sides, although cropping is turned off in both show methods.
     */
    private static final int PORTRAIT_IMAGE_WIDTH = 720;


    /**
     * Chosen by the most recent show call and read when the result arrives, so it decides the
     * output format for whichever picker result comes back next.
     */
    private boolean isV2 = false;
    /**
     * Only one callback is held: each show call replaces it, so a result is delivered to the
     * latest caller.
     */
    private Callback mCameraCallback;

    private ReactApplicationContext mContext;


    public RNBrigeObj(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
        // Registration is required for this module's onActivityResult to receive the picker
        // result.
        this.mContext.addActivityEventListener(this);
    }

    /**
     * RN调用Android
     */
    @ReactMethod
    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(Uri.parse("tel:" + phone));
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @ReactMethod
    public void showCamera(String maxCount, int type, Callback cameraCallback) {
        // The mode and callback are stored before the permission check, so they change even when
        // the picker does not open.
        isV2 = false;
        mCameraCallback = cameraCallback;
        Activity activity = mContext.getCurrentActivity();
        String[] perms = {Manifest.permission.CAMERA};
        // Without camera permission, the module asks for it and returns: no picker opens and the
        // callback is not invoked in this call.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(activity, "请检查相机权限是否打开", 101, perms);
            return;
        }

        ImagePickerOption option = new ImagePickerOption();
        option.titleResId = R.string.imagePickTitle;
        option.showCamera = true;
        // maxCount arrives as a string; a non-numeric value throws NumberFormatException here,
        // before the picker opens.
        option.maxCount = Integer.parseInt(maxCount);
        option.cropEnabled = false;
        option.confirmText = "确定";
        option.cropWidth = PORTRAIT_IMAGE_WIDTH;
        option.cropHeight = PORTRAIT_IMAGE_WIDTH;

        // The selection comes back through onActivityResult under REQUEST_CODE.
        ImagePicker.open(activity, REQUEST_CODE, option);
    }

    @ReactMethod
    public void showCameraV2(String maxCount, int type, Callback cameraCallback) {
        // Same flow as showCamera, but setting isV2 makes the result carry file paths instead of
        // encoded content.
        isV2 = true;
        mCameraCallback = cameraCallback;
        Activity activity = mContext.getCurrentActivity();
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(activity, "请检查相机权限是否打开", 101, perms);
            return;
        }

        ImagePickerOption option = new ImagePickerOption();
        option.titleResId = R.string.imagePickTitle;
        option.showCamera = true;
        option.maxCount = Integer.parseInt(maxCount);
        option.cropEnabled = false;
        option.confirmText = "确定";
        option.cropWidth = PORTRAIT_IMAGE_WIDTH;
        option.cropHeight = PORTRAIT_IMAGE_WIDTH;

        ImagePicker.open(activity, REQUEST_CODE, option);
    }


    @Override
    public String getName() {
        return RNBrigeObj.class.getSimpleName();
    }

    /**
     * Handles only REQUEST_CODE results with RESULT_OK; cancelled or unrelated results are ignored
     * and the callback is not invoked.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The "from_local" extra separates gallery picks, handled in onPickedLocal, from a
            // camera shot, whose path arrives in "file_path".
            boolean isPickFromLocal = data.getBooleanExtra("from_local", false);
            if (isPickFromLocal) {
                onPickedLocal(activity, data);
                return;
            }
            String filePath = data.getStringExtra("file_path");


            try {

                ImageCompressor.Builder builder = ImageCompressor.with(activity);
                // The filter passes only non-empty paths on to compression.
                builder.filter = new PathFilter() {
                    @Override
                    public boolean accept(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                };
                // Only the first compressed file is used for a camera shot.
                List<File> files = builder.from(filePath).compress();

                if (files != null && files.size() > 0) {
                    File file = files.get(0);
                    String strEncode = FileEncoder.encode(file.getAbsolutePath());
                    if (!isV2) {
                        mCameraCallback.invoke(strEncode);
                    } else {
                        // When the path needs conversion, the file is copied into the external
                        // cache and that copy's path is returned; if the copy fails, nothing is
                        // invoked.
                        if (StringUtils.needsConversion(file.getAbsolutePath())) {
                            // The copy lands inside the cache directory under a millisecond
                            // timestamp name with a .png extension.
                            String strPath = activity.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                            boolean copy = FileCopier.copy(file.getAbsolutePath(), strPath);
                            if (copy) {
                                mCameraCallback.invoke(strPath);
                            }
                            return;
                        }
                        mCameraCallback.invoke(file.getAbsolutePath());
                    }
                }

            } catch (Exception e) {
                // Errors are only printed, and the callback is not invoked.
                e.printStackTrace();
            }

        }

    }

    /**
     * Builds its result from SelectedPhotoStore rather than from the Intent. An empty or null
     * selection invokes nothing.
     */
    private void onPickedLocal(Activity activity, Intent data) {

        try {
            final List<PhotoInfo> selected = SelectedPhotoStore.getSelectedPhotos();

            // One buffer per mode: stringBuffer collects encoded content without isV2, and
            // stringBufferV2 collects paths with isV2.
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBufferV2 = new StringBuffer();

            if (selected != null && selected.size() > 0) {

                try {

                    List<String> list = new ArrayList<>();
                    for (PhotoInfo photoItem : selected) {
                        list.add(photoItem.getAbsolutePath());
                    }

                    ImageCompressor.Builder builder = ImageCompressor.with(activity);
                    builder.filter = new PathFilter() {
                        @Override
                        public boolean accept(String path) {
                            return !TextUtils.isEmpty(path);
                        }
                    };
                    List<File> files = builder.from(list).compress();

                    // Without isV2, three compressed files give "a,b,c", because a comma follows
                    // index 0 and 1 but not the last index 2.
                    for (int i = 0; i < files.size(); i++) {
                        File item = files.get(i);
                        LogUtil.debug(TAG, item.getAbsolutePath());
                        String strEncode;
                        if (!isV2) {
                            strEncode = FileEncoder.encode(item.getAbsolutePath());
                            stringBuffer.append(strEncode);
                            // The comma test uses the compressed file count, so a photo dropped
                            // by the filter leaves no trailing comma.
                            if (i < files.size() - 1) {
                                stringBuffer.append(",");
                            }
                        } else {
                            String strPath;
                            if (StringUtils.needsConversion(item.getAbsolutePath())) {
                                // A millisecond timestamp plus the item index names each copy, so
                                // copies made in the same millisecond stay distinct.
                                strPath = activity.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "_" + i + ".png";
                                boolean copy = FileCopier.copy(item.getAbsolutePath(), strPath);
                                // A failed copy is skipped silently.
                                if (copy) {
                                    // The comma is decided by buffer length rather than index, so
                                    // a skipped copy leaves no leading or doubled comma.
                                    if (stringBufferV2.length() > 0) {
                                        stringBufferV2.append(",");
                                    }
                                    stringBufferV2.append(strPath);
                                }
                            } else {
                                strPath = item.getAbsolutePath();
                                if (stringBufferV2.length() > 0) {
                                    stringBufferV2.append(",");
                                }
                                stringBufferV2.append(strPath);
                            }

                        }
                    }

                    // Exactly one invoke per pick, carrying the joined string of the current mode.
                    if (!isV2) {
                        mCameraCallback.invoke(stringBuffer.toString());
                    } else {
                        mCameraCallback.invoke(stringBufferV2.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during compression or encoding is reported to JavaScript as an
                    // empty string.
                    mCameraCallback.invoke("");
                }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
