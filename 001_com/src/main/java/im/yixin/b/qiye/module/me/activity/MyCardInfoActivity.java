/*
 * Hosts a fresh MyCardInfoFragment in the shared fragment-container layout with a toolbar. start
 * opens it with no extras, and remote events that reach this screen are accepted and ignored.
 */
package im.yixin.b.qiye.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.me.fragment.MyCardInfoFragment;
import im.yixin.qiye.R;

public class MyCardInfoActivity extends TActionBarActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCardInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_fragment_container);

        installToolbar();

        addFragment(new MyCardInfoFragment());
    }

    /**
     * No remote event needs handling on this screen, so the override is left empty.
     */
    @Override
    public void onReceiveRemote(Remote r) {

    }
}
