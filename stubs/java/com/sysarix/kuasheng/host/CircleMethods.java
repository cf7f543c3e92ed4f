// Stands in for the company gateway's work circle methods (posts, likes, comments, notices, posting permission).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The methods of the work circle (torrelia/workcircle/data/net/WorkCircleRepository.kt), answered
 * from what the calls keep: communityPosts (the posts with their thums and comments, newest last),
 * communityNotices (likes and comments on someone's post, for its author), communityHidden (whose
 * posts an employee does not want to see) and communityReports. The seed's communityPosts are the
 * posts already there; communityBlacklist / communityWhitelist / communityAdmins hold employee
 * numbers (may not post / may always post / may take posts down). The caller is the employee of
 * the session.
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

    /** Whether the employee may see the post: everyone's posts, own posts, or posts shown to their IM id. */
    private boolean visibleTo(JsonObject post, JsonObject user) {
        String me = user.get("employeeNumber").getAsString();
        if (textOf(post, "employeeNumber").equals(me)) {
            return true;
        }
        if ("2".equals(textOf(post, "contentStatus"))) {
            return false;
        }
        for (JsonObject hidden : gateway.filter("communityHidden", "employeeNumber", me)) {
            if (textOf(hidden, "hiddenEmployeeNumber").equals(textOf(post, "employeeNumber"))) {
                return false;
            }
        }
        if (post.has("visibleImUserIds")) {
            long imUserId = longOf(user, "imUserId");
            for (JsonElement id : post.getAsJsonArray("visibleImUserIds")) {
                if (id.getAsLong() == imUserId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** A post as the app reads it (WorkingCircleDynamics), without the gateway's own fields. */
    private static JsonObject shown(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.remove("visibleImUserIds");
        return copy;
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

    private static JsonObject page(List<JsonObject> posts, long releaseTime) {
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
            JsonArray ids = new JsonArray();
            JsonElement custom = call.body.get("customImUserIds");
            if (custom != null && custom.isJsonArray()) {
                ids.addAll(custom.getAsJsonArray());
            }
            post.add("visibleImUserIds", ids);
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

    /** A comment, or a reply to toEmployeeNumber; the reply is the post. */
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
        JsonObject toUser = to == null || to.isEmpty() ? null : gateway.employee(to);
        if (toUser != null) {
            comment.addProperty("toEmployeeNumber", to);
            comment.addProperty("toEmployee", call.text("toEmployeeName") != null ? call.text("toEmployeeName") : textOf(toUser, "name"));
            comment.addProperty("toDuty", call.text("toEmployeeDuty") != null ? call.text("toEmployeeDuty") : textOf(toUser, "duty"));
            comment.addProperty("toImUserId", longOf(toUser, "imUserId"));
        }
        post.getAsJsonArray("comments").add(comment);
        notice(post, call.user, toUser == null ? "2" : "3", text, to, toUser == null ? null : textOf(toUser, "name"));
        return shown(post);
    }

    /** Removes a comment of the caller (or any comment on the caller's post); the reply is the comment. */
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

    /** Takes a post down (contentStatus 2): only for the employees of communityAdmins. */
    private JsonElement takeDown(Gateway.Call call) {
        if (!listed("communityAdmins", employeeNumber(call))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有下架权限");
        }
        JsonObject post = post(call);
        post.addProperty("contentStatus", "2");
        return new JsonPrimitive(true);
    }

    /** Hides (enableStatus 1) or shows again (0) one employee's posts in the caller's feed. */
    private JsonElement updateClient(Gateway.Call call) {
        String me = employeeNumber(call);
        String other = call.required("employeeNumber");
        String status = call.text("enableStatus");
        JsonArray hidden = gateway.list("communityHidden");
        for (JsonObject kept : gateway.filter("communityHidden", "employeeNumber", me)) {
            if (textOf(kept, "hiddenEmployeeNumber").equals(other)) {
                hidden.remove(kept);
            }
        }
        if ("1".equals(status)) {
            JsonObject kept = new JsonObject();
            kept.addProperty("employeeNumber", me);
            kept.addProperty("hiddenEmployeeNumber", other);
            hidden.add(kept);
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

    /** Whether userId (the employee id) holds the permission code; here: take-down for communityAdmins. */
    private JsonElement validate(Gateway.Call call) {
        String code = call.required("code");
        String userId = call.text("userId");
        JsonObject employee = userId == null ? call.user : gateway.find("employees", "employeeId", userId);
        boolean permission = employee != null && "kuasheng.ksCommunity.updateCommunityHidden".equals(code)
                && listed("communityAdmins", textOf(employee, "employeeNumber"));
        JsonObject data = new JsonObject();
        data.addProperty("permission", permission);
        return data;
    }

    /** Tells the author of the post what someone did on it (not their own doings). */
    private void notice(JsonObject post, JsonObject from, String type, String comment, String toNumber, String toName) {
        String owner = textOf(post, "employeeNumber");
        if (owner.equals(textOf(from, "employeeNumber"))) {
            return;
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
