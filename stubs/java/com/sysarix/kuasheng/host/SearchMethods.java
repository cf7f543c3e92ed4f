// Stands in for the company gateway's search methods (global/contact/duty search, search history kept on the server).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The methods of biz/search (net/GlobalSearchRepository.kt), answered from the seed's employees,
 * departments and recentContacts, and what the calls keep: searchRecords ({owner, id, type,
 * unique, data, timestamp, state}, one per owner, type and unique). The caller is the employee of
 * the session.
 */
final class SearchMethods {

    private final Gateway gateway;

    private SearchMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        SearchMethods m = new SearchMethods(gateway);
        gateway.on("kuasheng.search.ksGlobalSearch.aggregateSearch", m::aggregateSearch);
        gateway.on("kuasheng.search.ksSearchRecordNew.list", m::recordList);
        gateway.on("kuasheng.search.ksSearchRecordNew.change", m::recordChange);
    }

    // ---- search ----

    /**
     * SearchReq {keywords, searchType, pageCount, pageSize} -> SearchRes. An employee matches when
     * the keyword is part of the name, nickname or employee number. Contacts (types 11, 42, 61):
     * sessionData the caller's recent contacts that match, contactData the matching employees in
     * office; duty (70, 42): dutyDescData the employees whose duty holds the keyword; resigned
     * (80, 42): resignedStaffData the matching employees no longer in office. Pages are cut from
     * pageCount and pageSize. An empty keyword is refused.
     */
    private JsonElement aggregateSearch(Gateway.Call call) {
        String keywords = call.required("keywords").trim();
        int type = intOf(call.body, "searchType");
        int pageCount = Math.max(1, intOf(call.body, "pageCount"));
        int pageSize = intOf(call.body, "pageSize") > 0 ? intOf(call.body, "pageSize") : 20;
        JsonObject res = new JsonObject();
        res.addProperty("code", 0);
        if (type == 11 || type == 42 || type == 61) {
            String owner = call.user.get("employeeNumber").getAsString();
            List<JsonObject> recent = gateway.filter("recentContacts", "owner", owner);
            JsonArray sessions = new JsonArray();
            for (int i = recent.size() - 1; i >= 0; i--) {
                JsonObject employee = gateway.employee(recent.get(i).get("employeeNumber").getAsString());
                if (employee != null && inOffice(employee) && matches(employee, keywords)) {
                    sessions.add(contact(employee));
                }
            }
            res.add("sessionData", sessions);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : gateway.list("employees")) {
                JsonObject employee = e.getAsJsonObject();
                if (inOffice(employee) && matches(employee, keywords)) {
                    found.add(employee);
                }
            }
            res.add("contactData", page(found, pageCount, pageSize));
        }
        if (type == 70 || type == 42) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : gateway.list("employees")) {
                JsonObject employee = e.getAsJsonObject();
                if (inOffice(employee) && text(employee, "duty").contains(keywords)) {
                    found.add(employee);
                }
            }
            res.add("dutyDescData", page(found, pageCount, pageSize));
        }
        if (type == 80 || type == 42) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : gateway.list("employees")) {
                JsonObject employee = e.getAsJsonObject();
                if (!inOffice(employee) && matches(employee, keywords)) {
                    found.add(employee);
                }
            }
            res.add("resignedStaffData", page(found, pageCount, pageSize));
        }
        return res;
    }

    private JsonArray page(List<JsonObject> employees, int pageCount, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (pageCount - 1) * pageSize;
        for (int i = from; i < employees.size() && i < from + pageSize; i++) {
            list.add(contact(employees.get(i)));
        }
        return list;
    }

    private static boolean matches(JsonObject employee, String keywords) {
        return text(employee, "name").contains(keywords) || text(employee, "nickName").contains(keywords)
                || text(employee, "employeeNumber").contains(keywords);
    }

    private static boolean inOffice(JsonObject employee) {
        return intOf(employee, "state") == 1;
    }

    /** An employee as the search's ContactModel. */
    private JsonObject contact(JsonObject employee) {
        JsonObject department = gateway.find("departments", "departmentId", text(employee, "departmentId"));
        JsonObject c = new JsonObject();
        c.addProperty("openId", employee.has("openId") ? text(employee, "openId") : text(employee, "employeeId"));
        c.addProperty("imUserId", text(employee, "imUserId"));
        c.add("employeeNumber", employee.get("employeeNumber"));
        c.add("employeeName", employee.get("name"));
        c.add("nickName", employee.get("nickName"));
        c.addProperty("employeeType", intOf(employee, "employeeType"));
        c.addProperty("departmentId", text(employee, "departmentId"));
        if (department != null) {
            c.add("departmentName", department.get("name"));
        }
        c.add("duty", employee.get("duty"));
        c.add("dutyDesc", employee.get("duty"));
        c.add("headUrl", employee.get("headUrl"));
        c.addProperty("state", intOf(employee, "state"));
        return c;
    }

    // ---- search history ----

    /** {} -> [SearchHistoryRemote] of the caller's records that are not deleted (state 1), newest first. */
    private JsonElement recordList(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        List<JsonObject> kept = gateway.filter("searchRecords", "owner", owner);
        kept.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject record : kept) {
            if (intOf(record, "state") == 1) {
                JsonObject r = record.deepCopy();
                r.remove("owner");
                list.add(r);
            }
        }
        return list;
    }

    /**
     * {params: [SearchHistoryRemote]} -> stores each record of the caller by type and unique: a
     * new one gets an id, a known one takes the new data, time and state (1 shown, 0 deleted, as
     * SearchHistoryManager.compSearchHistoryRemotes sends it).
     */
    private JsonElement recordChange(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonElement params = call.body.get("params");
        if (params == null || !params.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 params");
        }
        JsonArray records = gateway.list("searchRecords");
        for (JsonElement e : params.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String unique = text(in, "unique");
            if (unique.isEmpty()) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 unique");
            }
            int type = intOf(in, "type");
            JsonObject record = null;
            for (JsonObject r : gateway.filter("searchRecords", "owner", owner)) {
                if (intOf(r, "type") == type && unique.equals(text(r, "unique"))) {
                    record = r;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("owner", owner);
                record.addProperty("id", records.size() + 1);
                record.addProperty("type", type);
                record.addProperty("unique", unique);
                records.add(record);
            }
            record.add("data", in.get("data"));
            record.addProperty("timestamp", in.has("timestamp") ? in.get("timestamp").getAsLong() : System.currentTimeMillis());
            record.addProperty("state", intOf(in, "state"));
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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
