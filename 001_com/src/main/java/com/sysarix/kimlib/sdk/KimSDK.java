/*
 * Exposes the instant-messaging core, which is written in native code, to Java as one object. Most
 * methods are JNI bindings into the libraries that the static block loads. Methods that return a
 * value answer synchronously; void methods that take a Callback return their result through that
 * callback, typed by its parameter. Only initSDK and unInitSDK contain Java logic: they share the
 * volatile hasInitKimSdk flag, which guards Mars.init and the native initKimSDK call so that
 * repeated initSDK calls run them once.
 */
package com.sysarix.kimlib.sdk;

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
import com.sysarix.kimlib.sdk.models.LoginInfo;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kimlib.sdk.models.ReadMsgCountReqVo;
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo;
import com.sysarix.kimlib.sdk.models.SdkConfig;
import com.sysarix.kimlib.sdk.models.SysNotify;
import com.sysarix.kimlib.sdk.models.UserDeviceInfo;
import com.sysarix.kimlib.sdk.models.UserGlobalConfig;
import com.sysarix.kimlib.sdk.models.UserInfo;
import com.sysarix.kimlib.sdk.models.elem.AudioElem;
import com.sysarix.kimlib.sdk.models.elem.FileElem;
import com.sysarix.kimlib.sdk.models.elem.ImageElem;
import com.sysarix.kimlib.sdk.models.elem.VideoElem;
import com.tencent.mars.Mars;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KimSDK {

    static {
        // Runs once, when the class is initialized; a missing library throws UnsatisfiedLinkError
        // there, and no native method below can be used. The C++ runtime is loaded first so it is
        // already in the process when the core library is loaded next.
        System.loadLibrary("c++_shared");
        System.loadLibrary("kim-sdk-core");
    }


    /**
     * Created lazily by the first getInstance call and then reused; the class has no explicit
     * constructor.
     */
    private static KimSDK instance = null;
    /**
     * True from the first initSDK call until unInitSDK; read and written only by those two
     * methods.
     */
    private static volatile boolean hasInitKimSdk = false;

    /**
     * Each call after the first returns the same object, so state held by the native side is
     * shared by every caller.
     */
    public static KimSDK getInstance() {
        if (KimSDK.instance == null) {
            instance = new KimSDK();
        }
        return instance;
    }

    public native void flushXlog();

    /**
     * Once the flag is set this returns true at once, so the second call's sdkConfig and listener
     * are ignored and Mars is not initialized again. The flag is set before the native init runs,
     * so if initKimSDK returns false, later calls still return true until unInitSDK clears the
     * flag.
     */
    public boolean initSDK(SdkConfig sdkConfig, OnConnectListener listener) {
        if (hasInitKimSdk) {
            return hasInitKimSdk;
        }
        // Set before Mars.init and initKimSDK run, so a call made while they are running sees true
        // and returns without starting them again.
        hasInitKimSdk = true;
        // 初始化Mars
        Mars.init();
        // 初始化KIMSDK
        return initKimSDK(sdkConfig, listener);
    }

    /**
     * Clearing the flag before the native teardown lets the next initSDK call run Mars.init and
     * initKimSDK again.
     */
    public void unInitSDK() {
        hasInitKimSdk = false;
        this.unInitKimSDK();
    }

    public native boolean checkNetworkAvailable();

    public native void setNetworkChange();

    public native void login(long ukUid, String token, boolean reConn, Callback<Integer> back);

    public native void setForeground(boolean foreground);

    public native int getLoginStatus();

    public native long getLoginUserId();

    public native String getSDKVersion();

    /**
     * Public, so it can be called directly; that path skips both the hasInitKimSdk guard and
     * Mars.init, which initSDK adds.
     */
    public native boolean initKimSDK(SdkConfig sdkConfig, OnConnectListener listener);

    /**
     * Asks the native side, not the hasInitKimSdk flag, so the two can disagree, for example after
     * initKimSDK or unInitKimSDK is called directly.
     */
    public native boolean isInitKimSDK();

    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息
     */
    public native void updateUserInfo(UserInfo userInfo, Callback<Integer> back);

    /**
     * 获取登陆用自己用户信息
     */
    public native LoginInfo getLoginUserInfo();

    /**
     * 获取用户数据存放路径
     */
    public native String getUserDataDir();

    /**
     * 通过uid获取用户信息
     *
     * @param uid 用户uid
     */
    public native UserInfo getUserInfoFromLocal(long uid);
    /**
     * Network-backed counterpart of getUserInfoFromLocal: the UserInfo arrives through the
     * callback, not as a return value.
     */
    public native void getUserInfoByUid(long uid, Callback<UserInfo> back);


    /**
     * 批量获取用户信息
     *
     * @param uids 用户uids
     */
    public native void getUserInfoList(long[] uids, Callback<List<UserInfo>> back);


    /**
     * Takes a member-id array and reports a list of groups; the matching rule is decided by the
     * native side.
     */
    public native void getRepeatGroup(long[] members, Callback<List<GroupInfo>> back);

    /**
     * getGroupsInfo and getGroupsInfoFromServer take the same ids and callback type; only the
     * second names the server as its source.
     */
    public native void getGroupsInfo(long[] groupIds, Callback<List<GroupInfo>> back);

    public native void getGroupsInfoFromServer(long[] groupIds, Callback<List<GroupInfo>> back);


    public native void getGroupMemberList(long groupId, Callback<List<GroupMember>> back);

    public native void getApplyRecordForOwner(Callback<String> back);

    public native void getGroupApplyList(long groupId, int type, Callback<String> back);

    public native void getGroupApplyMemberList(long groupId, Callback<String> back);

    public native void getGroupAuditMemberList(long groupId, Callback<String> back);

    /**
     * Eleven positional arguments go to native code unchanged; the page number and keyword must be
     * in the order shown.
     */
    public native void searchMsgUserStatus(long convId, int convType, long seq, String keyword, int page, long fromUid, long[] middleUid, Callback<String> back);

    public native void getGroupAdminList(long groupId, Callback<List<GroupMember>> back);

    public native void setGroupMemberRoleLevel(long groupId, long[] members, int roleLevel, Callback<Integer> back);

    public native GroupInfo getGroupInfoFromLocal(long groupId);

    public native void getGroupsMyRole(long[] groupIds, Callback<List<GroupMember>> back);

    public native void clearApplyRecord(Callback<Integer> back);

    public native void deleteApplyRecordByOwner(long[] userIds, Callback<Integer> back);

    public native void getAllGroupInfoList(int page, Callback<List<GroupInfo>> back);

    public native void createGroup(String name, String owner, String desc, String icon, String condition, long[] members, Callback<GroupInfo> back);

    /**
     * Group fields travel as string key-value pairs in a HashMap, so every value must be converted
     * to a string before the call.
     */
    public native void setGroupInfo(long groupId, HashMap<String, String> infos, Callback<Integer> back);

    public native void inviteUserToGroup(long groupId, long[] members, int flag, int type, int accept, Callback<Integer> back);

    public native void inviteUserToCorpGroup(long groupId, long[] members, int flag, int type, int accept, int sourceType, Callback<Integer> back);

    public native void kickGroupMember(long groupId, long[] members, String updateInfo, Callback<Integer> back);

    /**
     * Batch group operations report a List<Long> instead of an Integer status.
     */
    public native void batchDismissGroup(long[] groups, Callback<List<Long>> back);

    public native void joinGroup(long groupId, long[] members, int flag, int opType, long inviter, String desc, Callback<Integer> back);

    public native void batchQuitGroup(long[] groups, Callback<List<Long>> back);

    public native void changeGroupMute(long groupId, boolean enable, Callback<Integer> back);

    public native void setGlobalGroupMute(long groupId, int status, Callback<Integer> back);

    public native void getGroupQrCodeUrl(long groupId, long uid, boolean isActive, int expireSeconds, Callback<String> back);

    public native void checkGroupQRCode(String qrUrl, Callback<String> back);

    public native UserGlobalConfig getUserGlobalConfig();

    public native void setCommonUserPushMsg(int rejectReceiverOnline, Callback<Integer> back);

    public native void setSpecialUserPushMsg(int invisibleReceiverOnline, Callback<Integer> back);

    public native void setGlobalRecvMessageOpt(int opt, Callback<Integer> back);

    /**
     * Blocks the calling thread until the native side returns the list;
     * queryAllRecentConversationAsync returns the same type through a callback instead.
     */
    public native List<Conversation> queryAllRecentConversation();

    public native void queryAllRecentConversationAsync(Callback<List<Conversation>> back);

    public native void setConversationLaterProcess(long ConvId, int ConvType, int laterProcess, Callback<Integer> back);

    /**
     * ConvId and ConvType are parallel arrays, so entry i of one pairs with entry i of the other
     * and both must be the same length.
     */
    public native void batchConversationLaterProcessSet(long[] ConvId, int[] ConvType, boolean onlyUpdateTime, Callback<Integer> back);

    public native void setOfflinePushToken(String token, int type, String extendInfo, int pid, Callback<Integer> back);

    public native void setNotDisturb(int zone, long startTime, long endTime, int type, int enable, Callback<Integer> back);

    public native void clearUnreadCount(long convId, int covType, Callback<Integer> back);

    public native void setConversationTop(long convId, int convType, boolean isTop, Callback<Long> back);

    public native void setConversationDisturb(final long convId, int convType, int covDND, Callback<Integer> back);

    public native void deleteConversation(long convId, int convType, Callback<Integer> back);

    /**
     * Has no callback and no return value, so the caller gets no success or failure signal.
     */
    public native void buildConversation(long convId, int convType);

    /**
     * Each regist method hands a long-lived listener to native code, which calls it back for
     * events, along with a one-time callback for the registration status.
     */
    public native void registOnConversationListener(OnConversationListener listener, Callback<Integer> back);

    public native boolean queryLastSendMessageBeReaded(long sessionId, int sessionType, Callback<Message> back);

    public native ReadReceiptInfo queryReceiptInfoBeReaded(long sessionId, int sessionType);

    public native void markMessageAsRead(long sessionId, int sessionType, long[] messages, long[] userIds, long[] seqs, long[] time, Callback<Integer> back);

    public native boolean querySendMessageBeReaded(Message message);

    /**
     * The create methods build a Message natively and return it at once without sending it; the
     * returned object is what sendMsg and sendPackageMsg accept.
     */
    public native Message createMessage(long id, int type, int len, String content);

    public native Message createTextMessage(long receiver, int type, String text);

    public native Message createLocationMessage(long receiver, int type, double longitude, double latitude, String desc);

    public native Message createCustomMessage(long receiver, int type, String customExt, String customContent);

    public native Message createTextAtMessage(long receiver, int type, String text, long[] atUids);

    /**
     * Takes an existing Message as the quoted content, so the caller must already hold that
     * message, for example from a history query.
     */
    public native Message createQuoteMessage(long receiver, int type, String quoteSender, Message quote, long[] atUids);

    /**
     * The rich-text string, its length and the image array are passed separately, so richTextLen
     * must agree with richTextStruct.
     */
    public native Message createRichTextMessage(long receiver, int type, String richTextStruct, int richTextLen, long[] atUids, ImageElem[] images);


    public native Message createMergerMessage(long receiver, int type, long sender, String summary, String[] content, long[] ids, long inSequence, int contentType);

    public native Message createForwardMessage(long receiver, int type, Message message);

    public native Message createCopyMessage(long receiver, int type, Message message);

    public native Message createAudioMessage(long receiver, int type, AudioElem audioElem);

    public native Message createVideoMessage(long receiver, int type, VideoElem videoElem);

    public native Message createImageMessage(long receiver, int type, ImageElem imageElem);

    public native Message createFileMessage(long receiver, int type, FileElem fileElem);

    public native void queryHasReciprocalChatInP2PSession(long loginUid, long convId, long times, Callback<Integer> back);

    public native void queryMsgListBySpecifiedRule(long convId, int covType, int[] messTypes, Callback<Map<Integer, List<Message>>> back);

    public native void asyncUploadPersonFileWithoutProcess(String files, Callback<String> back);

    /**
     * Unlike the WithoutProcess variant, this takes a second Integer callback besides the String
     * one.
     */
    public native void asyncUploadPersonFileWithProcess(String files, Callback<String> back, Callback<Integer> back2);

    /**
     * Reports a Message through the callback instead of only a status code.
     */
    public native void sendMsg(Message message, Callback<Message> back);

    public native void sendPackageMsg(Message message, String packageName, int contentType, int type, Callback<Message> back);

    public native void sendCheckTypingNotice(long sess, int type, Callback<Integer> back);

    public native void logMsgReport(String messages, String content);

    public native void logReport(String content, int level);

    public native void pauseUploadAttachment(String files, Callback<Integer> back);

    public native void stopUploadAttachment(String files, Callback<Integer> back);

    public native void getVideoSnapshot(String videoFile, String coverFile, int fmt, int speed, Callback<Integer> back);

    /**
     * Has the same two-callback shape as asyncUploadPersonFileWithProcess, but for group files.
     */
    public native void asyncUploadGroupFileWithProcess(String imageFile, Callback<String> back, Callback<Integer> back2);

    public native String getUserAudioDir();

    public native String getUserFileDir();

    public native String getUserImageDir();

    public native String getUserVideoDir();

    /**
     * 异步上传文件到IM服务器
     */
    public native void asyncUploadFileWithoutProcessInIM(String file, Callback<String> back);

    public native void asyncUploadGroupFileWithoutProcess(String imageFile, Callback<String> back);

    public native void postRequestToIM(String url, String content, Callback<String> back);

    /**
     * Called directly, this tears down the native side but leaves hasInitKimSdk true, so a later
     * initSDK returns true without initializing again; unInitSDK clears the flag first.
     */
    public native void unInitKimSDK();

    public native void queryHistoryMessageList(long convId, int covType, Message message, int count, int type, int direction, Callback<List<Message>> back);

    /**
     * Takes the same parameters as queryHistoryMessageList but is a separate native entry point.
     */
    public native void queryHistoryMessageListDoubleCb(long convId, int covType, Message message, int count, int type, int direction, Callback<List<Message>> dbBack);

    public native void registOnMessageListener(OnAdvanceMsgListener listener, Callback<Integer> back);

    /**
     * The condN arguments carry meaning only by position; swapping two of the same type still
     * compiles but changes the query, so keep the order of the native signature.
     */
    public native void findMessagesAll(long messId, int senderId, int type, int cond1, int cond2, int[] cond3, String cond4, int cond5, long[] cond6, long[] cond7, long cond8, long cond9, int[] cond10, Callback<List<Message>> back);

    public native void findMessagesByMsgType(long messId, int senderId, int cond1, int cond2, long cond3, int[] cond4, Callback<List<Message>> back);

    public native void findMessagesByText(long messId, int senderId, int cond1, int cond2, long cond3, String cond4, Callback<List<Message>> back);

    public native void findMessagesByCustomMsg(long messId, int senderId, int cond1, int cond2, int cond3, int[] cond4, String cond5, long[] cond6, long cond7, long cond8, Callback<List<Message>> back);

    public native void findMessagesBySendTime(long messId, int senderId, int cond1, int cond2, long cond3, Callback<List<Message>> back);

    public native void queryFirstMinTimeByDate(long messId, int senderId, long[] cond1, Callback<List<Long>> back);

    public native void findMessages(long messId, int senderId, long cond1, long[] cond2, Callback<List<Message>> back);

    /**
     * queryDownWardUnreadMessageBlock takes two long bounds, while the upward variant takes one.
     */
    public native void queryDownWardUnreadMessageBlock(long sess, int type, long cond1, long cond2, Callback<List<Message>> back);

    public native void queryUpperUnreadMessageBlock(long sess, int type, long cond1, Callback<List<Message>> back);

    /**
     * Same as findMessages plus the isOnlineMsg flag.
     */
    public native void findMessagesWithOnlyOnline(long messId, int senderId, long cond1, long[] cond2, boolean isOnlineMsg, Callback<List<Message>> back);

    /**
     * A message is found by its conversation id, conversation type and sequence number;
     * updateMessageLocalExt addresses a message the same way.
     */
    public native void findMessageFromLocal(long convId, int convType, long seqID, Callback<Message> callback);

    public native void deleteLocalMessage(Message message, Callback<Integer> callback);

    public native void revokeMessage(Message message, long operate, Callback<Integer> callback);

    public native void updateMessageLocalExt(long convId, int convType, long seqID, String localExt, Callback<Integer> callback);

    /**
     * Synchronous: reads one conversation's config and returns it directly.
     */
    public native ConverConfigData getConverConfigData(long convId, int covType);


    public native ConvUnreadCount getTotalUnreadMsgCount();


    public native String regexFormatString(String message);

    public native String regexFormatStringAll(String message);

    /**
     * regexList and replaceList are parallel arrays, so each pattern pairs with the replacement at
     * the same index; the boolean reports whether the native side accepted them.
     */
    public native boolean setPatternList(String[] regexList, String[] replaceList);

    public native void registOnUserListener(OnUserListener onUserListener, Callback<Integer> callback);

    public native List<UserDeviceInfo> getOnlineDeviceInfo();

    public native void registOnGroupManagerListener(OnGroupListener onGroupListener, Callback<Integer> callback);

    public native void registOnSysNotifyListener(OnSysNotifyListener onSysNotifyListener, Callback<Integer> callback);

    public native void getGroupMemberIdByRole(long groupId, int role, Callback<List<Long>> callback);

    /**
     * Paged by start position and count, and filtered further by role level, unlike
     * getGroupMembersInfoByPage.
     */
    public native void  getCorpGroupMembersInfoByPage(long groupId, int startPos, int count, int roleLevel, Callback<GroupMemberDetailList> callback);

    public native void getGroupMembersInfo(long groupId, long[] memberIds, Callback<List<GroupMember>> callback);

    /**
     * Same parameters as getGroupMembersInfo; the name points it at online data.
     */
    public native void getGroupMembersInfoOnline(long groupId, long[] memberIds, Callback<List<GroupMember>> callback);

    public native void getGroupMembersInfoByPage(long groupId, int startPos, int count, Callback<List<GroupMember>> callback);

    public native void getOwnGroupMemberInfo(long[] groupId, int myRole, Callback<List<GroupMember>> callback);

    /**
     * Synchronous local lookup of one member by group id and user id.
     */
    public native GroupMember getGroupMemberInfoFromLocal(long groupId, long member);

    public native void kickOtherClient(String deviceToken, int platform, Callback<Integer> callback);

    /**
     * Takes the same session and type pair as sendCheckTypingNotice, plus a uid and an extension
     * string.
     */
    public native void typingStatusUpdate(long sess, int type, long uid, String extendInfo, Callback<Integer> callback);

    public native void sendCustomSysNotify(SysNotify sysNotify, Callback<Integer> callback);

    public native void clearHistoryMessage(long convId, int convType, Callback<Integer> callback);

    public native void superGroupMemberRoleChange(long groupId, long[] members, Callback<Integer> callback);

    public native void updateInviteGroupMode(long groupId, int mode, Callback<Integer> callback);

    public native void updateJoinGroupMode(long groupId, int mode, Callback<Integer> callback);

    public native boolean isUserFocusContact(long userId);

    public native void setGroupRemarks(long groupId, String remarks, Callback<Integer> callback);

    public native void transferGroupOwner(long groupId, long userId, Callback<Integer> callback);

    /**
     * long messageIds[] is Java's array syntax with the brackets after the name; it is the same
     * type as long[].
     */
    public native void getMsgReadStatus(long messageIds[], Callback<String> callback);

    /**
     * Takes an array of ReadMsgCountReqVo request objects and reports the counts as one String.
     */
    public native void getReadMsgCount(long sessionId, int sessionType, ReadMsgCountReqVo[] read, Callback<String> callback);

    /**
     * Mixes long and int sizes and two read times by position, so argument order has to match the
     * native signature exactly.
     */
    public native void getReadMsgUserList(Message message, long pageFlags[], int type, long size, long readAt, int size1, long readTime, Callback<String> callback);

    public native void setMutePhone(int converId, Callback<Integer> callback);

    public native void acceptGroupApply(long conversationId, long[] approveResult, int conversationType, String applicationId, Callback<Integer> callback);

    /**
     * Paging is given by pageNum and pageSize; the record list comes back as a single String, not
     * as model objects.
     */
    public native void getGroupMemberRecord(long pageNum, int pageSize, long groupId, int userId, String reverse, String starUtc, Callback<String> callback);
    /**
     * Returns a list of user ids for one group through the callback, in the same shape as
     * getGroupMemberIdByRole.
     */
    public native void queryUserIdForApproval(long groupId, Callback<List<Long>> callback);

}
