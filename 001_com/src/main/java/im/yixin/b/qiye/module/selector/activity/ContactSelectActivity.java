package im.yixin.b.qiye.module.selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.fragment.ContactSelectFragment;
import im.yixin.qiye.R;

/**
 * The contact selector's screen: titled with the option's title, it shows {@link ContactSelectFragment}
 * for the option it was started with; the selection comes back as the activity's result.
 */
public class ContactSelectActivity extends TActionBarActivity {

    public static void startActivityForResult(Context context, Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class);
        intent.putExtra(ContactSelectFragment.EXTRA_DATA, option);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Option option, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ContactSelectActivity.class);
        intent.putExtra(ContactSelectFragment.EXTRA_DATA, option);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_fragment_activity);
        Option option = (Option) getIntent().getSerializableExtra(ContactSelectFragment.EXTRA_DATA);
        setTitle(option.title);
        ContactSelectFragment fragment = new ContactSelectFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ContactSelectFragment.EXTRA_DATA, option);
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.fragment_container);
        addFragment(fragment);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
