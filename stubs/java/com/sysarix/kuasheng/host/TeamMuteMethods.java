// Stands in for the company gateway's enterprise-group mute methods (kuasheng.group2.ksGroupGlobalMute.*) of the group's mute manager.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The mute manager of an enterprise group ("enterpriseTeams"): its members muted in all groups, kept
 * in "globalMutes" ({employeeNumber, mute}) as the profile card's mute keeps them. The group's owner
 * and its managers (the optional "managers" list of employee numbers) may mute its other members;
 * they themselves cannot be muted, and the owner is the one to ask. setGlobalMute with a teamId comes
 * here from CardMethods (without one only a groupMuteAdmin may). The caller is the employee of the session.
 */
final class TeamMuteMethods {

    private final Gateway gateway;

    TeamMuteMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        TeamMuteMethods m = new TeamMuteMethods(gateway);
        gateway.on("kuasheng.group2.ksGroupGlobalMute.getGlobalMuteList", m::muteList);
        gateway.on("kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMuteList", m::unmutableList);
        gateway.on("kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMute", m::permission);
    }

    private JsonObject team(Gateway.Call call) {
        JsonObject team = gateway.find("enterpriseTeams", "teamId", call.required("teamId"));
        if (team == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "企业群不存在");
        }
        return team;
    }

    private static String caller(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static List<String> members(JsonObject team) {
        List<String> members = new ArrayList<>();
        for (JsonElement m : team.getAsJsonArray("members")) {
            members.add(m.getAsString());
        }
        return members;
    }

    /** The owner or a manager of the group. */
    private static boolean manages(JsonObject team, String employeeNumber) {
        if (team.has("owner") && employeeNumber.equals(team.get("owner").getAsString())) {
            return true;
        }
        JsonElement managers = team.get("managers");
        if (managers != null && managers.isJsonArray()) {
            for (JsonElement m : managers.getAsJsonArray()) {
                if (employeeNumber.equals(m.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the caller may mute (or let speak again) this employee in the group. */
    private static boolean may(JsonObject team, String caller, String target) {
        return manages(team, caller) && !caller.equals(target) && !manages(team, target)
                && members(team).contains(target);
    }

    private boolean muted(String employeeNumber) {
        JsonObject kept = gateway.find("globalMutes", "employeeNumber", employeeNumber);
        return kept != null && kept.get("mute").getAsInt() == 1;
    }

    private JsonObject employeeOfIm(String imUserId) {
        JsonObject employee = gateway.find("employees", "imUserId", imUserId);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + imUserId);
        }
        return employee;
    }

    /** {teamId, mute} -> [EnableMuteBean] of the group's members muted (mute 1) or not muted (0); for its owner or managers. */
    private JsonElement muteList(Gateway.Call call) {
        JsonObject team = team(call);
        if (!manages(team, caller(call))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "仅群主或群管理员可查看禁言成员");
        }
        boolean muted = !"0".equals(call.text("mute"));
        JsonArray out = new JsonArray();
        for (String number : members(team)) {
            JsonObject employee = gateway.employee(number);
            if (employee == null || muted(number) != muted) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("employeeNumber", number);
            bean.add("employeeIcon", employee.get("headUrl"));
            bean.add("employeeName", employee.get("name"));
            bean.add("teamId", team.get("teamId"));
            bean.add("imUserId", employee.get("imUserId"));
            out.add(bean);
        }
        return out;
    }

    /** {teamId} -> [UnEnableMuteBean {imUserId, employeeNumber}] of the members the caller may not mute. */
    private JsonElement unmutableList(Gateway.Call call) {
        JsonObject team = team(call);
        String caller = caller(call);
        JsonArray out = new JsonArray();
        for (String number : members(team)) {
            JsonObject employee = gateway.employee(number);
            if (employee != null && !may(team, caller, number)) {
                JsonObject bean = new JsonObject();
                bean.add("imUserId", employee.get("imUserId"));
                bean.addProperty("employeeNumber", number);
                out.add(bean);
            }
        }
        return out;
    }

    /** {teamId, imUserId, mute} -> MutePermissionBean: whether the caller may set it, and whom to ask otherwise. */
    private JsonElement permission(Gateway.Call call) {
        JsonObject team = team(call);
        String caller = caller(call);
        JsonObject employee = employeeOfIm(call.required("imUserId"));
        String number = employee.get("employeeNumber").getAsString();
        JsonObject bean = permissionBean(team);
        bean.addProperty("displayFlag", manages(team, caller));
        bean.addProperty("setFlag", may(team, caller, number));
        bean.addProperty("employeeNumber", number);
        bean.addProperty("mute", muted(number) ? 1 : 0);
        return bean;
    }

    /** A MutePermissionBean naming the group's owner as the contact. */
    private JsonObject permissionBean(JsonObject team) {
        JsonObject bean = new JsonObject();
        JsonObject owner = team.has("owner") ? gateway.employee(team.get("owner").getAsString()) : null;
        if (owner != null) {
            bean.add("contactNumber", owner.get("employeeNumber"));
            bean.add("contactImUserId", owner.get("imUserId"));
            bean.add("contactName", owner.get("name"));
        }
        bean.addProperty("showPopup", 0);
        return bean;
    }

    /**
     * setGlobalMute {teamId, imUserIdList, mute}: mutes (1) or lets speak again (0) each member of the
     * group in all groups; when the caller may not for any of them, nothing changes and the answer asks for a pop-up
     * naming the owner.
     */
    JsonElement setInTeam(Gateway.Call call) {
        JsonObject team = team(call);
        String caller = caller(call);
        JsonElement ids = call.body.get("imUserIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 imUserIdList");
        }
        int mute = Integer.parseInt(call.required("mute"));
        List<String> numbers = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            numbers.add(employeeOfIm(id.getAsString()).get("employeeNumber").getAsString());
        }
        JsonObject bean = permissionBean(team);
        for (String number : numbers) {
            if (!may(team, caller, number)) {
                bean.addProperty("showPopup", 1);
                return bean;
            }
        }
        synchronized (gateway) {
            for (String number : numbers) {
                JsonObject kept = gateway.find("globalMutes", "employeeNumber", number);
                if (kept == null) {
                    kept = new JsonObject();
                    kept.addProperty("employeeNumber", number);
                    gateway.list("globalMutes").add(kept);
                }
                kept.addProperty("mute", mute);
            }
        }
        return bean;
    }
}
