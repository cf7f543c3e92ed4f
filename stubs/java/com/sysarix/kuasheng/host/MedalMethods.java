// Stands in for the company gateway's medal methods: new medals, marking them seen, the medal settings.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The medal methods (kuangsheng/biz/medal/service/MedalRepository.kt) besides the wall's list
 * (MyMethods): an employee's medals are the employee's "medals" ({id, code, num, medalName,
 * medalDate, medalPic, hasRead}); one awarded and not yet seen (hasRead false) is new until the
 * employee marks it seen. The medals' pictures (frame, big frame, name label, big medal) are the
 * seed's "medalSettings" ({code, name, headPic, bigHeadPic, labelPic, bigMedalPic, ...}). The
 * medal an employee wears on the card is the one flagged "worn" (CardMethods).
 */
final class MedalMethods {

    private final Gateway gateway;

    private MedalMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        MedalMethods m = new MedalMethods(gateway);
        gateway.on("kuasheng.ksEmployeeMedal.check", m::check);
        gateway.on("kuasheng.ksEmployeeMedal.hasRead", m::hasRead);
        gateway.on("kuasheng.contact.ksMedalSetting.getPage", m::settingsPage);
        gateway.on("kuasheng.ksMedalSetting.getAllV2", m::settings);
    }

    /** {} -> [CheckEmployeeMedalResInfo {id, bigMedalPic, medalName}] of the caller's medals not yet seen. */
    private JsonElement check(Gateway.Call call) {
        JsonArray fresh = new JsonArray();
        for (JsonElement e : medals(call.user)) {
            JsonObject medal = e.getAsJsonObject();
            if (medal.has("hasRead") && !medal.get("hasRead").getAsBoolean()) {
                JsonObject setting = gateway.find("medalSettings", "code", medal.get("code").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", medal.get("id"));
                item.add("medalName", medal.get("medalName"));
                item.add("bigMedalPic", setting != null && setting.has("bigMedalPic") ? setting.get("bigMedalPic") : medal.get("medalPic"));
                fresh.add(item);
            }
        }
        return fresh;
    }

    /** {id} -> "": the caller has seen that medal. */
    private JsonElement hasRead(Gateway.Call call) {
        String id = call.required("id");
        for (JsonElement e : medals(call.user)) {
            JsonObject medal = e.getAsJsonObject();
            if (medal.has("id") && id.equals(medal.get("id").getAsString())) {
                medal.addProperty("hasRead", true);
                return new JsonPrimitive("");
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "勋章不存在 " + id);
    }

    /** {client, page, pageSize} -> MetalResourceConfigInfo {rows, rowTotal, pageTotal, page, pageSize}. */
    private JsonElement settingsPage(Gateway.Call call) {
        int page = call.text("page") == null ? 1 : Math.max(1, Integer.parseInt(call.text("page")));
        int pageSize = call.text("pageSize") == null ? 50 : Math.max(1, Integer.parseInt(call.text("pageSize")));
        JsonArray all = gateway.list("medalSettings");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            rows.add(all.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        result.addProperty("rowTotal", all.size());
        result.addProperty("pageTotal", (all.size() + pageSize - 1) / pageSize);
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        return result;
    }

    /** {} -> [MedalIntroductionInfo] of every medal. */
    private JsonElement settings(Gateway.Call call) {
        return gateway.list("medalSettings").deepCopy();
    }

    private static JsonArray medals(JsonObject user) {
        JsonElement medals = user.get("medals");
        return medals != null && medals.isJsonArray() ? medals.getAsJsonArray() : new JsonArray();
    }
}
