package im.yixin.b.qiye.common.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.b.qiye.common.media.picker.activity.PickImageActivity;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.qiye.R;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;

/**
 * Opens the picture picker (PickImageActivity) on the album or the camera with the caller's
 * options; the result comes back to the caller's onActivityResult under its request code. A camera shot is handed
 * to a preview screen as the picked list of one picture.
 */
public class ImagePicker {

    public static class ImagePickerOption implements Serializable {
        /** the picker's title */
        public int titleResId;
        /** where the camera writes its picture (a new file in the image folder when not given) */
        public String filePath;
        public boolean multiSelectMode;
        public int multiSelectSizeLimit = 9;
        public boolean needCrop;
        public int outputX;
        public int outputY;
        public String confirmName;
        /** the pictures already picked */
        public ArrayList<String> initPhoto;
    }

    public static void pickFromLocal(Activity activity, int requestCode, ImagePickerOption option) {
        PickImageActivity.start(activity, requestCode, PickImageActivity.FROM_LOCAL, option);
    }

    public static void takeFromCamera(Activity activity, int requestCode, ImagePickerOption option) {
        if (TextUtils.isEmpty(option.filePath)) {
            option.filePath = StorageUtil.getImageDir() + File.separator + FileNameUtil.generateName() + ".jpg";
        }
        PickImageActivity.start(activity, requestCode, PickImageActivity.FROM_CAMERA, option);
    }

    /**
     * Puts the shot the camera result names (file_path) into preview as the picked list of one picture, not original;
     * false, after a toast, when the shot's file is not there.
     */
    public static boolean preparePreviewIntent(Intent preview, Intent cameraResult, Activity activity) {
        String path = cameraResult.getStringExtra("file_path");
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.exists()) {
            ToastUtil.show(activity, R.string.picker_image_error);
            return false;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setFilePath(file.getAbsolutePath());
        photo.setAbsolutePath(file.getAbsolutePath());
        photo.setSize(file.length());
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(photo);
        preview.putExtras(SelectedPhotoStore.makeDataIntent(photos, false));
        return true;
    }
}
