/*
 * Shows a zoomable preview of one photo passed in the intent, lets the user toggle an "original
 * image" option in the action bar, and hands the photo and that choice back to the caller. start
 * launches the screen for a result, with the photo under "photo_info". onCreate reads that extra,
 * fills in a missing size from the file length, decodes and orients the bitmap, and wires the
 * listeners. The send button returns the photo and the isOriginal flag, onClick flips that flag
 * and updates the size tip, and onDestroy clears the bitmap from the view.
 */
package im.yixin.b.qiye.module.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.imageview.BaseZoomableImageView;
import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.qiye.R;

import java.io.File;

public class PreviewImageQuickSendActivity extends TActionBarActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate and may be null. If it is, send finishes without setting a
     * result, and turning the toggle on leaves the tip text unchanged.
     */
    PhotoInfo photoInfo;

    private Button sendButton;

    private BaseZoomableImageView previewImageView;

    public static final String RESULT_RETAKE = "RESULT_RETAKE";

    public static final String RESULT_SEND = "RESULT_SEND";

    private View originalActionView;//原始图按钮

    private ImageButton originalImageButton;

    private TextView originalTipView;

    private File imageFile;

    /**
     * Flipped only by onClick and returned to the caller as the "photo_is_origin" extra.
     */
    boolean isOriginal = false;

    @Override
    public void onReceiveRemote(Remote r) {

    }

    /**
     * The caller gets the outcome in onActivityResult under request code 1002, with the extras
     * "photo_info" and "photo_is_origin" when a photo was present.
     */
    public static void start(Activity context, PhotoInfo pInfo) {
        Intent intent = new Intent(context, PreviewImageQuickSendActivity.class);

        intent.putExtra("photo_info", pInfo);

        context.startActivityForResult(intent, 1002);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preview_image_for_quicksend_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        originalActionView = ActionBarHelper.addRightView(this, R.layout.action_right_send_origin_image, ViewGroup.LayoutParams.WRAP_CONTENT);
        originalImageButton = (ImageButton) originalActionView.findViewById(R.id.picker_image_preview_orignal_image);
        originalTipView = (TextView) originalActionView.findViewById(R.id.picker_image_preview_orignal_image_tip);
        photoInfo = (PhotoInfo) getIntent().getSerializableExtra("photo_info");

        if (photoInfo != null) {
            String filePath = photoInfo.getFilePath();
            imageFile = new File(filePath);
            // A size of 0 is treated as unknown and replaced by the file length on disk, so
            // onClick can show it. If the file does not exist, File.length returns 0 and the size
            // stays 0.
            if (photoInfo.getSize() == 0) {
                photoInfo.setSize(imageFile.length());
            }
        }

        sendButton = (Button) findViewById(R.id.buttonSend);
        previewImageView = (BaseZoomableImageView) findViewById(R.id.imageViewPreview);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//判断是发原图还是普通图
                // Without a photo no result is set, so the caller receives the default canceled
                // result.
                if (photoInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("photo_info", photoInfo);
                    intent.putExtra("photo_is_origin", isOriginal);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });

        originalActionView.setOnClickListener(this);
        originalImageButton.setOnClickListener(this);

        // Decoding runs only for an existing file. Otherwise the preview stays empty and no toast
        // appears.
        if ((imageFile != null) && imageFile.exists()) {

            try {
                Bitmap nbm = BitmapDecoder.decodeFile(imageFile.getAbsolutePath());

                // The first decode is passed, with the path, to BitmapDecoder2, and only its
                // result is shown. A null result shows an error toast instead.
                Bitmap bitmap = BitmapDecoder2.decodeWithOrientation(imageFile.getAbsolutePath(), nbm);

                if (bitmap != null) {
                    previewImageView.setBitmap(bitmap);
                } else {
                    ToastUtil.show(PreviewImageQuickSendActivity.this, R.string.image_show_error);
                }
            } catch (OutOfMemoryError er) {
                ToastUtil.show(PreviewImageQuickSendActivity.this, R.string.memory_out);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Setting a null bitmap drops the view's reference to the decoded image before the
        // activity is torn down.
        previewImageView.setBitmap((Bitmap) null);
        super.onDestroy();
    }

    /**
     * Returns the backing bitmap only for a BitmapDrawable, and null for a null drawable or any
     * other drawable type.
     */
    public static final Bitmap getBitmap(Drawable drawable) {
        if (drawable == null)
            return null;

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        // Both the whole action view and its inner button share this handler, so a tap on either
        // flips isOriginal once.
        if (v == originalActionView || v == originalImageButton) {
            isOriginal = !isOriginal;

            if (isOriginal) {
                if (photoInfo != null) {
                    // For example, a size of 2048 bytes is formatted into the tip and the checked
                    // icon is shown. A size of 0 or less keeps the plain tip and unchecked icon,
                    // although isOriginal is still true and is sent that way.
                    if (photoInfo.getSize() > 0) {
                        originalTipView.setText(String.format(this.getResources().getString(R.string.picker_image_preview_original_select), FileUtil.formatSize(photoInfo.getSize())));
                        originalImageButton.setImageResource(R.drawable.nim_picker_orignal_checked);
                    } else {
                        originalTipView.setText(R.string.picker_image_preview_original);
                        originalImageButton.setImageResource(R.drawable.nim_picker_orignal_normal);
                    }
                }
            } else {
                originalTipView.setText(R.string.picker_image_preview_original);
                originalImageButton.setImageResource(R.drawable.nim_picker_orignal_normal);
            }
        }
    }
}
