/*
 * Keeps an in-memory contact cache in two concurrent maps: activated contacts keyed by userId and
 * non-activated ones keyed by guid. buildCache reloads both maps from the local contact table,
 * marks the cache initialised and dispatches a refresh event. update merges server deltas of
 * contact rows and user rows into the same maps, and moves a contact from the guid map to the
 * userId map once it gets a userId. The lookup methods read the maps; on a miss some fall back to
 * the database table or start an asynchronous request through RequestContactCache or FNHttpClient,
 * while still returning null or a partial result at once. Every caller shares the singleton's
 * maps, and only buildCache is synchronized.
 */
package im.yixin.b.qiye.module.contact;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.ContactResInfo;
import im.yixin.b.qiye.network.http.res.UserResInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContactsDataCache {

    // 已激活的联系人，以userId为键
    private Map<String, Contact> id2ContactMap = new ConcurrentHashMap<>();
    // 未激活的联系人，以guid为键
    private Map<String, Contact> id2NotActiveContactMap = new ConcurrentHashMap<>();
    /**
     * Set true by buildCache, and by update when its init argument is true; reset by clear.
     * volatile, so isInit on another thread sees the latest write without locking.
     */
    private volatile boolean init = false;

    public boolean isInit() {
        return this.init;
    }

    public static ContactsDataCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM initialises InstanceHolder on the first getInstance call, and class
     * initialisation is thread-safe, so the single instance is created lazily without explicit
     * locks.
     */
    static class InstanceHolder {
        final static ContactsDataCache instance = new ContactsDataCache();
    }

    synchronized public void buildCache() {
        List<Contact> contacts = ContactTableHelper.getSimpleContactsList();
        List<Contact> notActiveContacts = ContactTableHelper.getSimpleNotActiveContactsList();
        // Both lists are read before clearing, so the maps stay empty only briefly; clear also
        // resets init, which goes back to true only after both maps are refilled.
        clear();

        // After clear no existing entry can be found, so every table contact is inserted as the
        // given object.
        addOrUpdateContact(contacts, true, false);
        addOrUpdateNotActiveContact(notActiveContacts, true);
        this.init = true;
        // 发送联系人数据刷新的广播
        EventDispatcher.dispatch(3000, 3002, null);
    }

    /**
     * Applies a server delta in phases: contact rows with state 2 first drop their department
     * entry; the other contact rows are merged, creating or promoting contacts; then state-2 rows
     * whose contact has no department left are removed; last, user rows delete (state 2) or update
     * state fields. A contact row counts as activated when u is non-empty and not "0". notifyAll
     * true skips rows for the current account. init true marks the cache initialised.
     */
    public void update(List<UserResInfo> userInfos, List<ContactResInfo> contactInfos, boolean init, boolean notifyAll) {

        if (contactInfos != null && contactInfos.size() > 0) {
            List<ContactResInfo> tmpContactInfos = new ArrayList<>();

            for (ContactResInfo contactResInfo : contactInfos) {
                if (contactResInfo.getS() == 2) {// 先删除已删除联系人的部门信息
                    boolean isActive = !(TextUtils.isEmpty(contactResInfo.getU()) || "0".equals(contactResInfo.getU()));
                    // Only the DepInfo whose contactId equals the row's c is removed; the contact
                    // stays cached until the third pass. Example: entries c1 and c2, a deletion
                    // row for c1 leaves c2, so the contact survives.
                    Contact maby = isActive ? id2ContactMap.get(contactResInfo.getU()) : id2NotActiveContactMap.get(contactResInfo.getG());
                    if (maby != null && maby.getDepInfos() != null) {
                        Iterator<Contact.DepInfo> iterator = maby.getDepInfos().iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.equals(iterator.next().getContactId(), contactResInfo.getC())) {
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    tmpContactInfos.add(contactResInfo);
                }
            }

            // Only rows that are not deletions reach this loop; each becomes one DepInfo on the
            // contact that is found or created.
            for (ContactResInfo contactResInfo : tmpContactInfos) {
                if (notifyAll && TextUtils.equals(contactResInfo.getU(), AccountHelper.getAccount())) {// 自己不存
                    continue;
                }

                boolean isActive = !(TextUtils.isEmpty(contactResInfo.getU()) || "0".equals(contactResInfo.getU()));
                Contact maby = null;
                if (isActive) {// 注册用户
                    maby = id2ContactMap.get(contactResInfo.getU());
                    // An activated row not yet in the userId map may match a non-activated contact
                    // by guid; that contact is promoted, gets the userId and leaves the guid map,
                    // so it never sits in both maps.
                    if (maby == null) {
                        maby = id2NotActiveContactMap.get(contactResInfo.getG());
                        if (maby != null) {
                            maby.setUserId(contactResInfo.getU());
                            id2NotActiveContactMap.remove(contactResInfo.getG());
                        }
                    }
                } else {// 未注册用户
                    maby = id2NotActiveContactMap.get(contactResInfo.getG());
                }

                // With no cached entry, a fresh Contact is filled entirely from the row.
                if (maby == null) {
                    maby = new Contact();
                }

                Contact.DepInfo depInfo = new Contact.DepInfo();
                depInfo.setDepId(contactResInfo.getD());
                depInfo.setContactId(contactResInfo.getC());
                depInfo.setTop(contactResInfo.getP());
                depInfo.setTopTime(contactResInfo.getPt());
                depInfo.setState(contactResInfo.getS());
                if (maby.getDepInfos() == null) {
                    maby.setDepInfos(new ArrayList<Contact.DepInfo>());
                }

                // 修改
                Iterator<Contact.DepInfo> iterator = maby.getDepInfos().iterator();
                // Any earlier entry with the same contactId is removed before the add, so each
                // contactId appears at most once in depInfos and a repeated row replaces its entry
                // instead of duplicating it.
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getContactId(), depInfo.getContactId())) {
                        iterator.remove();
                    }
                }
                // 增加
                maby.getDepInfos().add(depInfo);

                // The flat contactId and departmentId reflect the last row processed for this
                // person, while depInfos keeps one entry per department.
                maby.setContactId(contactResInfo.getC());
                maby.setDepartmentId(contactResInfo.getD());
                maby.setUserId(contactResInfo.getU());

                maby.setState(contactResInfo.getS());
                // 0 here, whereas the addOrUpdate methods set 1 on existing entries.
                maby.setOptTag(0);

                maby.setName(contactResInfo.getN());
                maby.setEmail(contactResInfo.getE());
                maby.setIcon(contactResInfo.getI());
                maby.setBindMobile(contactResInfo.getB());
                maby.setCountryCode(contactResInfo.getA());
                maby.setIsMobileVisible(contactResInfo.getV());
                maby.setMobile(contactResInfo.getM());
                maby.setGuid(contactResInfo.getG());
                maby.setPosition(contactResInfo.getPos());
                maby.setJobNo(contactResInfo.getJ());
                maby.setRole(contactResInfo.getR());

                maby.setNote(contactResInfo.getRmk());

                // Stored under the same key used for the lookup; a promoted contact enters the
                // userId map here for the first time.
                if (isActive) {// 注册用户
                    id2ContactMap.put(contactResInfo.getU(), maby);
                } else {// 未注册用户
                    id2NotActiveContactMap.put(contactResInfo.getG(), maby);
                }
            }

            // ------ 删除没有部门的联系人
            for (ContactResInfo contactResInfo : contactInfos) {
                if (contactResInfo.getS() == 2) {
                    // Same lookup as the first pass: active contacts by userId, others by guid.
                    boolean isActive = !(TextUtils.isEmpty(contactResInfo.getU()) || "0".equals(contactResInfo.getU()));
                    Contact currentContact = isActive ? id2ContactMap.get(contactResInfo.getU()) : id2NotActiveContactMap.get(contactResInfo.getG());
                    // A deletion for a contact never cached needs no removal.
                    if (currentContact == null) {
                        continue;
                    }
                    if (currentContact.getDepInfos() != null && !currentContact.getDepInfos().isEmpty()) {// 还有部门
                        continue;
                    }
                    if (isActive) {
                        // The active map is keyed by userId, so removal there uses the userId.
                        id2ContactMap.remove(contactResInfo.getU());
                    } else {
                        // Non-activated contacts are removed under the guid stored on the contact
                        // object.
                        id2NotActiveContactMap.remove(currentContact.getGuid());
                    }
                }
            }
        }

        // 用户信息更新
        if (userInfos != null && userInfos.size() > 0) {
            List<UserResInfo> tmpUserInfos = new ArrayList<>();

            for (UserResInfo userInfo : userInfos) {
                if (userInfo.getS() == 2) {// 删除
                    // For user rows the key i is used as the userId; state 2 removes the contact
                    // from the activated map whatever departments it has.
                    id2ContactMap.remove(userInfo.getI());
                } else {
                    tmpUserInfos.add(userInfo);
                }
            }

            for (UserResInfo userInfo : tmpUserInfos) {
                Contact maby = id2ContactMap.get(userInfo.getI());
                if (maby == null) {
                    // The fallback looks up the guid map with the same i, so it only finds an
                    // entry whose guid key equals that id; a hit is promoted as in the contact
                    // pass.
                    maby = id2NotActiveContactMap.get(userInfo.getI());
                    if (maby != null) {
                        maby.setUserId(userInfo.getI());
                        id2NotActiveContactMap.remove(userInfo.getI());
                    }
                }

                if (maby != null) {
                    // States 1 and 5 leave the contact state unchanged, but every non-deleted user
                    // state is copied into userType. Example: s=5 keeps state and sets userType 5;
                    // s=3 sets both to 3.
                    if (userInfo.getS() != 1 && userInfo.getS() != 5) {
                        maby.setState(userInfo.getS());
                    }
                    maby.setUserType(userInfo.getS());
                    maby.setOptTag(0);
                }

                // User rows matching no cached contact are ignored; unlike the contact pass, no
                // new Contact is created here.
                if (maby != null) {
                    id2ContactMap.put(userInfo.getI(), maby);
                }
            }
        }

        // A false argument leaves the flag as it is rather than clearing it.
        if (init) {
            this.init = true;
        }
    }

    /**
     * Not synchronized itself; buildCache calls it while holding its lock.
     */
    public void clear() {
        id2ContactMap.clear();
        id2NotActiveContactMap.clear();
        init = false;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter the cache directly.
     */
    public Map<String, Contact> getId2ContactMap() {
        return id2ContactMap;
    }

    public Map<String, Contact> getId2NotActiveContactMap() {
        return id2NotActiveContactMap;
    }

    /**
     * Always a full-field update (isPartialProperty false); null is ignored.
     */
    public void addOrUpdateContact(Contact contact, boolean fillRemark) {
        if (contact == null) {
            return;
        }
        List<Contact> contacts = new ArrayList<>(1);
        contacts.add(contact);
        addOrUpdateContact(contacts, fillRemark, false);
    }

    /**
     * 提供整条数据更新或只更新单条变化数据 提供更新备注标记
     *
     * @param contacts：需要更新的好友用户列表
     * @param fillRemark：是否更新备注名
     * @param isPartialProperty：true时，只更新单条变化数据，字段为：realName、icon、state 、email，
     * false时，更新所有的字段。
     */
    public void addOrUpdateContact(List<Contact> contacts, boolean fillRemark, boolean isPartialProperty) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }

        for (Contact contact : contacts) {
            if (contact != null) {
                // ConcurrentHashMap rejects null keys, so a contact with a null userId makes this
                // get throw NullPointerException.
                Contact exist = id2ContactMap.get(contact.getUserId());
                if (isPartialProperty) {
                    if (exist != null) {
                        exist.setEmail(contact.getEmail());
                        exist.setName(contact.getRealName());
                        exist.setIcon(contact.getIcon());
                        exist.setState(contact.getState());
                    } else {
                        // A new contact in partial mode gets its guid set to its userId before
                        // insertion.
                        contact.setGuid(contact.getUserId());
                        id2ContactMap.put(contact.getUserId(), contact);
                    }
                } else {

                    // The existing object is updated in place, so holders of the old reference see
                    // the new values; depInfos is replaced by the incoming list, not merged, and
                    // the remark is copied only when fillRemark.
                    if (exist != null) {
                        exist.setUserId(contact.getUserId());
                        exist.setState(contact.getState());
                        exist.setEmail(contact.getEmail());
                        exist.setName(contact.getRealName());
                        //按需更新备注
                        if (fillRemark) {
                            exist.setRemarkName(contact.getRemarkName());
                        }
                        exist.setIcon(contact.getIcon());
                        exist.setPosition(contact.getPosition());
                        exist.setMobile(contact.getMobile());
                        exist.setSign(contact.getSign());
                        exist.setUserType(contact.getUserType());
                        exist.setOptTag(1);
                        // Marks the existing entry as updated now: optTag 1 plus the current time
                        // in milliseconds.
                        exist.setUpdateTag(System.currentTimeMillis());
                        exist.setBindMobile(contact.getBindMobile());
                        exist.setIsMobileVisible(contact.getIsMobileVisible());
                        exist.setContactId(contact.getContactId());
                        exist.setDepartmentId(contact.getDepartmentId());
                        exist.setCountryCode(contact.getCountryCode());
                        exist.setExtField(contact.getExtField());
                        exist.setSex(contact.getSex());
                        exist.setGuid(contact.getGuid());

                        exist.setJobNo(contact.getJobNo());
                        exist.setRole(contact.getRole());
                        exist.setNote(contact.getNote());
                        exist.setDepInfos(contact.getDepInfos());
                    } else {
                        // A new contact is inserted as given, without touching optTag or
                        // updateTag.
                        id2ContactMap.put(contact.getUserId(), contact);
                    }
                }
            }
        }
    }

    public void addOrUpdateNotActiveContact(Contact contact) {
        if (contact == null) {
            return;
        }
        List<Contact> contacts = new ArrayList<>(1);
        contacts.add(contact);
        // Always copies the remark name (fillRemark true).
        addOrUpdateNotActiveContact(contacts, true);
    }

    public void addOrUpdateNotActiveContact(List<Contact> contacts, boolean fillRemark) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }

        for (Contact contact : contacts) {
            if (contact != null) {
                // Keyed by guid; a null guid throws NullPointerException here, as
                // ConcurrentHashMap rejects null keys.
                Contact exist = id2NotActiveContactMap.get(contact.getGuid());

                if (exist != null) {
                    exist.setEmail(contact.getEmail());
                    exist.setName(contact.getRealName());
                    if (fillRemark) {
                        exist.setRemarkName(contact.getRemarkName());
                    }
                    exist.setIcon(contact.getIcon());
                    exist.setPosition(contact.getPosition());
                    exist.setMobile(contact.getMobile());
                    exist.setSign(contact.getSign());
                    exist.setUserType(contact.getUserType());
                    exist.setOptTag(1);
                    exist.setUpdateTag(System.currentTimeMillis());
                    exist.setBindMobile(contact.getBindMobile());
                    exist.setIsMobileVisible(contact.getIsMobileVisible());
                    exist.setContactId(contact.getContactId());
                    exist.setDepartmentId(contact.getDepartmentId());
                    exist.setCountryCode(contact.getCountryCode());
                    exist.setExtField(contact.getExtField());
                    exist.setSex(contact.getSex());
                    exist.setGuid(contact.getGuid());

                    exist.setJobNo(contact.getJobNo());

                    exist.setRole(contact.getRole());

                    exist.setNote(contact.getNote());
                    exist.setDepInfos(contact.getDepInfos());
                } else {
                    // A new non-activated contact is inserted as given, under its guid.
                    id2NotActiveContactMap.put(contact.getGuid(), contact);
                }
            }
        }
    }

    /**
     * 获取id2ContactMap中状态为1或5的联系人。
     *
     * @return 所有满足条件的联系人
     */
    public List<Contact> getAllContacts() {
        // Results follow map iteration order; the list is not sorted here.
        List<Contact> sortContacts = new ArrayList<>();
        for (Contact contact : id2ContactMap.values()) {
            if (contact.getState() == 1 || contact.getState() == 5) {
                sortContacts.add(contact);
            }
        }

        return sortContacts;
    }

    // 缓存中均未找到的用户会异步请求
    public List<Contact> getOftenContacts(List<Long> otUserIds) {
        // Per id: an activated hit with state 1 or 5 is added; an activated hit in any other state
        // is not added but counts as found, and the guid map is still checked with the same id
        // string. A request starts only when neither map has the id. Example: id 42 cached with
        // state 3 and absent from the guid map adds nothing and sends no request, so the result
        // can be shorter than the input.
        List<Contact> resultList = new ArrayList<Contact>(otUserIds.size());
        for (Long userId : otUserIds) {
            boolean isCacheFound = false;
            Contact notActiveContact = id2ContactMap.get(String.valueOf(userId));
            if (notActiveContact != null) {
                if (notActiveContact.getState() == 1 || notActiveContact.getState() == 5) {
                    resultList.add(notActiveContact);
                    continue;
                }
                isCacheFound = true;
            }
            notActiveContact = id2NotActiveContactMap.get(String.valueOf(userId));
            if (notActiveContact != null) {
                resultList.add(notActiveContact);
                isCacheFound = true;
            }
            if (!isCacheFound) {
                RequestContactCache.getInstance().requestContact(String.valueOf(userId));
            }
        }
        return resultList;
    }

    /**
     * 获取联系人信息。
     *
     * @param needFetch 是否需要从网络中请求
     * @return 未存在时：needFetch为true，立即返回null,再异步去请求联系人信息。needFetch为false返回空
     */
    public Contact getContactInDetail(String userId, boolean needFetch) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Contact contact = id2ContactMap.get(userId);
        // 内存历史记录中无此联系人信息
        if (contact == null && needFetch) {
            // The request has a null callback and its result is not returned here; this call still
            // returns null.
            FNHttpClient.getUserInfo(userId, null);
        }
        return contact;
    }

    /**
     * 直接从内存缓存中获数据
     */
    public Contact getContactFromCache(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return id2ContactMap.get(userId);
    }

    /**
     * 从内存缓存中获取联系人信息，如不存在，则会从网络请求。
     */
    public Contact getContact(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Contact contact = id2ContactMap.get(userId);
        //内存历史记录中无此联系人信息，立即返回null同时异步去请求联系人信息。
        if (contact == null) {
            RequestContactCache.getInstance().requestContact(userId);
        }
        return contact;
    }

    /**
     * 从cache中查找，没有则从数据库中查找，仍没有可从网络上请求。
     *
     * @param isFromCache：未存在时，是否请求联系人信息。
     * @param needFetch：true时通过FNHttpClient直接请求用户信息，false时通过RequestContactCache请求。
     */
    public Contact getContactByUid(String userId, boolean isFromCache, boolean needFetch) {

        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        Contact contact = id2ContactMap.get(userId);
        if (contact == null) {
            // A database hit is returned but not put into the map. getContactFromDB(userId) uses
            // isFetch true, so a database miss already triggers a RequestContactCache request even
            // when isFromCache is false.
            contact = getContactFromDB(userId);
        }
        // 内存历史记录中无此联系人信息
        if (contact == null && isFromCache) {
            if (needFetch) {
                FNHttpClient.getUserInfo(userId, null);
            } else {
                RequestContactCache.getInstance().requestContact(userId);
            }
        }

        return contact;
    }

    /**
     * 从数据库查找获取联系人信息。
     */
    public Contact getContactFromDB(String userId) {
        return getContactFromDB(userId, true);
    }

    public Contact getContactFromDB(String userId, boolean isFetch) {
        // isFetch is passed to the table query and also decides whether a miss triggers a request.
        Contact contact = ContactTableHelper.getContactById(userId, isFetch);
        if (contact == null && isFetch) {
            RequestContactCache.getInstance().requestContact(userId);
        }
        return contact;
    }

    public String getEmailByUserId(String userId) {
        // Goes through getContact, so a miss returns "" and starts an asynchronous fetch.
        Contact mContact = getContact(userId);
        return mContact != null ? mContact.getEmail() : "";
    }

    /**
     * Never returns null: "" for a miss or an empty name; a miss also starts a fetch through
     * getContact.
     */
    public String getContactName(String accid) {
        Contact mContact = getContact(accid);
        if (mContact == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mContact.getName())) {
            return mContact.getName();
        }

        return "";
    }

    public String getContactRealName(String accid) {
        Contact mContact = getContact(accid);
        if (mContact == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mContact.getRealName())) {
            return mContact.getRealName();
        }

        return "";
    }

    /**
     * 优先取发送者名字：如果是你，则返回为“您”
     */
    public String getContactNameNi(String accId) {
        // The current account gets the fixed "您" with no lookup; any other id goes through
        // getContactName.
        if (AccountHelper.getAccount().equals(accId)) {
            return "您";
        }
        return getContactName(accId);
    }

    public boolean hasContact(String uid) {
        // Checks only the activated map.
        return id2ContactMap.containsKey(uid);
    }

    public Contact getContactByEmail(String email) {
        Contact mContact = null;
        // Returns the first email match with state 1 or 5; if no match has those states, the last
        // match visited, in map iteration order; null when nothing matches. A null email throws
        // NullPointerException.
        for (Map.Entry<String, Contact> entry : id2ContactMap.entrySet()) {
            if (email.equals(entry.getValue().getEmail())) {
                mContact = entry.getValue();
                if (mContact.getState() == 1 || mContact.getState() == 5) {
                    break;
                }
            }
        }

        return mContact;
    }

    public Contact getNotActiveContact(String contactGuid) {
        if (TextUtils.isEmpty(contactGuid)) {
            return null;
        }
        return id2NotActiveContactMap.get(contactGuid);
    }

    /**
     * Returns a new list, so later map changes do not alter it.
     */
    public List<Contact> getNotActiveAllContacts() {
        List<Contact> sortContacts = new ArrayList<>();
        for (Contact contact : id2NotActiveContactMap.values()) {
            sortContacts.add(contact);
        }

        return sortContacts;
    }

    // 从缓存中获取联系人信息，没有则从网络请求。
    public final Contact getContactByGuid(String guid) {
        if (TextUtils.isEmpty(guid)) {
            return null;
        }

        // The guid is tried first as a key of the activated map, then of the guid map; on a double
        // miss the guid itself is passed to requestContact.
        Contact contact = id2ContactMap.get(guid);
        if (contact == null) {
            contact = id2NotActiveContactMap.get(guid);
        }
        //内存历史记录中也没有此人的信息。
        if (contact == null) {
            RequestContactCache.getInstance().requestContact(guid);
        }
        return contact;
    }
}
