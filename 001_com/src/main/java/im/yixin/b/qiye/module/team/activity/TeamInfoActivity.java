package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

/**
 * A team chat's info (群聊信息), opened from the chat's more button: the team's name, its member count (a tap opens
 * the member list) and a button to its chat.
 */
public class TeamInfoActivity extends TActionBarActivity {

    protected static final String EXTRA_ID = "EXTRA_ID";

    protected String teamId;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_info_activity);
        setTitle(R.string.team_info_title);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        Team team = TeamDataCache.getInstance().getTeam(teamId);
        if (team != null) {
            ((TextView) findViewById(R.id.team_info_name)).setText(team.getName());
            ((TextView) findViewById(R.id.team_info_member_count))
                    .setText(getString(R.string.team_info_member_count, team.getMemberCount()));
        }
        findViewById(R.id.team_info_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamMemberListActivity.start(TeamInfoActivity.this, teamId,
                        TeamDataCache.getInstance().getTeamMember(teamId, NimKit.getAccount()));
            }
        });
        findViewById(R.id.team_info_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.startTeamSession(TeamInfoActivity.this, teamId);
                finish();
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
