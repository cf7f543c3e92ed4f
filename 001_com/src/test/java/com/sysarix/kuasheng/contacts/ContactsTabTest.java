package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.contacts.ui.organization.ContactsListActivity;
import com.sysarix.kuasheng.contacts.ui.organization.search.ContactsListSearchActivity;
import com.sysarix.kuasheng.contacts.ui.organization.sort.ContactsListSortActivity;
import com.sysarix.kuasheng.contacts.ui.team.corp.search.ContactsTeamCorpSearchActivity;
import com.sysarix.kuasheng.contacts.ui.team.corp.search.ContactsTeamSearchCorpFragment;
import com.sysarix.kuasheng.contacts.ui.team.normal.search.ContactsTeamNormalSearchActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * With a signed-in session, the Contacts tab (the fragment HomeFragment takes from
 * RouterManager.getContactsFragment) lists its entries; "通讯录" opens the organisation tree with
 * the gateway stand-in's departments and, inside one, its members. The tree's search
 * finds a colleague; its departments are re-ordered and keep the new order. The group search.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @Test
    public void contactsTabShowsTheOrganisationsDepartmentsAndMembers() throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        assertTrue(Ui.texts(home).toString(), Ui.texts(home).containsAll(List.of("通讯录", "普通群", "特别关注", "常用联系人")));

        Ui.tap(home, "通讯录");
        Activity tree = Start.follow(home);
        assertEquals(ContactsListActivity.class, tree.getClass());
        Ui.settle();
        assertTrue(Ui.texts(tree).toString(), Ui.texts(tree).contains("跨声科技"));
        Ui.tap(tree, "跨声科技");
        assertTrue(Ui.texts(tree).toString(), Ui.texts(tree).containsAll(List.of("信息技术中心", "人力资源中心")));
        Ui.tap(tree, "人力资源中心");
        Ui.tap(tree, "招聘部");
        assertTrue(Ui.texts(tree).toString(), Ui.texts(tree).stream().anyMatch(t -> t.contains("李娜")));
    }

    @Test
    public void theOrganisationsSearchFindsAColleague() throws Exception {
        Activity tree = openTree();
        Ui.click(tree, "tv_search");
        Activity search = Start.follow(tree);
        assertEquals(ContactsListSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(search.getResources().getIdentifier("search_view", "id", search.getPackageName()))).setText("王");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(Ui.texts(search).toString(), Ui.texts(search).containsAll(List.of("联系人", "王强", "平台研发部")));
        assertTrue(Ui.texts(search).toString(), Ui.texts(search).stream().noneMatch(t -> t.contains("李娜") || t.contains("张伟")));
    }

    @Test
    public void departmentsDraggedIntoANewOrderKeepIt() throws Exception {
        Activity tree = openTree();
        Ui.tap(tree, "跨声科技");
        List<String> shown = Ui.texts(tree);
        assertTrue(shown.toString(), shown.indexOf("信息技术中心") < shown.indexOf("人力资源中心"));

        Ui.tap(tree, "排序");
        Activity sort = Start.follow(tree);
        assertEquals(ContactsListSortActivity.class, sort.getClass());
        RecyclerView list = sort.findViewById(sort.getResources().getIdentifier("rv", "id", sort.getPackageName()));
        ItemTouchHelper drag = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(drag, "mCallback");
        callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        Ui.tap(sort, "完成");

        Activity again = openTree();
        Ui.tap(again, "跨声科技");
        assertTrue(Ui.texts(again).toString(), Ui.texts(again).indexOf("人力资源中心") < Ui.texts(again).indexOf("信息技术中心"));
    }

    /** Re-ordering after a rotation: the recreated tree shows the new order as soon as the sort screen returns. */
    @Test
    public void aSortFinishedAfterTheTreeIsRecreatedShowsTheNewOrder() throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        Ui.tap(home, "通讯录");
        Intent open = Start.peekStarted(home);
        shadowOf(home).getNextStartedActivity();
        ActivityController<ContactsListActivity> rotated = Robolectric.buildActivity(ContactsListActivity.class, open).setup();
        rotated.recreate();
        Activity tree = rotated.get();
        Ui.settle();
        Ui.tap(tree, "跨声科技");
        boolean itFirst = Ui.texts(tree).indexOf("信息技术中心") < Ui.texts(tree).indexOf("人力资源中心");

        Ui.tap(tree, "排序");
        Activity sort = Start.follow(tree);
        RecyclerView list = sort.findViewById(sort.getResources().getIdentifier("rv", "id", sort.getPackageName()));
        ItemTouchHelper drag = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(drag, "mCallback");
        callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        Ui.tap(sort, "完成");
        shadowOf(tree).receiveResult(sort.getIntent(), Activity.RESULT_OK, null);
        Ui.settle();
        assertEquals(Ui.texts(tree).toString(), !itFirst, Ui.texts(tree).indexOf("信息技术中心") < Ui.texts(tree).indexOf("人力资源中心"));
    }

    /** The group search (with the search history): a group found by name opens its chat, and the search is kept on the gateway. */
    @Test
    public void aGroupFoundByNameOpensItsChatAndIsKeptInTheHistory() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        Ui.tap(home, "普通群");
        Activity groups = Start.follow(home);
        Ui.settle();
        Ui.click(groups, "tv_search");
        Activity search = Start.follow(groups);
        assertEquals(ContactsTeamNormalSearchActivity.class, search.getClass());
        Ui.searchBox(search.getWindow().getDecorView()).setText("招聘");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(Ui.texts(search).toString(), Ui.texts(search).contains("招聘协作群"));
        assertFalse(Ui.texts(search).toString(), Ui.texts(search).contains("移动研发交流群"));

        Ui.tap(search, "招聘协作群");
        assertEquals("TeamMessageActivity", Start.follow(search).getClass().getSimpleName());
        JsonArray records = gateway.snapshot("searchRecords");
        assertEquals(records.toString(), 1, records.size());
        assertTrue(records.toString(), records.get(0).getAsJsonObject().get("data").getAsString().contains("\"sessionId\":\"600002\""));
        assertEquals(1, records.get(0).getAsJsonObject().get("state").getAsInt());
    }

    /** The enterprise-group search with a search typed is restored after a rotation. */
    @Test
    public void theEnterpriseGroupSearchIsRestoredAfterARotation() throws Exception {
        SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        ActivityController<ContactsTeamCorpSearchActivity> search = Robolectric.buildActivity(ContactsTeamCorpSearchActivity.class).setup();
        Ui.searchBox(search.get().getWindow().getDecorView()).setText("跨声");
        Ui.settle();
        search.recreate();
        Ui.settle();
        assertTrue(search.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ContactsTeamSearchCorpFragment));
    }

    private static Activity openTree() throws Exception {
        SignedIn.as("100001");
        Activity home = Ui.host(RouterManager.INSTANCE.getContactsFragment());
        Ui.tap(home, "通讯录");
        Activity tree = Start.follow(home);
        Ui.settle();
        return tree;
    }
}
