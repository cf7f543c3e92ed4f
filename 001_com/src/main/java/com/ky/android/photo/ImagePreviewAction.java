/*
 * Bundles the two optional preview callbacks so they travel together to the preview screen, and
 * either may stay null. Because it is Serializable, every callback implementation must hold only
 * serializable state.
 */
package com.ky.android.photo;

import java.io.Serializable;

public class ImagePreviewAction implements Serializable {
    private IGalleryImage iGalleryImage;
    private IDialogToolsImage iDialogToolsImage;

    public IGalleryImage getiGalleryImage() {
        return iGalleryImage;
    }

    public void setiGalleryImage(IGalleryImage iGalleryImage) {
        this.iGalleryImage = iGalleryImage;
    }

    public IDialogToolsImage getiDialogToolsImage() {
        return iDialogToolsImage;
    }

    public void setiDialogToolsImage(IDialogToolsImage iDialogToolsImage) {
        this.iDialogToolsImage = iDialogToolsImage;
    }
}
