// Stands in for the company gateway's search methods (global/contact/group/duty/chat-record search, search history kept on the server).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The methods of biz/search (net/GlobalSearchRepository.kt), answered from the seed's employees,
 * departments, recentContacts, groups, enterpriseTeams and chatMessages (the server's copy of
 * the IM messages: {msgId, msgidClient, convType 0 one-to-one / 1 group, sendId, recvId (the
 * peer's imUserId or the teamId), msgType, msgJson, sendTime}), and what the calls keep: searchRecords ({owner, id, type,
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
        gateway.on("kuasheng.search.ksChatMsg.searchImMsgSession", m::searchMsgSession);
        gateway.on("kuasheng.ksBookVersion.employeeSearch", m::employeeSearch);
    }

    /**
     * RecentContactrequestBean {keyword, employeeIds} (a web app's searchRecentContact; employeeIds
     * the IM ids of the recent contacts the global search found) -> the employees in office that
     * match the keyword as in aggregateSearch: those of employeeIds first, in that order, then the
     * others. An empty keyword is refused.
     */
    private JsonElement employeeSearch(Gateway.Call call) {
        String keyword = call.required("keyword").trim();
        List<JsonObject> candidates = new ArrayList<>();
        JsonElement ids = call.body.get("employeeIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject employee = gateway.find("employees", "imUserId", id.getAsString());
                if (employee != null) {
                    candidates.add(employee);
                }
            }
        }
        for (JsonElement e : gateway.list("employees")) {
            candidates.add(e.getAsJsonObject());
        }
        List<JsonObject> found = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject employee : candidates) {
            if (inOffice(employee) && matches(employee, keyword) && !found.contains(employee)) {
                found.add(employee);
                list.add(contact(employee));
            }
        }
        return list;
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
        if (type == 23 || type == 24 || type == 25 || type == 42) {
            res.add("teamData", teams(call, keywords, type, pageCount, pageSize));
        }
        if (type == 31 || type == 42) {
            res.add("msgSessionData", chatSessions(call, keywords, pageCount, pageSize));
        }
        return res;
    }

    /**
     * Groups (24 "groups", 25 "enterpriseTeams", 23 and 42 both) whose name holds the keyword, as
     * TeamData {hasNext, imTeamInfoVos}; hasMember tells the caller's own groups.
     */
    private JsonObject teams(Gateway.Call call, String keywords, int type, int pageCount, int pageSize) {
        String me = call.user.get("employeeNumber").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (String collection : type == 24 ? new String[]{"groups"} : type == 25 ? new String[]{"enterpriseTeams"} : new String[]{"groups", "enterpriseTeams"}) {
            for (JsonElement e : gateway.list(collection)) {
                JsonObject team = e.getAsJsonObject();
                if (!text(team, "teamName").contains(keywords)) {
                    continue;
                }
                JsonArray members = team.has("members") ? team.getAsJsonArray("members") : new JsonArray();
                JsonObject t = new JsonObject();
                t.addProperty("teamId", text(team, "teamId"));
                t.add("teamName", team.get("teamName"));
                t.add("teamIcon", team.get("teamIcon"));
                t.add("introduction", team.get("introduction"));
                t.addProperty("memberCount", members.size());
                t.addProperty("hasMember", members.contains(new com.google.gson.JsonPrimitive(me)));
                t.addProperty("teamType", "groups".equals(collection) ? 1 : 2);
                found.add(t);
            }
        }
        JsonObject data = new JsonObject();
        int from = (pageCount - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            list.add(found.get(i));
        }
        data.addProperty("hasNext", found.size() > from + pageSize);
        data.add("imTeamInfoVos", list);
        return data;
    }

    /**
     * The caller's conversations holding messages with the keyword, newest first, as ChatRecordData
     * {searchTime, sessions: [ChatRecordModel]}: a session with one hit carries that message, one
     * with more its count (the per-session list is searchImMsgSession).
     */
    private JsonObject chatSessions(Gateway.Call call, String keywords, int pageCount, int pageSize) {
        long now = System.currentTimeMillis();
        java.util.LinkedHashMap<String, List<JsonObject>> bySession = new java.util.LinkedHashMap<>();
        for (JsonObject message : hits(call, keywords, now)) {
            bySession.computeIfAbsent(sessionServerId(message), k -> new ArrayList<>()).add(message);
        }
        List<JsonObject> sessions = new ArrayList<>();
        for (java.util.Map.Entry<String, List<JsonObject>> session : bySession.entrySet()) {
            JsonObject latest = session.getValue().get(0);
            long peer = peer(call, latest);
            JsonObject s = new JsonObject();
            s.addProperty("clientSessionId", String.valueOf(peer));
            s.addProperty("sessionServerId", session.getKey());
            s.addProperty("convType", intOf(latest, "convType"));
            s.addProperty("count", session.getValue().size());
            s.addProperty("sessionTime", latest.get("sendTime").getAsLong());
            if (intOf(latest, "convType") == 0) {
                JsonObject employee = gateway.find("employees", "imUserId", peer);
                s.add("sessionName", employee == null ? null : employee.get("name"));
                s.add("headUrl", employee == null ? null : employee.get("headUrl"));
                s.addProperty("state", employee == null ? 0 : intOf(employee, "state"));
            } else {
                JsonObject team = team(peer);
                s.add("sessionName", team == null ? null : team.get("teamName"));
                s.add("headUrl", team == null ? null : team.get("teamIcon"));
            }
            if (session.getValue().size() == 1) {
                s.add("msgId", latest.get("msgId"));
                s.add("msgidClient", latest.get("msgidClient"));
                s.add("msgType", latest.get("msgType"));
                s.add("msgJson", latest.get("msgJson"));
            }
            sessions.add(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("searchTime", now);
        JsonArray list = new JsonArray();
        int from = (pageCount - 1) * pageSize;
        for (int i = from; i < sessions.size() && i < from + pageSize; i++) {
            list.add(sessions.get(i));
        }
        data.add("sessions", list);
        return data;
    }

    /**
     * SearchMsgSessionReq {keywords, sessionServerId, pageCount, pageSize, searchTime} -> the
     * messages of one of the caller's conversations that hold the keyword and were sent by
     * searchTime, newest first, as [ChatRecordDetailModel]. A conversation the caller is not part
     * of is refused.
     */
    private JsonElement searchMsgSession(Gateway.Call call) {
        String keywords = call.required("keywords").trim();
        String sessionServerId = call.required("sessionServerId");
        int pageCount = Math.max(1, intOf(call.body, "pageCount"));
        int pageSize = intOf(call.body, "pageSize") > 0 ? intOf(call.body, "pageSize") : 20;
        long searchTime = call.body.has("searchTime") && call.body.get("searchTime").getAsLong() > 0
                ? call.body.get("searchTime").getAsLong() : System.currentTimeMillis();
        boolean mine = false;
        for (JsonElement e : gateway.list("chatMessages")) {
            mine |= sessionServerId.equals(sessionServerId(e.getAsJsonObject())) && partOf(call, e.getAsJsonObject());
        }
        if (!mine) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "会话不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : hits(call, keywords, searchTime)) {
            if (sessionServerId.equals(sessionServerId(message))) {
                found.add(message);
            }
        }
        JsonArray list = new JsonArray();
        int from = (pageCount - 1) * pageSize;
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            JsonObject message = found.get(i);
            JsonObject sender = gateway.find("employees", "imUserId", text(message, "sendId"));
            JsonObject m = new JsonObject();
            m.add("msgidClient", message.get("msgidClient"));
            m.add("msgId", message.get("msgId"));
            m.add("convType", message.get("convType"));
            m.addProperty("sessionId", String.valueOf(peer(call, message)));
            m.add("fromNick", sender == null ? null : sender.get("name"));
            m.add("icon", sender == null ? null : sender.get("headUrl"));
            m.add("msgType", message.get("msgType"));
            m.add("msgJson", message.get("msgJson"));
            m.add("sendId", message.get("sendId"));
            m.add("recvId", message.get("recvId"));
            m.add("sendTime", message.get("sendTime"));
            m.addProperty("state", sender == null ? 0 : intOf(sender, "state"));
            list.add(m);
        }
        return list;
    }

    /** The caller's messages whose text holds the keyword, sent by the time given, newest first. */
    private List<JsonObject> hits(Gateway.Call call, String keywords, long until) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : gateway.list("chatMessages")) {
            JsonObject message = e.getAsJsonObject();
            if (partOf(call, message) && text(message, "msgJson").contains(keywords)
                    && message.get("sendTime").getAsLong() <= until) {
                found.add(message);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("sendTime").getAsLong(), a.get("sendTime").getAsLong()));
        return found;
    }

    /** Whether the caller sent or received the message (a group's: is a member of it). */
    private boolean partOf(Gateway.Call call, JsonObject message) {
        String me = text(call.user, "imUserId");
        if (intOf(message, "convType") == 0) {
            return me.equals(text(message, "sendId")) || me.equals(text(message, "recvId"));
        }
        JsonObject team = team(message.get("recvId").getAsLong());
        return team != null && team.getAsJsonArray("members").contains(call.user.get("employeeNumber"));
    }

    /** The other side of the caller's conversation: the peer's imUserId, or the group's id. */
    private long peer(Gateway.Call call, JsonObject message) {
        if (intOf(message, "convType") == 0 && text(call.user, "imUserId").equals(text(message, "recvId"))) {
            return message.get("sendId").getAsLong();
        }
        return message.get("recvId").getAsLong();
    }

    private JsonObject team(long teamId) {
        JsonObject team = gateway.find("groups", "teamId", teamId);
        return team != null ? team : gateway.find("enterpriseTeams", "teamId", teamId);
    }

    /** The server's id of a message's conversation: both users' ids for one-to-one, the group's id. */
    private static String sessionServerId(JsonObject message) {
        if (intOf(message, "convType") == 0) {
            long a = message.get("sendId").getAsLong();
            long b = message.get("recvId").getAsLong();
            return "p2p-" + Math.min(a, b) + "-" + Math.max(a, b);
        }
        return "team-" + text(message, "recvId");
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
