package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group admins and ownership: 张伟 (100001) creates a group with 李娜 and 王强; from the group's
 * settings he opens 群管理, adds 李娜 as an admin through the member picker (the admin list then
 * shows her), and hands the group over to 王强; the IM holds 王强 as owner and 李娜 as admin.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerTest {

    @Test
    public void ownerAddsAnAdminAndTransfersTheGroup() throws Exception {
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
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llGroupManager) != null
                && settings.findViewById(R.id.llGroupManager).isShown());
        settings.findViewById(R.id.llGroupManager).performClick();
        Activity manage = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> manage.findViewById(R.id.item_team_owner).isShown()));

        manage.findViewById(R.id.item_team_manager).performClick();
        Activity admins = Start.follow(manage);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(admins).contains("暂无管理员")));
        admins.findViewById(R.id.tvAddManager).performClick();
        Activity picker = Start.follow(admins);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("李娜")));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        picker.findViewById(R.id.tvSelect).performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(admins).contains("李娜") && !CoreUi.texts(admins).contains("暂无管理员")));

        manage.findViewById(R.id.item_team_owner).performClick();
        Activity transfer = Start.follow(manage);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(transfer).contains("王强")));
        assertTrue(CoreUi.tap(transfer.getWindow().getDecorView(), "王强"));
        int ok = com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn;
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(ok) != null));
        CoreUi.dialogWith(ok).findViewById(ok).performClick();
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupInfoFromLocal(group[0]).getOwner() == 10003L));
        assertEquals(2, ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(group[0], 10002L).getRoleLevel());
    }
}
