package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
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

import java.util.List;

/**
 * A group's member list: 张伟 (100001) signs in and creates a group with 李娜 and 王强 in the IM
 * stand-in; from the group's settings screen he taps the member row and the member screen lists
 * all three by name (he owns the group, so the names are shown in full).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListTest {

    @Test
    public void groupMemberListShowsItsMembers() throws Exception {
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
        assertTrue(CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts));
        Activity settings = Start.follow(home);
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(com.sysarix.kuasheng.im.R.id.llMemberLayout) != null
                && settings.findViewById(com.sysarix.kuasheng.im.R.id.llMemberLayout).isShown()));
        settings.findViewById(com.sysarix.kuasheng.im.R.id.llMemberLayout).performClick();
        Activity members = Start.follow(settings);
        List<String> names = List.of("张伟", "李娜", "王强");
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(members).containsAll(names)));
    }

    /** Drops the login's late restarts of home and implicit starts; true once another screen was started. */
    static boolean skipHomeRestarts() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && (next.getComponent() == null || next.getComponent().getClassName().endsWith(".HomeActivity"))) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return false;
        }
        return next != null;
    }
}
