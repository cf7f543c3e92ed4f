package im.yixin.b.qiye.module.session.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;
import java.util.List;

import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;

/**
 * Hands on the pictures a picker or preview answered with (SelectedPhotoStore.makeDataIntent's
 * "photo_list" and "is_original"; a camera shot alone as "file_path"), one file at a time, or
 * sends a picture to a chat.
 */
public class ImageSendHelper {

    public interface ImageSendCallback {
        /** @param pathNet the picture's address on the server (none for a picture picked on the device) */
        void sendImage(File file, boolean isOrigin, String pathNet);
    }

    @SuppressWarnings("unchecked")
    public static void handleImagePickResult(Intent data, ImageSendCallback callback) {
        if (data == null) {
            return;
        }
        boolean isOrigin = data.getBooleanExtra("is_original", false);
        List<PhotoInfo> photos = (List<PhotoInfo>) data.getSerializableExtra("photo_list");
        if (photos != null) {
            for (PhotoInfo photo : photos) {
                String path = TextUtils.isEmpty(photo.getAbsolutePath()) ? photo.getFilePath() : photo.getAbsolutePath();
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    callback.sendImage(new File(path), isOrigin, null);
                }
            }
        } else {
            String path = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                callback.sendImage(new File(path), isOrigin, null);
            }
        }
    }

    public static void handlePreviewResult(Intent data, ImageSendCallback callback) {
        handleImagePickResult(data, callback);
    }

    public static void send(Activity activity, Intent data, ImageSendCallback callback) {
        handleImagePickResult(data, callback);
    }

    public static void sendImage(Activity activity, String path, String sessionId, SessionTypeEnum sessionType) {
        File file = new File(path);
        if (file.exists()) {
            MessageHelper2.sendMessage(MessageBuilder.createImageMessage(sessionId, sessionType, file));
        }
    }
}
