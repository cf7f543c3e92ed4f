/*
 * Team settings screen for one team. It toggles all-member mute, which is stored as a "mute" flag
 * in the team's JSON extension, and it toggles invite mode through the IM SDK. It also opens the
 * admin list, the owner transfer picker and the corporate authentication screen. onCreate reads
 * the team id and an optional corporate model from the intent, then shows or hides rows by the
 * user's role and the team kind, using the cached Team and the user's own TeamMember.
 * onReceiveRemote resyncs the switches when team data changes, and it closes or redirects when
 * rights are lost or the team is gone. Owner transfer runs in steps: the contact picker result
 * arrives in onActivityResult, the user confirms, a server check is stored in ownerCheckTrans, and
 * TeamAdminHelper.transferTeamOwner is called once the matching check succeeds.
 */
package im.yixin.b.qiye.module.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.helper.TeamAdminHelper;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.ChangeCorpTeamOwnerTrans;
import im.yixin.b.qiye.network.http.trans.CheckChangeOwnerTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TeamSettingActivity extends TActionBarActivity implements View.OnClickListener,
                                                                       SwitchButton.OnChangedListener { // 群设置
    /**
     * Team id from EXTRA_DATA; cache lookups use it, and the remote handlers compare incoming team
     * ids against it.
     */
    private String teamId;

    /**
     * Cached team, reloaded on team-change remotes so the switches and the mute extension edit
     * work from current data.
     */
    private Team team;

    /**
     * The current user's membership, read once in onCreate; its type decides the owner and manager
     * rows, and its tid is used for every update call.
     */
    private TeamMember selfMember;

    private SwitchButton muteSwitch;

    private SwitchButton inviteModeSwitch;

    /**
     * Transaction returned by checkChangeOwner; the 2018 reply is matched against it so only this
     * screen's request continues the transfer.
     */
    HttpTrans ownerCheckTrans;

    // 授权模式容器
    private LinearLayout authContainer;

    /**
     * Set only through the four-argument start; when null, authentication is off and the admin and
     * transfer rows stay enabled.
     */
    private CorpTeamModel corpTeamModel;

    /**
     * Only the member's team id is put in the intent, and the caller receives a result under
     * request code req.
     */
    public static void start(Activity activity, TeamMember member, int req) {
        Intent intent = new Intent(activity, TeamSettingActivity.class);
        intent.putExtra("EXTRA_DATA", member.getTid());
        activity.startActivityForResult(intent, req);
    }

    /**
     * Also passes the corporate model, which disables the admin and transfer rows and can enable
     * authentication.
     */
    public static void start(Activity activity, TeamMember member, CorpTeamModel model, int req) {
        Intent intent = new Intent(activity, TeamSettingActivity.class);
        intent.putExtra("EXTRA_DATA", member.getTid());
        intent.putExtra("EXTRA_DATA_CT", model);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_setting);

        teamId = getIntent().getStringExtra("EXTRA_DATA");
        // The model extra is optional: the try leaves corpTeamModel null if the extras are missing
        // or hold another type.
        try {
            corpTeamModel = (CorpTeamModel) getIntent().getExtras().get("EXTRA_DATA_CT");
        } catch (Exception e) {
        }
        authContainer = (LinearLayout) findViewById(R.id.auth_container);
        muteSwitch = findSwitch(R.id.item_mute);
        inviteModeSwitch = findSwitch(R.id.item_only_admin_invite);
        findViewById(R.id.item_set_admin).setOnClickListener(this);
        findViewById(R.id.item_transfer_owner).setOnClickListener(this);
        findViewById(R.id.item_auth).setOnClickListener(this);
        // Both switches report to OnChanged, which tells them apart by reference.
        muteSwitch.listener = this;
        inviteModeSwitch.listener = this;

        // Maps each row container id to its title string; the loop below either sets the title and
        // click handler or hides the row.
        Map<Integer, Integer> resMap = new HashMap<Integer, Integer>();
        resMap.put(R.id.item_mute, R.string.team_setting_mute_all);
        resMap.put(R.id.item_only_admin_invite, R.string.team_setting_invite_only_admin);
        resMap.put(R.id.item_set_admin, R.string.team_setting_set_admin);
        resMap.put(R.id.item_transfer_owner, R.string.team_setting_transfer_owner);
        resMap.put(R.id.item_auth, R.string.label_team_auth);

        Set<Integer> ids = resMap.keySet();
        for (int id : ids) {
            int res = resMap.get(id);
            String desc = getString(res);

            View view = findViewById(id);
            if (view != null) {
                // Rows are enabled by default. The auth row follows isAuthEnabled, and the admin
                // and transfer rows are disabled whenever a corporate model was passed.
                boolean enable = true;
                switch (id) {
                    case R.id.item_auth: {
                        enable = isAuthEnabled();
                    }
                        break;
                    // 群主选项开关
                    case R.id.item_set_admin:
                    case R.id.item_transfer_owner:
                        if (corpTeamModel != null) {
                            // 在企业群不显示此两项
                            enable = false;
                        }
                        break;
                }
                if (enable) {
                    ((TextView) view.findViewById(R.id.item_title)).setText(desc);
                    view.setOnClickListener(this);
                } else {
                    // Disabled rows are removed from the layout with GONE and get no title or
                    // click handler.
                    view.setVisibility(View.GONE);
                }
            }
        }

        // Both values come from the cache and are used directly below, so the team and the user's
        // membership must already be cached when this screen opens.
        selfMember = TeamDataCache.getInstance().getTeamMember(teamId, AccountHelper.getMyUid());
        team = TeamDataCache.getInstance().getTeamById(teamId);
        // mute
        muteSwitch.setChecked(isMuted(team.getExtension()));
        // invite mode
        inviteModeSwitch.setChecked(team.getTeamInviteMode() == TeamInviteModeEnum.Manager ? true : false);
        // owner setting
        findViewById(R.id.owner_setting_container).setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        // auth setting
        if (CorpTeamHelper.isCorpTeam(team)) {
            // 企业群显示此项目
            findViewById(R.id.auth_container).setVisibility((isAuthEnabled() && (isOwner() || isManager())) ? View.VISIBLE : View.GONE);
            // 企业群不显示此项
            findViewById(R.id.invite_mode_container).setVisibility(View.GONE);
        } else {
            // 隐藏认证模式
            findViewById(R.id.auth_container).setVisibility(View.GONE);
            // 仅群主或管理员显示此项
            findViewById(R.id.invite_mode_container).setVisibility(isOwner() || isManager() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Authentication applies only when a corporate model is present and its getIsFilter() is 0;
     * any other value, or no model, turns it off.
     */
    private boolean isAuthEnabled() {
        return corpTeamModel != null && corpTeamModel.getIsFilter() == 0;
    }

    /**
     * The owner and manager checks read the member type captured in onCreate; it is not reloaded
     * later.
     */
    private boolean isOwner() {
        return selfMember.getType() == TeamMemberType.Owner;
    }

    private boolean isManager() {
        return selfMember.getType() == TeamMemberType.Manager;
    }

    @Override
    public void onReceiveRemote(Remote res) {
        switch (res.what) {
            // Codes 3042 and 3043 show the same lost-rights dialog, and confirming it closes this
            // screen.
            case 3042:
                if (TextUtils.equals(teamId, (String) res.getObject())) {
                    ConfirmDialog.showSingleButtonDialog(getContext(), "", "您已失去群主或群管理员权限", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                break;
            case 3043:
                if (TextUtils.equals((String) res.getObject(), teamId)) {
                    ConfirmDialog.showSingleButtonDialog(getContext(), "", "您已失去群主或群管理员权限", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                break;
            // Removal and dissolution send the user to the main screen's first tab rather than
            // just finishing this one.
            case 20006:
                if (TextUtils.equals((String) res.getObject(), teamId)) {
                    ConfirmDialog.showSingleButtonDialog(getContext(), "", "您已被后台管理员移出", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.switchTab(getContext(), 0);
                        }
                    });
                }
                break;
            case 20007:
                if (TextUtils.equals((String) res.getObject(), teamId)) {
                    ConfirmDialog.showSingleButtonDialog(getContext(), "", "该群已被解散", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.switchTab(getContext(), 0);
                        }
                    });
                }
                break;
            // Any of these three team-change codes reloads the team by the member's tid and
            // resyncs both switches from its extension and invite mode.
            case 10011:
            case 10018:
            case 10019:
                team = TeamDataCache.getInstance().getTeamById(selfMember.getTid());
                muteSwitch.setChecked(isMuted(team.getExtension()));
                inviteModeSwitch.setChecked(team.getTeamInviteMode() == TeamInviteModeEnum.Manager ? true : false);
                break;
            case 2018:
                CheckChangeOwnerTrans trans = (CheckChangeOwnerTrans) res.getObject();
                // same() filters out check replies started elsewhere. On success the transfer
                // proceeds with transferUid from onActivityResult, and the loading dialog is not
                // dismissed in that branch.
                if (trans.same(ownerCheckTrans)) {
                    // 转让群主的校验结果
                    if (trans.isSuccess()) {
                        TeamAdminHelper.transferTeamOwner(TeamSettingActivity.this, selfMember.getTid(), transferUid, selfMember.getAccount(), false);
                    } else {
                        LoadingDialog.dismissLoading();
                        HttpResHintUtils.showHint(TeamSettingActivity.this, trans);
                    }
                }
                break;
            case 2153:
                // Reply to the corporate owner change: the dialog is dismissed and the server hint
                // is shown.
                LoadingDialog.dismissLoading();
                ChangeCorpTeamOwnerTrans trans1 = (ChangeCorpTeamOwnerTrans) res.getObject();
                HttpResHintUtils.showHint(TeamSettingActivity.this, trans1);
                break;
        }
    }

    /**
     * Reads the mute flag from the extension JSON. Empty text or a null parse result gives false,
     * a missing key also gives false, and {"mute":true} gives true.
     */
    private static boolean isMuted(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        JSONObject obj = JsonParseUtil.parseJsonObject(extension);
        if (obj != null) {
            // A missing "mute" key counts as not muted.
            return obj.getBooleanValue("mute");
        }
        return false;
    }

    /**
     * Each row is a container holding a SwitchButton with id item_switch_btn; the switch is
     * returned, not the row.
     */
    private SwitchButton findSwitch(int id) {
        return (SwitchButton) findViewById(id).findViewById(R.id.item_switch_btn);
    }

    @Override
    public void OnChanged(View v, boolean checkState) {
        if (NetworkUtils.isNetworkAvailable(v.getContext())) {
            if (v == muteSwitch) { // mute
                // 改变 ext
                String ext = team.getExtension();
                JSONObject json = null;
                if (!TextUtils.isEmpty(ext)) {
                    json = JSONObject.parseObject(ext);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                // For example, {"a":1} with checkState true becomes {"a":1,"mute":true}, which is
                // then written back as the Extension field.
                json.put("mute", checkState);
                String extension = json.toJSONString();

                // update
                String tid = selfMember.getTid();
                // The loading dialog opened here is dismissed in all three callbacks, and both
                // failure paths show the same toast.
                LoadingDialog.showLoading(TeamSettingActivity.this, getString(com.sysarix.lib.R.string.loading), true);
                NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.Extension, extension).setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void t) {
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onFailed(int code) {
                        LoadingDialog.dismissLoading();
                        ToastUtil.showToast(TeamSettingActivity.this, "更改失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LoadingDialog.dismissLoading();
                        ToastUtil.showToast(TeamSettingActivity.this, "更改失败");
                    }
                });
            } else if (v == inviteModeSwitch) { // invite mode
                String tid = selfMember.getTid();
                LoadingDialog.showLoading(TeamSettingActivity.this, getString(com.sysarix.lib.R.string.loading), true);
                // Checked means only managers may invite (Manager); unchecked means all members
                // may invite (All).
                NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.InviteMode,
                        checkState ? TeamInviteModeEnum.Manager : TeamInviteModeEnum.All)
                        .setCallback(new RequestCallback<Void>() {

                            @Override
                            public void onSuccess(Void t) {
                                LoadingDialog.dismissLoading();
                            }

                            @Override
                            public void onFailed(int code) {
                                LoadingDialog.dismissLoading();
                                ToastUtil.showToast(TeamSettingActivity.this, "更改失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                LoadingDialog.dismissLoading();
                                ToastUtil.showToast(TeamSettingActivity.this, "更改失败");
                            }
                        });

            }
        } else {
            ToastUtil.showToast(v.getContext(), R.string.net_broken2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_auth:
                CorpTeamAuthActivity.start(TeamSettingActivity.this, teamId, team.getVerifyType().getValue());
                break;
            case R.id.item_set_admin:
                TeamAdminListActivity.start(TeamSettingActivity.this, selfMember.getTid());
                break;
            case R.id.item_transfer_owner:
                ContactsSelector.select(TeamSettingActivity.this, ContactsSelector.getTransferOwnerOption(selfMember
                        .getTid()), 1);
                break;
        }
    }

    /**
     * New owner chosen in the picker; it is set in onActivityResult and read again when the 2018
     * check reply arrives.
     */
    String transferUid;
    String transferName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            transferUid = SelectorHelper.getDataIds().get(0);
            transferName = SelectorHelper.getDataNames().get(0);
            ConfirmDialog.create(TeamSettingActivity.this, "", "确定将群主交给" + transferName + "吗？", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void doOkAction() {
                    LoadingDialog.showLoading(TeamSettingActivity.this, "", true);
                    // The uid string is converted to an Integer for the check, and the returned
                    // transaction is kept to match the 2018 reply.
                    ownerCheckTrans = FNHttpClient.checkChangeOwner(Integer.valueOf(transferUid));
                }

                @Override
                public void doCancelAction() {
                }
            }).show();
        }
    }
}
