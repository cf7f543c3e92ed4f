package com.sysarix.kuasheng.func.album.selector.config;

import com.sysarix.kuasheng.func.album.selector.engine.CropFileEngine;
import com.sysarix.kuasheng.func.album.selector.engine.ImageEngine;
import com.sysarix.kuasheng.func.album.selector.engine.SimplePreviewEngine;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnCameraInterceptListener;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnSelectLimitTipsListener;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.style.PictureSelectorStyle;

/**
 * The options of one selector run, set by the builder and read by the selector screen.
 */
public final class PictureSelectionConfig {
    /** Limit types handed to {@link OnSelectLimitTipsListener}. */
    public static final int LIMIT_MAX_SELECT = 4;
    public static final int LIMIT_MIN_SELECT = 5;
    public static final int LIMIT_MAX_VIDEO = 6;
    public static final int LIMIT_MIN_VIDEO = 7;

    /** Selection modes: one item, or several. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public int chooseMode = SelectMimeType.TYPE_ALL;
    public boolean isOnlyCamera;
    public int selectionMode = MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int maxVideoSelectNum = 1;
    public int minVideoSelectNum;
    public int minAudioSelectNum;
    public boolean isOriginalControl;
    public boolean isDisplayCamera = true;
    public boolean isDirectReturnSingle;
    public boolean isWithVideoImage;

    public ImageEngine imageEngine;
    public CropFileEngine cropFileEngine;
    public SimplePreviewEngine simplePreviewEngine;
    public OnSelectLimitTipsListener onSelectLimitTipsListener;
    public OnCameraInterceptListener onCameraInterceptListener;
    public PictureSelectorStyle selectorStyle;
    public OnResultCallbackListener<LocalMedia> onResultCallListener;

    private static PictureSelectionConfig current = new PictureSelectionConfig();

    public static PictureSelectionConfig getInstance() {
        return current;
    }

    /** Starts the options of a new run. */
    public static PictureSelectionConfig newInstance() {
        current = new PictureSelectionConfig();
        return current;
    }
}
