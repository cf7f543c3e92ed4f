package com.sysarix.kuasheng.func.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.func.album.extend.engine.ImageFileCropEngine;
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine;
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener;
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager;
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector;
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelectorSupporterActivity;
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A picture of the device's media store, picked in the album as the head-image screen asks, comes back cropped to its caller. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickTest {

    /** The device's media store, holding one 300x200 picture. */
    public static class Media extends ContentProvider {
        static File picture;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                c.addRow(new Object[]{7L, picture.getAbsolutePath(), "image/jpeg", 300, 200, picture.length(), picture.getName(), 0});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPickedPictureComesBackCroppedToItsCaller() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Media.picture = new File(caller.getCacheDir(), "IMG_0007.jpg");
        try (FileOutputStream out = new FileOutputStream(Media.picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Media.class).create(info);

        List<LocalMedia> picked = new ArrayList<>();
        PictureSelector.create(caller).openGallery(SelectMimeType.ofImage())
                .setImageEngine(KyeGlideEngine.createGlideEngine()).setMaxSelectNum(1)
                .setCropEngine(new ImageFileCropEngine()).isDisplayCamera(false).setSelectionMode(1)
                .isDirectReturnSingle(true).setSelectorUIStyle(KyeSelectStyleManager.INSTANCE.getNumSelectStyle(caller))
                .setSelectLimitTipsListener(new KyeOnSelectLimitTipsListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override public void onResult(ArrayList<LocalMedia> result) { picked.addAll(result); }
                    @Override public void onCancel() { }
                });
        Intent started = shadowOf(caller).getNextStartedActivity();
        PictureSelectorSupporterActivity album = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, started).setup().get();
        RecyclerView grid = album.findViewById(R.id.recycler);
        for (int i = 0; i < 300 && grid.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            Thread.sleep(10);
        }
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.tvCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals(Media.picture.getAbsolutePath(), picked.get(0).getRealPath());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(0).getCutPath(), o);
        assertEquals(200, o.outWidth);
        assertEquals(200, o.outHeight);
        assertTrue(album.isFinishing());
    }
}
