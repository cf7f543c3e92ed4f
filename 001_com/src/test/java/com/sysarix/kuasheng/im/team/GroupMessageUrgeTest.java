package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.team.urge.search.GroupMessageUrgeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Who read a group message, and urging the others: 张伟 (100001) makes a group with 李娜 and 王强
 * and sends a text to it; 李娜 reads it on her phone. 张伟 taps the message's read count: the
 * detail shows 已读(1) with 李娜 and 未读(1) with 王强; he picks 王强 and urges him in the app
 * (跨声催读), which the gateway keeps for that message and user; the in-app way is then spent
 * for that message. The detail's search icon opens the urge search with 王强 still picked. There
 * the search by name finds 王强 by 王 and shows its empty state for 赵六, who is not in the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageUrgeTest {

    @Test
    public void ownerSeesWhoReadAGroupMessageAndUrgesTheOthers() throws Exception {
        Activity detail = readDetail("明早九点盘点仓库");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pages take the lists once made
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(() -> CoreUi.texts(detail).contains("李娜")));
        CoreUi.tap(detail.getWindow().getDecorView(), "未读(1)");
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(() -> CoreUi.texts(detail).contains("王强")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreUi.tap(detail.getWindow().getDecorView(), "王强");
        assertTrue(CoreUi.settleUntil(() -> detail.findViewById(R.id.tv_urge_app).isEnabled()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_urge_app).performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("确定")));

        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.list("urges").size() == 1));
        JsonObject urge = gateway.list("urges").get(0).getAsJsonObject();
        assertEquals(10, urge.get("type").getAsInt());
        assertEquals(10003L, urge.get("selectedUserIds").getAsJsonArray().get(0).getAsLong());
        assertTrue(CoreUi.settleUntil(() -> !detail.findViewById(R.id.tv_urge_app).isEnabled()));

        ((KyeActionBar) detail.findViewById(R.id.action_bar)).getRightView().performClick();
        Activity search = Start.follow(detail);
        assertTrue(search instanceof GroupMessageUrgeSearchActivity);
        assertTrue(CoreUi.texts(search).toString(), CoreUi.texts(search).contains("已选：1 人")); // 王强, handed over
    }

    @Test
    public void theUrgeSearchFindsMembersByName() throws Exception {
        Activity detail = readDetail("周五前交季度报表");
        ((KyeActionBar) detail.findViewById(R.id.action_bar)).getRightView().performClick();
        Activity search = Start.follow(detail);
        ((EditText) search.findViewById(R.id.search_view)).setText("王");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the search waits for typing to stop
        assertTrue(CoreUi.texts(search).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(search).contains("王强") && !CoreUi.texts(search).contains("李娜")));

        ((EditText) search.findViewById(R.id.search_view)).setText("赵六");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(CoreUi.texts(search).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(search).contains("没有找到“赵六”相关结果") && !CoreUi.texts(search).contains("王强")));
    }

    /**
     * 张伟 makes a group with 李娜 and 王强 and sends the text, 李娜 reads it, and 张伟 taps its read
     * count: the read detail, once it shows 已读(1) and 未读(1).
     */
    private static Activity readDetail(String text) throws Exception {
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
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(text));
        ShadowKimSDK.readBy(10002L, group[0], 1);

        assertTrue(CoreUi.settleUntil(() -> readCount(chat, text) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        readCount(chat, text).performClick();
        Activity detail = Start.follow(chat);
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(detail).contains("已读(1)") && CoreUi.texts(detail).contains("未读(1)")));
        return detail;
    }

    /** The tappable read count of the message item showing the text, or null. */
    static View readCount(Activity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.msgRecyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            View count = item.findViewById(R.id.teamMsgReadCountTextView);
            if (count != null && holds(item, text)
                    && ((View) count.getParent()).hasOnClickListeners()) {
                return (View) count.getParent();
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
