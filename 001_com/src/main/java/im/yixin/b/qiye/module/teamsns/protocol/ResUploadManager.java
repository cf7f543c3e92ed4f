package im.yixin.b.qiye.module.teamsns.protocol;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;

import im.yixin.b.qiye.module.teamsns.cache.FeedDraftCache;
import im.yixin.b.qiye.module.teamsns.model.ResImage;

import java.io.File;
import java.util.HashMap;

/**
 * 相关资源上传管理
 * 
 */

public class ResUploadManager {
    private static ResUploadManager instance;
    /**
     * Keys are the images whose upload is in progress; a repeated request for the same image is
     * refused until its callback runs.
     */
    private HashMap<ResImage, String> mUploadMap = new HashMap<ResImage, String>();

    private ResUploadManager() {

    }

    /**
     * 上传图片
     * 
     * @param resImage 要上传的图片
     * @param callback 回调对象
     * @return true — 是新图片，开始上传
     */
    public boolean uploadImage(final ResImage resImage, final ImageUploadComplete callback, final int draftId) {
        // Returns false without uploading when the image is null, already in the map, or has no
        // local path.
        if (resImage == null || mUploadMap.containsKey(resImage)) {
            return false;
        }
        if (TextUtils.isEmpty(resImage.getPath())){
            return false;
        }

        NIMClient.getService(NosService.class).upload(new File(resImage.getPath()), "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                // The url is set only on code 200 with a non-empty result; a 200 with an empty
                // result still counts as success below.
                if (code == 200 && !TextUtils.isEmpty(result)){
                    resImage.setUrl(result);
                }
                // The image is removed before the callbacks run, so a callback may start a new
                // upload of the same image.
                mUploadMap.remove(resImage);
                if (callback != null && code == 200) {
                    callback.onImageUploadComplete(resImage);
                }else {
                    // Any non-success result, or a null callback even on success, clears the
                    // draft's sending mark when draftId is positive.
                    if (draftId > 0){
                        FeedDraftCache.getInstance().removeDraftIsSending(draftId);
                    }
                    if (callback != null){
                        //错误处理
                        callback.onUploadError(code, exception);
                    }
                }
            }
        });

        return true;
    }

    /**
     * 图片上传回调
     */
    public interface ImageUploadComplete {
        /**
         * 完成时的通知回调
         * 
         * @param resImage 上传完成的图片
         */
        void onImageUploadComplete(ResImage resImage);

        /**
         * 上传图片失败
         * @param code 错误码
         * @param exception 异常
         */
        void onUploadError(int code, Throwable exception);

    }

    public static synchronized ResUploadManager getInstance() {
        if (instance == null) {
            instance = new ResUploadManager();
        }
        return instance;
    }
}
