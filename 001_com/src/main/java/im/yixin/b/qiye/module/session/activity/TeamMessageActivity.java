package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.fragment.MessageFragment;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

/**
 * The team chat: the team's messages and input panel (MessageFragment for a team session), titled with the team's name;
 * opened by SessionHelper, at a searched message or at a message id and time when given.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String teamId, SessionCustomization customization, IMMessage anchor, String query) {
        Intent extras = new Intent();
        if (anchor != null) {
            extras.putExtra("anchor", anchor);
            extras.putExtra("message", query);
        }
        start(context, teamId, customization, extras);
    }

    public static void start(Context context, String teamId, SessionCustomization customization, Intent extras) {
        Intent intent = new Intent(extras);
        intent.putExtra("account", teamId);
        intent.putExtra("customization", customization);
        intent.setClass(context, TeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String query = getIntent().getStringExtra("message");
        if (query != null && savedInstanceState == null) {
            IMMessage anchor = (IMMessage) getIntent().getSerializableExtra("anchor");
            SearchMessageActivity.start(this, anchor.getSessionId(), anchor.getSessionType(), query);
        }
        super.onCreate(savedInstanceState);
        setTitle(TeamDataCache.getInstance().getTeamName(getSessionId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected MessageFragment createMessageFragment() {
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.Team);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
