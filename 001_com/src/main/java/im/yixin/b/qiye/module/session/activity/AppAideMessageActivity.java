/*
 * Shows a P2P message session through an AppAideFragment, leaving the toolbar, extras parsing,
 * wake lock and back handling to BaseMessageActivity. start() packs the account and customization
 * extras that the base onCreate reads, and the base onCreate calls createMessageFragment after
 * setting the layout from getLayoutId.
 */
package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.fragment.AppAideFragment;
import im.yixin.b.qiye.module.session.fragment.MessageFragment;
import im.yixin.qiye.R;

public class AppAideMessageActivity extends BaseMessageActivity {

	/**
	 * Public for other code to reach; it stays null until onCreate has run.
	 */
	public View mMaskView;

	@Override
	protected final MessageFragment createMessageFragment() {
		Bundle arguments = getIntent().getExtras();
		// Copies every launch extra into the fragment arguments and forces the session type to P2P
		// whatever the caller sent.
		arguments.putSerializable("type", SessionTypeEnum.P2P);
		AppAideFragment fragment = new AppAideFragment();
		fragment.setArguments(arguments);
		fragment.setContainerId(R.id.message_fragment_container);

		return fragment;
	}

	public static void start(Context context, String contactId, SessionCustomization customization) {
		Intent intent = new Intent();
		intent.putExtra("account", contactId);
		intent.putExtra("customization", customization);
		intent.setClass(context, AppAideMessageActivity.class);
		// SINGLE_TOP reuses an instance already on top of the task instead of stacking a second
		// one.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("全部消息 ▾");
		// Found only after super.onCreate has inflated nim_message_activity.
		mMaskView = this.findViewById(R.id.mask);

	}

	@Override
	public void onReceiveRemote(Remote r) {

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.nim_message_activity;
	}

}
