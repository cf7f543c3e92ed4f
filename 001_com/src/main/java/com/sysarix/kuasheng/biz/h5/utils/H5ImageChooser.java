/*
 * Connects a web page's file-input request to an image picker and hands the chosen image back to
 * that page. The owner first stores one or both pending callbacks through the setters and then
 * calls openImageChooserActivity, which asks for storage permissions and opens the picker for a
 * result. The owner later passes the returned intent to onPickMediaActivityResult. Every path
 * answers each stored callback at most once and then sets it to null, so one request gets exactly
 * one reply.
 */
package com.sysarix.kuasheng.biz.h5.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torrelia.func_matisse.Matisse;
import com.torrelia.func_matisse.MimeType;
import com.torrelia.func_matisse.R;
import com.torrelia.func_matisse.engine.impl.GlideEngine;
import com.torrelia.func_matisse.internal.entity.CaptureStrategy;
import com.torrelia.func_matisse.internal.entity.Item;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.EnumSet;
import java.util.List;

/**
 * 文件选择
 */
public class H5ImageChooser {
    private ValueCallback<Uri> uploadMessage;          // 选择结果回调（单个文件）
    private ValueCallback<Uri[]> uploadMessageAboveL;  // 选择结果回调（文件列表）
    public static int REQUEST_CODE = 20022;  // 请求码

    /**
     * 申请存储权限后打开图片选择器
     *
     * @param activity 发起选择的页面
     */
    public void openImageChooserActivity(Activity activity) {
        // Exceptions thrown while the request is being set up are only logged, so the stored
        // callbacks stay set and are not answered on that path.
        try {
            // The picker only opens after both storage permissions are granted; on denial the
            // pending callbacks are answered with null and cleared.
            RxPermissionsManager.get(activity, "无法进行拍照", "需在【设置-应用-跨声-权限】中开启拍照权限",
                    granted -> {
                        if (granted) {
                            // Only JPEG and PNG can be chosen, one at a time, and the camera can
                            // also be used; taken photos are exposed through the given
                            // file-provider authority. The result comes back to the activity under
                            // REQUEST_CODE.
                            Matisse.from(activity)
                                    .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                                    .countable(false)
                                    .maxSelectable(1)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.torrelia.im.app.fileprovider"))
                                    .restrictOrientation(1)
                                    .thumbnailScale(0.8F)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .maxVideoSize(50)
                                    .maxVideoDuration(300)
                                    .openVideoCompress(true)
                                    .forResult(REQUEST_CODE);
                        } else {
                            initCancle();
                        }
                    }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        } catch (final Exception e) {
            KyLog.i("H5ImageChooser", "openImageChooserActivity: e = " + e.toString(), true);
        }

    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return uploadMessageAboveL;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessageAboveL = uploadMessageAboveL;
    }

    /**
     * 文件选择器回调函数
     */
    public void onPickMediaActivityResult(int requestCode, Intent intent) {
        // If the fallback branch finds no selection, uris stays null, and null is what the
        // callbacks receive.
        Uri[] uris = null;
        if (intent == null) {
            initCancle();
            return;
        }
        // The item list is read first because it carries a content URI for every selected item;
        // obtainResult is used only when there is no item list.
        List<Item> items = Matisse.obtainItem(intent);
        if (items == null) {
            List<Uri> result = Matisse.obtainResult(intent);
            // Only the first URI is kept, so a result of 3 URIs still yields an array of length 1.
            if (result != null && result.size() > 0) {
                uris = new Uri[1];
                uris[0] = result.get(0);
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }

            if (uploadMessage != null) {
                // The single-file callback gets the first URI, or null when nothing was returned.
                uploadMessage.onReceiveValue(uris != null ? uris[0] : null);
                uploadMessage = null;
            }

        } else {
            // An empty item list is treated like a cancel.
            if (items != null && items.size() > 0) {
                uris = new Uri[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    uris[i] = items.get(i).getContentUri();
                }

                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(uris);
                    uploadMessageAboveL = null;
                }

                if (uploadMessage != null) {
                    // The single-file callback gets only the first entry: with 2 items, uris has
                    // length 2 and this callback receives uris[0].
                    uploadMessage.onReceiveValue(uris[0]);
                    uploadMessage = null;
                }
            } else {
                initCancle();
            }
        }
    }

    /**
     * Replies null to every pending callback and clears it, so the page's request ends without a
     * file and cannot be answered a second time.
     */
    private void initCancle() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }
}
