package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.ui.team.record.GroupInOrQuitRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Who joined and left a group: in 张伟's (100001) group with 李娜, he invites 王强 and
 * removes 李娜; the chat shows the day's notice "1人进群, 1人离群 >>", whose tap opens
 * GroupInOrQuitRecordActivity listing 王强 as joined and 李娜 as left.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInOutRecordTest {

    @Test
    public void inOutNoticeOpensTheRecordsOfTheDay() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        int[] done = {0};
        RequestCallback count = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof GroupInfo) {
                    group[0] = ((GroupInfo) data).getGroupId();
                }
                done[0]++;
            }

            @Override
            public void onError(int code, String error) {
            }
        };
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L}, count);
        assertTrue(CoreUi.settleUntil(() -> done[0] == 1));
        ImSdkManager.INSTANCE.inviteUserToGroup(group[0], new long[]{10003L}, 0, 0, 0, count);
        ImSdkManager.INSTANCE.kickGroupMember(group[0], new long[]{10002L}, "", count);
        assertTrue(CoreUi.settleUntil(() -> done[0] == 3));

        ImUiKit.INSTANCE.startTeamSession(home, group[0], 1, 0L);
        Activity chat = Start.follow(home);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> inOutNotice(chat.getWindow().getDecorView()) != null));
        TextView notice = inOutNotice(chat.getWindow().getDecorView());
        assertTrue(notice.getText().toString(), notice.getText().toString().endsWith("1人进群, 1人离群 >>"));
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);

        Activity records = Start.follow(chat);
        assertEquals(GroupInOrQuitRecordActivity.class, records.getClass());
        assertTrue(CoreUi.texts(records).toString(), CoreUi.settleUntil(() -> CoreUi.texts(records).contains("王强")));
        assertTrue(CoreUi.tap(records.getWindow().getDecorView(), "退群记录"));
        assertTrue(CoreUi.texts(records).toString(), CoreUi.settleUntil(() -> CoreUi.texts(records).contains("李娜")));
    }

    /** The shown text of the day's join/leave notice, or null. */
    private static TextView inOutNotice(View v) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains("人进群")) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = inOutNotice(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
