package com.sysarix.kuasheng.biz.filepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.filepreview.ui.FilePreviewActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A file message's document, already on the phone, opened the way the app opens it: by its route.
 * A protected one ("ENCRYPTE" header) opens decrypted with the key the gateway's key server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    @Test
    public void aDocumentOpensInTheReader() throws Exception {
        SignedIn.as("100001");
        Application app = RuntimeEnvironment.getApplication();
        File doc = new File(app.getCacheDir(), "plan.txt");
        Files.write(doc.toPath(), "Q3 plan: ship the app".getBytes(StandardCharsets.UTF_8));

        RouterManager.INSTANCE.jumpFilePreviewActivity(app, "msg-1", "plan.txt", "", doc.getPath(), doc.length(), null);
        // The route passes ARouter's interceptors, which start the screen from their pool.
        FilePreviewActivity screen = (FilePreviewActivity) Start.follow(null);

        FrameLayout reader = screen.findViewById(R.id.frv);
        for (int i = 0; i < 200 && reader.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, reader.getVisibility());
        TextView shown = (TextView) reader.getChildAt(0);
        assertTrue(shown.getText().toString().contains("Q3 plan: ship the app"));
        assertEquals("plan.txt", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aProtectedDocumentOpensDecrypted() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        Application app = RuntimeEnvironment.getApplication();
        RSAPrivateCrtKey server = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(gateway.object("settings").get("documentRsaKey").getAsString())));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(server.getModulus(), server.getPublicExponent())));
        byte[] key = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // the header, the key for the key server in the first key block (the second, tried first, opens nothing), then the text
        byte[] file = new byte[4096 + 32];
        System.arraycopy("ENCRYPTE".getBytes(StandardCharsets.US_ASCII), 0, file, 0, 8);
        System.arraycopy(rsa.doFinal(key), 0, file, 512, 256);
        System.arraycopy(aes.doFinal(String.format("%-32s", "Q4 budget: 1.2M").getBytes(StandardCharsets.US_ASCII)), 0, file, 4096, 32);
        File doc = new File(app.getCacheDir(), "budget.txt");
        Files.write(doc.toPath(), file);

        RouterManager.INSTANCE.jumpFilePreviewActivity(app, "msg-2", "budget.txt", "", doc.getPath(), doc.length(), null);
        FilePreviewActivity screen = (FilePreviewActivity) Start.follow(null);
        FrameLayout reader = screen.findViewById(R.id.frv);
        for (int i = 0; i < 300 && reader.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(((TextView) reader.getChildAt(0)).getText().toString().contains("Q4 budget: 1.2M"));
        assertEquals(2, gateway.calls("kuasheng.security.decrypt").size());
    }
}
