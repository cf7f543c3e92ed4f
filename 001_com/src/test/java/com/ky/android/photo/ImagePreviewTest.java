package com.ky.android.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ky.android.photo.bean.ImageModel;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewUtils;
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;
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

    @Test
    public void savingThePictureHidesTheLoadingOnceTheDownloadEnds() throws Exception {
        Activity screen = Start.launch("");
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(screen.getCacheDir(), "saved.png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("id", "saved-picture");
        upload.addProperty("base64", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        Gateway.shared().list("uploads").add(upload);
        ImageModel model = new ImageModel(Gateway.shared().baseUrl() + "router/file/saved-picture", null, 0);
        model.setPath(file.getPath());
        List<ImageModel> models = new ArrayList<>();
        models.add(model);
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
        ImagePreviewHelper.with().setModels(models).start(screen);

        Activity preview = Start.follow(screen);
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.download_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KyeLoadingDialog);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(CoreUi.settleUntil(() -> !loading.isShowing()));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof KyeLoadingDialog && d.isShowing()));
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
