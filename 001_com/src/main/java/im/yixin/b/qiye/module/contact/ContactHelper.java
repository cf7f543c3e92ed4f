/*
 * Applies the results of contact-related HTTP transactions to local storage, in-memory caches and
 * preferences, and adapts message search records to the IContact interface. processRemote is the
 * single entry point: it switches on the transaction's action code and hands the transaction to
 * one private handler, which casts the request or response to its concrete type. Handlers that
 * process incremental lists save a timetag in AppConfig, write database tables before updating
 * ContactsDataCache or DepartmentDataCache, and rebuild the contact tree on a background executor
 * when contacts or departments change.
 */
package im.yixin.b.qiye.module.contact;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.model.dao.table.DepartmentTableHelper;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.IContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.res.ContactResInfo;
import im.yixin.b.qiye.network.http.res.GetChildByDepIdResInfo;
import im.yixin.b.qiye.network.http.res.GetCompanyConfigResInfo;
import im.yixin.b.qiye.network.http.res.GetDepartmentResInfo;
import im.yixin.b.qiye.network.http.res.GetFrequentUserListResInfo;
import im.yixin.b.qiye.network.http.res.GetRemarkResInfo;
import im.yixin.b.qiye.network.http.res.GetUserInfoListResInfo;
import im.yixin.b.qiye.network.http.res.GetVisiblePermissionResInfo;
import im.yixin.b.qiye.network.http.res.UserResInfo;
import im.yixin.b.qiye.network.http.trans.SetFrequentUserTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人、通讯录更新辅助类
 */
public class ContactHelper {

    /**
     * 更新联系人、通讯录Http分发助手
     */
    public static final void processRemote(FNHttpsTrans trans) {
        // Any action code not listed here is ignored, so a new contact-related action needs both a
        // case here and a handler.
        switch (trans.getAction()) {
            case 2010:
                updateContacts(trans);
                break;
            case 2075:
                updateFreq(trans);
                break;
            case 2074:
                updateFreqList(trans);
                break;
            case 2122:
                updateVisiblePermission(trans);
                break;
            case 2120:
                updateCompany(trans);
                break;
            case 2121:
                updateRemarks(trans);
                break;
            case 2119:
                updateChildDepartments(trans);
                break;
            case 2118:
                updateDepartments(trans);
                break;
        }
    }

    /**
     * 设置/取消常用联系人
     */
    private static void updateFreq(FNHttpsTrans trans) {
        // Both casts assume the transaction really is a SetFrequentUserTrans whose response is a
        // frequent-user list; another type would throw ClassCastException.
        SetFrequentUserTrans t = (SetFrequentUserTrans) trans;
        GetFrequentUserListResInfo res = (GetFrequentUserListResInfo) t.getResData();
        SetFrequentUserReqInfo req = (SetFrequentUserReqInfo) t.getReqData();
        List<GetFrequentUserListResInfo.FrequenResItem> items = res.getItems();
        ArrayList<Long> guids = new ArrayList<Long>(items.size());
        for (GetFrequentUserListResInfo.FrequenResItem item : items) {
            guids.add(Long.valueOf(item.getGuid()));
        }
        // The request state decides which argument slot the GUIDs go into: state 1 passes them as
        // the first list, any other state as the second, with null for the unused slot.
        if (req.getState() == 1) {
            FreqContactTableHelper.update(guids, null);
        } else {
            FreqContactTableHelper.update(null, guids);
        }
    }

    /**
     * 常用联系人列表
     */
    private static void updateFreqList(FNHttpsTrans trans) {
        GetFrequentUserListResInfo res = (GetFrequentUserListResInfo) trans.getResData();
        List<GetFrequentUserListResInfo.FrequenResItem> items = res.getItems();
        // An empty or missing list returns early, so the stored frequent-list timetag stays
        // unchanged.
        if (items == null || items.size() <= 0) {
            return;
        }
        // After sorting in the items' natural order, the last element supplies the update time
        // saved as the timetag for the next incremental request.
        Collections.sort(items);
        GetFrequentUserListResInfo.FrequenResItem last = items.get(items.size() - 1);
        AppConfig.setFreqListTimetag(last.getUpdateTime());
        ArrayList<Long> frequentGuids = new ArrayList<Long>(items.size());
        ArrayList<Long> infrequentGuids = new ArrayList<Long>(items.size());
        for (GetFrequentUserListResInfo.FrequenResItem item : items) {
            // Each item is split by its own state: with states 1, 0 and 1, two GUIDs go into the
            // first list and one into the second, and both are written in one update call.
            if (item.getState() == 1) {
                frequentGuids.add(Long.valueOf(item.getGuid()));
            } else {
                infrequentGuids.add(Long.valueOf(item.getGuid()));
            }
        }
        FreqContactTableHelper.update(frequentGuids, infrequentGuids);
    }

    /**
     * 有权限访问的联系人列表
     */
    private static void updateVisiblePermission(FNHttpsTrans trans) {
        // All parsing and storage of the visibility data is delegated to VisiblePermissionHelper.
        VisiblePermissionHelper.saveRemoteVisibleInfo((GetVisiblePermissionResInfo) trans.getResData());
    }

    /**
     * 更新企业号配置信息
     */
    private static void updateCompany(FNHttpsTrans trans) {
        GetCompanyConfigResInfo resInfo = (GetCompanyConfigResInfo) trans.getResData();
        int flag = resInfo.getIsDisplayNum();
        FNPreferences.SHOW_CONTACTS_NUMBER.put(flag);

        int searchTag = resInfo.getCanSearch();
        FNPreferences.CAN_SEARCH.put(searchTag);

        // 保存个人名片内能看到的字段
        String json = JSONArray.toJSONString(resInfo.getFields());
        FNPreferences.CARD_FIELDS.put(json);

        // 保存任务接受者上限
        int limit = resInfo.getTaskReceiverLimit();
        FNPreferences.TASK_RECEIVER_LIMIT.put(limit);

        // The old watermark value is read before the new one is stored, because the two are
        // compared below; reading after the put would always give a difference of zero.
        int waterMarkTag = FNPreferences.ALLOW_WATER_MARK.getInt(0);
        FNPreferences.ALLOW_WATER_MARK.put(resInfo.getWaterMark());

        // 根据水印设置中发生变化的位发出对应事件
        switch ((waterMarkTag ^ resInfo.getWaterMark()) % 4) {
            case 1:
                EventDispatcher.dispatch(3000, 3037, null);
                break;
            case 2:
                EventDispatcher.dispatch(3000, 3038, null);
                break;
            case 3:
                EventDispatcher.dispatch(3000, 3039, null);
            default:
                break;
        }
    }

    /**
     * 更新备注名列表
     */
    private static void updateRemarks(FNHttpsTrans trans) {
        GetRemarkResInfo res = (GetRemarkResInfo) trans.getResData();
        List<GetRemarkResInfo.RemarkItem> items = res.getItems();
        // An empty or missing remark list returns early without touching the remark timetag.
        if (items == null || items.size() <= 0) {
            return;
        }
        Collections.sort(items);
        // Each remark is written to the contact table first, then copied onto the cached Contact
        // if one is loaded; contacts not in the cache pick up the remark from the table later.
        for (GetRemarkResInfo.RemarkItem item : items) {
            ContactTableHelper.updateRemarkName(item.getGuid(), item.getRemark());
            Contact contact = ContactsDataCache.getInstance().getContactByGuid(item.getGuid());
            if (contact != null) {// 更新缓存
                contact.setRemarkName(item.getRemark());
            }
        }
        // The timetag comes from the last item after sorting and is saved only after every remark
        // has been written.
        GetRemarkResInfo.RemarkItem last = items.get(items.size() - 1);
        AppConfig.setRemarkListTimetag(last.getUpdateTime());
    }

    /**
     * 更新子部门以及联系人信息
     */
    private static void updateChildDepartments(FNHttpsTrans trans) {
        GetChildByDepIdResInfo resData = (GetChildByDepIdResInfo) trans.getResData();
        String defaultIcon = resData.getIcons();
        String emptyIconUrls = "{}";
        // The response's default icon is stored only while the saved value is still the empty JSON
        // object "{}" and the response has icons, so an existing icon setting is never overwritten
        // here.
        if (emptyIconUrls.equals(AppConfig.getDefaultIconUrl()) && defaultIcon != null) {
            FNPreferences.DEFAULT_ICON_URL.put(defaultIcon);
        }
        List<Department> departments = resData.getDeps();
        // Departments and contacts are each written to their table before their cache; the false
        // flags pass to the caches an update mode different from the one the full-list handlers
        // use.
        DepartmentTableHelper.insertOrUpdate(departments);
        DepartmentDataCache.getInstance().update(departments, false);
        List<ContactResInfo> contacts = resData.getCl();
        ContactTableHelper.insertOrUpdateContactInfos(contacts);
        ContactsDataCache.getInstance().update(null, contacts, false, false);
    }

    /**
     * 更新部门
     */
    private static void updateDepartments(FNHttpsTrans trans) {
        GetDepartmentResInfo res = (GetDepartmentResInfo) trans.getResData();

        // The new department timetag is saved before the departments are written.
        AppConfig.setDepartmentTimetag(res.getTimetag());

        DepartmentTableHelper.insertOrUpdate(res.getDeps());
        DepartmentDataCache.getInstance().update(res.getDeps(), true);

        // The tree is rebuilt only when the response carries departments, and it is built off the
        // calling thread with argument 1.
        if (res.getDeps() != null && res.getDeps().size() > 0) {
            // 加载通讯录树
            AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    ContactTreeCache.getInstance().buildTree(1);
                }
            });
        }

    }

    /**
     * 更新联系人信息
     */
    private static void updateContacts(FNHttpsTrans trans) {
        GetUserInfoListResInfo t = (GetUserInfoListResInfo) trans.getResData();
        String defaultIcon = t.getIcons();
        if (defaultIcon != null) {
            FNPreferences.DEFAULT_ICON_URL.put(defaultIcon);
        }
        // Read before setContactTimetag runs, so isFirstInit reflects the value stored before this
        // response; a stored 0 marks the first load.
        long timeTag = FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0);
        boolean isFirstInit = timeTag == 0;

        AppConfig.setContactTimetag(t.getTimetag());
        // A positive timetag in the response triggers this event even when both lists are empty.
        if (t.getTimetag() > 0) {
            EventDispatcher.dispatch(3000, 3045, null);
        }

        List<UserResInfo> users = t.getUl();
        List<ContactResInfo> contacts = t.getCl();
        // The table, cache, remark and tree steps run only when at least one of the user or
        // contact lists has entries.
        if ((users != null && users.size() > 0)
                || (contacts != null && contacts.size() > 0)) {
            if (VisiblePermissionHelper.checkRefreshPermission(contacts)) {
                // 更新权限，通知其他页面
                FNHttpClient.getVisiblePermission(0L);
            }

            // 更新用户表和个人联系人表
            ContactTableHelper.updateUserContact(users, contacts, isFirstInit);

            // 更新内存缓存
            ContactsDataCache.getInstance().update(users, contacts, true, isFirstInit);

            // 刷新备注列表
            long timeTagRemark = isFirstInit ? 0 : FNPreferences.UPDATE_REMARK_LIST_TIMETAG.getLong(0);
            FNHttpClient.getRemarkList(timeTagRemark);

            // 加载通讯录树
            AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    ContactTreeCache.getInstance().buildTree(2);
                }
            });
        }
        // The current user's entry is removed from the timetag map on every call, whether or not
        // any list had entries.
        AccountHelper.getUserTimetagMap().remove(AccountHelper.getUid());
    }

    /**
     * 消息索引生成IContact
     */
    public static IContact makeContactFromMsgIndexRecord(final MsgIndexRecord record) {
        // The returned object keeps a reference to the record and computes each value when asked,
        // so the display name reflects the resolver and team cache at call time.
        return new IContact() {
            @Override
            public String getContactId() {
                return record.getSessionId();
            }

            @Override
            public int getContactType() {
                // Every contact built here reports the fixed type 4.
                return 4;
            }

            @Override
            public String getDisplayName() {
                // P2P sessions are named by ContactNameResolver and team sessions by
                // TeamDataCache; any other session type yields an empty string.
                String account = record.getSessionId();
                SessionTypeEnum sessionType = record.getSessionType();
                if (sessionType == SessionTypeEnum.P2P) {
                    return ContactNameResolver.getDisplayName(account, sessionType);
                }
                if (sessionType == SessionTypeEnum.Team) {
                    return TeamDataCache.getInstance().getTeamName(account);
                }
                return "";
            }
        };
    }
}
