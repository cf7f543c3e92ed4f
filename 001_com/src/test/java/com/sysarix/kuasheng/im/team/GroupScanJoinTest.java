package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonParser;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Joining a group by its code: 张伟 (IM 10001) makes a group with 李娜 and takes his join code of
 * it; 王强 (100003) signs in and scans it; the join screen shows the group and its two members,
 * and 添加 makes him a member and opens the group chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScanJoinTest {

    @Test
    public void scannedGroupCodeJoinsTheGroup() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        IImKitService im = PluginService.getService(IImKitService.class);
        im.initImSdk();
        im.loginImSdk(10001L, "im-10001-5f2b9c", false, ok -> { });
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        String[] code = {null};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
                ImSdkManager.INSTANCE.getGroupQrCodeUrl(group[0], 10001L, false, -1, new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        code[0] = (String) data;
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> code[0] != null));
        String name = ImSdkManager.INSTANCE.getGroupInfoFromLocal(group[0]).getName();
        String secretId = JsonParser.parseString(code[0]).getAsJsonObject().getAsJsonObject("data").get("secretId").getAsString();
        im.logout();

        Activity home = CoreUi.logIn("100003");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10003L));
        GroupMemberListTest.skipHomeRestarts();
        im.handleScanResult(home, "{\"secretId\":\"" + secretId + "\",\"ksType\":\"group\"}");
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity join = Start.follow(home);
        assertTrue(CoreUi.texts(join).toString(), CoreUi.settleUntil(() -> CoreUi.texts(join).containsAll(List.of(name, "(共 2 人)"))));
        join.findViewById(R.id.add_btn).performClick();

        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(group[0], 10003L) != null));
        assertTrue(CoreUi.settleUntil(() -> shadowOf(join).peekNextStartedActivity() != null));
        Intent chat = shadowOf(join).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group[0], chat.getLongExtra("session_id", 0L));
    }
}
