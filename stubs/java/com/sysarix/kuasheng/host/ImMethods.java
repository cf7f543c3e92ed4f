// Stands in for the company gateway's IM methods: favourites, the VIP checks before forwarding or inviting, group announcements, urging a group message's unread members, collected stickers, group files, group members (and the @ picker's), a colleague's short card, calls through a virtual number, config values, the recent emoji.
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
        gateway.on("kuasheng.group2.teamAnnouncement.get", m::announcementGet);
        gateway.on("kuasheng.group2.teamAnnouncement.update", m::announcementUpdate);
        gateway.on("kuasheng.group2.teamAnnouncement.updateTop", m::announcementTop);
        gateway.on("kuasheng.group2.teamAnnouncement.delete", m::announcementDelete);
        gateway.on("kuasheng.group2.teamAnnouncement.updateTodo", m::announcementTodo);
        gateway.on("kuasheng.group2.teamAnnouncement.updateNewMemberRead", m::announcementNewMemberRead);
        gateway.on("kuasheng.group2.teamAnnouncementRead.readList", m::announcementReadList);
        gateway.on("kuasheng.group2.teamAnnouncementRead.unReadList", m::announcementUnreadList);
        gateway.on("kuasheng.group2.teamAnnouncementRead.searchReadStatus", m::announcementReadSearch);
        gateway.on("kuasheng.group2.ksGroupNoticeUrgRead.urgRead", m::urgeRead);
        gateway.on("kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadCount", m::urgeReadCount);
        gateway.on("kuasheng.ksUserCustomerExpression.list", m::stickerList);
        gateway.on("kuasheng.group2.teamFile.list", m::teamFileList);
        gateway.on("kuasheng.ksUserCustomerExpression.save", m::stickerSave);
        gateway.on("kuasheng.ksUserCustomerExpression.delete", m::stickerDelete);
        gateway.on("kuasheng.ksUserCustomerExpression.move", m::stickerMove);
        gateway.on("kuasheng.msg.ksMessageWithdrawConfig.getConfig", m::withdrawConfig);
        gateway.on("kuasheng.group2.imTeamMember.teamMemberList", m::teamMemberList);
        gateway.on("kuasheng.group2.imTeamMember.atMemberList", m::atMemberList);
        gateway.on("kuasheng.contact.ksInitBase.getSimpleInfoByImUserId", m::simpleInfo);
        gateway.on("kuasheng.packaging.checkCallPhoneStatus", m::callPhoneStatus);
        gateway.on("kuasheng.packaging.getVirtualNumberNew", m::virtualNumber);
        gateway.on("kuasheng.ksConfig.get", m::config);
        gateway.on("kuasheng.ksCommonEmoji.save", m::commonEmojiSave);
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

    /** {tid} -> the group's announcements not deleted (enabledFlag 1), newest first. */
    private JsonElement announcementList(Gateway.Call call) {
        long tid = Long.parseLong(call.required("tid"));
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> kept = gateway.filter("announcements", "tid", tid);
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (kept.get(i).get("enabledFlag").getAsInt() == 1) {
                out.add(kept.get(i).deepCopy());
            }
        }
        return out;
    }

    /**
     * {id} -> the announcement (a deleted one with enabledFlag 0, as the detail shows it); the
     * caller, if a member of the group, has read it from now on ("announcementReads" {announcementId,
     * imUserId, readTime}).
     */
    private JsonElement announcementGet(Gateway.Call call) {
        JsonObject a = announcement(call);
        long id = a.get("id").getAsLong();
        long reader = callerImId(call);
        if (groupMembers(a.get("tid").getAsLong()).containsKey(reader) && readTime(id, reader) == 0) {
            JsonObject read = new JsonObject();
            read.addProperty("announcementId", id);
            read.addProperty("imUserId", reader);
            read.addProperty("readTime", System.currentTimeMillis());
            gateway.list("announcementReads").add(read);
        }
        return a.deepCopy();
    }

    /** {id, content, contentSimple, picture.. (none sent: no picture), isSendToSession, ..., tid} -> 1: the announcement as edited. */
    private JsonElement announcementUpdate(Gateway.Call call) {
        JsonObject a = managedAnnouncement(call);
        call.required("content");
        a.remove("picture");
        a.remove("pictureHight");
        a.remove("pictureWidth");
        for (java.util.Map.Entry<String, JsonElement> e : call.body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("tid")) {
                a.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return new com.google.gson.JsonPrimitive(1);
    }

    /** {id, isTop (1 pin, 0 unpin)} -> 1; one announcement of a group is pinned at a time. */
    private JsonElement announcementTop(Gateway.Call call) {
        JsonObject a = managedAnnouncement(call);
        int top = Integer.parseInt(call.required("isTop"));
        if (top == 1) {
            for (JsonObject other : gateway.filter("announcements", "tid", a.get("tid").getAsLong())) {
                other.addProperty("isTop", 0);
            }
        }
        a.addProperty("isTop", top);
        return new com.google.gson.JsonPrimitive(1);
    }

    /** {id} -> 1; the announcement stays kept with enabledFlag 0 and leaves the list. */
    private JsonElement announcementDelete(Gateway.Call call) {
        managedAnnouncement(call).addProperty("enabledFlag", 0);
        return new com.google.gson.JsonPrimitive(1);
    }

    /** {id} -> 1; the announcement becomes a group to-do (isTodo 1). */
    private JsonElement announcementTodo(Gateway.Call call) {
        managedAnnouncement(call).addProperty("isTodo", 1);
        return new com.google.gson.JsonPrimitive(1);
    }

    /** {id, isNewMemberRead (1 set, 0 cancel)} -> 1. */
    private JsonElement announcementNewMemberRead(Gateway.Call call) {
        int newMemberRead = Integer.parseInt(call.required("isNewMemberRead"));
        managedAnnouncement(call).addProperty("isNewMemberRead", newMemberRead);
        return new com.google.gson.JsonPrimitive(1);
    }

    /** {tid, announcementId, lastId, pageSize} -> AnnounceReadMember: a page of the members who read it, first read first. */
    private JsonElement announcementReadList(Gateway.Call call) {
        return readPage(call, true);
    }

    /** {tid, announcementId, lastId, pageSize} -> AnnounceReadMember: a page of the members who have not read it. */
    private JsonElement announcementUnreadList(Gateway.Call call) {
        return readPage(call, false);
    }

    /**
     * The group's members (AnnounceReadListMember rows) read or not; lastId is the number of rows
     * of the pages before (0 or absent: the first page).
     */
    private JsonObject readPage(Gateway.Call call, boolean read) {
        JsonObject a = announcement(call.required("announcementId"));
        long id = a.get("id").getAsLong();
        int after = call.text("lastId") == null ? 0 : Integer.parseInt(call.text("lastId"));
        int size = call.text("pageSize") == null ? 20 : Integer.parseInt(call.text("pageSize"));
        java.util.List<JsonObject> readRows = new java.util.ArrayList<>();
        java.util.List<JsonObject> unreadRows = new java.util.ArrayList<>();
        for (long member : groupMembers(a.get("tid").getAsLong()).keySet()) {
            JsonObject row = readRow(id, member);
            (row.get("readTime").getAsLong() > 0 ? readRows : unreadRows).add(row);
        }
        readRows.sort(java.util.Comparator.comparingLong(r -> r.get("readTime").getAsLong()));
        java.util.List<JsonObject> rows = read ? readRows : unreadRows;
        JsonArray page = new JsonArray();
        for (int i = after; i < rows.size() && i < after + size; i++) {
            page.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasNext", rows.size() > after + size);
        out.addProperty("lastId", after + page.size());
        out.addProperty("readCount", readRows.size());
        out.addProperty("unReadCount", unreadRows.size());
        out.add("employeeList", page);
        return out;
    }

    /** {tid, announcementId, searchKey} -> the group's members whose name or employee number holds the key, each with its readTime (0: unread). */
    private JsonElement announcementReadSearch(Gateway.Call call) {
        JsonObject a = announcement(call.required("announcementId"));
        String key = call.text("searchKey") == null ? "" : call.text("searchKey");
        JsonArray out = new JsonArray();
        for (long member : groupMembers(a.get("tid").getAsLong()).keySet()) {
            JsonObject row = readRow(a.get("id").getAsLong(), member);
            String name = text(row, "employeeName");
            String number = text(row, "employeeNumber");
            if ((name != null && name.contains(key)) || (number != null && number.contains(key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** An AnnounceReadListMember row: the member's employee record and when the member read the announcement. */
    private JsonObject readRow(long announcementId, long member) {
        JsonObject employee = gateway.find("employees", "imUserId", member);
        JsonObject row = new JsonObject();
        row.addProperty("employeeName", employee == null ? null : text(employee, "name"));
        row.addProperty("employeeNumber", employee == null ? null : text(employee, "employeeNumber"));
        row.addProperty("imUserId", member);
        row.addProperty("readTime", readTime(announcementId, member));
        row.addProperty("duty", employee == null ? null : text(employee, "duty"));
        row.addProperty("picUrl", employee == null ? null : text(employee, "headUrl"));
        return row;
    }

    /** When the member read the announcement, 0 if not yet. */
    private long readTime(long announcementId, long member) {
        for (JsonObject r : gateway.filter("announcementReads", "announcementId", announcementId)) {
            if (r.get("imUserId").getAsLong() == member) {
                return r.get("readTime").getAsLong();
            }
        }
        return 0;
    }

    private JsonObject announcement(Gateway.Call call) {
        return announcement(call.required("id"));
    }

    private JsonObject announcement(String id) {
        JsonObject a = gateway.find("announcements", "id", id);
        if (a == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群公告不存在");
        }
        return a;
    }

    /**
     * The announcement of {id} that the caller may change: not deleted, and the caller owns or
     * manages its group, or holds the announcement-setting permission (teamNoticeSet), as the
     * screens offer the changes.
     */
    private JsonObject managedAnnouncement(Gateway.Call call) {
        JsonObject a = announcement(call);
        if (a.get("enabledFlag").getAsInt() != 1) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群公告已删除");
        }
        Integer role = groupMembers(a.get("tid").getAsLong()).get(callerImId(call));
        boolean mayChange = role != null && (role == 1 || role == 2);
        JsonElement granted = call.user.get("moduleAuthorityList");
        if (granted != null && granted.isJsonArray()) {
            for (JsonElement g : granted.getAsJsonArray()) {
                mayChange |= g.isJsonObject() && "BToQBnPTxSDd".equals(text(g.getAsJsonObject(), "permissionCode"));
            }
        }
        if (!mayChange) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "仅群主和群管理员可以管理群公告");
        }
        return a;
    }

    /** The group's members as the IM stand-in keeps them: imUserId -> role (1 owner, 2 manager, 0 member); empty for a group it does not know. */
    private static java.util.Map<Long, Integer> groupMembers(long tid) {
        java.util.Map<Long, Integer> out = new java.util.LinkedHashMap<>();
        com.sysarix.kimlib.sdk.KimSDK.getInstance().getGroupMemberList(tid,
                new com.sysarix.kimlib.sdk.listener.Callback<java.util.List<com.sysarix.kimlib.sdk.models.GroupMember>>() {
                    @Override
                    public void onSuccess(java.util.List<com.sysarix.kimlib.sdk.models.GroupMember> members) {
                        for (com.sysarix.kimlib.sdk.models.GroupMember m : members) {
                            out.put(m.getUserId(), m.getRoleLevel());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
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

    /** {teamId, memberRole, page, pageSize, keyword?} -> GroupMemberExtBean: see memberPage. */
    private JsonElement teamMemberList(Gateway.Call call) {
        return memberPage(call, false);
    }

    /** As teamMemberList, each member the caller @-mentioned in the group in the last 7 days with atState 1. */
    private JsonElement atMemberList(Gateway.Call call) {
        return memberPage(call, true);
    }

    /**
     * A page (1 first) of the group's members as the IM stand-in keeps them, those whose name or
     * employee number holds the keyword, each with its employee record and role (1 owner, 2
     * manager, 0 member; memberRole 3, what the app asks, is every role); the caller must be a member.
     */
    private JsonObject memberPage(Gateway.Call call, boolean at) {
        long teamId = Long.parseLong(call.required("teamId"));
        int page = call.text("page") == null ? 1 : Integer.parseInt(call.text("page"));
        int size = call.text("pageSize") == null ? 20 : Integer.parseInt(call.text("pageSize"));
        String keyword = call.text("keyword") == null ? "" : call.text("keyword");
        java.util.Map<Long, Integer> members = groupMembers(teamId);
        long caller = callerImId(call);
        if (!members.containsKey(caller)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "你不是该群成员");
        }
        java.util.Set<Long> mentioned = at ? mentionedBy(caller, teamId) : java.util.Collections.emptySet();
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (java.util.Map.Entry<Long, Integer> m : members.entrySet()) {
            JsonObject employee = gateway.find("employees", "imUserId", m.getKey());
            String name = employee == null ? "" : text(employee, "name");
            String number = employee == null ? "" : text(employee, "employeeNumber");
            if (!name.contains(keyword) && !number.contains(keyword)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("employeeName", name);
            row.addProperty("employeeNumber", number);
            row.addProperty("imUserId", m.getKey());
            row.addProperty("icon", employee == null ? null : text(employee, "headUrl"));
            row.addProperty("state", employee == null ? 0 : employee.get("state").getAsInt());
            row.addProperty("memberRole", m.getValue());
            row.addProperty("dutyName", employee == null ? null : text(employee, "duty"));
            row.addProperty("atState", mentioned.contains(m.getKey()) ? 1 : 0);
            found.add(row);
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            rows.add(found.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.addProperty("totalPage", (found.size() + size - 1) / size);
        out.add("teamMemberList", rows);
        return out;
    }

    /** The members the caller @-mentioned in the group's messages (the IM stand-in's) of the last 7 days. */
    private static java.util.Set<Long> mentionedBy(long caller, long teamId) {
        java.util.Set<Long> out = new java.util.HashSet<>();
        long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        com.sysarix.kimlib.sdk.KimSDK.getInstance().findMessagesBySendTime(teamId, 1, 0, 0, since,
                new com.sysarix.kimlib.sdk.listener.Callback<java.util.List<com.sysarix.kimlib.sdk.models.Message>>() {
                    @Override
                    public void onSuccess(java.util.List<com.sysarix.kimlib.sdk.models.Message> messages) {
                        for (com.sysarix.kimlib.sdk.models.Message m : messages) {
                            if (m.getSendId() == caller && m.getAtMembers() != null) {
                                for (String id : m.getAtMembers().split(",")) {
                                    if (!id.trim().isEmpty()) {
                                        out.add(Long.parseLong(id.trim()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
        return out;
    }

    /**
     * {imUserId} -> SimpleUserInfo of the employee: state, work status (the workType of the
     * employee's "workStatuses", 0 without one), PC status (1 while in "onlineUsers", else 0) and,
     * to the employee and the direct superior ("leader"), the last reported address
     * ("addressReports"); an unknown user is refused.
     */
    private JsonElement simpleInfo(Gateway.Call call) {
        JsonObject employee = gateway.find("employees", "imUserId", call.required("imUserId"));
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "用户不存在");
        }
        String number = text(employee, "employeeNumber");
        JsonObject out = new JsonObject();
        out.add("imUserId", employee.get("imUserId"));
        out.addProperty("employeeNumber", number);
        out.addProperty("employeeName", text(employee, "name"));
        out.add("state", employee.get("state"));
        JsonObject status = gateway.find("workStatuses", "employeeNumber", number);
        out.addProperty("workStatus", status == null ? 0 : status.get("workType").getAsInt());
        out.addProperty("pcStatusNew", gateway.find("onlineUsers", "employeeCode", number) == null ? 0 : 1);
        JsonObject report = gateway.find("addressReports", "employeeNumber", number);
        String caller = text(call.user, "employeeNumber");
        if (report != null && (caller.equals(number) || caller.equals(text(employee, "leader")))) {
            out.add("destination", report.get("address"));
            out.add("addressReportTime", report.get("reportTime"));
            out.add("repositioning", report.get("repositioning"));
        }
        return out;
    }

    /**
     * {toEmployeeNumber} -> CallPhoneStatusBean: the callee's company phone as realPhone (none: the
     * call goes through a virtual number), the direct superior's IM id, and a reminder (isRemind 1)
     * with the call status ("callStatus") of the work type the callee is in (workStatuses).
     */
    private JsonElement callPhoneStatus(Gateway.Call call) {
        JsonObject callee = callee(call);
        JsonObject out = new JsonObject();
        out.addProperty("realPhone", text(callee, "companyPhone"));
        JsonObject leader = text(callee, "leader") == null ? null : gateway.employee(text(callee, "leader"));
        if (leader != null) {
            out.add("leaderImUserId", leader.get("imUserId"));
        }
        JsonObject status = gateway.find("workStatuses", "employeeNumber", text(callee, "employeeNumber"));
        JsonObject type = status == null ? null : gateway.find("workTypes", "workType", status.get("workType").getAsInt());
        int callStatus = type == null || !type.has("callStatus") ? 0 : type.get("callStatus").getAsInt();
        out.addProperty("isRemind", callStatus == 0 ? 0 : 1);
        out.addProperty("status", callStatus);
        return out;
    }

    /**
     * {toEmployeeNumber, calloutPhone} -> VirtualNumberBean: a number of the seed's pool
     * ("virtualNumbers" {validMinutes, numbers}) bound from the caller's phone to the callee's
     * phone until expiryTime (kept in "virtualNumberBindings"); the same two phones keep their
     * number while it is bound, a number bound to others is not given; refused when none is free.
     */
    private JsonElement virtualNumber(Gateway.Call call) {
        JsonObject callee = callee(call);
        String from = call.required("calloutPhone");
        String to = text(callee, "phone");
        if (to == null || to.isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "对方未登记手机号");
        }
        long now = System.currentTimeMillis();
        JsonObject pool = gateway.object("virtualNumbers");
        String free = null;
        for (JsonElement number : pool.getAsJsonArray("numbers")) {
            JsonObject bound = null;
            for (JsonObject b : gateway.filter("virtualNumberBindings", "virtualNumber", number.getAsString())) {
                if (b.get("expiresAt").getAsLong() > now) {
                    bound = b;
                }
            }
            if (bound != null && from.equals(text(bound, "calloutPhone")) && to.equals(text(bound, "calleePhone"))) {
                return virtualNumberBean(bound);
            }
            if (bound == null && free == null) {
                free = number.getAsString();
            }
        }
        if (free == null) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "暂无可用的虚拟号");
        }
        JsonObject b = new JsonObject();
        b.addProperty("virtualNumber", free);
        b.addProperty("calloutPhone", from);
        b.addProperty("calleePhone", to);
        b.addProperty("employeeNumber", text(call.user, "employeeNumber"));
        b.addProperty("toEmployeeNumber", text(callee, "employeeNumber"));
        b.addProperty("expiresAt", now + pool.get("validMinutes").getAsLong() * 60_000L);
        gateway.list("virtualNumberBindings").add(b);
        return virtualNumberBean(b);
    }

    private static JsonObject virtualNumberBean(JsonObject binding) {
        JsonObject out = new JsonObject();
        out.add("virtualNumber", binding.get("virtualNumber"));
        out.addProperty("expiryTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(binding.get("expiresAt").getAsLong())));
        return out;
    }

    /** The employee of {toEmployeeNumber}; refused when unknown. */
    private JsonObject callee(Gateway.Call call) {
        JsonObject callee = gateway.employee(call.required("toEmployeeNumber"));
        if (callee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在");
        }
        return callee;
    }

    /** {configKey} -> CommonConfigBean {configKey, configValue} of the seed's "configs"; an unknown key is refused. */
    private JsonElement config(Gateway.Call call) {
        JsonObject c = gateway.find("configs", "configKey", call.required("configKey"));
        if (c == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "配置不存在");
        }
        return c.deepCopy();
    }

    /** {emojiData: the caller's recent emoji, comma-separated} -> 1; kept per caller in "commonEmojis". */
    private JsonElement commonEmojiSave(Gateway.Call call) {
        String emojiData = call.text("emojiData");
        if (emojiData == null) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 emojiData");
        }
        String number = text(call.user, "employeeNumber");
        JsonObject kept = gateway.find("commonEmojis", "employeeNumber", number);
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("employeeNumber", number);
            gateway.list("commonEmojis").add(kept);
        }
        kept.addProperty("emojiData", emojiData);
        return new com.google.gson.JsonPrimitive(1);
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
