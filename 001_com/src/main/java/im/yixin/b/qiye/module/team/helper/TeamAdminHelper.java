package im.yixin.b.qiye.module.team.helper;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;

import java.util.List;

/**
 * A team's managers, owner and new members. An enterprise team changes through the company's server
 * (FNHttpClient: its reply comes as the transaction's remote); an IM team through the IM teams, its
 * outcome told as remote 10013 (managers, owner) or 10014 (members added) with whether it succeeded:
 * the member list reads the code as what, the selector as action, so it goes out as both.
 */
public class TeamAdminHelper {

    public static void addAdmins(Activity activity, String teamId, List<String> accounts) {
        if (CorpTeamHelper.isCorpTeam(teamId)) {
            FNHttpClient.setCorpTeamManager(teamId, accounts, true);
            return;
        }
        NIMClient.getService(TeamService.class).addManagers(teamId, accounts)
                .setCallback(new TeamChangeCallback<List<TeamMember>>(activity, 10013));
    }

    public static void removeAdmins(Activity activity, String teamId, List<String> accounts) {
        if (CorpTeamHelper.isCorpTeam(teamId)) {
            FNHttpClient.setCorpTeamManager(teamId, accounts, false);
            return;
        }
        NIMClient.getService(TeamService.class).removeManagers(teamId, accounts)
                .setCallback(new TeamChangeCallback<List<TeamMember>>(activity, 10013));
    }

    /** Makes account the owner; selfAccount (the owner now) stays in the team as a plain member unless quit. */
    public static void transferTeamOwner(Activity activity, String teamId, String account, String selfAccount, boolean quit) {
        if (CorpTeamHelper.isCorpTeam(teamId)) {
            FNHttpClient.changeCorpTeamOwner(teamId, account);
            return;
        }
        NIMClient.getService(TeamService.class).transferTeam(teamId, account, quit)
                .setCallback(new TeamChangeCallback<List<TeamMember>>(activity, 10013));
    }

    /** The end of TeamService.addMembers for the selector. */
    public static class AddMemberCallback extends TeamChangeCallback<Void> {
        public AddMemberCallback(Activity activity) {
            super(activity, 10014);
        }
    }

    /** Closes the loading dialog, tells a failure, and sends the outcome as the remote of its code. */
    static class TeamChangeCallback<T> implements RequestCallback<T> {
        private final Activity activity;
        private final int code;

        TeamChangeCallback(Activity activity, int code) {
            this.activity = activity;
            this.code = code;
        }

        @Override
        public void onSuccess(T result) {
            EventDispatcher.dispatch(code, code, true);
        }

        @Override
        public void onFailed(int errorCode) {
            LoadingDialog.dismiss();
            ToastUtil.showToast(activity, "操作失败: " + errorCode);
            EventDispatcher.dispatch(code, code, false);
        }

        @Override
        public void onException(Throwable exception) {
            onFailed(-1);
        }
    }
}
