package com.sysarix.kuasheng.func.file_decrypt;

import static org.junit.Assert.assertEquals;

import com.leagsoft.emm.docsafeapi.NativeDocSafeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The decrypt SDK is activated before file preview decrypts a protected file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileDecryptTest {

    @Test
    public void afterActivationAProtectedFileIsWrittenOutOnceOnly() throws Exception {
        FileDecryptSDKManager.INSTANCE.initFileDecryptSdk();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File src = new File(dir, "protected.docx");
        Files.write(src.toPath(), "季度报告".getBytes("UTF-8"));
        File out = new File(dir, "protected.dec.docx");
        out.delete();

        assertEquals(FileDecryptSDKManager.UD_SUCCESS, NativeDocSafeApi.decryptFile(src.getPath(), out.getPath()));
        assertEquals("季度报告", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
        assertEquals(FileDecryptSDKManager.UD_ERROR_FILE_TEMP_EXIST, NativeDocSafeApi.decryptFile(src.getPath(), out.getPath()));
    }
}
