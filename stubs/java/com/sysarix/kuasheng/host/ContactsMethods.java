// Stands in for the company gateway's contacts methods (organisation tree, frequent contacts, special attention, friend requests, phone-book upload).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The methods of the Contacts tab (contacts/net/api/ContactRepository.kt), answered from the seed's
 * departments and employees, and what the calls keep: frequentContacts ({owner, employeeNumber},
 * one per pair, in the order added). The caller is the employee of the session. Groups come from
 * "groups" ({teamId, teamName, teamIcon, type, typeName, owner, members: [employeeNumber]}), the
 * company's enterprise groups from "enterpriseTeams" ({teamId, teamName, teamIcon, introduction,
 * teamNotes, members, owner, managers}).
 */
final class ContactsMethods {

    private final Gateway gateway;

    private ContactsMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        ContactsMethods m = new ContactsMethods(gateway);
        gateway.on("kuasheng.ksBookVersion.getTreeNodeInfo", m::getTreeNodeInfo);
        gateway.on("kuasheng.employee.getCurrentEmployee", m::currentEmployee);
        gateway.on("kuasheng.contact.ksInitBase.getSimpleInfoListByImUserIds", m::simpleInfoByImIds);
        gateway.on("kuasheng.ksDepartmentSort.saveSorting", m::saveSorting);
        gateway.on("kuasheng.contact.frequentContact.getList", m::frequentContactList);
        gateway.on("kuasheng.contact.ksBookVersion.getNormalRecentContacts", m::recentContacts);
        gateway.on("kuasheng.contact.frequentContact.save", m::frequentContactSave);
        gateway.on("kuasheng.contact.frequentContact.disable", m::frequentContactDisable);
        gateway.on("kuasheng.ksEmployeeFriendApply.save", m::friendApplySave);
        gateway.on("kuasheng.ksEmployeeFriendApply.list", m::friendApplyList);
        gateway.on("kuasheng.ksEmployeeFriendApply.unReadSize", m::friendApplyUnread);
        gateway.on("kuasheng.ksEmployeeFriendApply.updateIsReadByEmployeeNumber", m::friendApplyRead);
        gateway.on("kuasheng.ksEmployeeFriend.agree", m::friendAgree);
        gateway.on("kuasheng.ksEmployeeFriend.list", m::friendList);
        gateway.on("kuasheng.ksEmployeeFriend.relation", m::friendRelation);
        gateway.on("kuasheng.contact.phoneContacts.upload", m::phoneContactsUpload);
        gateway.on("kuasheng.contact.ksSpecialFollower.getImSpecialWebMembers", m::specialFollowers);
        gateway.on("kuasheng.ksSpecialFollower.addMembers", m::specialFollowerAdd);
        gateway.on("kuasheng.ksSpecialFollower.removeMembers", m::specialFollowerRemove);
        gateway.on("kuasheng.group2.imTeam.listByMember", m::teamListByMember);
        gateway.on("kuasheng.group2.imTeam.searchTeamName", m::teamSearchName);
        gateway.on("kuasheng.group2.ksEnterpriseTeam.getList", m::corpTeamList);
        gateway.on("kuasheng.group2.ksEnterpriseTeam.searchList", m::corpTeamList);
        gateway.on("kuasheng.group2.enterpriseTeam.getInfo", m::corpTeamInfo);
        gateway.on("kuasheng.ksEmployeeFriend.save", m::friendTemporarySave);
        gateway.on("kuasheng.ksSpecialFollower.updateTip", m::specialFollowerTipClose);
    }

    // ---- organisation tree ----

    /**
     * {departmentId?, showSiblings} -> NodeRes. Without a department id: expendDep is the root
     * department (parentId 0). With one: deps are its child departments (in the caller's saved
     * order, else seed order) and cl the employees directly in it. An unknown department id is refused.
     */
    private JsonElement getTreeNodeInfo(Gateway.Call call) {
        String departmentId = call.text("departmentId");
        JsonObject res = new JsonObject();
        res.addProperty("icons", "");
        if (departmentId == null || departmentId.isEmpty() || "0".equals(departmentId)) {
            List<JsonObject> roots = gateway.filter("departments", "parentId", 0);
            if (roots.isEmpty()) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "没有组织架构");
            }
            res.add("expendDep", department(roots.get(0)));
            res.add("deps", new JsonArray());
            res.add("cl", new JsonArray());
            return res;
        }
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        if (department == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "部门不存在");
        }
        List<JsonObject> children = gateway.filter("departments", "parentId", departmentId);
        JsonObject sorting = sorting(call.user.get("employeeNumber").getAsString(), departmentId);
        if (sorting != null) {
            List<String> order = new ArrayList<>();
            sorting.getAsJsonArray("departmentSortList").forEach(id -> order.add(id.getAsString()));
            children.sort(java.util.Comparator.comparingInt(child -> {
                int at = order.indexOf(child.get("departmentId").getAsString());
                return at < 0 ? Integer.MAX_VALUE : at;
            }));
        }
        JsonArray deps = new JsonArray();
        for (JsonObject child : children) {
            deps.add(department(child));
        }
        JsonArray cl = new JsonArray();
        for (JsonObject employee : gateway.filter("employees", "departmentId", departmentId)) {
            cl.add(contact(employee, department));
        }
        res.add("deps", deps);
        res.add("cl", cl);
        return res;
    }

    /**
     * {parentId, departmentSortList} -> keeps the caller's order of that department's child
     * departments ("departmentSorts" {owner, parentId, departmentSortList}, one per owner and parent).
     * Ids that are not children of the parent are refused.
     */
    private JsonElement saveSorting(Gateway.Call call) {
        String parentId = call.required("parentId");
        JsonElement list = call.body.get("departmentSortList");
        if (list == null || !list.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 departmentSortList");
        }
        for (JsonElement id : list.getAsJsonArray()) {
            JsonObject child = gateway.find("departments", "departmentId", id.getAsString());
            if (child == null || !parentId.equals(child.get("parentId").getAsString())) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "不是该部门的下级部门 " + id.getAsString());
            }
        }
        String owner = call.user.get("employeeNumber").getAsString();
        JsonObject old = sorting(owner, parentId);
        if (old != null) {
            gateway.list("departmentSorts").remove(old);
        }
        JsonObject sorting = new JsonObject();
        sorting.addProperty("owner", owner);
        sorting.addProperty("parentId", parentId);
        sorting.add("departmentSortList", list.deepCopy());
        gateway.list("departmentSorts").add(sorting);
        return null;
    }

    private JsonObject sorting(String owner, String parentId) {
        for (JsonObject sorting : gateway.filter("departmentSorts", "owner", owner)) {
            if (parentId.equals(sorting.get("parentId").getAsString())) {
                return sorting;
            }
        }
        return null;
    }

    /** A department as ContactDptModel: child-department count and the member count of its subtree. */
    private JsonObject department(JsonObject department) {
        String id = department.get("departmentId").getAsString();
        int users = memberCount(id, 0);
        JsonObject d = new JsonObject();
        d.addProperty("departmentId", department.get("departmentId").getAsLong());
        d.addProperty("departmentName", department.get("name").getAsString());
        d.addProperty("parentId", department.get("parentId").getAsLong());
        d.addProperty("departmentNum", gateway.filter("departments", "parentId", id).size());
        d.addProperty("userNum", users);
        d.addProperty("ftUserNum", users);
        d.addProperty("state", 1);
        return d;
    }

    /** Employees in the department and all departments below it. */
    private int memberCount(String departmentId, int depth) {
        int count = gateway.filter("employees", "departmentId", departmentId).size();
        if (depth < 32) {
            for (JsonObject child : gateway.filter("departments", "parentId", departmentId)) {
                count += memberCount(child.get("departmentId").getAsString(), depth + 1);
            }
        }
        return count;
    }

    /**
     * {employeeNumber} -> UserInfoResBean: the HR record of that employee (the caller's when none
     * is given), with the department and duty. An unknown employee is refused.
     */
    private JsonElement currentEmployee(Gateway.Call call) {
        String number = call.text("employeeNumber");
        JsonObject employee = gateway.employee(number != null && !number.isEmpty() ? number : call.user.get("employeeNumber").getAsString());
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "没有该员工");
        }
        JsonObject department = gateway.find("departments", "departmentId", employee.get("departmentId").getAsString());
        JsonObject u = new JsonObject();
        u.add("id", employee.get("employeeId"));
        u.add("employeeNumber", employee.get("employeeNumber"));
        u.add("name", employee.get("name"));
        u.addProperty("sex", employee.get("sex").getAsString());
        u.add("phone", employee.get("phone"));
        u.add("companyMobile", employee.get("companyPhone"));
        u.addProperty("dutyId", employee.get("dutyId").getAsString());
        u.add("duty", employee.get("duty"));
        u.addProperty("departmentId", employee.get("departmentId").getAsString());
        if (department != null) {
            u.add("department", department.get("name"));
        }
        u.add("photoUrl", employee.get("headUrl"));
        return u;
    }

    /** {imUserIds} -> the employees with those IM ids, in the order asked, as ContactSimpleBean. */
    private JsonElement simpleInfoByImIds(Gateway.Call call) {
        JsonElement ids = call.body.get("imUserIds");
        if (ids == null || !ids.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 imUserIds");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject employee = gateway.find("employees", "imUserId", id.getAsLong());
            if (employee == null) {
                continue;
            }
            JsonObject department = gateway.find("departments", "departmentId", employee.get("departmentId").getAsString());
            JsonObject c = new JsonObject();
            c.add("employeeNumber", employee.get("employeeNumber"));
            c.add("employeeName", employee.get("name"));
            c.add("nickName", employee.get("nickName"));
            c.add("duty", employee.get("duty"));
            c.addProperty("openId", openId(employee));
            c.addProperty("state", intOf(employee, "state"));
            c.add("headUrl", employee.get("headUrl"));
            c.add("imUserId", employee.get("imUserId"));
            if (department != null) {
                c.add("departmentId", department.get("departmentId"));
                c.add("departmentName", department.get("name"));
            }
            list.add(c);
        }
        return list;
    }

    /** An employee as ContactModel. */
    private static JsonObject contact(JsonObject employee, JsonObject department) {
        JsonObject c = new JsonObject();
        c.add("employeeNumber", employee.get("employeeNumber"));
        c.add("employeeName", employee.get("name"));
        c.addProperty("openId", openId(employee));
        c.add("imUserId", employee.get("imUserId"));
        c.addProperty("departmentId", department.get("departmentId").getAsInt());
        c.add("departmentName", department.get("name"));
        c.addProperty("state", intOf(employee, "state"));
        c.addProperty("sex", intOf(employee, "sex"));
        c.addProperty("employeeType", intOf(employee, "employeeType"));
        c.add("headUrl", employee.get("headUrl"));
        c.add("duty", employee.get("duty"));
        return c;
    }

    // ---- recent contacts (the picker's first page) ----

    /** {} -> [ContactItem] of the employees the caller was last in touch with (seed recentContacts), newest first. */
    private JsonElement recentContacts(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        List<JsonObject> kept = gateway.filter("recentContacts", "owner", owner);
        JsonArray list = new JsonArray();
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject employee = gateway.employee(kept.get(i).get("employeeNumber").getAsString());
            if (employee == null) {
                continue;
            }
            JsonObject department = gateway.find("departments", "departmentId", employee.get("departmentId").getAsString());
            JsonObject c = new JsonObject();
            c.add("employeeName", employee.get("name"));
            c.addProperty("openId", openId(employee));
            c.add("headUrl", employee.get("headUrl"));
            c.add("imUserId", employee.get("imUserId"));
            c.addProperty("state", intOf(employee, "state"));
            c.add("employeeNumber", employee.get("employeeNumber"));
            if (department != null) {
                c.add("departmentName", department.get("name"));
                c.add("departmentCode", department.get("departmentId"));
            }
            list.add(c);
        }
        return list;
    }

    // ---- frequent contacts ----

    /** {} -> [ContactCommonResBean] of the caller's frequent contacts that are still employees. */
    private JsonElement frequentContactList(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject kept : gateway.filter("frequentContacts", "owner", owner)) {
            JsonObject employee = gateway.employee(kept.get("employeeNumber").getAsString());
            if (employee == null) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.add("employeeName", employee.get("name"));
            c.add("employeeNumber", employee.get("employeeNumber"));
            c.add("headUrl", employee.get("headUrl"));
            c.addProperty("openId", openId(employee));
            c.add("imUserId", employee.get("imUserId"));
            list.add(c);
        }
        return list;
    }

    /** {employeeNumbers} -> adds each known employee not yet in the caller's list. */
    private JsonElement frequentContactSave(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray frequent = gateway.list("frequentContacts");
        for (String number : employeeNumbers(call)) {
            if (gateway.employee(number) == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + number);
            }
            if (kept(owner, number) == null) {
                JsonObject item = new JsonObject();
                item.addProperty("owner", owner);
                item.addProperty("employeeNumber", number);
                frequent.add(item);
            }
        }
        return null;
    }

    /** {employeeNumbers} -> removes them from the caller's list. */
    private JsonElement frequentContactDisable(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray frequent = gateway.list("frequentContacts");
        for (String number : employeeNumbers(call)) {
            JsonObject item = kept(owner, number);
            if (item != null) {
                frequent.remove(item);
            }
        }
        return null;
    }

    // ---- friend requests and friends ----

    /**
     * {beEmployeeNumber, employeeNumber, employee, icon, applyMsg} -> keeps the caller's request to
     * befriend beEmployeeNumber in friendRequests (a pending one of the same pair is replaced), unread
     * and not yet passed (flexInt1 0). Requests to oneself or to an unknown employee are refused.
     */
    private JsonElement friendApplySave(Gateway.Call call) {
        JsonObject from = call.user;
        String to = call.required("beEmployeeNumber");
        JsonObject target = gateway.employee(to);
        if (target == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + to);
        }
        String fromNumber = from.get("employeeNumber").getAsString();
        if (fromNumber.equals(to)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "不能添加自己为好友");
        }
        JsonArray requests = gateway.list("friendRequests");
        for (JsonObject old : gateway.filter("friendRequests", "beEmployeeNumber", to)) {
            if (fromNumber.equals(old.get("employeeNumber").getAsString()) && intOf(old, "flexInt1") == 0) {
                requests.remove(old);
            }
        }
        long id = 1;
        for (JsonElement r : requests) {
            id = Math.max(id, r.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("employeeNumber", fromNumber);
        r.add("employee", from.get("name"));
        r.add("duty", from.get("duty"));
        r.add("imUserId", from.get("imUserId"));
        r.addProperty("employeeOpenid", openId(from));
        r.add("icon", from.get("headUrl"));
        r.addProperty("applyMsg", call.text("applyMsg"));
        r.addProperty("beEmployeeNumber", to);
        r.add("beEmployee", target.get("name"));
        r.addProperty("beEmployeeOpenid", openId(target));
        r.addProperty("isRead", 0);
        r.addProperty("flexInt1", 0);
        r.addProperty("creationDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        requests.add(r);
        return null;
    }

    /** {beEmployeeNumber} -> the requests made to that employee, newest first. */
    private JsonElement friendApplyList(Gateway.Call call) {
        List<JsonObject> found = gateway.filter("friendRequests", "beEmployeeNumber", call.required("beEmployeeNumber"));
        JsonArray list = new JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) {
            list.add(found.get(i));
        }
        return list;
    }

    /** {beEmployeeNumber} -> how many of the requests to that employee are unread. */
    private JsonElement friendApplyUnread(Gateway.Call call) {
        int unread = 0;
        for (JsonObject r : gateway.filter("friendRequests", "beEmployeeNumber", call.required("beEmployeeNumber"))) {
            if (intOf(r, "isRead") == 0) {
                unread++;
            }
        }
        return new com.google.gson.JsonPrimitive(unread);
    }

    /** {beEmployeeNumber} -> marks the requests to that employee read. */
    private JsonElement friendApplyRead(Gateway.Call call) {
        for (JsonObject r : gateway.filter("friendRequests", "beEmployeeNumber", call.required("beEmployeeNumber"))) {
            r.addProperty("isRead", 1);
        }
        return new JsonArray();
    }

    /**
     * {id} -> the caller passes a request made to them: it is marked passed (flexInt1 1) and the two
     * become friends (one friends item each way). Someone else's request is refused.
     */
    private JsonElement friendAgree(Gateway.Call call) {
        JsonObject r = gateway.find("friendRequests", "id", call.required("id"));
        String caller = call.user.get("employeeNumber").getAsString();
        if (r == null || !caller.equals(r.get("beEmployeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "好友申请不存在");
        }
        r.addProperty("flexInt1", 1);
        String other = r.get("employeeNumber").getAsString();
        befriend(caller, other);
        befriend(other, caller);
        return null;
    }

    private void befriend(String employeeNumber, String friendNumber) {
        for (JsonObject f : gateway.filter("friends", "employeeNumber", employeeNumber)) {
            if (friendNumber.equals(f.get("friendNumber").getAsString())) {
                return;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("employeeNumber", employeeNumber);
        f.addProperty("friendNumber", friendNumber);
        gateway.list("friends").add(f);
    }

    /**
     * {employeeNumber, beEmployeeNumber, friendType 2} -> a VIP caller's temporary friend: the one
     * the caller writes to keeps the caller as a one-way friend (so may write back; friendType 2
     * from their side). Saving for someone other than the caller, for an unknown employee or
     * oneself, or another friendType is refused.
     */
    private JsonElement friendTemporarySave(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        if (!caller.equals(call.required("employeeNumber"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只能保存自己的临时好友");
        }
        String to = call.required("beEmployeeNumber");
        if (gateway.employee(to) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + to);
        }
        if (to.equals(caller) || !"2".equals(call.text("friendType"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "不支持的好友关系");
        }
        befriend(to, caller);
        return null;
    }

    /** {beEmployeeNumber} -> that employee's friends, in the form of a friend request (FriendApplyBean). */
    private JsonElement friendList(Gateway.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject f : gateway.filter("friends", "employeeNumber", call.required("beEmployeeNumber"))) {
            JsonObject friend = gateway.employee(f.get("friendNumber").getAsString());
            if (friend == null) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.add("employeeNumber", friend.get("employeeNumber"));
            b.add("employee", friend.get("name"));
            b.add("duty", friend.get("duty"));
            b.add("icon", friend.get("headUrl"));
            b.add("imUserId", friend.get("imUserId"));
            b.addProperty("employeeOpenid", openId(friend));
            list.add(b);
        }
        return list;
    }

    /**
     * {vipEmployeeNumber?} -> [FriendRelationResInfo] of the caller: with a number, the relation
     * with that employee; without, with every VIP employee and every friend of the caller.
     * friendType 1 both ways, 2 only the caller keeps the other as friend, 3 only the other way, 0
     * none; applyState 1 while a request of the caller to them is pending.
     */
    private JsonElement friendRelation(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        String number = call.text("vipEmployeeNumber");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("employees")) {
            JsonObject other = e.getAsJsonObject();
            String otherNumber = other.get("employeeNumber").getAsString();
            boolean mine = isFriend(caller, otherNumber);
            boolean theirs = isFriend(otherNumber, caller);
            boolean vip = other.has("vip") && other.get("vip").getAsBoolean();
            if (otherNumber.equals(caller) || (number != null && !number.isEmpty() ? !number.equals(otherNumber) : !(vip || mine || theirs))) {
                continue;
            }
            boolean applied = false;
            for (JsonObject r : gateway.filter("friendRequests", "beEmployeeNumber", otherNumber)) {
                applied |= caller.equals(r.get("employeeNumber").getAsString()) && intOf(r, "flexInt1") == 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("employeeNumber", otherNumber);
            r.add("employeeName", other.get("name"));
            r.add("imUserId", other.get("imUserId"));
            r.addProperty("vip", vip ? 1 : 0);
            r.addProperty("friendType", mine && theirs ? 1 : mine ? 2 : theirs ? 3 : 0);
            r.addProperty("applyState", applied ? 1 : 0);
            r.addProperty("exemptFlag", false);
            list.add(r);
        }
        return list;
    }

    private boolean isFriend(String employeeNumber, String friendNumber) {
        for (JsonObject f : gateway.filter("friends", "employeeNumber", employeeNumber)) {
            if (friendNumber.equals(f.get("friendNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- special attention ----

    /**
     * {isReturnCancelled} -> SpecialAllFollowerVO of the caller: the caller's leader (the employee's
     * "leader"), followed by default unless the caller cancelled it (cancelledFollows {owner,
     * employeeNumber}), as leaderVO; the employees the caller follows (specialFollowers {owner,
     * employeeNumber}, in the order added) as personVO; the seed knows no rule groups or virtual
     * accounts, so those lists are empty. tipStatus 1 (the tip shown) until the caller closes it
     * (specialFollowerTipsClosed {owner}), then 0.
     */
    private JsonElement specialFollowers(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray leaders = new JsonArray();
        JsonObject leader = call.user.has("leader") ? gateway.employee(call.user.get("leader").getAsString()) : null;
        if (leader != null) {
            leaders.add(focusMember(leader, cancelled(owner, leader.get("employeeNumber").getAsString()) == null));
        }
        JsonArray persons = new JsonArray();
        for (JsonObject kept : gateway.filter("specialFollowers", "owner", owner)) {
            JsonObject employee = gateway.employee(kept.get("employeeNumber").getAsString());
            if (employee == null) {
                continue;
            }
            persons.add(focusMember(employee, true));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("tipStatus", gateway.find("specialFollowerTipsClosed", "owner", owner) == null ? 1 : 0);
        vo.add("leaderVO", leaders);
        vo.add("sysVo", new JsonArray());
        vo.add("virtualVo", new JsonArray());
        vo.add("personVO", persons);
        return vo;
    }

    private static JsonObject focusMember(JsonObject employee, boolean follow) {
        JsonObject p = new JsonObject();
        p.add("employeeNumber", employee.get("employeeNumber"));
        p.add("employeeName", employee.get("name"));
        p.addProperty("openId", openId(employee));
        p.add("imUserId", employee.get("imUserId"));
        p.add("headUrl", employee.get("headUrl"));
        p.addProperty("isFollow", follow);
        return p;
    }

    /** {} -> the caller closes the special-attention tip (kept once in specialFollowerTipsClosed). */
    private JsonElement specialFollowerTipClose(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        if (gateway.find("specialFollowerTipsClosed", "owner", owner) == null) {
            JsonObject closed = new JsonObject();
            closed.addProperty("owner", owner);
            gateway.list("specialFollowerTipsClosed").add(closed);
        }
        return null;
    }

    /** {employeeNumbers} -> the caller follows each known employee not yet followed. */
    private JsonElement specialFollowerAdd(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        for (String number : employeeNumbers(call)) {
            if (gateway.employee(number) == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + number);
            }
            gateway.list("cancelledFollows").remove(cancelled(owner, number));
            if (followed(owner, number) == null) {
                JsonObject item = new JsonObject();
                item.addProperty("owner", owner);
                item.addProperty("employeeNumber", number);
                gateway.list("specialFollowers").add(item);
            }
        }
        return null;
    }

    /** {employeeNumbers} -> the caller stops following them (the leader, followed by default, is kept as cancelled). */
    private JsonElement specialFollowerRemove(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        for (String number : employeeNumbers(call)) {
            JsonObject item = followed(owner, number);
            if (item != null) {
                gateway.list("specialFollowers").remove(item);
            }
            if (call.user.has("leader") && number.equals(call.user.get("leader").getAsString()) && cancelled(owner, number) == null) {
                JsonObject cancel = new JsonObject();
                cancel.addProperty("owner", owner);
                cancel.addProperty("employeeNumber", number);
                gateway.list("cancelledFollows").add(cancel);
            }
        }
        return null;
    }

    private JsonObject cancelled(String owner, String employeeNumber) {
        for (JsonObject item : gateway.filter("cancelledFollows", "owner", owner)) {
            if (employeeNumber.equals(item.get("employeeNumber").getAsString())) {
                return item;
            }
        }
        return null;
    }

    private JsonObject followed(String owner, String employeeNumber) {
        for (JsonObject item : gateway.filter("specialFollowers", "owner", owner)) {
            if (employeeNumber.equals(item.get("employeeNumber").getAsString())) {
                return item;
            }
        }
        return null;
    }

    // ---- my groups ----

    /**
     * {type?, memberType} -> [TeamRes] of the groups the caller is in, one section per group type
     * (seed order): memberType 1 the groups the caller owns, 2 those the caller joined.
     */
    private JsonElement teamListByMember(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        String type = call.text("type");
        boolean own = "1".equals(call.text("memberType"));
        JsonArray sections = new JsonArray();
        for (JsonObject team : teamsOf(caller, null)) {
            if (own != caller.equals(team.get("owner").getAsString())
                    || (type != null && !type.equals(team.get("type").getAsString()))) {
                continue;
            }
            JsonObject section = null;
            for (JsonElement s : sections) {
                if (s.getAsJsonObject().get("type").getAsString().equals(team.get("type").getAsString())) {
                    section = s.getAsJsonObject();
                }
            }
            if (section == null) {
                section = new JsonObject();
                section.add("type", team.get("type"));
                section.add("title", team.get("typeName"));
                section.add("list", new JsonArray());
                sections.add(section);
            }
            section.getAsJsonArray("list").add(teamItem(team, caller));
        }
        return sections;
    }

    /** {keyword} -> [TeamItemRes] of the caller's groups whose name holds the keyword. */
    private JsonElement teamSearchName(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject team : teamsOf(caller, call.required("keyword").trim())) {
            list.add(teamItem(team, caller));
        }
        return list;
    }

    /**
     * {isJoin, keyword?} -> [CorpTeamItem] of the enterprise groups the caller is in (isJoin true)
     * or not in (false) whose name holds the keyword; memberRole 1 for its owner, 2 for its managers, else 0.
     */
    private JsonElement corpTeamList(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        boolean joined = !"false".equals(call.text("isJoin"));
        String keyword = call.text("keyword");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("enterpriseTeams")) {
            JsonObject team = e.getAsJsonObject();
            JsonArray members = team.getAsJsonArray("members");
            if (joined != members.contains(new com.google.gson.JsonPrimitive(caller))
                    || (keyword != null && !team.get("teamName").getAsString().contains(keyword))) {
                continue;
            }
            JsonObject t = new JsonObject();
            t.add("id", team.get("teamId"));
            t.add("teamId", team.get("teamId"));
            t.add("teamName", team.get("teamName"));
            t.add("teamIcon", team.get("teamIcon"));
            t.add("introduction", team.get("introduction"));
            t.add("teamNotes", team.get("teamNotes"));
            t.addProperty("memberCount", members.size());
            t.addProperty("memberRole", team.has("owner") && caller.equals(team.get("owner").getAsString()) ? 1
                    : team.has("managers") && team.getAsJsonArray("managers").contains(new com.google.gson.JsonPrimitive(caller)) ? 2 : 0);
            t.addProperty("isEnter", joined);
            list.add(t);
        }
        return list;
    }

    /**
     * {teamId} -> CorpTeamIntro of an enterprise group: the group (name, icon, introduction, member
     * count, owner), its owner and managers (admins) with their IM ids, the caller's memberRole (1
     * owner, 2 manager, else 0) and whether the caller is in it (isEnter). An unknown group is refused.
     */
    private JsonElement corpTeamInfo(Gateway.Call call) {
        JsonObject team = gateway.find("enterpriseTeams", "teamId", call.required("teamId"));
        if (team == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群不存在");
        }
        String caller = call.user.get("employeeNumber").getAsString();
        JsonObject owner = team.has("owner") ? gateway.employee(team.get("owner").getAsString()) : null;
        JsonArray managers = team.has("managers") ? team.getAsJsonArray("managers") : new JsonArray();
        JsonObject group = new JsonObject();
        group.add("id", team.get("teamId"));
        group.add("teamId", team.get("teamId"));
        group.add("teamName", team.get("teamName"));
        group.add("teamIcon", team.get("teamIcon"));
        group.add("introduction", team.get("introduction"));
        group.addProperty("memberCount", team.getAsJsonArray("members").size());
        group.addProperty("managerCount", managers.size());
        JsonObject intro = new JsonObject();
        if (owner != null) {
            group.add("owner", owner.get("name"));
            group.add("ownerNumber", owner.get("employeeNumber"));
            intro.add("owner", teamPerson(owner));
        }
        JsonArray admins = new JsonArray();
        for (JsonElement number : managers) {
            JsonObject manager = gateway.employee(number.getAsString());
            if (manager != null) {
                admins.add(teamPerson(manager));
            }
        }
        intro.add("group", group);
        intro.add("admins", admins);
        intro.add("teamNotes", team.get("teamNotes"));
        intro.addProperty("memberRole", owner != null && caller.equals(owner.get("employeeNumber").getAsString()) ? 1
                : managers.contains(new com.google.gson.JsonPrimitive(caller)) ? 2 : 0);
        intro.addProperty("isEnter", team.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(caller)));
        return intro;
    }

    private static JsonObject teamPerson(JsonObject employee) {
        JsonObject p = new JsonObject();
        p.add("employeeNumber", employee.get("employeeNumber"));
        p.add("employeeName", employee.get("name"));
        p.addProperty("userId", employee.get("imUserId").getAsString());
        return p;
    }

    private List<JsonObject> teamsOf(String employeeNumber, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : gateway.list("groups")) {
            JsonObject team = e.getAsJsonObject();
            if (team.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(employeeNumber))
                    && (keyword == null || team.get("teamName").getAsString().contains(keyword))) {
                found.add(team);
            }
        }
        return found;
    }

    /** A group as TeamItemRes; memberRole 1 for its owner, 0 for a member. */
    private static JsonObject teamItem(JsonObject team, String employeeNumber) {
        JsonObject t = new JsonObject();
        t.add("id", team.get("teamId"));
        t.add("teamId", team.get("teamId"));
        t.add("teamName", team.get("teamName"));
        t.add("teamIcon", team.get("teamIcon"));
        t.addProperty("memberCount", team.getAsJsonArray("members").size());
        t.addProperty("memberRole", employeeNumber.equals(team.get("owner").getAsString()) ? 1 : 0);
        return t;
    }

    // ---- phone book ----

    /** {contacts: [{nickName, contactPhone}]} -> keeps the caller's uploaded phone book (the last upload). */
    private JsonElement phoneContactsUpload(Gateway.Call call) {
        JsonElement contacts = call.body.get("contacts");
        if (contacts == null || !contacts.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 contacts");
        }
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray books = gateway.list("phoneBooks");
        JsonObject old = gateway.find("phoneBooks", "owner", owner);
        if (old != null) {
            books.remove(old);
        }
        JsonObject book = new JsonObject();
        book.addProperty("owner", owner);
        book.add("contacts", contacts);
        books.add(book);
        return null;
    }

    private JsonObject kept(String owner, String employeeNumber) {
        for (JsonObject item : gateway.filter("frequentContacts", "owner", owner)) {
            if (employeeNumber.equals(item.get("employeeNumber").getAsString())) {
                return item;
            }
        }
        return null;
    }

    private static List<String> employeeNumbers(Gateway.Call call) {
        JsonElement numbers = call.body.get("employeeNumbers");
        if (numbers == null || !numbers.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 employeeNumbers");
        }
        List<String> list = new ArrayList<>();
        for (JsonElement number : numbers.getAsJsonArray()) {
            list.add(number.getAsString());
        }
        return list;
    }

    private static String openId(JsonObject user) {
        JsonElement openId = user.get("openId");
        return openId != null && !openId.isJsonNull() ? openId.getAsString() : user.get("employeeId").getAsString();
    }

    private static int intOf(JsonObject object, String name) {
        JsonElement e = object.get(name);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return Integer.parseInt(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
