/*
 * Keeps the local contact table in step with server data and reads it back as Contact objects and
 * tree nodes. The table can hold several rows for one person: the rows share a guid and differ by
 * department. The writers work in batches inside a transaction on the database returned by initDb.
 * A failure is logged, and the batch then ends without being marked successful. The readers pass
 * cursor rows one at a time to fillSimpleContact or fillContact, which fold consecutive rows that
 * share a guid into one Contact. Every cursor is closed through closeCursor.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.tree.Node;
import im.yixin.b.qiye.network.http.res.ContactResInfo;
import im.yixin.b.qiye.network.http.res.UserResInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ContactTableHelper {

    private static final String TAG = "ContactTableHelper";

    /**
     * With isReplace set, only the contact list is written, by insert-or-replace, and the user
     * list is ignored. Otherwise contact rows are merged first and user fields are applied
     * afterwards, so a user update can change rows that the contact step has just inserted.
     */
    public static void updateUserContact(List<UserResInfo> infos, List<ContactResInfo> cInfos, boolean isReplace){
        if(isReplace){
            replaceContactInfos(cInfos);
        }else{

            insertOrUpdateContactInfos(cInfos);
            updateUserInfos(infos);
        }
    }

    /**
     * Splits the items by status. Status 2 deletes every row whose guid matches getI, and any
     * other status updates the rows with that guid. Nothing is inserted here, so a user with no
     * existing row is skipped without notice.
     */
    private static void updateUserInfos(List<UserResInfo> infos) {
        if(infos == null || infos.isEmpty()){
            return;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        List<String> deletes = new ArrayList<>();
        List<UserResInfo> updates = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++){
            UserResInfo d = infos.get(i);
            // Only the exact value 2 is a delete; every other value falls into updates.
            if(d.getS() == 2){
                deletes.add(d.getI());
            }else{
                updates.add(d);
            }
        }
        db.beginTransaction();
        try{
            if (deletes.size() > 0){
                // joinEscaped quotes each id, so ids "7" and "9" give "guid in ('7','9')".
                String segment = String.format("%s in (%s)", "guid",
                        joinEscaped(deletes));
                dbProvider.delete(MatchURI.CONTACT,segment,null);
            }
            if (updates.size() > 0){
                // One ContentValues object is handed back into getUserInfoContentValues for each
                // item, and the returned object is what is written.
                ContentValues cv = new ContentValues();
                for (int i = 0; i < updates.size(); i++){
                    UserResInfo info = updates.get(i);
                    cv = ContactTable.getUserInfoContentValues(cv,info);
                    dbProvider.update(MatchURI.CONTACT,cv,"guid=?",new String[]{info.getI()});
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG, "updateUserInfos:" + e.getMessage());
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Merges contact items keyed by contactId (getC). Items with status 2 are deleted, and the
     * rest are either updated in place or written by insert-or-replace.
     */
    public static void insertOrUpdateContactInfos(List<ContactResInfo> infos) {
        if(infos == null || infos.isEmpty()){
            return;
        }
        // When the stored time tag is still 0, the existence query is never run and every item
        // goes straight to insertOrReplace. Otherwise an existing contactId is updated and a
        // missing one is inserted or replaced.
        long timeTag = FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0L);
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        List<String> deletes = new ArrayList<>();
        List<ContactResInfo> updates = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++){
            ContactResInfo d = infos.get(i);
            if(d.getS() == 2){
                deletes.add(d.getC());
            }else{
                updates.add(d);
            }
        }
        db.beginTransaction();
        try{
            if (deletes.size() > 0){
                String segment = String.format("%s in (%s)", "contactId",
                        joinEscaped(deletes));
                dbProvider.delete(MatchURI.CONTACT,segment,null);
            }
            if (updates.size() > 0){
                ContentValues cv = new ContentValues();
                for (int i = 0; i < updates.size(); i++){
                    ContactResInfo info = updates.get(i);
                    // hasContactByContactId opens its own provider and query for each item, so
                    // this costs one extra lookup per contact while the transaction is open.
                    if(timeTag != 0 && hasContactByContactId(info.getC())){
                        cv = ContactTable.getContactInfoContentValues(cv,info);
                        dbProvider.update(MatchURI.CONTACT,cv,"contactId=?",new String[]{info.getC()});
                    }else{
                        cv = ContactTable.getContactInfoContentValues(cv,info);
                        dbProvider.insertOrReplace(MatchURI.CONTACT,cv);
                    }
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG, "insertOrUpdateContactInfos:" + e.getMessage());
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Writes every item by insert-or-replace and deletes nothing, whatever the item's status. The
     * row for the logged-in user is left alone.
     */
    public static void replaceContactInfos(List<ContactResInfo> infos) {
        if(infos == null || infos.isEmpty()){
            return;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        db.beginTransaction();
        try{
            ContentValues cv = new ContentValues();
            for (int i = 0; i < infos.size(); i++){
                ContactResInfo info = infos.get(i);
				// An item is skipped when its getU equals AccountHelper.getUserId(), so the
				// current user's own contact row is never overwritten from this list.
				if(TextUtils.equals(info.getU(), AccountHelper.getUserId())){
					continue;
				}
				cv = ContactTable.getContactInfoContentValues(cv, info);
				dbProvider.insertOrReplace(MatchURI.CONTACT,cv);
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG, "replaceContactInfos:" + e.getMessage());
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Writes complete Contact objects keyed by contactId. A contactId that exists gets an update
     * of every column from getContactAllContentValues, and a new one gets a plain insert.
     */
    public static void insertOrUpdate(List<Contact> contacts) {
        if(contacts == null || contacts.isEmpty()){
            return;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        db.beginTransaction();
        try{
            for (Contact theContact : contacts) {
                if(hasContactByContactId(theContact.getContactId())){
                    dbProvider.update(MatchURI.CONTACT,ContactTable.getContactAllContentValues(theContact),
                            "contactId=?",new String[]{theContact.getContactId()});
                }else{
                    dbProvider.insert(MatchURI.CONTACT,ContactTable.getContactAllContentValues(theContact));
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            LogUtil.e(TAG, "insertOrUpdate:" + e.getMessage());
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Runs without a transaction and updates every row whose userId matches. A person listed in
     * several departments therefore has all of those rows changed at once.
     */
    public static void updateUserByUserId(Contact theContact) {
        if(theContact == null){
            return;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        try{
            ContentValues cv= ContactTable.getContactContentValues(theContact);
            dbProvider.update(MatchURI.CONTACT,cv,
                    "userId=?",new String[]{theContact.getUserId()});
        }catch (Exception e){
            LogUtil.e(TAG, "updateUserByUserId:" + e.getMessage());
        }
    }

    /**
     * Returns true when at least one row has this contactId. If the query gives no cursor or
     * throws, the result is false, and callers then take their insert path.
     */
    private static boolean hasContactByContactId(String contactId) {
        boolean has = false;
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor c = dbProvider.query(MatchURI.CONTACT,new String[]{"contactId"}, "contactId=?", new String[]{contactId}, null);
        try{
            if(c != null && c.getCount() > 0){
                has =true;
            }
        }catch (Exception e){
            LogUtil.e(TAG, "hasContactByContactId:" + e.getMessage());
        }finally {
            closeCursor(c);
        }
        return has;
    }

    /**
     * Returns one Contact per person who has a userId. The rows are sorted by guid descending so
     * that every row for the same guid is adjacent, which the merge in fillSimpleContact depends
     * on.
     */
    public static List<Contact> getSimpleContactsList() {
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.simpleSelections, "userId IS NOT NULL", null, "guid DESC");
        List<Contact> contacts = new ArrayList<>();
        Contact temp = null;
        try{
            while(c != null && c.moveToNext()){
                temp = fillSimpleContact(c, contacts, temp);
            }
        }catch (Exception e){
            LogUtil.e(TAG, "getSimpleContactsList:" + e.getMessage());
        }finally {
            closeCursor(c);
        }
        return contacts;
    }

    /**
     * The ids are numbers joined with commas and not quoted; [12, 34] gives "guid in (12,34)". The
     * method returns null for null or empty ids and when the query yields no cursor.
     */
    public final static List<Contact> getOftenContacts(List<Long> ids) {
        if (ids == null || ids.isEmpty()){
            return null;
        }
        String segment = String.format("%s in (%s)", "guid",
                TextUtils.join(",", ids));
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.simpleSelections, segment, null, "guid desc");
        if(c != null){
            List<Contact> contacts = new ArrayList<>();
            Contact temp = null;
            try{
                while(c.moveToNext()){
                    temp = fillSimpleContact(c, contacts, temp);
                }
            }catch (Exception e){
                LogUtil.e(TAG, "getOftenContacts:" + e.getMessage());
            }finally {
                closeCursor(c);
            }
            return contacts;
        }
        return null;
    }

    /**
     * Same merge as getSimpleContactsList, limited to rows whose userId is NULL.
     */
    public static List<Contact> getSimpleNotActiveContactsList() {
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.simpleSelections,  "userId IS NULL", null,"guid desc");
        List<Contact> contacts = new ArrayList<>();
        Contact temp = null;
        try{
            while(c != null && c.moveToNext()){
                temp = fillSimpleContact(c, contacts, temp);
            }
        }catch (Exception e){
            LogUtil.e(TAG, "getSimpleNotActiveContactsList:" + e.getMessage());
        }finally {
            closeCursor(c);
        }
        return contacts;
    }

    @NonNull
    private static Contact fillSimpleContact(Cursor c, List<Contact> contacts, Contact temp) {
        Contact.DepInfo depInfo = new Contact.DepInfo();
        depInfo.setDepId(c.getString(c.getColumnIndex("departmentId")));
        depInfo.setContactId(c.getString(c.getColumnIndex("contactId")));
        depInfo.setTop(c.getInt(c.getColumnIndex("top")));
        depInfo.setTopTime(c.getLong(c.getColumnIndex("topTime")));
        depInfo.setState(c.getInt(c.getColumnIndex("state")));
        String guid = c.getString(c.getColumnIndex("guid"));
        // Merging only works on adjacent rows. If the same guid shows up again after another guid,
        // it becomes a second Contact.
        if(temp != null && temp.getGuid().equals(guid)){
            if(depInfo.getState() == 1 || depInfo.getState() == 5){
                temp.getDepInfos().add(depInfo);
            }
        }else{
            temp = new Contact();
            List<Contact.DepInfo> depInfos = new ArrayList<>();
            if(depInfo.getState() == 1 || depInfo.getState() == 5){
                depInfos.add(depInfo);
            }
            temp.setDepInfos(depInfos);
        }
        // The contact's state follows each new row until it becomes 1 or 5. After that, later rows
        // no longer change it.
        if(temp.getState() == null || !(temp.getState() == 1 || temp.getState() == 5)){
            temp.setState(depInfo.getState());
        }
        // The remark name comes from the first row whose nick_name is non-empty.
        if(TextUtils.isEmpty(temp.getRemarkName())){
            temp.setRemarkName(c.getString(c.getColumnIndex("nick_name")));
        }
        // A row with state 1 overwrites the profile fields; otherwise the fields are filled only
        // while contactId is still empty. So the last row with state 1 wins, and if there is none,
        // the first row does.
        if (depInfo.getState() == 1 || TextUtils.isEmpty(temp.getContactId())){
            temp.setUserId(c.getString(c.getColumnIndex("userId")));
            temp.setContactId(c.getString(c.getColumnIndex("contactId")));
            temp.setEmail(c.getString(c.getColumnIndex("email")));
            temp.setName(c.getString(c.getColumnIndex("name")));
            temp.setIcon(c.getString(c.getColumnIndex("icon")));
            temp.setBindMobile(c.getString(c.getColumnIndex("bindmobile")));
            temp.setIsMobileVisible(c.getInt(c.getColumnIndex("isMobileVisible")));
            temp.setCountryCode(c.getString(c.getColumnIndex("countryCode")));
            temp.setVisible(c.getInt(c.getColumnIndex("visible")));
            temp.setGuid(c.getString(c.getColumnIndex("guid")));
            temp.setPosition(c.getString(c.getColumnIndex("position")));
            temp.setJobNo(c.getString(c.getColumnIndex("jobno")));
            temp.setRole(c.getString(c.getColumnIndex("role")));
            temp.setNote(c.getString(c.getColumnIndex("note")));
            temp.setSex(c.getInt(c.getColumnIndex("sex")));
            // The identity check stops a Contact from being added twice when several of its rows
            // refill the profile.
            if (contacts.isEmpty() || contacts.get(contacts.size() - 1) != temp) {
                contacts.add(temp);
            }
        }
        return temp;
    }

    /**
     * The query has no ORDER BY, so rows for one guid are merged only if the database happens to
     * return them next to each other. The method returns null when the query yields no cursor.
     */
    public static List<Contact> getContactsInDepart(String departmentId) {
        AppDbProvider dbProvider = new AppDbProvider();
        String selection = "departmentId=?";
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.simpleSelections, selection, new String[]{departmentId}, null);
        List<Contact> contacts = null;
        if (c != null){
            contacts = new ArrayList<>();
            try {
                Contact temp = null;
                while(c.moveToNext()){
                    temp = fillSimpleContact(c, contacts, temp);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                closeCursor(c);
            }
        }
        return contacts;
    }

    /**
     * 获取部门下的联系人节点列表
     */
    public static List<Node> getChildNodesByDepId(final String departmentId){
        AppDbProvider dbProvider = new AppDbProvider();
        // Only the four columns that the node building reads are fetched.
        Cursor c = dbProvider.query(MatchURI.CONTACT, new String[]{"userId", "guid","visible","state"},
                "departmentId=?", new String[]{departmentId}, null);
        if (c == null){
            return null;
        }
        List<Node> childs = new ArrayList<>();
        try{
            while (c.moveToNext()) {
                String uid = c.getString(c.getColumnIndex("userId"));
                String guid = c.getString(c.getColumnIndex("guid"));
                int visible = c.getInt(c.getColumnIndex("visible"));
                int state = c.getInt(c.getColumnIndex("state"));
                // Only rows with state 1 become nodes. Unlike the Contact readers, state 5 is left
                // out.
                if (state == 1){
                    int type = 0;
                    String accid = null;
                    // 无有效 userId 时以 guid 作为节点 id
                    if(TextUtils.isEmpty(uid) || TextUtils.equals("0", uid)){
                        type = 3;
                        accid = guid;
                    }else{
                        type = 2;
                        accid = uid;
                    }
                    // The third argument is 1 or 0, decided by VisiblePermissionHelper for this
                    // node id. The table's own visible column is stored separately through
                    // setVisible.
                    Node node = new Node(accid, type, VisiblePermissionHelper.visible(accid) ? 1 : 0);
                    node.setVisible(visible);
                    childs.add(node);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getChildNodesByDepId  " + e.getMessage());
        } finally {
            closeCursor(c);
        }
        return childs;
    }

    /**
     * First clears visible on every row, then sets it to 1 on the rows listed in vcs. With type 1
     * these are matched by guid, and with any other type by contactId. Example: type 1 and
     * {"a","b"} give "guid in('a','b')". A null or empty vcs leaves every row hidden. Both updates
     * share one transaction, so a failure keeps the previous flags.
     */
    public static void updateVisible(int type, String[] vcs) {
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        db.beginTransaction();
        try {
            ContentValues vcValue = new ContentValues();
            vcValue.put("visible", 0);
            dbProvider.update(MatchURI.CONTACT, vcValue, null, null);
            if (vcs != null && vcs.length > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(type == 1 ? "guid" : "contactId");
                sb.append(" in(");
                sb.append(joinEscaped(Arrays.asList(vcs)));
                sb.append(")");
                ContentValues values = new ContentValues();
                values.put("visible", 1);
                dbProvider.update(MatchURI.CONTACT, values, sb.toString(), null);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("updateVisible(String[] vc)", e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts the rows with visible=1. The query returns a single row, and the method returns 0
     * when there is no cursor or it throws.
     */
    public static int getVisible(){
        int count = 0;
        AppDbProvider dbProvider = new AppDbProvider();
        dbProvider.initDb(MatchURI.CONTACT);
        Cursor c = dbProvider.rawQuery(MatchURI.CONTACT,"select count(contactId) from contact where visible=1");
        if (c != null){
            try {
                while (c.moveToNext()){
                    count = c.getInt(0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                c.close();
            }
        }
        return count;
    }

    /**
     * Works by department, and the non-null array decides the direction. If vvcs is null, every
     * row is first made visible and the departments in vds are then hidden. Otherwise every row is
     * hidden and the departments in vvcs are then made visible. Example: vvcs {"d1"} hides
     * everything and then sets visible=1 where departmentId is 'd1'.
     */
    public static void updateVisible(String[] vvcs, String[] vds) {
        AppDbProvider dbProvider = new AppDbProvider();
        SQLiteDatabase db = dbProvider.initDb(MatchURI.CONTACT);
        db.beginTransaction();
        boolean visible = true;
        if(vvcs == null){
            visible = true;
        }else{
            visible = false;
        }
        try {
            // The array used here is the same one that decided visible above, so the second update
            // always writes the opposite of the first.
            String[] ids = vvcs == null ? vds : vvcs;
            ContentValues vcValue = new ContentValues();
            vcValue.put("visible", visible ? 1 : 0);
            dbProvider.update(MatchURI.CONTACT, vcValue, null, null);
            if (ids != null && ids.length > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("departmentId");
                sb.append(" in(");
                sb.append(joinEscaped(Arrays.asList(ids)));
                sb.append(")");
                ContentValues values = new ContentValues();
                values.put("visible", visible ? 0 : 1);
                dbProvider.update(MatchURI.CONTACT, values, sb.toString(), null);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("updateVisible(boolean isVisible)", e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 修改备注名称
     */
    public static void updateRemarkName(String guid, String originalMemos) {
        // Writes nick_name on every row with this guid. The Contact readers load it as the remark
        // name.
        AppDbProvider dbProvider = new AppDbProvider();
        try{
            ContentValues values = new ContentValues();
            values.put("nick_name",originalMemos);
            dbProvider.update(MatchURI.CONTACT,values,"guid=?",new String[]{guid});
        }catch (Exception e){
            LogUtil.e(TAG, "updateRemarkName(String guid,String remark) " + e.getMessage());
        }
    }

    /**
     * For a contactId lookup, the first matching row's guid is used to query again, so the result
     * merges all of that person's department rows. A userId lookup merges whatever rows match that
     * userId directly. The method returns null when nothing matches.
     */
    public static Contact getContactById(String id, boolean isUserId) {
        AppDbProvider dbProvider = new AppDbProvider();
        String url = isUserId?"userId":"contactId";
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.selections, url+"=?", new String[]{id}, null);
        // moveToNext is called only for a contactId lookup. When it fails, the empty original
        // cursor is kept and the loop below does nothing.
        if (c != null && !isUserId && c.moveToNext()){
            String guid = c.getString(c.getColumnIndex("guid"));
            closeCursor(c);
            c = dbProvider.query(MatchURI.CONTACT, ContactTable.selections, "guid=?", new String[]{guid}, null);
        }
        Contact contact = null;
        try {
            while(c != null && c.moveToNext()){
                contact = fillContact(c, contact);
            }
        }catch (Exception e) {
            LogUtil.e(TAG, "getContactByUserId  " + e.getMessage());
        } finally {
            closeCursor(c);
        }
        return contact;
    }

    /**
     * Merges every row with this guid into one full Contact through fillContact, or returns null
     * when no row exists.
     */
    public static Contact getContactByGuid(String id) {
        AppDbProvider dbProvider = new AppDbProvider();
        Cursor c = dbProvider.query(MatchURI.CONTACT, ContactTable.selections, "guid=?", new String[]{id}, null);
        Contact contact = null;
        if(c != null){
            try {
                while(c.moveToNext()){
                    contact = fillContact(c, contact);
                }
            }catch (Exception e) {
                LogUtil.e(TAG, "getContactByUserId  " + e.getMessage());
            } finally {
                closeCursor(c);
            }
        }
        return contact;
    }

    /**
     * Collects the distinct departmentIds of the given users, counting only rows with state 1 or
     * 5. The method returns null for null or empty input and when the query yields no cursor.
     */
    public static HashSet<String> getContactDepartsById(List<String> userIds){
        if(userIds == null || userIds.size() <= 0){
            return null;
        }
        AppDbProvider dbProvider = new AppDbProvider();
        String segment = String.format("%s in (%s)", "userId",
                joinEscaped(userIds));
        Cursor c = dbProvider.query(MatchURI.CONTACT, new String[]{"departmentId", "state"},
                segment, null, null);
        if(c != null){
            HashSet<String> departIds = new HashSet<>();
            try{
                while(c.moveToNext()){
                    int state = c.getInt(c.getColumnIndex("state"));
                    if (!(state == 1 || state == 5)){
                        continue;
                    }
                    departIds.add(c.getString(c.getColumnIndex("departmentId")));
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                closeCursor(c);
            }
            return departIds;
        }
        return null;
    }

    @Nullable
    private static Contact fillContact(Cursor c, Contact contact) {
        Contact.DepInfo depInfo = new Contact.DepInfo();
        depInfo.setDepId(c.getString(c.getColumnIndex("departmentId")));
        depInfo.setContactId(c.getString(c.getColumnIndex("contactId")));
        depInfo.setTop(c.getInt(c.getColumnIndex("top")));
        depInfo.setTopTime(c.getLong(c.getColumnIndex("topTime")));
        depInfo.setState(c.getInt(c.getColumnIndex("state")));
        String guid = c.getString(c.getColumnIndex("guid"));
        if (contact != null && TextUtils.equals(contact.getGuid(), guid)){
            if(depInfo.getState() == 1 || depInfo.getState() == 5){
                contact.getDepInfos().add(depInfo);
            }
        }else{
            contact = new Contact();
            List<Contact.DepInfo> depInfos = new ArrayList<>();
            if(depInfo.getState() == 1 || depInfo.getState() == 5){
                depInfos.add(depInfo);
            }
            contact.setDepInfos(depInfos);
        }
        if(contact.getState() == null || !(contact.getState() == 1 || contact.getState() == 5)) {
            contact.setState(depInfo.getState());
        }
        if(TextUtils.isEmpty(contact.getRemarkName())){
            contact.setRemarkName(c.getString(c.getColumnIndex("nick_name")));
        }
        // As in fillSimpleContact, the last row with state 1 supplies the profile, and if there is
        // none, the first row does.
        if (depInfo.getState() == 1 || TextUtils.isEmpty(contact.getContactId())){
            contact.setContactId(c.getString(c.getColumnIndex("contactId")));
            contact.setUserId(c.getString(c.getColumnIndex("userId")));
            contact.setEmail(c.getString(c.getColumnIndex("email")));
            contact.setName(c.getString(c.getColumnIndex("name")));
            contact.setIcon(c.getString(c.getColumnIndex("icon")));
            contact.setPosition(c.getString(c.getColumnIndex("position")));
            contact.setMobile(c.getString(c.getColumnIndex("phone")));
            contact.setSign(c.getString(c.getColumnIndex("sign")));
            contact.setUserType(c.getInt(c.getColumnIndex("usertype")));
            contact.setOptTag(c.getInt(c.getColumnIndex("OPT_TAG")));
            contact.setUpdateTag(c.getLong(c.getColumnIndex("UPDE_TAG")));
            contact.setBindMobile(c.getString(c.getColumnIndex("bindmobile")));
            contact.setIsMobileVisible(c.getInt(c.getColumnIndex("isMobileVisible")));
            contact.setExtField(c.getString(c.getColumnIndex("extField")));
            contact.setSex(c.getInt(c.getColumnIndex("sex")));
            if(depInfo.getState() != 1){
            }

            contact.setVisible(c.getInt(c.getColumnIndex("visible")));
            contact.setCountryCode(c.getString(c.getColumnIndex("countryCode")));
            contact.setGuid(c.getString(c.getColumnIndex("guid")));
            contact.setJobNo(c.getString(c.getColumnIndex("jobno")));
            contact.setRole(c.getString(c.getColumnIndex("role")));
            contact.setNote(c.getString(c.getColumnIndex("note")));
        }
        return contact;
    }

    /**
     * Quotes each value as an SQL string literal and joins them with commas. Example: ["a", "b'c"]
     * gives 'a','b''c'. Empty input gives an empty string, which is why callers check for an empty
     * list before building an in clause.
     */
    private static String joinEscaped(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder();
        for (Object id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            DatabaseUtils.appendEscapedSQLString(sb, String.valueOf(id));
        }
        return sb.toString();
    }

    /**
     * Accepts null and logs a failure on close instead of rethrowing it, so it can be called from
     * finally blocks.
     */
    private static void closeCursor(Cursor c) {
        if(c != null){
            try{
                c.close();
            }catch (Exception e){
                LogUtil.e(TAG, "closeCursor  " + e.getMessage());
            }
        }
    }
}
