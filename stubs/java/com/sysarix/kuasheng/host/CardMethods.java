// Stands in for the company gateway's profile-card and medal methods (part P09).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The methods of the profile card (kuansheng/profile/net/service/ProfileCardRepository.kt),
 * answered from the seed's employees and departments and what the calls keep: specialFollowers
 * ({owner, employeeNumber}) and globalMutes ({employeeNumber, mute}); the frequent contacts are the
 * contacts part's frequentContacts, friends and friend requests the contacts part's friends and
 * friendRequests. An employee flagged groupMuteAdmin may mute others in all groups; everyone's
 * clock-in record may be seen. The caller is the employee of the session.
 */
final class CardMethods {

    private final Gateway gateway;

    private CardMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        CardMethods m = new CardMethods(gateway);
        gateway.on("kuasheng.contact.personalDataCard.getInfo", m::getInfo);
        gateway.on("kuasheng.ksSpecialFollower.addMembers", m::addSpecialFollowers);
        gateway.on("kuasheng.ksSpecialFollower.removeMembers", m::removeSpecialFollowers);
        gateway.on("kuasheng.group2.ksGroupGlobalMute.setGlobalMute", m::setGlobalMute);
    }

    /** {imUserId} -> PersonDataBaseInfo of that employee as the caller sees it. */
    private JsonElement getInfo(Gateway.Call call) {
        String imUserId = call.required("imUserId");
        JsonObject employee = gateway.find("employees", "imUserId", imUserId);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + imUserId);
        }
        String owner = call.user.get("employeeNumber").getAsString();
        String number = employee.get("employeeNumber").getAsString();
        boolean self = owner.equals(number);

        JsonObject info = new JsonObject();
        info.addProperty("employeeNumber", number);
        info.add("employeeName", employee.get("name"));
        info.add("nickName", employee.get("nickName"));
        info.addProperty("openId", openId(employee));
        info.add("departmentId", employee.get("departmentId"));
        String departmentId = employee.get("departmentId").getAsString();
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        info.addProperty("departmentName", department == null ? "" : department.get("name").getAsString());
        info.addProperty("departmentRoute", departmentRoute(departmentId));
        info.add("state", employee.get("state"));
        info.add("headUrl", employee.get("headUrl"));
        info.add("duty", employee.get("duty"));
        info.add("imUserId", employee.get("imUserId"));
        copyIfPresent(employee, info, "autograph");
        copyIfPresent(employee, info, "dutyDesc");
        copyIfPresent(employee, info, "extField");

        JsonObject card = new JsonObject();
        card.add("employeeInfo", info);
        JsonObject follower = new JsonObject();
        follower.addProperty("isFollower", !self && kept("specialFollowers", owner, number) != null);
        card.add("follower", follower);
        JsonObject frequent = new JsonObject();
        frequent.addProperty("isFrequentContact", !self && kept("frequentContacts", owner, number) != null);
        card.add("frequentContact", frequent);
        JsonObject medal = new JsonObject();
        JsonElement medals = employee.get("medals");
        medal.addProperty("employeeMedalTotal", medals != null && medals.isJsonArray() ? medals.getAsJsonArray().size() : 0);
        card.add("medal", medal);
        JsonObject globalMute = new JsonObject();
        globalMute.addProperty("mute", muted(number) ? 1 : 0);
        card.add("globalMute", globalMute);
        JsonObject permission = new JsonObject();
        permission.addProperty("showGlobalMute", !self && flag(call.user, "groupMuteAdmin"));
        permission.addProperty("showClockInRecord", true);
        card.add("permissionInfo", permission);
        if (!self) {
            boolean friends = friends(owner, number);
            JsonObject relation = new JsonObject();
            relation.addProperty("employeeNumber", number);
            relation.add("employeeName", employee.get("name"));
            relation.add("imUserId", employee.get("imUserId"));
            relation.addProperty("vip", flag(employee, "vip") ? 1 : 0);
            relation.addProperty("friendType", friends ? 1 : 0);
            relation.addProperty("applyState", applied(owner, number) ? 1 : 0);
            relation.addProperty("exemptFlag", false);
            JsonObject friend = new JsonObject();
            friend.addProperty("vipFriend", friends);
            friend.add("friendRelation", relation);
            card.add("friend", friend);
        }
        return card;
    }

    /**
     * {imUserIdList, mute} -> MuteBean. Mutes (1) or lets speak again (0) each employee in all
     * groups; only a groupMuteAdmin may. With a teamId (the group's mute manager) only in that
     * enterprise group: TeamMuteMethods.
     */
    private JsonElement setGlobalMute(Gateway.Call call) {
        String teamId = call.text("teamId");
        if (teamId != null && !teamId.isEmpty() && !"0".equals(teamId)) {
            return new TeamMuteMethods(gateway).setInTeam(call);
        }
        if (!flag(call.user, "groupMuteAdmin")) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有群聊禁言权限");
        }
        JsonElement ids = call.body.get("imUserIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 imUserIdList");
        }
        int mute = Integer.parseInt(call.required("mute"));
        JsonArray mutes = gateway.list("globalMutes");
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject employee = gateway.find("employees", "imUserId", id.getAsString());
            if (employee == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + id.getAsString());
            }
            String number = employee.get("employeeNumber").getAsString();
            JsonObject kept = gateway.find("globalMutes", "employeeNumber", number);
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("employeeNumber", number);
                mutes.add(kept);
            }
            kept.addProperty("mute", mute);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("showPopup", 0);
        return bean;
    }

    private boolean muted(String employeeNumber) {
        JsonObject kept = gateway.find("globalMutes", "employeeNumber", employeeNumber);
        return kept != null && kept.get("mute").getAsInt() == 1;
    }

    private boolean friends(String employeeNumber, String friendNumber) {
        for (JsonObject f : gateway.filter("friends", "employeeNumber", employeeNumber)) {
            if (friendNumber.equals(f.get("friendNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the employee's request to befriend the other is still waiting (flexInt1 0). */
    private boolean applied(String employeeNumber, String otherNumber) {
        for (JsonObject r : gateway.filter("friendRequests", "beEmployeeNumber", otherNumber)) {
            JsonElement state = r.get("flexInt1");
            if (employeeNumber.equals(r.get("employeeNumber").getAsString()) && (state == null || state.getAsInt() == 0)) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(JsonObject item, String name) {
        JsonElement e = item == null ? null : item.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** {employeeNumbers} -> adds each known employee not yet on the caller's special-attention list. */
    private JsonElement addSpecialFollowers(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray followers = gateway.list("specialFollowers");
        for (String number : employeeNumbers(call)) {
            if (gateway.employee(number) == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + number);
            }
            if (kept("specialFollowers", owner, number) == null) {
                JsonObject item = new JsonObject();
                item.addProperty("owner", owner);
                item.addProperty("employeeNumber", number);
                followers.add(item);
            }
        }
        return null;
    }

    /** {employeeNumbers} -> removes them from the caller's special-attention list. */
    private JsonElement removeSpecialFollowers(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray followers = gateway.list("specialFollowers");
        for (String number : employeeNumbers(call)) {
            JsonObject item = kept("specialFollowers", owner, number);
            if (item != null) {
                followers.remove(item);
            }
        }
        return null;
    }

    private JsonObject kept(String collection, String owner, String employeeNumber) {
        for (JsonObject item : gateway.filter(collection, "owner", owner)) {
            if (employeeNumber.equals(item.get("employeeNumber").getAsString())) {
                return item;
            }
        }
        return null;
    }

    private static List<String> employeeNumbers(Gateway.Call call) {
        JsonElement numbers = call.body.get("employeeNumbers");
        if (numbers == null || !numbers.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 employeeNumbers");
        }
        List<String> list = new ArrayList<>();
        for (JsonElement number : numbers.getAsJsonArray()) {
            list.add(number.getAsString());
        }
        return list;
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
}
