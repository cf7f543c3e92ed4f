package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group join requests: 张伟 (100001) owns a group with 李娜 whose invitations need confirming;
 * 李娜 (on her own device) invites 王强, and 张伟's Messages tab shows the 群申请通知 session; he
 * opens it, the request's details, and agrees: 王强 is a member and the request shows its approver.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupApplyTest {

    @Test
    public void ownerApprovesAnInvitationFromTheApplySession() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));
        boolean[] confirm = {false};
        ImSdkManager.INSTANCE.updateJoinGroupMode(group[0], 1, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                confirm[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> confirm[0]));

        ShadowKimSDK.inviteFrom(10002L, group[0], new long[]{10003L});
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(home).contains("群申请通知")));
        GroupMemberListTest.skipHomeRestarts();
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "群申请通知"));
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity applies = Start.follow(home);
        String tip = "想邀请1位同事加入群聊\"" + ImSdkManager.INSTANCE.getGroupInfoFromLocal(group[0]).getName() + "\"";
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(applies).contains(tip)));
        assertTrue(CoreUi.tap(applies.getWindow().getDecorView(), tip));
        Activity detail = Start.follow(applies);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(detail).contains("王强")));
        detail.findViewById(R.id.tvAgree).performClick();

        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(group[0], 10003L) != null));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(applies).contains("审核人：张伟")));
    }
}
