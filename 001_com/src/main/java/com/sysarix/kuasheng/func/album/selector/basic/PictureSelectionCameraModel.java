package com.sysarix.kuasheng.func.album.selector.basic;

import android.content.Context;

import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;
import com.sysarix.kuasheng.func.album.selector.engine.CropFileEngine;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnCameraInterceptListener;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;

/**
 * Options of the camera; {@link #forResult} opens it.
 */
public final class PictureSelectionCameraModel {
    private final Context context;
    private final PictureSelectionConfig config;

    PictureSelectionCameraModel(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public PictureSelectionCameraModel setCropEngine(CropFileEngine engine) {
        config.cropFileEngine = engine;
        return this;
    }

    public PictureSelectionCameraModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        config.onCameraInterceptListener = listener;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        config.onResultCallListener = call;
        PictureSelector.start(context);
    }
}
