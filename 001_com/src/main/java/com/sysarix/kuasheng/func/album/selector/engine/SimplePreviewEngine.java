package com.sysarix.kuasheng.func.album.selector.engine;

import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;

/**
 * Shows one item of the grid large.
 */
public interface SimplePreviewEngine {
    void startSimplePreview(Fragment fragment, LocalMedia media);
}
