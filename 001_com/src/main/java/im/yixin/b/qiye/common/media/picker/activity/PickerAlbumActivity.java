package im.yixin.b.qiye.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.fragment.PickerImageFragment;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.qiye.R;

/**
 * The picker's album: the device's pictures, newest first, in the photo grid. In multi-select mode each picture's
 * check chooses it (up to the limit) and the confirm button hands the chosen ones back; otherwise a tap hands that
 * one picture back. The pictures go back as SelectedPhotoStore's data intent (not original).
 */
public class PickerAlbumActivity extends TActionBarActivity implements PickerImageFragment.OnPhotoActionListener {

    private boolean multiSelect;
    private final List<PhotoInfo> chosen = new ArrayList<>();

    /** opens the album with the picker's options (multi-select, its limit, the confirm button's name) */
    public static void start(Activity activity, Intent pickIntent, int requestCode) {
        Intent intent = new Intent(activity, PickerAlbumActivity.class);
        intent.putExtras(pickIntent);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_picker_album_activity);

        multiSelect = getIntent().getBooleanExtra("muti_select_mode", false);
        PickerImageFragment fragment = new PickerImageFragment();
        fragment.multiSelect = multiSelect;
        fragment.maxCount = getIntent().getIntExtra("muti_select_size_limit", 9);
        fragment.photos = loadPhotos();
        addFragment(fragment);

        Button confirm = findView(R.id.picker_album_confirm);
        String confirmName = getIntent().getStringExtra("confirm_name");
        if (!TextUtils.isEmpty(confirmName)) {
            confirm.setText(confirmName);
        }
        confirm.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!chosen.isEmpty()) {
                    pick(chosen);
                }
            }
        });
    }

    private List<PhotoInfo> loadPhotos() {
        List<PhotoInfo> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return photos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                PhotoInfo photo = new PhotoInfo();
                photo.setImageId(cursor.getInt(0));
                photo.setFilePath(path);
                photo.setAbsolutePath(path);
                photo.setSize(cursor.getLong(2));
                photos.add(photo);
            }
        } finally {
            cursor.close();
        }
        return photos;
    }

    private void pick(List<PhotoInfo> photos) {
        setResult(RESULT_OK, SelectedPhotoStore.makeDataIntent(photos, false));
        finish();
    }

    @Override
    public void onPhotoSelectClick(PhotoInfo photo) {
        if (photo.isChoose()) {
            chosen.add(photo);
        } else {
            chosen.remove(photo);
        }
    }

    @Override
    public void onPhotoSingleClick(List<PhotoInfo> photos, int clickIndex) {
        if (!multiSelect) {
            List<PhotoInfo> one = new ArrayList<>();
            one.add(photos.get(clickIndex));
            pick(one);
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
