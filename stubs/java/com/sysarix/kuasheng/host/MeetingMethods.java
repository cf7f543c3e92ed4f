// Stands in for the company gateway's meeting methods (the meeting bridge): the meeting SDK's tokens, meetings created for a group, invitations, meetings in progress, meeting links.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The methods of biz/meeting/api/MeetingRepository.kt. A meeting is one of "meetings" ({id,
 * meetingCode, topicName, teamId, creator, members [employee numbers], invites [employee numbers],
 * startTime, endTime (0 while open)}); its link is {base}meeting/j/CODE. The meeting SDK's tokens
 * of an employee are kept in "meetingTokens" ({employeeNumber, sdkToken, idToken}), the SDK's id in
 * the seed's "tencentMeeting" ({sdkId}). A meeting call a terminal has handled is kept in
 * "meetingCallReads" ({employeeNumber, meetingId, time}).
 */
final class MeetingMethods {

    private static final Pattern LINK = Pattern.compile("/meeting/j/(\\d+)");

    private final Gateway gateway;
    private final Random random = new Random();

    private MeetingMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        MeetingMethods m = new MeetingMethods(gateway);
        gateway.on("kuasheng.tencentMeeting.getToken", m::token);
        gateway.on("kuasheng.meetingBaseInfo.getMeetingCodeByUrl", m::codeByUrl);
        gateway.on("kuasheng.meeting.createGroupMeeting", m::createGroupMeeting);
        gateway.on("kuasheng.meeting.invite", m::invite);
        gateway.on("kuasheng.meetingTips.inProgressMeeting", m::inProgress);
        gateway.on("kuasheng.meetingTips.meetingCallRead", m::callRead);
    }

    /** {} -> SdkTokenBean {sdkId, sdkToken, idToken, ssoUrl}: the caller's tokens, made on first ask and kept. */
    private JsonElement token(Gateway.Call call) {
        String number = call.user.get("employeeNumber").getAsString();
        JsonObject kept = gateway.find("meetingTokens", "employeeNumber", number);
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("employeeNumber", number);
            kept.addProperty("sdkToken", Gateway.token());
            kept.addProperty("idToken", Gateway.token());
            gateway.list("meetingTokens").add(kept);
        }
        JsonObject bean = new JsonObject();
        bean.add("sdkId", gateway.object("tencentMeeting").get("sdkId"));
        bean.add("sdkToken", kept.get("sdkToken"));
        bean.add("idToken", kept.get("idToken"));
        bean.addProperty("ssoUrl", gateway.baseUrl() + "meeting/sso?id_token=");
        return bean;
    }

    /** {meetingUrl} -> the meeting's code as the reply's msg (as the app reads it); refused for a link of no meeting. */
    private JsonElement codeByUrl(Gateway.Call call) {
        Matcher m = LINK.matcher(call.required("meetingUrl"));
        JsonObject meeting = m.find() ? gateway.find("meetings", "meetingCode", m.group(1)) : null;
        if (meeting == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "不是会议链接");
        }
        call.replyMsg = meeting.get("meetingCode").getAsString();
        return new JsonPrimitive("");
    }

    /**
     * {teamId, inviters, ignoreEmployeeNumbers} -> MeetingCreateFromTeamBean {id, tencentMeetingCode,
     * joinUrl, qrCode}: a meeting of the caller's group, inviting the inviters given, else the
     * group's members but the ignored ones.
     */
    private JsonElement createGroupMeeting(Gateway.Call call) {
        String teamId = call.required("teamId");
        JsonObject group = gateway.find("groups", "teamId", teamId);
        if (group == null) {
            group = gateway.find("enterpriseTeams", "teamId", teamId);
        }
        JsonElement self = call.user.get("employeeNumber");
        if (group == null || !group.getAsJsonArray("members").contains(self)) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群不存在或不在群内");
        }
        JsonArray invites = new JsonArray();
        JsonElement inviters = call.body.get("inviters");
        JsonElement ignored = call.body.get("ignoreEmployeeNumbers");
        for (JsonElement e : inviters != null && inviters.isJsonArray() ? inviters.getAsJsonArray() : group.getAsJsonArray("members")) {
            boolean skip = e.equals(self) || invites.contains(e)
                    || ignored != null && ignored.isJsonArray() && ignored.getAsJsonArray().contains(e);
            if (!skip) {
                invites.add(e);
            }
        }
        String code;
        do {
            code = String.valueOf(100000000 + random.nextInt(900000000));
        } while (gateway.find("meetings", "meetingCode", code) != null);
        JsonObject meeting = new JsonObject();
        meeting.addProperty("id", gateway.list("meetings").size() + 1L);
        meeting.addProperty("meetingCode", code);
        meeting.add("topicName", group.has("teamName") ? group.get("teamName") : group.get("name"));
        meeting.addProperty("teamId", teamId);
        meeting.add("creator", self);
        JsonArray members = new JsonArray();
        members.add(self);
        meeting.add("members", members);
        meeting.add("invites", invites);
        meeting.addProperty("startTime", System.currentTimeMillis());
        meeting.addProperty("endTime", 0L);
        gateway.list("meetings").add(meeting);

        JsonObject bean = new JsonObject();
        bean.add("id", meeting.get("id"));
        bean.addProperty("tencentMeetingCode", code);
        bean.addProperty("joinUrl", gateway.baseUrl() + "meeting/j/" + code);
        bean.addProperty("qrCode", gateway.baseUrl() + "meeting/j/" + code);
        return bean;
    }

    /** {meetingCode, invites, guests} -> "": the employees are invited; refused for a meeting not known. */
    private JsonElement invite(Gateway.Call call) {
        JsonObject meeting = gateway.find("meetings", "meetingCode", call.required("meetingCode"));
        if (meeting == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "会议不存在");
        }
        JsonElement invites = call.body.get("invites");
        if (invites == null || !invites.isJsonArray() || invites.getAsJsonArray().isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 invites");
        }
        JsonArray kept = meeting.getAsJsonArray("invites");
        for (JsonElement e : invites.getAsJsonArray()) {
            if (gateway.employee(e.getAsString()) == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + e.getAsString());
            }
            if (!kept.contains(e)) {
                kept.add(e);
            }
        }
        return new JsonPrimitive("");
    }

    /** {} -> [MeetingInfo {name, duty, topicName, meetingCode, employeeNumber, members, startTime, endTime}] open now with the caller in it or invited. */
    private JsonElement inProgress(Gateway.Call call) {
        JsonElement self = call.user.get("employeeNumber");
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonElement e : gateway.list("meetings")) {
            JsonObject meeting = e.getAsJsonObject();
            long end = meeting.get("endTime").getAsLong();
            boolean open = meeting.get("startTime").getAsLong() <= now && (end == 0 || now < end);
            boolean mine = meeting.getAsJsonArray("members").contains(self) || meeting.getAsJsonArray("invites").contains(self);
            if (open && mine) {
                JsonObject creator = gateway.employee(meeting.get("creator").getAsString());
                JsonObject info = new JsonObject();
                info.add("name", creator.get("name"));
                info.add("duty", creator.get("duty"));
                info.add("topicName", meeting.get("topicName"));
                info.add("meetingCode", meeting.get("meetingCode"));
                info.add("employeeNumber", meeting.get("creator"));
                JsonArray names = new JsonArray();
                for (JsonElement member : meeting.getAsJsonArray("members")) {
                    names.add(gateway.employee(member.getAsString()).get("name"));
                }
                info.add("members", names);
                info.add("startTime", meeting.get("startTime"));
                info.add("endTime", meeting.get("endTime"));
                out.add(info);
            }
        }
        return out;
    }

    /** {meetingId} -> "": the caller's terminal has handled the call of that meeting. */
    private JsonElement callRead(Gateway.Call call) {
        JsonObject read = new JsonObject();
        read.add("employeeNumber", call.user.get("employeeNumber"));
        read.addProperty("meetingId", call.required("meetingId"));
        read.addProperty("time", System.currentTimeMillis());
        gateway.list("meetingCallReads").add(read);
        return new JsonPrimitive("");
    }
}
