package com.sysarix.kuasheng.im.conversation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import com.sysarix.kimlib.sdk.listener.Callback;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.im.utils.KvImUtils;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The Messages tab (ConversationFragment, the first tab of home): 张伟 (100001, IM 10001) writes
 * to 李娜 in the IM stand-in; after 李娜 (100002) logs in, her Messages tab lists the
 * conversation with his name, the message and one unread.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Test
    public void messagesTabListsTheConversationTheImHolds() throws Exception {
        Activity home = homeOfLiNaWithAMessageOfZhangWei();
        assertTrue(CoreUi.texts(home).toString(), CoreUi.texts(home).containsAll(List.of("张伟", "明早九点开会", "1")));
    }

    /** Before any conversation list is kept (first launch, or after it is removed) the kept list reads as empty. */
    @Test
    public void keptConversationListIsEmptyBeforeOneIsSaved() {
        KvImUtils.INSTANCE.removeConversationList();
        assertTrue(KvImUtils.INSTANCE.conversationList().isEmpty());
    }

    /** 张伟 (IM 10001) writes to 李娜 in the IM stand-in; 李娜 (100002) logs in and her Messages tab lists it. */
    static Activity homeOfLiNaWithAMessageOfZhangWei() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        IImKitService im = PluginService.getService(IImKitService.class);
        im.initImSdk();
        im.loginImSdk(10001L, "im-10001-5f2b9c", false, ok -> { });
        CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L);
        ImSdkManager.INSTANCE.sendMsg(ImSdkManager.INSTANCE.createTextMessage(10002L, 0, "明早九点开会"), new Callback<Message>() {
            @Override
            public void onSuccess(Message data) {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        im.logout();

        Activity home = CoreUi.logIn("100002");
        CoreUi.settleUntil(() -> CoreUi.texts(home).containsAll(List.of("张伟", "明早九点开会", "1")));
        return home;
    }
}
