package com.ky.android.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ky.android.photo.bean.ImageModel;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.common.kit.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/** A tapped picture opens in the big-image preview, which shows it at its own size (or, its file gone, the placeholder). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewTest {

    @Test
    public void previewShowsThePicture() throws Exception {
        Activity screen = Start.launch("");
        File file = new File(screen.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<ImageModel> models = new ArrayList<>();
        models.add(new ImageModel(file.getPath(), file.getPath(), 0));
        // The double-tap guard's last tap is a static that an earlier test in this JVM may have
        // set under a later clock; a new process starts with none.
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
        ImagePreviewHelper.with().setModels(models).start(screen);

        Activity preview = Start.follow(screen);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        SketchImageView image = null;
        for (int i = 0; i < 100 && (image == null || !(image.getDrawable() instanceof BitmapDrawable)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            image = find(preview.getWindow().getDecorView());
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(10, 10));
    }

    @Test
    public void aPictureWhoseFileIsGoneShowsThePlaceholder() throws Exception {
        Activity screen = Start.launch("");
        File gone = new File(screen.getCacheDir(), "deleted.png");
        List<ImageModel> models = new ArrayList<>();
        models.add(new ImageModel(gone.getPath(), gone.getPath(), 0));
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
        ImagePreviewHelper.with().setModels(models).start(screen);

        Activity preview = Start.follow(screen);
        SketchImageView image = null;
        for (int i = 0; i < 100 && (image == null || image.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            image = find(preview.getWindow().getDecorView());
        }
        assertEquals(R.mipmap.image_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, preview.findViewById(R.id.progress).getVisibility());
    }

    private static SketchImageView find(View view) {
        if (view instanceof SketchImageView) {
            return (SketchImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SketchImageView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
