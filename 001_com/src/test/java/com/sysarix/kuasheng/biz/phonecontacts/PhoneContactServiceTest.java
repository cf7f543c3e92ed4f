package com.sysarix.kuasheng.biz.phonecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.google.gson.JsonArray;
import com.sysarix.kuasheng.api.IPhoneContactService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone-contacts service (/biz_phone_contacts/IPhoneContactService, as H5
 * getAddressBook calls it) reads the phone's address book and groups it by pinyin initial; on a
 * company sales phone, home uploads the address book to the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactServiceTest {

    /** The phone's contacts app, holding two numbers. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王芳", "138-0000 0009"});
            cursor.addRow(new Object[]{"Alice", "13900000008"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void addressBookIsGroupedByInitial() throws Exception {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        List<String> replies = new ArrayList<>();
        PluginService.getService(IPhoneContactService.class).getAllContactsTreeMap(replies::add);
        for (int i = 0; i < 100 && replies.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, replies.size());
        String json = replies.get(0);
        assertTrue(json, json.contains("\"A\":[{\"name\":\"Alice\",\"phone\":\"13900000008\"}]"));
        assertTrue(json, json.contains("\"W\":[{\"name\":\"王芳\",\"phone\":\"13800000009\"}]"));
    }

    /** On a company phone (model PDAM10), home after login uploads the phone's numbers to the gateway. */
    @Test
    public void homeOnASalesPhoneUploadsTheAddressBook() throws Exception {
        ShadowBuild.setModel("PDAM10");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> {
            try {
                return Gateway.shared().find("phoneBooks", "owner", "100001") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JsonArray contacts = Gateway.shared().find("phoneBooks", "owner", "100001").getAsJsonArray("contacts");
        assertEquals(contacts.toString(), 2, contacts.size());
        assertTrue(contacts.toString(), contacts.toString().contains("13800000009") && contacts.toString().contains("Alice"));
    }
}
