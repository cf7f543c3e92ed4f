package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.my.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the messages that @-mention me: 张伟 (100001) makes a group with 李娜 and 王强; 李娜 sends
 * it one message that @-mentions 张伟 and one that does not. 张伟 opens the group chat and taps
 * its floating "@" button: the sheet's first page (@我) lists the @ message only.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterAtMeTest {

    @Test
    public void floatButtonOpensTheMessagesThatMentionMe() throws Exception {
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
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextAtMessage(group[0], 1,
                "@张伟 周报今天下班前交", new long[]{10001L}));
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(group[0], 1, "会议室改到三楼"));

        ImUiKit.INSTANCE.startTeamSession(home, group[0], 1, 0L);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity chat = Start.follow(home);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(chat).contains("@张伟 周报今天下班前交") && CoreUi.texts(chat).contains("会议室改到三楼")));

        SettingsTest.readyToTap(chat);
        View button = chat.findViewById(R.id.team_message_float_btn);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));

        assertTrue(CoreUi.settleUntil(() -> atMePage(chat) != null && texts(atMePage(chat)).contains("@张伟 周报今天下班前交")));
        assertTrue(chat.findViewById(R.id.rich_fragment_container).isShown());
        assertFalse(texts(atMePage(chat)).toString(), texts(atMePage(chat)).contains("会议室改到三楼"));
    }

    /** The view of the sheet's first page (@我), or null before it is made. */
    private static View atMePage(Activity chat) {
        Fragment sheet = ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("filter_at");
        Fragment page = sheet == null ? null : sheet.getChildFragmentManager().findFragmentByTag("f0");
        return page == null ? null : page.getView();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
