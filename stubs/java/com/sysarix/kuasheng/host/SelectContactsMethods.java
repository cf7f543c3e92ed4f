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
 * caller) and the caller's groups ("groups") with their members; the work status of colleagues
 * (the "workStatuses" the Me tab keeps); the organisation by department for the condition picker
 * and the read-by-organisation search, and the duties held in a department ("duties": {dutyId,
 * name, jobType}, the employees' dutyId).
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
        gateway.on("kuasheng.contact.employee.getWorkingContent", m::workingContent);
        gateway.on("kuasheng.ksDept.search", m::organizationSearch);
        gateway.on("kuasheng.ksDuty.getDutyListByDeptId", m::dutyList);
        gateway.on("kuasheng.contact.ksBookVersion.getOrganizationTree", m::routeTree);
        gateway.on("kuasheng.contact.ksBookVersion.organizationTreeSearch", m::routeSearch);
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

    /** {name} -> [ContactOrganizationSearchInfo] of the departments whose name holds the text, with their route of names. */
    private JsonElement organizationSearch(Gateway.Call call) {
        String name = call.required("name");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("departments")) {
            JsonObject department = e.getAsJsonObject();
            if (!department.get("name").getAsString().contains(name)) {
                continue;
            }
            String id = department.get("departmentId").getAsString();
            JsonObject parent = gateway.find("departments", "departmentId", department.get("parentId").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.add("name", department.get("name"));
            d.addProperty("parentId", department.get("parentId").getAsString());
            if (parent != null) {
                d.add("parentName", parent.get("name"));
            }
            d.addProperty("departmentCode", departmentCode(id));
            d.addProperty("departmentRoute", route(id, "name"));
            d.addProperty("employeeNum", gateway.filter("employees", "departmentId", id).size());
            d.addProperty("subDepartmentNum", gateway.filter("departments", "parentId", id).size());
            d.addProperty("level", departmentCode(id).split(",").length);
            d.addProperty("canSelected", 1);
            list.add(d);
        }
        return list;
    }

    /**
     * {qryType, subDeptFlag, departmentId, jobTypeList?} -> [ContactOrganizationDutyInfo] of the
     * duties held by the employees in office of the department (subDeptFlag "10": and of the
     * departments below it): qryType "1" their work types ({id, jobType}, once each), "5" the
     * duties themselves ({id, name, jobType}), only those of the work types in jobTypeList when
     * it names any. An unknown department or another qryType is refused.
     */
    private JsonElement dutyList(Gateway.Call call) {
        String departmentId = call.required("departmentId");
        if (gateway.find("departments", "departmentId", departmentId) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "部门不存在");
        }
        String qryType = call.required("qryType");
        if (!"1".equals(qryType) && !"5".equals(qryType)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "不支持的查询类型 " + qryType);
        }
        String code = departmentCode(departmentId);
        boolean below = "10".equals(call.text("subDeptFlag"));
        JsonElement jobTypes = call.body.get("jobTypeList");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : gateway.list("employees")) {
            JsonObject employee = e.getAsJsonObject();
            String employeeCode = departmentCode(employee.get("departmentId").getAsString());
            if (longOf(employee, "state") != 1 || !(employeeCode.equals(code) || below && employeeCode.startsWith(code + ","))) {
                continue;
            }
            JsonObject duty = gateway.find("duties", "dutyId", employee.get("dutyId").getAsString());
            if (duty == null) {
                continue;
            }
            JsonObject d = new JsonObject();
            if ("1".equals(qryType)) {
                d.add("id", duty.get("jobType"));
                d.add("jobType", duty.get("jobType"));
            } else {
                if (jobTypes != null && jobTypes.isJsonArray() && jobTypes.getAsJsonArray().size() > 0
                        && !jobTypes.getAsJsonArray().contains(duty.get("jobType"))) {
                    continue;
                }
                d.addProperty("id", duty.get("dutyId").getAsString());
                d.add("name", duty.get("name"));
                d.add("jobType", duty.get("jobType"));
            }
            if (!seen.contains(d.get("id").getAsString())) {
                seen.add(d.get("id").getAsString());
                list.add(d);
            }
        }
        return list;
    }

    /**
     * {} -> ContactSelOrganizationTreeInfo: the root department (parentId 0) with all departments
     * below it (childrenNode), each with its route of names and of ids from the root.
     */
    private JsonElement routeTree(Gateway.Call call) {
        JsonObject root = gateway.find("departments", "parentId", 0);
        if (root == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "没有组织架构");
        }
        return routeNode(root, 1);
    }

    private JsonObject routeNode(JsonObject department, int level) {
        String id = department.get("departmentId").getAsString();
        JsonObject node = new JsonObject();
        node.add("id", department.get("departmentId"));
        node.add("departmentId", department.get("departmentId"));
        node.add("name", department.get("name"));
        node.add("departmentName", department.get("name"));
        node.add("parentId", department.get("parentId"));
        node.addProperty("departmentCode", departmentCode(id));
        node.addProperty("departmentRoute", route(id, "name"));
        node.addProperty("departmentIdRoute", route(id, "departmentId"));
        if (level > 0) {
            JsonArray children = new JsonArray();
            for (JsonObject child : gateway.filter("departments", "parentId", id)) {
                children.add(routeNode(child, level < 32 ? level + 1 : 0));
            }
            node.add("childrenNode", children);
        }
        return node;
    }

    /** {keywords} -> [ContactSelOrganizationTreeInfo] of the departments whose name holds the keywords (without their children). */
    private JsonElement routeSearch(Gateway.Call call) {
        String keywords = call.required("keywords");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("departments")) {
            if (e.getAsJsonObject().get("name").getAsString().contains(keywords)) {
                list.add(routeNode(e.getAsJsonObject(), 0));
            }
        }
        return list;
    }

    /** The department's field (name or id) of each department from the root down to it, joined by "/". */
    private String route(String departmentId, String field) {
        StringBuilder route = new StringBuilder();
        for (String id : departmentCode(departmentId).split(",")) {
            JsonObject department = gateway.find("departments", "departmentId", id);
            route.append(route.length() == 0 ? "" : "/").append(department == null ? id : department.get(field).getAsString());
        }
        return route.toString();
    }

    /**
     * {employeeNumbers} -> [WorkTypesResInfo] of those of them who set a work status (the
     * "workStatuses" the Me tab keeps): employeeNumber and workType. The seed keeps no working
     * content or its icon, so those are not given. A missing list is refused.
     */
    private JsonElement workingContent(Gateway.Call call) {
        JsonElement numbers = call.body.get("employeeNumbers");
        if (numbers == null || !numbers.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 employeeNumbers");
        }
        JsonArray list = new JsonArray();
        for (JsonElement number : numbers.getAsJsonArray()) {
            JsonObject status = gateway.find("workStatuses", "employeeNumber", number.getAsString());
            if (status != null) {
                JsonObject w = new JsonObject();
                w.add("employeeNumber", status.get("employeeNumber"));
                w.add("workType", status.get("workType"));
                list.add(w);
            }
        }
        return list;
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
