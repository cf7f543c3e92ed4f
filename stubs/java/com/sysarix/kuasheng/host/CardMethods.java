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
 * ({owner, employeeNumber}); the frequent contacts are the contacts part's frequentContacts. The
 * caller is the employee of the session.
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
        return card;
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
