// Stands in for the company gateway's work circle methods (posts, likes, comments, notices, visibility labels, the
// blacklist and posting permission) and the COS settings its pictures are uploaded with.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The methods of the work circle (torrelia/workcircle/data/net/WorkCircleRepository.kt), answered
 * from what the calls keep: communityPosts (the posts with their thums and comments, newest last;
 * a post shown to chosen people keeps them in visibleImUserIds and the labels chosen, as they were
 * when it was posted, in visibleLabels), communityNotices (likes and comments on someone's post,
 * for its author), communityReports, communityLabels (an employee's labels: {labelId, owner,
 * labelName, imUserIds}) and communityLastSelections (whom an employee last posted to). The seed's
 * communityPosts are the posts already there; communityBlacklist / communityWhitelist hold employee
 * numbers (barred from the work circle / may bar others); permissionGrants ({employeeNumber, code})
 * hold who holds which permission code (auth.basic.validate), as the take-down's. The COS settings
 * (kuasheng.qcloud.config) are the seed's "qcloud", sent AES-encrypted with settings.aesKey. The
 * caller is the employee of the session.
 */
final class CircleMethods {

    private final Gateway gateway;

    private CircleMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        CircleMethods m = new CircleMethods(gateway);
        gateway.on("kuasheng.ksCommunity.getHomeTimeline", m::homeTimeline);
        gateway.on("kuasheng.ksCommunity.visitEmployeeCommunity", m::visitEmployee);
        gateway.on("kuasheng.ksCommunity.api.creatCommunity", m::create);
        gateway.on("kuasheng.ksCommunity.api.getCommunityById", m::byId);
        gateway.on("kuasheng.ksCommunity.api.deleteCommunity", m::delete);
        gateway.on("kuasheng.ksCommunityThumb.thumbsUp", m::thumbsUp);
        gateway.on("kuasheng.ksCommunityComment.publishComment", m::publishComment);
        gateway.on("kuasheng.ksCommunityComment.delectComment", m::deleteComment);
        gateway.on("kuasheng.ksCommunity.reportCommunity", m::report);
        gateway.on("kuasheng.ksCommunity.updateCommunityHidden", m::takeDown);
        gateway.on("kuasheng.ksCommunityBlacklist.updateClient", m::updateClient);
        gateway.on("kuasheng.ksCommunityWhitelist.checkUser", m::checkUser);
        gateway.on("kuasheng.communityNotice.notices", m::notices);
        gateway.on("kuasheng.communityNotice.countV2", m::noticeCount);
        gateway.on("kuasheng.communityNotice.empty", m::noticeEmpty);
        gateway.on("auth.basic.validate", m::validate);
        gateway.on("kuasheng.communityLabel.labels", m::labels);
        gateway.on("kuasheng.communityLabel.create", m::createLabel);
        gateway.on("kuasheng.communityLabel.getLabel", m::getLabel);
        gateway.on("kuasheng.communityLabel.update", m::updateLabel);
        gateway.on("kuasheng.communityLabel.delete", m::deleteLabel);
        gateway.on("kuasheng.ksCommunity.visibleEmployees", m::visibleEmployees);
        gateway.on("kuasheng.qcloud.config", m::qcloudConfig);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static String textOf(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static long longOf(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    private boolean listed(String collection, String employee) {
        for (JsonElement e : gateway.list(collection)) {
            if (e.getAsString().equals(employee)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject post(Gateway.Call call) {
        JsonObject post = gateway.find("communityPosts", "communityId", call.required("communityId"));
        if (post == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "该动态已删除");
        }
        return post;
    }

    /** Whether the employee may see the post: own posts, or posts not taken down shown to everyone or to them. */
    private boolean visibleTo(JsonObject post, JsonObject user) {
        String me = user.get("employeeNumber").getAsString();
        if (textOf(post, "employeeNumber").equals(me)) {
            return true;
        }
        if ("2".equals(textOf(post, "contentStatus"))) {
            return false;
        }
        if (!post.has("visibleImUserIds")) {
            return true;
        }
        long imUserId = longOf(user, "imUserId");
        List<JsonElement> ids = new ArrayList<>();
        post.getAsJsonArray("visibleImUserIds").forEach(ids::add);
        for (JsonElement label : post.getAsJsonArray("visibleLabels")) {
            label.getAsJsonObject().getAsJsonArray("imUserIds").forEach(ids::add);
        }
        for (JsonElement id : ids) {
            if (id.getAsLong() == imUserId) {
                return true;
            }
        }
        return false;
    }

    /** A post as the app reads it (WorkingCircleDynamics), without the gateway's own fields; blacklist "1" while its author is barred. */
    private JsonObject shown(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.remove("visibleImUserIds");
        copy.remove("visibleLabels");
        JsonObject author = gateway.employee(textOf(post, "employeeNumber"));
        copy.addProperty("openId", author == null ? "" : openId(author));
        copy.addProperty("blacklist", listed("communityBlacklist", textOf(post, "employeeNumber")) ? "1" : "0");
        return copy;
    }

    private static String openId(JsonObject user) {
        JsonElement openId = user.get("openId");
        return openId != null && !openId.isJsonNull() ? openId.getAsString() : user.get("employeeId").getAsString();
    }

    /** Newest first. */
    private List<JsonObject> postsNewestFirst() {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : gateway.list("communityPosts")) {
            posts.add(e.getAsJsonObject());
        }
        posts.sort((a, b) -> Long.compare(longOf(b, "publishTime"), longOf(a, "publishTime")));
        return posts;
    }

    private JsonObject page(List<JsonObject> posts, long releaseTime) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            list.add(shown(post));
        }
        JsonObject data = new JsonObject();
        data.addProperty("releaseTime", releaseTime);
        data.add("communityList", list);
        return data;
    }

    /** The caller's feed, pageSize posts published before releaseTime (0: the newest). */
    private JsonElement homeTimeline(Gateway.Call call) {
        long before = call.body.has("releaseTime") ? call.body.get("releaseTime").getAsLong() : 0;
        int pageSize = call.body.has("pageSize") ? call.body.get("pageSize").getAsInt() : 10;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : postsNewestFirst()) {
            if ((before == 0 || longOf(post, "publishTime") < before) && visibleTo(post, call.user)) {
                found.add(post);
                if (found.size() == pageSize) {
                    break;
                }
            }
        }
        long releaseTime = found.isEmpty() ? 0 : longOf(found.get(found.size() - 1), "publishTime");
        return page(found, releaseTime);
    }

    /** One employee's posts that the caller may see, page pageNum (from 1) of pageSize. */
    private JsonElement visitEmployee(Gateway.Call call) {
        String employee = call.required("employeeNumber");
        int pageNum = call.body.has("pageNum") ? call.body.get("pageNum").getAsInt() : 1;
        int pageSize = call.body.has("pageSize") ? call.body.get("pageSize").getAsInt() : 10;
        List<JsonObject> theirs = new ArrayList<>();
        for (JsonObject post : postsNewestFirst()) {
            if (textOf(post, "employeeNumber").equals(employee) && visibleTo(post, call.user)) {
                theirs.add(post);
            }
        }
        int from = Math.max(0, (pageNum - 1) * pageSize);
        List<JsonObject> found = theirs.subList(Math.min(from, theirs.size()), Math.min(from + pageSize, theirs.size()));
        long releaseTime = found.isEmpty() ? 0 : longOf(found.get(found.size() - 1), "publishTime");
        return page(new ArrayList<>(found), releaseTime);
    }

    /** Stores a post of the caller; the reply is its id. */
    private JsonElement create(Gateway.Call call) {
        String me = employeeNumber(call);
        if (listed("communityBlacklist", me)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "您已被禁止发布工作圈");
        }
        String content = call.text("publishContent");
        String pic = call.text("publishPic");
        String video = call.text("publishVideo");
        if ((content == null || content.trim().isEmpty()) && (pic == null || pic.isEmpty()) && (video == null || video.isEmpty())) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "内容不能为空");
        }
        JsonObject post = new JsonObject();
        String id = String.valueOf(System.nanoTime());
        post.addProperty("communityId", id);
        post.addProperty("content", content);
        post.addProperty("picContent", pic);
        post.addProperty("videoContent", video);
        post.addProperty("employeeNumber", me);
        post.addProperty("employeeName", textOf(call.user, "name"));
        post.addProperty("employeeDuty", textOf(call.user, "duty"));
        post.addProperty("nickName", textOf(call.user, "nickName"));
        post.addProperty("imUserId", longOf(call.user, "imUserId"));
        post.addProperty("contentStatus", "1");
        post.addProperty("publishTime", System.currentTimeMillis());
        boolean all = !call.body.has("allVisibleFlag") || call.body.get("allVisibleFlag").getAsBoolean();
        post.addProperty("publishScope", all ? 1 : 4);
        if (!all) {
            JsonArray ids = array(call.body, "customImUserIds");
            JsonArray labels = new JsonArray();
            for (JsonElement labelId : array(call.body, "customLabelIds")) {
                JsonObject label = label(me, labelId.getAsString());
                JsonObject kept = new JsonObject();
                kept.add("labelId", label.get("labelId"));
                kept.add("labelName", label.get("labelName"));
                kept.add("imUserIds", label.get("imUserIds").deepCopy());
                labels.add(kept);
            }
            if (ids.isEmpty() && labels.isEmpty()) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "请选择可见的人");
            }
            post.add("visibleImUserIds", ids);
            post.add("visibleLabels", labels);
            JsonObject last = gateway.find("communityLastSelections", "employeeNumber", me);
            if (last == null) {
                last = new JsonObject();
                last.addProperty("employeeNumber", me);
                gateway.list("communityLastSelections").add(last);
            }
            last.add("labelIds", array(call.body, "customLabelIds"));
            last.add("imUserIds", ids.deepCopy());
        }
        post.add("thums", new JsonArray());
        post.add("comments", new JsonArray());
        gateway.list("communityPosts").add(post);
        return new JsonPrimitive(id);
    }

    private JsonElement byId(Gateway.Call call) {
        JsonObject post = post(call);
        if (!visibleTo(post, call.user)) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "该动态已删除");
        }
        return shown(post);
    }

    private JsonElement delete(Gateway.Call call) {
        JsonObject post = post(call);
        if (!textOf(post, "employeeNumber").equals(employeeNumber(call))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只能删除自己的动态");
        }
        gateway.list("communityPosts").remove(post);
        return new JsonPrimitive(true);
    }

    /** A like, or taking it back when the caller already liked the post; the reply is the post. */
    private JsonElement thumbsUp(Gateway.Call call) {
        JsonObject post = post(call);
        String me = employeeNumber(call);
        JsonArray thums = post.getAsJsonArray("thums");
        for (JsonElement e : thums) {
            if (textOf(e.getAsJsonObject(), "employeeNumber").equals(me)) {
                thums.remove(e);
                return shown(post);
            }
        }
        JsonObject thum = new JsonObject();
        thum.addProperty("employeeNumber", me);
        thum.addProperty("employeeName", textOf(call.user, "name"));
        thum.addProperty("employeeDuty", textOf(call.user, "duty"));
        thum.addProperty("nickName", textOf(call.user, "nickName"));
        thums.add(thum);
        notice(post, call.user, "1", null, null, null);
        return shown(post);
    }

    /** A comment (topicType 1), or a reply (2) to toEmployeeNumber's comment; the reply is the post. */
    private JsonElement publishComment(Gateway.Call call) {
        JsonObject post = post(call);
        String text = call.required("comments");
        String to = call.text("toEmployeeNumber");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", String.valueOf(System.nanoTime()));
        comment.addProperty("content", text);
        comment.addProperty("fromEmployeeNumber", employeeNumber(call));
        comment.addProperty("fromEmployee", textOf(call.user, "name"));
        comment.addProperty("fromDuty", textOf(call.user, "duty"));
        comment.addProperty("fromNickName", textOf(call.user, "nickName"));
        comment.addProperty("fromImUserId", longOf(call.user, "imUserId"));
        comment.addProperty("commentTime", System.currentTimeMillis());
        comment.addProperty("isRecommend", 1);
        JsonObject toUser = !"2".equals(call.text("topicType")) || to == null ? null : gateway.employee(to);
        if (toUser != null) {
            comment.addProperty("toEmployeeNumber", to);
            comment.addProperty("toEmployee", call.text("toEmployeeName") != null ? call.text("toEmployeeName") : textOf(toUser, "name"));
            comment.addProperty("toDuty", call.text("toEmployeeDuty") != null ? call.text("toEmployeeDuty") : textOf(toUser, "duty"));
            comment.addProperty("toImUserId", longOf(toUser, "imUserId"));
        }
        post.getAsJsonArray("comments").add(comment);
        JsonObject notice = notice(post, call.user, toUser == null ? "2" : "3", text, to, toUser == null ? null : textOf(toUser, "name"));
        if (notice != null) {
            notice.add("commentId", comment.get("commentId"));
        }
        return shown(post);
    }

    /** Removes a comment of the caller (or any comment on the caller's post), its notice then says so (status 0); the reply is the comment. */
    private JsonElement deleteComment(Gateway.Call call) {
        String commentId = call.required("commentId");
        String me = employeeNumber(call);
        for (JsonElement p : gateway.list("communityPosts")) {
            JsonObject post = p.getAsJsonObject();
            JsonArray comments = post.getAsJsonArray("comments");
            for (JsonElement c : comments) {
                JsonObject comment = c.getAsJsonObject();
                if (textOf(comment, "commentId").equals(commentId)) {
                    if (!textOf(comment, "fromEmployeeNumber").equals(me) && !textOf(post, "employeeNumber").equals(me)) {
                        throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只能删除自己的评论");
                    }
                    comments.remove(c);
                    gateway.filter("communityNotices", "commentId", commentId).forEach(n -> n.addProperty("status", 0));
                    return comment;
                }
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "该评论已删除");
    }

    private JsonElement report(Gateway.Call call) {
        JsonObject post = post(call);
        JsonObject report = new JsonObject();
        report.addProperty("communityId", textOf(post, "communityId"));
        report.addProperty("employeeNumber", employeeNumber(call));
        report.addProperty("time", System.currentTimeMillis());
        gateway.list("communityReports").add(report);
        return new JsonPrimitive(true);
    }

    /** Takes a post down (contentStatus 2): for those granted the permission of this method. */
    private JsonElement takeDown(Gateway.Call call) {
        if (!granted(call.user, call.method)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有下架权限");
        }
        JsonObject post = post(call);
        post.addProperty("contentStatus", "2");
        return new JsonPrimitive(true);
    }

    /**
     * Bars (enableStatus 1) an employee from the work circle, or lets them back (0): only an
     * employee of communityWhitelist may, and not on themselves.
     */
    private JsonElement updateClient(Gateway.Call call) {
        String me = employeeNumber(call);
        String other = call.required("employeeNumber");
        if (!listed("communityWhitelist", me) || other.equals(me)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有屏蔽权限");
        }
        JsonArray blacklist = gateway.list("communityBlacklist");
        blacklist.remove(new JsonPrimitive(other));
        if ("1".equals(call.text("enableStatus"))) {
            blacklist.add(other);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement checkUser(Gateway.Call call) {
        String me = employeeNumber(call);
        JsonObject data = new JsonObject();
        data.addProperty("whitelist", listed("communityWhitelist", me));
        data.addProperty("blacklist", listed("communityBlacklist", me));
        return data;
    }

    /** Whether the employee holds the permission code (permissionGrants). */
    private boolean granted(JsonObject employee, String code) {
        for (JsonObject grant : gateway.filter("permissionGrants", "employeeNumber", textOf(employee, "employeeNumber"))) {
            if (textOf(grant, "code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** {code, userId (an employee id, else the caller)} -> whether that employee holds the code. */
    private JsonElement validate(Gateway.Call call) {
        String code = call.required("code");
        String userId = call.text("userId");
        JsonObject employee = userId == null ? call.user : gateway.find("employees", "employeeId", userId);
        JsonObject data = new JsonObject();
        data.addProperty("permission", employee != null && granted(employee, code));
        return data;
    }

    // ---- visibility labels ----

    private static JsonArray array(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** The caller's label of this id. */
    private JsonObject label(String owner, String labelId) {
        for (JsonObject label : gateway.filter("communityLabels", "owner", owner)) {
            if (textOf(label, "labelId").equals(labelId)) {
                return label;
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "标签不存在");
    }

    /** An employee in a label or a post's visible people (VisiblePersonnelLabelMember / LabelEmployeeInfo). */
    private JsonObject member(long imUserId) {
        JsonObject employee = gateway.find("employees", "imUserId", imUserId);
        JsonObject m = new JsonObject();
        m.addProperty("employeeName", employee == null ? "" : textOf(employee, "name"));
        m.addProperty("employeeNumber", employee == null ? "" : textOf(employee, "employeeNumber"));
        m.addProperty("duty", employee == null ? "" : textOf(employee, "duty"));
        m.addProperty("picUrl", employee == null ? "" : textOf(employee, "headUrl"));
        m.addProperty("openId", employee == null ? "" : openId(employee));
        m.addProperty("imUserId", imUserId);
        return m;
    }

    private JsonArray members(JsonArray imUserIds) {
        JsonArray list = new JsonArray();
        for (JsonElement id : imUserIds) {
            list.add(member(id.getAsLong()));
        }
        return list;
    }

    /** A label as the app reads it (CustomVisiblePersonnelLabel, WorkCircleLabel). */
    private JsonObject shownLabel(JsonObject label) {
        JsonObject shown = new JsonObject();
        shown.add("labelId", label.get("labelId"));
        shown.add("labelName", label.get("labelName"));
        shown.add("employees", members(label.getAsJsonArray("imUserIds")));
        shown.addProperty("unfold", true);
        shown.addProperty("labelType", 4);
        shown.addProperty("labelPic", "");
        return shown;
    }

    /** {} -> VisiblePersonnelBean: the caller's labels, and whom they last posted to. */
    private JsonElement labels(Gateway.Call call) {
        String me = employeeNumber(call);
        JsonArray labels = new JsonArray();
        for (JsonObject label : gateway.filter("communityLabels", "owner", me)) {
            labels.add(shownLabel(label));
        }
        JsonObject selection = new JsonObject();
        JsonArray lastLabels = new JsonArray();
        JsonArray lastEmployees = new JsonArray();
        JsonObject last = gateway.find("communityLastSelections", "employeeNumber", me);
        if (last != null) {
            for (JsonElement labelId : last.getAsJsonArray("labelIds")) {
                for (JsonObject label : gateway.filter("communityLabels", "owner", me)) {
                    if (textOf(label, "labelId").equals(labelId.getAsString())) {
                        lastLabels.add(shownLabel(label));
                    }
                }
            }
            lastEmployees = members(last.getAsJsonArray("imUserIds"));
        }
        selection.add("labels", lastLabels);
        selection.add("employees", lastEmployees);
        selection.addProperty("isSelectedEmployees", lastEmployees.size() > 0);
        JsonObject data = new JsonObject();
        data.add("lastSelection", selection);
        data.add("labels", labels);
        return data;
    }

    private static String labelName(Gateway.Call call) {
        String name = call.text("labelName");
        if (name == null || name.trim().isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "请输入标签名称");
        }
        return name.trim();
    }

    private static JsonArray labelMembers(Gateway.Call call) {
        JsonArray ids = array(call.body, "imUserIds");
        if (ids.isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "请选择标签成员");
        }
        return ids;
    }

    /** {labelName, imUserIds} -> the new label's id. */
    private JsonElement createLabel(Gateway.Call call) {
        String name = labelName(call);
        JsonArray ids = labelMembers(call);
        int next = 1;
        for (JsonElement e : gateway.list("communityLabels")) {
            next = Math.max(next, e.getAsJsonObject().get("labelId").getAsInt() + 1);
        }
        JsonObject label = new JsonObject();
        label.addProperty("labelId", next);
        label.addProperty("owner", employeeNumber(call));
        label.addProperty("labelName", name);
        label.add("imUserIds", ids);
        gateway.list("communityLabels").add(label);
        return new JsonPrimitive(String.valueOf(next));
    }

    private JsonElement getLabel(Gateway.Call call) {
        return shownLabel(label(employeeNumber(call), call.required("labelId")));
    }

    /** {labelId, labelName, imUserIds}: renames the label and sets its members. */
    private JsonElement updateLabel(Gateway.Call call) {
        JsonObject label = label(employeeNumber(call), call.required("labelId"));
        String name = labelName(call);
        label.add("imUserIds", labelMembers(call));
        label.addProperty("labelName", name);
        return new JsonPrimitive(true);
    }

    /** Deletes the label; the posts shown to it keep whom they were shown to. */
    private JsonElement deleteLabel(Gateway.Call call) {
        gateway.list("communityLabels").remove(label(employeeNumber(call), call.required("labelId")));
        gateway.list("communityLastSelections").forEach(e ->
                e.getAsJsonObject().getAsJsonArray("labelIds").remove(new JsonPrimitive(call.text("labelId"))));
        return new JsonPrimitive(true);
    }

    /** {id} -> LabelSelectionInfo: the labels and people the caller's post was shown to. */
    private JsonElement visibleEmployees(Gateway.Call call) {
        JsonObject post = gateway.find("communityPosts", "communityId", call.required("id"));
        if (post == null || !textOf(post, "employeeNumber").equals(employeeNumber(call))) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "该动态已删除");
        }
        JsonObject data = new JsonObject();
        JsonArray labels = new JsonArray();
        for (JsonElement label : array(post, "visibleLabels")) {
            labels.add(shownLabel(label.getAsJsonObject()));
        }
        data.add("labels", labels);
        data.add("employees", members(array(post, "visibleImUserIds")));
        return data;
    }

    // ---- COS settings ----

    /** {} -> QcloudConfig: the seed's qcloud values, each AES-encrypted with settings.aesKey as the app decrypts them. */
    private JsonElement qcloudConfig(Gateway.Call call) {
        JsonObject config = new JsonObject();
        for (Map.Entry<String, JsonElement> e : gateway.object("qcloud").entrySet()) {
            config.addProperty(e.getKey(), encrypt(e.getValue().getAsString()));
        }
        return config;
    }

    private String encrypt(String text) {
        try {
            String key = gateway.object("settings").get("aesKey").getAsString();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the author of the post what someone did on it (not their own doings); the notice kept, or null. */
    private JsonObject notice(JsonObject post, JsonObject from, String type, String comment, String toNumber, String toName) {
        String owner = textOf(post, "employeeNumber");
        if (owner.equals(textOf(from, "employeeNumber"))) {
            return null;
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("employeeNumber", owner);
        notice.addProperty("communityId", textOf(post, "communityId"));
        notice.addProperty("type", type);
        notice.addProperty("status", 1);
        notice.addProperty("name", textOf(from, "name") + "-" + textOf(from, "duty"));
        notice.addProperty("fromImUserId", longOf(from, "imUserId"));
        notice.addProperty("comment", comment);
        notice.addProperty("toEmployeeNumber", toNumber);
        notice.addProperty("toEmployeeName", toName);
        notice.addProperty("date", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        String pic = textOf(post, "picContent");
        notice.addProperty("pic", pic.isEmpty() ? "" : pic.split(",")[0]);
        notice.addProperty("content", textOf(post, "content"));
        notice.addProperty("read", false);
        gateway.list("communityNotices").add(notice);
        return notice;
    }

    /** The caller's notices, newest first; reading them marks them read. */
    private JsonElement notices(Gateway.Call call) {
        List<JsonObject> mine = gateway.filter("communityNotices", "employeeNumber", employeeNumber(call));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject notice = mine.get(i);
            notice.addProperty("read", true);
            JsonObject copy = notice.deepCopy();
            copy.remove("read");
            copy.remove("employeeNumber");
            list.add(copy);
        }
        return list;
    }

    /** The IM ids of those behind the caller's unread notices, newest first. */
    private JsonElement noticeCount(Gateway.Call call) {
        List<JsonObject> mine = gateway.filter("communityNotices", "employeeNumber", employeeNumber(call));
        JsonArray ids = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject notice = mine.get(i);
            if (notice.has("read") && !notice.get("read").getAsBoolean()) {
                ids.add(longOf(notice, "fromImUserId"));
            }
        }
        return ids;
    }

    private JsonElement noticeEmpty(Gateway.Call call) {
        JsonArray all = gateway.list("communityNotices");
        for (JsonObject notice : gateway.filter("communityNotices", "employeeNumber", employeeNumber(call))) {
            all.remove(notice);
        }
        return new JsonPrimitive(true);
    }
}
