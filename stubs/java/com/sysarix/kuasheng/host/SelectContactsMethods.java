// Stands in for the company gateway's employee sync for the select-contacts picker's local database.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * kuasheng.contact.employee.getMainInfo as biz/selectcontacts/helper/SelContactsDBHelper.syncEmployee
 * pages through it (SelectContactsRepository.getEmployeesSync), answered from the seed's employees
 * and departments.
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
