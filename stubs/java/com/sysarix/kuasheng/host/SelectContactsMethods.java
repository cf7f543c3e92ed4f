// Stands in for the company gateway's methods of the select-contacts picker (employee sync for its local database, organisation tree, subordinates, groups).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * kuasheng.contact.employee.getMainInfo as biz/selectcontacts/helper/SelContactsDBHelper.syncEmployee
 * pages through it (SelectContactsRepository.getEmployeesSync), answered from the seed's employees
 * and departments; and the picker's pages (SelectContactsRepository): the organisation tree, the
 * departments the caller may pick from, direct subordinates (employees whose "leader" is the
 * caller) and the caller's groups ("groups") with their members.
 */
final class SelectContactsMethods {

    /** Employees per page. */
    private static final int PAGE = 200;

    private final Gateway gateway;

    private SelectContactsMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        SelectContactsMethods m = new SelectContactsMethods(gateway);
        gateway.on("kuasheng.contact.employee.getMainInfo", m::employeeMainInfo);
        gateway.on("kuasheng.contact.ksBookVersion.getTreeNodeInfoForChooseUser", m::treeNodeInfo);
        gateway.on("kuasheng.contact.ksDept.getHasAuthorityDeptCode", m::authorityDeptCodes);
        gateway.on("kuasheng.ksDept.tree", m::organizationTree);
        gateway.on("kuasheng.contact.ksInitBase.getDirectSubordinate", m::directSubordinates);
        gateway.on("kuasheng.group2.imTeam.getTeamList", m::teamList);
        gateway.on("kuasheng.group2.imTeamMember.listByTeamId", m::teamMembers);
        gateway.on("kuasheng.group2.imTeamMember.searchImTeamMember", m::teamMembers);
    }

    /**
     * {startTimestamp, endTimestamp?, lastId?} -> EmployeePage. startTimestamp 0 or less asks for
     * every employee; a later one for those whose updateTime is after it. Pages follow the seed
     * order: lastId is the employee number the previous page ended with, and endTimestamp the
     * time the first page was cut (kept through the following pages). Items use the short keys of
     * EmployeeSyncItem (a name, b duty, c IM id, d employee number, e department id, f department
     * code = the department ids from the root down, joined by ","); flag 1 for an employee in
     * office, 0 for one who left.
     */
    private JsonElement employeeMainInfo(Gateway.Call call) {
        long start = longOf(call.body, "startTimestamp");
        long end = call.body.has("endTimestamp") && !call.body.get("endTimestamp").isJsonNull()
                ? call.body.get("endTimestamp").getAsLong() : System.currentTimeMillis();
        String lastId = call.text("lastId");
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : gateway.list("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (start <= 0 || longOf(employee, "updateTime") > start) {
                changed.add(employee);
            }
        }
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < changed.size(); i++) {
                if (lastId.equals(changed.get(i).get("employeeNumber").getAsString())) {
                    from = i + 1;
                }
            }
        }
        JsonArray lists = new JsonArray();
        String pageLast = lastId;
        for (int i = from; i < changed.size() && i < from + PAGE; i++) {
            JsonObject employee = changed.get(i);
            JsonObject item = new JsonObject();
            item.add("a", employee.get("name"));
            item.add("b", employee.get("duty"));
            item.add("c", employee.get("imUserId"));
            item.add("d", employee.get("employeeNumber"));
            item.add("e", employee.get("departmentId"));
            item.addProperty("f", departmentCode(employee.get("departmentId").getAsString()));
            item.addProperty("flag", longOf(employee, "state") == 1 ? 1 : 0);
            lists.add(item);
            pageLast = employee.get("employeeNumber").getAsString();
        }
        JsonObject page = new JsonObject();
        page.addProperty("startTimestamp", start);
        page.addProperty("endTimestamp", end);
        page.addProperty("hasMore", from + PAGE < changed.size());
        page.addProperty("lastId", pageLast);
        page.add("lists", lists);
        return page;
    }

    /**
     * {departmentId?} -> DeptNodeInfo: expendDep the department (the root, parentId 0, without an
     * id), deps its child departments and cl the employees directly in it. An unknown id is refused.
     */
    private JsonElement treeNodeInfo(Gateway.Call call) {
        String departmentId = call.text("departmentId");
        JsonObject node = departmentId == null || departmentId.isEmpty() || "0".equals(departmentId)
                ? gateway.find("departments", "parentId", 0) : gateway.find("departments", "departmentId", departmentId);
        if (node == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "部门不存在");
        }
        String id = node.get("departmentId").getAsString();
        JsonArray deps = new JsonArray();
        for (JsonObject child : gateway.filter("departments", "parentId", id)) {
            deps.add(deptNode(child));
        }
        JsonArray cl = new JsonArray();
        for (JsonObject employee : gateway.filter("employees", "departmentId", id)) {
            cl.add(contactItem(employee));
        }
        JsonObject info = new JsonObject();
        info.add("expendDep", deptNode(node));
        info.add("deps", deps);
        info.add("cl", cl);
        return info;
    }

    /** {} -> ContactOrganizationTreeInfo: the root department (parentId 0) with all departments below it. */
    private JsonElement organizationTree(Gateway.Call call) {
        JsonObject root = gateway.find("departments", "parentId", 0);
        if (root == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "没有组织架构");
        }
        return treeNode(root, 1);
    }

    private JsonObject treeNode(JsonObject department, int level) {
        String id = department.get("departmentId").getAsString();
        JsonArray children = new JsonArray();
        for (JsonObject child : gateway.filter("departments", "parentId", id)) {
            if (level < 32) {
                children.add(treeNode(child, level + 1));
            }
        }
        JsonObject node = new JsonObject();
        node.add("id", department.get("departmentId"));
        node.add("name", department.get("name"));
        node.add("parentId", department.get("parentId"));
        node.addProperty("departmentCode", departmentCode(id));
        node.addProperty("employeeNum", gateway.filter("employees", "departmentId", id).size());
        node.addProperty("level", level);
        node.addProperty("subDepartmentNum", children.size());
        node.addProperty("canSelected", 1);
        node.add("children", children);
        return node;
    }

    /** {} -> the codes of the departments the caller may pick from: the seed knows no limits, so the roots'. */
    private JsonElement authorityDeptCodes(Gateway.Call call) {
        JsonArray codes = new JsonArray();
        for (JsonObject root : gateway.filter("departments", "parentId", 0)) {
            codes.add(departmentCode(root.get("departmentId").getAsString()));
        }
        return codes;
    }

    /** {} -> [ContactItem] of the employees whose leader is the caller. */
    private JsonElement directSubordinates(Gateway.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject employee : gateway.filter("employees", "leader", call.user.get("employeeNumber").getAsString())) {
            list.add(contactItem(employee));
        }
        return list;
    }

    /** {teamName?, remarks?} -> [TeamItem] of the caller's groups ("groups") whose name holds teamName. */
    private JsonElement teamList(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        String name = call.text("teamName");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("groups")) {
            JsonObject team = e.getAsJsonObject();
            if (!isMember(team, caller) || (name != null && !team.get("teamName").getAsString().contains(name))) {
                continue;
            }
            JsonObject t = new JsonObject();
            t.add("teamId", team.get("teamId"));
            t.add("teamName", team.get("teamName"));
            t.add("teamIcon", team.get("teamIcon"));
            t.add("teamType", team.get("type"));
            t.add("employeeNumber", team.get("owner"));
            t.addProperty("memberCount", team.getAsJsonArray("members").size());
            t.addProperty("memberRole", caller.equals(team.get("owner").getAsString()) ? 1 : 0);
            list.add(t);
        }
        return list;
    }

    /**
     * {teamId, employeeName | keyword} -> [CustomContactItem] of the group's members whose name holds
     * the text. Only a member may list a group; an unknown group is refused.
     */
    private JsonElement teamMembers(Gateway.Call call) {
        JsonObject team = gateway.find("groups", "teamId", call.required("teamId"));
        if (team == null || !isMember(team, call.user.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群不存在");
        }
        String text = call.text(call.body.has("keyword") ? "keyword" : "employeeName");
        JsonArray list = new JsonArray();
        for (JsonElement number : team.getAsJsonArray("members")) {
            JsonObject employee = gateway.employee(number.getAsString());
            if (employee != null && (text == null || employee.get("name").getAsString().contains(text))) {
                list.add(contactItem(employee));
            }
        }
        return list;
    }

    private static boolean isMember(JsonObject team, String employeeNumber) {
        return team.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(employeeNumber));
    }

    /** A department as DeptNodeItem, with the member count of its subtree; isExpend when it holds anyone. */
    private JsonObject deptNode(JsonObject department) {
        String id = department.get("departmentId").getAsString();
        String code = departmentCode(id);
        int users = 0;
        for (JsonElement e : gateway.list("employees")) {
            String employeeCode = departmentCode(e.getAsJsonObject().get("departmentId").getAsString());
            users += (employeeCode + ",").startsWith(code + ",") ? 1 : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("departmentId", id);
        d.add("departmentName", department.get("name"));
        d.addProperty("departmentCode", code);
        d.addProperty("parentId", department.get("parentId").getAsString());
        d.addProperty("userNum", users);
        d.addProperty("departmentNum", gateway.filter("departments", "parentId", id).size());
        d.addProperty("state", 1);
        d.addProperty("isExpend", users > 0);
        return d;
    }

    /** An employee as ContactItem. */
    private JsonObject contactItem(JsonObject employee) {
        String departmentId = employee.get("departmentId").getAsString();
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        JsonObject c = new JsonObject();
        c.add("employeeName", employee.get("name"));
        c.add("employeeNumber", employee.get("employeeNumber"));
        c.add("openId", employee.has("openId") ? employee.get("openId") : employee.get("employeeId"));
        c.add("headUrl", employee.get("headUrl"));
        c.add("imUserId", employee.get("imUserId"));
        c.addProperty("state", longOf(employee, "state"));
        c.addProperty("departmentCode", departmentCode(departmentId));
        if (department != null) {
            c.add("departmentName", department.get("name"));
        }
        return c;
    }

    /** The department ids from the root down to this one, joined by ",". */
    private String departmentCode(String departmentId) {
        StringBuilder code = new StringBuilder(departmentId);
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        for (int depth = 0; department != null && depth < 32; depth++) {
            String parent = department.get("parentId").getAsString();
            department = gateway.find("departments", "departmentId", parent);
            if (department != null) {
                code.insert(0, parent + ",");
            }
        }
        return code.toString();
    }

    private static long longOf(JsonObject object, String name) {
        JsonElement e = object.get(name);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return Long.parseLong(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
