/*
 * Keeps an in-memory index of departments by department id, filled from the department table by
 * buildCache and kept current by update. It answers tree questions (ancestors, children, root,
 * whether a department belongs to the current user) by following parent ids through that index.
 * update builds a fresh copy of the map and then swaps the reference, so the live map is not
 * edited while readers iterate it. Between forbidRefreshCache and refreshCache, updates go to a
 * second, pending map that queries don't read, and refreshCache then publishes it. Root
 * departments are those whose parent id is "0".
 */
package im.yixin.b.qiye.module.contact;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.DepartmentTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DepartmentDataCache {
    /**
     * Live map read by every query; update replaces the reference instead of editing the map,
     * while clear empties it in place.
     */
    private Map<String, Department> id2Department = new ConcurrentHashMap<>();
    /**
     * Pending map written by update while refresh is forbidden; null whenever nothing is pending.
     */
    private Map<String, Department> id2Department2;

    /**
     * Set by an update with isInit or by clear; buildCache on an empty table leaves it false,
     * because update returns before reaching the flag.
     */
    private volatile boolean init = false;
    private volatile boolean forbidRefresh = false;

    public boolean isInit() {
        return init;
    }

    /**
     * Holder class whose static field creates the single cache the first time getInstance touches
     * it.
     */
    static class InstanceHolder {
        final static DepartmentDataCache instance = new DepartmentDataCache();
    }

    public static synchronized DepartmentDataCache getInstance() {
        return InstanceHolder.instance;
    }

    public void buildCache() {
        // The table rows are merged over what the cache already holds rather than replacing it,
        // and event 3000/3044 is dispatched even when the table returned nothing.
        update(DepartmentTableHelper.getDepartments(), true);
        EventDispatcher.dispatch(3000, 3044, null);
    }

    /**
     * Unlike update, this empties both maps in place, and it marks the cache initialised even
     * though it is now empty.
     */
    public void clear() {
        if (id2Department != null) {
            id2Department.clear();
        }
        if (id2Department2 != null) {
            id2Department2.clear();
        }
        init = true;
    }

    /**
     * Merges a batch into a copy of the current map: state 1 adds or replaces an entry, any other
     * state removes it. Example: live {A, B} and batch [A renamed (1), B (2), C (1)] gives {A
     * renamed, C}. A null or empty batch returns at once and leaves init untouched.
     */
    public void update(List<Department> contacts, boolean isInit) {
        if (contacts == null || contacts.isEmpty()) return;

        // While refresh is forbidden and a pending map exists, the copy is taken from
        // id2Department2, so successive updates stack on each other.
        Map<String, Department> pending = id2Department2;
        Map<String, Department> tmp = new ConcurrentHashMap(forbidRefresh && pending != null ? pending : id2Department);
        for (Department department : contacts) {
            if (department == null) {
                continue;
            }

            // 状态为 1 的部门保留，其余移除
            if (department.getState() == 1) {
                tmp.put(department.getDeptId(), department);
            } else {
                tmp.remove(department.getDeptId());
            }
        }

        // The flag is read again here, so the result goes to the pending map only if refresh is
        // still forbidden at this point.
        if (forbidRefresh) {
            id2Department2 = tmp;
        } else {
            id2Department = tmp;
        }

        if (isInit) {
            init = true;
        }
    }

    public Department getDepartment(String departId) {
        if (TextUtils.isEmpty(departId)) {
            return null;
        }
        // An empty id returns null without a lookup; otherwise the result comes only from the live
        // map, never the pending one.
        return id2Department.get(departId);
    }

    public boolean isDepartExist(String departId) {
        return (getDepartment(departId) != null);
    }

    /**
     * Returns "" rather than null for an empty id or an id not in the live map.
     */
    public String getDepartmentName(String departId) {
        if (TextUtils.isEmpty(departId)) {
            return "";
        }

        Department department = id2Department.get(departId);
        if (department == null) {
            return "";
        }
        return department.getName();
    }

    /**
     * From now on, update writes only to the pending map, so queries keep seeing the old data
     * until refreshCache.
     */
    public void forbidRefreshCache() {
        forbidRefresh = true;
    }

    public void refreshCache() {
        if (id2Department2 != null) {
            // The old live map is left intact, so anyone still holding a reference to it keeps
            // seeing its contents.
            id2Department = id2Department2;
            id2Department2 = null;
        }
        // If no update ran in between, the live map stays as it was and only the flag is reset.
        forbidRefresh = false;
    }

    /**
     * 获取当前部门的所有上级部门（含本级）
     */
    public List<Department> getSuperDepartments(String departId) {
        List<Department> list = new ArrayList<>();
        if (TextUtils.isEmpty(departId)) {
            return list;
        }

        // Starts at the department itself and follows parent ids until an id is missing from the
        // map, normally the root's parent "0". Example: C→B→A gives [C, B, A]. An unknown starting
        // id gives an empty list.
        while (id2Department.containsKey(departId)) {
            Department department = id2Department.get(departId);
            list.add(department);
            departId = department.getParentId();
        }

        return list;
    }

    /**
     * 获取该部门的直属上级部门
     */
    public Department getDirectSuperDepartment(String departId) {
        Department department = getDepartment(departId);
        if (department != null) {
            // Scans every cached department for the one whose id equals this department's parent
            // id. Returns null if the department or its parent is not cached.
            for (Department depart : id2Department.values()) {
                if (department.getParentId().equals(depart.getDeptId())) {
                    return depart;
                }
            }
        }
        return null;
    }


    /**
     * 获取当前部门的所有上级部门Id（不含本级，含根级）
     */
    public List<String> getSuperDepartmentIds(String departId) {
        // Returns null, not an empty list, for an empty or uncached id, while a cached root gives
        // an empty list. Example: C→B→A gives [B, A].
        if (TextUtils.isEmpty(departId)) {
            return null;
        }

        List<String> list = new ArrayList<>(8);
        Department department = id2Department.get(departId);
        if (department == null) {
            return null;
        }

        String parentId;
        do {
            parentId = department.getParentId();
            if (!id2Department.containsKey(parentId)) {
                break;
            }
            department = id2Department.get(parentId);
            list.add(department.getDeptId());
        } while (true);

        return list;
    }

    /**
     * 获取直属下级部门
     */
    public List<Department> getChildDepartments(String departId) {
        // Only children in state 1 are included, and the result is null rather than an empty list
        // when there are none.
        List<Department> list = null;
        for (Department depart : id2Department.values()) {
            if (depart.getState() == 1 && departId.equals(depart.getParentId())) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(depart);
            }
        }
        return list;
    }

    /**
     * 获取直属下级部门Id
     */
    public List<String> getChildDepartmentIds(String departId) {
        // Unlike getChildDepartments, there is no state filter here; the result is null when there
        // are no children.
        List<String> list = null;
        for (Department depart : id2Department.values()) {
            if (departId.equals(depart.getParentId())) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(depart.getDeptId());
            }
        }
        return list;
    }

    /**
     * 获取直属下级部门个数
     */
    public int getChildDepartmentCout(String departId) {
        // Counts the same children getChildDepartmentIds would list, but gives 0 instead of null.
        int cout = 0;
        for (Department depart : id2Department.values()) {
            if (departId.equals(depart.getParentId())) {
                cout++;
            }
        }
        return cout;
    }

    /**
     * 是否为我的直属部门
     */
    public boolean isMyDirectDepartment(String departId) {
        if (TextUtils.isEmpty(departId)) {
            return false;
        }
        // Only the current user's own department entries are compared, not their ancestors (see
        // isMyDepartment for that).
        Contact contact = ContactsDataCache.getInstance().getContact(AccountHelper.getMyUid());
        if (null != contact) {
            List<Contact.DepInfo> infoList = contact.getDepInfos();
            if (null != infoList) {
                for (Contact.DepInfo depInfo : infoList) {
                    if (TextUtils.equals(departId, depInfo.getDepId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否为另一个部门的下级
     */
    public boolean isChild(String parentId, String compare){
        // Depth-first search over all descendants, so a grandchild also matches; parentId equal to
        // compare gives false.
        List<String> list = getChildDepartmentIds(parentId);
        if (list != null) {
            for (String depart : list) {
                if (TextUtils.equals(depart, compare)) {
                    return true;
                }
                if (isChild(depart, compare)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为我的部门（含上级）
     */
    public boolean isMyDepartment(String departId) {
        if (TextUtils.isEmpty(departId)) {
            return false;
        }
        Contact contact = ContactsDataCache.getInstance().getContact(AccountHelper.getMyUid());
        if (null == contact) {
            return false;
        }
        List<Contact.DepInfo> infoList = contact.getDepInfos();
        if (null == infoList) {
            return false;
        }

        for (Contact.DepInfo depInfo : infoList) {
            if (TextUtils.equals(depInfo.getDepId(), departId)) {
                return true;
            }
            List<String> superList = getSuperDepartmentIds(depInfo.getDepId());
            if (null == superList) {
                continue;
            }
            if (superList.contains(departId)) {
                return true;
            }
        }

        return false;
    }

    // 根部门的 parentId 为 "0"
    public boolean isRootDepartment(String departId){
        // An uncached id gives false.
        Department department = getDepartment(departId);
        if (department != null) {
            if ("0".equals(department.getParentId())) {
                return true;
            }
        }
        return false;
    }

    public Department getRootDepartment() {
        // Returns the first department with parent "0" in map iteration order; if several are
        // cached, which one comes back is not fixed.
        for (Department department : id2Department.values()) {
            if ("0".equals(department.getParentId())) {
                return department;
            }
        }
        return null;
    }

    public List<Department> getDepartment() {
        // Returns null rather than an empty list when the cache is empty; the list is a new
        // snapshot of the live map's values.
        List<Department> list = null;
        for (Department depart : id2Department.values()) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(depart);
        }
        return list;
    }
}
