// Stands in for the company gateway's mailbox methods (kuasheng.ksEmailAccount.*, kuasheng.ksEmail.*).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The methods of biz/email/api/EmailRepository.kt, answered from the seed's emailAccounts
 * {employeeNumber, account, email, emailUrl, emailType (30 web mail), status (1 token valid),
 * authStatus ("10" normal, "30" not opened, "40" forbidden), bound} and emails {id, employeeNumber,
 * emailId, senderName, topic, content, hasAttachment, emailType, sendTime, readStatus}. The mailbox
 * info and mail details are sent as Base64 of their JSON, as the app decodes them. Unbinding keeps
 * the mailbox but no longer gives its account. The caller is the employee of the session.
 */
final class EmailMethods {

    private final Gateway gateway;

    private EmailMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        EmailMethods m = new EmailMethods(gateway);
        gateway.on("kuasheng.ksEmailAccount.getEmailInfo", m::info);
        gateway.on("kuasheng.ksEmailAccount.getEmailInfoSimple", m::info);
        gateway.on("kuasheng.ksEmailAccount.unbind", m::unbind);
        gateway.on("kuasheng.ksEmail.searchClient", m::search);
        gateway.on("kuasheng.ksEmail.getDetails", m::details);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static long longOf(JsonObject o, String name, long otherwise) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? otherwise : v.getAsLong();
    }

    private static String base64(JsonObject o) {
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The caller's mailbox as EmailInfoRes (no account when unbound; "30" when none is opened). */
    private JsonObject mailbox(Gateway.Call call) {
        JsonObject account = gateway.find("emailAccounts", "employeeNumber", employeeNumber(call));
        JsonObject info = new JsonObject();
        if (account == null) {
            info.addProperty("authStatus", "30");
            info.add("emailList", new JsonArray());
            return info;
        }
        boolean bound = account.has("bound") && account.get("bound").getAsBoolean();
        info.addProperty("account", bound ? account.get("account").getAsString() : null);
        info.add("email", account.get("email"));
        info.add("emailUrl", account.get("emailUrl"));
        info.add("emailType", account.get("emailType"));
        info.add("status", account.get("status"));
        info.add("authStatus", account.get("authStatus"));
        JsonArray list = new JsonArray();
        JsonObject item = new JsonObject();
        item.add("authStatus", account.get("authStatus"));
        item.add("email", account.get("email"));
        item.addProperty("emailType", account.get("emailType").getAsString());
        item.addProperty("status", account.get("status").getAsString());
        list.add(item);
        info.add("emailList", list);
        return info;
    }

    private JsonElement info(Gateway.Call call) {
        return new JsonPrimitive(base64(mailbox(call)));
    }

    private JsonElement unbind(Gateway.Call call) {
        String account = call.required("account");
        JsonObject kept = gateway.find("emailAccounts", "employeeNumber", employeeNumber(call));
        if (kept == null || !account.equals(kept.get("account").getAsString())
                || !kept.has("bound") || !kept.get("bound").getAsBoolean()) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "未绑定该邮箱");
        }
        kept.addProperty("bound", false);
        return null;
    }

    private List<JsonObject> mine(Gateway.Call call) {
        List<JsonObject> found = new ArrayList<>(gateway.filter("emails", "employeeNumber", employeeNumber(call)));
        found.sort(Comparator.comparingLong((JsonObject e) -> longOf(e, "sendTime", 0)).reversed());
        return found;
    }

    /** A page after lastId (the last mail shown; none: the newest), and the unread count. */
    private JsonElement search(Gateway.Call call) {
        JsonObject account = gateway.find("emailAccounts", "employeeNumber", employeeNumber(call));
        if (account == null || !account.has("bound") || !account.get("bound").getAsBoolean()) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "未绑定邮箱");
        }
        long lastId = longOf(call.body, "lastId", -1);
        int pageSize = (int) Math.max(1, longOf(call.body, "pageSize", 20));
        List<JsonObject> mails = mine(call);
        int start = 0;
        if (lastId >= 0) {
            start = mails.size();
            for (int i = 0; i < mails.size(); i++) {
                if (longOf(mails.get(i), "id", -2) == lastId) {
                    start = i + 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        int unread = 0;
        for (int i = 0; i < mails.size(); i++) {
            JsonObject mail = mails.get(i);
            if (longOf(mail, "readStatus", 0) == 0) {
                unread++;
            }
            if (i >= start && list.size() < pageSize) {
                JsonObject item = mail.deepCopy();
                item.remove("employeeNumber");
                item.remove("emailId");
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("unreadCount", unread);
        return reply;
    }

    private JsonElement details(Gateway.Call call) {
        JsonObject mail = gateway.find("emails", "id", call.required("id"));
        if (mail == null || !employeeNumber(call).equals(mail.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "邮件不存在");
        }
        mail.addProperty("readStatus", 1);
        JsonObject detail = mailbox(call);
        detail.add("emailId", mail.get("emailId"));
        return new JsonPrimitive(base64(detail));
    }
}
