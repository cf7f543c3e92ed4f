// Stands in for the company gateway's enterprise-group blacklist methods (kuasheng.group2.*) that the group blacklist screens call.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * An enterprise group's blacklist, kept in "teamBlacklists" ({teamId, employeeNumber}):
 * getTeamBlacklist answers the entries of a group with the employee's IM id and name
 * (GroupBlackBean); removeTeamBlack takes one employee off it.
 */
final class TeamBlacklistMethods {

    private final Gateway gateway;

    private TeamBlacklistMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        TeamBlacklistMethods m = new TeamBlacklistMethods(gateway);
        gateway.on("kuasheng.group2.ksEnterpriseTeam.getTeamBlacklist", m::blacklist);
        gateway.on("kuasheng.group2.enterpriseMember.removeTeamBlack", m::remove);
    }

    private String team(Gateway.Call call) {
        String teamId = call.required("teamId");
        if (gateway.find("enterpriseTeams", "teamId", teamId) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "企业群不存在");
        }
        return teamId;
    }

    /** {teamId} -> [{teamId, userId, employeeNumber, employeeName}] */
    private JsonElement blacklist(Gateway.Call call) {
        String teamId = team(call);
        JsonArray out = new JsonArray();
        for (JsonObject entry : gateway.filter("teamBlacklists", "teamId", teamId)) {
            String number = entry.get("employeeNumber").getAsString();
            JsonObject employee = gateway.employee(number);
            JsonObject bean = new JsonObject();
            bean.addProperty("teamId", teamId);
            bean.add("userId", employee == null || !employee.has("imUserId") ? JsonNull.INSTANCE : employee.get("imUserId"));
            bean.addProperty("employeeNumber", number);
            bean.add("employeeName", employee == null ? JsonNull.INSTANCE : employee.get("name"));
            out.add(bean);
        }
        return out;
    }

    /** {teamId, employeeNumber}: refused when the employee is not on the group's blacklist. */
    private JsonElement remove(Gateway.Call call) {
        String teamId = team(call);
        String number = call.required("employeeNumber");
        synchronized (gateway) {
            JsonArray kept = gateway.list("teamBlacklists");
            List<JsonObject> entries = gateway.filter("teamBlacklists", "teamId", teamId);
            for (JsonObject entry : entries) {
                if (number.equals(entry.get("employeeNumber").getAsString())) {
                    kept.remove(entry);
                    return JsonNull.INSTANCE;
                }
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "该成员不在本群黑名单中");
    }
}
