package im.yixin.b.qiye.module.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.qiye.R;

/**
 * New group chat (创建群聊): the members picked in the selector and a name box; creating the team opens its chat.
 */
public class TeamCreateActivity extends TActionBarActivity {

    private static final String EXTRA_ACCOUNTS = "accounts";

    private ArrayList<String> accounts;

    private EditText nameEdit;

    public static void start(Activity activity, ArrayList<String> accounts) {
        Intent intent = new Intent(activity, TeamCreateActivity.class);
        intent.putStringArrayListExtra(EXTRA_ACCOUNTS, accounts);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_create_activity);
        setTitle(R.string.func_new_team);
        accounts = getIntent().getStringArrayListExtra(EXTRA_ACCOUNTS);
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        nameEdit = (EditText) findViewById(R.id.team_create_name);
        List<String> names = new ArrayList<>();
        for (String account : accounts) {
            names.add(ContactNameResolver.getDisplayName(account, SessionTypeEnum.P2P));
        }
        ((TextView) findViewById(R.id.team_create_members)).setText(TextUtils.join("、", names));
        findViewById(R.id.team_create_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTeam();
            }
        });
    }

    private void createTeam() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, R.string.team_create_name_empty);
            return;
        }
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        LoadingDialog.show(this, getString(R.string.team_create_creating), true);
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", accounts)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        LoadingDialog.dismiss();
                        SessionHelper.startTeamSession(TeamCreateActivity.this, team.getId());
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(TeamCreateActivity.this, getString(R.string.team_create_failed) + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(TeamCreateActivity.this, getString(R.string.team_create_failed));
                    }
                });
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
