package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.team.fragment.TeamMemberListFragment;
import im.yixin.qiye.R;

/**
 * All members of a team (TeamMemberListFragment): the team's id and the user's own member, whose role
 * decides the menu of each member, go in as the extras EXTRA_ID and EXTRA_DATA.
 */
public class TeamMemberListActivity extends TActionBarActivity {
    private TeamMemberListFragment fragment;

    public static void start(Context context, String teamId, TeamMember selfMember) {
        Intent intent = new Intent(context, TeamMemberListActivity.class);
        intent.putExtra("EXTRA_ID", teamId);
        intent.putExtra("EXTRA_DATA", selfMember);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_list);
        installToolbar();
        fragment = (TeamMemberListFragment) addFragment(new TeamMemberListFragment());
    }

    @Override
    public void onBackPressed() {
        // an open search closes first
        if (!fragment.closeSearch()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
