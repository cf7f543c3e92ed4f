package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.camera.ali.AliCameraActivity;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.my.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * Pictures, videos, files: in the chat with 李娜, 张伟 picks a picture and a video from
 * the album ("+" panel, photo action: the picker's result), records a video (record action: the
 * camera's result) and picks a file from the file chooser (文件); each is uploaded through the IM,
 * shows in the chat and reaches 李娜, the video as the chat's last message; an empty file is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaSendTest {

    @Test
    public void pictureAndVideoPickedFromTheAlbumAreSent() throws Exception {
        Activity chat = openChat();
        File picture = picture("warehouse.jpg");
        File video = file("unloading.mp4", 700 * 1024);
        MimeTypeMap types = MimeTypeMap.getSingleton();
        shadowOf(types).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(types).addExtensionMimeTypeMapping("mp4", "video/mp4");

        int before = hers().size();
        ShadowActivity.IntentForResult picker = tapAction(chat, chat.getString(R.string.photo));
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture));
        clip.addItem(new ClipData.Item(Uri.fromFile(video)));
        picked.setClipData(clip);
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked);

        assertTrue(CoreUi.settleUntil(() -> hers().size() == before + 2));
        Message image = hers().get(before);
        Message clipMsg = hers().get(before + 1);
        assertEquals(1, image.getMsgType());
        assertTrue(image.getContent(), image.getContent().contains("warehouse.jpg") && image.getContent().contains("\"url\""));
        assertEquals(3, clipMsg.getMsgType());
        assertTrue(clipMsg.getContent(), clipMsg.getContent().contains("unloading.mp4") && clipMsg.getContent().contains("\"url\""));
        // the chat lists the picture and the video (its size once sent)
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("0.7MB")));
        assertNotNull(chat.findViewById(R.id.message_item_thumb_thumbnail));
        // the Messages tab gives the video as the chat's last message
        chat.finish();
        assertTrue(CoreUi.texts(home).toString(), CoreUi.settleUntil(() -> CoreUi.texts(home).containsAll(List.of("李娜", "[视频]"))));
    }

    @Test
    public void videoRecordedWithTheCameraIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat();
        File recorded = file("recorded.mp4", 300 * 1024);
        int before = hers().size();

        ShadowActivity.IntentForResult camera = tapAction(chat, chat.getString(R.string.record));
        assertEquals(AliCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Intent shot = new Intent().putExtra("path", recorded.getAbsolutePath()).putExtra("mineType", "video/mp4");
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, shot);

        assertTrue(CoreUi.settleUntil(() -> hers().size() == before + 1));
        assertEquals(3, hers().get(before).getMsgType());
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("0.3MB")));
    }

    @Test
    public void fileChosenIsSentAndAnEmptyFileIsRefused() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage, to which the app has all-files access
        Activity chat = openChat();
        File empty = file("空白.txt", 0);
        int before = hers().size();
        ShadowActivity.IntentForResult chooser = tapAction(chat, "文件");
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        CoreUi.settleUntil(() -> false);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text);
        assertEquals("文件大小必须大于0", toast.getText().toString());
        assertEquals(before, hers().size());

        int mine = ShadowKimSDK.historyOf(10001L, 10002L, 0).size();
        chooser = tapAction(chat, "文件"); // a file that is no longer there
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(empty.getParentFile(), "已删除.txt"))));
        CoreUi.settleUntil(() -> false);
        assertEquals(mine, ShadowKimSDK.historyOf(10001L, 10002L, 0).size());
        assertEquals(before, hers().size());

        File report = file("月度对账单.pdf", 2048);
        chooser = tapAction(chat, "文件");
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));

        assertTrue(CoreUi.settleUntil(() -> hers().size() == before + 1));
        assertEquals(6, hers().get(before).getMsgType());
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("2.0KB")));
        QMUIQQFaceView name = chat.findViewById(R.id.message_item_file_name_label);
        assertEquals("月度对账单.pdf", name.getText().toString());
    }

    /** What 李娜's devices hold of the chat with 张伟. */
    private static List<Message> hers() {
        return ShadowKimSDK.historyOf(10002L, 10001L, 0);
    }

    /** Home, under the chat. */
    private Activity home;

    private Activity openChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = CoreUi.logIn("100001");
        SettingsTest.readyToTap(home);
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.extImageView) != null);
        return chat;
    }

    /** Opens the "+" panel and taps the action; the picker it starts for a result. */
    private static ShadowActivity.IntentForResult tapAction(Activity chat, String title) throws Exception {
        SettingsTest.readyToTap(chat);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // what was started before the tap (the chat itself, among others) is not its picker
        }
        chat.findViewById(R.id.editText).requestFocus();
        if (CoreUi.find(chat.getWindow().getDecorView(), title) == null) {
            chat.findViewById(R.id.extImageView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.tap(chat.getWindow().getDecorView(), title));
        // the router's interceptors run on a pool thread before the picker starts
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CoreUi.settleUntil(() -> (started[0] = shadowOf(chat).getNextStartedActivityForResult()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static File file(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(f.toPath(), new byte[size]);
        return f;
    }
}
