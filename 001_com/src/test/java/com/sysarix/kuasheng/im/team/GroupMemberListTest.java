package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.team.member.at.selected.GroupAtSelectedMemberActivity;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A group's member list: 张伟 (100001) signs in and creates a group with 李娜 and 王强 in the IM
 * stand-in; from the group's settings screen he taps the member row and the member screen lists
 * all three by name (he owns the group, so the names are shown in full); searching "王" lists 王强
 * alone.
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
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(R.id.llMemberLayout) != null
                && settings.findViewById(R.id.llMemberLayout).isShown()));
        settings.findViewById(R.id.llMemberLayout).performClick();
        Activity members = Start.follow(settings);
        List<String> names = List.of("张伟", "李娜", "王强");
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(members).containsAll(names)));

        // The search asks the gateway for the group's members whose name holds the word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        members.findViewById(R.id.tvDefaultSearch).performClick();
        ((EditText) members.findViewById(R.id.etSingleSearch)).setText("王");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the search waits for typing to stop
        assertTrue(CoreUi.texts(members).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(members).contains("王强") && !CoreUi.texts(members).contains("李娜")));
    }

    /**
     * The group chat's @ picker: typing "@" in 张伟's group chat opens the picker, which lists the
     * group's members from the gateway; picking 李娜 puts "@李娜 " into the input. Once he has sent
     * it, the picker lists her among those @-mentioned in the last 7 days.
     */
    @Test
    public void atPickerPutsThePickedMemberIntoTheInput() throws Exception {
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
        ImUiKit.INSTANCE.startTeamSession(home, group[0], 1, 0L);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        EditText input = chat.findViewById(R.id.editText);

        Activity picker = typeAt(chat, input);
        RecyclerView list = picker.findViewById(R.id.rvMembers);
        CoreUi.settleUntil(() -> list.getAdapter().getItemCount() >= 4); // 所有人, 普通成员, then the two
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.settleUntil(() -> CoreUi.texts(picker).containsAll(List.of("李娜", "王强"))));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        CoreUi.settleUntil(() -> picker.findViewById(R.id.tvSelect).isEnabled());
        picker.findViewById(R.id.tvSelect).performClick();
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(input.getText().toString(), CoreUi.settleUntil(() -> "@李娜 ".equals(input.getText().toString())));

        input.append("明早的会你来主持");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> input.getText().length() == 0);
        Activity again = typeAt(chat, input);
        assertTrue(CoreUi.texts(again).toString(), CoreUi.settleUntil(() -> CoreUi.texts(again).contains("最近7天@的人")));
    }

    /**
     * The @ picker's selected-members screen: tapping its search, or back, before the viewer's
     * group role has come keeps the picked members, so confirming (or leaving) hands them back.
     */
    @Test
    public void selectedAtMembersSurviveASearchBeforeTheRoleComes() throws Exception {
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(700001L, 10003L) != null));
        ArrayList<ImGroupMember> picked = new ArrayList<>(List.of(
                new ImGroupMember(ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(700001L, 10002L)),
                new ImGroupMember(ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(700001L, 10003L))));
        Intent intent = new Intent(home, GroupAtSelectedMemberActivity.class).putExtra("flag_session_id", 700001L)
                .putExtra("flag_session_type", 1).putExtra("extra_data", picked);
        Activity selected = Robolectric.buildActivity(GroupAtSelectedMemberActivity.class, intent).create().start().get();
        selected.findViewById(R.id.tvSearch).performClick(); // the posted role has not been shown yet
        selected.findViewById(R.id.tvSelect).performClick();
        assertEquals(2, ((List<?>) shadowOf(selected).getResultIntent().getSerializableExtra("extra_data")).size());

        Activity left = Robolectric.buildActivity(GroupAtSelectedMemberActivity.class, intent).create().start().get();
        left.onBackPressed();
        assertEquals(2, ((List<?>) shadowOf(left).getResultIntent().getSerializableExtra("extra_data")).size());
    }

    /** Types "@" at the end of the chat's input; the @ picker it opens. */
    private static Activity typeAt(Activity chat, EditText input) throws Exception {
        input.append("@");
        return CoreUi.next(chat);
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
