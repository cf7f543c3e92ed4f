package com.sysarix.kuasheng.func.album.selector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.func.album.R;
import com.sysarix.kuasheng.func.album.selector.config.PictureMimeType;
import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery grid of the device's media store (newest first), or, for openCamera, the camera.
 * A tap on the check box selects an item (in single mode with direct return the tap returns it);
 * a tap on the picture previews it when a preview engine is set. "Complete" returns the selection,
 * cropped first when a crop engine is set and one picture was chosen.
 */
public class PictureSelectorFragment extends Fragment {
    public static final String TAG = "PictureSelectorFragment";
    private static final int REQUEST_CAMERA = 909;

    private PictureSelectionConfig config;
    private final List<LocalMedia> data = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private RecyclerView recycler;
    private TextView tvComplete;
    private File cameraFile;
    private boolean dispatched;

    public static PictureSelectorFragment newInstance() {
        return new PictureSelectorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ps_fragment_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        if (config.isOnlyCamera) {
            view.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                openCamera();
            }
            return;
        }
        TextView title = view.findViewById(R.id.ps_tv_title);
        title.setText(config.chooseMode == SelectMimeType.TYPE_VIDEO ? "所有视频" : config.chooseMode == SelectMimeType.TYPE_IMAGE ? "所有图片" : "图片和视频");
        view.findViewById(R.id.ps_iv_left_back).setOnClickListener(v -> onExitCancel());
        tvComplete = view.findViewById(R.id.ps_tv_complete);
        tvComplete.setOnClickListener(v -> onComplete());
        if (config.selectorStyle != null) {
            if (config.selectorStyle.titleBarBackgroundColor != 0) {
                view.findViewById(R.id.title_bar).setBackgroundColor(config.selectorStyle.titleBarBackgroundColor);
            }
            if (config.selectorStyle.completeTextColor != 0) {
                tvComplete.setTextColor(config.selectorStyle.completeTextColor);
            }
        }
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler.setAdapter(new GridAdapter());
        updateComplete();
        ContentResolver resolver = requireContext().getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<LocalMedia> list = loadMedia(resolver);
            main.post(() -> {
                data.clear();
                data.addAll(list);
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
            });
        }, "ps-load-media").start();
    }

    private List<LocalMedia> loadMedia(ContentResolver resolver) {
        List<LocalMedia> list = new ArrayList<>();
        if (config.chooseMode == SelectMimeType.TYPE_ALL || config.chooseMode == SelectMimeType.TYPE_IMAGE) {
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, list);
        }
        if (config.chooseMode == SelectMimeType.TYPE_ALL || config.chooseMode == SelectMimeType.TYPE_VIDEO) {
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, list);
        }
        list.sort((a, b) -> Long.compare(b.getId(), a.getId()));
        return list;
    }

    private void query(ContentResolver resolver, Uri uri, boolean video, List<LocalMedia> out) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME, "duration"};
        try (Cursor c = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (c == null) {
                return;
            }
            while (c.moveToNext()) {
                LocalMedia m = new LocalMedia();
                m.setId(c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
                m.setPath(ContentUris.withAppendedId(uri, m.getId()).toString());
                m.setRealPath(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                String mime = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                m.setMimeType(TextUtils.isEmpty(mime) ? (video ? PictureMimeType.MIME_TYPE_VIDEO : PictureMimeType.MIME_TYPE_IMAGE) : mime);
                m.setWidth(intOf(c, MediaStore.MediaColumns.WIDTH));
                m.setHeight(intOf(c, MediaStore.MediaColumns.HEIGHT));
                m.setSize(longOf(c, MediaStore.MediaColumns.SIZE));
                m.setFileName(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
                m.setDuration(video ? longOf(c, "duration") : 0);
                out.add(m);
            }
        }
    }

    private static int intOf(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getInt(i);
    }

    private static long longOf(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private boolean isSingle() {
        return config.selectionMode == PictureSelectionConfig.SINGLE;
    }

    /** Adds or removes one item; false when a limit kept it out. */
    private boolean toggle(LocalMedia media) {
        if (selected.contains(media)) {
            selected.remove(media);
            updateComplete();
            return true;
        }
        if (isSingle()) {
            selected.clear();
        } else {
            boolean video = PictureMimeType.isHasVideo(media.getMimeType());
            if (!config.isWithVideoImage && !selected.isEmpty()
                    && video != PictureMimeType.isHasVideo(selected.get(0).getMimeType())) {
                Toast.makeText(getContext(), "不能同时选择图片或视频", Toast.LENGTH_SHORT).show();
                return false;
            }
            int videos = 0;
            for (LocalMedia m : selected) {
                if (PictureMimeType.isHasVideo(m.getMimeType())) videos++;
            }
            if (selected.size() >= config.maxSelectNum) {
                tip(media, PictureSelectionConfig.LIMIT_MAX_SELECT, "最多可选择" + config.maxSelectNum + "项");
                return false;
            }
            if (video && videos >= config.maxVideoSelectNum) {
                tip(media, PictureSelectionConfig.LIMIT_MAX_VIDEO, "最多可选择" + config.maxVideoSelectNum + "个视频");
                return false;
            }
        }
        selected.add(media);
        updateComplete();
        if (isSingle() && config.isDirectReturnSingle) {
            onComplete();
        }
        return true;
    }

    private void tip(LocalMedia media, int limitType, String fallback) {
        if (config.onSelectLimitTipsListener == null
                || !config.onSelectLimitTipsListener.onSelectLimitTips(requireContext(), media, config, limitType)) {
            Toast.makeText(getContext(), fallback, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateComplete() {
        if (tvComplete == null) {
            return;
        }
        tvComplete.setEnabled(!selected.isEmpty());
        tvComplete.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + (isSingle() ? 1 : config.maxSelectNum) + ")");
    }

    private void onComplete() {
        if (selected.size() < config.minSelectNum) {
            tip(null, PictureSelectionConfig.LIMIT_MIN_SELECT, "最少选择" + config.minSelectNum + "个文件");
            return;
        }
        if (selected.isEmpty()) {
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>(selected);
        cropThenDispatch(result);
    }

    private void cropThenDispatch(ArrayList<LocalMedia> result) {
        LocalMedia first = result.get(0);
        if (config.cropFileEngine != null && result.size() == 1 && PictureMimeType.isHasImage(first.getMimeType())) {
            File dest = new File(requireContext().getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
            Uri src = TextUtils.isEmpty(first.getRealPath()) ? Uri.parse(first.getPath()) : Uri.fromFile(new File(first.getRealPath()));
            config.cropFileEngine.onStartCrop(requireContext(), src, Uri.fromFile(dest), (srcPath, resultPath) -> {
                if (!TextUtils.isEmpty(resultPath)) {
                    first.setCutPath(resultPath);
                    first.setCut(true);
                }
                dispatch(result);
            });
        } else {
            dispatch(result);
        }
    }

    private void dispatch(ArrayList<LocalMedia> result) {
        if (dispatched) {
            return;
        }
        dispatched = true;
        OnResultCallbackListener<LocalMedia> call = config.onResultCallListener;
        config.onResultCallListener = null;
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        if (call != null) {
            call.onResult(result);
        }
    }

    /** Leaves the selector without a result. */
    public void onExitCancel() {
        if (dispatched) {
            return;
        }
        dispatched = true;
        OnResultCallbackListener<LocalMedia> call = config == null ? null : config.onResultCallListener;
        if (config != null) {
            config.onResultCallListener = null;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        if (call != null) {
            call.onCancel();
        }
    }

    private void openCamera() {
        int cameraMode = config.chooseMode == SelectMimeType.TYPE_VIDEO ? SelectMimeType.TYPE_VIDEO : SelectMimeType.TYPE_IMAGE;
        if (config.onCameraInterceptListener != null) {
            config.onCameraInterceptListener.openCamera(this, config.chooseMode, REQUEST_CAMERA);
            return;
        }
        boolean video = cameraMode == SelectMimeType.TYPE_VIDEO;
        File dir = requireContext().getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        cameraFile = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileProvider", cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            onExitCancel();
            return;
        }
        String path = data == null ? null : data.getStringExtra("path");
        String mime = data == null ? null : data.getStringExtra("mineType");
        if (TextUtils.isEmpty(path) && cameraFile != null) {
            path = cameraFile.getAbsolutePath();
            mime = cameraFile.getName().endsWith(".mp4") ? PictureMimeType.MIME_TYPE_VIDEO : PictureMimeType.MIME_TYPE_IMAGE;
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            onExitCancel();
            return;
        }
        File file = new File(path);
        LocalMedia media = new LocalMedia();
        media.setId(System.currentTimeMillis());
        media.setPath(Uri.fromFile(file).toString());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(TextUtils.isEmpty(mime) ? PictureMimeType.MIME_TYPE_IMAGE : mime);
        media.setFileName(file.getName());
        media.setSize(file.length());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        cropThenDispatch(result);
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.ps_item_grid_image, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = data.get(position);
            ImageView iv = holder.itemView.findViewById(R.id.ivPicture);
            TextView check = holder.itemView.findViewById(R.id.tvCheck);
            String url = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
            if (config.imageEngine != null) {
                config.imageEngine.loadGridImage(holder.itemView.getContext(), url, iv);
            }
            int index = selected.indexOf(media);
            check.setSelected(index >= 0);
            boolean numbers = config.selectorStyle != null && config.selectorStyle.isSelectNumberStyle;
            check.setText(index >= 0 ? (numbers ? String.valueOf(index + 1) : "✓") : "");
            check.setOnClickListener(v -> {
                if (toggle(media)) {
                    notifyDataSetChanged();
                }
            });
            iv.setOnClickListener(v -> {
                if (config.simplePreviewEngine != null) {
                    config.simplePreviewEngine.startSimplePreview(PictureSelectorFragment.this, media);
                } else if (toggle(media)) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
