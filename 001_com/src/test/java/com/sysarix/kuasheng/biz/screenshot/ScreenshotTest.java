package com.sysarix.kuasheng.biz.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonArray;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A screenshot taken while home is open is reported to the gateway and the reminder shows. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    /** The phone's photo album: lists the newest picture. */
    public static class Album extends ContentProvider {
        static String newest;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {newest});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aScreenshotOnHomeIsReportedAndTheReminderShows() throws Exception {
        Activity home = CoreUi.logIn("100001");
        File shot = new File(home.getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_20261213.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.newest = shot.getPath();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);

        home.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        assertTrue(CoreUi.settleUntil(() -> uploads() != null && uploads().size() == 1));
        assertEquals("100001", uploads().get(0).getAsJsonObject().get("employeeNumber").getAsString());
        assertEquals("Screenshot_20261213", uploads().get(0).getAsJsonObject().get("fileName").getAsString());
        assertTrue(CoreUi.settleUntil(() -> home.findViewById(R.id.rl_main_snakebar_security) != null));
        assertTrue(home.findViewById(R.id.rl_main_snakebar_security).isShown());
    }

    private static JsonArray uploads() {
        try {
            return Gateway.shared().object("core").getAsJsonArray("securityUploads");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
