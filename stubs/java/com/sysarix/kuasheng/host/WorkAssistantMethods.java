// Stands in for the company gateway's work-assistant methods (kuasheng.workHelper*).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods of biz/work_assistant/net/api/ApiService.kt, answered from the seed's
 * workHelperTypes {messageTypeId, messageType, messageTypeIcon}, workHelperTemplates
 * {templateCode, templateName, messageTypeId, templateUrl} and workHelperMessages, one per
 * employee's copy of a business-system notification {id, messageId, employeeNumber,
 * messageTypeId, templateCode, title, content, form, messageDate, messageTypeColor (1 urgent),
 * type, isClick, mobileUrl, readStatus, handleStatus (1 done), removed}; what the calls keep:
 * readStatus/removed on the messages and workHelperTemplateStatuses {employeeNumber,
 * templateCode, operateType (1 follow, 2 subscription), status (1 followed / unsubscribed)}.
 * The caller is the employee of the session.
 */
final class WorkAssistantMethods {

    private final Gateway gateway;

    private WorkAssistantMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        WorkAssistantMethods m = new WorkAssistantMethods(gateway);
        gateway.on("kuasheng.workHelperEmployeeType.getMessageTypeList", m::messageTypeList);
        gateway.on("kuasheng.workHelperEmployeeType.list", m::groups);
        gateway.on("kuasheng.workHelperEmployeeType.getAttentionMessageTypeList", m::attentionGroups);
        gateway.on("kuasheng.workHelperMessageType.getMessageTypeListV2", m::searchTypes);
        gateway.on("kuasheng.workHelperEmployeeMessage.searchByMessageTypeId", m::searchById);
        gateway.on("kuasheng.workHelperEmployeeMessage.searchAttentionDetailsList", m::searchAttention);
        gateway.on("kuasheng.workHelperEmployeeMessage.readBatch", m::readBatch);
        gateway.on("kuasheng.workHelperEmployeeMessage.getBatchReadAndHandle", m::readAndHandle);
        gateway.on("kuasheng.workHelperEmployeeMessage.removeMessage", m::remove);
        gateway.on("kuasheng.workHelperMessageTemplate.getTemplateStatusList", m::templateStatusList);
        gateway.on("kuasheng.workHelperMessageTemplate.operateTemplateStatus", m::operateTemplateStatus);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static long longOf(JsonObject o, String name, long otherwise) {
        JsonElement v = o == null ? null : o.get(name);
        if (v == null || v.isJsonNull()) {
            return otherwise;
        }
        try {
            return v.getAsLong();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String textOf(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject objectOf(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    /** The caller's messages that are not removed, newest first. */
    private List<JsonObject> mine(Gateway.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : gateway.filter("workHelperMessages", "employeeNumber", employeeNumber(call))) {
            if (longOf(m, "removed", 0) == 0) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject m) -> longOf(m, "messageDate", 0)).reversed());
        return found;
    }

    private JsonObject type(long messageTypeId) {
        return gateway.find("workHelperTypes", "messageTypeId", messageTypeId);
    }

    /** A message as the list screens read it (ItemAssistant). */
    private JsonObject item(JsonObject m) {
        JsonObject item = m.deepCopy();
        item.remove("employeeNumber");
        item.remove("removed");
        JsonObject type = type(longOf(m, "messageTypeId", 0));
        item.addProperty("messageType", textOf(type, "messageType"));
        item.addProperty("messageTypeIcon", textOf(type, "messageTypeIcon"));
        item.addProperty("readStatus", longOf(m, "readStatus", 0));
        item.addProperty("handleStatus", longOf(m, "handleStatus", 0));
        return item;
    }

    /** Templates the employee follows (operateType 1, status 1). */
    private List<Long> followedTypes(String employee) {
        List<Long> types = new ArrayList<>();
        for (JsonObject s : gateway.filter("workHelperTemplateStatuses", "employeeNumber", employee)) {
            if (longOf(s, "operateType", 0) == 1 && longOf(s, "status", 0) == 1) {
                JsonObject template = gateway.find("workHelperTemplates", "templateCode", longOf(s, "templateCode", 0));
                if (template != null) {
                    types.add(longOf(template, "messageTypeId", 0));
                }
            }
        }
        return types;
    }

    /** kinds: 1 done, 2 to do, 3 urgent, 4 followed; the types that have such messages. */
    private JsonElement messageTypeList(Gateway.Call call) {
        long kind = longOf(call.body, "type", 2);
        List<Long> followed = followedTypes(employeeNumber(call));
        Map<Long, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject m : mine(call)) {
            long typeId = longOf(m, "messageTypeId", 0);
            boolean done = longOf(m, "handleStatus", 0) == 1;
            boolean match = kind == 1 ? done
                    : kind == 2 ? !done
                    : kind == 3 ? longOf(m, "messageTypeColor", 0) == 1
                    : followed.contains(typeId);
            JsonObject type = type(typeId);
            if (match && type != null && !types.containsKey(typeId)) {
                JsonObject t = new JsonObject();
                t.addProperty("messageTypeId", typeId);
                t.addProperty("messageType", textOf(type, "messageType"));
                types.put(typeId, t);
            }
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        return list;
    }

    private boolean matches(JsonObject m, JsonObject query) {
        long typeId = longOf(query, "messageTypeId", 0);
        if (typeId > 0 && longOf(m, "messageTypeId", 0) != typeId) {
            return false;
        }
        long color = longOf(query, "messageTypeColor", -1);
        if (color > 0 && longOf(m, "messageTypeColor", 0) != color) {
            return false;
        }
        long status = longOf(query, "messageStatus", -1);
        if ((status == 0 || status == 1) && longOf(m, "handleStatus", 0) != status) {
            return false;
        }
        long date = longOf(query, "messageDate", 0);
        return date <= 0 || longOf(m, "messageDate", 0) >= date;
    }

    /** One card per message type: its newest message, unread and done counts. */
    private JsonArray groupsOf(List<JsonObject> messages) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject m : messages) {
            long typeId = longOf(m, "messageTypeId", 0);
            JsonObject g = groups.get(typeId);
            if (g == null) {
                JsonObject type = type(typeId);
                g = new JsonObject();
                g.addProperty("id", typeId);
                g.addProperty("messageId", longOf(m, "messageId", 0));
                g.addProperty("messageTypeId", typeId);
                g.addProperty("messageType", textOf(type, "messageType"));
                g.addProperty("messageTypeIcon", textOf(type, "messageTypeIcon"));
                g.addProperty("messageTitle", textOf(m, "title"));
                g.addProperty("messageDate", longOf(m, "messageDate", 0));
                g.addProperty("messageTypeColor", longOf(m, "messageTypeColor", 0));
                g.addProperty("form", textOf(m, "form"));
                g.add("messageVo", item(m));
                g.addProperty("messageNumber", 0);
                g.addProperty("doneNumber", 0);
                groups.put(typeId, g);
            }
            if (longOf(m, "readStatus", 0) == 0) {
                g.addProperty("messageNumber", longOf(g, "messageNumber", 0) + 1);
            }
            if (longOf(m, "handleStatus", 0) == 1) {
                g.addProperty("doneNumber", longOf(g, "doneNumber", 0) + 1);
            }
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    private JsonElement groups(Gateway.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : mine(call)) {
            if (matches(m, call.body)) {
                found.add(m);
            }
        }
        return groupsOf(found);
    }

    private JsonElement attentionGroups(Gateway.Call call) {
        List<Long> followed = followedTypes(employeeNumber(call));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : mine(call)) {
            if (followed.contains(longOf(m, "messageTypeId", 0)) && matches(m, call.body)) {
                found.add(m);
            }
        }
        return groupsOf(found);
    }

    private JsonElement searchTypes(Gateway.Call call) {
        String text = call.text("messageType");
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("workHelperTypes")) {
            JsonObject type = e.getAsJsonObject();
            String name = textOf(type, "messageType");
            if (name != null && (text == null || name.toLowerCase().contains(text.toLowerCase()))) {
                JsonObject t = new JsonObject();
                t.addProperty("id", longOf(type, "messageTypeId", 0));
                t.addProperty("messageType", name);
                list.add(t);
            }
        }
        return list;
    }

    /** A page of messages: page/pageSize of those matching vo of the 30 days up to its standardDate (else now), newest first. */
    private JsonElement page(Gateway.Call call, List<JsonObject> candidates) {
        JsonObject vo = objectOf(call.body, "vo");
        int page = (int) Math.max(1, longOf(call.body, "page", 1));
        int pageSize = (int) Math.max(1, longOf(call.body, "pageSize", 15));
        long standard = longOf(vo, "standardDate", 0);
        standard = standard > 0 ? standard : System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : candidates) {
            if (longOf(m, "messageDate", 0) >= standard - 30L * 24 * 3600 * 1000
                    && (vo == null || (matches(m, vo) && longOf(m, "messageDate", 0) >= longOf(vo, "startDate", 0)))) {
                found.add(m);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            rows.add(item(found.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("rows", rows);
        reply.addProperty("total", found.size());
        reply.addProperty("standardDate", standard);
        reply.addProperty("messageTip", "仅展示近30天的消息");
        return reply;
    }

    private JsonElement searchById(Gateway.Call call) {
        return page(call, mine(call));
    }

    private JsonElement searchAttention(Gateway.Call call) {
        List<Long> followed = followedTypes(employeeNumber(call));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : mine(call)) {
            if (followed.contains(longOf(m, "messageTypeId", 0))) {
                found.add(m);
            }
        }
        return page(call, found);
    }

    private JsonObject own(Gateway.Call call, long id) {
        JsonObject m = gateway.find("workHelperMessages", "id", id);
        if (m == null || !employeeNumber(call).equals(textOf(m, "employeeNumber"))) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "消息不存在");
        }
        return m;
    }

    private JsonElement readBatch(Gateway.Call call) {
        JsonElement list = call.body.get("messageList");
        if (list == null || !list.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 messageList");
        }
        int read = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = own(call, longOf(e.getAsJsonObject(), "id", 0));
            m.addProperty("readStatus", 1);
            read++;
        }
        return new JsonPrimitive(String.valueOf(read));
    }

    private JsonElement readAndHandle(Gateway.Call call) {
        JsonArray states = new JsonArray();
        JsonElement ids = call.body.get("messageIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (JsonObject m : mine(call)) {
                    if (longOf(m, "messageId", -1) == id.getAsLong()) {
                        JsonObject s = new JsonObject();
                        s.addProperty("messageId", id.getAsLong());
                        s.addProperty("readStatus", longOf(m, "readStatus", 0));
                        s.addProperty("handleStatus", longOf(m, "handleStatus", 0));
                        states.add(s);
                    }
                }
            }
        }
        return states;
    }

    private JsonElement remove(Gateway.Call call) {
        JsonObject m = own(call, longOf(call.body, "id", 0));
        m.addProperty("removed", 1);
        return new JsonPrimitive("1");
    }

    private long statusOf(String employee, long templateCode, long operateType) {
        for (JsonObject s : gateway.filter("workHelperTemplateStatuses", "employeeNumber", employee)) {
            if (longOf(s, "templateCode", 0) == templateCode && longOf(s, "operateType", 0) == operateType) {
                return longOf(s, "status", 0);
            }
        }
        return 0;
    }

    /** operateType 1: the templates followed; 2: the templates unsubscribed. */
    private JsonElement templateStatusList(Gateway.Call call) {
        long operateType = longOf(call.body, "operateType", 1);
        String employee = employeeNumber(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : gateway.list("workHelperTemplates")) {
            JsonObject template = e.getAsJsonObject();
            if (statusOf(employee, longOf(template, "templateCode", 0), operateType) == 1) {
                JsonObject t = template.deepCopy();
                t.addProperty("messageType", textOf(type(longOf(template, "messageTypeId", 0)), "messageType"));
                list.add(t);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("lastId", 0);
        reply.add("messageTemplateRespVoList", list);
        reply.addProperty("isLoadMore", false);
        return reply;
    }

    private JsonElement operateTemplateStatus(Gateway.Call call) {
        long templateCode = longOf(call.body, "templateCode", 0);
        if (gateway.find("workHelperTemplates", "templateCode", templateCode) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "模板不存在");
        }
        long operateType = longOf(call.body, "operateType", 0);
        String employee = employeeNumber(call);
        JsonObject kept = null;
        for (JsonObject s : gateway.filter("workHelperTemplateStatuses", "employeeNumber", employee)) {
            if (longOf(s, "templateCode", 0) == templateCode && longOf(s, "operateType", 0) == operateType) {
                kept = s;
            }
        }
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("employeeNumber", employee);
            kept.addProperty("templateCode", templateCode);
            kept.addProperty("operateType", operateType);
            gateway.list("workHelperTemplateStatuses").add(kept);
        }
        kept.addProperty("status", longOf(call.body, "status", 0));
        return null;
    }
}
