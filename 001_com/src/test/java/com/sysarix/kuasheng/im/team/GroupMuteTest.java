package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Muting a group: 张伟 (100001) signs in and creates a group with 李娜 and 王强 in the IM stand-in;
 * as its owner he opens the group's settings, its mute screen, and turns on 群内禁言; the IM holds
 * the group muted.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMuteTest {

    @Test
    public void ownerMutesTheGroupFromItsSettings() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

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

        RouterManager.INSTANCE.jumpGroupSetting(home, group[0], 1);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(com.sysarix.kuasheng.im.R.id.llGroupMute) != null
                && settings.findViewById(com.sysarix.kuasheng.im.R.id.llGroupMute).isShown());
        settings.findViewById(com.sysarix.kuasheng.im.R.id.llGroupMute).performClick();
        Activity mute = Start.follow(settings);
        CoreUi.settleUntil(() -> mute.findViewById(com.sysarix.kuasheng.im.R.id.sbMute) != null);
        mute.findViewById(com.sysarix.kuasheng.im.R.id.sbMute).performClick();

        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupInfoFromLocal(group[0]).getMuteMode() == 1));
    }
}
