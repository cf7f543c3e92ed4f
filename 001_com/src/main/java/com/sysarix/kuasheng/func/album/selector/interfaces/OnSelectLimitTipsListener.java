package com.sysarix.kuasheng.func.album.selector.interfaces;

import android.content.Context;

import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;

/**
 * Shows the tip of a selection limit; returns true when it showed one.
 */
public interface OnSelectLimitTipsListener {
    boolean onSelectLimitTips(Context context, LocalMedia media, PictureSelectionConfig config, int limitType);
}
