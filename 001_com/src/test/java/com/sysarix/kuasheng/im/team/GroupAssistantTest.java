package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.conversation.groupassistant.GroupAssistantActivity;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The group assistant: 张伟 (100001) is in a group with 李娜 and 王强, where 王强 has
 * written; in the group's settings he turns on 收进群助手. The Messages tab then shows the 群助手
 * row instead of the group, and the row opens GroupAssistantActivity, which lists the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAssistantTest {

    @Test
    public void groupSetToTheAssistantIsListedUnderIt() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L, 10003L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));
        ShadowKimSDK.sendFrom(10003L, ImSdkManager.INSTANCE.createTextMessage(group[0], 1, "周报今晚交"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(home).contains("周报今晚交")));

        RouterManager.INSTANCE.jumpGroupSetting(home, group[0], 1);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.sbAssistant) != null && settings.findViewById(R.id.sbAssistant).isShown());
        settings.findViewById(R.id.sbAssistant).performClick();
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getConverConfigData(group[0], 1).getDisturbStatus() == 2));
        settings.finish();

        assertTrue(CoreUi.texts(home).toString(), CoreUi.settleUntil(() -> CoreUi.texts(home).contains("群助手")));
        assertFalse(CoreUi.texts(home).contains("张伟、李娜、王强"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the list's double-tap guard
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "群助手"));
        Activity assistant = Start.follow(home);
        assertEquals(GroupAssistantActivity.class, assistant.getClass());
        assertTrue(CoreUi.texts(assistant).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(assistant).containsAll(List.of("张伟、李娜、王强", "周报今晚交"))));
    }
}
