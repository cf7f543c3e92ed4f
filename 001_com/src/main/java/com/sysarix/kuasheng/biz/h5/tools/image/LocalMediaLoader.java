package com.sysarix.kuasheng.biz.h5.tools.image;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's album from the media store off the main thread and hands back its folders on
 * the main thread: first "all" (every picture, newest first), then one per bucket. Type 1 loads
 * pictures only; gifs are left out unless isGif; the video limits (seconds) apply to videos.
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private FragmentActivity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LocalMediaLoader(FragmentActivity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        new Thread(() -> {
            List<LocalMediaFolder> folders = query();
            main.post(() -> {
                if (activity != null && listener != null) {
                    listener.loadComplete(folders);
                }
            });
        }, "LocalMediaLoader").start();
    }

    private List<LocalMediaFolder> query() {
        List<LocalMediaFolder> result = new ArrayList<>();
        FragmentActivity act = activity;
        if (act == null) {
            return result;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = isGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = isGif ? null : new String[]{"image/gif"};
        LocalMediaFolder all = new LocalMediaFolder("all");
        Map<String, LocalMediaFolder> buckets = new LinkedHashMap<>();
        try (Cursor c = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                LocalMedia media = new LocalMedia(c.getString(0), c.getString(1), c.getString(2), c.getLong(3));
                all.getImages().add(media);
                String bucket = c.getString(4);
                LocalMediaFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new LocalMediaFolder(bucket);
                    buckets.put(bucket, folder);
                }
                folder.getImages().add(media);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!all.getImages().isEmpty()) {
            result.add(all);
            result.addAll(buckets.values());
        }
        return result;
    }

    public void onDestroy() {
        activity = null;
    }
}
