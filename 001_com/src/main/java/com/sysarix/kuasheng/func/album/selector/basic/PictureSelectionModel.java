package com.sysarix.kuasheng.func.album.selector.basic;

import android.content.Context;

import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;
import com.sysarix.kuasheng.func.album.selector.engine.CropFileEngine;
import com.sysarix.kuasheng.func.album.selector.engine.ImageEngine;
import com.sysarix.kuasheng.func.album.selector.engine.SimplePreviewEngine;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnSelectLimitTipsListener;
import com.sysarix.kuasheng.func.album.selector.style.PictureSelectorStyle;

/**
 * Options of the gallery; {@link #forResult} opens it.
 */
public final class PictureSelectionModel {
    private final Context context;
    private final PictureSelectionConfig config;

    PictureSelectionModel(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        config.cropFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setSimplePreviewEngine(SimplePreviewEngine engine) {
        config.simplePreviewEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        config.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean isOriginalControl) {
        config.isOriginalControl = isOriginalControl;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        config.isDisplayCamera = isDisplayCamera;
        return this;
    }

    /** {@link PictureSelectionConfig#SINGLE} or {@link PictureSelectionConfig#MULTIPLE} */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean isDirectReturn) {
        config.isDirectReturnSingle = isDirectReturn;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean isWithVideoImage) {
        config.isWithVideoImage = isWithVideoImage;
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        config.selectorStyle = style;
        return this;
    }

    public PictureSelectionModel setSelectLimitTipsListener(OnSelectLimitTipsListener listener) {
        config.onSelectLimitTipsListener = listener;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        config.onResultCallListener = call;
        PictureSelector.start(context);
    }
}
