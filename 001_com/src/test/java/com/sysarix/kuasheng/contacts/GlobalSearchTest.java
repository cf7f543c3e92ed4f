package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ISearchService;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.biz.search.ui.activity.GlobalSearchActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Global search, answered by the gateway stand-in's kuasheng.search.ksGlobalSearch.aggregateSearch.
 * The screen test is pending: the search pages read the account through IUserService, whose
 * provider (ARouter$$Providers$$bizuser) stays out until the IM module is in.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    @Test
    public void searchingANameFromTheContactsTabFindsTheColleague() throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        ((View) home.findViewById(id(home, "tv_search")).getParent()).performClick();
        Activity search = Start.follow(home);
        assertEquals(GlobalSearchActivity.class, search.getClass());

        EditText box = search.findViewById(id(search, "search_view"));
        box.setText("李娜");
        for (int i = 0; i < 40 && Ui.texts(search).stream().filter("李娜"::equals).count() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        // The search box, and 李娜 once under 最近联系人 (she is a recent contact of 100001) and once under 联系人.
        List<String> shown = Ui.texts(search);
        assertTrue(shown.toString(), shown.containsAll(List.of("最近联系人", "联系人", "招聘部")));
        assertEquals(shown.toString(), 3, shown.stream().filter("李娜"::equals).count());
    }

    /** A name no colleague has finds nobody (only the entry to search chat records for it stays). */
    @Test
    public void searchingANameThatIsNotThereFindsNothing() throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        ((View) home.findViewById(id(home, "tv_search")).getParent()).performClick();
        Activity search = Start.follow(home);

        ((EditText) search.findViewById(id(search, "search_view"))).setText("赵六");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        List<String> shown = Ui.texts(search);
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.equals("联系人") || t.equals("最近联系人") || t.contains("李娜") || t.contains("王强")));
    }

    /** The search history: 李娜, opened from the search, is kept on the gateway, and her entry in the next search's history opens her chat again (not a group's). */
    @Test
    public void aColleagueInTheSearchHistoryOpensHerChatAgain() throws Exception {
        SignedIn.as("100001");
        // As a finished login leaves it: the history is kept per account.
        PluginService.getService(IUserService.class).login("{\"personInfo\":{\"employeeNumber\":\"100001\",\"employeeName\":\"张伟\"},\"imUserId\":10001}", true);
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        ((View) home.findViewById(id(home, "tv_search")).getParent()).performClick();
        Activity search = Start.follow(home);
        ((EditText) search.findViewById(id(search, "search_view"))).setText("李");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        Ui.tap(search, "李娜");
        assertEquals("P2pMessageActivity", Start.follow(search).getClass().getSimpleName());

        // The next search reads the history back from the gateway; it shows once the box is emptied.
        ((View) home.findViewById(id(home, "tv_search")).getParent()).performClick();
        Activity again = Start.follow(home);
        EditText box = again.findViewById(id(again, "search_view"));
        box.setText("李");
        box.setText("");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        Ui.tap(again, "李娜-招聘专员"); // her entry as a colleague's, with her duty
        assertEquals("P2pMessageActivity", Start.follow(again).getClass().getSimpleName());
    }

    /** The contact search as H5's ContactSearchRecentAction calls it: ISearchService.globalSearch(keyword, 11). */
    @Test
    public void searchServiceFindsAColleagueByName() throws Exception {
        SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        String[] reply = new String[1];
        PluginService.getService(ISearchService.class).globalSearch("李", 11, 1, 20, false, 0, 1, json -> reply[0] = json);
        for (int i = 0; i < 100 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        JsonObject res = JsonParser.parseString(reply[0]).getAsJsonObject();
        JsonObject contact = res.getAsJsonArray("contactData").get(0).getAsJsonObject();
        assertEquals(1, res.getAsJsonArray("contactData").size());
        assertEquals("李娜", contact.get("employeeName").getAsString());
        assertEquals("招聘部", contact.get("departmentName").getAsString());
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
