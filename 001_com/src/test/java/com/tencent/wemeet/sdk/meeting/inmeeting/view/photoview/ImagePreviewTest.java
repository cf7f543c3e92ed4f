package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An image opened by its scheme is fetched through the core; once the core has it on disk the preview
 * shows it and offers to save it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Test
    public void theImageIsFetchedThroughTheCoreThenOfferedForSaving() throws Exception {
        MeetingSdk.start();
        String url = "http://127.0.0.1/files/whiteboard.png";
        ImagePreviewActivity page = MeetingSdk.open("wemeet://page/preview_image",
                Collections.singletonMap("url", url), ImagePreviewActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(52);
        MeetingCore.Call fetch = vm.actions().get(vm.actions().size() - 1);
        assertEquals(1, fetch.func);
        assertEquals(Collections.singletonMap("url", url), fetch.params);
        assertTrue(page.findViewById(R.id.layoutLoading).isShown());
        assertFalse(page.findViewById(R.id.ivSaveLocal).isShown());

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "whiteboard.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("path", image.getPath());
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 1);
        state.put("data", result);
        vm.setProp(android.R.attr.theme, state);
        MeetingSdk.settle();

        assertFalse(page.findViewById(R.id.layoutLoading).isShown());
        assertTrue(page.findViewById(R.id.ivSaveLocal).isShown());
    }
}
