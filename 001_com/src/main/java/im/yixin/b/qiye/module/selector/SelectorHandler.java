/*
 * Carries out what a contact selection was opened for, in two steps joined by the static
 * cacheContacts list. handle chooses the operation from a pending share path or from
 * Option.requestCode, stores the selection, shows a loading dialog and starts a server check.
 * handleRemote later receives the check result by action number, reads the stored selection, goes
 * on with adding admins, creating a team or adding members, then clears the cache. The team
 * creation and member flows pass through requestPermitCommunication, which asks the communication
 * service about the chosen employees before a team is created or joined.
 */
package im.yixin.b.qiye.module.selector;

import android.app.Activity;
import android.text.TextUtils;

import com.sysarix.lib.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.friend.activity.TeamStrangeDialogActivity;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.b.qiye.module.friend.model.CommunicationRequestModel;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.session.helper.MessageHelper2;
import im.yixin.b.qiye.module.team.activity.TeamCreateActivity;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.helper.CorpTeamApplyApi;
import im.yixin.b.qiye.module.team.helper.TeamAdminHelper;
import im.yixin.b.qiye.module.team.model.EnterpriseEmployeeModel;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.CheckAddAdminsTrans;
import im.yixin.b.qiye.network.http.trans.CheckAddMemberToGroupTrans;
import im.yixin.b.qiye.network.http.trans.CheckCreateGroupTrans;
import im.yixin.b.qiye.network.http.trans.InviteJoinCorpTeamTrans;
import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.ResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectorHandler {

    /**
     * Selection stored by onAddAdmin, onCreateTeam or onAddTeamMember for the matching reply. Only
     * one operation can be pending, because each new call overwrites it; the 2020, 2019 and 2017
     * replies set it back to null.
     */
    private static List<IContact> cacheContacts;
    /**
     * Current user's account id. It is never assigned in this class and is read only by the 2017
     * reply when requestCode is 105.
     */
    public static String acount;

    /**
     * Handles a reply chosen by remote.action. It returns true for 2020, 10013, 10014, 2019 and
     * 2017, and false for 2154 and any unlisted action. Replies 2020, 2019 and 2017 rely on
     * cacheContacts having been set by the matching handle call.
     */
    public static boolean handleRemote(final Activity activity, Remote remote, final Option option) {
        switch (remote.action) {
            case 2020:
                CheckAddAdminsTrans checkAddAdminsTrans = (CheckAddAdminsTrans) remote.getObject();
                if (checkAddAdminsTrans.isSuccess()) {//校验权限成功
                    // With no pending selection the reply is consumed without dismissing the
                    // dialog or touching the cache.
                    if (cacheContacts == null) {
                        return true;
                    }
                    // Accounts come from every selected contact, whatever its contact type.
                    TeamAdminHelper.addAdmins(activity, option.teamId, getAcountList(cacheContacts));
                } else {
                    LoadingDialog.dismiss();
                    HttpResHintUtils.showHint(activity, checkAddAdminsTrans);
                }
                cacheContacts = null;
                return true;
            case 2154:
                LoadingDialog.dismiss();
                InviteJoinCorpTeamTrans teamTrans = (InviteJoinCorpTeamTrans) remote.getObject();
                // On success the selector closes with RESULT_OK; on failure the hint is shown and
                // the activity stays open.
                if (teamTrans.isSuccess()) {
                    //添加部门联系人成功
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    HttpResHintUtils.showHint(activity, teamTrans);
                }
                return false;
            case 10013:
                LoadingDialog.dismiss();
                // The object is cast and unboxed, so it must be a non-null Boolean; false leaves
                // the activity open.
                if ((Boolean) remote.getObject()) {
                    //添加部门联系人成功
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return true;
                }
                return true;
            case 10014:
                LoadingDialog.dismiss();
                // addTeamUser dispatches event code 10014 with true after a successful add; a true
                // value here closes the selector with RESULT_OK.
                if ((Boolean) remote.getObject()) {
                    //添加部门联系人成功
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return true;

                }
                return true;
            case 2019:
                CheckAddMemberToGroupTrans checkAddMemberToGroupTrans = (CheckAddMemberToGroupTrans) remote.getObject();
                if (checkAddMemberToGroupTrans.isSuccess()) {//校验权限成功
                    //拉人
                    LoadingDialog.dismiss();
                    // For a corporate team selection, members are added through the employee API
                    // directly. Otherwise the communication check runs first, with option.teamId
                    // as the target team.
                    if (option.isCorpTeamSelect) {
                        LoadingDialog.dismiss();
                        addTeamUser(activity, option.teamId);
                    } else {
                        // These lists are built before cacheContacts is cleared at the end of the
                        // case. addTeamUser above also reads the cache synchronously, before it
                        // sends its request, so the clearing does not affect it.
                        List<String> jobNumbers = getEmployee(cacheContacts);
                        List<String> userIds = getUserId(cacheContacts);
                        List<String> accounts = getAcountList(cacheContacts);
                        requestPermitCommunication(activity, option.teamId, jobNumbers, userIds, accounts);
                    }
                } else {
                    HttpResHintUtils.showHint(activity, checkAddMemberToGroupTrans);
                }

                LoadingDialog.dismiss();
                cacheContacts = null;
                return true;
            case 2017:
                CheckCreateGroupTrans trans = (CheckCreateGroupTrans) remote.getObject();
                // Result code 405 shows the server message in a confirm dialog; any other code
                // goes through the shared hint display, which runs even on success.
                if (trans.getResCode() == 405) {
                    ConfirmDialog.show(activity, trans.getResMsg(), null);
                } else {
                    HttpResHintUtils.showHint(activity, trans);
                }
                if (trans.isSuccess()) {//校验权限成功
                    List<String> jobNumbers = getEmployee(cacheContacts);
                    List<String> userIds = getUserId(cacheContacts);
                    List<String> accounts = getAcountList(cacheContacts);
                    // Example: with requestCode 105 and two selected employees, each of the three
                    // lists gets a third entry for the current user. Appending to all of them at
                    // the end keeps jobNumbers and userIds paired index by index.
                    if (option.requestCode == 105) {
                        //添加默认自己
                        Contact contact = ContactsDataCache.getInstance().getContact(acount);
                        jobNumbers.add(contact.getJobNo());
                        userIds.add(contact.getUserId());
                        accounts.add(acount);
                    }
                    // No team id is passed, so an empty check reply opens team creation with these
                    // accounts.
                    requestPermitCommunication(activity, jobNumbers, userIds, accounts);
                }
                LoadingDialog.dismiss();
                cacheContacts = null;
                return true;
        }
        return false;
    }

    /**
     * Returns true when the selection was handled here and false for an unknown requestCode. A
     * non-empty AccountHelper.sharePath takes priority over requestCode: the file goes to the
     * first selected contact and the path is reset, so later selections follow requestCode again.
     * The share path and case 101 need at least one selected contact.
     */
    public static boolean handle(Activity activity, Option option, List<IContact> selected) {
        if (!TextUtils.isEmpty(AccountHelper.sharePath)) {
            // 新建Y信转发结果
            shareFile(activity, selected.get(0).getContactId(), getSessionTypeEnum(selected.get(0).getContactType()), AccountHelper.sharePath);
            AccountHelper.sharePath = "";
            return true;
        }
        switch (option.requestCode) {
            case 100:
                onAddAdmin(activity, option, selected);
                break;
            case 101:
                // 只选一人时直接打开会话，否则建群
                if (selected.size() == 1) {
                    SessionHelper.start(activity, selected.get(0).getContactId(), false);
                    activity.finish();
                    break;
                }
                onCreateTeam(activity, option, selected);
                break;
            case 105:
                onCreateTeam(activity, option, selected);
                break;
            case 103:
                onAddTeamMember(activity, option, selected);
                break;
            default:
                return false;
        }
        return true;
    }

    // 区分联系人和群
    private static SessionTypeEnum getSessionTypeEnum(int type) {
        // Contact type 2 maps to a team session; every other type, including unknown ones, is sent
        // as a one-to-one session.
        if (type == 2) {
            return SessionTypeEnum.Team;
        } else {
            return SessionTypeEnum.P2P;
        }
    }

    /**
     * 转发
     *
     * @param sessionType 会话类型
     */
    public static void shareFile(final Activity activity, String id, SessionTypeEnum sessionType, String filePath) {
        // create and send
        File file = new File(filePath);
        // The file's own name is the message's display name. After sending, MainActivity is
        // started and the selector is finished.
        IMMessage message = MessageBuilder.createFileMessage(id, sessionType, file, file.getName());
        MessageHelper2.sendMessage(message);
        MainActivity.start(activity);
        activity.finish();
    }

    /**
     * 企业内部分享
     */
    public static void onShareFile(final Activity activity, Option option, List<IContact> selected) {
        cacheContacts = selected;
        // Only the first selected contact receives option.filePath; any other selected contacts
        // are ignored.
        String id = selected.get(0).getContactId();
        SessionTypeEnum sessionType = getSessionTypeEnum(selected.get(0).getContactType());
        // create and send
        File file = new File(option.filePath);
        IMMessage message = MessageBuilder.createFileMessage(id, sessionType, file, file.getName());
        MessageHelper2.sendMessage(message);
        MainActivity.start(activity);
        activity.finish();
    }

    /**
     * 添加群成员
     */
    private static void onAddTeamMember(Activity activity, Option option, List<IContact> selected) {
        cacheContacts = selected;
        // The dialog stays up until the 2019 reply in handleRemote dismisses it.
        LoadingDialog.show(activity, activity.getString(R.string.loading), false);
        FNHttpClient.checkAddMemberToGroup(option.teamId, selected.size(), 2);
    }

    /**
     * 创建群
     */
    private static void onCreateTeam(Activity activity, Option option, List<IContact> selected) {
        cacheContacts = selected;
        LoadingDialog.show(activity, activity.getString(R.string.loading), false);

        // The count sent for checking is the selection plus one, or plus two for requestCode 105.
        // With three contacts selected that is 4, or 5.
        if (option.requestCode == 105) {
            //群消息时添加自己
            FNHttpClient.checkCreateGroup(selected.size() + 2);
        } else {
            FNHttpClient.checkCreateGroup(selected.size() + 1);
        }

    }


    /**
     * 添加管理员
     */
    private static void onAddAdmin(Activity activity, Option option, List<IContact> selected) {
        cacheContacts = selected;
        LoadingDialog.show(activity, activity.getString(R.string.loading), false);
        // Only the number of selected contacts is checked here; the accounts are used after the
        // 2020 reply.
        FNHttpClient.checkAddAdmins(option.teamId, selected.size());
    }


    /**
     * Collects the id of every contact in order, whatever its type. The result is an ArrayList,
     * which the cast in requestPermitCommunication's callback relies on.
     */
    private static List<String> getAcountList(List<IContact> dataList) {
        List<String> ls = new ArrayList<>();
        for (IContact data : dataList) {
            ls.add(data.getContactId());
        }
        return ls;
    }

    /**
     * Takes job numbers only from contacts of type 1, cast to ContactsContact. getUserId filters
     * the same list the same way, so the two results have equal length and matching order.
     */
    private static List<String> getEmployee(List<IContact> jobNumbers) {
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < jobNumbers.size(); i++) {
            IContact contact = jobNumbers.get(i);
            if (contact.getContactType() == 1) {
                ls.add(((ContactsContact) contact).getContact().getJobNo());
            }
        }
        return ls;
    }

    /**
     * Uses the same type-1 filter and order as getEmployee, so index i in both lists refers to the
     * same employee.
     */
    private static List<String> getUserId(List<IContact> user) {
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < user.size(); i++) {
            IContact contact = user.get(i);
            if (contact.getContactType() == 1) {
                ls.add(((ContactsContact) contact).getContact().getUserId());
            }
        }
        return ls;
    }

    /**
     * Adds the cached contacts to the corporate team teamId through the employee API, using job
     * numbers from the contact cache; accounts missing from the cache are skipped. It reads
     * cacheContacts synchronously, so the cache must be non-null when it is called.
     */
    public static void addTeamUser(final Activity activity, String teamId) {
        EnterpriseEmployeeModel model = new EnterpriseEmployeeModel();
        List<String> acounts = getAcountList(cacheContacts);
        for (String s : acounts) {
            Contact contact = ContactsDataCache.getInstance().getContact(s);
            if (contact != null) {
                model.addEnterpriseEmployee(contact.getJobNo());
            }
        }

        model.setNetEnterpriseId(teamId);
        CorpTeamApplyApi.init();
        CorpTeamApplyApi.addEmployees(model, new ResponseCallback() {

            @Override
            public void onFailure(int code, String errorMessage) {
                ToastUtil.show(activity, "添加失败" + errorMessage);
                LoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int resultCode, String message) {
                LoadingDialog.dismiss();
                // Result code 0 means success: event 10014 is dispatched with true and the
                // selector closes. Any other code shows the message and keeps the selector open.
                if (resultCode == 0) {
                    EventDispatcher.dispatch(10000, 10014, true);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.show(activity, "添加失败" + message);
                }
            }
        });
    }

    /**
     * Team creation variant: no team id is passed, which the callback takes as the signal to open
     * team creation.
     */
    private static void requestPermitCommunication(final Activity activity, final List<String> jobNumbers, final List<String> userIds, final List<String> accounts) {
        requestPermitCommunication(activity, null, jobNumbers, userIds, accounts);
    }

    /**
     * Sends one request per type-1 contact, pairing jobNumbers[i] with userIds[i], so userIds must
     * be at least as long as jobNumbers. A missing or empty data list in the reply lets the action
     * go on: with no id the team creation screen opens with all accounts, and with an id the
     * accounts join that team. A non-empty list is shown in TeamStrangeDialogActivity instead.
     */
    private static void requestPermitCommunication(final Activity activity, final String id, final List<String> jobNumbers, final List<String> userIds, final List<String> accounts) {
        LoadingDialog.show(activity, "权限校验中", true);
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onFailure(int code, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, errorMessage);
            }

            @Override
            public void onResponse(Object result, int resultCode, String message) {
                LoadingDialog.dismiss();
                CommunicationModel response = (CommunicationModel) result;
                if (response==null || response.getData()==null || response.getData().size()<=0) {
                    if (id == null) {
                        TeamCreateActivity.start(activity, (ArrayList<String>) accounts);
                    } else {
                        // 企业群走邀请接口，普通群直接拉人
                        Team team = TeamDataCache.getInstance().getTeamById(id);
                        // A team missing from the cache is treated as a plain team, and its
                        // members are added through the team service with
                        // TeamAdminHelper.AddMemberCallback handling the result.
                        if (team != null && CorpTeamHelper.isCorpTeam(team)) {
                            FNHttpClient.inviteJoinCorpTeam(id, accounts);
                            return;
                        }
                        NIMClient.getService(TeamService.class).addMembers(id, accounts).setCallback(new TeamAdminHelper.AddMemberCallback(activity));
                    }
                } else {
                    TeamStrangeDialogActivity.start(activity, response.getData());
                }
            }
        };
        ArrayList<CommunicationRequestModel> list = new ArrayList<>();
        // Contacts of other types are in accounts but not in this request list.
        for (int i = 0; i < jobNumbers.size(); i++) {
            CommunicationRequestModel model = new CommunicationRequestModel();
            model.setEmployeeNumber(jobNumbers.get(i));
            model.setUserId(userIds.get(i));
            list.add(model);
        }
        CommunicationApi.requestCommunication(callback, list);
    }


}
