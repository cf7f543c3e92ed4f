package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.contacts.ui.organization.ContactsListActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * P05 jobs 1, 2: with a signed-in session, the Contacts tab (the fragment HomeFragment takes from
 * RouterManager.getContactsFragment) lists its entries; "通讯录" opens the organisation tree with
 * the gateway stand-in's departments and, inside one, its members.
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
}
