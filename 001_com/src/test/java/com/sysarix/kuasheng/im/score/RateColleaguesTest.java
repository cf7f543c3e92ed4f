package com.sysarix.kuasheng.im.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.score.ui.EvaluableListActivity;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.im.ImUiKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Rating colleagues of a group chat: in 张伟's (100001) chat of a group with 李娜 and 王强 the quick
 * bar offers 绝密评价, which opens the evaluable list with 李娜 and 王强; he gives 李娜 five stars
 * with the label 专业; the gateway keeps it in her appraisal (what her card shows).
 */
@RunWith(RobolectricTestRunner.class)
public class RateColleaguesTest {

    @Test
    public void colleagueRatedFromTheGroupListKeepsTheRating() throws Exception {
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
        // The company's record of the group (what the gateway rates by), as the seed's groups.
        JsonObject record = new JsonObject();
        record.addProperty("teamId", group[0]);
        record.addProperty("teamName", "移动研发交流群");
        record.addProperty("owner", "100001");
        JsonArray members = new JsonArray();
        List.of("100001", "100002", "100003").forEach(members::add);
        record.add("members", members);
        Gateway.shared().list("groups").add(record);

        ImUiKit.INSTANCE.startTeamSession(home, group[0], 1, 0L);
        Activity chat = Start.follow(home);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("绝密评价")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CoreUi.tap(chat.getWindow().getDecorView(), "绝密评价")); // the quick bar's rating entry
        Activity list = CoreUi.next(chat);
        assertEquals(EvaluableListActivity.class, list.getClass());
        assertTrue(CoreUi.texts(list).toString(), CoreUi.settleUntil(() -> CoreUi.texts(list).containsAll(List.of("李娜-招聘专员", "王强-后端工程师"))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CoreUi.tap(list.getWindow().getDecorView(), "李娜-招聘专员"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.tv_complete) != null));
        Dialog dialog = CoreUi.dialogWith(R.id.tv_complete);
        dialog.findViewById(R.id.scoreView_efficiency_team).findViewById(R.id.ll_start5).performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tap(dialog.getWindow().getDecorView(), "专业")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_complete).performClick();

        JsonObject liNa = Gateway.shared().employee("100002");
        assertTrue(CoreUi.settleUntil(() -> liNa.has("appraisal")));
        JsonObject appraisal = liNa.getAsJsonObject("appraisal");
        assertEquals(5f, appraisal.get("totalAvg").getAsFloat(), 0.01);
        assertEquals(1, appraisal.get("totalCount").getAsInt());
        assertEquals("专业", appraisal.getAsJsonArray("data").get(0).getAsJsonObject().get("lableName").getAsString());
    }
}
