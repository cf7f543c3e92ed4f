package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.search.ui.activity.ChatRecordListActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.ChatRecordSearchActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.ContactSearchActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The "more" rows of global search (opened from the Contacts tab's search bar as 张伟,
 * 100001) open the search of one category, answered by the gateway stand-in's aggregateSearch;
 * a chat-record session opens its list of matching messages (searchImMsgSession, seed
 * chatMessages: "周报" in five of 张伟's conversations, twice in the one with 李娜).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the global search lists each record's head, text and name in reading order; its "more" row lies lower
public class SearchCategoryTest {

    @After
    public void freshData() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void moreOnPeopleListsAllMatches() throws Exception {
        JsonObject fourth = Gateway.shared().employee("100002").deepCopy();
        fourth.addProperty("employeeNumber", "100009");
        fourth.addProperty("name", "赵敏");
        fourth.addProperty("nickName", "赵敏");
        fourth.addProperty("imUserId", 10009);
        Gateway.shared().list("employees").add(fourth);
        Activity search = globalSearch("1000");
        until(() -> Ui.texts(search).contains("更多联系人"));
        assertFalse(Ui.texts(search).toString(), Ui.texts(search).contains("赵敏")); // the fourth hides behind "more"

        Ui.tap(search, "更多联系人");
        Activity people = Start.follow(search);
        assertEquals(ContactSearchActivity.class, people.getClass());
        until(() -> Ui.texts(people).contains("赵敏"));
        assertTrue(Ui.texts(people).toString(), Ui.texts(people).containsAll(java.util.List.of("张伟", "李娜", "王强", "赵敏")));
    }

    @Test
    public void chatRecordSearchFindsTheMessagesOfASession() throws Exception {
        Activity records = chatRecordSearch();
        assertTrue(Ui.texts(records).toString(), Ui.texts(records).containsAll(java.util.List.of("李娜", "王强", "移动研发交流群", "招聘协作群")));
        assertFalse(Ui.texts(records).toString(), Ui.texts(records).contains("技术分享群")); // not his group

        Ui.tap(records, "2条相关聊天记录");
        Activity list = Start.follow(records);
        assertEquals(ChatRecordListActivity.class, list.getClass());
        until(() -> Ui.texts(list).contains("好的，周报模板我发到群里了"));
        assertTrue(Ui.texts(list).toString(), Ui.texts(list).containsAll(java.util.List.of("2条与\"李娜\"的聊天内容", "本周周报请在周五前提交")));
    }

    /** Messages gone from the server after the search: the session's list says the query failed. */
    @Test
    public void aSessionTheServerNoLongerHasFailsToList() throws Exception {
        Activity records = chatRecordSearch();
        Gateway.shared().list("chatMessages").remove(0);
        Gateway.shared().list("chatMessages").remove(0); // both of 李娜's
        Ui.tap(records, "2条相关聊天记录");
        Activity list = Start.follow(records);
        until(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text);
        assertEquals("查询失败，请稍候重试", toast.getText().toString());
        assertFalse(Ui.texts(list).toString(), Ui.texts(list).contains("本周周报请在周五前提交"));
    }

    /** Global search for "周报", then its "more" row of chat records. */
    private static Activity chatRecordSearch() throws Exception {
        Activity search = globalSearch("周报");
        until(() -> Ui.texts(search).contains("更多聊天记录"));
        Ui.tap(search, "更多聊天记录");
        Activity records = Start.follow(search);
        assertEquals(ChatRecordSearchActivity.class, records.getClass());
        until(() -> Ui.texts(records).contains("2条相关聊天记录"));
        return records;
    }

    /** The Contacts tab's search bar opens global search; types the keyword into it. */
    private static Activity globalSearch(String keyword) throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        ((View) home.findViewById(id(home, "tv_search")).getParent()).performClick();
        Activity search = Start.follow(home);
        ((EditText) search.findViewById(id(search, "search_view"))).setText(keyword);
        return search;
    }

    /** Lets the looper's clock run (the search waits 200 ms after typing) until the condition holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
