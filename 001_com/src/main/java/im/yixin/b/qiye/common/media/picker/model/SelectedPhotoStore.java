package im.yixin.b.qiye.common.media.picker.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked last (the picker's answer is read from here rather than from the result intent), and the
 * intent that hands a set of pictures on to be sent: the pictures ("photo_list") and whether they go as originals
 * ("is_original").
 */
public class SelectedPhotoStore {
    private static final List<PhotoInfo> selected = new ArrayList<>();

    public static synchronized List<PhotoInfo> getSelectedPhotos() {
        return new ArrayList<>(selected);
    }

    public static Intent makeDataIntent(List<PhotoInfo> photos, boolean isOrigin) {
        synchronized (SelectedPhotoStore.class) {
            selected.clear();
            selected.addAll(photos);
        }
        Intent intent = new Intent();
        intent.putExtra("photo_list", new ArrayList<>(photos));
        intent.putExtra("is_original", isOrigin);
        return intent;
    }
}
