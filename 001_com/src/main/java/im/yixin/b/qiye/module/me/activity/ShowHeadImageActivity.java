/*
 * Shows a head image full screen; anyone can save it, and the owner can also replace it. onCreate
 * loads the image URL into a square view and builds two action sheets: saveMenu, opened by a long
 * press, and photoMenu, opened by the replace button, which is hidden unless EXTRA_IS_MYSELF is
 * true. Each sheet item checks a runtime permission on Android M and later. When the permission is
 * missing, request codes 1 (save), 2 (camera) and 3 (gallery) route the answer through
 * onRequestPermissionsResult back to the same action. A picked image returns to onActivityResult,
 * is uploaded through the NIM NOS service with ImageUploadCallback, and remote event 2011 then
 * closes the loading dialog and the screen.
 */
package im.yixin.b.qiye.module.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.nos.NosService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.EqualsWHImageView;
import im.yixin.app.qiye.common.util.file.FileCopyUtil;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.profile.ImageUploadCallback;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.UpdateUserInfoTrans;
import im.yixin.qiye.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ShowHeadImageActivity extends TActionBarActivity implements View.OnClickListener {

    /**
     * toEdit is stored as EXTRA_IS_MYSELF, and only true keeps the replace button visible.
     */
    public static void start(Context context, String imageUrl, boolean toEdit) {
        Intent intent = new Intent(context, ShowHeadImageActivity.class);
        intent.putExtra("EXTRA_URL", imageUrl);
        intent.putExtra("EXTRA_IS_MYSELF", toEdit);
        context.startActivity(intent);
    }

    private String imageUrl;
    private boolean isMyself = false;
    private EqualsWHImageView headImage;
    private View replaceButton;

    private ActionSheetDialog photoMenu;
    /**
     * Package-private, unlike photoMenu; the long-press listener reads this field at press time,
     * after onCreate has assigned it.
     */
    ActionSheetDialog saveMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_head);
        imageUrl = getIntent().getStringExtra("EXTRA_URL");
        isMyself = getIntent().getBooleanExtra("EXTRA_IS_MYSELF", false);
        headImage = (EqualsWHImageView) findViewById(com.sysarix.lib.R.id.image);
        replaceButton = findViewById(R.id.btn_replace);
        if (!isMyself) {
            replaceButton.setVisibility(View.GONE);
        }
        replaceButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        findViewById(R.id.content_view).setOnClickListener(this);

        // The listener runs later, when the user long-presses, so saveMenu is assigned in time.
        // Returning true consumes the gesture so the click listener does not also see it.
        headImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveMenu.show();
                return true;
            }
        });
        // The default card head drawable covers loading, failure and an empty URL. RGB_565 uses 2
        // bytes per pixel instead of 4 and drops alpha, and the saved PNG is captured from these
        // decoded pixels.
        ImageLoadHelper.displayImage(imageUrl, headImage, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_card_head)
                .showImageOnFail(R.drawable.default_card_head)
                .showImageForEmptyUri(R.drawable.default_card_head)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build());

        saveMenu = new ActionSheetDialog(this);
        saveMenu.addItem("保存到手机", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // Before M, permissions are granted at install, so the check is skipped. Otherwise
                // a missing grant triggers request code 1, and the save resumes from
                // onRequestPermissionsResult.
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M) && ContextCompat.checkSelfPermission(ShowHeadImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShowHeadImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    //图像保存异步
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveImageToAlbum();
                        }
                    }).start();
                }
            }
        });

        saveMenu.addItem("取消", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                //do nothing
            }
        });

        photoMenu = new ActionSheetDialog(this);
        photoMenu.addItem("拍照", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // Code 2 marks a camera request, so a later grant calls pickImage(false).
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M) && ContextCompat.checkSelfPermission(ShowHeadImageActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShowHeadImageActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            2);
                } else {
                    pickImage(false);
                }
            }
        });

        photoMenu.addItem("从相册选择", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // The gallery path asks for storage access rather than the camera and uses code 3,
                // which leads to pickImage(true).
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M) && ContextCompat.checkSelfPermission(ShowHeadImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShowHeadImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    pickImage(true);
                }
            }
        });
    }

    /**
     * Camera and gallery share one option set: a single image, cropped to 750 by 750 pixels, under
     * the set_head_image title. Activity request code 1 sends the result to the upload branch of
     * onActivityResult; this is a separate channel from permission code 1.
     */
    final void pickImage(boolean fromGallery) {
        ImagePicker.ImagePickerOption option = new ImagePicker.ImagePickerOption();
        option.needCrop = true;
        option.titleResId = R.string.set_head_image;
        option.multiSelectMode = false;
        option.outputX = 750;
        option.outputY = 750;
        if (fromGallery) {
            ImagePicker.pickFromLocal(this, 1, option);
        } else {
            ImagePicker.takeFromCamera(this, 1, option);
        }
    }

    /**
     * 将视图headImage保存到手机相册
     */
    final void saveImageToAlbum() {
        // An empty directory string leaves nowhere to write, so the save stops with a failure
        // toast.
        String imagePath = StorageHelper.getDirectory(true);
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.show(this, "保存失败");
            return;
        }
        // The directory string is joined directly with a random UUID and ".png", so repeated saves
        // never reuse a name. The directory must end with a separator for the file to land inside
        // it.
        File file = FileCopyUtil.getFile(imagePath + UUID.randomUUID() + ".png");

        BufferedOutputStream outStream = null;
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            // Captures what the view currently draws at its on-screen size, not the original at
            // imageUrl. PNG is lossless, so the quality value 100 has no effect.
            Bitmap bitmap = convertViewToBitmap(headImage);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();
                ToastUtil.show(this, "√ 已保存到手机相册");
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
                //不扫描后保存的图片不会立刻在相册中出现
                sendBroadcast(intent);
            } else {
                outStream.flush();
                outStream.close();
                ToastUtil.show(this, "保存失败");
            }
        } catch (Exception e) {
            // Any failure, including opening the file, closes the stream if it was opened and
            // shows the failure toast.
            e.printStackTrace();
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception ignored) {
                }
            }
            ToastUtil.show(this, "保存失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, matching the single permission each request asks for. An
        // empty array, as when the request is interrupted, counts as a denial.
        boolean isAllow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 1:
                if (!isAllow) {
                    showNoPermissionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.can_not_use_sd),
                            getString(R.string.sd_tip));
                } else {
                    // Here the save runs on the thread that delivers the permission callback, not
                    // on a new thread as in the menu path.
                    saveImageToAlbum();
                }
                break;
            case 2:
                if (!isAllow) {
                    showNoPermissionDialog(Manifest.permission.CAMERA,
                            getString(R.string.can_not_use_camera),
                            getString(R.string.camera_tip));
                } else {
                    pickImage(false);
                }
                break;
            case 3:
                if (!isAllow) {
                    showNoPermissionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.can_not_use_sd),
                            getString(R.string.sd_tip));
                } else {
                    pickImage(true);
                }
                break;
        }
    }

    public void showNoPermissionDialog(String permission, String title, String tip) {
        // After a denial, the rationale check returns false when the user chose not to be asked
        // again, and only then does the explanation dialog appear. A plain denial shows nothing.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ConfirmDialog.show(this, title, tip, "知道了", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * 截取View为Bitmap，失败时返回null
     *
     * @param view 需要截取的View
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Building the drawing cache renders the view off-screen. createBitmap copies that render
        // so the copy survives when the finally block disables the cache. Any exception, such as a
        // null cache from a zero-sized view, leaves the result null.
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } catch (Exception e) {

        } finally {
            view.setDrawingCacheEnabled(false);
        }

        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks are ignored. The picker returns the cropped file path as "file_path",
        // and that file is uploaded with the image/jpeg MIME type.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String filePath = intent.getStringExtra("file_path");
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    // The loading dialog stays up until the 2011 remote event dismisses it.
                    LoadingDialog.show(this, "正在上传头像", true);
                    NIMClient.getService(NosService.class).upload(file, "image/jpeg").setCallback(new ImageUploadCallback(this));
                }

            }
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
        switch (r.what) {
            // The screen closes whether or not the update succeeded. On failure, a hint built from
            // the action, result code and message is toasted first, with "修改失败" as the fallback
            // text.
            case 2011: {
                // 更新个人/联系人信息
                LoadingDialog.dismiss();
                UpdateUserInfoTrans trans = (UpdateUserInfoTrans) r.getObject();
                if (!trans.isSuccess()) {
                    ToastUtil.show(this, FNHttpResCodeUtil.getHint(trans.getAction(), trans.getResCode(), trans.getResMsg(), "修改失败"));
                }

                finish();
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the image closes the screen, as a tap on the background does. The check runs
        // before the switch over this module's ids.
        if (v.getId() == com.sysarix.lib.R.id.image) {
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_replace:
                photoMenu.show();
                break;
            case R.id.content_view:
                finish();
                break;
        }
    }
}
