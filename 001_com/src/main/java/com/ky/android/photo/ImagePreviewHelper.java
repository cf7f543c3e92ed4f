/*
 * Builds and launches the image preview screen through a fluent chain. with() creates a helper,
 * and setModels, position, view and the callback setters fill its fields. start then packs those
 * fields into an ImagePreviewConfig and an ImagePreviewAction and hands them to
 * ImagePreviewActivity. The first helper built in the process also installs an ExoPlayer-backed
 * factory as the global video player config. The origin rectangle records where the preview
 * appears to open from; if view was not called, start falls back to a zero-size point at the
 * screen centre.
 */
package com.ky.android.photo;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.ky.android.photo.bean.ImageModel;
import com.ky.android.photo.config.ContentViewOriginModel;
import com.ky.android.photo.config.ImagePreviewConfig;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ViewUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class ImagePreviewHelper {
    /**
     * Process-wide flag, so the player config is installed only by the first constructor call.
     */
    private static boolean isInit;
    private int position;
    private List<ImageModel> models;
    private ContentViewOriginModel originModel;
    private IGalleryImage iGalleryImage;
    private IDialogToolsImage iDialogToolsImage;

    private ImagePreviewHelper() {
        if (!isInit) {
            isInit = true;
            init(AppGlobals.get());
        }
    }

    public static ImagePreviewHelper with() {
        return new ImagePreviewHelper();
    }

    public static void init(Application context) {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());
    }

    public ImagePreviewHelper setModels(List<ImageModel> models) {
        this.models = models;
        return this;
    }

    /**
     * Records the view's on-screen rectangle; a null view gives a zero-size point at the screen
     * centre, so a 1080x1920 screen yields left 540 and top 960.
     */
    public ImagePreviewHelper view(View view) {
        int screenWidth = QMUIDisplayHelper.getScreenWidth(AppGlobals.get());
        int screenHeight = QMUIDisplayHelper.getScreenHeight(AppGlobals.get());
        originModel = new ContentViewOriginModel();
        if (view == null) {
            originModel.left = screenWidth / 2;
            originModel.top = screenHeight / 2;
            originModel.width = 0;
            originModel.height = 0;
        } else {
            int[] location = new int[2];
            // These are absolute screen coordinates, so the origin does not depend on the view's
            // parent layout.
            view.getLocationOnScreen(location);
            originModel.left = location[0];
            originModel.top = location[1];
            originModel.width = view.getWidth();
            originModel.height = view.getHeight();
        }
        return this;
    }

    public void start(Context activity) {
        this.start(activity, null);
    }

    public void start(Context activity, Integer requestCode) {
        // A rapid repeat tap returns here without building or launching anything.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        ImagePreviewConfig config = new ImagePreviewConfig();
        config.setModels(models);
        config.setOriginModel(originModel == null ? getOriginModel() : originModel);
        // position keeps its default of 0 unless position() was called.
        config.setPosition(position);
        ImagePreviewAction action = new ImagePreviewAction();
        if (iGalleryImage != null)
            action.setiGalleryImage(iGalleryImage);
        if (iDialogToolsImage != null)
            action.setiDialogToolsImage(iDialogToolsImage);
        ImagePreviewActivity.start(activity, config, action, requestCode);
    }

    /**
     * The centred origin is also stored in the field, so later start calls on this helper reuse it
     * instead of building it again.
     */
    private ContentViewOriginModel getOriginModel() {
        int screenWidth = AppGlobals.get().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = AppGlobals.get().getResources().getDisplayMetrics().heightPixels;
        originModel = new ContentViewOriginModel();
        originModel.left = screenWidth / 2;
        originModel.top = screenHeight / 2;
        originModel.width = 0;
        originModel.height = 0;
        return originModel;
    }

    public ImagePreviewHelper position(int position) {
        this.position = position;
        return this;
    }

    public ImagePreviewHelper setGalleryImage(IGalleryImage iGalleryImage) {
        this.iGalleryImage = iGalleryImage;
        return this;
    }

    public ImagePreviewHelper setDialogToolsImage(IDialogToolsImage iDialogToolsImage) {
        this.iDialogToolsImage = iDialogToolsImage;
        return this;
    }

}
