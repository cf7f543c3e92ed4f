package im.yixin.b.qiye.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.login.fragment.InputCodeForBindFragment;
import im.yixin.b.qiye.module.login.fragment.InputMailForBindFragment;
import im.yixin.qiye.R;

/**
 * Binds a mail address to the account in two steps: the address (a code is mailed to it), then
 * the code (the address it opens with is the extra "mail"). Each step's fragment sets the screen's next button.
 */
public class BindMailActivity extends TActionBarActivity {
    private static final String EXTRA_MAIL = "mail";

    private TextView nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mail);
        nextButton = findView(R.id.bind_mail_next);
        InputMailForBindFragment fragment = InputMailForBindFragment.newInstance(getIntent().getStringExtra(EXTRA_MAIL));
        fragment.setContainerId(R.id.bind_mail_container);
        addFragment(fragment);
    }

    /** The next button's text (kept when empty) and what it does. */
    public void setNextButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            nextButton.setText(text);
        }
        nextButton.setOnClickListener(listener);
    }

    public void enable(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /** The code was mailed to the address: on to the code step. */
    public void enterInputCode(String mail) {
        InputCodeForBindFragment fragment = InputCodeForBindFragment.newInstance(mail);
        fragment.setContainerId(R.id.bind_mail_container);
        switchContent(fragment);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
