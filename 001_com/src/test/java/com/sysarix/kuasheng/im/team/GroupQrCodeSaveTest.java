package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IScanService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * A group's QR code saved to the phone: 张伟 (100001) makes a group with 李娜 and 王强, opens its
 * settings, the group info and its QR code row, and taps 保存. The app says 已保存到手机相册, and the
 * image it wrote under Pictures/kuasheng reads back as the code the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupQrCodeSaveTest {

    @Test
    public void savedQrCodeImageReadsBackAsTheGroupsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity info = GroupCreateRenameTest.createGroupAndOpenItsInfo()[2];
        CoreUi.settleUntil(() -> info.findViewById(R.id.llTeamQrCode).isShown());
        info.findViewById(R.id.llTeamQrCode).performClick();
        Activity edit = Start.follow(info);
        ImageView code = edit.findViewById(R.id.ivBarCode);
        assertTrue(CoreUi.settleUntil(() -> code.getDrawable() instanceof BitmapDrawable));

        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        assertTrue(CoreUi.settleUntil(() -> "已保存到手机相册".equals(CoreUi.toast())));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "kuasheng")
                .listFiles((dir, name) -> name.startsWith("qr_code_"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull("a " + png.length + "-byte file", image);
        IScanService scan = PluginService.getService(IScanService.class);
        String shown = scan.decodeWithBitmapGetOriginalValue(app, ((BitmapDrawable) code.getDrawable()).getBitmap());
        assertTrue(shown, shown.contains("secretId"));
        assertEquals(shown, scan.decodeWithBitmapGetOriginalValue(app, image));
    }
}
