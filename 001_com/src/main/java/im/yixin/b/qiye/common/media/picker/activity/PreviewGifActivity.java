/*
 * Shows one GIF described by a PhotoInfo from the launching intent, sized to the photo's stored
 * dimensions when both are known. A menu button offers forwarding and saving. Forwarding checks
 * that the image is already cached, then opens a contact picker. The picker's result comes back
 * through onActivityResult, which sends the disk-cached file as an image message. Saving asks for
 * write-storage permission when needed, and onRequestPermissionsResult resumes it. Every later
 * path reads the photoInfo field set in onCreate.
 */
package im.yixin.b.qiye.common.media.picker.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.app.qiye.common.util.file.FileCopyUtil;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.webview.TransferProxy;
import im.yixin.qiye.R;

import java.io.File;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class PreviewGifActivity extends TActionBarActivity {

    /**
     * The PhotoInfo goes under the key "PHOTO", which onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, PhotoInfo photoInfo) {
        Intent intent = new Intent(context, PreviewGifActivity.class);
        intent.putExtra("PHOTO", photoInfo);
        context.startActivity(intent);
    }

    private GifImageView gifView;
    private ImageView menuButton;

    /**
     * Set once in onCreate; the menu, save, permission and picker callbacks all read its image
     * URL.
     */
    PhotoInfo photoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_gif);

        gifView = (GifImageView) findViewById(R.id.gif);
        menuButton = (ImageView) findViewById(R.id.btnMenu);

        // The title is fixed at "1/1" because only this single image is ever shown.
        setTitle("1/1");

        // Relies on the "PHOTO" extra written by start; the cast matches the PhotoInfo put there.
        photoInfo = (PhotoInfo) getIntent().getSerializableExtra("PHOTO");
        int width = photoInfo.getWidth();
        int height = photoInfo.getHeight();
        // A zero in either dimension means the size is unknown, so the layout's own size stays; a
        // 320 by 240 photo sets the view to 320 by 240 pixels.
        if (width != 0 && height != 0) {
            ViewGroup.LayoutParams viewParams = gifView.getLayoutParams();
            viewParams.width = width;
            viewParams.height = height;
            gifView.setLayoutParams(viewParams);
        }
        ImageLoadHelper.loadImage(photoInfo.getImageUrl(), gifView);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mActions = new ArrayList<>(2);
                mActions.add(getString(R.string.send_to_others));
                mActions.add(getString(R.string.save_to_device));
                // Each choice is matched by its label text rather than its position, so reordering
                // mActions keeps the handling correct.
                new ListDialog(PreviewGifActivity.this, mActions, new ListDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int position, final String text) {
                        // 发送给好友
                        if (TextUtils.equals(text, getString(R.string.send_to_others))) {
                            // This only confirms the download has finished; the file actually sent
                            // is looked up again from the ImageLoader disk cache after the picker
                            // returns.
                            File image = ImageLoadHelper.getCachedFile(photoInfo.getImageUrl());
                            if (image != null) {
                                ContactsSelector.select(PreviewGifActivity.this,
                                        ContactsSelector.getTransmitOption("", ""),
                                        REQUEST_TRANSMIT);
                            } else {
                                ToastUtil.show(PreviewGifActivity.this, R.string.try_again_after_image_loaded);
                            }
                        }
                        // 保存到本地
                        else if (TextUtils.equals(text, getString(R.string.save_to_device))) {
                            // When permission is missing, the save stops here and is retried in
                            // onRequestPermissionsResult once the user answers.
                            if (ActivityCompat.checkSelfPermission(PreviewGifActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_DENIED) {
                                ActivityCompat.requestPermissions(PreviewGifActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
                                return;
                            }
                            saveGifToDevice();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * These request codes route the permission answer and the picker result to their own
     * callbacks.
     */
    static final int REQUEST_CODE_WRITE_STORAGE = 2;
    static final int REQUEST_TRANSMIT = 100;

    /**
     * The saved name is a hash of the cached file's path plus ".gif". Saving the same cached file
     * twice therefore yields the same target, and the second attempt only shows the success toast.
     */
    final void saveGifToDevice() {
        File image = ImageLoadHelper.getCachedFile(photoInfo.getImageUrl());
        if (image != null) {
            String storagePath = StorageHelper.getDirectory(true);
            // The directory string is joined without a separator, so the file lands inside it only
            // if that string ends with one.
            String to = storagePath + HashUtil.hash(image.getAbsolutePath()) + ".gif";
            if (new File(to).exists()) {
                ToastUtil.show(PreviewGifActivity.this, R.string.picture_save_to);
                return;
            }
            // Only a positive return counts as a successful copy; zero or a negative value shows
            // the failure toast.
            long r = FileCopyUtil.copyFile(image.getAbsolutePath(), to);
            if (r > 0) {
                ToastUtil.show(PreviewGifActivity.this, R.string.picture_save_to);
                try {
                    // Registers the copied file with MediaStore so galleries can list it. A
                    // failure here is swallowed because the file itself is already saved.
                    ContentValues values = new ContentValues(2);
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/gif");
                    values.put(MediaStore.Images.ImageColumns.DATA, to);
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    // may failure, ignore
                }
            } else {
                ToastUtil.show(PreviewGifActivity.this, R.string.picture_save_fail);
            }
        } else {
            ToastUtil.show(PreviewGifActivity.this, R.string.picture_save_fail);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, since exactly one permission is requested.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveGifToDevice();
            } else {
                // On denial, a dialog explains the needed permission and nothing is saved.
                ConfirmDialog.show(this, R.string.permission_dialog_title, R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed contact pick sends nothing.
        if (requestCode == REQUEST_TRANSMIT && resultCode == RESULT_OK) {
            File image = ImageLoader.getInstance().getDiskCache().get(photoInfo.getImageUrl());
            // If the file has left the disk cache since the menu check, the send is silently
            // skipped.
            if (image != null && image.exists()) {
                IMMessage messageImage = MessageBuilder.createImageMessage(null, null, image);
                ((FileAttachment) messageImage.getAttachment()).setExtension("gif");
                // data carries the picker's selected recipients through to MessageSender.
                MessageSender.send(PreviewGifActivity.this, data, messageImage, new TransferProxy() { });
            }
        }
    }

    /**
     * This screen reacts to no remote events.
     */
    @Override
    public void onReceiveRemote(Remote remote) {}
}
