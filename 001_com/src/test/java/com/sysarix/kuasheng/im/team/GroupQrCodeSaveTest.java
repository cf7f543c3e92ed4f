package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;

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
import java.time.Duration;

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
        ContentResolver resolver = app.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> home.findViewById(R.id.action_bar_plus_parent) != null);
        home.findViewById(R.id.action_bar_plus_parent).performClick();
        ListView menu = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(com.sysarix.kuasheng.common.ui.R.id.popmenu_listview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1); // 创建群聊
        for (int i = 0; i < 4 && !GroupMemberListTest.skipHomeRestarts(); i++) {
            CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        }
        Activity picker = Start.follow(home);
        CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("王强"));
        String[][] taps = {{"李娜", "已选：1 人"}, {"王强", "已选：2 人"}, {"创建", ""}};
        for (String[] tap : taps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
            CoreUi.tap(picker.getWindow().getDecorView(), tap[0]);
            CoreUi.settleUntil(() -> CoreUi.texts(picker).contains(tap[1]) || picker.isFinishing());
        }
        CoreUi.settleUntil(picker::isFinishing);
        Activity chat = Start.follow(picker);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.iv_right) != null);
        chat.findViewById(R.id.iv_right).performClick();
        Activity settings = Start.follow(chat);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llTeamInfoLayout) != null);
        settings.findViewById(R.id.llTeamInfoLayout).performClick();
        Activity info = Start.follow(settings);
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
