/*
 * Opens the profile-field editor. start stores a user id under "EXTRA_ID" and a type string under
 * "EXTRA_DATE", and the longer overload also stores a session id under EXTRA_CONTACT_ID. onCreate
 * then hosts a new MyInfoEditFragment in the common container layout under a toolbar. The activity
 * never reads these extras itself, so any reader must use exactly the same keys.
 */
package im.yixin.b.qiye.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.me.fragment.MyInfoEditFragment;
import im.yixin.qiye.R;

public class MyInfoEditActivity extends TActionBarActivity {

    /**
     * The constant's value is "session_id", not its own name, so readers must use this constant
     * rather than rebuild the key from the name.
     */
    public static final String EXTRA_CONTACT_ID = "session_id";

    /**
     * This overload leaves EXTRA_CONTACT_ID unset, so getStringExtra for that key returns null on
     * the receiving side.
     */
    public static void start(Context context, String uid, String type) {
        Intent intent = new Intent(context, MyInfoEditActivity.class);
        intent.putExtra("EXTRA_ID", uid);
        intent.putExtra("EXTRA_DATE", type);
        context.startActivity(intent);
    }

    public static void start(Context context, String uid, String type, String sessionId) {
        Intent intent = new Intent(context, MyInfoEditActivity.class);
        intent.putExtra("EXTRA_ID", uid);
        intent.putExtra("EXTRA_DATE", type);
        intent.putExtra(EXTRA_CONTACT_ID, sessionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_fragment_container);

        installToolbar();

        addFragment(new MyInfoEditFragment());
    }

    @Override
    public void onReceiveRemote(Remote r) {

    }
}
