package com.sysarix.kuasheng.func.qcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.cos.xml.CosXmlSimpleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Upload a file to COS with progress, as the H5 uploadTencentCos action calls it. */
@RunWith(RobolectricTestRunner.class)
public class CosUploadTest {

    private static final String BUCKET = "ks-h5-1250000000";

    private File file(int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(7).nextBytes(bytes);
        File f = File.createTempFile("upload", ".bin", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void theUploadedBytesReachTheBucketAndTheUrlIsReturned() throws Exception {
        File src = file(300 * 1024);
        long now = System.currentTimeMillis() / 1000;
        CountDownLatch done = new CountDownLatch(1);
        List<Integer> progress = new ArrayList<>();
        String[] url = new String[1];
        PostTencentManager.uploadTencentCos(RuntimeEnvironment.getApplication(), "ap-guangzhou",
                "AKIDtmp", "tmpKey", BUCKET, null, "h5/a/report.bin", src.getPath(), "session-token",
                now - 10, now + 1800, "ks-1", 64 * 1024,
                (id, p) -> progress.add(p),
                new OnUploadListener() {
                    @Override public void onSuccess(String u) { url[0] = u; done.countDown(); }
                    @Override public void onFail() { done.countDown(); }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("https://" + BUCKET + ".cos.ap-guangzhou.myqcloud.com/h5/a/report.bin", url[0]);
        assertArrayEquals(Files.readAllBytes(src.toPath()), CosXmlSimpleService.getObject(BUCKET, "h5/a/report.bin"));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
    }

    @Test
    public void expiredTemporaryKeysFailTheUpload() throws Exception {
        File src = file(1024);
        long now = System.currentTimeMillis() / 1000;
        CountDownLatch done = new CountDownLatch(1);
        boolean[] failed = new boolean[1];
        PostTencentManager.uploadTencentCos(RuntimeEnvironment.getApplication(), "ap-guangzhou",
                "AKIDtmp", "tmpKey", BUCKET, null, "h5/a/late.bin", src.getPath(), "session-token",
                now - 3600, now - 60, "ks-2", -1, null,
                new OnUploadListener() {
                    @Override public void onSuccess(String u) { done.countDown(); }
                    @Override public void onFail() { failed[0] = true; done.countDown(); }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failed[0]);
        assertNull(CosXmlSimpleService.getObject(BUCKET, "h5/a/late.bin"));
    }

    @Test
    public void aFileThatIsNotThereFailsTheUpload() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.bin");
        long now = System.currentTimeMillis() / 1000;
        CountDownLatch done = new CountDownLatch(1);
        boolean[] failed = new boolean[1];
        PostTencentManager.uploadTencentCos(RuntimeEnvironment.getApplication(), "ap-guangzhou",
                "AKIDtmp", "tmpKey", BUCKET, null, "h5/a/gone.bin", gone.getPath(), "session-token",
                now - 10, now + 1800, "ks-3", -1, null,
                new OnUploadListener() {
                    @Override public void onSuccess(String u) { done.countDown(); }
                    @Override public void onFail() { failed[0] = true; done.countDown(); }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failed[0]);
        assertNull(CosXmlSimpleService.getObject(BUCKET, "h5/a/gone.bin"));
    }
}
