/*
 * Declares the instant-messaging operations, from SDK setup and login through sessions, groups,
 * unread counts, forwarding and file storage, that other modules obtain through ARouter's
 * IProvider lookup. Most methods return void and report back through an Observer, Kotlin Function1
 * or Runnable, so callers get results asynchronously rather than as return values. Several observe
 * and register methods pair an observer with a boolean, so one method switches that observation on
 * and off. A few getters, such as getUser(Long), getTotalUnreadMsgCount, getUserGlobalConfig and
 * the directory getters, answer synchronously instead.
 */
package com.sysarix.kuasheng.module.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sysarix.kuasheng.module.bean.ImGlobalConfig;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IImKitService extends IProvider {
    void setSearchKeyToMessage(Context context, String searchkey);

    // 分享图片
    void sharePicMsg(Context context, final String image, Boolean sharePic);

    void startCorpTeamSession(Context context, long sessionId, long corpId);

    void logout();

    void initImSdk();

    void initGlobalMenuData();

    void releasePullPanel();

    void setDBUserId(long userId);


    /**
     * Takes both a numeric and a string account identifier, and the login outcome comes back only
     * as a Boolean through the observer.
     */
    void loginImSdk(long imAccId, String imMsgAccId, Boolean isNew, Observer<Boolean> observer);

    void handleScanResult(Activity context, String uri);

    /**
     * The overload without the Boolean leaves the choice of sendCustomSysNotify to the
     * implementation.
     */
    void handleScanResult(Activity context, String result, Boolean sendCustomSysNotify);

    // 分享名片
    void shareProfileCardMsg(Context context, String account, String name, long sessionId, String expand);

    // 获取所有的最新会话
    void queryAllRecentConversation(Function1<Pair<Integer, String>, Unit> callback);

    void getMyTeamCorpApplyRecord(Observer<Pair<Integer, String>> observer);

    void delMyTeamCorpApplyRecord(long[] applyId, Observer<Pair<Integer, String>> observer);

    // 画笔 马赛克编辑
    void editImage(Context mContext, Object icon);

    void ocrImage(Context mContext, Object icon);

    void findMessageFromLocalStatus(long friendImId, int type, long l, Observer<Integer> o);

    // 离线消息异步完成通知
    void registerOfflineMsgAsyncStatus(Observer<Boolean> mGlobalOfflineMessagesObserver, boolean register);


    String getUserDataDir();

    void logReports(String TAG, int logLevel);

    void scanResult(Activity context, Object icon);

    void sendMeetingCardMessage(Context context, String uuid);

    // 内部打电话
    void call(long imAccId, FragmentActivity mActivity);

    void refreshUserInfoCache();

    // 系统通知
    void onSysNotifyListener(List<String> result);

    void onAnnouncementUpdate(String announcement);

    void onAnnouncementReadUpdate(String announcement);

    void KimXLogFlush();

    void pollErpOnlineStatus(boolean connect);

    void setErpOnlineStatus(String action);

    /**
     * Like the three methods after it, this takes the observer plus an on/off flag. Keep the
     * observer instance so it can be passed again when switching off.
     */
    void observeAtListChanged(Observer<Integer> o, boolean on);

    void observeSpecialListChanged(Observer<Integer> o, boolean on);

    void registerErpOnlineStatusObserver(Observer<Boolean> o, boolean register);

    void observeTotalUnreadMessageCountChanged(Observer<Integer> o, boolean on);

    void expandMorePopupMenus(Activity context, View itemView);

    // 清空会话未读
    void clearUnreadCount(long imAccId, int type);

    void getAndListenPcLoginStatus(Observer<Boolean> observer, boolean b);

    void getTeamMemberAll(Long teamId, Observer<Pair<Integer, String>> observer);

    // 获取群信息
    void getAllTeamInfoList(int i, Observer<Pair<Integer, String>> observer);

    // 获取会话配置
    void getConverConfigData(long imId, int level, Observer<String> observer);

    // 获取未读数所有
    int getTotalUnreadMsgCount();

    // 获取未读数
    void observeUnreadMessageCountChanged(Observer<Pair<Long, Integer>> o, boolean on);

    // 置顶
    void setConversationTop(long sUuid, int type, boolean result, Observer<Boolean> observer);

    // 创建组
    void toCreateTeam(Activity activity, Observer<Pair<Integer, String>> observer);

    // 群解散
    void dismissGroup(List<Long> convertStringToLong, Observer<Pair<Integer, String>> observer);

    void quitGroup(List<Long> teamIds, Observer<Pair<Integer, String>> observer);

    void setCommonUserPushMsg(int i, Observer<Integer> observer);

    void setSpecialUserPushMsg(int i, Observer<Integer> observer);

    // 设置免打扰
    void setNotDisturb(int type, long accid, long accty, int disturb, int ids, Observer<Integer> observer);

    /**
     * Results arrive as a Triple of an Integer, a Boolean and a String rather than the Pair used
     * by most other queries here.
     */
    void getUserInfoList(List<Long> ids, int type, Observer<Triple<Integer, Boolean, String>> observer);

    void registerNotifyRecvMessagesObserver(long s, int o, Observer<String> observer, boolean register);

    /**
     * Synchronous lookup. The overload taking an Observer and getUserAsync deliver the same kind
     * of String through a callback instead.
     */
    String getUser(Long sUuid);

    CharSequence setSpand(TextView content, String s);

    void pushScoreMsgShowEvent(long sUuid, int i);

    void setConversationDisturb(long sUuid, int type, int s, Observer<Boolean> observer);

    void dismissUrgeDialog();

    // 群成员
    void getTeamMemberList(Long type, Integer zebraDetail, Integer login, Integer i, Observer<Pair<Integer, String>> o);

    void sendImageByLocal(Context context, String message, int i, int type, long jSessionId);

    void getUser(Long sUuid, Observer<String> observer);

    void getUserAsync(Long SUuid, Observer<String> observer);

    void pushScoreTipsEvent(long sUuid, boolean b, String s, boolean b1);

    void findMessageFromLocal(long imSessionId, int chatSocial, long messageId, Observer<String> resultUuid);

    String regexFormatString(String at);

    // 查看群信息
    void getGroupInfoList(List<Long> ids, int zebraDetail, Observer<Triple<Integer, Boolean, String>> observer);

    /**
     * Returns nothing and takes no callback, so any fetched data is not handed back through this
     * call.
     */
    void fetchUserInfo(Long sUuid);

    void sendRichTextMsg(Context context, String s);

    void searchGroupMemberList(Long sUuid, String s, Observer<Pair<Integer, String>> observer);

    void setOfflinePushToken(String token, int friendId, String imGroupUrl, int mRemarkName);

    // 获取自己群信息
    void getMyGroupMemberInfo(Long sUuid, Observer<Pair<Integer, String>> observer);

    void sendLinkMessage(Activity activity, String roplyImImg, String name, String Lt, String Hd, int comText, Object icon, String s, int Lat);

    // 删除多个收藏
    void delCollect(List<String> collectId);

    // 获取本人收藏列表
    void getCollectListByNet();

    void collectMsg(Context context, Object message);

    void collectText(String s);

    void sendMessages(Activity activity, String s, int type);

    /**
     * Returns the view directly, while text chosen in it is passed to sendText as a String.
     */
    View getEmotionView(Activity context, Function1<String, Unit> sendText);

    void messageScrollToBottom(boolean msemObservers);

    void clearAllUnreadCount();

    /**
     * Target ids go in as a long array, and the outcome comes back as a Triple of two Integers and
     * a String. joinCorpTeam below uses the same result shape.
     */
    void inviteUserToGroup(long mAccId, long[] result, int corporationRole, int convertStringToLong, long fromWebsiteUrl, Observer<Triple<Integer, Integer, String>> mGlobalOfflineMessagesObserver);

    void joinCorpTeam(long msId, long[] convertStringToLong, int corporationRole, int downloadStatus, long groupId, String convertStringToLong1, Observer<Triple<Integer, Integer, String>> mGlobalOfflineMessagesObserver);

    String getGroupRemarks(Long key);

    void startP2pSession(Context context, Long account, long imMsgAccId);

    void startP2pSession(Context context, Long account, long imMsgAccId, int value);

    void startTeamSession(Context context, long teamAccId, int newPhone, long teamId);

    /**
     * Answers synchronously with the config object instead of going through an observer.
     */
    ImGlobalConfig getUserGlobalConfig();

    void setMutePhone(boolean isSilentMode);

    void registerPhoneMuteObserver(Observer<Boolean> mIncomingCallObserver, boolean on);

    void registerGroupManagerObserver(Observer<List<Long>> mGlobalOfflineMessagesObserver, boolean b);

    void setGlobalRecvMessageOpt(int of, Observer<Integer> observer);

    void sendCustomSysNotify(boolean load, String searchWorker, String compliance, Observer<Pair<Integer, String>> observer);

    /**
     * The Triple carries an Integer, a String and the member id list. getTeamMemberIdsByRole
     * further down adds an int role argument and keeps the same result type.
     */
    void getTeamMemberIds(Long getCorpId, Observer<Triple<Integer, String, List<Long>>> observer);

    /**
     * Void and callback-free, like fetchUserInfo, so whatever it retrieves is not returned to the
     * caller here.
     */
    void getRevokeTimeConfig();

    void pullPcOnlineStatus(Observer<Boolean> mOnlineStatusObserver);

    void getTeamMemberIdsByRole(Long corpId, int corporationRole, Observer<Triple<Integer, String, List<Long>>> observer);

    // 文件转发
    void forwardFileMessage(String fileUrl, String fileName, String fileName1, long coverUrl, Runnable runnable);

    // 分享
    void forwardMsgToKs(Context context, Object message);

    /**
     * The Runnable is the only completion hook, and it carries no result value.
     */
    void forwardMessage(String data, Runnable sendShareToSendTitle);


    void playSound(String url);

    /**
     * This getter and the three after it return a File synchronously for audio, video, image and
     * general file storage.
     */
    File getIMAudioDir();

    File getIMVideoDir();

    File getIMImageDir();

    File getIMFileDir();

    /**
     * The two arrays are passed side by side, and the boolean return is the only success signal.
     */
    boolean setPatternList(String[] names, String[] hintNames);

    int getUserMaskState(Long sUuid);

    /**
     * Upload result comes back as a String through the observer. asyncUploadFileWithoutProcess
     * below has the same signature shape.
     */
    void asyncUploadPersonFileWithoutProcess(String url, Observer<String> observer);

    //接口扩展：上传文件（无进度）
    void asyncUploadFileWithoutProcess(String filePath, Observer<String> observer);
}
