// Stands in for the company gateway's "Me" and settings methods (personal centre, work status, quick phrases, settings).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The methods of the Me tab and settings (my/net/api/MyRepository.kt), answered from the seed
 * (employees, departments, workTypes, personalCenterMenus, msgNotifyConfigs, virtualEnvs, settings)
 * and what the calls keep: workStatuses (one per employee), quickReplyNotes, employeeSets,
 * employeeMsgNotifyConfigs, logExtracts, msgDirects (one per employee). The caller is the employee of the session.
 */
final class MyMethods {

    /** Work status of an employee with no stored one: the first work type of the seed. */
    private static final String NOTE_TYPE_AUTO_REPLY = "1";

    private final Gateway gateway;

    private MyMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        MyMethods m = new MyMethods(gateway);
        gateway.on("kuasheng.contact.ksInitBase.myDataCardUpper", m::myDataCardUpper);
        gateway.on("kuasheng.app.ksMenu.myPersonalCenter", m::myPersonalCenter);
        gateway.on("kuasheng.ksEmployeeMedal.getEmployeeMedalV2", m::getEmployeeMedal);
        gateway.on("kuasheng.ksEmployeeAppraise.getAppraiseNew", m::getAppraise);
        gateway.on("kuasheng.ksInitBase.updateInfo", m::updateInfo);
        gateway.on("kuasheng.ksWorkType.getWorkTypeList", m::getWorkTypeList);
        gateway.on("kuasheng.ksWorkType.getByEmployeeNumberNew", m::getWorkType);
        gateway.on("kuasheng.ksWorkType.update", m::updateWorkType);
        gateway.on("kuasheng.ksQuickReplyNote.increment", m::noteIncrement);
        gateway.on("kuasheng.ksQuickReplyNote.save", m::noteSave);
        gateway.on("kuasheng.ksQuickReplyNote.update", m::noteUpdate);
        gateway.on("kuasheng.ksQuickReplyNote.delete", m::noteDelete);
        gateway.on("kuasheng.ksEmployeeSet.search", m::employeeSetSearch);
        gateway.on("kuasheng.ksEmployeeSet.update", m::employeeSetUpdate);
        gateway.on("kuasheng.app.ksMsgNotifyConfig.list", m::msgNotifyConfigList);
        gateway.on("kuasheng.app.ksMsgNotifyConfig.getFriendVerifySwitch", m::friendVerifySwitch);
        gateway.on("kuasheng.app.ksEmployeeMsgNotifyConfig.update", m::msgNotifyConfigUpdate);
        gateway.on("kuasheng.app.ksAppLogExtract.update", m::logExtractUpdate);
        gateway.on("kuasheng.apps-manager.ksEmployeeMsgDirect.list", m::msgDirectList);
        gateway.on("kuasheng.apps-manager.ksEmployeeMsgDirect.save", m::msgDirectSave);
        gateway.open("fmk.virtualEnv.list", m::virtualEnvList); // the environment screen opens from the login screen
    }

    // ---- personal centre ----

    /** {imUserId} -> MyPersonDetailInfo of the caller: contactDetailInfoVO, medal total, appraisal. */
    private JsonElement myDataCardUpper(Gateway.Call call) {
        JsonObject user = call.user;
        JsonObject vo = new JsonObject();
        vo.add("employeeNumber", user.get("employeeNumber"));
        vo.add("employeeName", user.get("name"));
        vo.add("nickName", user.get("nickName"));
        vo.addProperty("openId", openId(user));
        vo.add("departmentId", user.get("departmentId"));
        JsonObject department = gateway.find("departments", "departmentId", user.get("departmentId").getAsString());
        vo.addProperty("departmentName", department == null ? "" : department.get("name").getAsString());
        vo.addProperty("departmentRoute", departmentRoute(user.get("departmentId").getAsString()));
        vo.add("state", user.get("state"));
        vo.add("sex", user.get("sex"));
        vo.add("headUrl", user.get("headUrl"));
        vo.add("duty", user.get("duty"));
        copyIfPresent(user, vo, "autograph");
        copyIfPresent(user, vo, "dutyDesc");
        copyIfPresent(user, vo, "extField");
        vo.addProperty("workStatus", workStatus(user).get("workType").getAsInt());
        JsonObject info = new JsonObject();
        info.add("contactDetailInfoVO", vo);
        info.addProperty("employeeMedalTotal", medals(user).size());
        info.add("ksEmployeeAppraiseResultVo", appraisal(user));
        return info;
    }

    /** {menuCode} -> {groups: [[MyAppArrayItem...]...]} of the seed's personalCenterMenus. */
    private JsonElement myPersonalCenter(Gateway.Call call) {
        String menuCode = call.text("menuCode");
        JsonElement groups = gateway.object("personalCenterMenus").get(menuCode == null ? "" : menuCode);
        JsonObject result = new JsonObject();
        result.add("groups", groups == null ? new JsonArray() : groups.deepCopy());
        return result;
    }

    /** {employeeNumber} -> {total, medals}. */
    private JsonElement getEmployeeMedal(Gateway.Call call) {
        JsonArray medals = medals(target(call));
        JsonObject result = new JsonObject();
        result.addProperty("total", medals.size());
        result.add("medals", medals.deepCopy());
        return result;
    }

    /** {employeeNumber} -> KsEmployeeAppraiseResultVo {totalAvg, totalCount, data}. */
    private JsonElement getAppraise(Gateway.Call call) {
        return appraisal(target(call));
    }

    /** {openId, extName+extValue | signature | icon | dutyDesc} -> "": changes the caller's card. */
    private JsonElement updateInfo(Gateway.Call call) {
        JsonObject user = call.user;
        String extName = call.text("extName");
        if (extName != null) {
            JsonObject ext = user.has("extField") && user.get("extField").isJsonObject()
                    ? user.getAsJsonObject("extField") : new JsonObject();
            ext.addProperty(extName, call.text("extValue"));
            user.add("extField", ext);
        }
        if (call.text("signature") != null) {
            user.addProperty("autograph", call.text("signature"));
        }
        if (call.text("icon") != null) {
            user.addProperty("headUrl", call.text("icon"));
        }
        if (call.text("dutyDesc") != null) {
            user.addProperty("dutyDesc", call.text("dutyDesc"));
        }
        return new JsonPrimitive("");
    }

    // ---- work status ----

    /** {employeeNumber} -> the work types (WorkStatusBean) of the seed. */
    private JsonElement getWorkTypeList(Gateway.Call call) {
        return gateway.list("workTypes").deepCopy();
    }

    /** {employeeNumber} -> WorkStatusListConfig of the caller. */
    private JsonElement getWorkType(Gateway.Call call) {
        return workStatus(call.user).deepCopy();
    }

    /** {id, workType, autoResponse, noteId} -> "": the caller's new work status. */
    private JsonElement updateWorkType(Gateway.Call call) {
        JsonObject status = workStatus(call.user);
        int workType = Integer.parseInt(call.required("workType"));
        if (gateway.find("workTypes", "workType", workType) == null && workType != 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无此工作状态 " + workType);
        }
        status.addProperty("workType", workType);
        status.addProperty("autoResponse", call.text("autoResponse") == null ? 0 : Integer.parseInt(call.text("autoResponse")));
        status.addProperty("noteId", call.text("noteId") == null ? 0L : Long.parseLong(call.text("noteId")));
        status.addProperty("updationDate", String.valueOf(System.currentTimeMillis()));
        return new JsonPrimitive("");
    }

    // ---- quick phrases and auto replies (noteType 2 and 1) ----

    /**
     * {employeeNumber, noteType, timetag} -> AutoResponseBean {timetag, maxSize, note}: the notes
     * changed after timetag (a deleted one with enabledFlag 0); from timetag 0 all kept notes.
     */
    private JsonElement noteIncrement(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        String noteType = call.text("noteType") == null ? NOTE_TYPE_AUTO_REPLY : call.text("noteType");
        long since = call.text("timetag") == null ? 0L : Long.parseLong(call.text("timetag"));
        long latest = since;
        JsonArray notes = new JsonArray();
        for (JsonObject note : gateway.filter("quickReplyNotes", "employeeNumber", owner)) {
            if (!noteType.equals(note.get("noteType").getAsString())) {
                continue;
            }
            long tag = note.get("timetag").getAsLong();
            latest = Math.max(latest, tag);
            boolean deleted = note.get("enabledFlag").getAsInt() == 0;
            if (tag > since && !(since == 0 && deleted)) {
                notes.add(note.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("timetag", latest);
        result.add("maxSize", settings().get("quickReplyMaxSize"));
        result.add("note", notes);
        return result;
    }

    /** {employeeNumber, noteType, note} -> the stored note with its new id. */
    private JsonElement noteSave(Gateway.Call call) {
        String text = call.text("note");
        if (text == null || text.trim().isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "内容不能为空");
        }
        String owner = call.user.get("employeeNumber").getAsString();
        String noteType = call.text("noteType") == null ? NOTE_TYPE_AUTO_REPLY : call.text("noteType");
        int kept = 0;
        for (JsonObject note : gateway.filter("quickReplyNotes", "employeeNumber", owner)) {
            if (noteType.equals(note.get("noteType").getAsString()) && note.get("enabledFlag").getAsInt() != 0) {
                kept++;
            }
        }
        if (kept >= settings().get("quickReplyMaxSize").getAsInt()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "已达到上限");
        }
        long id = 1;
        for (JsonElement note : gateway.list("quickReplyNotes")) {
            id = Math.max(id, note.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", id);
        note.addProperty("employeeNumber", owner);
        note.addProperty("noteType", Integer.parseInt(noteType));
        note.addProperty("note", text);
        note.addProperty("enabledFlag", 1);
        note.addProperty("timetag", nextTimetag());
        gateway.list("quickReplyNotes").add(note);
        return note.deepCopy();
    }

    /** {employeeNumber, id, note} -> "": new text of one of the caller's notes. */
    private JsonElement noteUpdate(Gateway.Call call) {
        String text = call.text("note");
        if (text == null || text.trim().isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "内容不能为空");
        }
        JsonObject note = ownNote(call);
        note.addProperty("note", text);
        note.addProperty("timetag", nextTimetag());
        return new JsonPrimitive("");
    }

    /** {employeeNumber, id} -> "": marks one of the caller's notes deleted (enabledFlag 0). */
    private JsonElement noteDelete(Gateway.Call call) {
        JsonObject note = ownNote(call);
        note.addProperty("enabledFlag", 0);
        note.addProperty("timetag", nextTimetag());
        return new JsonPrimitive("");
    }

    private JsonObject ownNote(Gateway.Call call) {
        JsonObject note = gateway.find("quickReplyNotes", "id", call.required("id"));
        if (note == null || note.get("enabledFlag").getAsInt() == 0
                || !note.get("employeeNumber").getAsString().equals(call.user.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "记录不存在");
        }
        return note;
    }

    /** Timetags only grow, also for two changes in the same millisecond. */
    private long nextTimetag() {
        long latest = 0;
        for (JsonElement note : gateway.list("quickReplyNotes")) {
            latest = Math.max(latest, note.getAsJsonObject().get("timetag").getAsLong());
        }
        return Math.max(System.currentTimeMillis(), latest + 1);
    }

    // ---- settings ----

    /** {vo: {employeeNumber}} -> {rows: [{employeeNumber, vip}]} (vip 1 = verify friend requests). */
    private JsonElement employeeSetSearch(Gateway.Call call) {
        JsonObject result = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonObject set = gateway.find("employeeSets", "employeeNumber", call.user.get("employeeNumber").getAsString());
        if (set != null) {
            rows.add(set.deepCopy());
        }
        result.add("rows", rows);
        return result;
    }

    /** {employeeNumber, vip} -> "". */
    private JsonElement employeeSetUpdate(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonObject set = gateway.find("employeeSets", "employeeNumber", owner);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("employeeNumber", owner);
            gateway.list("employeeSets").add(set);
        }
        set.addProperty("vip", Integer.parseInt(call.required("vip")));
        return new JsonPrimitive("");
    }

    /** {} -> the notification setting groups of the seed, with the caller's own choices applied. */
    private JsonElement msgNotifyConfigList(Gateway.Call call) {
        JsonArray groups = gateway.list("msgNotifyConfigs").deepCopy();
        for (JsonElement group : groups) {
            JsonElement list = group.getAsJsonObject().get("list");
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            for (JsonElement model : list.getAsJsonArray()) {
                applyOwnChoice(call, model.getAsJsonObject());
            }
        }
        return groups;
    }

    /** {} -> the friend-verification switch (MsgNotifyConfigModel of type "friendVerify"). */
    private JsonElement friendVerifySwitch(Gateway.Call call) {
        for (JsonElement group : gateway.list("msgNotifyConfigs")) {
            JsonElement list = group.getAsJsonObject().get("list");
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            for (JsonElement model : list.getAsJsonArray()) {
                if ("friendVerify".equals(text(model.getAsJsonObject(), "type"))) {
                    JsonObject copy = model.getAsJsonObject().deepCopy();
                    applyOwnChoice(call, copy);
                    return copy;
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** {msgNotifyConfigId, value} -> "": the caller's choice (a switch state or a detail id). */
    private JsonElement msgNotifyConfigUpdate(Gateway.Call call) {
        String id = call.required("msgNotifyConfigId");
        String owner = call.user.get("employeeNumber").getAsString();
        JsonObject choice = null;
        for (JsonObject c : gateway.filter("employeeMsgNotifyConfigs", "employeeNumber", owner)) {
            if (id.equals(c.get("msgNotifyConfigId").getAsString())) {
                choice = c;
            }
        }
        if (choice == null) {
            choice = new JsonObject();
            choice.addProperty("employeeNumber", owner);
            choice.addProperty("msgNotifyConfigId", id);
            gateway.list("employeeMsgNotifyConfigs").add(choice);
        }
        JsonElement value = call.body.get("value");
        choice.add("value", value == null ? JsonNull.INSTANCE : value.deepCopy());
        return new JsonPrimitive("");
    }

    private void applyOwnChoice(Gateway.Call call, JsonObject model) {
        String id = text(model, "msgNotifyConfigId");
        for (JsonObject c : gateway.filter("employeeMsgNotifyConfigs", "employeeNumber", call.user.get("employeeNumber").getAsString())) {
            if (id == null || !id.equals(c.get("msgNotifyConfigId").getAsString()) || c.get("value").isJsonNull()) {
                continue;
            }
            JsonPrimitive value = c.get("value").getAsJsonPrimitive();
            JsonElement details = model.get("detailList");
            if (details != null && details.isJsonArray() && details.getAsJsonArray().size() > 0) {
                for (JsonElement d : details.getAsJsonArray()) {
                    boolean chosen = value.getAsString().equals(text(d.getAsJsonObject(), "id"));
                    d.getAsJsonObject().addProperty("isChecked", chosen);
                    if (chosen) {
                        model.add("msgTypeName", d.getAsJsonObject().get("msgTypeName"));
                    }
                }
            } else {
                model.addProperty("switchState", value.isBoolean() ? value.getAsBoolean()
                        : "true".equals(value.getAsString()) || "1".equals(value.getAsString()));
            }
        }
    }

    /** {id, url, status} -> "": the result of a log extraction request. */
    private JsonElement logExtractUpdate(Gateway.Call call) {
        JsonObject record = new JsonObject();
        record.addProperty("id", call.text("id"));
        record.addProperty("url", call.text("url"));
        record.addProperty("status", call.text("status"));
        record.add("employeeNumber", call.user.get("employeeNumber"));
        record.addProperty("time", System.currentTimeMillis());
        gateway.list("logExtracts").add(record);
        return new JsonPrimitive("");
    }

    /** {} -> MsgDriectRes {directMsg, imUserIdList} of the caller; none saved yet: all off. */
    private JsonElement msgDirectList(Gateway.Call call) {
        JsonObject kept = gateway.find("msgDirects", "employeeNumber", call.user.get("employeeNumber").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("directMsg", kept == null ? 0 : kept.get("directMsg").getAsInt());
        result.add("imUserIdList", kept == null ? new JsonArray() : kept.get("imUserIdList").deepCopy());
        return result;
    }

    /** {directMsg, imUserIdList} -> "": kept as the caller's. */
    private JsonElement msgDirectSave(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonObject kept = gateway.find("msgDirects", "employeeNumber", owner);
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("employeeNumber", owner);
            gateway.list("msgDirects").add(kept);
        }
        kept.addProperty("directMsg", Integer.parseInt(call.required("directMsg")));
        JsonElement ids = call.body.get("imUserIdList");
        kept.add("imUserIdList", ids == null || ids.isJsonNull() ? new JsonArray() : ids.deepCopy());
        return new JsonPrimitive("");
    }

    /** {clientType} -> the virtual environments of the seed: [{productLine, envList: [{envId, envName}]}]. */
    private JsonElement virtualEnvList(Gateway.Call call) {
        return gateway.list("virtualEnvs").deepCopy();
    }

    // ---- kept data ----

    private JsonObject settings() {
        return gateway.object("settings");
    }

    /** The employee a request names ({employeeNumber}), or the caller. */
    private JsonObject target(Gateway.Call call) {
        String number = call.text("employeeNumber");
        JsonObject employee = number == null ? null : gateway.employee(number);
        return employee == null ? call.user : employee;
    }

    /** The stored work status of an employee, created with the first seed work type. */
    private JsonObject workStatus(JsonObject user) {
        String number = user.get("employeeNumber").getAsString();
        JsonObject status = gateway.find("workStatuses", "employeeNumber", number);
        if (status == null) {
            status = new JsonObject();
            long id = gateway.list("workStatuses").size() + 1;
            status.addProperty("id", id);
            status.addProperty("openId", openId(user));
            status.addProperty("employeeNumber", number);
            JsonArray types = gateway.list("workTypes");
            status.addProperty("workType", types.size() == 0 ? 0 : types.get(0).getAsJsonObject().get("workType").getAsInt());
            status.addProperty("autoResponse", 0);
            status.addProperty("enabledFlag", 1);
            JsonArray display = new JsonArray();
            for (JsonElement type : types) {
                display.add(type.getAsJsonObject().get("workType"));
            }
            status.add("displayTypes", display);
            status.addProperty("noteId", 0L);
            gateway.list("workStatuses").add(status);
        }
        return status;
    }

    private JsonArray medals(JsonObject user) {
        JsonElement medals = user.get("medals");
        return medals != null && medals.isJsonArray() ? medals.getAsJsonArray() : new JsonArray();
    }

    private JsonObject appraisal(JsonObject user) {
        JsonElement appraisal = user.get("appraisal");
        if (appraisal != null && appraisal.isJsonObject()) {
            return appraisal.getAsJsonObject().deepCopy();
        }
        JsonObject none = new JsonObject();
        none.addProperty("totalAvg", 0f);
        none.addProperty("totalCount", 0);
        none.add("data", new JsonArray());
        return none;
    }

    private String departmentRoute(String departmentId) {
        java.util.LinkedList<String> names = new java.util.LinkedList<>();
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        while (department != null && names.size() < 32) {
            names.addFirst(department.get("name").getAsString());
            department = gateway.find("departments", "departmentId", department.get("parentId").getAsString());
        }
        return String.join("/", names);
    }

    private static String openId(JsonObject user) {
        JsonElement openId = user.get("openId");
        return openId != null && !openId.isJsonNull() ? openId.getAsString() : user.get("employeeId").getAsString();
    }

    private static void copyIfPresent(JsonObject from, JsonObject to, String name) {
        if (from.has(name)) {
            to.add(name, from.get(name).deepCopy());
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
