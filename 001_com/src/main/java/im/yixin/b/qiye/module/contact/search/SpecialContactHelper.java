/*
 * Builds placeholder contacts for built-in special accounts and puts each one at the head of a
 * contact list when it matches a search. Each method creates a visible Contact with that account's
 * user id and name and an empty email. It inserts the contact at index 0 if the filter is null,
 * the query is empty, or ContactSearch.hitContacts does not return -1. Because every insert goes
 * to index 0, calling several methods puts the last-called entry first. The list passed in must
 * accept additions.
 */
package im.yixin.b.qiye.module.contact.search;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;

import java.util.List;

public class SpecialContactHelper {

    /**
     * Adds the file assistant entry. Nothing checks for an existing entry, so calling this twice
     * with an empty query adds two copies.
     */
    public static void addFileAsideItem(List<ContactsContact> friends, SearchQuery filter) {
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.FILE_ASSISTANT.getUserId());
        fileIndication.setName(SpecialContactEnum.FILE_ASSISTANT.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        // The order of the checks matters: filter.query is read only once filter is known to be
        // non-null, and hitContacts runs only for a non-empty query.
        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }
    /**
     * Adds the system notification entry, with the same matching rule and the same index-0 insert.
     */
    public static void addSystemMsgItem(List<ContactsContact> friends, SearchQuery filter) {
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.SYSTEM_NOTIFY.getUserId());
        fileIndication.setName(SpecialContactEnum.SYSTEM_NOTIFY.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

    /**
     * Adds the app assistant entry; an empty or null filter always adds it.
     */
    public static void addAppAsideItem(List<ContactsContact> friends, SearchQuery filter) {
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.APP_ASSISTANT.getUserId());
        fileIndication.setName(SpecialContactEnum.APP_ASSISTANT.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

    /**
     * Adds the BIZ_NEWS entry only when it matches the query or there is no query.
     */
    public static void addBizNewsItem(List<ContactsContact> friends, SearchQuery filter) {
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.BIZ_NEWS.getUserId());
        fileIndication.setName(SpecialContactEnum.BIZ_NEWS.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

    /**
     * Adds the YX_ASSIST entry under the same rule, ahead of anything already in the list.
     */
    public static void addYxAssistItem(List<ContactsContact> friends, SearchQuery filter) {
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.YX_ASSIST.getUserId());
        fileIndication.setName(SpecialContactEnum.YX_ASSIST.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

    /**
     * Adds the CORP_TEAM_AT entry. Declaring a static method final only stops subclasses from
     * hiding it.
     */
    public static final void addCorpTeamAtItem(List<ContactsContact> friends, SearchQuery filter){
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.CORP_TEAM_AT.getUserId());
        fileIndication.setName(SpecialContactEnum.CORP_TEAM_AT.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

    /**
     * Adds the CORP_TEAM_APPLY entry under the same matching rule, also at index 0.
     */
    public static final void addCorpTeamApplyItem(List<ContactsContact> friends, SearchQuery filter){
        Contact fileIndication = new Contact();
        fileIndication.setUserId(SpecialContactEnum.CORP_TEAM_APPLY.getUserId());
        fileIndication.setName(SpecialContactEnum.CORP_TEAM_APPLY.getName());
        fileIndication.setVisible(1);
        fileIndication.setEmail("");

        if (filter == null || TextUtils.isEmpty(filter.query) || ContactSearch.hitContacts(fileIndication, filter) != -1) {
            friends.add(0, new ContactsContact(fileIndication));
        }
    }

}
