/*
 * Picks one image from the album or the camera, optionally crops it, and returns a result to the
 * caller. The start overloads pack options into intent extras under fixed string keys, which
 * onResume, onActivityResult and startCrop read back from getIntent(). onResume launches the album
 * picker or the camera once, guarded by started, which is kept in the saved state across
 * recreation. onActivityResult routes by request code: album results (FROM_LOCAL), camera results
 * (FROM_CAMERA) and crop results (3, issued by startCrop). Each of these either goes on to the
 * crop screen or finishes with a file path.
 */
package im.yixin.b.qiye.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo.CropMode;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.cache.FileSizeFormatter;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 图像选择界面
 *
 */
public class PickImageActivity extends TActionBarActivity {

    /**
     * Values of the "from" extra; they are also the request codes for the album and camera
     * launches that onActivityResult switches on.
     */
    public static final int FROM_LOCAL = 1; // 从手机选取
    public static final int FROM_CAMERA = 2; // 相机拍摄

    /**
     * Set after the first launch in onResume so returning from the picker or camera does not
     * launch it again; saved under the key "state".
     */
    private boolean started = false;

    /**
     * Convenience overload that fixes the crop mode to Normal.
     */
    public static void start(Activity activity, int requestCode, int from, String filePath, boolean multiSelectMode,
            int multiSelectSizeLimit, boolean supportOriginal, boolean needCrop, int outputX, int outputY,
            String confirmName) {
        start(activity, requestCode, from, filePath, multiSelectMode, multiSelectSizeLimit, supportOriginal,
                needCrop, outputX, outputY, ExtrasInfo.CropMode.Normal, confirmName);
    }

    /**
     * Minimal launch carrying only the source and the file path; need-crop is absent and reads as
     * false, so the picked image is returned uncropped.
     */
    public static void start(Activity activity, int requestCode, int from, String filePath) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("file_path", filePath);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Every option becomes an extra whose key must match the reads in this class (note need-crop
     * uses a hyphen); the multi-select and original extras travel on in the intent handed to
     * PickerAlbumActivity.start.
     */
    public static void start(Activity activity, int requestCode, int from, String filePath, boolean multiSelectMode,
                             int multiSelectSizeLimit, boolean supportOriginal, boolean needCrop, int outputX, int outputY,
                             ExtrasInfo.CropMode mode, String confirmName) {

        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("file_path", filePath);

        intent.putExtra("muti_select_mode", multiSelectMode);
        intent.putExtra("muti_select_size_limit", multiSelectSizeLimit);
        intent.putExtra("support_original", supportOriginal);

        intent.putExtra("need-crop", needCrop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);

        intent.putExtra("EXTRA_CROP_MODE", mode);
        intent.putExtra("confirm_name", confirmName);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Original-size support is always false and no EXTRA_CROP_MODE is set here, so the sticker
     * shortcut in onActivityResult never applies and startCrop leaves ExtrasInfo's own crop mode.
     */
    public static void start(Activity activity, int requestCode, int from, ImagePicker.ImagePickerOption option) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("file_path", option.filePath);

        intent.putExtra("muti_select_mode", option.multiSelectMode);
        intent.putExtra("muti_select_size_limit", option.multiSelectSizeLimit);
        intent.putExtra("support_original", false);

        intent.putExtra("need-crop", option.needCrop);
        intent.putExtra("outputX", option.outputX);
        intent.putExtra("outputY", option.outputY);

        intent.putExtra("confirm_name", option.confirmName);
        intent.putExtra("init_photo", option.initPhoto);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_pick_image_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launching here rather than in onCreate, guarded by started, opens the picker or camera
        // only once, even though onResume runs again after each returned result.
        if (!started) {
            // Any value other than FROM_LOCAL, including FROM_CAMERA, takes the camera branch.
            if (getIntent().getIntExtra("from", FROM_LOCAL) == FROM_LOCAL) {
                PickerAlbumActivity.start(this, getIntent(), FROM_LOCAL);
            } else {
                String fileName = getIntent().getStringExtra("file_path");
                // The camera needs a target file; with an empty path the user is told storage is
                // short and the screen closes.
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtil.show(PickImageActivity.this, "存储空间不足，无法打开相机拍照");
                    finish();
                } else {
                    // The camera app writes the full image to the Uri from FileUtil.getFileUri;
                    // any failure to launch it is logged and the screen closes.
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(fileName));
                        startActivityForResult(intent, FROM_CAMERA);
                    } catch (Exception e) {
                        LogUtil.error("PickImageActivity", "open camera error:" + e.getMessage());
                        finish();
                    }
                }
            }
            // Set on every branch, including those that finished, so no second launch happens.
            started = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state", started);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            started = savedInstanceState.getBoolean("state");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears FileSizeFormatter's static caches, when they exist, as this screen goes away.
        if (FileSizeFormatter.cache != null) {
            FileSizeFormatter.cache.clear();
        }
        if (FileSizeFormatter.pendingCache != null) {
            FileSizeFormatter.pendingCache.clear();
        }
    }

    @Override
    public void onReceiveRemote(Remote rmt) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancel, is passed straight back and the screen closes (else
        // branch below).
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FROM_LOCAL:
                    boolean isNeedCrop = getIntent().getBooleanExtra("need-crop", false);
                    CropMode cropMode = (CropMode) getIntent().getSerializableExtra("EXTRA_CROP_MODE");
                    // The sticker crop may already have run inside the album flow, flagged by
                    // EXTRA_CROP_COMPLETE on the returned data; then the file_path extra is
                    // returned as is.
                    if (isNeedCrop && cropMode == CropMode.Sticker &&
                            data.getBooleanExtra("EXTRA_CROP_COMPLETE", false)) {
                        // 表情裁剪已完成时，直接返回图片地址
                        returnWithFilePath();
                    } else {
                        try {
                            // The album flow leaves its choice in the static SelectedPhotoStore
                            // rather than in data; only the first photo is used for cropping.
                            List<PhotoInfo> photos = SelectedPhotoStore.getSelectedPhotos();
                            if (photos != null && photos.size() > 0) {
                                String picPath = photos.get(0).getAbsolutePath();
                                if (isNeedCrop) {
                                    startCrop(picPath);
                                } else if (data != null) {
                                    // Without cropping, a copy of the album's own result data is
                                    // forwarded, tagged from_local=true.
                                    Intent res = new Intent(data);
                                    res.putExtra("from_local", true);
                                    setResult(Activity.RESULT_OK, res);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.error("PickImageActivity", "onPickedLocal error:" + e.getMessage());
                            ToastUtil.show(this, R.string.picker_image_error);
                            finish();
                        }
                    }
                    break;
                case FROM_CAMERA:
                    try {
                        // Starts from the path given to the camera; it is replaced only when the
                        // camera returns a Uri in data.
                        String photoPath = getIntent().getStringExtra("file_path");
                        if (data != null && data.getData() != null) {
                            Uri uri = data.getData();
                            // documents 提供者返回的 uri 形如 "content://com.android.providers.media.documents/document/image:X"，
                            // 其中X为图片的_id
                            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            if (cursor == null) {
                                photoPath = uri.getPath();
                            } else if (uri.toString().contains("content://com.android.providers.media.documents/document/image")) {
                                // Decoding turns an encoded colon back into ':', so the text after
                                // the last ':' is the media id; e.g. ".../document/image%3A42"
                                // decodes to ".../document/image:42", giving id "42".
                                String wholeID = Uri.decode(uri.toString());
                                String id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
                                String column = MediaStore.Images.Media.DATA;
                                Cursor cursor2 = null;
                                try {
                                    // The id is looked up in the external images table to read its
                                    // DATA column, which holds the file path.
                                    cursor2 = this.getContentResolver().query(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            null, " _id = ?", new String[]{id}, null);
                                    cursor2.moveToFirst();
                                    int columnIndex = cursor2.getColumnIndexOrThrow(column);
                                    photoPath = cursor2.getString(columnIndex);
                                } finally {
                                    // Both cursors are closed here, the first query's cursor
                                    // included, since this branch never reads from it.
                                    if (cursor2 != null && !cursor2.isClosed()) {
                                        cursor2.close();
                                    }
                                    if (!cursor.isClosed()) {
                                        cursor.close();
                                    }
                                }
                            } else {
                                try {
                                    // For any other Uri, the DATA column of the first row of the
                                    // original query holds the file path.
                                    cursor.moveToFirst();
                                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    photoPath = cursor.getString(columnIndex);
                                } finally {
                                    if (!cursor.isClosed()) {
                                        cursor.close();
                                    }
                                }
                            }
                        }

                        // Covers both an empty file_path extra and a lookup that yielded no path.
                        if (TextUtils.isEmpty(photoPath)) {
                            LogUtil.error("PickImageActivity", "onPickedCamera: photoPath is null");
                            ToastUtil.show(this, R.string.picker_image_error);
                            finish();
                            return;
                        }

                        // An uncropped camera result returns just the path tagged
                        // from_local=false, whereas the album branch forwards its data.
                        if (getIntent().getBooleanExtra("need-crop", false)) {
                            startCrop(photoPath);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("from_local", false);
                            intent.putExtra("file_path", photoPath);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.show(this, R.string.picker_image_error);
                        finish();
                    }
                    break;
                // 3 is the request code startCrop passes to CropImageActivity; a successful crop
                // returns the destination path.
                case 3:
                    returnWithFilePath();
                    break;
                default:
                    break;
            }
        } else {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Builds the crop request: the source is the picked photo and the destination is the caller's
     * file_path, the same path returnWithFilePath reports later; outputX and outputY default to 0
     * when absent.
     */
    private void startCrop(String photoPath) {
        Intent intent = getIntent();
        int outputX = intent.getIntExtra("outputX", 0);
        int outputY = intent.getIntExtra("outputY", 0);
        String dstFilePath = intent.getStringExtra("file_path");
        CropMode cropMode = (CropMode) intent.getSerializableExtra("EXTRA_CROP_MODE");

        ExtrasInfo extrasInfo = new ExtrasInfo();
        // Without an EXTRA_CROP_MODE extra, ExtrasInfo keeps its own default crop mode.
        if (cropMode != null) {
            extrasInfo.setCropMode(cropMode);
        }

        extrasInfo.setDstPath(dstFilePath);
        extrasInfo.setSrcPath(photoPath);
        extrasInfo.setCropWidth(outputX);
        extrasInfo.setCropHeight(outputY);
        CropImageActivity.start(this, extrasInfo, 3);
    }

    /**
     * Reports the file_path extra, not anything from the returned data, so the crop or sticker
     * step must have written its output to that path.
     */
    private void returnWithFilePath() {
        String filePath = getIntent().getStringExtra("file_path");
        Intent intent = new Intent();
        intent.putExtra("file_path", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
