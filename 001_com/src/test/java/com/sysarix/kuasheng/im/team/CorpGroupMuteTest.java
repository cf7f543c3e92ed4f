package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.my.SettingsTest;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The mute manager of an enterprise group (跨声科技全员群, 700001, owned by 张伟): from the group's
 * settings 张伟 opens it and adds members to mute through the enterprise-group picker. He may not
 * mute himself (the owner): tapping his own row tells him whom to ask. He picks 李娜; she shows in
 * the muted list and the gateway keeps her muted (in all groups); then he lets her speak again.
 */
@RunWith(RobolectricTestRunner.class)
public class CorpGroupMuteTest {

    private static final int OK = com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn;

    @Test
    public void ownerMutesAMemberInTheGroupAndLetsHerSpeakAgain() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Gateway gateway = Gateway.shared();

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        RouterManager.INSTANCE.jumpGroupSetting(home, 700001L, 2);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llGroupMute) != null
                && settings.findViewById(R.id.llGroupMute).isShown());
        settings.findViewById(R.id.llGroupMute).performClick();
        Activity mute = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> mute.findViewById(R.id.llCorpTeamOp).isShown()
                && !gateway.calls("kuasheng.group2.ksGroupGlobalMute.getGlobalMuteList").isEmpty()));

        SettingsTest.readyToTap(mute);
        mute.findViewById(R.id.llAdd).performClick();
        Activity picker = Start.follow(mute);
        assertEquals("CorpGroupSelectManagerOrMuteMemberActivity", picker.getClass().getSimpleName());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(picker).containsAll(List.of("张伟", "李娜"))));

        // The owner may not be muted: his row asks the gateway, which names whom to ask.
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "张伟"));
        assertTrue(CoreUi.settleUntil(() -> dialogShowing("您不能对其禁言，有疑问请联系张伟") != null));
        dialogShowing("您不能对其禁言，有疑问请联系张伟").dismiss();

        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("已选：1 人")));
        picker.findViewById(R.id.tvSelect).performClick();
        confirm("禁言后，员工在所有群都不能发言，只能单聊。确定禁言吗？");
        assertTrue(CoreUi.settleUntil(picker::isFinishing));
        assertEquals(1, gateway.find("globalMutes", "employeeNumber", "100002").get("mute").getAsInt());
        shadowOf(mute).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(mute).contains("李娜")));

        RecyclerView muted = mute.findViewById(R.id.recycler);
        muted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLooseMute).performClick();
        confirm("解除后，员工可在所有群正常发言。确定将李娜解除禁言？");
        assertTrue(CoreUi.settleUntil(() -> !CoreUi.texts(mute).contains("李娜")));
        assertEquals(0, gateway.find("globalMutes", "employeeNumber", "100002").get("mute").getAsInt());
    }

    /** The picker is turned (rotated) before 张伟 finds 李娜 by search: picking her from the results selects her. */
    @Test
    public void aMemberFoundBySearchIsPickedAfterThePickerIsTurned() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        RouterManager.INSTANCE.jumpGroupSetting(home, 700001L, 2);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llGroupMute) != null
                && settings.findViewById(R.id.llGroupMute).isShown());
        settings.findViewById(R.id.llGroupMute).performClick();
        Activity mute = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> mute.findViewById(R.id.llCorpTeamOp).isShown()));
        SettingsTest.readyToTap(mute);
        mute.findViewById(R.id.llAdd).performClick();
        assertTrue(CoreUi.settleUntil(() -> Start.peekStarted(mute) != null));
        Intent open = Start.peekStarted(mute);
        shadowOf(mute).getNextStartedActivity();
        ActivityController<? extends Activity> picker = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        picker.recreate();
        Activity turned = picker.get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(turned).contains("李娜")));

        turned.findViewById(R.id.tvSearch).performClick();
        ((EditText) turned.findViewById(R.id.etMultiSearch)).setText("李娜");
        for (int i = 0; i < 100 && !turned.findViewById(R.id.rvSearch).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(CoreUi.settleUntil(() -> CoreUi.find(turned.findViewById(R.id.rvSearch), "李娜") != null));
        assertTrue(CoreUi.tap(turned.findViewById(R.id.rvSearch), "李娜"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(turned).contains("已选：1 人")));
    }

    /** Taps 确定 in the shown dialog that asks this (home's pop-up chain may show others). */
    private static void confirm(String question) throws Exception {
        assertTrue(CoreUi.settleUntil(() -> dialogShowing(question) != null));
        dialogShowing(question).findViewById(OK).performClick();
    }

    private static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && CoreUi.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
