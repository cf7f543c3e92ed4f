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

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An enterprise group (跨声科技全员群, 700001, owned by 张伟 in the seed): from its settings 张伟 opens
 * the member screen (主客 and 游客 tabs), then 群管理's admin list, where adding an admin opens the
 * enterprise-group picker; he picks 李娜 and the IM holds her as an admin.
 */
@RunWith(RobolectricTestRunner.class)
public class CorpGroupMemberTest {

    @Test
    public void ownerSeesTheMembersAndPicksAnAdmin() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        RouterManager.INSTANCE.jumpGroupSetting(home, 700001L, 2);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llMemberLayout) != null
                && settings.findViewById(R.id.llMemberLayout).isShown());

        settings.findViewById(R.id.llMemberLayout).performClick();
        Activity members = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(members).containsAll(List.of("主客(3)", "游客(0)", "张伟", "李娜", "王强"))));
        members.finish();

        settings.findViewById(R.id.llGroupManager).performClick();
        Activity manage = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> manage.findViewById(R.id.item_team_manager).isShown()));
        manage.findViewById(R.id.item_team_manager).performClick();
        Activity admins = Start.follow(manage);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(admins).contains("暂无管理员")));
        admins.findViewById(R.id.tvAddManager).performClick();
        Activity picker = Start.follow(admins);
        assertEquals("CorpGroupSelectManagerOrMuteMemberActivity", picker.getClass().getSimpleName());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("李娜")));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        picker.findViewById(R.id.tvSelect).performClick();
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(700001L, 10002L).getRoleLevel() == 2));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(admins).contains("李娜") && !CoreUi.texts(admins).contains("暂无管理员")));
    }

    /** Opened to pick new managers (mode 3) in a group 张伟 makes, the member screen shows its confirm bar; he picks 王强 and confirms. */
    @Test
    public void roleChangeModeConfirmsThePickedManager() throws Exception {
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
        RouterManager.INSTANCE.jumpCorpGroupMember(home, group[0], 1, 3, false);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity members = Start.follow(home);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(members).contains("王强")));
        assertTrue(members.findViewById(R.id.rlBottom).isShown());
        assertTrue(CoreUi.tap(members.getWindow().getDecorView(), "王强"));
        members.findViewById(R.id.tvSelect).performClick();
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(group[0], 10003L).getRoleLevel() == 2));
    }
}
