package com.tencent.wemeet.module.chat;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.chat.activity.UserChatsView;
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment;
import com.tencent.wemeet.module.chat.databinding.WmChattingToolbarContainerBinding;
import com.tencent.wemeet.module.chat.view.ChatIconView;
import com.tencent.wemeet.module.chat.view.ChatSettingView;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.base.ActivityStackLifecycle;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The toolbar's chat button opens the chat (wemeet://page/inmeeting/chat); a typed message reaches
 * the core, an emptied input leaves nothing to send; the chat's settings panel hands the option picked to the core.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void aTypedMessageReachesTheCoreAndAnEmptyOneCannotBeSent() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        ActivityStackLifecycle.INSTANCE.init(app); // the SDK process's start (TMSDK) keeps its activity stack for the router
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbarVm = MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_);
        InMeetingScreen.placeExtension("chat", "extension:chat", toolbarVm);
        ChatIconView icon = InMeetingScreen.find(activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                ChatIconView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        icon.performClick();
        MeetingCore.Vm iconVm = InMeetingScreen.viewModel("chat", 1);
        find(iconVm, 1000);

        iconVm.setProp(1000, "wemeet://page/inmeeting/chat"); // the core: open the chat
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chat = activity.getSupportFragmentManager().findFragmentByTag("dialog_user_chatting");
        assertNotNull(chat);
        assertEquals(UserListChattingFragment.class, chat.getClass());

        UserChatsView chats = chat.getView().findViewById(R.id.panelUserChats);
        WmChattingToolbarContainerBinding bar = chats.getBinding().viewBottomParent.getBinding();
        bar.etMeetingMessage.setText("大家好，开始吧");
        bar.btSendMessage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeetingCore.Vm chatsVm = InMeetingScreen.viewModel("chat", 13);
        assertEquals("大家好，开始吧", ((Map<?, ?>) find(chatsVm, 1).params).get("msg_text"));

        bar.etMeetingMessage.setText("");
        assertFalse(bar.btSendMessage.isEnabled());

        chats.getBinding().chatSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatSettingView settings = chat.getView().findViewById(R.id.panelChatSettings);
        MeetingCore.Vm settingsVm = InMeetingScreen.viewModel("chat", 15);
        List<Object> items = new ArrayList<>();
        items.add(item(0, "允许参会者聊天", 0, false));
        items.add(item(1, "允许公开聊天", 1, true));
        items.add(item(1, "仅允许私聊主持人", 2, false));
        settingsVm.setProp(180900, items);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(settings);
        assertTrue(com.sysarix.kuasheng.biz.CoreUi.tap(settings, "仅允许私聊主持人"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2L, ((Number) ((Map<?, ?>) find(settingsVm, 0).params).get("mode")).longValue());
    }

    private static Map<String, Object> item(int type, String wording, int mode, boolean checked) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("wording", wording);
        m.put("mode", mode);
        m.put("checked", checked);
        return m;
    }

    private static void layOut(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
