// Stands in for the WeCom (WeWork) open SDK's WWMediaImage (not served): a picture to share, by file or bitmap.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WWMediaImage extends WWMediaFile {
    public byte[] imageData;

    public WWMediaImage() {
    }

    public WWMediaImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putByteArray("_wwimageobject_imageData", imageData);
        return bundle;
    }
}
