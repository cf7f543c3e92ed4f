package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.qiye.R;

/**
 * A one-to-one chat's info (聊天信息), opened from the chat's more button: the contact's name and a button to its chat.
 */
public class MessageInfoActivity extends TActionBarActivity {

    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";

    private String account;

    public static void startActivity(Context context, String account) {
        Intent intent = new Intent(context, MessageInfoActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_info_activity);
        setTitle(R.string.message_info_title);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.message_info_name))
                .setText(ContactNameResolver.getDisplayName(account, SessionTypeEnum.P2P));
        findViewById(R.id.message_info_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.startP2PSession(MessageInfoActivity.this, account, true);
                finish();
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
