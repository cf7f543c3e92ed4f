package com.tencent.wemeet.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat history (wemeet://page/chatrecord) shows the core's messages; a file the core hands on for
 * preview (wemeet://page/chat_file_preview) is offered to the apps that open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordTest {
    @Test
    public void theHistoryShowsTheMessagesAndAFileOpensForPreview() throws Exception {
        InMeetingScreen.open();
        ChatRecordActivity record = InMeetingScreen.openPage("chat", "wemeet://page/chatrecord", ChatRecordActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("chat", 7);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("record_title", "聊天记录");
        ui.put("record_clear_all", "清空");
        ui.put("record_empty", "暂无聊天记录");
        vm.setProp(180402, ui);
        List<Object> msgs = new ArrayList<>();
        msgs.add(message("m-1", "李雷", "下午三点前把排班表发群里"));
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("msg_list", msgs);
        update.put("update_type", 2);
        vm.setProp(180400, update);
        shadowOf(Looper.getMainLooper()).idle();
        View list = record.findViewById(R.id.chatRecordListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNotNull(CoreUi.find(list, "下午三点前把排班表发群里"));

        List<Object> more = new ArrayList<>(); // earlier history, each message after its tip; then the core deletes m-3
        more.add(tip("韩梅梅 加入了会议"));
        more.add(message("m-2", "韩梅梅", "我到了"));
        more.add(tip("王明 加入了会议"));
        more.add(message("m-3", "王明", "稍等"));
        more.add(tip("李雷 发起了投票"));
        Map<String, Object> append = new LinkedHashMap<>();
        append.put("msg_list", more);
        append.put("update_type", 2);
        vm.setProp(180400, append);
        Map<String, Object> gone = new LinkedHashMap<>();
        gone.put("msg_id", "m-3");
        List<Object> deleted = new ArrayList<>();
        deleted.add(gone);
        Map<String, Object> delete = new LinkedHashMap<>();
        delete.put("msg_list", deleted);
        delete.put("update_type", 5);
        vm.setProp(180400, delete);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CoreUi.find(list, "王明 加入了会议"));
        assertNotNull(CoreUi.find(list, "韩梅梅 加入了会议")); // m-2's tip stays with m-2

        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "排班表.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n".getBytes("UTF-8"));
        }
        Map<String, Object> fileInfo = new LinkedHashMap<>();
        fileInfo.put("path", file.getAbsolutePath());
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("action", 2);
        open.put("file_info", fileInfo);
        vm.setProp(180403, open); // the core: preview the file card the user tapped
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = next(app, "com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity");
        assertNotNull(preview);
        assertEquals(file.getAbsolutePath(), preview.getStringExtra("file_path"));
        Robolectric.buildActivity(android.app.Activity.class.getClassLoader()
                .loadClass(preview.getComponent().getClassName()).asSubclass(android.app.Activity.class), preview).setup();
        Intent[] chooser = new Intent[1];
        assertTrue(MeetingSdk.sdkAnswers(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_CHOOSER.equals(i.getAction())) {
                chooser[0] = i;
            }
            return chooser[0] != null;
        }));
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith(android.net.Uri.encode("排班表.pdf")));
    }

    private static Intent next(Application app, String activity) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && activity.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static Map<String, Object> tip(String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item_content", text);
        item.put("item_type", 1);
        List<Object> content = new ArrayList<>();
        content.add(item);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_type", 1);
        m.put("msg_content", content);
        return m;
    }

    private static Map<String, Object> message(String id, String sender, String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item_content", text);
        item.put("item_type", 1);
        List<Object> content = new ArrayList<>();
        content.add(item);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_id", id);
        m.put("msg_type", 0);
        m.put("layout_type", 2);
        m.put("msg_content", content);
        m.put("msg_format_time", "14:02");
        m.put("send_to_label", "发送至");
        m.put("private_chat_label", "");
        m.put("msg_sender", sender);
        m.put("sender_color", 0);
        m.put("msg_receiver", "所有人");
        m.put("receiver_color", 0);
        m.put("message_status", 0);
        m.put("msg_is_self", false);
        return m;
    }
}
