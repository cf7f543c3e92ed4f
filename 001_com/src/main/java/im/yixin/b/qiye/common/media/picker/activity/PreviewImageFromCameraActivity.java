package im.yixin.b.qiye.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.qiye.R;

/**
 * Shows a camera shot before it is used (the pictures of the intent, SelectedPhotoStore's
 * "photo_list"; the confirm button's text is "preview_image_btn_text"). Confirming answers with
 * the same pictures and "RESULT_SEND"; retaking answers with "RESULT_RETAKE".
 */
public class PreviewImageFromCameraActivity extends TActionBarActivity {
    private Bitmap bitmap;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_image_from_camera_activity);
        ImageView imageView = findView(R.id.imageViewPreview);
        TextView sendButton = findView(R.id.buttonSend);
        String buttonText = getIntent().getStringExtra("preview_image_btn_text");
        sendButton.setText(TextUtils.isEmpty(buttonText) ? getString(R.string.ok) : buttonText);

        List<PhotoInfo> photos = (List<PhotoInfo>) getIntent().getSerializableExtra("photo_list");
        if (photos != null && !photos.isEmpty()) {
            PhotoInfo photo = photos.get(0);
            String path = TextUtils.isEmpty(photo.getAbsolutePath()) ? photo.getFilePath() : photo.getAbsolutePath();
            bitmap = BitmapDecoder.decode(path, true);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            ToastUtil.show(this, R.string.picker_image_error);
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(getIntent());
                data.setComponent(null);
                data.putExtra("RESULT_SEND", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.buttonRetake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("RESULT_RETAKE", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
