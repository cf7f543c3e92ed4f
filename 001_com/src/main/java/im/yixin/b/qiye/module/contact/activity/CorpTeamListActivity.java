package im.yixin.b.qiye.module.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.contact.fragment.CorpTeamListFragment;
import im.yixin.qiye.R;

/**
 * The company's groups (企业群组): the screen of {@link CorpTeamListFragment}.
 */
public class CorpTeamListActivity extends TActionBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CorpTeamListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_fragment_activity);
        setTitle("企业群组");
        CorpTeamListFragment fragment = CorpTeamListFragment.newInstance();
        fragment.setContainerId(R.id.fragment_container);
        addFragment(fragment);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
