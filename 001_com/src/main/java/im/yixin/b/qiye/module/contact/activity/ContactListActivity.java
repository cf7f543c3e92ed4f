package im.yixin.b.qiye.module.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.contact.ContactListFragment;
import im.yixin.qiye.R;

/**
 * The company directory (企业通讯录): the screen of {@link ContactListFragment}.
 */
public class ContactListActivity extends TActionBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_fragment_activity);
        setTitle("企业通讯录");
        ContactListFragment fragment = new ContactListFragment();
        fragment.setContainerId(R.id.fragment_container);
        addFragment(fragment);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
