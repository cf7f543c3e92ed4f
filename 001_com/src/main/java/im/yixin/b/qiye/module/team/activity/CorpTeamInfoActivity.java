package im.yixin.b.qiye.module.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import im.yixin.qiye.R;

/**
 * A corporate team's info: the team info screen, marked as a corporate team (企业群).
 */
public class CorpTeamInfoActivity extends TeamInfoActivity {

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, CorpTeamInfoActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.team_info_corp).setVisibility(View.VISIBLE);
    }
}
