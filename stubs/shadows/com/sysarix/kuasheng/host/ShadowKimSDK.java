// Stands in for the native side of the IM SDK (com.sysarix.kimlib.sdk.KimSDK over libkim-sdk-core, not served): does the IM work in-process.
package com.sysarix.kuasheng.host;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kimlib.sdk.KimSDK;
import com.sysarix.kimlib.sdk.listener.Callback;
import com.sysarix.kimlib.sdk.listener.OnAdvanceMsgListener;
import com.sysarix.kimlib.sdk.listener.OnConnectListener;
import com.sysarix.kimlib.sdk.listener.OnConversationListener;
import com.sysarix.kimlib.sdk.listener.OnGroupListener;
import com.sysarix.kimlib.sdk.listener.OnSysNotifyListener;
import com.sysarix.kimlib.sdk.listener.OnUserListener;
import com.sysarix.kimlib.sdk.models.ConvUnreadCount;
import com.sysarix.kimlib.sdk.models.ConverConfigData;
import com.sysarix.kimlib.sdk.models.Conversation;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kimlib.sdk.models.GroupMember;
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kimlib.sdk.models.ReadMsgCountReqVo;
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo;
import com.sysarix.kimlib.sdk.models.RevokedInfo;
import com.sysarix.kimlib.sdk.models.SdkConfig;
import com.sysarix.kimlib.sdk.models.SysNotify;
import com.sysarix.kimlib.sdk.models.UserDeviceInfo;
import com.sysarix.kimlib.sdk.models.UserGlobalConfig;
import com.sysarix.kimlib.sdk.models.UserInfo;
import com.sysarix.kimlib.sdk.models.elem.AudioElem;
import com.sysarix.kimlib.sdk.models.elem.FileElem;
import com.sysarix.kimlib.sdk.models.elem.ImageElem;
import com.sysarix.kimlib.sdk.models.elem.MessageElem;
import com.sysarix.kimlib.sdk.models.elem.VideoElem;
import com.tencent.mars.BaseEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The IM core of KimSDK, kept in memory instead of in the native library and the IM server it
 * talks to: it knows the users of the gateway stand-in's seed ({@code stubs/gateway/seed.json},
 * employees with imUserId, imToken, name, employeeNumber, headUrl, state), signs one of them in
 * with that user's token (a wrong token is refused through the login callback and
 * OnConnectListener), and keeps the messages of one-to-one and group sessions, each user's
 * conversations with their unread counts and settings, read state, groups with their members,
 * and the users' global settings. Changes reach the signed-in user's registered listeners
 * (connect, conversation, message, user, group, system notify), which are called on the calling
 * thread as the native core calls them on its own.
 *
 * <p>Only the native methods the app calls are here. The state is the "server" of this process:
 * it lasts for the test (see {@link #reset()}), and a user signing in later sees what was sent to
 * them before.
 */
@Implements(KimSDK.class)
public class ShadowKimSDK {

    /** The seed file, relative to the repository root (the working directory of Maven runs). */
    static final String SEED = "stubs/gateway/seed.json";

    /** Error codes of the core, as the app reads them (ImConnectListener passes -12001 on). */
    static final int OK = 0;
    static final int ERR_TOKEN = -12001;
    static final int ERR_NOT_LOGGED_IN = -10001;
    static final int ERR_NOT_INIT = -10002;
    static final int ERR_NOT_FOUND = -10004;
    static final int ERR_NO_PERMISSION = -10005;
    static final int ERR_PARAM = -10006;
    static final int ERR_NETWORK = -10007;

    static final int P2P = 0;
    /** The server's group-assistant account, and the disturb status that puts a group into it. */
    static final long GROUP_ASSISTANT = 3L;
    static final int DISTURB_ASSISTANT = 2;
    static final int TEAM = 1;
    static final int CORP_TEAM = 2;

    static final int ROLE_MEMBER = 0;
    static final int ROLE_OWNER = 1;
    static final int ROLE_MANAGER = 2;
    static final int ROLE_VISITOR = 3;

    /** The server's account that tells a group's managers of applications; the app opens its session as "teamApply". */
    static final long APPLY_NOTIFIER = 9000001L;

    /** The server's account that tells an employee of requests to subscribe to their calendar; the app opens its session as "scheduleApply". */
    public static final long SCHEDULE_NOTIFIER = 9000002L;

    /** The operation type of joining a group by scanning a member's code; the error of one already in it. */
    static final int JOIN_BY_CODE = 7;
    static final int ERR_ALREADY_MEMBER = 70015;

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static Core core = new Core();

    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            core = new Core();
        }
    }

    /** KimSDK's static init loads libc++_shared and libkim-sdk-core; there is nothing to load here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    // ------------------------------------------------------------------------------------------
    // State

    static final class User {
        long id;
        String token;
        String name;
        String account;
        String icon;
        int state;
        /** 1 an employee; the virtual accounts (news, assistants...) have their own type. */
        int type = 1;
        String ext = "";
        final Set<Long> focus = new HashSet<>();
        final UserGlobalConfig config = new UserGlobalConfig();
        String pushToken;
    }

    static final class Group {
        final GroupInfo info = new GroupInfo();
        final LinkedHashMap<Long, GroupMember> members = new LinkedHashMap<>();
        final List<JsonObject> records = new ArrayList<>();
        /** The day's notice of who joined and left (notice type 14), by day (yyyy-MM-dd). */
        final Map<String, Message> inOutNotices = new HashMap<>();
    }

    /** One user's view of one session. */
    static final class Conv {
        long sessionId;
        int sessionType;
        long startSeq;
        long ackSeq;
        /** When the user last read on in the session (ackSeq moved up): the read time of what they read then. */
        long readTime;
        final ConverConfigData config = new ConverConfigData();
        boolean deleted;
    }

    /** A group application (join request or invitation waiting for approval). */
    static final class Apply {
        long applyId;
        long groupId;
        long applicant;
        long inviter;
        long[] members;
        String reason;
        int status;
        long approver;
        long time;
    }

    /** A member's join code of a group: valid for validPeriod days from time (0: no end). */
    static final class QrCode {
        String secretId;
        long groupId;
        long userId;
        int validPeriod;
        long time;
    }

    static final class Core {
        final Map<Long, User> users = new LinkedHashMap<>();
        boolean seeded;
        final Map<Long, Group> groups = new LinkedHashMap<>();
        /** session key -> messages in convoSeqId order */
        final Map<String, List<Message>> messages = new HashMap<>();
        /** user id -> session key -> conversation */
        final Map<Long, Map<String, Conv>> convs = new HashMap<>();
        final Map<Long, Apply> applies = new LinkedHashMap<>();
        final Map<String, QrCode> codes = new HashMap<>();
        long nextMessageId = 100000;
        long nextGroupId = 500000;
        long nextApplyId = 1;
        final Map<Long, Long> userSeq = new HashMap<>();
        final Map<String, String> patterns = new LinkedHashMap<>();

        // the device of this process
        boolean inited;
        SdkConfig config;
        long loginUid;
        boolean foreground = true;
        OnConnectListener connectListener;
        OnConversationListener conversationListener;
        OnAdvanceMsgListener messageListener;
        OnUserListener userListener;
        OnGroupListener groupListener;
        OnSysNotifyListener sysNotifyListener;
    }

    private static Core core() {
        Core c = core;
        if (!c.seeded) {
            seed(c);
        }
        return c;
    }

    /** Reads the users of the gateway seed (employees, and the virtual accounts of core.virtualAccounts with their user type) on first use (the file may be written after start-up). */
    private static void seed(Core c) {
        c.seeded = true;
        Path path = Paths.get(System.getProperty("kuasheng.seed", SEED));
        if (!Files.exists(path)) {
            c.seeded = false;
            return;
        }
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray employees = root.has("employees") ? root.getAsJsonArray("employees") : new JsonArray();
            for (JsonElement e : employees) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("imUserId")) {
                    continue;
                }
                User u = new User();
                u.id = o.get("imUserId").getAsLong();
                u.token = str(o, "imToken");
                u.name = str(o, "name");
                u.account = str(o, "employeeNumber");
                u.icon = str(o, "headUrl");
                u.state = o.has("state") ? o.get("state").getAsInt() : 1;
                JsonObject ext = new JsonObject();
                ext.addProperty("employeeNumber", u.account);
                if (o.has("departmentId")) {
                    ext.add("departmentId", o.get("departmentId"));
                }
                if (o.has("duty")) {
                    ext.add("duty", o.get("duty"));
                }
                u.ext = ext.toString();
                c.users.put(u.id, u);
            }
            JsonObject core = root.has("core") ? root.getAsJsonObject("core") : new JsonObject();
            for (JsonElement e : core.has("virtualAccounts") ? core.getAsJsonArray("virtualAccounts") : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                User u = new User();
                u.id = o.get("imUserId").getAsLong();
                u.name = str(o, "name");
                u.account = str(o, "jobNumber");
                u.icon = str(o, "picUrl");
                u.state = 1;
                u.type = o.get("imUserType").getAsInt();
                c.users.put(u.id, u);
            }
            User notifier = new User();
            notifier.id = APPLY_NOTIFIER;
            notifier.token = UUID.randomUUID().toString();
            notifier.name = "群申请通知";
            notifier.account = "";
            notifier.icon = "";
            notifier.state = 1;
            notifier.ext = "{\"action\":{\"type\":\"teamApply\"}}";
            c.users.put(notifier.id, notifier);
            User scheduleNotifier = new User();
            scheduleNotifier.id = SCHEDULE_NOTIFIER;
            scheduleNotifier.token = UUID.randomUUID().toString();
            scheduleNotifier.name = "日程订阅通知";
            scheduleNotifier.account = "";
            scheduleNotifier.icon = "";
            scheduleNotifier.state = 1;
            scheduleNotifier.ext = "{\"action\":{\"type\":\"scheduleApply\"}}";
            c.users.put(scheduleNotifier.id, scheduleNotifier);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("IM stand-in: cannot read the seed " + path.toAbsolutePath(), e);
        }
        // The server's own account that holds the groups folded into the group assistant; no one logs in as it.
        User assistant = new User();
        assistant.id = GROUP_ASSISTANT;
        assistant.name = "群助手";
        assistant.account = "";
        assistant.icon = "";
        assistant.state = 1;
        c.users.putIfAbsent(assistant.id, assistant);
        seedCorpGroups(c, root);
    }

    /**
     * The company's enterprise groups (type 2) of the seed's "enterpriseTeams": the group id is the
     * teamId, the members are the employees listed (by employee number), the "owner" (if any) owns it
     * and its "managers" (if any) manage it.
     */
    private static void seedCorpGroups(Core c, JsonObject root) {
        if (!root.has("enterpriseTeams")) {
            return;
        }
        Map<String, Long> imIds = new HashMap<>();
        for (User u : c.users.values()) {
            imIds.put(u.account, u.id);
        }
        for (JsonElement e : root.getAsJsonArray("enterpriseTeams")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray managers = t.has("managers") ? t.getAsJsonArray("managers") : new JsonArray();
            Group g = new Group();
            long id = t.get("teamId").getAsLong();
            g.info.setGroupId(id);
            g.info.setType(CORP_TEAM);
            g.info.setName(str(t, "teamName"));
            g.info.setIcon(str(t, "teamIcon"));
            g.info.setIntroduction(str(t, "introduction"));
            g.info.setAnnouncement("");
            Long owner = imIds.get(str(t, "owner"));
            g.info.setCreator(owner == null ? 0 : owner);
            g.info.setOwner(owner == null ? 0 : owner);
            g.info.setCreateTime(System.currentTimeMillis());
            g.info.setUpdateTime(g.info.getCreateTime());
            g.info.setValidFlag(1);
            for (JsonElement m : t.getAsJsonArray("members")) {
                Long uid = imIds.get(m.getAsString());
                if (uid != null) {
                    g.members.put(uid, member(id, uid, uid.equals(owner) ? ROLE_OWNER : managers.contains(m) ? ROLE_MANAGER : ROLE_MEMBER));
                }
            }
            c.groups.put(id, g);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ------------------------------------------------------------------------------------------
    // Init, login, connection

    @Implementation
    protected boolean initKimSDK(SdkConfig sdkConfig, OnConnectListener listener) {
        synchronized (LOCK) {
            Core c = core();
            c.inited = true;
            c.config = sdkConfig;
            c.connectListener = listener;
        }
        BaseEvent.addLongLink(LONG_LINK);
        return true;
    }

    @Implementation
    protected boolean isInitKimSDK() {
        return core().inited;
    }

    @Implementation
    protected void unInitKimSDK() {
        synchronized (LOCK) {
            Core c = core();
            c.inited = false;
            c.loginUid = 0;
            c.connectListener = null;
            c.conversationListener = null;
            c.messageListener = null;
            c.userListener = null;
            c.groupListener = null;
            c.sysNotifyListener = null;
        }
    }

    /**
     * Signs the user in when the token is the user's own: the connection comes up, the callback
     * hears 0, and the user's conversations are synced to the conversation listener. Any other
     * token (or an unknown user) fails the connection and the callback with -12001.
     */
    @Implementation
    protected void login(long ukUid, String token, boolean reConn, Callback<Integer> back) {
        Core c;
        User u;
        synchronized (LOCK) {
            c = core();
            if (!c.inited) {
                error(back, ERR_NOT_INIT, "IM SDK is not initialised");
                return;
            }
            u = c.users.get(ukUid);
        }
        if (c.connectListener != null) {
            c.connectListener.onConnecting();
        }
        if (u == null || token == null || !token.equals(u.token)) {
            if (c.connectListener != null) {
                c.connectListener.onConnectFailed(ERR_TOKEN, "invalid IM token");
            }
            error(back, ERR_TOKEN, "invalid IM token");
            return;
        }
        synchronized (LOCK) {
            c.loginUid = ukUid;
        }
        if (c.connectListener != null) {
            c.connectListener.onConnectSuccess();
        }
        success(back, OK);
        syncConversations(c, ukUid);
    }

    private static void syncConversations(Core c, long uid) {
        OnConversationListener l = c.conversationListener;
        OnAdvanceMsgListener m = c.messageListener;
        if (m != null) {
            m.onSyncOfflineMessageStatus(0, 0);
        }
        List<Conversation> list;
        synchronized (LOCK) {
            list = conversationsOf(c, uid);
        }
        if (l != null) {
            l.onStartSyncMsgSignal(0);
            for (Conversation conv : list) {
                l.onConversationChanged(conv, unread(c, uid), true);
            }
            l.onFinishSyncMsgSignal();
            l.onRemoteConversationListFinish();
        }
        if (m != null) {
            m.onSyncOfflineMessageStatus(0, 2);
        }
    }

    @Implementation
    protected long getLoginUserId() {
        return core().loginUid;
    }

    @Implementation
    protected void setForeground(boolean foreground) {
        core().foreground = foreground;
    }

    @Implementation
    protected boolean checkNetworkAvailable() {
        return deviceOnline();
    }

    /** Reconnects the signed-in user's long link: it comes up when the device has a network, else it fails. */
    @Implementation
    protected void setNetworkChange() {
        Core c = core();
        if (c.loginUid != 0 && c.connectListener != null) {
            if (deviceOnline()) {
                c.connectListener.onConnectSuccess();
            } else {
                c.connectListener.onConnectFailed(ERR_NETWORK, "network unreachable");
            }
        }
    }

    private static final Runnable LONG_LINK = ShadowKimSDK::recheckLongLink;

    /** Mars re-checks the long link on a network change (BaseEvent.onNetworkChange): with no network it breaks. */
    private static void recheckLongLink() {
        Core c = core();
        if (c.loginUid != 0 && c.connectListener != null && !deviceOnline()) {
            c.connectListener.onConnectFailed(ERR_NETWORK, "network unreachable");
        }
    }

    /** Whether the device has a connected network (under Robolectric: what ShadowConnectivityManager is given). */
    private static boolean deviceOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The devices on which the user is signed in: this one (the process is one device). */
    @Implementation
    protected List<UserDeviceInfo> getOnlineDeviceInfo() {
        Core c = core();
        List<UserDeviceInfo> list = new ArrayList<>();
        if (c.loginUid != 0 && c.config != null) {
            UserDeviceInfo d = new UserDeviceInfo();
            d.setDeviceType(c.config.getDeviceType());
            d.setDeviceId(c.config.getDeviceId());
            list.add(d);
        }
        return list;
    }

    @Implementation
    protected void kickOtherClient(String deviceToken, int platform, Callback<Integer> callback) {
        Core c = core();
        if (c.config != null && deviceToken != null && deviceToken.equals(c.config.getDeviceId())) {
            error(callback, ERR_PARAM, "cannot kick the current device");
            return;
        }
        // No other device of the user is signed in.
        success(callback, OK);
    }

    @Implementation
    protected String getUserDataDir() {
        return dataDir("");
    }

    @Implementation
    protected String getUserAudioDir() {
        return dataDir("audio");
    }

    @Implementation
    protected String getUserFileDir() {
        return dataDir("file");
    }

    @Implementation
    protected String getUserImageDir() {
        return dataDir("image");
    }

    @Implementation
    protected String getUserVideoDir() {
        return dataDir("video");
    }

    private static String dataDir(String sub) {
        Core c = core();
        String base = c.config != null && c.config.getAppDataDir() != null
                ? c.config.getAppDataDir() : System.getProperty("java.io.tmpdir") + "/kim/";
        File dir = new File(base + c.loginUid + (sub.isEmpty() ? "" : "/" + sub));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    @Implementation
    protected void flushXlog() {
    }

    @Implementation
    protected void logReport(String content, int level) {
    }

    @Implementation
    protected void logMsgReport(String messages, String content) {
    }

    // ------------------------------------------------------------------------------------------
    // Listeners

    @Implementation
    protected void registOnConversationListener(OnConversationListener listener, Callback<Integer> back) {
        core().conversationListener = listener;
        success(back, OK);
    }

    @Implementation
    protected void registOnMessageListener(OnAdvanceMsgListener listener, Callback<Integer> back) {
        core().messageListener = listener;
        success(back, OK);
    }

    @Implementation
    protected void registOnUserListener(OnUserListener onUserListener, Callback<Integer> callback) {
        core().userListener = onUserListener;
        success(callback, OK);
    }

    @Implementation
    protected void registOnGroupManagerListener(OnGroupListener onGroupListener, Callback<Integer> callback) {
        core().groupListener = onGroupListener;
        success(callback, OK);
    }

    @Implementation
    protected void registOnSysNotifyListener(OnSysNotifyListener onSysNotifyListener, Callback<Integer> callback) {
        core().sysNotifyListener = onSysNotifyListener;
        success(callback, OK);
    }

    // ------------------------------------------------------------------------------------------
    // Users

    private static UserInfo userInfo(User u) {
        UserInfo info = new UserInfo();
        info.setUserId(u.id);
        info.setUserName(u.name);
        info.setUserIcon(u.icon);
        info.setAccountId(u.account);
        info.setUserType(u.type);
        info.setUserState(u.state);
        info.setExt(u.ext);
        return info;
    }

    @Implementation
    protected UserInfo getUserInfoFromLocal(long uid) {
        synchronized (LOCK) {
            User u = core().users.get(uid);
            return u == null ? null : userInfo(u);
        }
    }

    @Implementation
    protected void getUserInfoByUid(long uid, Callback<UserInfo> back) {
        UserInfo info = getUserInfoFromLocal(uid);
        if (info == null) {
            error(back, ERR_NOT_FOUND, "no such user " + uid);
        } else {
            success(back, info);
        }
    }

    @Implementation
    protected void getUserInfoList(long[] uids, Callback<List<UserInfo>> back) {
        List<UserInfo> list = new ArrayList<>();
        synchronized (LOCK) {
            if (uids != null) {
                for (long uid : uids) {
                    User u = core().users.get(uid);
                    if (u != null) {
                        list.add(userInfo(u));
                    }
                }
            }
        }
        success(back, list);
    }

    @Implementation
    protected void updateUserInfo(UserInfo info, Callback<Integer> back) {
        Core c = core();
        User u;
        synchronized (LOCK) {
            u = c.users.get(c.loginUid);
            if (u == null || info == null) {
                error(back, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info.getUserName() != null) {
                u.name = info.getUserName();
            }
            if (info.getUserIcon() != null) {
                u.icon = info.getUserIcon();
            }
            if (info.getExt() != null) {
                u.ext = info.getExt();
            }
        }
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onUserInfoChange(Collections.singletonList(userInfo(u)));
        }
    }

    @Implementation
    protected boolean isUserFocusContact(long userId) {
        Core c = core();
        synchronized (LOCK) {
            User me = c.users.get(c.loginUid);
            return me != null && me.focus.contains(userId);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Global settings

    private static User me(Core c) {
        return c.users.get(c.loginUid);
    }

    @Implementation
    protected UserGlobalConfig getUserGlobalConfig() {
        synchronized (LOCK) {
            User me = me(core());
            return me == null ? new UserGlobalConfig() : me.config;
        }
    }

    @Implementation
    protected void setCommonUserPushMsg(int rejectReceiverOnline, Callback<Integer> back) {
        Core c = core();
        User me = me(c);
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setCommonUserPushMsg(rejectReceiverOnline);
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onCommonUserPushMsg(rejectReceiverOnline);
        }
    }

    @Implementation
    protected void setSpecialUserPushMsg(int invisibleReceiverOnline, Callback<Integer> back) {
        Core c = core();
        User me = me(c);
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setSpecialUserPushMsg(invisibleReceiverOnline);
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onSpecialUserPushMsg(invisibleReceiverOnline);
        }
    }

    @Implementation
    protected void setGlobalRecvMessageOpt(int opt, Callback<Integer> back) {
        Core c = core();
        User me = me(c);
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setGlobalRecvMsgOpt(opt);
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onGlobalRecvMessage(opt);
        }
    }

    @Implementation
    protected void setNotDisturb(int zone, long startTime, long endTime, int type, int enable, Callback<Integer> back) {
        Core c = core();
        User me = me(c);
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setNotDisturb(zone);
        me.config.setNotDisturbStartTime(startTime);
        me.config.setNotDisturbEndTime(endTime);
        me.config.setNotDisturbSpecialFocus(type);
        me.config.setNotDisturbUrge(enable);
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onGlobalNotDisturbSet(zone, startTime, endTime, type, enable);
        }
    }

    @Implementation
    protected void setMutePhone(int mute, Callback<Integer> callback) {
        User me = me(core());
        if (me == null) {
            error(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setMutePhone(mute);
        success(callback, OK);
    }

    @Implementation
    protected void setGlobalGroupMute(long groupId, int status, Callback<Integer> back) {
        Core c = core();
        User me = me(c);
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.config.setGlobalGroupMute(status);
        success(back, OK);
        if (c.userListener != null) {
            c.userListener.onGlobalGroupMute(status);
        }
    }

    @Implementation
    protected void setOfflinePushToken(String token, int type, String extendInfo, int pid, Callback<Integer> back) {
        User me = me(core());
        if (me == null) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.pushToken = extendInfo;
        success(back, OK);
    }

    /**
     * The recognition rules as the app hands them on (RegularManager.setPatternList): the rules'
     * ids, and the regular expression of each at the same index.
     */
    @Implementation
    protected boolean setPatternList(String[] regexList, String[] replaceList) {
        if (regexList == null || replaceList == null || regexList.length != replaceList.length) {
            return false;
        }
        synchronized (LOCK) {
            Core c = core();
            c.patterns.clear();
            for (int i = 0; i < regexList.length; i++) {
                if (regexList[i] != null && replaceList[i] != null) {
                    c.patterns.put(regexList[i], replaceList[i]);
                }
            }
        }
        return true;
    }

    /** Marks what the first matching rule recognises (see setPatternList and markRule). */
    @Implementation
    protected String regexFormatString(String message) {
        if (message == null) {
            return null;
        }
        synchronized (LOCK) {
            for (Map.Entry<String, String> e : core().patterns.entrySet()) {
                String out = markRule(message, e.getKey(), e.getValue());
                if (!out.equals(message)) {
                    return out;
                }
            }
        }
        return message;
    }

    /** Marks what every rule recognises (see setPatternList and markRule). */
    @Implementation
    protected String regexFormatStringAll(String message) {
        if (message == null) {
            return null;
        }
        String out = message;
        synchronized (LOCK) {
            for (Map.Entry<String, String> e : core().patterns.entrySet()) {
                out = markRule(out, e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /**
     * Each match of the rule's expression becomes an action tag naming the rule, as the app's rich
     * text reads it (HtmlTagHandler's action tag; a tap hands the regularId to IRegularService).
     */
    private static String markRule(String message, String regularId, String regex) {
        java.util.regex.Matcher m;
        try {
            m = java.util.regex.Pattern.compile(regex).matcher(message);
        } catch (RuntimeException e) {
            return message;
        }
        String tag = "<action event=\"regular\" params=\"{&quot;regularId&quot;:&quot;"
                + java.util.regex.Matcher.quoteReplacement(regularId) + "&quot;}\">$0</action>";
        return m.replaceAll(tag);
    }

    // ------------------------------------------------------------------------------------------
    // Sessions and conversations

    private static String key(long uid, long sessionId, int sessionType) {
        if (sessionType == P2P) {
            return "p2p:" + Math.min(uid, sessionId) + "-" + Math.max(uid, sessionId);
        }
        return "group:" + sessionId;
    }

    private static List<Message> messagesOf(Core c, String key) {
        return c.messages.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Conv conv(Core c, long uid, long sessionId, int sessionType) {
        Map<String, Conv> mine = c.convs.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        String key = key(uid, sessionId, sessionType);
        Conv conv = mine.get(key);
        if (conv == null) {
            conv = new Conv();
            conv.sessionId = sessionId;
            conv.sessionType = sessionType;
            mine.put(key, conv);
        }
        return conv;
    }

    private static List<Message> visible(Core c, long uid, Conv conv) {
        List<Message> out = new ArrayList<>();
        for (Message m : messagesOf(c, key(uid, conv.sessionId, conv.sessionType))) {
            if (m.getConvoSeqId() > conv.startSeq) {
                out.add(copyFor(m, uid));
            }
        }
        return out;
    }

    private static int unreadOf(Core c, long uid, Conv conv) {
        int n = 0;
        for (Message m : messagesOf(c, key(uid, conv.sessionId, conv.sessionType))) {
            if (m.getConvoSeqId() > conv.ackSeq && m.getConvoSeqId() > conv.startSeq && m.getSendId() != uid
                    && m.getMsgStatus() != 1) {
                n++;
            }
        }
        return n;
    }

    private static int atMeOf(Core c, long uid, Conv conv) {
        int n = 0;
        for (Message m : messagesOf(c, key(uid, conv.sessionId, conv.sessionType))) {
            if (m.getConvoSeqId() > conv.ackSeq && m.getSendId() != uid && atMe(m, uid)) {
                n++;
            }
        }
        return n;
    }

    private static boolean atMe(Message m, long uid) {
        String at = m.getAtMembers();
        if (at == null || at.isEmpty()) {
            return false;
        }
        for (String s : at.split(",")) {
            if (s.trim().equals(String.valueOf(uid)) || s.trim().equals("0")) {
                return true;
            }
        }
        return false;
    }

    private static Conversation conversation(Core c, long uid, Conv conv) {
        List<Message> list = visible(c, uid, conv);
        Message last = list.isEmpty() ? null : list.get(list.size() - 1);
        Conversation out = new Conversation();
        out.setSessionId(conv.sessionId);
        out.setSessionType(conv.sessionType);
        out.setClientMsgId(last == null ? "" : last.getClientMsgId());
        out.setMessageId(last == null ? 0 : last.getMessageId());
        out.setSendId(last == null ? 0 : last.getSendId());
        out.setContent(last == null ? "" : last.getContent());
        out.setSendTime(last == null ? 0 : last.getSendTime());
        out.setMsgType(last == null ? 0 : last.getMsgType());
        out.setAckStatus(last == null ? 1 : last.getAckStatus());
        out.setMsgStatus(last == null ? 0 : last.getMsgStatus());
        out.setServerExt(last == null ? "" : last.getServerExt());
        out.setLocalExt(last == null ? "" : last.getLocalExt());
        out.setStartConvoSeqId(conv.startSeq);
        out.setCurrentConvoSeqId(last == null ? conv.startSeq : last.getConvoSeqId());
        out.setAckConvoSeqId(conv.ackSeq);
        out.setMaxConvoSeqId(maxSeq(c, key(uid, conv.sessionId, conv.sessionType)));
        out.setUnreadCount(unreadOf(c, uid, conv));
        out.setConverConfigData(configCopy(conv.config));
        User me = c.users.get(uid);
        out.setSpecialCount(conv.sessionType == P2P && me != null && me.focus.contains(conv.sessionId)
                ? out.getUnreadCount() : 0);
        int atMe = conv.sessionType == P2P ? 0 : atMeOf(c, uid, conv);
        out.setGroupAtMeCount(atMe);
        out.setGroupAtType(atMe > 0 ? 1 : 0);
        out.setLabelType(0);
        out.setLabelMessageId(0);
        return out;
    }

    private static long maxSeq(Core c, String key) {
        List<Message> list = messagesOf(c, key);
        return list.isEmpty() ? 0 : list.get(list.size() - 1).getConvoSeqId();
    }

    private static List<Conversation> conversationsOf(Core c, long uid) {
        List<Conversation> out = new ArrayList<>();
        Map<String, Conv> mine = c.convs.get(uid);
        if (mine != null) {
            for (Conv conv : mine.values()) {
                if (!conv.deleted) {
                    out.add(conversation(c, uid, conv));
                }
            }
        }
        Conversation assistant = assistantConversation(out);
        if (assistant != null) {
            out.add(assistant);
        }
        return out;
    }

    /**
     * The group-assistant session (one-to-one with account 3) while some groups are set to go into
     * it (disturb status 2): it shows the newest message of those groups and their unread count.
     */
    private static Conversation assistantConversation(List<Conversation> all) {
        Conversation newest = null;
        int unread = 0;
        for (Conversation conv : all) {
            if (conv.getSessionType() != P2P && conv.getConverConfigData().getDisturbStatus() == DISTURB_ASSISTANT) {
                unread += conv.getUnreadCount();
                if (newest == null || conv.getSendTime() > newest.getSendTime()) {
                    newest = conv;
                }
            }
        }
        if (newest == null) {
            return null;
        }
        Conversation out = GSON.fromJson(GSON.toJson(newest), Conversation.class);
        out.setSessionId(GROUP_ASSISTANT);
        out.setSessionType(P2P);
        out.setUnreadCount(unread);
        out.setGroupAtMeCount(0);
        out.setGroupAtType(0);
        ConverConfigData config = new ConverConfigData();
        config.setDisturbStatus(1);
        out.setConverConfigData(config);
        return out;
    }

    private static ConvUnreadCount unread(Core c, long uid) {
        ConvUnreadCount count = new ConvUnreadCount();
        int total = 0;
        int p2p = 0;
        int group = 0;
        int atMe = 0;
        int special = 0;
        for (Conversation conv : conversationsOf(c, uid)) {
            if (conv.getConverConfigData().getDisturbStatus() != 0) {
                continue;
            }
            total += conv.getUnreadCount();
            if (conv.getSessionType() == P2P) {
                p2p += conv.getUnreadCount();
            } else {
                group += conv.getUnreadCount();
            }
            atMe += conv.getGroupAtMeCount();
            special += conv.getSpecialCount();
        }
        count.setTotalUnreadCount(total);
        count.setP2pUnreadCount(p2p);
        count.setGroupUnreadCount(group);
        count.setGroupAtMeUnreadCount(atMe);
        count.setSpecialUnreadCount(special);
        count.setP2pUnreadRedTip(p2p > 0);
        count.setGroupUnreadRedTip(group > 0);
        count.setGroupAtMeRedTip(atMe > 0);
        return count;
    }

    /** Tells the signed-in user's conversation listener that the session changed. */
    private static void notifyConversation(Core c, long uid, long sessionId, int sessionType) {
        OnConversationListener l = c.conversationListener;
        if (l == null || c.loginUid != uid) {
            return;
        }
        Conversation conversation;
        Conversation assistant = null;
        ConvUnreadCount count;
        synchronized (LOCK) {
            Conv conv = conv(c, uid, sessionId, sessionType);
            conversation = conversation(c, uid, conv);
            count = unread(c, uid);
            if (sessionType != P2P && conv.config.getDisturbStatus() == DISTURB_ASSISTANT) {
                assistant = assistantConversation(conversationsOf(c, uid));
            }
        }
        l.onConversationChanged(conversation, count, false);
        if (assistant != null) {
            l.onConversationChanged(assistant, count, false); // the group assistant shows the group's news
        }
    }

    private static void notifyConfig(Core c, long uid, long sessionId, int sessionType) {
        OnConversationListener l = c.conversationListener;
        if (l == null || c.loginUid != uid) {
            return;
        }
        ConverConfigData config;
        synchronized (LOCK) {
            config = configCopy(conv(c, uid, sessionId, sessionType).config);
        }
        l.onConvoConfigChanged(sessionId, sessionType, config);
        notifyConversation(c, uid, sessionId, sessionType);
    }

    @Implementation
    protected List<Conversation> queryAllRecentConversation() {
        Core c = core();
        synchronized (LOCK) {
            return conversationsOf(c, c.loginUid);
        }
    }

    @Implementation
    protected void queryAllRecentConversationAsync(Callback<List<Conversation>> back) {
        Core c = core();
        if (c.loginUid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        success(back, queryAllRecentConversation());
    }

    @Implementation
    protected void buildConversation(long convId, int convType) {
        Core c = core();
        if (c.loginUid == 0) {
            return;
        }
        synchronized (LOCK) {
            conv(c, c.loginUid, convId, convType).deleted = false;
        }
        notifyConversation(c, c.loginUid, convId, convType);
    }

    @Implementation
    protected ConverConfigData getConverConfigData(long convId, int covType) {
        Core c = core();
        synchronized (LOCK) {
            Map<String, Conv> mine = c.convs.get(c.loginUid);
            Conv conv = mine == null ? null : mine.get(key(c.loginUid, convId, covType));
            return conv == null ? new ConverConfigData() : configCopy(conv.config);
        }
    }

    /** The settings as the native core hands them out: a new object each time, not the kept one. */
    private static ConverConfigData configCopy(ConverConfigData kept) {
        ConverConfigData config = new ConverConfigData();
        config.setDisturbStatus(kept.getDisturbStatus());
        config.setLaterProcessStatus(kept.isLaterProcessStatus());
        config.setTopStatus(kept.isTopStatus());
        config.setTopTime(kept.getTopTime());
        return config;
    }

    @Implementation
    protected ConvUnreadCount getTotalUnreadMsgCount() {
        Core c = core();
        synchronized (LOCK) {
            return unread(c, c.loginUid);
        }
    }

    @Implementation
    protected void deleteConversation(long convId, int convType, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ConvUnreadCount count;
        synchronized (LOCK) {
            Conv conv = conv(c, uid, convId, convType);
            conv.deleted = true;
            conv.startSeq = maxSeq(c, key(uid, convId, convType));
            conv.ackSeq = conv.startSeq;
            count = unread(c, uid);
        }
        success(back, OK);
        if (c.conversationListener != null) {
            c.conversationListener.onConversationDeleted(convId, convType, count);
        }
    }

    @Implementation
    protected void clearUnreadCount(long convId, int covType, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (LOCK) {
            Conv conv = conv(c, uid, convId, covType);
            conv.ackSeq = maxSeq(c, key(uid, convId, covType));
            conv.readTime = System.currentTimeMillis();
        }
        success(back, OK);
        notifyConversation(c, uid, convId, covType);
    }

    @Implementation
    protected void setConversationTop(long convId, int convType, boolean isTop, Callback<Long> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long time = System.currentTimeMillis();
        synchronized (LOCK) {
            Conv conv = conv(c, uid, convId, convType);
            conv.config.setTopStatus(isTop);
            conv.config.setTopTime(isTop ? time : 0);
        }
        success(back, time);
        notifyConfig(c, uid, convId, convType);
    }

    @Implementation
    protected void setConversationDisturb(long convId, int convType, int covDND, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (LOCK) {
            conv(c, uid, convId, convType).config.setDisturbStatus(covDND);
        }
        success(back, OK);
        notifyConfig(c, uid, convId, convType); // a group going into the group assistant changes its session too
    }

    @Implementation
    protected void setConversationLaterProcess(long convId, int convType, int laterProcess, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (LOCK) {
            conv(c, uid, convId, convType).config.setLaterProcessStatus(laterProcess == 1);
        }
        success(back, OK);
        notifyConfig(c, uid, convId, convType);
    }

    @Implementation
    protected void batchConversationLaterProcessSet(long[] convId, int[] convType, boolean onlyUpdateTime, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0 || convId == null || convType == null || convId.length != convType.length) {
            error(back, uid == 0 ? ERR_NOT_LOGGED_IN : ERR_PARAM, uid == 0 ? "not logged in" : "bad arguments");
            return;
        }
        synchronized (LOCK) {
            for (int i = 0; i < convId.length; i++) {
                conv(c, uid, convId[i], convType[i]).config.setLaterProcessStatus(onlyUpdateTime);
            }
        }
        success(back, OK);
        for (int i = 0; i < convId.length; i++) {
            notifyConfig(c, uid, convId[i], convType[i]);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Messages

    private static Message newMessage(long receiver, int type, int msgType, String content) {
        Core c = core();
        Message m = new Message();
        m.setClientMsgId(UUID.randomUUID().toString());
        m.setSendId(c.loginUid);
        m.setRecvId(receiver);
        m.setSessionId(receiver);
        m.setSessionType(type);
        m.setMsgType(msgType);
        m.setContent(content == null ? "" : content);
        m.setSendTime(System.currentTimeMillis());
        m.setPushContent("");
        m.setPushData("");
        m.setServerData("");
        m.setAtMembers("");
        m.setServerExt("");
        m.setLocalExt("");
        m.setAttach("");
        m.setMsgStatus(0);
        m.setAckStatus(0);
        m.setUnreadRule(1); // counts as unread (the stand-in keeps no messages that do not)
        return m;
    }

    /** The message as the user sees it: in a one-to-one session the session is the other user. */
    private static Message copyFor(Message m, long uid) {
        Message out = GSON.fromJson(GSON.toJson(m), Message.class);
        if (m.getSessionType() == P2P) {
            out.setSessionId(m.getSendId() == uid ? m.getRecvId() : m.getSendId());
        }
        return out;
    }

    @Implementation
    protected Message createMessage(long id, int type, int len, String content) {
        return newMessage(id, type, 0, content);
    }

    @Implementation
    protected Message createTextMessage(long receiver, int type, String text) {
        return newMessage(receiver, type, 0, text);
    }

    @Implementation
    protected Message createTextAtMessage(long receiver, int type, String text, long[] atUids) {
        Message m = newMessage(receiver, type, 0, text);
        m.setAtMembers(join(atUids));
        return m;
    }

    @Implementation
    protected Message createLocationMessage(long receiver, int type, double longitude, double latitude, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("longitude", longitude);
        o.addProperty("latitude", latitude);
        o.addProperty("description", desc);
        return newMessage(receiver, type, 4, o.toString());
    }

    @Implementation
    protected Message createCustomMessage(long receiver, int type, String customExt, String customContent) {
        // A custom message (type 100): the app hands its payload (card, link, sticker JSON) as the
        // 3rd argument and reads it back from the content; the 4th (its extension) is kept aside.
        Message m = newMessage(receiver, type, 100, customExt == null ? "" : customExt);
        m.setServerExt(customContent == null ? "" : customContent);
        return m;
    }

    @Implementation
    protected Message createQuoteMessage(long receiver, int type, String quoteSender, Message quote, long[] atUids) {
        JsonObject o = new JsonObject();
        o.addProperty("text", quoteSender);
        o.add("quote", quote == null ? null : GSON.toJsonTree(quote));
        Message m = newMessage(receiver, type, 8, o.toString());
        m.setAtMembers(join(atUids));
        return m;
    }

    @Implementation
    protected Message createMergerMessage(long receiver, int type, long sender, String summary, String[] content, long[] ids, long inSequence, int contentType) {
        // The chat record: title, who merged it, the session the messages are in (inSequence,
        // contentType), the preview lines and the message ids.
        JsonObject o = new JsonObject();
        o.addProperty("title", summary);
        o.addProperty("sendId", sender);
        o.addProperty("sessionId", inSequence);
        o.addProperty("sessionType", contentType);
        o.add("summaryList", GSON.toJsonTree(content));
        o.add("messageIds", GSON.toJsonTree(ids));
        return newMessage(receiver, type, 7, o.toString());
    }

    @Implementation
    protected Message createForwardMessage(long receiver, int type, Message message) {
        Message m = newMessage(receiver, type, message == null ? 0 : message.getMsgType(), message == null ? "" : message.getContent());
        m.setServerExt(message == null ? "" : message.getServerExt());
        return m;
    }

    @Implementation
    protected Message createAudioMessage(long receiver, int type, AudioElem audioElem) {
        return newMessage(receiver, type, 2, GSON.toJson(audioElem));
    }

    @Implementation
    protected Message createVideoMessage(long receiver, int type, VideoElem videoElem) {
        return newMessage(receiver, type, 3, GSON.toJson(videoElem));
    }

    @Implementation
    protected Message createImageMessage(long receiver, int type, ImageElem imageElem) {
        return newMessage(receiver, type, 1, GSON.toJson(imageElem));
    }

    @Implementation
    protected Message createFileMessage(long receiver, int type, FileElem fileElem) {
        return newMessage(receiver, type, 6, GSON.toJson(fileElem));
    }

    @Implementation
    protected Message createRichTextMessage(long receiver, int type, String richTextStruct, int richTextLen, long[] atUids, ImageElem[] images) {
        // A rich-text message (type 9): the editor's HTML is kept as sent; "rich_text" is its text,
        // which the chat shows and copies.
        JsonObject o = new JsonObject();
        o.addProperty("rich_text", android.text.Html.fromHtml(richTextStruct == null ? "" : richTextStruct,
                android.text.Html.FROM_HTML_MODE_COMPACT).toString().trim());
        o.addProperty("rich_text_struct", richTextStruct);
        o.addProperty("rich_text_len", richTextLen);
        o.add("images", GSON.toJsonTree(images == null ? new ImageElem[0] : images));
        Message m = newMessage(receiver, type, 9, o.toString());
        m.setAtMembers(join(atUids));
        return m;
    }

    private static String join(long[] ids) {
        if (ids == null || ids.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (long id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * Keeps the message in its session (with new ids and sequence numbers), uploads attached local
     * files, and updates the conversations of everyone in the session; the sender hears the sent
     * message, and the signed-in user hears it as received when it is sent to them.
     */
    @Implementation
    protected void sendMsg(Message message, Callback<Message> back) {
        Core c = core();
        send(c, c.loginUid, message, back);
    }

    /**
     * A message that another user's device sends (that user is not signed in in this process):
     * the server keeps it as {@link #sendMsg} does and delivers it to the signed-in user when they
     * are in its session, as received messages and a changed conversation.
     */
    public static void sendFrom(long sender, Message message) {
        Core c = core();
        synchronized (LOCK) {
            if (!c.users.containsKey(sender)) {
                throw new IllegalArgumentException("no such user " + sender);
            }
        }
        send(c, sender, message, null);
    }

    private static void send(Core c, long uid, Message message, Callback<Message> back) {
        if (uid == 0 || message == null) {
            error(back, uid == 0 ? ERR_NOT_LOGGED_IN : ERR_PARAM, uid == 0 ? "not logged in" : "no message");
            return;
        }
        List<Long> members;
        Message stored;
        synchronized (LOCK) {
            long sessionId = message.getSessionId();
            int type = message.getSessionType();
            if (type == P2P) {
                if (!c.users.containsKey(sessionId)) {
                    error(back, ERR_NOT_FOUND, "no such user " + sessionId);
                    return;
                }
                members = Arrays.asList(uid, sessionId);
            } else {
                Group g = c.groups.get(sessionId);
                if (g == null || !g.members.containsKey(uid)) {
                    error(back, ERR_NO_PERMISSION, "not a member of group " + sessionId);
                    return;
                }
                if (g.info.getMuteMode() == 1 && g.members.get(uid).getRoleLevel() == ROLE_MEMBER) {
                    error(back, ERR_NO_PERMISSION, "group " + sessionId + " is muted");
                    return;
                }
                if (mutedInAllGroups(c, uid)) {
                    error(back, ERR_NO_PERMISSION, "muted in all groups");
                    return;
                }
                members = new ArrayList<>(g.members.keySet());
            }
            stored = GSON.fromJson(GSON.toJson(message), Message.class);
            stored.setSendId(uid);
            stored.setRecvId(sessionId);
            stored.setSessionId(sessionId);
            stored.setMessageId(++c.nextMessageId);
            String key = key(uid, sessionId, type);
            stored.setConvoSeqId(maxSeq(c, key) + 1);
            long seq = c.userSeq.merge(uid, 1L, Long::sum);
            stored.setUserSeqId(seq);
            stored.setSendTime(System.currentTimeMillis());
            stored.setMsgStatus(0);
            stored.setAckStatus(0);
            stored.setContent(upload(stored.getMsgType(), stored.getContent()));
            stored.setServerExt(serverExt(stored.getServerExt(), stored.getServerData()));
            messagesOf(c, key).add(stored);
            for (long member : members) {
                Conv conv = conv(c, member, type == P2P ? (member == uid ? sessionId : uid) : sessionId, type);
                conv.deleted = false;
                if (member == uid) {
                    conv.ackSeq = stored.getConvoSeqId();
                }
            }
        }
        Message mine = copyFor(stored, uid);
        success(back, mine);
        long me = c.loginUid;
        if (uid != me) {
            // Sent from another device: the signed-in user hears it if they are in the session.
            if (me != 0 && members.contains(me)) {
                Message received = copyFor(stored, me);
                if (c.messageListener != null) {
                    c.messageListener.onRecvMessages(received.getSessionId(), received.getSessionType(),
                            Collections.singletonList(received), false);
                }
                notifyConversation(c, me, received.getSessionId(), received.getSessionType());
            }
            return;
        }
        if (c.messageListener != null) {
            c.messageListener.onSendMessageStatus(mine);
        }
        notifyConversation(c, uid, mine.getSessionId(), mine.getSessionType());
        if (mine.getSessionType() == P2P && mine.getSessionId() == uid && c.messageListener != null) {
            // A message to oneself (file assistant) is also received on this device.
            c.messageListener.onRecvMessages(uid, P2P, Collections.singletonList(mine), false);
        }
    }

    /**
     * The server hands the sender's label (serverData: urge, forward, announcement...) on in the
     * message's serverExt, as {"serverData": label}, beside what the extension already holds.
     */
    private static String serverExt(String ext, String serverData) {
        if (serverData == null || serverData.isEmpty()) {
            return ext;
        }
        JsonObject out;
        try {
            JsonElement label = JsonParser.parseString(serverData);
            JsonElement kept = ext == null || ext.isEmpty() ? new JsonObject() : JsonParser.parseString(ext);
            if (!label.isJsonObject() || !kept.isJsonObject()) {
                return ext;
            }
            out = kept.getAsJsonObject();
            out.add("serverData", label);
        } catch (RuntimeException e) {
            return ext;
        }
        return out.toString();
    }

    /**
     * The messages of a session as user uid's devices load them (a user not signed in here): what
     * reached them through the server.
     */
    public static List<Message> historyOf(long uid, long sessionId, int sessionType) {
        synchronized (LOCK) {
            Core c = core();
            return visible(c, uid, conv(c, uid, sessionId, sessionType));
        }
    }

    @Implementation
    protected void sendPackageMsg(Message message, String packageName, int contentType, int type, Callback<Message> back) {
        sendMsg(message, back);
    }

    /** The url of a local file attached to a message, after "uploading" it into the user's data dir. */
    private static String upload(int msgType, String content) {
        Class<? extends MessageElem> cls;
        switch (msgType) {
            case 1: cls = ImageElem.class; break;
            case 2: cls = AudioElem.class; break;
            case 3: cls = VideoElem.class; break;
            case 6: cls = FileElem.class; break;
            default: return content;
        }
        try {
            JsonObject o = JsonParser.parseString(content).getAsJsonObject();
            String path = o.has("filePath") && !o.get("filePath").isJsonNull() ? o.get("filePath").getAsString() : null;
            String url = o.has("url") && !o.get("url").isJsonNull() ? o.get("url").getAsString() : null;
            if ((url == null || url.isEmpty()) && path != null && !path.isEmpty()) {
                String uploaded = uploadFile(path);
                if (uploaded != null) {
                    o.addProperty("url", uploaded);
                    File f = new File(path);
                    if (!o.has("fileSize") || o.get("fileSize").getAsLong() == 0) {
                        o.addProperty("fileSize", f.length());
                    }
                    if (!o.has("fileName") || o.get("fileName").isJsonNull()) {
                        o.addProperty("fileName", f.getName());
                    }
                }
            }
            return GSON.toJson(GSON.fromJson(o, cls));
        } catch (RuntimeException e) {
            return content;
        }
    }

    /** Copies the file into the IM file store of this process and returns its file: url. */
    private static String uploadFile(String path) {
        File src = new File(path);
        if (!src.isFile()) {
            return null;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "kim-store");
        dir.mkdirs();
        File dst = new File(dir, UUID.randomUUID() + "-" + src.getName());
        try {
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dst.toURI().toString();
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected void asyncUploadPersonFileWithoutProcess(String files, Callback<String> back) {
        String url = files == null ? null : uploadFile(files);
        if (url == null) {
            error(back, ERR_NOT_FOUND, "no such file " + files);
        } else {
            success(back, url);
        }
    }

    @Implementation
    protected void asyncUploadGroupFileWithoutProcess(String imageFile, Callback<String> back) {
        asyncUploadPersonFileWithoutProcess(imageFile, back);
    }

    @Implementation
    protected void asyncUploadFileWithoutProcessInIM(String file, Callback<String> back) {
        asyncUploadPersonFileWithoutProcess(file, back);
    }

    @Implementation
    protected void asyncUploadGroupFileWithProcess(String imageFile, Callback<String> back, Callback<Integer> back2) {
        String url = imageFile == null ? null : uploadFile(imageFile);
        if (url == null) {
            error(back, ERR_NOT_FOUND, "no such file " + imageFile);
            return;
        }
        success(back2, 100);
        success(back, url);
    }

    @Implementation
    protected void stopUploadAttachment(String files, Callback<Integer> back) {
        success(back, OK);
    }

    @Implementation
    protected void pauseUploadAttachment(String files, Callback<Integer> back) {
        success(back, OK);
    }

    private List<Message> sessionMessages(long convId, int covType) {
        Core c = core();
        synchronized (LOCK) {
            Map<String, Conv> mine = c.convs.get(c.loginUid);
            Conv conv = mine == null ? null : mine.get(key(c.loginUid, convId, covType));
            if (conv == null) {
                conv = new Conv();
                conv.sessionId = convId;
                conv.sessionType = covType;
            }
            return visible(c, c.loginUid, conv);
        }
    }

    /**
     * Up to count messages before (direction 1) or after (direction 0) the given message; from the
     * newest backwards when there is no message.
     */
    @Implementation
    protected void queryHistoryMessageList(long convId, int covType, Message message, int count, int type, int direction, Callback<List<Message>> back) {
        List<Message> all = sessionMessages(convId, covType);
        List<Message> out = new ArrayList<>();
        long anchor = message == null || message.getConvoSeqId() == 0 ? Long.MAX_VALUE : message.getConvoSeqId();
        if (direction == 0 && anchor != Long.MAX_VALUE) {
            for (Message m : all) {
                if (m.getConvoSeqId() > anchor && out.size() < count) {
                    out.add(m);
                }
            }
        } else {
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                if (all.get(i).getConvoSeqId() < anchor) {
                    out.add(0, all.get(i));
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void queryHistoryMessageListDoubleCb(long convId, int covType, Message message, int count, int type, int direction, Callback<List<Message>> dbBack) {
        queryHistoryMessageList(convId, covType, message, count, type, direction, dbBack);
    }

    @Implementation
    protected void findMessageFromLocal(long convId, int convType, long seqID, Callback<Message> callback) {
        for (Message m : sessionMessages(convId, convType)) {
            if (m.getMessageId() == seqID || m.getConvoSeqId() == seqID) {
                success(callback, m);
                return;
            }
        }
        error(callback, ERR_NOT_FOUND, "no such message " + seqID);
    }

    @Implementation
    protected void findMessages(long messId, int senderId, long cond1, long[] cond2, Callback<List<Message>> back) {
        Set<Long> ids = new HashSet<>();
        if (cond2 != null) {
            for (long id : cond2) {
                ids.add(id);
            }
        }
        List<Message> out = new ArrayList<>();
        for (Message m : sessionMessages(messId, senderId)) {
            if (ids.contains(m.getMessageId())) {
                out.add(m);
            }
        }
        Core c = core();
        if (out.isEmpty() && cond1 != 0 && cond1 != c.loginUid) {
            // Messages merged into a chat record by another user (cond1): found in that user's session.
            synchronized (LOCK) {
                for (Message m : messagesOf(c, key(cond1, messId, senderId))) {
                    if (ids.contains(m.getMessageId())) {
                        out.add(copyFor(m, cond1));
                    }
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void findMessagesWithOnlyOnline(long messId, int senderId, long cond1, long[] cond2, boolean isOnlineMsg, Callback<List<Message>> back) {
        findMessages(messId, senderId, cond1, cond2, back);
    }

    /** Messages of the session containing the text, newest first, limit at a time before lastSendTime. */
    @Implementation
    protected void findMessagesByText(long messId, int senderId, int cond1, int cond2, long cond3, String cond4, Callback<List<Message>> back) {
        List<Message> out = new ArrayList<>();
        List<Message> all = sessionMessages(messId, senderId);
        for (int i = all.size() - 1; i >= 0 && out.size() < (cond2 <= 0 ? Integer.MAX_VALUE : cond2); i--) {
            Message m = all.get(i);
            if ((cond3 <= 0 || m.getSendTime() < cond3) && m.getMsgType() == 0 && cond4 != null
                    && m.getContent().contains(cond4)) {
                out.add(m);
            }
        }
        success(back, out);
    }

    @Implementation
    protected void findMessagesByMsgType(long messId, int senderId, int cond1, int cond2, long cond3, int[] cond4, Callback<List<Message>> back) {
        Set<Integer> types = new HashSet<>();
        if (cond4 != null) {
            for (int t : cond4) {
                types.add(t);
            }
        }
        List<Message> out = new ArrayList<>();
        List<Message> all = sessionMessages(messId, senderId);
        for (int i = all.size() - 1; i >= 0 && out.size() < (cond2 <= 0 ? Integer.MAX_VALUE : cond2); i--) {
            Message m = all.get(i);
            if ((cond3 <= 0 || m.getSendTime() < cond3) && (types.isEmpty() || types.contains(m.getMsgType()))) {
                out.add(m);
            }
        }
        success(back, out);
    }

    @Implementation
    protected void findMessagesBySendTime(long messId, int senderId, int cond1, int cond2, long cond3, Callback<List<Message>> back) {
        List<Message> out = new ArrayList<>();
        List<Message> all = sessionMessages(messId, senderId);
        for (Message m : all) {
            if (m.getSendTime() >= cond3 && out.size() < (cond2 <= 0 ? Integer.MAX_VALUE : cond2)) {
                out.add(m);
            }
        }
        success(back, out);
    }

    @Implementation
    protected void findMessagesAll(long messId, int senderId, int type, int cond1, int cond2, int[] cond3, String cond4, int cond5, long[] cond6, long[] cond7, long cond8, long cond9, int[] cond10, Callback<List<Message>> back) {
        if (cond10 != null && cond10.length > 0 && (cond10[0] == 5 || cond10[0] == 6)) {
            findAtFiltered(messId, senderId, cond1, cond6, cond8, cond9, cond10[0], back);
        } else if (cond4 != null && !cond4.isEmpty()) {
            findMessagesByText(messId, senderId, cond1, cond2, cond9, cond4, back);
        } else {
            findMessagesByMsgType(messId, senderId, cond1, cond2, cond9, cond3, back);
        }
    }

    /**
     * The chat's @-filters (ConversationConst): 5, others' messages that @-mention the signed-in
     * user or everyone; 6, all messages but those that @-mention only others. Newest first, sent
     * in [startTime, endTime], from the given senders when any.
     */
    private void findAtFiltered(long sessionId, int sessionType, int limit, long[] senders, long startTime, long endTime, int filter, Callback<List<Message>> back) {
        long uid = core().loginUid;
        Set<Long> from = new HashSet<>();
        for (long id : senders == null ? new long[0] : senders) {
            if (id != 0) {
                from.add(id);
            }
        }
        List<Message> out = new ArrayList<>();
        List<Message> all = sessionMessages(sessionId, sessionType);
        for (int i = all.size() - 1; i >= 0 && out.size() < (limit <= 0 ? Integer.MAX_VALUE : limit); i--) {
            Message m = all.get(i);
            boolean at = m.getAtMembers() != null && !m.getAtMembers().isEmpty();
            boolean kept = filter == 5 ? m.getSendId() != uid && atMe(m, uid) : !at || atMe(m, uid);
            if (kept && m.getSendTime() >= startTime && (endTime <= 0 || m.getSendTime() <= endTime)
                    && (from.isEmpty() || from.contains(m.getSendId()))) {
                out.add(m);
            }
        }
        success(back, out);
    }

    @Implementation
    protected void findMessagesByCustomMsg(long messId, int senderId, int cond1, int cond2, int cond3, int[] cond4, String cond5, long[] cond6, long cond7, long cond8, Callback<List<Message>> back) {
        findMessagesByMsgType(messId, senderId, cond1, cond2, cond8, cond4, back);
    }

    /** For each day (a time in it), the time of the first message of the session on that day, or 0. */
    @Implementation
    protected void queryFirstMinTimeByDate(long messId, int senderId, long[] cond1, Callback<List<Long>> back) {
        List<Long> out = new ArrayList<>();
        List<Message> all = sessionMessages(messId, senderId);
        if (cond1 != null) {
            for (long day : cond1) {
                long start = day - Math.floorMod(day + 8 * 3600_000L, 86400_000L);
                long found = 0;
                for (Message m : all) {
                    if (m.getSendTime() >= start && m.getSendTime() < start + 86400_000L) {
                        found = m.getSendTime();
                        break;
                    }
                }
                out.add(found);
            }
        }
        success(back, out);
    }

    /** 1 when both sides of the one-to-one session have written since the given time. */
    @Implementation
    protected void queryHasReciprocalChatInP2PSession(long loginUid, long convId, long times, Callback<Integer> back) {
        boolean mine = false;
        boolean theirs = false;
        for (Message m : sessionMessages(convId, P2P)) {
            if (m.getSendTime() >= times) {
                mine |= m.getSendId() == loginUid;
                theirs |= m.getSendId() == convId;
            }
        }
        success(back, mine && theirs ? 1 : 0);
    }

    /** The server's refusal of a recall past its time window, as the app reads it. */
    static final int ERR_REVOKE_TIME = 30007;

    /**
     * Recalls a message for everyone in its session within the window the company sets (the
     * gateway's messageWithdrawConfig, in seconds): the sender in a one-to-one session
     * (singleChatWithdraw), in a group by the recaller's role and whose message it is (e.g.
     * groupChatGeneralMemberWithdrawOwn, groupChatOwnerWithdrawOther); no window (0) is no right.
     * The message stays in the session marked recalled (msgStatus 1, serverExt.revokedInfo with
     * the revoker), and the signed-in user hears the recall.
     */
    @Implementation
    protected void revokeMessage(Message message, long operate, Callback<Integer> callback) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0 || message == null) {
            error(callback, uid == 0 ? ERR_NOT_LOGGED_IN : ERR_PARAM, "cannot recall the message");
            return;
        }
        RevokedInfo info = new RevokedInfo();
        synchronized (LOCK) {
            Message stored = null;
            for (Message m : messagesOf(c, key(uid, message.getSessionId(), message.getSessionType()))) {
                if (m.getMessageId() == message.getMessageId()) {
                    stored = m;
                }
            }
            if (stored == null || stored.getMsgStatus() == 1) {
                error(callback, ERR_NOT_FOUND, "no such message " + message.getMessageId());
                return;
            }
            String window;
            if (stored.getSessionType() == P2P) {
                window = stored.getSendId() == uid ? "singleChatWithdraw" : null;
            } else {
                Group g = c.groups.get(stored.getSessionId());
                int r = g == null ? -1 : role(g, uid);
                String who = r == ROLE_OWNER ? "groupChatOwner" : r == ROLE_MANAGER ? "groupChatManager"
                        : r == ROLE_VISITOR ? "groupChatVisitorMember" : r >= 0 ? "groupChatGeneralMember" : null;
                window = who == null ? null : who + (stored.getSendId() == uid ? "WithdrawOwn" : "WithdrawOther");
            }
            long seconds;
            Gateway gw = gateway();
            synchronized (gw) {
                JsonElement set = window == null ? null : gw.object("messageWithdrawConfig").get(window);
                seconds = set == null || set.isJsonNull() ? 0 : set.getAsLong();
            }
            if (seconds <= 0) {
                error(callback, ERR_NO_PERMISSION, "no right to recall the message");
                return;
            }
            long now = System.currentTimeMillis();
            if (now - stored.getSendTime() > seconds * 1000) {
                error(callback, ERR_REVOKE_TIME, "too late to recall the message");
                return;
            }
            JsonObject ext;
            try {
                ext = JsonParser.parseString(stored.getServerExt()).getAsJsonObject();
            } catch (RuntimeException e) {
                ext = new JsonObject();
            }
            JsonObject revoked = new JsonObject();
            revoked.addProperty("revokerId", uid);
            revoked.addProperty("revokeTime", now);
            ext.add("revokedInfo", revoked);
            stored.setServerExt(ext.toString());
            stored.setMsgStatus(1);
            info.setMessageId(stored.getMessageId());
            info.setClientMsgID(stored.getClientMsgId());
            info.setRevokerID(uid);
            info.setRevokeTime(now);
            info.setSessionId(message.getSessionId());
            info.setSessionType(message.getSessionType());
            info.setConvSeqId(stored.getConvoSeqId());
        }
        success(callback, OK);
        if (c.messageListener != null) {
            c.messageListener.onRecvMessageRevoked(info);
        }
        notifyConversation(c, uid, message.getSessionId(), message.getSessionType());
    }

    @Implementation
    protected void deleteLocalMessage(Message message, Callback<Integer> callback) {
        Core c = core();
        if (message == null) {
            error(callback, ERR_PARAM, "no message");
            return;
        }
        boolean removed;
        synchronized (LOCK) {
            removed = messagesOf(c, key(c.loginUid, message.getSessionId(), message.getSessionType()))
                    .removeIf(m -> m.getMessageId() == message.getMessageId());
        }
        if (removed) {
            success(callback, OK);
            notifyConversation(c, c.loginUid, message.getSessionId(), message.getSessionType());
        } else {
            error(callback, ERR_NOT_FOUND, "no such message");
        }
    }

    @Implementation
    protected void clearHistoryMessage(long convId, int convType, Callback<Integer> callback) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (LOCK) {
            Conv conv = conv(c, uid, convId, convType);
            conv.startSeq = maxSeq(c, key(uid, convId, convType));
            conv.ackSeq = conv.startSeq;
        }
        success(callback, OK);
        notifyConversation(c, uid, convId, convType);
    }

    @Implementation
    protected void updateMessageLocalExt(long convId, int convType, long seqID, String localExt, Callback<Integer> callback) {
        Core c = core();
        synchronized (LOCK) {
            for (Message m : messagesOf(c, key(c.loginUid, convId, convType))) {
                if (m.getMessageId() == seqID || m.getConvoSeqId() == seqID) {
                    m.setLocalExt(localExt == null ? "" : localExt);
                    success(callback, OK);
                    return;
                }
            }
        }
        error(callback, ERR_NOT_FOUND, "no such message");
    }

    @Implementation
    protected void sendCheckTypingNotice(long sess, int type, Callback<Integer> back) {
        success(back, OK);
    }

    // ------------------------------------------------------------------------------------------
    // Read state

    /**
     * The user has read the messages: the conversation's read mark moves up to the newest of them,
     * and the unread counts follow.
     */
    @Implementation
    protected void markMessageAsRead(long sessionId, int sessionType, long[] messages, long[] userIds, long[] seqs, long[] time, Callback<Integer> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<Long> ids = new ArrayList<>();
        int unread;
        synchronized (LOCK) {
            Conv conv = conv(c, uid, sessionId, sessionType);
            Set<Long> wanted = new HashSet<>();
            if (messages != null) {
                for (long id : messages) {
                    wanted.add(id);
                }
            }
            long max = conv.ackSeq;
            for (Message m : messagesOf(c, key(uid, sessionId, sessionType))) {
                if (wanted.contains(m.getMessageId())) {
                    max = Math.max(max, m.getConvoSeqId());
                    ids.add(m.getMessageId());
                    if (m.getSendId() != uid) {
                        m.setAckStatus(1);
                    }
                }
            }
            if (max > conv.ackSeq) {
                conv.readTime = System.currentTimeMillis();
            }
            conv.ackSeq = max;
            unread = unreadOf(c, uid, conv);
        }
        success(back, OK);
        if (c.messageListener != null) {
            c.messageListener.onRecvMessageReaded(sessionId, sessionType, ids, unread, false);
        }
        notifyConversation(c, uid, sessionId, sessionType);
    }

    /** How far the other user of a one-to-one session has read it. */
    @Implementation
    protected ReadReceiptInfo queryReceiptInfoBeReaded(long sessionId, int sessionType) {
        Core c = core();
        synchronized (LOCK) {
            if (sessionType != P2P) {
                return null;
            }
            Map<String, Conv> theirs = c.convs.get(sessionId);
            Conv conv = theirs == null ? null : theirs.get(key(sessionId, c.loginUid, P2P));
            if (conv == null || conv.ackSeq == 0) {
                return null;
            }
            ReadReceiptInfo info = new ReadReceiptInfo();
            info.setSessionId(sessionId);
            info.setSessionType(sessionType);
            for (Message m : messagesOf(c, key(c.loginUid, sessionId, P2P))) {
                if (m.getConvoSeqId() <= conv.ackSeq) {
                    info.setMessageId(m.getMessageId());
                    info.setReadTime(m.getSendTime());
                }
            }
            return info;
        }
    }

    @Implementation
    protected boolean querySendMessageBeReaded(Message message) {
        if (message == null) {
            return false;
        }
        return readers(core(), message).size() >= recipients(core(), message).size() && !recipients(core(), message).isEmpty();
    }

    private static List<Long> recipients(Core c, Message m) {
        List<Long> out = new ArrayList<>();
        synchronized (LOCK) {
            if (m.getSessionType() == P2P) {
                out.add(m.getSendId() == c.loginUid ? m.getSessionId() : c.loginUid);
            } else {
                Group g = c.groups.get(m.getSessionId());
                if (g != null) {
                    for (long member : g.members.keySet()) {
                        if (member != m.getSendId()) {
                            out.add(member);
                        }
                    }
                }
            }
        }
        return out;
    }

    private static List<Long> readers(Core c, Message m) {
        List<Long> out = new ArrayList<>();
        synchronized (LOCK) {
            for (long r : recipients(c, m)) {
                if (readIn(c, m, r) != null) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The recipient's conversation of the message if they have read it there, else null. */
    private static Conv readIn(Core c, Message m, long recipient) {
        synchronized (LOCK) {
            long session = m.getSessionType() == P2P ? m.getSendId() : m.getSessionId();
            Map<String, Conv> theirs = c.convs.get(recipient);
            Conv conv = theirs == null ? null : theirs.get(key(recipient, session, m.getSessionType()));
            return conv != null && conv.ackSeq >= m.getConvoSeqId() ? conv : null;
        }
    }

    private static Message stored(Core c, long sessionId, int sessionType, long messageId) {
        for (Message m : messagesOf(c, key(c.loginUid, sessionId, sessionType))) {
            if (m.getMessageId() == messageId) {
                return copyFor(m, c.loginUid);
            }
        }
        return null;
    }

    /**
     * Read counts of the user's sent messages, as a JSON list of
     * {convType, recvId, msgList:[{msgId, readCount, isAllReadFlag, atUsrList:[{userId, isStatus}]}]}.
     */
    @Implementation
    protected void getReadMsgCount(long sessionId, int sessionType, ReadMsgCountReqVo[] read, Callback<String> callback) {
        Core c = core();
        JsonArray msgList = new JsonArray();
        if (read != null) {
            for (ReadMsgCountReqVo req : read) {
                Message m;
                synchronized (LOCK) {
                    m = stored(c, sessionId, sessionType, req.getMessageId());
                }
                if (m == null) {
                    continue;
                }
                List<Long> readers = readers(c, m);
                JsonObject o = new JsonObject();
                o.addProperty("msgId", m.getMessageId());
                o.addProperty("readCount", readers.size());
                o.addProperty("isAllReadFlag", !recipients(c, m).isEmpty() && readers.size() >= recipients(c, m).size());
                JsonArray at = new JsonArray();
                if (req.getAtUserList() != null) {
                    for (long u : req.getAtUserList()) {
                        JsonObject a = new JsonObject();
                        a.addProperty("userId", u);
                        a.addProperty("isStatus", readers.contains(u));
                        at.add(a);
                    }
                }
                o.add("atUsrList", at);
                msgList.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("convType", sessionType);
        res.addProperty("recvId", sessionId);
        res.add("msgList", msgList);
        JsonArray out = new JsonArray();
        out.add(res);
        success(callback, out.toString());
    }

    /** Readers (type 1) or non-readers (type 0) of a sent message, as a JSON list of users. */
    @Implementation
    protected void getReadMsgUserList(Message message, long[] pageFlags, int type, long size, long readAt, int size1, long readTime, Callback<String> callback) {
        Core c = core();
        if (message == null) {
            error(callback, ERR_PARAM, "no message");
            return;
        }
        List<Long> readers = readers(c, message);
        JsonArray users = new JsonArray();
        for (long r : recipients(c, message)) {
            if ((type == 1) == readers.contains(r)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", r);
                User u = c.users.get(r);
                o.addProperty("userName", u == null ? "" : u.name);
                users.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("userList", users);
        res.addProperty("total", users.size());
        success(callback, res.toString());
    }

    /**
     * Another user's device reads the session up to its newest message (that user is not signed
     * in in this process): the readers of the signed-in user's messages follow.
     */
    public static void readBy(long reader, long sessionId, int sessionType) {
        Core c = core();
        synchronized (LOCK) {
            long session = sessionType == P2P ? c.loginUid : sessionId;
            Conv conv = conv(c, reader, session, sessionType);
            long seq = maxSeq(c, key(reader, session, sessionType));
            if (seq > conv.ackSeq) {
                conv.ackSeq = seq;
                conv.readTime = System.currentTimeMillis();
            }
        }
    }

    /** When the recipient read the message (their last reading on in the session, not before it was sent), 0 if not read. */
    private static long readTime(Core c, Message m, long recipient) {
        Conv conv = readIn(c, m, recipient);
        return conv == null ? 0 : Math.max(conv.readTime, m.getSendTime());
    }

    /**
     * The urge search: the message's recipients whose name or employee number holds the keyword,
     * each with its read time (0 unread), as {convType, msgId, recvId, userInfoList}. The app hands
     * the message id as seq, its send rule as page, the request time as fromUid and the @-list as
     * middleUid.
     */
    @Implementation
    protected void searchMsgUserStatus(long convId, int convType, long seq, String keyword, int page, long fromUid, long[] middleUid, Callback<String> back) {
        Core c = core();
        Message m;
        synchronized (LOCK) {
            m = stored(c, convId, convType, seq);
        }
        if (m == null) {
            error(back, ERR_NOT_FOUND, "消息不存在");
            return;
        }
        List<Long> recipients = recipients(c, m);
        JsonArray users = new JsonArray();
        for (int i = 0; i < recipients.size(); i++) {
            User u = c.users.get(recipients.get(i));
            if (u == null || !u.name.contains(keyword) && !u.account.contains(keyword)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("userId", u.id);
            o.addProperty("atMemberFlag", 0);
            o.addProperty("readTime", readTime(c, m, u.id));
            o.addProperty("clientName", u.name);
            o.addProperty("clientEmployeeNumber", u.account);
            users.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("convType", convType);
        res.addProperty("msgId", seq);
        res.addProperty("recvId", convId);
        res.add("userInfoList", users);
        success(back, res.toString());
    }

    /**
     * The IM server's HTTP interfaces that the app reaches through the core; answers in the
     * server's envelope {code, msg, data}. Both take the message {msgId, recvId, convType} and an
     * organizationalRouteId of department ids ("/1000/1100/": 信息技术中心; the gateway's
     * departments, and the employees' departmentId). getOrgReadMsgUserList: {type (1 readers, 2
     * non-readers, 0 both), lastId, limit} -> {readCount, unreadCount, requestTime,
     * readUserInfoList, unreadUserInfoList, userInfoList}, a page of the members within the route
     * (all with none) after lastId. getMsgReadOrganizationalStatistics -> the statistics of the
     * route's department (the company's top with none): see {@link #statistics}.
     */
    @Implementation
    protected void postRequestToIM(String url, String content, Callback<String> back) {
        Core c = core();
        if (c.loginUid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        JsonObject out = new JsonObject();
        boolean statistics = url != null && url.endsWith("/getMsgReadOrganizationalStatistics");
        if (url == null || !statistics && !url.endsWith("/getOrgReadMsgUserList")) {
            out.addProperty("code", 404);
            out.addProperty("msg", "no such interface " + url);
            success(back, out.toString());
            return;
        }
        JsonObject req = JsonParser.parseString(content).getAsJsonObject();
        Message m;
        synchronized (LOCK) {
            m = stored(c, req.get("recvId").getAsLong(), req.get("convType").getAsInt(), req.get("msgId").getAsLong());
        }
        if (m == null) {
            out.addProperty("code", 400);
            out.addProperty("msg", "消息不存在");
            success(back, out.toString());
            return;
        }
        String route = req.has("organizationalRouteId") ? req.get("organizationalRouteId").getAsString() : "";
        List<Long> readers = readers(c, m);
        List<Long> recipients = recipients(c, m);
        Gateway gw = gateway();
        synchronized (gw) {
            JsonObject department = department(gw, route);
            if (statistics) {
                out.addProperty("code", 0);
                out.addProperty("msg", "");
                out.add("data", statistics(gw, c, department, recipients, readers, true));
                success(back, out.toString());
                return;
            }
            if (!route.isEmpty()) {
                recipients = within(gw, c, recipients, department);
                readers.retainAll(recipients);
            }
        }
        int type = req.has("type") ? req.get("type").getAsInt() : 0;
        long lastId = req.has("lastId") ? req.get("lastId").getAsLong() : 0;
        int limit = req.has("limit") ? req.get("limit").getAsInt() : 20;
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        JsonArray all = new JsonArray();
        for (int i = 0; i < recipients.size(); i++) {
            long r = recipients.get(i);
            boolean hasRead = readers.contains(r);
            if (i + 1 <= lastId || (type == 1 && !hasRead) || (type == 2 && hasRead) || all.size() >= limit) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("userId", r);
            o.addProperty("atMemberFlag", 0);
            User u = c.users.get(r);
            o.addProperty("clientName", u == null ? "" : u.name);
            o.addProperty("clientEmployeeNumber", u == null ? "" : u.account);
            Group g = c.groups.get(m.getSessionId());
            GroupMember gm = g == null ? null : g.members.get(r);
            o.addProperty("roleLevel", gm == null ? 0 : gm.getRoleLevel());
            (hasRead ? read : unread).add(o);
            all.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("readCount", readers.size());
        data.addProperty("unreadCount", recipients.size() - readers.size());
        data.addProperty("requestTime", req.has("requestTime") && req.get("requestTime").getAsLong() > 0
                ? req.get("requestTime").getAsLong() : System.currentTimeMillis());
        data.add("readUserInfoList", read);
        data.add("unreadUserInfoList", unread);
        data.add("userInfoList", all);
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        success(back, out.toString());
    }

    /** The department a route of ids ends at ("/1000/1100/": 1100), the company's top (parentId 0) for an empty route; null if unknown. */
    private static JsonObject department(Gateway gw, String route) {
        String[] ids = route.replaceAll("^/+|/+$", "").split("/");
        String id = ids[ids.length - 1];
        return gw.find("departments", id.isEmpty() ? "parentId" : "departmentId", id.isEmpty() ? "0" : id);
    }

    /** The recipients whose department (the gateway's employees' departmentId) is the given one or below it. */
    private static List<Long> within(Gateway gw, Core c, List<Long> recipients, JsonObject department) {
        List<Long> out = new ArrayList<>();
        for (long r : recipients) {
            User u = c.users.get(r);
            JsonObject e = u == null || department == null ? null : gw.employee(u.account);
            for (JsonObject d = e == null ? null : gw.find("departments", "departmentId", str(e, "departmentId")); d != null;
                    d = gw.find("departments", "departmentId", str(d, "parentId"))) {
                if (str(d, "departmentId").equals(str(department, "departmentId"))) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * A department's read statistics (MsgOrganizationBean) over the message's recipients in it and
     * below: shouldNum, readNum, unReadNum, readRatio; nextHierarchy where a sub-department holds
     * recipients, and with rows, organizationalStatisticsList: one node per such sub-department.
     */
    private static JsonObject statistics(Gateway gw, Core c, JsonObject department, List<Long> recipients, List<Long> readers, boolean rows) {
        List<Long> in = within(gw, c, recipients, department);
        int read = 0;
        for (long r : in) {
            read += readers.contains(r) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("organizationalId", department == null ? "" : str(department, "departmentId"));
        o.addProperty("organizationalName", department == null ? "" : str(department, "name"));
        o.addProperty("shouldNum", in.size());
        o.addProperty("readNum", read);
        o.addProperty("unReadNum", in.size() - read);
        o.addProperty("readRatio", in.isEmpty() ? 0 : (double) read / in.size());
        JsonArray list = new JsonArray();
        boolean next = false;
        for (JsonObject sub : department == null ? new ArrayList<JsonObject>() : gw.filter("departments", "parentId", str(department, "departmentId"))) {
            if (!within(gw, c, in, sub).isEmpty()) {
                next = true;
                if (rows) {
                    list.add(statistics(gw, c, sub, in, readers, false));
                }
            }
        }
        o.addProperty("nextHierarchy", next);
        if (rows) {
            o.add("organizationalStatisticsList", list);
        }
        return o;
    }

    // ------------------------------------------------------------------------------------------
    // Groups

    private static GroupInfo copy(GroupInfo g, long uid) {
        GroupInfo out = GSON.fromJson(GSON.toJson(g), GroupInfo.class);
        Group group = core().groups.get(g.getGroupId());
        out.setMemberCount(group == null ? 0 : group.members.size());
        out.setMemberValid(group != null && group.members.containsKey(uid) ? 1 : 0);
        return out;
    }

    private static GroupMember member(long groupId, long uid, int role) {
        GroupMember m = new GroupMember();
        m.setGroupId(groupId);
        m.setUserId(uid);
        m.setRoleLevel(role);
        m.setJoinTime(System.currentTimeMillis());
        User u = core().users.get(uid);
        if (u != null) {
            m.setName(u.name);
            m.setAccountId(u.account);
            m.setIcon(u.icon);
        }
        return m;
    }

    private static void notice(Core c, Group g, int noticeType, long operator, long[] targets) {
        notice(c, g, noticeType, 0, operator, targets, null);
    }

    /**
     * A group notice in the session (the app renders msgType 5 notices), kept like a message. Its
     * content is the server's notice body as the app reads it (GroupNotificationBean): the notice
     * and operation type, the operator, the members concerned with their names, the group as it
     * now is, and for a changed group the changes (changeType 1 name, 2 announcement, 3 icon,
     * 4 introduction, 5 ext).
     */
    private static void notice(Core c, Group g, int noticeType, int optType, long operator, long[] targets, JsonArray changes) {
        Message m = new Message();
        Message inOut = null;
        synchronized (LOCK) {
            long groupId = g.info.getGroupId();
            long[] ids = targets == null ? new long[0] : targets;
            JsonObject o = new JsonObject();
            o.addProperty("noticeType", noticeType);
            o.addProperty("optType", optType);
            o.addProperty("groupId", groupId);
            o.addProperty("groupName", g.info.getName());
            o.addProperty("groupType", g.info.getType());
            o.addProperty("owner", g.info.getOwner());
            o.addProperty("creator", g.info.getCreator());
            o.addProperty("optUserId", operator);
            User op = c.users.get(operator);
            o.addProperty("optUserName", op == null ? "" : op.name);
            o.addProperty("inviterId", operator);
            o.addProperty("optTime", System.currentTimeMillis());
            o.addProperty("createTime", System.currentTimeMillis());
            o.add("memberIds", GSON.toJsonTree(ids));
            JsonArray users = new JsonArray();
            for (long id : ids) {
                User u = c.users.get(id);
                JsonObject uo = new JsonObject();
                uo.addProperty("userId", id);
                uo.addProperty("userName", u == null ? "" : u.name);
                uo.addProperty("accountId", u == null ? "" : u.account);
                uo.addProperty("icon", u == null ? "" : u.icon);
                users.add(uo);
            }
            o.add("userInfoList", users);
            JsonObject info = new JsonObject();
            info.addProperty("id", groupId);
            info.addProperty("name", g.info.getName());
            info.addProperty("icon", g.info.getIcon());
            info.addProperty("owner", g.info.getOwner());
            info.addProperty("creator", g.info.getCreator());
            info.addProperty("type", g.info.getType());
            info.addProperty("memberCount", g.members.size());
            info.addProperty("muteMode", g.info.getMuteMode());
            info.addProperty("inviteMode", g.info.getInviteMode());
            info.addProperty("beinviteMode", g.info.getBeinviteMode());
            info.addProperty("introduction", g.info.getIntroduction());
            info.addProperty("announcement", g.info.getAnnouncement());
            info.addProperty("ext", g.info.getExt());
            o.add("groupInfo", info);
            if (changes != null) {
                o.add("changeInfoList", changes);
            }
            m.setClientMsgId(UUID.randomUUID().toString());
            m.setMessageId(++c.nextMessageId);
            m.setSendId(operator);
            m.setRecvId(groupId);
            m.setSessionId(groupId);
            m.setSessionType(g.info.getType());
            m.setMsgType(5);
            m.setGroupNoticeType(noticeType);
            m.setContent(o.toString());
            m.setSendTime(System.currentTimeMillis());
            m.setPushContent("");
            m.setPushData("");
            m.setServerData("");
            m.setAtMembers("");
            m.setServerExt("");
            m.setLocalExt("");
            m.setAttach("");
            String key = key(operator, groupId, g.info.getType());
            JsonObject record = new JsonObject();
            record.addProperty("type", noticeType);
            record.addProperty("operator", operator);
            record.add("members", GSON.toJsonTree(targets == null ? new long[0] : targets));
            record.addProperty("time", m.getSendTime());
            g.records.add(record);
            if (inOrOut(noticeType) != 0 && ids.length > 0) {
                inOut = inOutNotice(c, g, key, m.getSendTime());
            }
            m.setConvoSeqId(maxSeq(c, key) + 1);
            messagesOf(c, key).add(m);
            for (long member : g.members.keySet()) {
                conv(c, member, groupId, g.info.getType()).deleted = false;
            }
        }
        long uid = c.loginUid;
        boolean mine;
        synchronized (LOCK) {
            mine = g.members.containsKey(uid);
        }
        if (mine || (targets != null && Arrays.stream(targets).anyMatch(t -> t == uid))) {
            if (c.groupListener != null) {
                c.groupListener.onGroupMsgNotification(g.info.getGroupId(), g.info.getType(),
                        Collections.singletonList(copyFor(m, uid)));
            }
            if (c.messageListener != null && inOut != null) {
                c.messageListener.onRecvMessages(g.info.getGroupId(), g.info.getType(),
                        Collections.singletonList(copyFor(inOut, uid)), false);
            }
            if (c.messageListener != null && m.getSendId() != uid) {
                c.messageListener.onRecvMessages(g.info.getGroupId(), g.info.getType(),
                        Collections.singletonList(copyFor(m, uid)), false);
            }
            notifyConversation(c, uid, g.info.getGroupId(), g.info.getType());
        }
    }

    /** 1 for a notice of members joining (invited, or let in), 2 for members leaving (quit, removed), else 0. */
    private static int inOrOut(int noticeType) {
        return noticeType == 1 || noticeType == 7 ? 1 : noticeType == 2 || noticeType == 3 ? 2 : 0;
    }

    /**
     * Counts the day's joins and leaves into the group's notice of the day (type 14: "N人进群, M人离群 >>",
     * which opens the records); the first change of a day puts the notice in the session, before
     * the change's own notice, and returns it; later changes update its counts and give null.
     */
    private static Message inOutNotice(Core c, Group g, String key, long time) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
        int in = 0;
        int out = 0;
        for (JsonObject r : g.records) {
            long t = r.get("time").getAsLong();
            if (day.equals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(t)))) {
                int kind = inOrOut(r.get("type").getAsInt());
                int n = r.getAsJsonArray("members").size();
                in += kind == 1 ? n : 0;
                out += kind == 2 ? n : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("noticeType", 14);
        o.addProperty("groupId", g.info.getGroupId());
        o.addProperty("groupName", g.info.getName());
        o.addProperty("groupType", g.info.getType());
        o.addProperty("optTime", time);
        o.addProperty("inGroupCount", in);
        o.addProperty("outGroupCount", out);
        Message notice = g.inOutNotices.get(day);
        if (notice != null) {
            notice.setContent(o.toString());
            return null;
        }
        notice = new Message();
        notice.setClientMsgId(UUID.randomUUID().toString());
        notice.setMessageId(++c.nextMessageId);
        notice.setRecvId(g.info.getGroupId());
        notice.setSessionId(g.info.getGroupId());
        notice.setSessionType(g.info.getType());
        notice.setMsgType(5);
        notice.setGroupNoticeType(14);
        notice.setContent(o.toString());
        notice.setSendTime(time);
        notice.setPushContent("");
        notice.setPushData("");
        notice.setServerData("");
        notice.setAtMembers("");
        notice.setServerExt("");
        notice.setLocalExt("");
        notice.setAttach("");
        notice.setConvoSeqId(maxSeq(c, key) + 1);
        messagesOf(c, key).add(notice);
        g.inOutNotices.put(day, notice);
        return notice;
    }

    private static void groupChanged(Core c, long groupId) {
        if (c.groupListener != null) {
            c.groupListener.onGroupInfoChange(new ArrayList<>(Collections.singletonList(groupId)));
        }
    }

    private static Group group(Core c, long groupId) {
        return c.groups.get(groupId);
    }

    private static int role(Group g, long uid) {
        GroupMember m = g.members.get(uid);
        return m == null ? -1 : m.getRoleLevel();
    }

    private static boolean manages(Group g, long uid) {
        int r = role(g, uid);
        return r == ROLE_OWNER || r == ROLE_MANAGER;
    }

    /** The company gateway, whose kept data the IM server shares (mutes, blacklists, recall windows). */
    private static Gateway gateway() {
        try {
            return Gateway.shared();
        } catch (IOException e) {
            throw new IllegalStateException("IM stand-in: no gateway", e);
        }
    }

    /** Whether the company mutes the user in all groups (the gateway's globalMutes {employeeNumber, mute}). */
    private static boolean mutedInAllGroups(Core c, long uid) {
        User u = c.users.get(uid);
        Gateway gw = gateway();
        synchronized (gw) {
            JsonObject kept = u == null ? null : gw.find("globalMutes", "employeeNumber", u.account);
            return kept != null && kept.get("mute").getAsInt() == 1;
        }
    }

    /** Whether the user is on the enterprise group's blacklist (the gateway's teamBlacklists {teamId, employeeNumber}). */
    private static boolean blacklisted(Core c, long groupId, long uid) {
        User u = c.users.get(uid);
        Gateway gw = gateway();
        synchronized (gw) {
            for (JsonObject entry : gw.filter("teamBlacklists", "teamId", groupId)) {
                if (u != null && u.account.equals(entry.get("employeeNumber").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new group of the signed-in user (owner) and the given members; the name defaults to the
     * first members' names.
     */
    @Implementation
    protected void createGroup(String name, String owner, String desc, String icon, String condition, long[] members, Callback<GroupInfo> back) {
        Core c = core();
        long uid = c.loginUid;
        if (uid == 0) {
            error(back, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group g = new Group();
        synchronized (LOCK) {
            long id = ++c.nextGroupId;
            g.info.setGroupId(id);
            g.info.setType(TEAM);
            g.info.setCreator(uid);
            g.info.setOwner(uid);
            g.info.setIcon(icon == null ? "" : icon);
            g.info.setIntroduction(desc == null ? "" : desc);
            g.info.setAnnouncement("");
            g.info.setCreateTime(System.currentTimeMillis());
            g.info.setUpdateTime(g.info.getCreateTime());
            g.info.setValidFlag(1);
            g.members.put(uid, member(id, uid, ROLE_OWNER));
            if (members != null) {
                for (long m : members) {
                    if (m != uid && c.users.containsKey(m)) {
                        g.members.put(m, member(id, m, ROLE_MEMBER));
                    }
                }
            }
            if (name == null || name.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (GroupMember m : g.members.values()) {
                    if (sb.length() > 0) {
                        sb.append('、');
                    }
                    sb.append(m.getName());
                    if (sb.length() > 20) {
                        break;
                    }
                }
                name = sb.toString();
            }
            g.info.setName(name);
            c.groups.put(id, g);
        }
        success(back, copy(g.info, uid));
        notice(c, g, 9, uid, members);
    }

    @Implementation
    protected GroupInfo getGroupInfoFromLocal(long groupId) {
        Core c = core();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            return g == null ? null : copy(g.info, c.loginUid);
        }
    }

    @Implementation
    protected void getGroupsInfo(long[] groupIds, Callback<List<GroupInfo>> back) {
        Core c = core();
        List<GroupInfo> out = new ArrayList<>();
        synchronized (LOCK) {
            if (groupIds != null) {
                for (long id : groupIds) {
                    Group g = group(c, id);
                    if (g != null) {
                        out.add(copy(g.info, c.loginUid));
                    }
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void getGroupsInfoFromServer(long[] groupIds, Callback<List<GroupInfo>> back) {
        getGroupsInfo(groupIds, back);
    }

    /** The user's groups of the given type (1 group, 2 company group; 0 both). */
    @Implementation
    protected void getAllGroupInfoList(int page, Callback<List<GroupInfo>> back) {
        Core c = core();
        List<GroupInfo> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Group g : c.groups.values()) {
                if (g.members.containsKey(c.loginUid) && (page == 0 || g.info.getType() == page)) {
                    out.add(copy(g.info, c.loginUid));
                }
            }
        }
        success(back, out);
    }

    /**
     * Ordinary groups (type 1, what creating a group makes) whose members are exactly the given users
     * (and the signed-in user); enterprise groups are the company's, not offered instead of a new one.
     */
    @Implementation
    protected void getRepeatGroup(long[] members, Callback<List<GroupInfo>> back) {
        Core c = core();
        Set<Long> wanted = new HashSet<>();
        wanted.add(c.loginUid);
        if (members != null) {
            for (long m : members) {
                wanted.add(m);
            }
        }
        List<GroupInfo> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Group g : c.groups.values()) {
                if (g.info.getType() == TEAM && g.members.keySet().equals(wanted)) {
                    out.add(copy(g.info, c.loginUid));
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void getGroupMemberList(long groupId, Callback<List<GroupMember>> back) {
        Core c = core();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null) {
                error(back, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            success(back, new ArrayList<>(g.members.values()));
        }
    }

    @Implementation
    protected void getGroupMembersInfo(long groupId, long[] memberIds, Callback<List<GroupMember>> callback) {
        Core c = core();
        List<GroupMember> out = new ArrayList<>();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null) {
                error(callback, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            if (memberIds != null) {
                for (long id : memberIds) {
                    GroupMember m = g.members.get(id);
                    if (m != null) {
                        out.add(m);
                    }
                }
            }
        }
        success(callback, out);
    }

    @Implementation
    protected void getGroupMembersInfoOnline(long groupId, long[] memberIds, Callback<List<GroupMember>> callback) {
        getGroupMembersInfo(groupId, memberIds, callback);
    }

    @Implementation
    protected GroupMember getGroupMemberInfoFromLocal(long groupId, long member) {
        synchronized (LOCK) {
            Group g = group(core(), groupId);
            return g == null ? null : g.members.get(member);
        }
    }

    /** Members in order (owner, managers, others), startPos counted from 1. */
    private static List<GroupMember> ordered(Group g, int roleLevel) {
        List<GroupMember> all = new ArrayList<>(g.members.values());
        all.sort((a, b) -> Integer.compare(rank(a.getRoleLevel()), rank(b.getRoleLevel())));
        if (roleLevel >= 0) {
            all.removeIf(m -> m.getRoleLevel() != roleLevel);
        }
        return all;
    }

    private static int rank(int role) {
        return role == ROLE_OWNER ? 0 : role == ROLE_MANAGER ? 1 : role == ROLE_MEMBER ? 2 : 3;
    }

    private static List<GroupMember> page(List<GroupMember> all, int startPos, int count) {
        int from = Math.max(0, (startPos - 1) * Math.max(count, 1));
        int to = Math.min(all.size(), from + Math.max(count, 0));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    @Implementation
    protected void getGroupMembersInfoByPage(long groupId, int startPos, int count, Callback<List<GroupMember>> callback) {
        synchronized (LOCK) {
            Group g = group(core(), groupId);
            if (g == null) {
                error(callback, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            success(callback, page(ordered(g, -1), startPos, count));
        }
    }

    /**
     * As the app calls it (ImSdkManager.getCorpGroupMembersInfoByPage): the group, the members asked
     * for (1 the hosts: all but visitors, 2 the visitors, as the member screens count them by host
     * and tourist; other values all), the page (from 1) and the page size.
     */
    @Implementation
    protected void getCorpGroupMembersInfoByPage(long groupId, int roleLevel, int startPos, int count, Callback<GroupMemberDetailList> callback) {
        GroupMemberDetailList out = new GroupMemberDetailList();
        synchronized (LOCK) {
            Group g = group(core(), groupId);
            if (g == null) {
                error(callback, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            int hosts = 0;
            int tourists = 0;
            for (GroupMember m : g.members.values()) {
                if (m.getRoleLevel() == ROLE_VISITOR) {
                    tourists++;
                } else {
                    hosts++;
                }
            }
            out.setHost(hosts);
            out.setTourist(tourists);
            List<GroupMember> asked = ordered(g, -1);
            if (roleLevel == 1 || roleLevel == 2) {
                asked.removeIf(m -> (m.getRoleLevel() == ROLE_VISITOR) != (roleLevel == 2));
            }
            out.setMemberList(new ArrayList<>(page(asked, startPos, count)));
        }
        success(callback, out);
    }

    @Implementation
    protected void getGroupAdminList(long groupId, Callback<List<GroupMember>> back) {
        List<GroupMember> out = new ArrayList<>();
        synchronized (LOCK) {
            Group g = group(core(), groupId);
            if (g == null) {
                error(back, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            for (GroupMember m : ordered(g, -1)) {
                if (m.getRoleLevel() == ROLE_OWNER || m.getRoleLevel() == ROLE_MANAGER) {
                    out.add(m);
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void getGroupMemberIdByRole(long groupId, int role, Callback<List<Long>> callback) {
        List<Long> out = new ArrayList<>();
        synchronized (LOCK) {
            Group g = group(core(), groupId);
            if (g == null) {
                error(callback, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            for (GroupMember m : g.members.values()) {
                if (role < 0 || m.getRoleLevel() == role) {
                    out.add(m.getUserId());
                }
            }
        }
        success(callback, out);
    }

    @Implementation
    protected void getGroupsMyRole(long[] groupIds, Callback<List<GroupMember>> back) {
        Core c = core();
        List<GroupMember> out = new ArrayList<>();
        synchronized (LOCK) {
            if (groupIds != null) {
                for (long id : groupIds) {
                    Group g = group(c, id);
                    GroupMember m = g == null ? null : g.members.get(c.loginUid);
                    if (m != null) {
                        out.add(m);
                    }
                }
            }
        }
        success(back, out);
    }

    @Implementation
    protected void getOwnGroupMemberInfo(long[] groupId, int myRole, Callback<List<GroupMember>> callback) {
        getGroupsMyRole(groupId, callback);
    }

    /** The app passes 1 to make the members managers and 0 to make them plain members again. */
    @Implementation
    protected void setGroupMemberRoleLevel(long groupId, long[] members, int roleLevel, Callback<Integer> back) {
        Core c = core();
        Group g;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || role(g, c.loginUid) != ROLE_OWNER) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, g == null ? "no such group" : "only the owner sets roles");
                return;
            }
            if (members != null) {
                for (long m : members) {
                    GroupMember gm = g.members.get(m);
                    if (gm != null && gm.getRoleLevel() != ROLE_OWNER) {
                        gm.setRoleLevel(roleLevel == 1 ? ROLE_MANAGER : ROLE_MEMBER);
                    }
                }
            }
        }
        success(back, OK);
        notice(c, g, 4, roleLevel == 1 ? 1 : 2, c.loginUid, members, null);
        if (c.groupListener != null) {
            c.groupListener.onGroupMemberChange(groupId);
        }
    }

    @Implementation
    protected void superGroupMemberRoleChange(long groupId, long[] members, Callback<Integer> callback) {
        setGroupMemberRoleLevel(groupId, members, 1, callback);
    }

    @Implementation
    protected void transferGroupOwner(long groupId, long userId, Callback<Integer> callback) {
        Core c = core();
        Group g;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || role(g, c.loginUid) != ROLE_OWNER || !g.members.containsKey(userId)) {
                error(callback, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot transfer the group");
                return;
            }
            g.members.get(c.loginUid).setRoleLevel(ROLE_MEMBER);
            g.members.get(userId).setRoleLevel(ROLE_OWNER);
            g.info.setOwner(userId);
        }
        success(callback, OK);
        notice(c, g, 10, c.loginUid, new long[]{userId});
        groupChanged(c, groupId);
    }

    /** Changes the group's fields: name, icon, announcement, introduction, ext. */
    @Implementation
    protected void setGroupInfo(long groupId, HashMap<String, String> infos, Callback<Integer> back) {
        Core c = core();
        Group g;
        JsonArray changes = new JsonArray();
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || !g.members.containsKey(c.loginUid)) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot change the group");
                return;
            }
            if (infos != null) {
                for (Map.Entry<String, String> e : infos.entrySet()) {
                    int changeType;
                    switch (e.getKey()) {
                        case "name": g.info.setName(e.getValue()); changeType = 1; break;
                        case "icon": g.info.setIcon(e.getValue()); changeType = 3; break;
                        case "announcement": g.info.setAnnouncement(e.getValue()); changeType = 2; break;
                        case "introduction": g.info.setIntroduction(e.getValue()); changeType = 4; break;
                        case "ext": g.info.setExt(e.getValue()); changeType = 5; break;
                        default: continue;
                    }
                    JsonObject change = new JsonObject();
                    change.addProperty("changeType", changeType);
                    change.addProperty("changeContent", e.getValue());
                    changes.add(change);
                }
            }
            g.info.setUpdateTime(System.currentTimeMillis());
        }
        success(back, OK);
        notice(c, g, 8, 0, c.loginUid, null, changes);
        groupChanged(c, groupId);
    }

    @Implementation
    protected void setGroupRemarks(long groupId, String remarks, Callback<Integer> callback) {
        Core c = core();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            GroupMember m = g == null ? null : g.members.get(c.loginUid);
            if (m == null) {
                error(callback, ERR_NOT_FOUND, "not a member of group " + groupId);
                return;
            }
            m.setRemarks(remarks);
        }
        success(callback, OK);
        if (c.groupListener != null) {
            c.groupListener.onGroupMemberChange(groupId);
        }
    }

    @Implementation
    protected void changeGroupMute(long groupId, boolean enable, Callback<Integer> back) {
        Core c = core();
        Group g;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || !manages(g, c.loginUid)) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot mute the group");
                return;
            }
            g.info.setMuteMode(enable ? 1 : 0);
        }
        success(back, OK);
        notice(c, g, 6, enable ? 1 : 0, c.loginUid, null, null);
        groupChanged(c, groupId);
    }

    @Implementation
    protected void updateInviteGroupMode(long groupId, int mode, Callback<Integer> callback) {
        Core c = core();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null || !manages(g, c.loginUid)) {
                error(callback, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot change the group");
                return;
            }
            g.info.setInviteMode(mode);
        }
        success(callback, OK);
        groupChanged(c, groupId);
    }

    @Implementation
    protected void updateJoinGroupMode(long groupId, int mode, Callback<Integer> callback) {
        Core c = core();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null || !manages(g, c.loginUid)) {
                error(callback, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot change the group");
                return;
            }
            g.info.setBeinviteMode(mode);
        }
        success(callback, OK);
        groupChanged(c, groupId);
    }

    /**
     * Adds the users to the group; only its managers invite when the group says so (inviteMode 1);
     * when invitations need confirming (beinviteMode 1) and the inviter does not manage the group,
     * an application waits for a manager instead (result 1).
     */
    @Implementation
    protected void inviteUserToGroup(long groupId, long[] members, int flag, int type, int accept, Callback<Integer> back) {
        if (flag == JOIN_BY_CODE) {
            // The scanner joins on the code's member's invitation (accept carries the inviter).
            joinGroup(groupId, members, flag, type, accept, "", back);
            return;
        }
        invite(core().loginUid, groupId, members, ROLE_MEMBER, back);
    }

    @Implementation
    protected void inviteUserToCorpGroup(long groupId, long[] members, int flag, int type, int accept, int sourceType, Callback<Integer> back) {
        invite(core().loginUid, groupId, members, flag == ROLE_VISITOR ? ROLE_VISITOR : ROLE_MEMBER, back);
    }

    /** An invitation that another user's device makes (that user is not signed in in this process). */
    public static void inviteFrom(long inviter, long groupId, long[] members) {
        invite(inviter, groupId, members, ROLE_MEMBER, null);
    }

    private static void invite(long uid, long groupId, long[] members, int role, Callback<Integer> back) {
        Core c = core();
        Group g;
        Apply a = null;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || !g.members.containsKey(uid) || (g.info.getInviteMode() == 1 && !manages(g, uid))) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot invite to the group");
                return;
            }
            for (long m : members == null ? new long[0] : members) {
                if (blacklisted(c, groupId, m)) {
                    error(back, ERR_NO_PERMISSION, c.users.get(m).name + "在本群黑名单中，无法进群");
                    return;
                }
            }
            if (g.info.getBeinviteMode() == 1 && !manages(g, uid)) {
                a = new Apply();
                a.applyId = c.nextApplyId++;
                a.groupId = groupId;
                a.applicant = uid;
                a.inviter = uid;
                a.members = members;
                a.reason = "";
                a.time = System.currentTimeMillis();
                c.applies.put(a.applyId, a);
            } else if (members != null) {
                for (long m : members) {
                    if (c.users.containsKey(m) && !g.members.containsKey(m)) {
                        g.members.put(m, member(groupId, m, role));
                    }
                }
            }
        }
        success(back, a != null ? 1 : 0);
        if (a == null) {
            notice(c, g, 1, uid, members);
            groupChanged(c, groupId);
        } else {
            applied(c, g, a);
        }
    }

    /** Tells the group's managers of a new application, in their session with the notifier. */
    private static void applied(Core c, Group g, Apply a) {
        List<Long> managers = new ArrayList<>();
        String text;
        synchronized (LOCK) {
            for (long m : g.members.keySet()) {
                if (manages(g, m)) {
                    managers.add(m);
                }
            }
            User who = c.users.get(a.inviter);
            text = (who == null ? "" : who.name) + "想邀请" + a.members.length + "位同事加入群聊\"" + g.info.getName() + "\"";
        }
        for (long m : managers) {
            send(c, APPLY_NOTIFIER, newMessage(m, P2P, 0, text), null);
        }
    }

    @Implementation
    protected void joinGroup(long groupId, long[] members, int flag, int opType, long inviter, String desc, Callback<Integer> back) {
        Core c = core();
        Group g;
        Apply a = null;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null) {
                error(back, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            long[] who = members == null || members.length == 0 ? new long[]{c.loginUid} : members;
            boolean anyNew = false;
            for (long m : who) {
                anyNew |= !g.members.containsKey(m);
            }
            if (!anyNew) {
                error(back, ERR_ALREADY_MEMBER, "已在群聊中");
                return;
            }
            for (long m : who) {
                if (blacklisted(c, groupId, m)) {
                    error(back, ERR_NO_PERMISSION, c.users.get(m).name + "在本群黑名单中，无法进群");
                    return;
                }
            }
            if (g.info.getBeinviteMode() == 1 && !manages(g, inviter)) {
                a = new Apply();
                a.applyId = c.nextApplyId++;
                a.groupId = groupId;
                a.applicant = c.loginUid;
                a.inviter = inviter;
                a.members = who;
                a.reason = desc == null ? "" : desc;
                a.time = System.currentTimeMillis();
                c.applies.put(a.applyId, a);
            } else {
                for (long m : who) {
                    if (c.users.containsKey(m) && !g.members.containsKey(m)) {
                        g.members.put(m, member(groupId, m, ROLE_MEMBER));
                    }
                }
            }
        }
        success(back, a != null ? 1 : 0);
        if (a == null) {
            notice(c, g, 7, c.loginUid, members);
            groupChanged(c, groupId);
        } else {
            applied(c, g, a);
        }
    }

    @Implementation
    protected void kickGroupMember(long groupId, long[] members, String updateInfo, Callback<Integer> back) {
        Core c = core();
        Group g;
        synchronized (LOCK) {
            g = group(c, groupId);
            if (g == null || !manages(g, c.loginUid)) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot remove members");
                return;
            }
        }
        notice(c, g, 3, c.loginUid, members);
        synchronized (LOCK) {
            if (members != null) {
                for (long m : members) {
                    if (role(g, m) != ROLE_OWNER) {
                        g.members.remove(m);
                    }
                }
            }
        }
        success(back, OK);
        groupChanged(c, groupId);
        if (c.groupListener != null) {
            c.groupListener.onGroupMemberChange(groupId);
        }
    }

    @Implementation
    protected void batchQuitGroup(long[] groups, Callback<List<Long>> back) {
        Core c = core();
        List<Long> done = new ArrayList<>();
        if (groups != null) {
            for (long id : groups) {
                Group g;
                synchronized (LOCK) {
                    g = group(c, id);
                    if (g == null || !g.members.containsKey(c.loginUid) || role(g, c.loginUid) == ROLE_OWNER) {
                        continue;
                    }
                }
                notice(c, g, 2, c.loginUid, new long[]{c.loginUid});
                synchronized (LOCK) {
                    g.members.remove(c.loginUid);
                }
                done.add(id);
                groupChanged(c, id);
            }
        }
        if (done.isEmpty() && groups != null && groups.length > 0) {
            error(back, ERR_NO_PERMISSION, "cannot quit (the owner dismisses the group)");
        } else {
            success(back, done);
        }
    }

    @Implementation
    protected void batchDismissGroup(long[] groups, Callback<List<Long>> back) {
        Core c = core();
        List<Long> done = new ArrayList<>();
        if (groups != null) {
            for (long id : groups) {
                Group g;
                synchronized (LOCK) {
                    g = group(c, id);
                    if (g == null || role(g, c.loginUid) != ROLE_OWNER) {
                        continue;
                    }
                }
                notice(c, g, 5, c.loginUid, null);
                synchronized (LOCK) {
                    g.info.setValidFlag(0);
                    g.members.clear();
                }
                done.add(id);
                if (c.groupListener != null) {
                    c.groupListener.onGroupValidChange(0, (int) id, (int) c.loginUid);
                }
                groupChanged(c, id);
            }
        }
        if (done.isEmpty() && groups != null && groups.length > 0) {
            error(back, ERR_NO_PERMISSION, "only the owner dismisses a group");
        } else {
            success(back, done);
        }
    }

    /**
     * The member's join code of the group, as the app reads it: {content (the validity as shown),
     * qrCodeType, data: {groupId, secretId, userId, validPeriod}}. reset makes a new code (the old
     * one stops working); a validPeriod of 0, 7 or 30 days restarts the code's validity with it,
     * -1 keeps it (a new code lasts 7 days).
     */
    @Implementation
    protected void getGroupQrCodeUrl(long groupId, long uid, boolean isActive, int expireSeconds, Callback<String> back) {
        Core c = core();
        JsonObject out = new JsonObject();
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null || !g.members.containsKey(uid)) {
                error(back, g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot get the group's QR code");
                return;
            }
            QrCode code = null;
            for (QrCode q : c.codes.values()) {
                if (q.groupId == groupId && q.userId == uid) {
                    code = q;
                }
            }
            if (code == null || isActive) {
                if (code != null) {
                    c.codes.remove(code.secretId);
                }
                code = new QrCode();
                code.secretId = UUID.randomUUID().toString().replace("-", "");
                code.groupId = groupId;
                code.userId = uid;
                code.validPeriod = 7;
                code.time = System.currentTimeMillis();
                c.codes.put(code.secretId, code);
            }
            if (expireSeconds >= 0) {
                code.validPeriod = expireSeconds;
                code.time = System.currentTimeMillis();
            }
            JsonObject data = new JsonObject();
            data.addProperty("groupId", groupId);
            data.addProperty("secretId", code.secretId);
            data.addProperty("userId", uid);
            data.addProperty("validPeriod", code.validPeriod);
            out.addProperty("content", code.validPeriod == 0 ? "该二维码永久有效"
                    : "该二维码" + code.validPeriod + "天内（" + new java.text.SimpleDateFormat("M月d日").format(
                            new java.util.Date(code.time + code.validPeriod * 86400000L)) + "前）有效");
            out.addProperty("qrCodeType", "group");
            out.add("data", data);
        }
        success(back, out.toString());
    }

    /**
     * The group a join code names, as JSON {groupId, inviterId, groupName, icon, memberCount} (the
     * app's ScanInviterBean); a code that was reset, has run out, or whose group now confirms
     * invitations (beinviteMode 1) or lost its member is refused.
     */
    @Implementation
    protected void checkGroupQRCode(String qrUrl, Callback<String> back) {
        Core c = core();
        JsonObject o = new JsonObject();
        synchronized (LOCK) {
            QrCode code = qrUrl == null ? null : c.codes.get(qrUrl);
            Group g = code == null ? null : group(c, code.groupId);
            if (code == null || g == null || g.info.getValidFlag() != 1 || !g.members.containsKey(code.userId)) {
                error(back, ERR_NOT_FOUND, "该二维码已失效");
                return;
            }
            if (code.validPeriod > 0 && code.time + code.validPeriod * 86400000L < System.currentTimeMillis()) {
                error(back, ERR_PARAM, "该二维码已过期");
                return;
            }
            if (g.info.getBeinviteMode() == 1) {
                error(back, ERR_NO_PERMISSION, "群主已开启群聊邀请确认，该二维码已失效");
                return;
            }
            o.addProperty("groupId", code.groupId);
            o.addProperty("inviterId", code.userId);
            o.addProperty("groupName", g.info.getName());
            o.addProperty("icon", g.info.getIcon());
            o.addProperty("memberCount", g.members.size());
        }
        success(back, o.toString());
    }

    private static JsonObject applyJson(Core c, Apply a) {
        JsonObject o = new JsonObject();
        o.addProperty("applyId", a.applyId);
        o.addProperty("groupId", a.groupId);
        Group g = c.groups.get(a.groupId);
        o.addProperty("groupName", g == null ? "" : g.info.getName());
        o.addProperty("applicant", a.applicant);
        o.addProperty("inviter", a.inviter);
        o.add("members", GSON.toJsonTree(a.members));
        o.addProperty("reason", a.reason);
        o.addProperty("status", a.status);
        o.addProperty("time", a.time);
        return o;
    }

    /**
     * Applications to the groups the signed-in user manages, after lastApplyId, newest first, as
     * the app reads them: {data: [{applyId, applyReason, approverId, approverName, creationDate,
     * groupId, groupName, groupType, invitationStatus, inviterId, inviterName, inviterIcon,
     * memberNum}], pageTotal, total}.
     */
    @Implementation
    protected void getGroupApplyList(long groupId, int type, Callback<String> back) {
        Core c = core();
        JsonArray out = new JsonArray();
        synchronized (LOCK) {
            List<Apply> applies = new ArrayList<>(c.applies.values());
            Collections.reverse(applies);
            for (Apply a : applies) {
                Group g = c.groups.get(a.groupId);
                if (a.applyId > groupId && g != null && manages(g, c.loginUid) && out.size() < type) {
                    User inviter = c.users.get(a.inviter);
                    User approver = c.users.get(a.approver);
                    JsonObject o = new JsonObject();
                    o.addProperty("applyId", a.applyId);
                    o.addProperty("applyReason", a.reason);
                    o.addProperty("approverId", a.approver);
                    o.addProperty("approverName", approver == null ? "" : approver.name);
                    o.addProperty("creationDate", a.time);
                    o.addProperty("groupId", a.groupId);
                    o.addProperty("groupName", g.info.getName());
                    o.addProperty("groupType", g.info.getType());
                    o.addProperty("invitationStatus", a.status);
                    o.addProperty("inviterId", a.inviter);
                    o.addProperty("inviterName", inviter == null ? "" : inviter.name);
                    o.addProperty("inviterIcon", inviter == null ? "" : inviter.icon);
                    o.addProperty("memberNum", a.members.length);
                    out.add(o);
                }
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", out);
        page.addProperty("pageTotal", 1);
        page.addProperty("total", out.size());
        success(back, page.toString());
    }

    @Implementation
    protected void getGroupApplyMemberList(long applyId, Callback<String> back) {
        Core c = core();
        JsonArray out = new JsonArray();
        synchronized (LOCK) {
            Apply a = c.applies.get(applyId);
            if (a == null) {
                error(back, ERR_NOT_FOUND, "no such application " + applyId);
                return;
            }
            for (long m : a.members) {
                User u = c.users.get(m);
                JsonObject o = new JsonObject();
                o.addProperty("applyState", a.status);
                o.addProperty("userId", m);
                o.addProperty("userName", u == null ? "" : u.name);
                o.addProperty("icon", u == null ? "" : u.icon);
                o.addProperty("attachedInfo", a.reason);
                out.add(o);
            }
        }
        success(back, out.toString());
    }

    /** Applications the signed-in user made, as JSON. */
    @Implementation
    protected void getApplyRecordForOwner(Callback<String> back) {
        Core c = core();
        JsonArray out = new JsonArray();
        synchronized (LOCK) {
            for (Apply a : c.applies.values()) {
                if (a.applicant == c.loginUid) {
                    out.add(applyJson(c, a));
                }
            }
        }
        success(back, out.toString());
    }

    @Implementation
    protected void deleteApplyRecordByOwner(long[] userIds, Callback<Integer> back) {
        Core c = core();
        int n = 0;
        synchronized (LOCK) {
            if (userIds != null) {
                for (long id : userIds) {
                    Apply a = c.applies.get(id);
                    if (a != null && a.applicant == c.loginUid) {
                        c.applies.remove(id);
                        n++;
                    }
                }
            }
        }
        success(back, n);
    }

    @Implementation
    protected void clearApplyRecord(Callback<Integer> back) {
        Core c = core();
        int n;
        synchronized (LOCK) {
            int before = c.applies.size();
            c.applies.values().removeIf(a -> a.status != 0);
            n = before - c.applies.size();
        }
        success(back, n);
    }

    /**
     * A manager approves (type 1) or refuses (type 2) an application for the given users.
     */
    @Implementation
    protected void acceptGroupApply(long conversationId, long[] approveResult, int conversationType, String applicationId, Callback<Integer> callback) {
        Core c = core();
        Apply a;
        Group g;
        synchronized (LOCK) {
            a = c.applies.get(conversationId);
            g = a == null ? null : c.groups.get(a.groupId);
            if (a == null || g == null || !manages(g, c.loginUid) || a.status != 0) {
                error(callback, a == null || g == null ? ERR_NOT_FOUND : ERR_NO_PERMISSION, "cannot handle the application");
                return;
            }
            a.status = conversationType;
            a.approver = c.loginUid;
            if (conversationType == 1) {
                long[] who = approveResult == null || approveResult.length == 0 ? a.members : approveResult;
                for (long m : who) {
                    if (c.users.containsKey(m) && !g.members.containsKey(m)) {
                        g.members.put(m, member(g.info.getGroupId(), m, ROLE_MEMBER));
                    }
                }
            }
        }
        success(callback, OK);
        if (c.groupListener != null) {
            User me = c.users.get(c.loginUid);
            c.groupListener.onAcceptGroupApply(a.applyId, c.loginUid, me == null ? "" : me.name, conversationType);
        }
        if (conversationType == 1) {
            notice(c, g, 7, c.loginUid, a.members);
            groupChanged(c, g.info.getGroupId());
        }
    }

    /** Join and quit records of a group (recordType 0 all), newest first, as JSON. */
    /**
     * The members who joined (recordType 1) or left (2) the group on a day (as the app writes it,
     * yyyy年MM月dd日, or yyyy-MM-dd), newest first, limit at a time after the record lastRecordId;
     * answered as the app reads it (InOrQuitMemberBean: lastRecordId, memberRecordList).
     */
    @Implementation
    protected void getGroupMemberRecord(long groupId, int recordType, long lastRecordId, int limit, String operationDay, String batchNo, Callback<String> callback) {
        Core c = core();
        JsonArray list = new JsonArray();
        long last = lastRecordId;
        synchronized (LOCK) {
            Group g = group(c, groupId);
            if (g == null || !g.members.containsKey(c.loginUid)) {
                error(callback, ERR_NOT_FOUND, "no such group " + groupId);
                return;
            }
            long recordId = 0;
            for (int i = g.records.size() - 1; i >= 0; i--) {
                JsonObject r = g.records.get(i);
                long time = r.get("time").getAsLong();
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
                String dayCn = new java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(new java.util.Date(time));
                if (inOrOut(r.get("type").getAsInt()) != recordType
                        || (operationDay != null && !operationDay.isEmpty() && !operationDay.equals(day) && !operationDay.equals(dayCn))) {
                    continue;
                }
                long operator = r.get("operator").getAsLong();
                User op = c.users.get(operator);
                for (JsonElement e : r.getAsJsonArray("members")) {
                    recordId++;
                    if (recordId <= lastRecordId || list.size() >= (limit <= 0 ? Integer.MAX_VALUE : limit)) {
                        continue;
                    }
                    User u = c.users.get(e.getAsLong());
                    JsonObject o = new JsonObject();
                    o.addProperty("operationId", operator);
                    o.addProperty("operationName", op == null ? "" : op.name);
                    o.addProperty("operationTime", time);
                    o.addProperty("optType", r.get("type").getAsInt());
                    o.addProperty("userIcon", u == null ? "" : u.icon);
                    o.addProperty("userId", e.getAsLong());
                    o.addProperty("userName", u == null ? "" : u.name);
                    list.add(o);
                    last = recordId;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("lastRecordId", last);
        out.add("memberRecordList", list);
        success(callback, out.toString());
    }

    // ------------------------------------------------------------------------------------------
    // System notifications

    /**
     * A custom notification to a user's devices. The signed-in device of this process does not
     * hear its own notifications; the other devices of the addressee are not in this process.
     */
    @Implementation
    protected void sendCustomSysNotify(SysNotify sysNotify, Callback<Integer> callback) {
        Core c = core();
        if (c.loginUid == 0 || sysNotify == null) {
            error(callback, c.loginUid == 0 ? ERR_NOT_LOGGED_IN : ERR_PARAM, "cannot send the notification");
            return;
        }
        synchronized (LOCK) {
            if (sysNotify.getSessionType() == 0 && !c.users.containsKey(sysNotify.getSessionId())) {
                error(callback, ERR_NOT_FOUND, "no such user " + sysNotify.getSessionId());
                return;
            }
        }
        success(callback, OK);
    }

    /**
     * A system notification the server pushes to user uid (work status, news notice, calendar
     * sync, urge-read...): data is its JSON, {"cmd": ..., "body": {...}} with "sub_cmd" in the
     * body where the command has one. The signed-in user hears it, as the core delivers it: a list
     * of envelopes {session_id, session_type, data, time}; another user's devices are not in this
     * process.
     */
    public static void pushSysNotify(long uid, String data) {
        Core c = core();
        OnSysNotifyListener l;
        synchronized (LOCK) {
            if (!c.users.containsKey(uid)) {
                throw new IllegalArgumentException("no such user " + uid);
            }
            l = c.loginUid == uid ? c.sysNotifyListener : null;
        }
        if (l == null) {
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("session_id", uid);
        envelope.addProperty("session_type", P2P);
        envelope.addProperty("data", data);
        envelope.addProperty("time", System.currentTimeMillis());
        l.onReceiveSystemNotify(Collections.singletonList(envelope.toString()));
    }

    // ------------------------------------------------------------------------------------------
    // Callbacks

    private static <T> void success(Callback<T> back, T data) {
        if (back != null) {
            back.onSuccess(data);
        }
    }

    private static void error(Callback<?> back, int code, String msg) {
        if (back != null) {
            back.onError(code, msg);
        }
    }

    /** For tests: the users the stand-in knows (imUserId -> token). */
    public static Map<Long, String> knownUsers() {
        Map<Long, String> out = new TreeMap<>();
        synchronized (LOCK) {
            for (User u : core().users.values()) {
                out.put(u.id, u.token);
            }
        }
        return out;
    }
}
