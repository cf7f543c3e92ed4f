// Stands in for the company gateway's IM methods (parts P03/P04): favourites, the VIP checks before forwarding or inviting, group announcements, urging a group message's unread members, collected stickers, group files.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The favourites (im/ui/collect/ui/collectlist/CollectListRepository.kt) kept per IM user in
 * "favorites" (CollectModel fields; state 1 kept, 2 cancelled; timetag = the time of the last
 * change), and the checks of ImRepository.checkTransmitUserAutho / checkJoinGroupUserAutho: a VIP
 * employee who is not the caller's friend ("friends") may not be forwarded to or invited.
 */
final class ImMethods {

    private final Gateway gateway;
    private long lastTag;

    private ImMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        ImMethods m = new ImMethods(gateway);
        gateway.on("kuasheng.fqc.ksUserFavorite.list", m::favoriteList);
        gateway.on("kuasheng.fqc.ksUserFavorite.batchSave", m::favoriteSave);
        gateway.on("kuasheng.fqc.ksUserFavorite.save", m::favoriteSave);
        gateway.on("kuasheng.fqc.ksUserFavorite.delete", m::favoriteDelete);
        gateway.on("kuasheng.contact.ksBookVersion.checkTransmitUserAutho", m::checkUsers);
        gateway.on("kuasheng.contact.ksBookVersion.checkJoinGroupUserAutho", m::checkUsers);
        gateway.on("kuasheng.group2.teamAnnouncement.save", m::announcementSave);
        gateway.on("kuasheng.group2.teamAnnouncement.list", m::announcementList);
        gateway.on("kuasheng.group2.ksGroupNoticeUrgRead.urgRead", m::urgeRead);
        gateway.on("kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadCount", m::urgeReadCount);
        gateway.on("kuasheng.ksUserCustomerExpression.list", m::stickerList);
        gateway.on("kuasheng.group2.teamFile.list", m::teamFileList);
        gateway.on("kuasheng.ksUserCustomerExpression.save", m::stickerSave);
        gateway.on("kuasheng.ksUserCustomerExpression.delete", m::stickerDelete);
        gateway.on("kuasheng.ksUserCustomerExpression.move", m::stickerMove);
        gateway.on("kuasheng.msg.ksMessageWithdrawConfig.getConfig", m::withdrawConfig);
    }

    /**
     * {tid, content, contentSimple, picture.., isSendToSession, isSeesionTop, isTodo, isNewMemberRead,
     * unreadRemind} -> the new announcement's id; kept in "announcements" with its writer and time.
     */
    private JsonElement announcementSave(Gateway.Call call) {
        long tid = Long.parseLong(call.required("tid"));
        String content = call.required("content");
        JsonObject a = call.body.deepCopy();
        long id = gateway.list("announcements").size() + 1L;
        a.addProperty("id", id);
        a.addProperty("tid", tid);
        a.addProperty("content", content);
        a.addProperty("employeeName", text(call.user, "name"));
        a.addProperty("imUserId", callerImId(call));
        a.addProperty("releaseTime", System.currentTimeMillis());
        a.addProperty("enabledFlag", 1);
        gateway.list("announcements").add(a);
        return new com.google.gson.JsonPrimitive(id);
    }

    /** {tid} -> the group's announcements, newest first. */
    private JsonElement announcementList(Gateway.Call call) {
        long tid = Long.parseLong(call.required("tid"));
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> kept = gateway.filter("announcements", "tid", tid);
        for (int i = kept.size() - 1; i >= 0; i--) {
            out.add(kept.get(i).deepCopy());
        }
        return out;
    }

    /**
     * {clientMsgId, msgId, teamId, type (10 app, 20 SMS, 30 phone), selectedUserIds,
     * isInvertSelection, msgContent, ...} -> the message's urge state after this urge; kept in
     * "urges". Each way urges a message once: a second urge the same way is refused.
     */
    private JsonElement urgeRead(Gateway.Call call) {
        String clientMsgId = call.required("clientMsgId");
        int type = Integer.parseInt(call.required("type"));
        if (type != 10 && type != 20 && type != 30) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "催读方式不支持");
        }
        for (JsonObject u : gateway.filter("urges", "clientMsgId", clientMsgId)) {
            if (u.get("type").getAsInt() == type) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "该消息已用此方式催读");
            }
        }
        JsonObject u = call.body.deepCopy();
        u.addProperty("clientMsgId", clientMsgId);
        u.addProperty("type", type);
        u.addProperty("urgeBy", callerImId(call));
        u.addProperty("urgeTime", System.currentTimeMillis());
        gateway.list("urges").add(u);
        return urgeState(clientMsgId);
    }

    /** {clientMsgId, msgId} -> {urgReadTimestamp, applicationState, smsState, voiceState}: the ways still open. */
    private JsonElement urgeReadCount(Gateway.Call call) {
        return urgeState(call.required("clientMsgId"));
    }

    private JsonObject urgeState(String clientMsgId) {
        boolean app = true;
        boolean sms = true;
        boolean voice = true;
        long last = 0;
        for (JsonObject u : gateway.filter("urges", "clientMsgId", clientMsgId)) {
            int type = u.get("type").getAsInt();
            app &= type != 10;
            sms &= type != 20;
            voice &= type != 30;
            last = Math.max(last, u.get("urgeTime").getAsLong());
        }
        JsonObject out = new JsonObject();
        out.addProperty("urgReadTimestamp", last);
        out.addProperty("applicationState", app);
        out.addProperty("smsState", sms);
        out.addProperty("voiceState", voice);
        return out;
    }

    /**
     * {timetag} -> {expressionVoList: the caller's collected stickers [{id, info: {img, ext, w, h}}]
     * in their order (kept in "stickers" with the owner's imUserId and a position), timeTag}.
     */
    private JsonElement stickerList(Gateway.Call call) {
        JsonArray out = new JsonArray();
        long tag = 0;
        for (JsonObject st : stickersOf(callerImId(call))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", st.get("id").getAsLong());
            o.add("info", st.get("info").deepCopy());
            out.add(o);
            tag = Math.max(tag, st.get("timetag").getAsLong());
        }
        JsonObject res = new JsonObject();
        res.add("expressionVoList", out);
        res.addProperty("timeTag", tag);
        return res;
    }

    /** {img, ext, w, h} -> {id, info}: the sticker collected first in the caller's list; the same picture is kept once. */
    private JsonElement stickerSave(Gateway.Call call) {
        String img = call.required("img");
        long owner = callerImId(call);
        for (JsonObject st : stickersOf(owner)) {
            if (img.equals(st.getAsJsonObject("info").get("img").getAsString())) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "该表情已添加");
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("img", img);
        info.addProperty("ext", call.text("ext"));
        info.addProperty("w", call.text("w") == null ? 0 : Integer.parseInt(call.text("w")));
        info.addProperty("h", call.text("h") == null ? 0 : Integer.parseInt(call.text("h")));
        JsonObject st = new JsonObject();
        st.addProperty("id", gateway.list("stickers").size() + 1L);
        st.addProperty("openId", owner);
        st.addProperty("position", -nextTag());
        st.addProperty("timetag", nextTag());
        st.add("info", info);
        gateway.list("stickers").add(st);
        JsonObject out = new JsonObject();
        out.addProperty("id", st.get("id").getAsLong());
        out.add("info", info.deepCopy());
        return out;
    }

    /** {ids} -> the number of the caller's stickers removed. */
    private JsonElement stickerDelete(Gateway.Call call) {
        java.util.Set<Long> ids = idSet(call);
        long owner = callerImId(call);
        int removed = 0;
        JsonArray kept = gateway.list("stickers");
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject st = kept.get(i).getAsJsonObject();
            if (st.get("openId").getAsLong() == owner && ids.contains(st.get("id").getAsLong())) {
                kept.remove(i);
                removed++;
            }
        }
        return new com.google.gson.JsonPrimitive(removed);
    }

    /** {ids} -> the number moved: those of the caller's stickers go to the front, in the order given. */
    private JsonElement stickerMove(Gateway.Call call) {
        JsonElement given = call.body.get("ids");
        long owner = callerImId(call);
        int moved = 0;
        if (given != null && given.isJsonArray()) {
            JsonArray ids = given.getAsJsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                for (JsonObject st : stickersOf(owner)) {
                    if (st.get("id").getAsLong() == ids.get(i).getAsLong()) {
                        st.addProperty("position", -nextTag());
                        st.addProperty("timetag", nextTag());
                        moved++;
                    }
                }
            }
        }
        return new com.google.gson.JsonPrimitive(moved);
    }

    private java.util.List<JsonObject> stickersOf(long owner) {
        java.util.List<JsonObject> out = gateway.filter("stickers", "openId", owner);
        out.sort(java.util.Comparator.comparingLong(st -> st.get("position").getAsLong()));
        return out;
    }

    private static java.util.Set<Long> idSet(Gateway.Call call) {
        java.util.Set<Long> out = new java.util.HashSet<>();
        JsonElement ids = call.body.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                out.add(id.getAsLong());
            }
        }
        return out;
    }

    /**
     * {tid, id (the last file of the previous page, 0 or absent for the first), size, startTime,
     * endTime, keyword} -> {fileList: a page of the group's files newest first (kept in "teamFiles",
     * GroupFile fields), id: its last file's id, hashMore, total: the files in this page, as the
     * app adds page totals up}.
     */
    private JsonElement teamFileList(Gateway.Call call) {
        long tid = Long.parseLong(call.required("tid"));
        long after = call.text("id") == null ? 0 : Long.parseLong(call.text("id"));
        int size = call.text("size") == null || Integer.parseInt(call.text("size")) <= 0 ? 20 : Integer.parseInt(call.text("size"));
        long start = call.text("startTime") == null ? 0 : Long.parseLong(call.text("startTime"));
        long end = call.text("endTime") == null ? 0 : Long.parseLong(call.text("endTime"));
        String keyword = call.text("keyword");
        java.util.List<JsonObject> files = new java.util.ArrayList<>();
        for (JsonObject f : gateway.filter("teamFiles", "tid", tid)) {
            long id = f.get("id").getAsLong();
            long at = f.get("creationDate").getAsLong();
            if ((after > 0 && id >= after) || (start > 0 && at < start) || (end > 0 && at > end)
                    || (keyword != null && !keyword.isEmpty() && !f.get("fileName").getAsString().contains(keyword))) {
                continue;
            }
            files.add(f);
        }
        files.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = 0; i < files.size() && i < size; i++) {
            page.add(files.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("fileList", page);
        out.addProperty("id", page.size() == 0 ? 0 : page.get(page.size() - 1).getAsJsonObject().get("id").getAsLong());
        out.addProperty("hashMore", files.size() > size);
        out.addProperty("total", page.size());
        return out;
    }

    /** {openId, timetag} -> {favorList: the caller's favourites changed after timetag, timeTag}. */
    private JsonElement favoriteList(Gateway.Call call) {
        long openId = callerImId(call);
        long since = call.text("timetag") == null ? 0 : Long.parseLong(call.text("timetag"));
        JsonArray changed = new JsonArray();
        long tag = since;
        for (JsonObject f : gateway.filter("favorites", "openId", openId)) {
            long changedAt = f.get("timetag").getAsLong();
            if (changedAt > since) {
                changed.add(f.deepCopy());
            }
            tag = Math.max(tag, changedAt);
        }
        JsonObject out = new JsonObject();
        out.add("favorList", changed);
        out.addProperty("timeTag", tag);
        return out;
    }

    /** {favorList} -> the favourites as kept: each gets a server id and state 1 (same clientId: kept once). */
    private JsonElement favoriteSave(Gateway.Call call) {
        long openId = callerImId(call);
        JsonElement list = call.body.get("favorList");
        if (list == null || !list.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 favorList");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            String clientId = f.get("clientId").getAsString();
            JsonObject kept = null;
            for (JsonObject k : gateway.filter("favorites", "clientId", clientId)) {
                if (k.get("openId").getAsLong() == openId) {
                    kept = k;
                }
            }
            if (kept == null) {
                f.addProperty("id", gateway.list("favorites").size() + 1L);
                f.addProperty("openId", openId);
                gateway.list("favorites").add(f);
                kept = f;
            }
            kept.addProperty("state", 1);
            kept.addProperty("timetag", nextTag());
            saved.add(kept.deepCopy());
        }
        return saved;
    }

    /** {openId, ids} -> the caller's favourites of those ids, now cancelled (state 2). */
    private JsonElement favoriteDelete(Gateway.Call call) {
        long openId = callerImId(call);
        JsonElement ids = call.body.get("ids");
        JsonArray deleted = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (JsonObject f : gateway.filter("favorites", "id", id.getAsLong())) {
                    if (f.get("openId").getAsLong() == openId && f.get("state").getAsInt() == 1) {
                        f.addProperty("state", 2);
                        f.addProperty("timetag", nextTag());
                        deleted.add(f.deepCopy());
                    }
                }
            }
        }
        return deleted;
    }

    /**
     * {imUserIds} -> {havePermImUserIds, noVipFriendImUserIds, noInvalidImUserIds}: known employees
     * in service may be reached unless they are VIP and not the caller's friend.
     */
    private JsonElement checkUsers(Gateway.Call call) {
        String caller = call.user.get("employeeNumber").getAsString();
        JsonArray allowed = new JsonArray();
        JsonArray vip = new JsonArray();
        JsonArray invalid = new JsonArray();
        JsonElement ids = call.body.get("imUserIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject employee = gateway.find("employees", "imUserId", id.getAsLong());
                if (employee == null || !"1".equals(text(employee, "state"))) {
                    invalid.add(id);
                } else if (employee.has("vip") && employee.get("vip").getAsBoolean()
                        && !isFriend(caller, employee.get("employeeNumber").getAsString())) {
                    vip.add(id);
                } else {
                    allowed.add(id);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("havePermImUserIds", allowed);
        out.add("noVipFriendImUserIds", vip);
        out.add("noInvalidImUserIds", invalid);
        return out;
    }

    private boolean isFriend(String employeeNumber, String other) {
        if (employeeNumber.equals(other)) {
            return true;
        }
        for (JsonObject f : gateway.filter("friends", "employeeNumber", employeeNumber)) {
            if (other.equals(f.get("friendNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** {} -> RevokeTime: the recall windows in seconds (seed "messageWithdrawConfig"). */
    private JsonElement withdrawConfig(Gateway.Call call) {
        return gateway.object("messageWithdrawConfig").deepCopy();
    }

    private long callerImId(Gateway.Call call) {
        return call.user.get("imUserId").getAsLong();
    }

    private synchronized long nextTag() {
        lastTag = Math.max(lastTag + 1, System.currentTimeMillis());
        return lastTag;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
