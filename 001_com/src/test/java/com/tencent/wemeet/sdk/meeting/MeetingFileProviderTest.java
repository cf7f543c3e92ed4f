package com.tencent.wemeet.sdk.meeting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.wemeet.jnilib.FileProviderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** A file the meeting shares is handed out as a content URI that another app can look up (name and size). */
@RunWith(RobolectricTestRunner.class)
public class MeetingFileProviderTest {

    @Test
    public void sharedFileIsHandedOutThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "meeting/minutes.txt");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("会议纪要");
        }
        // The manifest's provider registered itself with the wrapper the meeting core asks.
        context.getContentResolver().acquireContentProviderClient("com.sysarix.kuasheng.fileprovider").close();
        Uri uri = FileProviderWrapper.INSTANCE.getUriFromFile(context, file);

        assertEquals("content", uri.getScheme());
        assertEquals("com.sysarix.kuasheng.fileprovider", uri.getAuthority());
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("minutes.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
