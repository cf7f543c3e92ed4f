/*
 * Builds and dispatches the app's HTTP requests through one static facade. Most methods fill a
 * request-info object, wrap it in a matching transaction, sometimes call setPreDo(false) or
 * addBgReq, hand it to send, syncSend or sendBg, and return the transaction so the caller can
 * match the reply or pass it to cancel. With no connection, send and syncSend set result code -106
 * and dispatch the transaction through EventDispatcher, while sendBg hands it to
 * BgRequestExecutor; createBgTrans rebuilds background transactions from a type code and JSON
 * text. Shared state lives in AccountHelper timetag maps, FNPreferences timetags and
 * AppHelper.requestAppStatus.
 */
package im.yixin.b.qiye.network.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torrelia.im.utils.DeviceInfoUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.util.WakeLockUtil;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.CorpTeamTableHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.sticker.model.CollectStickerInfo;
import im.yixin.b.qiye.module.sticker.model.CollectStickerInfoJsonModel;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.Message;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.network.executer.bg.BgRequestExecutor;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;
import im.yixin.b.qiye.network.http.req.AddCollectStickerReqInfo;
import im.yixin.b.qiye.network.http.req.AddFavorReqInfo;
import im.yixin.b.qiye.network.http.req.AddTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.req.AgreeCorpTeamApplyReqInfo;
import im.yixin.b.qiye.network.http.req.ApplyJoinCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.req.AtTeamMemberReqInfo;
import im.yixin.b.qiye.network.http.req.BatSetSessionTopReqInfo;
import im.yixin.b.qiye.network.http.req.BindAccountReqInfo;
import im.yixin.b.qiye.network.http.req.BindEmailReqInfo;
import im.yixin.b.qiye.network.http.req.BindMailAccountReqInfo;
import im.yixin.b.qiye.network.http.req.BizLoginReqInfo;
import im.yixin.b.qiye.network.http.req.CancelWebLoginReqInfo;
import im.yixin.b.qiye.network.http.req.ChangeCorpTeamOwnerReqInfo;
import im.yixin.b.qiye.network.http.req.CheckAddAdminsReqInfo;
import im.yixin.b.qiye.network.http.req.CheckAddMemberToGroupReqInfo;
import im.yixin.b.qiye.network.http.req.CheckChangeOwnerReqInfo;
import im.yixin.b.qiye.network.http.req.CheckCreateGroupReqInfo;
import im.yixin.b.qiye.network.http.req.CheckSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.req.CreateFeedbackReqInfo;
import im.yixin.b.qiye.network.http.req.CreateUserReqInfo;
import im.yixin.b.qiye.network.http.req.DeleteCollectStickerReqInfo;
import im.yixin.b.qiye.network.http.req.DeleteFavorReqInfo;
import im.yixin.b.qiye.network.http.req.DeleteLabelReqInfo;
import im.yixin.b.qiye.network.http.req.DeleteTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.req.DeleteTaskReqInfo;
import im.yixin.b.qiye.network.http.req.EnterCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.req.EnterGroupByQRReqInfo;
import im.yixin.b.qiye.network.http.req.ExitJoinCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamApplyListReqInfo;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamInfoReqInfo;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamInfosReqInfo;
import im.yixin.b.qiye.network.http.req.FetchCorpTeamMembersReqInfo;
import im.yixin.b.qiye.network.http.req.FetchFavorReqInfo;
import im.yixin.b.qiye.network.http.req.FetchLabelsReqInfo;
import im.yixin.b.qiye.network.http.req.FetchSpecialContactMessageReqInfo;
import im.yixin.b.qiye.network.http.req.FetchTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.req.FetchTasksReqInfo;
import im.yixin.b.qiye.network.http.req.FetchUnreadTaskMessagesReqInfo;
import im.yixin.b.qiye.network.http.req.FindPWReqInfo;
import im.yixin.b.qiye.network.http.req.GetAppListReqInfo;
import im.yixin.b.qiye.network.http.req.GetBatchUserInfoReqInfo;
import im.yixin.b.qiye.network.http.req.GetBindEmailReqInfo;
import im.yixin.b.qiye.network.http.req.GetChildByDepIdReqInfo;
import im.yixin.b.qiye.network.http.req.GetCollectStickersReq;
import im.yixin.b.qiye.network.http.req.GetCompanyConfigReqInfo;
import im.yixin.b.qiye.network.http.req.GetDepartmentReqInfo;
import im.yixin.b.qiye.network.http.req.GetFrequentUserListReqInfo;
import im.yixin.b.qiye.network.http.req.GetImportantNoticeInfo;
import im.yixin.b.qiye.network.http.req.GetInfoUserListReqInfo;
import im.yixin.b.qiye.network.http.req.GetQRCodeReqInfo;
import im.yixin.b.qiye.network.http.req.GetRemarkNameReqInfo;
import im.yixin.b.qiye.network.http.req.GetTicketReqInfo;
import im.yixin.b.qiye.network.http.req.GetUpgradeReqInfo;
import im.yixin.b.qiye.network.http.req.GetUserActiveStatusReqInfo;
import im.yixin.b.qiye.network.http.req.GetUserInfoReqInfo;
import im.yixin.b.qiye.network.http.req.GetUserStatusReqInfo;
import im.yixin.b.qiye.network.http.req.GetVisiblePermissionReqInfo;
import im.yixin.b.qiye.network.http.req.InlineBindEmailReqInfo;
import im.yixin.b.qiye.network.http.req.InlineEmailAuthReqInfo;
import im.yixin.b.qiye.network.http.req.InlineGetBindInfoReqInfo;
import im.yixin.b.qiye.network.http.req.InlineUnBindEmailReqInfo;
import im.yixin.b.qiye.network.http.req.InviteActiveReqInfo;
import im.yixin.b.qiye.network.http.req.InviteJoinCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.req.IsMobileVisibleReqInfo;
import im.yixin.b.qiye.network.http.req.LoginReqInfo;
import im.yixin.b.qiye.network.http.req.LoginTokenReqInfo;
import im.yixin.b.qiye.network.http.req.QueryWebListReqInfo;
import im.yixin.b.qiye.network.http.req.RemoveMobileReqInfo;
import im.yixin.b.qiye.network.http.req.ResetQRCodeReqInfo;
import im.yixin.b.qiye.network.http.req.SearchUserListReqInfo;
import im.yixin.b.qiye.network.http.req.SendCodeReqInfo;
import im.yixin.b.qiye.network.http.req.SendSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.req.SessionTopInfo;
import im.yixin.b.qiye.network.http.req.SetBusyReqInfo;
import im.yixin.b.qiye.network.http.req.SetCorpTeamManagerReqInfo;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.req.SetRemarkNameReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskAlarmReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskLabelsReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskMsgReadReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskStatusReqInfo;
import im.yixin.b.qiye.network.http.req.TSCountReqInfo;
import im.yixin.b.qiye.network.http.req.TSDelMsgReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetCommentListReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetCommentsAfterCommentIdReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetFeedListReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetFeedReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetMsgReqInfo;
import im.yixin.b.qiye.network.http.req.TSGetUserFeedListReqInfo;
import im.yixin.b.qiye.network.http.req.TSPutCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSPutFeedReqInfo;
import im.yixin.b.qiye.network.http.req.TSPutSmileReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveFeedReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveSmileReqInfo;
import im.yixin.b.qiye.network.http.req.TSSetTimeReqInfo;
import im.yixin.b.qiye.network.http.req.TelGetDetailAndStatusReqInfo;
import im.yixin.b.qiye.network.http.req.TelIdReqInfo;
import im.yixin.b.qiye.network.http.req.TimeTagReqInfo;
import im.yixin.b.qiye.network.http.req.UnBindEmailReqInfo;
import im.yixin.b.qiye.network.http.req.UpdateCorpTeamInfoReqInfo;
import im.yixin.b.qiye.network.http.req.UpdateLabelsReqInfo;
import im.yixin.b.qiye.network.http.req.UpdateMobileReqInfo;
import im.yixin.b.qiye.network.http.req.UpdatePWReqInfo;
import im.yixin.b.qiye.network.http.req.UpdateUserInfoReqInfo;
import im.yixin.b.qiye.network.http.req.UrgeReqInfo;
import im.yixin.b.qiye.network.http.req.ValidCodeReqInfo;
import im.yixin.b.qiye.network.http.req.ValidPWReqInfo;
import im.yixin.b.qiye.network.http.req.ValidUserReqInfo;
import im.yixin.b.qiye.network.http.req.ValidateJsReqInfo;
import im.yixin.b.qiye.network.http.req.WebConfirmLoginReqInfo;
import im.yixin.b.qiye.network.http.task.HttpTask;
import im.yixin.b.qiye.network.http.task.HttpTaskManager;
import im.yixin.b.qiye.network.http.task.HttpsOKFoPostSyncTask;
import im.yixin.b.qiye.network.http.trans.AddCollectStickerTrans;
import im.yixin.b.qiye.network.http.trans.AddFavorTrans;
import im.yixin.b.qiye.network.http.trans.AddTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.AgreeCorpTeamApplyTrans;
import im.yixin.b.qiye.network.http.trans.ApplyJoinCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.AtTeamMemberTrans;
import im.yixin.b.qiye.network.http.trans.BatCancelSessionTopListTrans;
import im.yixin.b.qiye.network.http.trans.BatSetSessionTopListTrans;
import im.yixin.b.qiye.network.http.trans.BindAccountTrans;
import im.yixin.b.qiye.network.http.trans.BindEmailTrans;
import im.yixin.b.qiye.network.http.trans.BindMailAccountTrans;
import im.yixin.b.qiye.network.http.trans.BizLoginTrans;
import im.yixin.b.qiye.network.http.trans.CancelSessionTopTrans;
import im.yixin.b.qiye.network.http.trans.CancelWebLoginTrans;
import im.yixin.b.qiye.network.http.trans.ChangeCorpTeamOwnerTrans;
import im.yixin.b.qiye.network.http.trans.ChangeTasksTrans;
import im.yixin.b.qiye.network.http.trans.CheckAddAdminsTrans;
import im.yixin.b.qiye.network.http.trans.CheckAddMemberToGroupTrans;
import im.yixin.b.qiye.network.http.trans.CheckChangeOwnerTrans;
import im.yixin.b.qiye.network.http.trans.CheckCreateGroupTrans;
import im.yixin.b.qiye.network.http.trans.CheckSmsCodeTrans;
import im.yixin.b.qiye.network.http.trans.CheckUpdateNotLoginTrans;
import im.yixin.b.qiye.network.http.trans.CreateFeedbackTrans;
import im.yixin.b.qiye.network.http.trans.CreateUserTrans;
import im.yixin.b.qiye.network.http.trans.DeleteCollectStickerTrans;
import im.yixin.b.qiye.network.http.trans.DeleteFavorTrans;
import im.yixin.b.qiye.network.http.trans.DeleteLabelsTrans;
import im.yixin.b.qiye.network.http.trans.DeleteTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.DeleteTaskTrans;
import im.yixin.b.qiye.network.http.trans.EnterCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.EnterGroupByQRSTrans;
import im.yixin.b.qiye.network.http.trans.EnterGroupByQRTrans;
import im.yixin.b.qiye.network.http.trans.ExitCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamApplyListTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamInfoTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamInfosTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamMembersTrans;
import im.yixin.b.qiye.network.http.trans.FetchCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.FetchFavorTrans;
import im.yixin.b.qiye.network.http.trans.FetchLabelsTrans;
import im.yixin.b.qiye.network.http.trans.FetchSpecialContactMessageTrans;
import im.yixin.b.qiye.network.http.trans.FetchTaskCommentTrans;
import im.yixin.b.qiye.network.http.trans.FetchTasksTrans;
import im.yixin.b.qiye.network.http.trans.FetchUnreadTaskMessagesTrans;
import im.yixin.b.qiye.network.http.trans.FindPWTrans;
import im.yixin.b.qiye.network.http.trans.GetAppListTrans;
import im.yixin.b.qiye.network.http.trans.GetBatchUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.GetBindEmailTrans;
import im.yixin.b.qiye.network.http.trans.GetChildByDepIdTrans;
import im.yixin.b.qiye.network.http.trans.GetCollectStickersTrans;
import im.yixin.b.qiye.network.http.trans.GetCompanyConfigTrans;
import im.yixin.b.qiye.network.http.trans.GetDepartmentTrans;
import im.yixin.b.qiye.network.http.trans.GetFrequentUserListTrans;
import im.yixin.b.qiye.network.http.trans.GetImportantNoticeTrans;
import im.yixin.b.qiye.network.http.trans.GetQRCodeTrans;
import im.yixin.b.qiye.network.http.trans.GetRemarkListTrans;
import im.yixin.b.qiye.network.http.trans.GetSessionTopListTrans;
import im.yixin.b.qiye.network.http.trans.GetTicketTrans;
import im.yixin.b.qiye.network.http.trans.GetUpgradeTrans;
import im.yixin.b.qiye.network.http.trans.GetUserActiveStatusTrans;
import im.yixin.b.qiye.network.http.trans.GetUserInfoListTrans;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.GetUserStatusTrans;
import im.yixin.b.qiye.network.http.trans.GetVisiblePermissionTrans;
import im.yixin.b.qiye.network.http.trans.InlineBindEmailTrans;
import im.yixin.b.qiye.network.http.trans.InlineEmailAuthTrans;
import im.yixin.b.qiye.network.http.trans.InlineGetBindInfoTrans;
import im.yixin.b.qiye.network.http.trans.InlineUnBindEmailTrans;
import im.yixin.b.qiye.network.http.trans.InviteActiveTrans;
import im.yixin.b.qiye.network.http.trans.InviteJoinCorpTeamTrans;
import im.yixin.b.qiye.network.http.trans.IsMobileVisibleTrans;
import im.yixin.b.qiye.network.http.trans.LoginTokenTrans;
import im.yixin.b.qiye.network.http.trans.LoginTrans;
import im.yixin.b.qiye.network.http.trans.MoveCollectStickerTrans;
import im.yixin.b.qiye.network.http.trans.QueryWebListTrans;
import im.yixin.b.qiye.network.http.trans.RemoveMobileTrans;
import im.yixin.b.qiye.network.http.trans.ResetQRTrans;
import im.yixin.b.qiye.network.http.trans.SearchUserListTrans;
import im.yixin.b.qiye.network.http.trans.SendCodeTrans;
import im.yixin.b.qiye.network.http.trans.SendSmsCodeLoginedTrans;
import im.yixin.b.qiye.network.http.trans.SendSmsCodeTrans;
import im.yixin.b.qiye.network.http.trans.SetBusyTrans;
import im.yixin.b.qiye.network.http.trans.SetCorpTeamManagerTrans;
import im.yixin.b.qiye.network.http.trans.SetFrequentUserTrans;
import im.yixin.b.qiye.network.http.trans.SetRemarkNameTrans;
import im.yixin.b.qiye.network.http.trans.SetSessionTopTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskAlarmTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskLabelsTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskMsgReadTrans;
import im.yixin.b.qiye.network.http.trans.SetTaskStatusTrans;
import im.yixin.b.qiye.network.http.trans.TSCountTrans;
import im.yixin.b.qiye.network.http.trans.TSDelMsgAllTrans;
import im.yixin.b.qiye.network.http.trans.TSDelMsgTrans;
import im.yixin.b.qiye.network.http.trans.TSGetCommentListTrans;
import im.yixin.b.qiye.network.http.trans.TSGetCommentsAfterCommentIdTrans;
import im.yixin.b.qiye.network.http.trans.TSGetFeedListTrans;
import im.yixin.b.qiye.network.http.trans.TSGetFeedTrans;
import im.yixin.b.qiye.network.http.trans.TSGetMsgTrans;
import im.yixin.b.qiye.network.http.trans.TSGetTopicListTrans;
import im.yixin.b.qiye.network.http.trans.TSGetUserFeedListTrans;
import im.yixin.b.qiye.network.http.trans.TSPutCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSPutFeedTrans;
import im.yixin.b.qiye.network.http.trans.TSPutSmileTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveFeedTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveSmileTrans;
import im.yixin.b.qiye.network.http.trans.TSSetTimeTrans;
import im.yixin.b.qiye.network.http.trans.TelCancelTrans;
import im.yixin.b.qiye.network.http.trans.TelGetDetailAndStatusTrans;
import im.yixin.b.qiye.network.http.trans.UnBindEmailTrans;
import im.yixin.b.qiye.network.http.trans.UpdateCorpTeamInfoTrans;
import im.yixin.b.qiye.network.http.trans.UpdateLabelsTrans;
import im.yixin.b.qiye.network.http.trans.UpdateMobileTrans;
import im.yixin.b.qiye.network.http.trans.UpdatePWTrans;
import im.yixin.b.qiye.network.http.trans.UpdateUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.UrgeQueryTrans;
import im.yixin.b.qiye.network.http.trans.ValidCodeTrans;
import im.yixin.b.qiye.network.http.trans.ValidPWForSettingTrans;
import im.yixin.b.qiye.network.http.trans.ValidPWTrans;
import im.yixin.b.qiye.network.http.trans.ValidQRSTrans;
import im.yixin.b.qiye.network.http.trans.ValidUserTrans;
import im.yixin.b.qiye.network.http.trans.ValidateJsTrans;
import im.yixin.b.qiye.network.http.trans.WebConfirmLoginTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds no instance state: every member is static, so calls from any thread share only the
 * external helpers they touch, such as the AccountHelper timetag maps and
 * AppHelper.requestAppStatus.
 */
public class FNHttpClient {
    /**
     * Log tag, used in this class only by the error log in createBgTrans when a stored favor list
     * cannot be parsed.
     */
    private static final String TAG = "FNHttpClient";

    /**
     * Asks for upgrade information for the signed-in user and returns the transaction, or null
     * when no usable uid exists. The version code sent is fixed in the code, unlike
     * checkUpdateNotLogin, which takes it from the caller.
     */
    public static HttpTrans getUpgradeMsg(boolean forceCheck) {
        long uid = 0;
        // Long.parseLong throws NumberFormatException for null as well as for non-numeric text, so
        // a missing or malformed uid leaves uid at 0 instead of crashing. For example "12345"
        // gives 12345, while null or "abc" gives 0.
        try {
            uid = Long.parseLong(AccountHelper.getUid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // A uid of 0 is treated as "no user", so nothing is sent and null is returned; callers
        // must check for null before using the result.
        if (uid != 0) {
            GetUpgradeReqInfo reqInfo = new GetUpgradeReqInfo();
            reqInfo.setDeviceType(1);
            reqInfo.setUid(uid);
            reqInfo.setVersionCode(132L);
            reqInfo.setForceCheck(forceCheck);
            GetUpgradeTrans trans = new GetUpgradeTrans(reqInfo);
            // The returned HttpTask is dropped; the caller keeps the transaction itself, which is
            // the key cancel works with.
            send(trans);

            return trans;
        } else {
            return null;
        }
    }

    /**
     * Upgrade check for when no user is signed in: no uid is set on the request, the caller
     * supplies the version code, and a separate transaction class, CheckUpdateNotLoginTrans,
     * handles the reply.
     */
    public static HttpTrans checkUpdateNotLogin(long versionCode) {
        GetUpgradeReqInfo reqInfo = new GetUpgradeReqInfo();
        reqInfo.setDeviceType(1);
        reqInfo.setVersionCode(versionCode);
        CheckUpdateNotLoginTrans trans = new CheckUpdateNotLoginTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Checks an account before sign-up or login, sending it together with the device MAC read from
     * WakeLockUtil.
     */
    public static HttpTrans netValidUser(String account) {
        ValidUserReqInfo reqInfo = new ValidUserReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        ValidUserTrans trans = new ValidUserTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Creates a user with an activation code and the mobile-visibility flag. The transaction is
     * built before the password is set because FNHttpsPolicy.encryptPW needs that transaction's
     * request header to encrypt the password.
     */
    public static HttpTrans netCreateUser(String account, String name, String pw, String activeCode, int isMobileVisible) {
        CreateUserReqInfo reqInfo = new CreateUserReqInfo();
        reqInfo.setAccount(account);
        reqInfo.setName(name);
        CreateUserTrans trans = new CreateUserTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        // The password is encrypted with the header of this same transaction, so it must be
        // created after the transaction and before the request is handed over again by setReqData.
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        reqInfo.setActiveCode(activeCode);
        reqInfo.setIsMobileVisible(isMobileVisible);
        // Hands the completed request, now holding the encrypted password and all other fields, to
        // the transaction before it is sent.
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * @param account 账号
     * @param name    display name
     * @param pw      密码
     */
    public static HttpTrans netCreateUser(String account, String name, String pw) {
        // Same flow as the five-argument overload, but activeCode and isMobileVisible are set to
        // null explicitly instead of being given values.
        CreateUserReqInfo reqInfo = new CreateUserReqInfo();
        reqInfo.setAccount(account);
        reqInfo.setName(name);
        CreateUserTrans trans = new CreateUserTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        reqInfo.setActiveCode(null);
        reqInfo.setIsMobileVisible(null);
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * @param account 账号
     * @param pw      密码
     */
    public static HttpTrans netLogin(String account, String pw) {
        // Password login. The MAC comes from DeviceInfoUtil here, whereas most other requests in
        // this class read it from WakeLockUtil. The transaction is created first so its header can
        // be used to encrypt the password.
        LoginReqInfo reqInfo = new LoginReqInfo();
        LoginTrans trans = new LoginTrans(reqInfo);
        reqInfo.setMac(DeviceInfoUtil.getMac());
        reqInfo.setAccount(account);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Token login: the account and access token are placed on the request along with the device
     * MAC, and the request is attached to the transaction with setReqData before sending.
     */
    public static HttpTrans netTokenLogin(String account, String accessToken) {
        LoginTokenReqInfo reqInfo = new LoginTokenReqInfo();
        LoginTokenTrans trans = new LoginTokenTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        FNHttpsPolicy.encryptPW(accessToken, trans.getReqHeader());
        reqInfo.setAccessToken(accessToken);
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * @param email 邮箱
     * @param type  验证码类型
     * @param use   是否直接使用验证码
     */
    public static HttpTrans sendCode(String email, int type, boolean use) {
        // Requests a verification code for an email. The use flag is passed to the SendCodeTrans
        // constructor rather than placed in the request body, so it shapes how the reply is
        // handled on the client side.
        SendCodeReqInfo reqInfo = new SendCodeReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setEmail(email);
        reqInfo.setType(type);
        SendCodeTrans trans = new SendCodeTrans(reqInfo, use);
        send(trans);

        return trans;
    }

    /**
     * @param email      邮箱
     * @param validation 验证码
     * @param type       验证码类型
     */
    public static HttpTrans validCode(String email, String validation, int type) {
        // Checks a verification code; the validation string is stored in the request's activeCode
        // field, together with the email, code type and MAC.
        ValidCodeReqInfo reqInfo = new ValidCodeReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setEmail(email);
        reqInfo.setType(type);
        reqInfo.setActiveCode(validation);
        ValidCodeTrans trans = new ValidCodeTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * @param account  账号
     * @param pw       密码
     * @param pwType   密码类型
     */
    public static HttpTrans validPW(String account, String pw, String pwType) {
        // Verifies a password of the given type for an account; the password is encrypted with
        // this transaction's header before being attached.
        ValidPWReqInfo reqInfo = new ValidPWReqInfo();
        ValidPWTrans trans = new ValidPWTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        reqInfo.setPasswordType(pwType);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * @param account  账号
     * @param pw       密码
     * @param pwType   密码类型
     */
    public static HttpTrans validPWForSetting(String account, String pw, String pwType) {
        // Builds the same request body as validPW; the differences are the ValidPWForSettingTrans
        // class and the setPreDo(false) call, so replies reach a separate handler.
        ValidPWReqInfo reqInfo = new ValidPWReqInfo();
        ValidPWForSettingTrans trans = new ValidPWForSettingTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        reqInfo.setPasswordType(pwType);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        trans.setReqData(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * @param account    账号
     * @param validation 验证码
     * @param pw         密码
     */
    public static HttpTrans findPW(String account, String validation, String pw) {
        // Resets a password using a verification code: the new password is encrypted with the
        // transaction's header and the code goes into activeCode.
        FindPWReqInfo reqInfo = new FindPWReqInfo();
        FindPWTrans trans = new FindPWTrans(reqInfo);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        reqInfo.setActiveCode(validation);
        trans.setReqData(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Fetches one user's details. The companyId argument is written into the request's uid field
     * and the uid argument into contactId.
     */
    public static HttpTrans getUserInfo(String companyId, String uid) {
        GetUserInfoReqInfo infoReqInfo = new GetUserInfoReqInfo();
        infoReqInfo.setUid(companyId);
        infoReqInfo.setContactId(uid);
        GetUserInfoTrans trans = new GetUserInfoTrans(infoReqInfo);
        send(trans);

        return trans;
    }

    /**
     * Requests the user list since a timetag, but skips the request when the same timetag was
     * already requested for the current uid, returning null in that case so callers must handle a
     * null result.
     */
    public static HttpTrans getUserList(String companyId, long timetag) {
        ConcurrentHashMap<String, Long> map = AccountHelper.getUserTimetagMap();
        Long anchorTimetag = map.get(AccountHelper.getUid());
        // The stored Long is unboxed for the comparison, so values are compared, not references.
        // With 100 stored for this uid, a call with 100 returns null, while a call with 101 goes
        // on and overwrites the entry with 101.
        if (anchorTimetag != null && anchorTimetag == timetag) {
            return null;
        }

        // The timetag is recorded before the request is sent, so it counts as requested whatever
        // happens to the request, including the offline path in send that returns without queuing.
        map.put(AccountHelper.getUid(), timetag);

        GetInfoUserListReqInfo infoUserListReqInfo = new GetInfoUserListReqInfo();
        infoUserListReqInfo.setCompanyId(companyId);
        infoUserListReqInfo.setTimetag(timetag);

        GetUserInfoListTrans trans = new GetUserInfoListTrans(infoUserListReqInfo);
        send(trans);
        return trans;
    }

    /**
     * Sends a request built entirely by the caller; no fields are added or checked here.
     */
    public static HttpTrans updateUserInfo(UpdateUserInfoReqInfo updateUserInfoReqInfo) {
        UpdateUserInfoTrans trans = new UpdateUserInfoTrans(updateUserInfoReqInfo);
        send(trans);
        return trans;
    }

    /**
     * Changes a password. Both old and new passwords are encrypted with the header of the same
     * transaction, so the transaction must exist before either value is computed; the account goes
     * into the request's email field.
     */
    public static HttpTrans updatePW(String account, String oldPW, String newPW) {

        UpdatePWReqInfo reqInfo = new UpdatePWReqInfo();
        UpdatePWTrans trans = new UpdatePWTrans(reqInfo);
        reqInfo.setEmail(account);
        String oldPW_ = FNHttpsPolicy.encryptPW(oldPW, trans.getReqHeader());
        String newPW_ = FNHttpsPolicy.encryptPW(newPW, trans.getReqHeader());
        reqInfo.setOldPw(oldPW_);
        reqInfo.setNewPw(newPW_);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        trans.setReqData(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * The request is built by SetBusyReqInfo.genInstance from the uid and busy flag rather than by
     * setters.
     */
    public static HttpTrans setBusy(long uid, int isBusy) {
        SetBusyReqInfo setBusyReqInfo = SetBusyReqInfo.genInstance(uid, isBusy);
        SetBusyTrans trans = new SetBusyTrans(setBusyReqInfo);
        send(trans);
        return trans;
    }

    /**
     * Asks the server whether a group of count members may be created; setPreDo(false) is applied
     * as in the other check requests.
     */
    public static HttpTrans checkCreateGroup(int count) {
        CheckCreateGroupReqInfo checkCreateGroupReqInfo = new CheckCreateGroupReqInfo();
        checkCreateGroupReqInfo.setCount(count);
        CheckCreateGroupTrans trans = new CheckCreateGroupTrans(checkCreateGroupReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Asks whether group ownership can pass to the given user id.
     */
    public static HttpTrans checkChangeOwner(int toId) {
        CheckChangeOwnerReqInfo checkChangeOwnerReqInfo = new CheckChangeOwnerReqInfo();
        checkChangeOwnerReqInfo.setToUserId(toId);
        CheckChangeOwnerTrans trans = new CheckChangeOwnerTrans(checkChangeOwnerReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Asks whether count members can be added to a group; masterNum is written into the request's
     * type field.
     */
    public static HttpTrans checkAddMemberToGroup(String groupId, int count, int masterNum) {
        CheckAddMemberToGroupReqInfo checkAddMemberToGroupReqInfo = new CheckAddMemberToGroupReqInfo();
        checkAddMemberToGroupReqInfo.setTid(groupId);
        checkAddMemberToGroupReqInfo.setCount(count);
        checkAddMemberToGroupReqInfo.setType(masterNum);
        CheckAddMemberToGroupTrans trans = new CheckAddMemberToGroupTrans(checkAddMemberToGroupReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Checks whether count admins can be added to a group when only the number, not the accounts,
     * is known.
     */
    public static HttpTrans checkAddAdmins(String groupId, int count) {
        CheckAddAdminsReqInfo checkAddAdminsReqInfo = new CheckAddAdminsReqInfo();
        checkAddAdminsReqInfo.setCount(count);
        checkAddAdminsReqInfo.setTid(groupId);
        CheckAddAdminsTrans trans = new CheckAddAdminsTrans(checkAddAdminsReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * List variant: the count is taken from the list size and the accounts are sent too, so a null
     * list throws NullPointerException at the size call; an empty list sends a count of 0.
     */
    public static HttpTrans checkAddAdmins(String groupId, List<String> accounts) {
        CheckAddAdminsReqInfo checkAddAdminsReqInfo = new CheckAddAdminsReqInfo();
        checkAddAdminsReqInfo.setCount(accounts.size());
        checkAddAdminsReqInfo.setAccounts(accounts);
        checkAddAdminsReqInfo.setTid(groupId);
        CheckAddAdminsTrans trans = new CheckAddAdminsTrans(checkAddAdminsReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches the QR code of a group identified by groupId.
     */
    public static HttpTrans getQRCode(String groupId) {
        GetQRCodeReqInfo getQRCodeReqInfo = new GetQRCodeReqInfo();
        getQRCodeReqInfo.setTid(groupId);
        GetQRCodeTrans trans = new GetQRCodeTrans(getQRCodeReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Resets a group's QR code; the reply is handled by ResetQRTrans.
     */
    public static HttpTrans resetQRCode(String groupId) {
        ResetQRCodeReqInfo resetQRCodeReqInfo = new ResetQRCodeReqInfo();
        resetQRCodeReqInfo.setTid(groupId);
        ResetQRTrans trans = new ResetQRTrans(resetQRCodeReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Joins a group from a scanned QR code: the user id goes into the request while key is passed
     * to the transaction constructor instead.
     */
    public static HttpTrans enterGroupByQR(String userId, String key) {
        EnterGroupByQRReqInfo enterGroupByQRReqInfo = new EnterGroupByQRReqInfo();
        enterGroupByQRReqInfo.setUid(userId);
        EnterGroupByQRTrans trans = new EnterGroupByQRTrans(enterGroupByQRReqInfo, key);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Requests the work-app list. AppHelper.requestAppStatus is set to 2 before sending, so it
     * holds that value even when send finds no network and returns without queuing the request.
     */
    public static HttpTrans getAppList(String companyId) {
        AppHelper.requestAppStatus = 2;
        GetAppListReqInfo reqInfo = new GetAppListReqInfo();
        reqInfo.setUserId(companyId);
        GetAppListTrans trans = new GetAppListTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Same as the one-argument version, with the caller's type also written into the request's
     * position field.
     */
    public static HttpTrans getAppList(String companyId, int type) {
        AppHelper.requestAppStatus = 2;
        GetAppListReqInfo reqInfo = new GetAppListReqInfo();
        reqInfo.setPosition(type);
        reqInfo.setUserId(companyId);
        GetAppListTrans trans = new GetAppListTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Lists web sessions for the given uid; the reply is handled by QueryWebListTrans.
     */
    public static HttpTrans queryWebList(String uid) {
        QueryWebListReqInfo reqInfo = new QueryWebListReqInfo();
        reqInfo.setUid(uid);
        QueryWebListTrans trans = new QueryWebListTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * The companyId argument is written into the request's url field.
     */
    public static HttpTrans getTicket(String companyId) {
        GetTicketReqInfo reqInfo = new GetTicketReqInfo();
        reqInfo.setUrl(companyId);
        GetTicketTrans trans = new GetTicketTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Sends the parameters of a JavaScript signature check: url, appId as appKey, nonce, timestamp
     * and signature are copied one-to-one into the request.
     */
    public static HttpTrans validateJs(String nonce, String timestamp, String url, String appId, String signature) {
        ValidateJsReqInfo validateJsReqInfo = new ValidateJsReqInfo();
        validateJsReqInfo.setUrl(url);
        validateJsReqInfo.setAppKey(appId);
        validateJsReqInfo.setNonce(nonce);
        validateJsReqInfo.setTimestamp(timestamp);
        validateJsReqInfo.setSignature(signature);
        ValidateJsTrans trans = new ValidateJsTrans(validateJsReqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Login with email and password for a separate business login path; like netLogin, the
     * password is encrypted with the transaction's own header before setReqData.
     */
    public static HttpTrans bizLogin(String email, String pw) {
        BizLoginReqInfo reqInfo = new BizLoginReqInfo();
        BizLoginTrans trans = new BizLoginTrans(reqInfo);
        reqInfo.setEmail(email);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pw, trans.getReqHeader()));
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        trans.setReqData(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * No request object is built: the scanned QR text is set directly on the transaction as its
     * address URL.
     */
    public static HttpTrans enterGroupForSign(String qr) {
        EnterGroupByQRSTrans trans = new EnterGroupByQRSTrans();
        trans.setPreDo(false);
        trans.setAddrUrl(qr);
        send(trans);
        return trans;
    }

    /**
     * Checks a scanned QR address; the login type is set on the transaction itself rather than on
     * a request object.
     */
    public static HttpTrans validQR(String addrUrl,int loginType) {
        ValidQRSTrans trans = new ValidQRSTrans();
        trans.setAddrUrl(addrUrl);
        trans.setLoginType(loginType);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Confirms a web login; the MAC comes from the caller here, whereas cancalWebLogin reads the
     * device MAC itself.
     */
    public static HttpTrans webLogin(String mac, String qrType) {
        WebConfirmLoginReqInfo webLoginReqInfo = new WebConfirmLoginReqInfo();
        webLoginReqInfo.setMac(mac);
        webLoginReqInfo.setQrcodeType(qrType);

        WebConfirmLoginTrans trans = new WebConfirmLoginTrans(webLoginReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Cancels a pending web login, sending the local MAC and writing companyType into the
     * request's qrcodeType field.
     */
    public static HttpTrans cancalWebLogin(String companyType) {
        CancelWebLoginReqInfo cancelWebLoginReqInfo = new CancelWebLoginReqInfo();
        AccountHelper.getContext();
        cancelWebLoginReqInfo.setMac(WakeLockUtil.getMac());
        cancelWebLoginReqInfo.setQrcodeType(companyType);

        CancelWebLoginTrans trans = new CancelWebLoginTrans(cancelWebLoginReqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Returns nothing, so the caller gets no transaction to match replies with or to cancel; the
     * result arrives only through the event path.
     */
    public static void bindEmail(String email) {
        BindEmailReqInfo bindEmailReqInfo = new BindEmailReqInfo();
        bindEmailReqInfo.setEmail(email);
        BindEmailTrans trans = new BindEmailTrans(bindEmailReqInfo);
        trans.setPreDo(false);
        send(trans);
    }

    /**
     * Unbinds an email; like bindEmail it returns nothing to the caller.
     */
    public static void unBindEmail(String email) {
        UnBindEmailReqInfo unBindEmailReqInfo = new UnBindEmailReqInfo();
        unBindEmailReqInfo.setEmail(email);
        UnBindEmailTrans trans = new UnBindEmailTrans(unBindEmailReqInfo);
        trans.setPreDo(false);
        send(trans);
    }

    /**
     * Fetches the email bound to a user; it returns nothing and sends without setPreDo(false).
     */
    public static void getBindEmail(String userId) {
        GetBindEmailReqInfo reqInfo = new GetBindEmailReqInfo();
        reqInfo.setUserId(userId);
        GetBindEmailTrans trans = new GetBindEmailTrans(reqInfo);
        send(trans);
    }

    /**
     * Fetches important notices for the given user id.
     */
    public static HttpTrans getImportantNotice(String userId) {
        GetImportantNoticeInfo reqInfo = new GetImportantNoticeInfo();
        reqInfo.setUid(userId);
        GetImportantNoticeTrans trans = new GetImportantNoticeTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Posts a feed with its topic ids; draftId travels with the request so the reply can be tied
     * to the draft it came from.
     */
    public static HttpTrans tsPutFeed(String content, ArrayList<Long> topics, int draftId) {
        TSPutFeedReqInfo feedReq = new TSPutFeedReqInfo();
        feedReq.setContent(content);
        feedReq.setTopics(topics);
        feedReq.setDraftId(draftId);

        TSPutFeedTrans trans = new TSPutFeedTrans(feedReq);
        send(trans);

        return trans;
    }

    /**
     * Pages through the feed list: cnt becomes the limit and feedId is written into the time field
     * as the paging anchor, optionally narrowed to one topic.
     */
    public static HttpTrans tsGetFeedList(int cnt, Long feedId, Long topicId, boolean bPostRefresh) {
        TSGetFeedListReqInfo feedReq = new TSGetFeedListReqInfo();
        feedReq.setLimit(cnt);
        feedReq.setTime(feedId);
        feedReq.setTopicId(topicId);
        feedReq.setPostRefresh(bPostRefresh);
        TSGetFeedListTrans trans = new TSGetFeedListTrans(feedReq);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches one feed; reqAttachment decides whether attachments are asked for.
     */
    public static HttpTrans tsGetFeed(Long feedId, boolean reqAttachment) {
        TSGetFeedReqInfo feedReq = new TSGetFeedReqInfo();
        feedReq.setFeedId(feedId);
        feedReq.setAttach(reqAttachment);
        TSGetFeedTrans trans = new TSGetFeedTrans(feedReq);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Deletes the feed with the given id.
     */
    public static HttpTrans tsRemoveFeed(Long feedId) {
        TSRemoveFeedReqInfo feedReq = new TSRemoveFeedReqInfo();
        feedReq.setFeedId(feedId);
        TSRemoveFeedTrans trans = new TSRemoveFeedTrans(feedReq);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Posts a comment on a feed; replyId and replyCommentId carry the target being replied to.
     */
    public static HttpTrans tsPutComment(Long feedId, String content, Long replyId, Long replyCommentId) {
        TSPutCommentReqInfo reqInfo = new TSPutCommentReqInfo();
        reqInfo.setFeedId(feedId);
        reqInfo.setContent(content);
        reqInfo.setReply(replyId);
        reqInfo.setReplyCommentId(replyCommentId);
        TSPutCommentTrans trans = new TSPutCommentTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Adds a smile to a feed; only the feed id is needed.
     */
    public static HttpTrans tsPutSimle(Long feedId) {
        TSPutSmileReqInfo reqInfo = new TSPutSmileReqInfo();
        reqInfo.setFeedId(feedId);
        TSPutSmileTrans trans = new TSPutSmileTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches feed messages from msgTime; update is sent as a flag with the request.
     */
    public static FNHttpsTrans tsGetMsg(Long msgTime, boolean update) {
        TSGetMsgReqInfo reqInfo = new TSGetMsgReqInfo();
        reqInfo.setTime(msgTime);
        reqInfo.setUpdate(update);
        TSGetMsgTrans trans = new TSGetMsgTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Sends two timestamps, for new feeds and related items.
     */
    public static FNHttpsTrans tsSetTime(Long newFeedT, Long relatedT) {
        TSSetTimeReqInfo reqInfo = new TSSetTimeReqInfo();
        reqInfo.setNewFeed(newFeedT);
        reqInfo.setRelated(relatedT);
        TSSetTimeTrans trans = new TSSetTimeTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Asks for counters; the two booleans choose which counts the request marks, and feedCount is
     * sent as the feed number. Unlike most feed calls it does not call setPreDo(false).
     */
    public static FNHttpsTrans tsCount(int feedCount, boolean newFeedCount, boolean relatedCount) {
        TSCountReqInfo reqInfo = new TSCountReqInfo();
        reqInfo.setFeedNum(feedCount);
        reqInfo.setNewFeed(newFeedCount);
        reqInfo.setRelated(relatedCount);
        TSCountTrans trans = new TSCountTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Builds the removal request from the feed id and sends it with setPreDo(false).
     */
    public static FNHttpsTrans tsRemoveSmile(Long feedId, Long smileId) {
        TSRemoveSmileReqInfo reqInfo = new TSRemoveSmileReqInfo();
        reqInfo.setFeedId(feedId);
        TSRemoveSmileTrans trans = new TSRemoveSmileTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Removes one comment, identified by both its feed id and its comment id.
     */
    public static FNHttpsTrans tsRemoveComment(Long feedId, Long commentId) {
        TSRemoveCommentReqInfo reqInfo = new TSRemoveCommentReqInfo();
        reqInfo.setFeedId(feedId);
        reqInfo.setId(commentId);
        TSRemoveCommentTrans trans = new TSRemoveCommentTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Returns nothing; cnt is written into the request's type field and feedTime into time.
     */
    public static void tsGetCommentList(int cnt, Long feedId, Long feedTime) {
        TSGetCommentListReqInfo reqInfo = new TSGetCommentListReqInfo();
        reqInfo.setType(cnt);
        reqInfo.setFeedId(feedId);
        reqInfo.setTime(feedTime);
        TSGetCommentListTrans trans = new TSGetCommentListTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
    }

    /**
     * Deletes one feed message by id.
     */
    public static FNHttpsTrans tsDelMsg(Long msgId) {
        TSDelMsgReqInfo reqInfo = new TSDelMsgReqInfo();
        reqInfo.setMsgId(msgId);
        TSDelMsgTrans trans = new TSDelMsgTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Deletes all feed messages; no request object is needed.
     */
    public static FNHttpsTrans tsDelMsgAll() {
        TSDelMsgAllTrans trans = new TSDelMsgAllTrans();
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches comments after the given comment id.
     */
    public static FNHttpsTrans tsGetLastCommentList(Long commentId) {
        TSGetCommentsAfterCommentIdReqInfo reqInfo = new TSGetCommentsAfterCommentIdReqInfo();
        reqInfo.setCommentId(commentId);
        TSGetCommentsAfterCommentIdTrans trans = new TSGetCommentsAfterCommentIdTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Pages one user's feeds, starting from the given time.
     */
    public static FNHttpsTrans tsGetUserFeedList(Long time, Long uid) {
        TSGetUserFeedListReqInfo reqInfo = new TSGetUserFeedListReqInfo();
        reqInfo.setTime(time);
        reqInfo.setUid(uid);
        TSGetUserFeedListTrans trans = new TSGetUserFeedListTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches the topic list; no request object is needed.
     */
    public static FNHttpsTrans tsGetTopiclist() {
        TSGetTopicListTrans trans = new TSGetTopicListTrans();
        send(trans);
        return trans;
    }

    /**
     * Submits feedback sent straight away: client, OS and extra data come from WakeLockUtil, the
     * version name from AppConfig, and url is sent as the log address.
     */
    public static FNHttpsTrans createFeedback(String fContent, String pic,
            int type, String url) {
        CreateFeedbackReqInfo reqInfo = new CreateFeedbackReqInfo();
        reqInfo.setFeedContent(fContent);
        reqInfo.setFeedPic(pic);
        reqInfo.setFeedType(type);
        reqInfo.setFeedClient(WakeLockUtil.getClient());
        reqInfo.setFeedOS(WakeLockUtil.getOs());
        reqInfo.setFeedVersion(AppConfig.getVersionName());
        reqInfo.setFeedExtends(WakeLockUtil.getExtends());
        reqInfo.setLogUrl(url);
        CreateFeedbackTrans trans = new CreateFeedbackTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }


    /**
     * Same body as createFeedback but without a log URL, sent on the background path: addBgReq
     * marks it, and sendBg hands it to BgRequestExecutor when offline. createBgTrans case 560
     * rebuilds this transaction from JSON later.
     */
    public static FNHttpsTrans createFeedback1(String fContent, String pic, int type) {
        CreateFeedbackReqInfo reqInfo = new CreateFeedbackReqInfo();
        reqInfo.setFeedContent(fContent);
        reqInfo.setFeedPic(pic);
        reqInfo.setFeedType(type);
        reqInfo.setFeedClient(WakeLockUtil.getClient());
        reqInfo.setFeedOS(WakeLockUtil.getOs());
        reqInfo.setFeedVersion(AppConfig.getVersionName());
        reqInfo.setFeedExtends(WakeLockUtil.getExtends());
        CreateFeedbackTrans trans = new CreateFeedbackTrans(reqInfo);
        trans.addBgReq(1, -1);
        sendBg(trans);
        return trans;
    }

    /**
     * Binds a mailbox address; the reply is handled by InlineBindEmailTrans.
     */
    public static FNHttpsTrans bindInlineEmail(String email) {
        InlineBindEmailReqInfo reqInfo = new InlineBindEmailReqInfo();
        reqInfo.setMail(email);
        InlineBindEmailTrans trans = new InlineBindEmailTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Unbinds a mailbox address.
     */
    public static FNHttpsTrans unbindInlineEmail(String email) {
        InlineUnBindEmailReqInfo reqInfo = new InlineUnBindEmailReqInfo();
        reqInfo.setMail(email);
        InlineUnBindEmailTrans trans = new InlineUnBindEmailTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * The code argument is written into the request's mail field, and the MAC is read through
     * NetworkUtils with the given context rather than WakeLockUtil.
     */
    public static FNHttpsTrans authInlineEmail(Context ctx, String code) {
        InlineEmailAuthReqInfo reqInfo = new InlineEmailAuthReqInfo();
        reqInfo.setMail(code);
        reqInfo.setMac(NetworkUtils.getMacAddress(ctx));
        InlineEmailAuthTrans trans = new InlineEmailAuthTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches binding information for a mailbox address.
     */
    public static FNHttpsTrans getInlineBindInfo(String email) {
        InlineGetBindInfoReqInfo reqInfo = new InlineGetBindInfoReqInfo();
        reqInfo.setMail(email);
        InlineGetBindInfoTrans trans = new InlineGetBindInfoTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches a conference's details and status by id.
     */
    public static FNHttpsTrans telGetDetailAndStatus(long id) {
        TelGetDetailAndStatusReqInfo reqInfo = new TelGetDetailAndStatusReqInfo();
        reqInfo.setId(id);
        TelGetDetailAndStatusTrans trans = new TelGetDetailAndStatusTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Cancels a conference; the request carries only the id.
     */
    public static FNHttpsTrans telCancelConference(long id) {
        TelIdReqInfo reqInfo = new TelIdReqInfo();
        reqInfo.setId(id);
        TelCancelTrans trans = new TelCancelTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Requests an SMS code for an account that is not signed in; msgType and type are copied into
     * the request as given.
     */
    public static FNHttpsTrans sendSmsCode(String account, final int msgType, int type) {
        SendSmsCodeReqInfo reqInfo = new SendSmsCodeReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setAccount(account);
        reqInfo.setMsgType(msgType);
        reqInfo.setType(type);
        SendSmsCodeTrans trans = new SendSmsCodeTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * SMS code for a signed-in user: the account goes into the email field, and the mobile number
     * and country code are sent alongside the two type values.
     */
    public static FNHttpsTrans sendSmsCodeLogined(String account, String mobileNumber, String countryCode, final int msgType, int type) {
        SendSmsCodeReqInfo reqInfo = new SendSmsCodeReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setEmail(account);
        reqInfo.setMobile(mobileNumber);
        reqInfo.setCountryCode(countryCode);
        reqInfo.setMsgType(msgType);
        reqInfo.setType(type);
        SendSmsCodeLoginedTrans trans = new SendSmsCodeLoginedTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Changes the mobile number using the SMS code in validation and sets its visibility in the
     * same request.
     */
    public static FNHttpsTrans updateMobile(String mobile, String validation, String countryCode, int isMobileVisible) {
        UpdateMobileReqInfo reqInfo = new UpdateMobileReqInfo();
        reqInfo.setMobile(mobile);
        reqInfo.setValidCode(validation);
        reqInfo.setCountryCode(countryCode);
        reqInfo.setIsMobileVisible(isMobileVisible);
        UpdateMobileTrans trans = new UpdateMobileTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Sets whether the user's mobile number is visible.
     */
    public static FNHttpsTrans isMobileVisible(int isVisible) {
        IsMobileVisibleReqInfo reqInfo = new IsMobileVisibleReqInfo();
        reqInfo.setIsVisible(isVisible);
        IsMobileVisibleTrans trans = new IsMobileVisibleTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Sets a remark name for a contact; the contact id goes into the guid field.
     */
    public static FNHttpsTrans setRemarkName(String contactId, String remarkName) {
        SetRemarkNameReqInfo reqInfo = new SetRemarkNameReqInfo();
        reqInfo.setGuid(contactId);
        reqInfo.setRemark(remarkName);
        SetRemarkNameTrans trans = new SetRemarkNameTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches frequent contacts changed since timetag.
     */
    public static FNHttpsTrans getFrequentUserList(long timetag) {
        GetFrequentUserListReqInfo reqInfo = new GetFrequentUserListReqInfo();
        reqInfo.setLastUpdateTime(timetag);
        GetFrequentUserListTrans trans = new GetFrequentUserListTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Marks one contact as frequent or not; the single id is passed to setGuids.
     */
    public static FNHttpsTrans setFrequentContact(String contactId, int isFrequent) {
        SetFrequentUserReqInfo reqInfo = new SetFrequentUserReqInfo();
        reqInfo.setGuids(contactId);
        reqInfo.setState(isFrequent);
        SetFrequentUserTrans trans = new SetFrequentUserTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Searches users by keyword.
     */
    public static FNHttpsTrans searchUserList(String keyword) {
        SearchUserListReqInfo searchUserListReqInfo = new SearchUserListReqInfo();
        searchUserListReqInfo.setKeyword(keyword);
        SearchUserListTrans trans = new SearchUserListTrans(searchUserListReqInfo);
        send(trans);
        return trans;
    }

    /**
     * Saves a sticker. The model is wrapped in a CollectStickerInfo and serialized with fastjson
     * into the info field, so the server gets a JSON string rather than separate fields.
     */
    public static FNHttpsTrans addCollectSticker(CollectStickerInfoJsonModel collectStickerInfoJsonModel) {

        AddCollectStickerReqInfo addCollectStickerReqInfo = new AddCollectStickerReqInfo();
        // An id is set only when present; a non-numeric id string makes Long.parseLong throw
        // NumberFormatException, which this method does not catch.
        if (collectStickerInfoJsonModel.getId() != null) {
            addCollectStickerReqInfo.setId(Long.parseLong(collectStickerInfoJsonModel.getId()));
        }
        CollectStickerInfo info = new CollectStickerInfo();
        info.setData(collectStickerInfoJsonModel);
        addCollectStickerReqInfo.setInfo(JSON.toJSONString(info));

        AddCollectStickerTrans trans = new AddCollectStickerTrans(addCollectStickerReqInfo);
        send(trans);
        return trans;
    }

    /**
     * Deletes stickers by id array.
     */
    public static FNHttpsTrans deleteCollectSticker(long[] ids) {

        DeleteCollectStickerReqInfo reqInfo = new DeleteCollectStickerReqInfo();
        reqInfo.setIds(ids);
        DeleteCollectStickerTrans trans = new DeleteCollectStickerTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Sends a caller-built request for saved stickers.
     */
    public static FNHttpsTrans getCollectStickers(GetCollectStickersReq collectStickersReq) {
        GetCollectStickersTrans trans = new GetCollectStickersTrans(collectStickersReq);
        send(trans);
        return trans;
    }

    /**
     * The id array goes straight to the transaction constructor; no request object is built here.
     */
    public static FNHttpsTrans moveCollectSticker(long[] ids) {
        MoveCollectStickerTrans trans = new MoveCollectStickerTrans(ids);
        send(trans);
        return trans;
    }

    /**
     * Fetches details for several contacts in one request.
     */
    public static FNHttpsTrans getBatchUserInfo(ArrayList<String> contactIds) {
        GetBatchUserInfoReqInfo reqInfo = new GetBatchUserInfoReqInfo();
        reqInfo.setUserIds(contactIds);
        GetBatchUserInfoTrans trans = new GetBatchUserInfoTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * 更新会话为置顶
     */
    public static FNHttpsTrans setSessionTop(String contactId, SessionTypeEnum sessionType) {
        // Pins a session on the background path. The stick time is the current millisecond clock
        // turned into a decimal string by concatenating an empty string. createBgTrans case 430
        // rebuilds this transaction from JSON.
        SessionTopInfo info = SessionTopInfo.createTopInfo(contactId, sessionType, System.currentTimeMillis() + "");
        SetSessionTopTrans trans = new SetSessionTopTrans(info);
        trans.setPreDo(false);
        trans.addBgReq(1, -1);
        sendBg(trans);

        return trans;
    }

    /**
     * 更新会话为取消置顶
     */
    public static FNHttpsTrans cancelSessionTop(String contactId, SessionTypeEnum sessionType) {
        // Unpins a session with the same background flow as setSessionTop; createBgTrans case 431
        // rebuilds it.
        SessionTopInfo info = SessionTopInfo.createTopInfo(contactId, sessionType, System.currentTimeMillis() + "");
        CancelSessionTopTrans trans = new CancelSessionTopTrans(info);
        trans.setPreDo(false);
        trans.addBgReq(1, -1);
        sendBg(trans);

        return trans;
    }

    /**
     * 获取全部会话的 置顶信息
     */
    public static FNHttpsTrans getSessionTopList() {
        // Fetches pin data for all sessions; it goes through send, not the background path.
        GetSessionTopListTrans trans = new GetSessionTopListTrans();
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 全量更新会话的 置顶信息
     */
    public static FNHttpsTrans batSetSessionTop(List<String> contactIds, List<SessionTypeEnum> sessionTypes, List<String> stickTimes) {
        // Replaces the full pin list from three parallel lists, pairing the entries that share an
        // index.
        BatSetSessionTopReqInfo reqInfo = new BatSetSessionTopReqInfo();

        List<SessionTopInfo> topInfos = new ArrayList<>();
        // The loop runs by contactIds, so sessionTypes and stickTimes must be at least as long; a
        // shorter list throws IndexOutOfBoundsException. For two contacts, entries 0 and 1 of each
        // list form the two pin records.
        for (int i = 0; i < contactIds.size(); i++) {
            topInfos.add(SessionTopInfo.createTopInfo(contactIds.get(i), sessionTypes.get(i), stickTimes.get(i)));
        }
        reqInfo.setTopList(topInfos);

        BatSetSessionTopListTrans trans = new BatSetSessionTopListTrans(reqInfo);
        sendBg(trans);

        return trans;
    }


    /**
     * 批量取消 会话的 置顶信息
     */
    public static FNHttpsTrans batCancelSessionTop(List<RecentContact> contacts) {
        // Unpins several sessions. More than one contact goes as one batch transaction on the
        // background path, while exactly one falls back to cancelSessionTop.
        FNHttpsTrans trans;

        if (contacts.size() > 1) {
            BatSetSessionTopReqInfo reqInfo = new BatSetSessionTopReqInfo();

            List<SessionTopInfo> topInfos = new ArrayList<>(contacts.size());
            for (RecentContact contact : contacts) {
                topInfos.add(SessionTopInfo.createTopInfo(contact));
            }
            reqInfo.setTopList(topInfos);


            trans = new BatCancelSessionTopListTrans(reqInfo);
            trans.setPreDo(false);
            trans.addBgReq(1, -1);
            sendBg(trans);

        } else {
            // Reached for a list of size one or zero; an empty list makes get(0) throw
            // IndexOutOfBoundsException, so callers must pass at least one contact.
            RecentContact contact = contacts.get(0);
            trans = cancelSessionTop(contact.getContactId(), contact.getSessionType());
        }

        return trans;
    }

    /**
     * 批量更新会话为置顶
     */
    public static FNHttpsTrans batSetSessionTop(List<RecentContact> contacts) {
        // Pins several sessions: two or more contacts go as one batch, one contact falls back to
        // setSessionTop. As in batCancelSessionTop, an empty list throws at get(0).
        FNHttpsTrans trans;

        if (contacts.size() > 1) {
            BatSetSessionTopReqInfo reqInfo = new BatSetSessionTopReqInfo();

            List<SessionTopInfo> topInfos = new ArrayList<>(contacts.size());
            for (RecentContact contact : contacts) {
                topInfos.add(SessionTopInfo.createTopInfo(contact));
            }
            reqInfo.setTopList(topInfos);

            trans = new BatSetSessionTopListTrans(reqInfo);
            trans.addBgReq(1, -1);
            sendBg(trans);

        } else {
            RecentContact contact = contacts.get(0);
            trans = setSessionTop(contact.getContactId(), contact.getSessionType());
        }

        return trans;
    }

    /**
     * 获取用户在线等状态
     */
    public static HttpTrans getUserStatus(String userId) {
        // The single id is wrapped in a one-element array so both overloads build the same request
        // type.
        GetUserStatusReqInfo reqInfo = new GetUserStatusReqInfo(new String[]{userId});
        GetUserStatusTrans trans = new GetUserStatusTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Asks for the status of several users at once.
     */
    public static HttpTrans getUserStatus(String[] userId) {

        GetUserStatusReqInfo reqInfo = new GetUserStatusReqInfo(userId);
        GetUserStatusTrans trans = new GetUserStatusTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * 添加收藏
     *
     * @param model 收藏的数据类型
     */
    public static FNHttpsTrans addFavor(FavorModel model) {
        // Wraps one model in a request and uses the request-taking overload, so single and bulk
        // adds follow the same background path.
        AddFavorReqInfo reqInfo = new AddFavorReqInfo();
        reqInfo.add(model);
        return addFavor(reqInfo);
    }

    /**
     * 添加收藏
     *
     * @param models 收藏的短消息数据类型的列表
     */
    public static FNHttpsTrans addFavor(List<FavorModel> models) {
        // Adds favorites on the background path: addBgReq marks the transaction and sendBg builds
        // its background form. createBgTrans case 438 parses the stored JSON array back into
        // models to rebuild it.
        AddFavorReqInfo reqInfo = new AddFavorReqInfo();
        reqInfo.addAll(models);

        AddFavorTrans trans = new AddFavorTrans(reqInfo);
        trans.addBgReq(1, -1);
        sendBg(trans);
        return trans;
    }

    /**
     * 删除收藏
     */
    public static FNHttpsTrans deleteFavor(long[] ids) {
        // Deletes favorites by id on the background path; createBgTrans case 434 parses the stored
        // JSON back into a DeleteFavorReqInfo.
        DeleteFavorReqInfo reqInfo = new DeleteFavorReqInfo();
        reqInfo.setIds(ids);
        DeleteFavorTrans trans = new DeleteFavorTrans(reqInfo);
        trans.addBgReq(1, -1);
        sendBg(trans);
        return trans;
    }

    /**
     * 拉取收藏列表
     */
    public static FNHttpsTrans fetchFavor() {
        // Fetches favorites changed since the stored timetag, or all of them when none is stored,
        // since the preference falls back to 0.
        FetchFavorReqInfo reqInfo = new FetchFavorReqInfo();
        reqInfo.setTimetag(FNPreferences.FETCH_FAVOR_ACTION.getLong(0));
        FetchFavorTrans trans = new FetchFavorTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Sends an urge to the given user id.
     */
    public static FNHttpsTrans startUrge(long searchId) {
        UrgeReqInfo req = new UrgeReqInfo();
        req.setToUid(searchId);
        UrgeQueryTrans trans = new UrgeQueryTrans(req);
        send(trans);
        return trans;
    }

    /**
     * Fetches the department tree since timetag; the uId argument is written into companyId.
     */
    public static FNHttpsTrans getDepartmentList(String uId, long timetag) {
        GetDepartmentReqInfo req = new GetDepartmentReqInfo();
        req.setCompanyId(uId);
        req.setTimetag(timetag);
        GetDepartmentTrans trans = new GetDepartmentTrans(req);
        send(trans);
        return trans;
    }

    /**
     * Fetches the children of one department node.
     */
    public static FNHttpsTrans getChildByDepId(String nodeId) {
        GetChildByDepIdReqInfo reqInfo = new GetChildByDepIdReqInfo();
        reqInfo.setNodeId(nodeId);
        GetChildByDepIdTrans trans = new GetChildByDepIdTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches the company configuration for a company id.
     */
    public static FNHttpsTrans getCompanyCongig(String companyId) {
        GetCompanyConfigReqInfo reqInfo = new GetCompanyConfigReqInfo();
        reqInfo.setCompanyId(companyId);
        GetCompanyConfigTrans trans = new GetCompanyConfigTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches remark names changed since timetag.
     */
    public static FNHttpsTrans getRemarkList(long timetag) {
        GetRemarkNameReqInfo reqInfo = new GetRemarkNameReqInfo();
        reqInfo.setLastUpdateTime(timetag);
        GetRemarkListTrans trans = new GetRemarkListTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Fetches visibility permissions changed since timetag.
     */
    public static FNHttpsTrans getVisiblePermission(long timetag) {
        GetVisiblePermissionReqInfo reqInfo = new GetVisiblePermissionReqInfo();
        reqInfo.setLastUpdateTime(timetag);
        GetVisiblePermissionTrans trans = new GetVisiblePermissionTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Checks an SMS code; all three values go to the request constructor.
     */
    public static FNHttpsTrans checkSmsCode(String account, String code, int type) {
        CheckSmsCodeReqInfo reqInfo = new CheckSmsCodeReqInfo(account, code, type);
        CheckSmsCodeTrans trans = new CheckSmsCodeTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * 绑定邮箱
     *
     * @param account  邮箱
     * @param pwd      密码
     * @param activeCode 激活码
     */
    public static FNHttpsTrans bindAccount(String account, String pwd, String activeCode) {
        // The transaction is created before the password is set because encryptPW needs its
        // header; the account, validation code and MAC are placed on the request.
        BindAccountReqInfo reqInfo = new BindAccountReqInfo();
        BindAccountTrans trans = new BindAccountTrans(reqInfo);
        reqInfo.setAccount(account);
        reqInfo.setValidCode(activeCode);
        reqInfo.setPassword(FNHttpsPolicy.encryptPW(pwd, trans.getReqHeader()));
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 绑定邮箱账号
     *
     * @param account    邮箱
     * @param activeCode 激活码
     */
    public static FNHttpsTrans bindMailAccount(String account, String activeCode) {
        // Binds a mailbox account using an activation code; the device MAC is sent with it.
        BindMailAccountReqInfo reqInfo = new BindMailAccountReqInfo();
        reqInfo.setEmail(account);
        reqInfo.setActiveCode(activeCode);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        BindMailAccountTrans trans = new BindMailAccountTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 获取用户激活状态接口
     *
     * @param account 邮箱
     */
    public static FNHttpsTrans getUserActiveStatus(String account) {
        // The same account string is written into both the email and the account fields of the
        // request.
        GetUserActiveStatusReqInfo reqInfo = new GetUserActiveStatusReqInfo();
        reqInfo.setEmail(account);
        reqInfo.setAccount(account);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        GetUserActiveStatusTrans trans = new GetUserActiveStatusTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 邀请激活
     *
     * @param uid uid
     */
    public static final FNHttpsTrans inviteActive(String uid) {
        // Invites the given user to activate, sending the device MAC with the request.
        InviteActiveReqInfo reqInfo = new InviteActiveReqInfo();
        reqInfo.setGuid(uid);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        InviteActiveTrans trans = new InviteActiveTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Removes the user's mobile number, sending only the device MAC.
     */
    public static final FNHttpsTrans removeMobile() {
        RemoveMobileReqInfo reqInfo = new RemoveMobileReqInfo();
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        RemoveMobileTrans trans = new RemoveMobileTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 特殊账号消息
     */
    public static final FNHttpsTrans fetchMessageForSpecialContact(String account, boolean isActive) {
        // Fetches messages for a special contact whose id is given as text; isActive is sent as 1
        // or 0.
        FetchSpecialContactMessageReqInfo reqInfo = new FetchSpecialContactMessageReqInfo();
        long uid = 0;
        // Text that is not a whole number, such as "abc", leaves uid at 0, and the request is
        // still sent with that value.
        try {
            uid = Long.parseLong(account);
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }
        reqInfo.setUid(uid);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());
        reqInfo.setIsActive(isActive ? 1 : 0);

        FetchSpecialContactMessageTrans trans = new FetchSpecialContactMessageTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * 拉取代办列表
     */
    public static final FNHttpsTrans fetchTasks() {
        // Fetches tasks changed since the stored timetag, or all tasks when none is stored, since
        // the preference falls back to 0.
        FetchTasksReqInfo reqInfo = new FetchTasksReqInfo();
        reqInfo.setTimetag(FNPreferences.TODO_TASKS_TIMETAG.getLong(0));

        FetchTasksTrans trans = new FetchTasksTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * 更新代办（curd）
     */
    public static final FNHttpsTrans changeTask(Task task) {
        // The task object itself is the request body; the device MAC is written onto it before
        // sending, so the caller's Task instance is changed.
        AccountHelper.getContext();
        task.setMac(WakeLockUtil.getMac());

        ChangeTasksTrans trans = new ChangeTasksTrans(task);
        send(trans);

        return trans;
    }

    /**
     * 删除代办
     *
     * @param id id
     */
    public static final FNHttpsTrans deleteTask(long id) {
        // Deletes a task by id.
        DeleteTaskReqInfo reqInfo = new DeleteTaskReqInfo();
        reqInfo.setId(id);

        DeleteTaskTrans trans = new DeleteTaskTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * 设置/关闭代办提醒
     *
     * @param id    id
     * @param alarm 是否开启提醒
     */
    public static final FNHttpsTrans setTaskAlarm(long id, long timetag, boolean alarm) {
        // alarm true sends type 2 and false sends type 1, together with the task id and its
        // timetag.
        SetTaskAlarmReqInfo reqInfo = new SetTaskAlarmReqInfo();
        reqInfo.setId(id);
        reqInfo.setTimetag(timetag);
        reqInfo.setType(alarm ? 2 : 1);

        SetTaskAlarmTrans trans = new SetTaskAlarmTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * 关闭/重启代办
     *
     * @param id     id
     * @param status 当前状态
     */
    public static final FNHttpsTrans setTaskStatus(long id, int status) {
        // Sends the caller's status value unchanged for the task.
        SetTaskStatusReqInfo reqInfo = new SetTaskStatusReqInfo();
        reqInfo.setId(id);
        reqInfo.setStatus(status);

        SetTaskStatusTrans trans = new SetTaskStatusTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * 更新代办类型
     *
     * @param id      代办id
     * @param labelId 类型id
     */
    public static final FNHttpsTrans setTaskLabel(long id, long labelId) {
        // A labelId of 0 means no label: the label list is not set at all, while any other value
        // becomes a one-element list.
        SetTaskLabelsReqInfo reqInfo = new SetTaskLabelsReqInfo();
        reqInfo.setId(id);
        if (labelId != 0) {
            List<Long> labelIds = new ArrayList<>(1);
            labelIds.add(labelId);
            reqInfo.setLabelIds(labelIds);
        }

        SetTaskLabelsTrans trans = new SetTaskLabelsTrans(reqInfo);
        send(trans);

        return trans;
    }

    public static FNHttpsTrans fetchLabels() {
        FetchLabelsReqInfo reqInfo = new FetchLabelsReqInfo();
        // 始终拉取全部标签
        reqInfo.setTimetag(0);

        // Every call asks from timetag 0, so no stored preference is read, unlike fetchTasks and
        // fetchFavor.
        FetchLabelsTrans trans = new FetchLabelsTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Copies only the id and name from the label into the request.
     */
    public static FNHttpsTrans updateLabel(Label label) {
        UpdateLabelsReqInfo reqInfo = new UpdateLabelsReqInfo();
        reqInfo.setId(label.getId());
        reqInfo.setName(label.getName());

        UpdateLabelsTrans trans = new UpdateLabelsTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Deletes a label by id.
     */
    public static FNHttpsTrans deleteLabel(long id) {
        DeleteLabelReqInfo reqInfo = new DeleteLabelReqInfo();
        reqInfo.setId(id);

        DeleteLabelsTrans trans = new DeleteLabelsTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Pages a task's comments from timetag; pullup is sent as a flag with the request.
     */
    public static FNHttpsTrans fetchTaskComments(long taskId, long timetag, boolean pullup) {
        FetchTaskCommentReqInfo reqInfo = new FetchTaskCommentReqInfo();
        reqInfo.setTaskId(taskId);
        reqInfo.setTimetag(timetag);
        reqInfo.setPullUp(pullup);

        FetchTaskCommentTrans trans = new FetchTaskCommentTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Adds a text comment to a task.
     */
    public static FNHttpsTrans addTaskComment(long taskId, String content) {
        AddTaskCommentReqInfo reqInfo = new AddTaskCommentReqInfo();
        reqInfo.setTaskId(taskId);
        reqInfo.setCommentContent(content);

        AddTaskCommentTrans trans = new AddTaskCommentTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Deletes one comment from a task.
     */
    public static FNHttpsTrans deleteTaskComment(long taskId, long commentId) {
        DeleteTaskCommentReqInfo reqInfo = new DeleteTaskCommentReqInfo();
        reqInfo.setTaskId(taskId);
        reqInfo.setCommentId(commentId);

        DeleteTaskCommentTrans trans = new DeleteTaskCommentTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Fetches unread task messages since the stored timetag, falling back to 0 when none is
     * stored, and sends the device MAC.
     */
    public static FNHttpsTrans fetchUnreadTaskMessages() {
        FetchUnreadTaskMessagesReqInfo reqInfo = new FetchUnreadTaskMessagesReqInfo();
        reqInfo.setTimetag(FNPreferences.UNREAD_TASK_MESSAGE_TIMETAG.getLong(0));
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        FetchUnreadTaskMessagesTrans trans = new FetchUnreadTaskMessagesTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * isRead true sends type 2 and false sends type 1; the message type is derived by
     * Message.getMessageType from isMyTask.
     */
    public static FNHttpsTrans setTaskMsgRead(long taskId, boolean isRead, boolean isMyTask) {
        SetTaskMsgReadReqInfo reqInfo = new SetTaskMsgReadReqInfo();
        reqInfo.setTaskId(taskId);
        reqInfo.setMessageType(Message.getMessageType(isMyTask));
        reqInfo.setType(isRead ? 2 : 1);
        AccountHelper.getContext();
        reqInfo.setMac(WakeLockUtil.getMac());

        SetTaskMsgReadTrans trans = new SetTaskMsgReadTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Shortest form: delegates with sync false, which then adds a null anchor and timetag 0.
     */
    public static FNHttpsTrans enterCorpTeam(String teamId) {
        return enterCorpTeam(teamId, false);
    }

    /**
     * Adds a null anchor and timetag 0 and keeps the caller's sync choice.
     */
    public static FNHttpsTrans enterCorpTeam(String teamId, boolean sync) {
        return enterCorpTeam(teamId, null, 0, sync);
    }

    /**
     * Keeps the caller's anchor and timetag and always sends asynchronously.
     */
    public static FNHttpsTrans enterCorpTeam(String teamId, String anchor, long timetag) {
        return enterCorpTeam(teamId, anchor, timetag, false);
    }

    /**
     * Full form that the other overloads reach. sync true runs the request through syncSend on the
     * calling thread; otherwise it is queued through send.
     */
    public static FNHttpsTrans enterCorpTeam(String teamId, String anchor, long timetag, boolean sync) {
        EnterCorpTeamReqInfo reqInfo = new EnterCorpTeamReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setMsgId(anchor);
        reqInfo.setTimetag(timetag);

        EnterCorpTeamTrans trans = new EnterCorpTeamTrans(reqInfo);
        trans.setPreDo(false);
        if (sync) {
            syncSend(trans);
        } else {
            send(trans);
        }

        return trans;
    }

    /**
     * Fetches corp teams changed since the stored timetag, falling back to 0 when none is stored.
     */
    public static FNHttpsTrans fetchCorpTeams() {
        TimeTagReqInfo reqInfo = new TimeTagReqInfo();
        reqInfo.setTimetag(FNPreferences.FETCH_CORPTEAM_TIMETAG.getLong(0L));

        FetchCorpTeamTrans trans = new FetchCorpTeamTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Applies to join a team, sending the reason text with the request.
     */
    public static FNHttpsTrans applyEnterCorpTeam(String teamId, String reason) {
        ApplyJoinCorpTeamReqInfo reqInfo = new ApplyJoinCorpTeamReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setReason(reason);

        ApplyJoinCorpTeamTrans trans = new ApplyJoinCorpTeamTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches one team's information by id.
     */
    public static FNHttpsTrans fetchCorpTeamInfo(String teamId) {
        FetchCorpTeamInfoReqInfo reqInfo = new FetchCorpTeamInfoReqInfo();
        reqInfo.setTeamId(teamId);

        FetchCorpTeamInfoTrans trans = new FetchCorpTeamInfoTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Uses the timetag CorpTeamTableHelper keeps for this team, so the fetch covers changes after
     * the last stored sync.
     */
    public static FNHttpsTrans fetchCorpTeamMembers(String teamId) {
        return fetchCorpTeamMembers(teamId, CorpTeamTableHelper.getTime(teamId));
    }

    /**
     * Fetches team members since timetag, unless that same timetag was already requested for this
     * team, in which case it returns null and sends nothing.
     */
    public static FNHttpsTrans fetchCorpTeamMembers(String teamId, long timetag) {
        ConcurrentHashMap<String, Long> map = AccountHelper.getCorpTeamTimetagMap();
        Long anchorTimetag = map.get(teamId);
        // The Long is unboxed, so values are compared. With 50 stored for team "t1", a call with
        // 50 returns null, while 60 goes on and stores 60.
        if (anchorTimetag != null && anchorTimetag == timetag) {
            return null;
        }

        // The timetag is stored before sending, so it counts as requested even when send finds no
        // network and returns without queuing.
        map.put(teamId, timetag);

        FetchCorpTeamMembersReqInfo reqInfo = new FetchCorpTeamMembersReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setTimetag(timetag);

        FetchCorpTeamMembersTrans trans = new FetchCorpTeamMembersTrans(reqInfo);
        send(trans);
        return trans;
    }

    /**
     * Sends a caller-built team update with setPreDo(false).
     */
    public static FNHttpsTrans updateCorpTeamInfo(UpdateCorpTeamInfoReqInfo reqInfo) {
        UpdateCorpTeamInfoTrans trans = new UpdateCorpTeamInfoTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * The accounts are joined with commas, so ["a","b"] becomes "a,b", and set chooses the action
     * string "set" or "cancel".
     */
    public static final FNHttpsTrans setCorpTeamManager(String teamId, List<String> accounts, boolean set) {
        SetCorpTeamManagerReqInfo reqInfo = new SetCorpTeamManagerReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setUserIds(TextUtils.join(",", accounts));
        reqInfo.setAction(set ? "set" : "cancel");

        SetCorpTeamManagerTrans trans = new SetCorpTeamManagerTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Hands a team to another member, given as account.
     */
    public static final FNHttpsTrans changeCorpTeamOwner(String teamId, String account) {
        ChangeCorpTeamOwnerReqInfo reqInfo = new ChangeCorpTeamOwnerReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setUserId(account);

        ChangeCorpTeamOwnerTrans trans = new ChangeCorpTeamOwnerTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Invites users to a team; the ids are joined with commas as in setCorpTeamManager.
     */
    public static final FNHttpsTrans inviteJoinCorpTeam(String teamId, List<String> userIds) {
        InviteJoinCorpTeamReqInfo reqInfo = new InviteJoinCorpTeamReqInfo();
        reqInfo.setTeamId(teamId);
        reqInfo.setUserIds(TextUtils.join(",", userIds));

        InviteJoinCorpTeamTrans trans = new InviteJoinCorpTeamTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);

        return trans;
    }

    /**
     * Leaves a team asynchronously by delegating with sync false.
     */
    public static final FNHttpsTrans exitCorpTeam(String teamId) {
        return exitCorpTeam(teamId, false);
    }

    /**
     * sync true runs the request through syncSend, otherwise it is queued through send.
     */
    public static final FNHttpsTrans exitCorpTeam(String teamId, boolean sync) {
        ExitJoinCorpTeamReqInfo reqInfo = new ExitJoinCorpTeamReqInfo();
        reqInfo.setTeamId(teamId);

        ExitCorpTeamTrans trans = new ExitCorpTeamTrans(reqInfo);
        trans.setPreDo(false);
        if (sync) {
            syncSend(trans);
        } else {
            send(trans);
        }

        return trans;
    }

    /**
     * Pages the join-application list from anchor; limit caps the page, and fetchNew and logIn are
     * sent as the latest and login flags.
     */
    public static final FNHttpsTrans fetchCorpTeamApplyList(long anchor, int limit, boolean fetchNew, boolean logIn) {
        FetchCorpTeamApplyListReqInfo reqInfo = new FetchCorpTeamApplyListReqInfo();
        reqInfo.setAnchor(anchor);
        reqInfo.setLimit(limit);
        reqInfo.setLatest(fetchNew);
        reqInfo.setLogin(logIn);

        FetchCorpTeamApplyListTrans trans = new FetchCorpTeamApplyListTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Accepts one join application by its id.
     */
    public static final FNHttpsTrans agreeCorpTeamApply(long applyId) {
        AgreeCorpTeamApplyReqInfo reqInfo = new AgreeCorpTeamApplyReqInfo();
        reqInfo.setApplyId(applyId);

        AgreeCorpTeamApplyTrans trans = new AgreeCorpTeamApplyTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Sends a caller-built request through AtTeamMemberTrans.
     */
    public static final FNHttpsTrans syncAtTeamMember(AtTeamMemberReqInfo reqInfo) {
        AtTeamMemberTrans trans = new AtTeamMemberTrans(reqInfo);
        trans.setPreDo(false);
        send(trans);
        return trans;
    }

    /**
     * Fetches information for several teams; gids is passed on as one string.
     */
    public static final FNHttpsTrans fetchCorpTeamInfos(String gids) {
        FetchCorpTeamInfosReqInfo reqInfo = new FetchCorpTeamInfosReqInfo();
        reqInfo.setGids(gids);

        FetchCorpTeamInfosTrans trans = new FetchCorpTeamInfosTrans(reqInfo);
        send(trans);

        return trans;
    }

    /**
     * Queues an asynchronous request. Without a connection it sets result code -106, dispatches
     * trans.toRemote() through EventDispatcher at once and returns null, so listeners get a
     * failure and nothing is queued. Otherwise HttpTaskManager runs it and returns the task.
     */
    public static HttpTask send(final FNHttpsTrans trans) {
        if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
            trans.setResCode(-106);
            EventDispatcher.dispatch(trans.toRemote(), false);
            return null;
        }

        return HttpTaskManager.getInstance().reqHttpTask(trans);
    }

    /**
     * Same offline handling as send, but with a connection the request runs by calling run() on an
     * HttpsOKFoPostSyncTask directly, so the caller's thread waits for it.
     */
    public static HttpTask syncSend(final FNHttpsTrans trans) {
        if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
            trans.setResCode(-106);
            EventDispatcher.dispatch(trans.toRemote(), false);
            return null;
        }

        return new HttpsOKFoPostSyncTask(trans).run();
    }

    /**
     * Cancels through HttpTaskManager using the transaction as the key, which is why the request
     * methods return the transaction.
     */
    public static void cancel(HttpTrans trans) {
        HttpTaskManager.getInstance().cancelTaskForKey(trans);
    }

    /**
     * Sends a background-capable transaction. buildBgReq runs first so the transaction holds its
     * background form on both paths. Offline, it goes to BgRequestExecutor instead of failing;
     * online, it is queued like send. Nothing is returned and no offline event is dispatched.
     */
    public static void sendBg(final FNHttpsTrans trans) {
        trans.buildBgReq();

        if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
            BgRequestExecutor.execute(trans);
            return;
        }

        HttpTaskManager.getInstance().reqHttpTask(trans);
    }

    /**
     * Resends a background transaction when there is a connection and does nothing when offline.
     * It does not call buildBgReq, so the transaction must already have gone through sendBg or
     * been rebuilt by createBgTrans.
     */
    public static void reSendBg(final FNHttpsTrans trans) {
        if (!NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
            return;
        }

        HttpTaskManager.getInstance().reqHttpTask(trans);
    }

    /**
     * Rebuilds a background transaction from its type code and stored JSON: 438 favor add, 434
     * favor delete, 430 pin, 431 unpin, 560 feedback. Any other code returns null.
     */
    public static HttpTrans createBgTrans(int transType, String data) {
        HttpTrans trans = null;
        switch (transType) {
            case 438:
                List<FavorModel> models = null;
                // Only this case catches parse errors: a bad array is logged and models stays
                // null, so the method returns null. In the other cases a fastjson parse exception
                // propagates to the caller.
                try {
                    models = JSON.parseArray(data, FavorModel.class);
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception disappear: " + e.getMessage());
                }

                if (models != null) {
                    AddFavorReqInfo reqInfo = new AddFavorReqInfo();
                    reqInfo.addAll(models);
                    trans = new AddFavorTrans(reqInfo);
                }
                break;
            case 434:
                // A parse that yields null still builds a DeleteFavorTrans, holding a null
                // request.
                DeleteFavorReqInfo reqInfo = JSON.parseObject(data, DeleteFavorReqInfo.class);
                trans = new DeleteFavorTrans(reqInfo);
                break;
            case 430:
                SessionTopInfo info = JSON.parseObject(data, SessionTopInfo.class);
                trans = new SetSessionTopTrans(info);
                break;
            case 431:
                SessionTopInfo cancel_info = JSON.parseObject(data, SessionTopInfo.class);
                trans = new CancelSessionTopTrans(cancel_info);
                break;
            case 560:
                // Rebuilds a feedback transaction such as those sent by createFeedback1.
                CreateFeedbackReqInfo reqInfo2 = JSON.parseObject(data, CreateFeedbackReqInfo.class);
                trans = new CreateFeedbackTrans(reqInfo2);
                break;
            default:
                break;
        }

        return trans;
    }
}
