/*
 * Shows a team reached through a scanned code, with the name and member count taken from the
 * intent. When the user taps the add button, it asks the server whether the current user may join.
 * The reply is handled in onReceiveRemote. For a corporate team, a user who is already a member
 * goes to the team session and anyone else goes to the corporate join screen. Other teams get a
 * join application through the IM SDK's TeamService. A remote carrying team data records a tip
 * naming the joiner and the inviter, opens the team session and closes this screen.
 */
package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.activity.JoinCorpTeamActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.session.helper.MessageHelper2;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.tip.TipType;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.res.CheckAddMemberToGroupResInfo;
import im.yixin.b.qiye.network.http.trans.CheckAddMemberToGroupTrans;
import im.yixin.qiye.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描二维码进入关联群（显示，让用户选择）
 */
public class TeamScanBarcodeEnterGroupActivity extends TActionBarActivity implements View.OnClickListener {

    /**
     * Team id from EXTRA_TID; the membership check, the tip message and the join application all
     * target it.
     */
    private String teamId;

    private String uid; // 邀请调用此二维码的人的uid

    private String teamName;

    /**
     * Member count from EXTRA_SIZE, 0 when the extra is absent; it is used only for the display
     * text.
     */
    private int size;

    private TextView nameText;

    private TextView sizeText;

    /**
     * Packs the four values under the extra keys that onCreate reads back, so the key strings must
     * match on both sides.
     */
    public static void start(Context context, String teamId, String uid, String teamName, int size) {
        Intent intent = new Intent(context, TeamScanBarcodeEnterGroupActivity.class);
        intent.putExtra("EXTRA_TID", teamId);
        intent.putExtra("EXTRA_UID", uid);
        intent.putExtra("EXTRA_TNAME", teamName);
        intent.putExtra("EXTRA_SIZE", size);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_after_scan);
        // Reads back the extras written by start; a missing string extra leaves the field null.
        teamId = getIntent().getStringExtra("EXTRA_TID");
        uid = getIntent().getStringExtra("EXTRA_UID");
        teamName = getIntent().getStringExtra("EXTRA_TNAME");
        size = getIntent().getIntExtra("EXTRA_SIZE", 0);
        nameText = (TextView) findView(R.id.text_name);
        sizeText = (TextView) findView(R.id.text_size);
        findViewById(R.id.add_btn).setOnClickListener(this);
        nameText.setText(teamName);
        // The label is built as "共" + size + "人", so a size of 12 shows "共12人".
        sizeText.setText("共" + size + "人");
    }

    @Override
    public void onReceiveRemote(final Remote res) {
        switch (res.what) {
            case 10016:
                LoadingDialog.dismissLoading();
                // The payload is cast to Team; a null team only dismisses the dialog and leaves
                // the screen open.
                Team team = (Team) res.getObject();
                if (team != null) {
                    // The tip is built in the team's session and handed to
                    // MessageHelper2.saveMessage; this method does not send it through the SDK
                    // itself.
                    IMMessage message = MessageBuilder.createTipMessage(teamId, SessionTypeEnum.Team);
                    // 发送通知
                    String addUid = AccountHelper.getMyUid();
                    String fromUid = uid;
                    // The body records who joined (the current user) and who shared the code (uid
                    // from the intent).
                    JSONObject entity = new JSONObject();
                    entity.put("addUid", addUid);
                    entity.put("fromUid", fromUid);
                    int id = TipType.BARCODE_ADD_TEAM.getId();
                    // The remote extension holds two entries: type carries the BARCODE_ADD_TEAM
                    // tip id and body carries the JSON object above.
                    Map<String, Object> content = new HashMap<String, Object>(2);
                    content.put("type", id);
                    content.put("body", entity);
                    message.setRemoteExtension(content);
                    // Unread counting and push are switched off for this tip.
                    com.netease.nimlib.sdk.msg.model.CustomMessageConfig config = new com.netease.nimlib.sdk.msg.model.CustomMessageConfig();
                    config.enableUnreadCount = false;
                    config.enablePush = false;
                    message.setConfig(config);
                    MessageHelper2.saveMessage(message);
                    // 进入会话
                    SessionHelper.startTeamSession(TeamScanBarcodeEnterGroupActivity.this, team.getId());
                    finish();
                }
                break;
            case 2019:
                // The payload is the check transaction started in onClick; showHint reports the
                // server result to the user before any branching.
                CheckAddMemberToGroupTrans trans = (CheckAddMemberToGroupTrans) res.getObject();
                HttpResHintUtils.showHint(TeamScanBarcodeEnterGroupActivity.this, trans);
                if (trans.isSuccess()) {
                    CheckAddMemberToGroupResInfo info = (CheckAddMemberToGroupResInfo) trans.getResData();
                    // teamid
                    String teamid = teamId;
                    // 是否企业群
                    boolean isCorpTeam = info.isCorpTeam();
                    if (isCorpTeam) {
                        LoadingDialog.dismissLoading();
                        boolean isMyTeam = false;
                        // Membership is judged from the local TeamDataCache: the team must be
                        // cached and isMyTeam must be true, so an uncached team counts as not
                        // joined.
                        Team team_join = TeamDataCache.getInstance().getTeamById(teamid);
                        if (team_join != null && team_join.isMyTeam()) {
                            isMyTeam = true;
                        }
                        if (isMyTeam) {
                            // 已是群成员
                            SessionHelper.startTeamSession(TeamScanBarcodeEnterGroupActivity.this, teamid);
                        } else {
                            // 不是群成员
                            JoinCorpTeamActivity.start(TeamScanBarcodeEnterGroupActivity.this, Long.parseLong(teamid));
                        }
                    } else {
                        // 非企业群
                        NIMClient.getService(TeamService.class).applyJoinTeam(teamid, "").setCallback(new RequestCallback<Team>() {
                            @Override
                            public void onSuccess(Team team) {
                                LoadingDialog.dismissLoading();
                                ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "加入群成功");
                                finish();
                            }

                            @Override
                            public void onFailed(int errCode) {
                                LoadingDialog.dismissLoading();
                                // Four specific SDK error codes each get their own toast; any
                                // other code falls through to the generic failure message.
                                if (errCode == 803) {
                                    ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "管理员拒绝申请");
                                } else if (errCode == 805) {
                                    ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "不能重复申请入群");
                                } else if (errCode == 419) {
                                    ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "加入群数量已达上限");
                                } else if (errCode == 806) {
                                    ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "群人数已达上限");
                                } else {
                                    ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "申请加入群失败");
                                }
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                LoadingDialog.dismissLoading();
                                ToastUtil.showToast(TeamScanBarcodeEnterGroupActivity.this, "申请加入群失败");
                            }
                        });
                    }
                } else {
                    // On a failed check the hint was already shown above, so only the dialog is
                    // removed.
                    LoadingDialog.dismissLoading();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.showLoading(TeamScanBarcodeEnterGroupActivity.this, getString(com.sysarix.lib.R.string.loading), false);
        // fetch
        FNHttpClient.checkAddMemberToGroup(teamId, 1, 0);
    }
}
