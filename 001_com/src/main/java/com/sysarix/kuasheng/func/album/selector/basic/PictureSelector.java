package com.sysarix.kuasheng.func.album.selector.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;

/**
 * Entry of the picture selector: {@code PictureSelector.create(activity).openGallery(...)...forResult(...)}.
 */
public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    /** The gallery of the device's pictures ({@code SelectMimeType}). */
    public PictureSelectionModel openGallery(int selectMimeType) {
        PictureSelectionConfig config = PictureSelectionConfig.newInstance();
        config.chooseMode = selectMimeType;
        return new PictureSelectionModel(context, config);
    }

    /** The camera, taking a picture or video ({@code SelectMimeType}). */
    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        PictureSelectionConfig config = PictureSelectionConfig.newInstance();
        config.chooseMode = selectMimeType;
        config.isOnlyCamera = true;
        return new PictureSelectionCameraModel(context, config);
    }

    Context getContext() {
        return context;
    }

    static void start(Context context) {
        android.content.Intent intent = new android.content.Intent(context, PictureSelectorSupporterActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
