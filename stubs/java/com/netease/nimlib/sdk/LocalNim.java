package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.settings.SettingsService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in (NetEase IM SDK): the IM work done in-process. It keeps the messages per session, the
 * recent-contact list built from them, the members of the teams, the app's attachment parser and
 * the registered observers, and answers the queries from what it keeps. There is no server: the link stays
 * unlogged-in and no other client signs in.
 */
public class LocalNim implements MsgService, MsgServiceObserve, AuthService, AuthServiceObserver, TeamService, NosService, MixPushService {
    private static final LocalNim INSTANCE = new LocalNim();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final SettingsService settings = new SettingsService();
    StatusCode status = StatusCode.UNLOGIN;
    private final List<IMMessage> messages = new CopyOnWriteArrayList<>();
    private final Map<String, Recent> recents = new LinkedHashMap<>();
    private final Map<String, TeamMember> teamMembers = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Team> teams = new java.util.concurrent.ConcurrentHashMap<>();
    private MsgAttachmentParser parser;
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();

    public static LocalNim get() {
        return INSTANCE;
    }

    /** the account the client was started with, or null */
    public String account() {
        return NIMClient.loginAccount();
    }

    private static <T> void answer(final RequestCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<List<RecentContact>>() {
            @Override
            public void setCallback(RequestCallback<List<RecentContact>> callback) {
                answer(callback, queryRecentContactsBlock());
            }
        };
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list;
        synchronized (recents) {
            list = new ArrayList<RecentContact>(recents.values());
        }
        Collections.reverse(list);
        return list;
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        Set<String> wanted = new HashSet<>(uuids);
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) {
            if (wanted.contains(m.getUuid())) {
                found.add(m);
            }
        }
        return found;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(final IMMessage anchor, final QueryDirectionEnum direction,
                                                                final int limit, final boolean asc) {
        return new InvocationFuture<List<IMMessage>>() {
            @Override
            public void setCallback(RequestCallback<List<IMMessage>> callback) {
                List<IMMessage> found = new ArrayList<>();
                for (IMMessage m : messages) {
                    boolean sameSession = m.getSessionId().equals(anchor.getSessionId()) && m.getSessionType() == anchor.getSessionType();
                    boolean side = direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() < anchor.getTime() : m.getTime() > anchor.getTime();
                    if (sameSession && side) {
                        found.add(m);
                    }
                }
                // newest first going back, oldest first going forward, then as asked
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    Collections.reverse(found);
                }
                if (found.size() > limit) {
                    found = new ArrayList<>(found.subList(0, limit));
                }
                boolean ascending = direction == QueryDirectionEnum.QUERY_NEW;
                if (ascending != asc) {
                    Collections.reverse(found);
                }
                answer(callback, found);
            }
        };
    }

    @Override
    public InvocationFuture<List<IMMessage>> searchAllMessageHistory(final String keyword, final List<String> fromAccounts,
                                                                     final long seconds, final int limit) {
        return new InvocationFuture<List<IMMessage>>() {
            @Override
            public void setCallback(RequestCallback<List<IMMessage>> callback) {
                long since = seconds <= 0 ? 0 : System.currentTimeMillis() - seconds * 1000;
                List<IMMessage> found = new ArrayList<>();
                for (IMMessage m : messages) {
                    String text = m.getContent();
                    if (text != null && keyword != null && text.contains(keyword) && m.getTime() >= since
                            && (fromAccounts == null || fromAccounts.contains(m.getFromAccount()))) {
                        found.add(m);
                    }
                }
                Collections.reverse(found);
                if (found.size() > limit) {
                    found = new ArrayList<>(found.subList(0, limit));
                }
                answer(callback, found);
            }
        };
    }

    /**
     * There is no IM server here: a message sent while the link is not logged in fails (code 1000, as the SDK's
     * "not logged in"), and is kept in the history marked failed; once logged in it counts as sent.
     */
    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage msg, boolean resend) {
        final boolean sent = status == StatusCode.LOGINED;
        msg.setStatus(sent ? MsgStatusEnum.success : MsgStatusEnum.fail);
        keep(msg, true);
        for (final Observer<IMMessage> o : statusObservers) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(msg);
                }
            });
        }
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(final RequestCallback<Void> callback) {
                if (sent) {
                    answer(callback, null);
                } else if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(1000);
                        }
                    });
                }
            }
        };
    }

    /** There is no file store: an uploaded file keeps its place on this device, and its address is the file's URI. */
    @Override
    public AbortableFuture<String> upload(final File file, String mimeType) {
        return new AbortableFuture<String>() {
            private boolean aborted;

            @Override
            public void setCallback(RequestCallback<String> callback) {
                if (!aborted) {
                    answer(callback, android.net.Uri.fromFile(file).toString());
                }
            }

            @Override
            public boolean abort() {
                aborted = true;
                return true;
            }
        };
    }

    /** No other client signs in here, so there is none left to sign out: the request succeeds. */
    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                answer(callback, null);
            }
        };
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        msg.setStatus(MsgStatusEnum.success);
        keep(msg, notify);
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                answer(callback, null);
            }
        };
    }

    /** Keeps the message (once) and makes it its session's last one in the recent contacts. */
    private void keep(IMMessage msg, boolean notify) {
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        final List<RecentContact> changed = new ArrayList<>();
        synchronized (recents) {
            String key = msg.getSessionType() + "/" + msg.getSessionId();
            Recent recent = new Recent(msg);
            recents.remove(key);
            recents.put(key, recent);
            changed.add(recent);
        }
        if (notify) {
            for (final Observer<List<RecentContact>> o : recentObservers) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        o.onEvent(changed);
                    }
                });
            }
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        final RecentContact removed;
        synchronized (recents) {
            removed = recents.remove(sessionType + "/" + account);
        }
        if (removed == null) {
            return;
        }
        for (final Observer<RecentContact> o : deletedObservers) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(removed);
                }
            });
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        for (IMMessage m : messages) {
            if (m.getSessionType() == sessionType && m.getSessionId() != null && m.getSessionId().equals(account)) {
                messages.remove(m);
            }
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser p) {
        parser = p;
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return teamMembers.get(teamId + "/" + account);
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    @Override
    public List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams.values());
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(final String teamId) {
        return new InvocationFuture<List<TeamMember>>() {
            @Override
            public void setCallback(RequestCallback<List<TeamMember>> callback) {
                List<TeamMember> found = new ArrayList<>();
                for (TeamMember m : teamMembers.values()) {
                    if (m.getTid().equals(teamId)) {
                        found.add(m);
                    }
                }
                answer(callback, found);
            }
        };
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(deletedObservers, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe(revokeObservers, observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(onlineObservers, observer, register);
    }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        observe(clientObservers, observer, register);
    }

    /** a session of the recent list: its last message */
    private static final class Recent implements RecentContact {
        private final IMMessage last;
        private long tag;
        private Map<String, Object> extension;

        Recent(IMMessage last) {
            this.last = last;
        }

        public String getContactId() {
            return last.getSessionId();
        }

        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        public String getFromAccount() {
            return last.getFromAccount();
        }

        public String getFromNick() {
            return last.getFromNick();
        }

        public MsgStatusEnum getMsgStatus() {
            return last.getStatus();
        }

        public void setMsgStatus(MsgStatusEnum msgStatus) {
            last.setStatus(msgStatus);
        }

        public String getContent() {
            return last.getContent();
        }

        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        public String getRecentMessageId() {
            return last.getUuid();
        }

        public long getTime() {
            return last.getTime();
        }

        public int getUnreadCount() {
            return 0;
        }

        public Map<String, Object> getExtension() {
            return extension;
        }

        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }

        public long getTag() {
            return tag;
        }

        public void setTag(long tag) {
            this.tag = tag;
        }
    }

    private final List<com.netease.nimlib.sdk.msg.model.CustomNotification> sentNotifications = new CopyOnWriteArrayList<>();

    @Override
    public void sendCustomNotification(com.netease.nimlib.sdk.msg.model.CustomNotification notification) {
        notification.setFromAccount(account());
        notification.setTime(System.currentTimeMillis());
        sentNotifications.add(notification);
    }

    @Override
    public InvocationFuture<Void> addMembers(final String teamId, final List<String> accounts) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                for (String account : accounts) {
                    String key = teamId + "/" + account;
                    if (!teamMembers.containsKey(key)) {
                        teamMembers.put(key, new Member(teamId, account));
                    }
                }
                answer(callback, null);
            }
        };
    }

    private static final class Member implements TeamMember {
        private final String tid;
        private final String account;
        private com.netease.nimlib.sdk.team.constant.TeamMemberType type = com.netease.nimlib.sdk.team.constant.TeamMemberType.Normal;

        Member(String tid, String account) {
            this.tid = tid;
            this.account = account;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getTeamNick() {
            return null;
        }

        @Override
        public com.netease.nimlib.sdk.team.constant.TeamMemberType getType() {
            return type;
        }

        @Override
        public boolean isInTeam() {
            return true;
        }
    }

    @Override
    public InvocationFuture<Team> applyJoinTeam(final String teamId, String postscript) {
        return new InvocationFuture<Team>() {
            @Override
            public void setCallback(final RequestCallback<Team> callback) {
                final Team team = teamId == null ? null : teams.get(teamId);
                if (team != null) {
                    answer(callback, team);
                } else if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(803);
                        }
                    });
                }
            }
        };
    }


    private boolean mixPushEnabled = true;

    @Override
    public InvocationFuture<Void> enable(final boolean enable) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                mixPushEnabled = enable;
                answer(callback, null);
            }
        };
    }

    @Override
    public boolean isEnable() {
        return mixPushEnabled;
    }

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<com.netease.nimlib.sdk.msg.model.MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<com.netease.nimlib.sdk.msg.model.CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private String chattingAccount;
    private SessionTypeEnum chattingType;

    private static boolean sameSession(IMMessage m, IMMessage anchor) {
        return m.getSessionId().equals(anchor.getSessionId()) && m.getSessionType() == anchor.getSessionType();
    }

    private static <T> InvocationFuture<T> answered(final T result) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                answer(callback, result);
            }
        };
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return answered(queryMessageListByUuidBlock(uuids));
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) {
            if (sameSession(m, anchor) && m.getMsgType() == type && (anchor.getTime() == 0 || m.getTime() < anchor.getTime())) {
                found.add(m);
            }
        }
        Collections.reverse(found);
        if (found.size() > limit) {
            found = new ArrayList<>(found.subList(0, limit));
        }
        return answered(found);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
    }

    @Override
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) {
            String text = m.getContent();
            boolean matches = (text != null && keyword != null && text.contains(keyword))
                    || (fromAccounts != null && fromAccounts.contains(m.getFromAccount()));
            if (sameSession(m, anchor) && m.getTime() < anchor.getTime() && matches) {
                found.add(m);
            }
        }
        Collections.reverse(found);
        if (found.size() > limit) {
            found = new ArrayList<>(found.subList(0, limit));
        }
        return answered(found);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListExTime(IMMessage anchor, long toTime, QueryDirectionEnum direction, int limit) {
        List<IMMessage> found = new ArrayList<>();
        boolean older = direction == QueryDirectionEnum.QUERY_OLD;
        for (IMMessage m : messages) {
            boolean inRange = older ? m.getTime() < anchor.getTime() && m.getTime() >= toTime
                    : m.getTime() > anchor.getTime() && m.getTime() <= toTime;
            if (sameSession(m, anchor) && inRange) {
                found.add(m);
            }
        }
        if (older) {
            Collections.reverse(found);
        }
        if (found.size() > limit) {
            found = new ArrayList<>(found.subList(0, limit));
        }
        return answered(found);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<com.netease.nimlib.sdk.msg.model.MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<com.netease.nimlib.sdk.msg.model.CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    final FriendService friends = new FriendService();

    @Override
    public void deleteChattingHistory(IMMessage message) {
        messages.remove(message);
    }

    /** Nothing arrives from a server here, so no session holds unread messages: there is nothing to mark read. */
    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
    }

    private static <T> void fail(final RequestCallback<T> callback, final int code) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public InvocationFuture<Void> removeMember(final String teamId, final String account) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                if (teamMembers.remove(teamId + "/" + account) == null) {
                    fail(callback, 804);
                } else {
                    answer(callback, null);
                }
            }
        };
    }

    /** sets the members' role; the members the stand-in does not hold are left out of the answer */
    private InvocationFuture<List<TeamMember>> setMemberType(final String teamId, final List<String> accounts,
                                                           final com.netease.nimlib.sdk.team.constant.TeamMemberType type) {
        return new InvocationFuture<List<TeamMember>>() {
            @Override
            public void setCallback(RequestCallback<List<TeamMember>> callback) {
                List<TeamMember> changed = new ArrayList<>();
                for (String account : accounts) {
                    TeamMember m = teamMembers.get(teamId + "/" + account);
                    if (m instanceof Member) {
                        ((Member) m).type = type;
                        changed.add(m);
                    }
                }
                if (changed.isEmpty()) {
                    fail(callback, 804);
                } else {
                    answer(callback, changed);
                }
            }
        };
    }

    @Override
    public InvocationFuture<List<TeamMember>> addManagers(String teamId, List<String> accounts) {
        return setMemberType(teamId, accounts, com.netease.nimlib.sdk.team.constant.TeamMemberType.Manager);
    }

    @Override
    public InvocationFuture<List<TeamMember>> removeManagers(String teamId, List<String> accounts) {
        return setMemberType(teamId, accounts, com.netease.nimlib.sdk.team.constant.TeamMemberType.Normal);
    }

    @Override
    public InvocationFuture<List<TeamMember>> transferTeam(final String teamId, final String account, final boolean quit) {
        return new InvocationFuture<List<TeamMember>>() {
            @Override
            public void setCallback(RequestCallback<List<TeamMember>> callback) {
                TeamMember next = teamMembers.get(teamId + "/" + account);
                if (!(next instanceof Member)) {
                    fail(callback, 804);
                    return;
                }
                List<TeamMember> changed = new ArrayList<>();
                for (TeamMember m : new ArrayList<>(teamMembers.values())) {
                    if (m.getTid().equals(teamId) && m.getType() == com.netease.nimlib.sdk.team.constant.TeamMemberType.Owner
                            && m instanceof Member) {
                        if (quit) {
                            teamMembers.remove(teamId + "/" + m.getAccount());
                        } else {
                            ((Member) m).type = com.netease.nimlib.sdk.team.constant.TeamMemberType.Normal;
                            changed.add(m);
                        }
                    }
                }
                ((Member) next).type = com.netease.nimlib.sdk.team.constant.TeamMemberType.Owner;
                changed.add(next);
                answer(callback, changed);
            }
        };
    }

    @Override
    public InvocationFuture<Void> updateTeam(final String teamId, final com.netease.nimlib.sdk.team.constant.TeamFieldEnum field,
                                             final java.io.Serializable value) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                Team team = teamId == null ? null : teams.get(teamId);
                if (team == null) {
                    fail(callback, 803);
                    return;
                }
                teams.put(teamId, new UpdatedTeam(team, field, value));
                answer(callback, null);
            }
        };
    }

    /** a team with one field changed */
    private static final class UpdatedTeam implements Team {
        private final Team base;
        private final com.netease.nimlib.sdk.team.constant.TeamFieldEnum field;
        private final java.io.Serializable value;

        UpdatedTeam(Team base, com.netease.nimlib.sdk.team.constant.TeamFieldEnum field, java.io.Serializable value) {
            this.base = base;
            this.field = field;
            this.value = value;
        }

        public String getId() {
            return base.getId();
        }

        public String getName() {
            return base.getName();
        }

        public String getIcon() {
            return base.getIcon();
        }

        public int getMemberCount() {
            return base.getMemberCount();
        }

        public boolean isMyTeam() {
            return base.isMyTeam();
        }

        public com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum getTeamInviteMode() {
            return field == com.netease.nimlib.sdk.team.constant.TeamFieldEnum.InviteMode
                    ? (com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum) value : base.getTeamInviteMode();
        }

        public String getExtension() {
            return field == com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Extension ? (String) value : base.getExtension();
        }

        public String getExtServer() {
            return base.getExtServer();
        }

        public long getCreateTime() {
            return base.getCreateTime();
        }

        public com.netease.nimlib.sdk.team.constant.VerifyTypeEnum getVerifyType() {
            return base.getVerifyType();
        }
    }

    @Override
    public InvocationFuture<Team> createTeam(final Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields,
                                             com.netease.nimlib.sdk.team.constant.TeamTypeEnum type, String postscript,
                                             final List<String> members) {
        return new InvocationFuture<Team>() {
            @Override
            public void setCallback(RequestCallback<Team> callback) {
                String teamId = java.util.UUID.randomUUID().toString();
                Member owner = new Member(teamId, account());
                owner.type = com.netease.nimlib.sdk.team.constant.TeamMemberType.Owner;
                teamMembers.put(teamId + "/" + owner.getAccount(), owner);
                for (String member : members) {
                    if (!teamMembers.containsKey(teamId + "/" + member)) {
                        teamMembers.put(teamId + "/" + member, new Member(teamId, member));
                    }
                }
                Team team = new CreatedTeam(teamId, (String) fields.get(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name),
                        System.currentTimeMillis());
                teams.put(teamId, team);
                answer(callback, team);
            }
        };
    }

    /** a team createTeam made; its member count is read from the members held */
    private final class CreatedTeam implements Team {
        private final String id;
        private final String name;
        private final long createTime;

        CreatedTeam(String id, String name, long createTime) {
            this.id = id;
            this.name = name;
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return "";
        }

        public int getMemberCount() {
            int count = 0;
            for (TeamMember m : teamMembers.values()) {
                if (m.getTid().equals(id)) {
                    count++;
                }
            }
            return count;
        }

        public boolean isMyTeam() {
            return teamMembers.containsKey(id + "/" + account());
        }

        public com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum getTeamInviteMode() {
            return com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum.Manager;
        }

        public String getExtension() {
            return null;
        }

        public String getExtServer() {
            return null;
        }

        public long getCreateTime() {
            return createTime;
        }

        public com.netease.nimlib.sdk.team.constant.VerifyTypeEnum getVerifyType() {
            return com.netease.nimlib.sdk.team.constant.VerifyTypeEnum.Apply;
        }
    }
}
