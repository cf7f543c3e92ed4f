/*
 * Base for chat screens: subclasses supply the layout and the MessageFragment, and onCreate wires
 * the toolbar, optional action-bar buttons, a proximity wake lock and the session account from the
 * launch intent. While the screen lives, the account is published in MessageHelper.chattingAccount
 * and AtMessageHelper's sessionId; onDestroy clears both, releases the wake lock and turns
 * EarpieceController off. Back presses, activity results and permission results are passed on to
 * the fragment.
 */
package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysarix.lib.util.ActivityHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.WakeLockUtil;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.audio.EarpieceController;
import im.yixin.b.qiye.module.session.fragment.MessageFragment;
import im.yixin.b.qiye.module.session.helper.AtMessageHelper;
import im.yixin.b.qiye.module.session.helper.MessageHelper;
import im.yixin.qiye.R;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseMessageActivity extends TActionBarActivity {

	protected String account; // 聊天对象帐号

	private MessageFragment messageFragment;

	private SessionCustomization customization;

	public Toolbar toolbar;

	/**
	 * Read from the "clear_back_path_history" extra; when true, onCreate skips notifyUI and back
	 * does not switch MainActivity to its first tab.
	 */
	protected boolean clearBackPath = false;

	public PowerManager powerManager;
	public PowerManager.WakeLock wakeLock;
	/**
	 * Starts as the SDK constant; onCreate tries a reflective lookup and keeps this value if that
	 * throws.
	 */
	public int field = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;

	protected abstract MessageFragment createMessageFragment();

	protected abstract int getLayoutId();

	public void onIncomingMsgs(List<IMMessage> imMessages) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityHelper.setStatusBarColor(this, getResources().getColor(R.color.main_top));

		try {
			Field flagField = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
			field = flagField.getInt(null);
		} catch (Throwable ignored) {
		}

		powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// The lock is created here, tagged with the class name, and released in onDestroy; it is
		// not acquired here.
		wakeLock = powerManager.newWakeLock(field, getLocalClassName());

		// 设置布局文件
		setContentView(getLayoutId());
		toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);
		setToolbarTextEllipsizeInMiddle(toolbar);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.kye_icon_back);

		// 获取传递的intent信息
		account = getIntent().getStringExtra("account");
		clearBackPath = getIntent().getBooleanExtra("clear_back_path_history", false);
		customization = (SessionCustomization) getIntent().getSerializableExtra("customization");

		if (customization != null) {
			final List<SessionCustomization.OptionsButton> buttons = customization.buttons;
			// Each OptionsButton becomes an image button in a custom view pinned to the right of
			// the action bar; a click calls the button's onClick with this activity, the view and
			// the account.
			if (buttons != null && buttons.size() != 0) {
				ActionBar actionBar = getSupportActionBar();
				actionBar.setDisplayShowCustomEnabled(true);
				actionBar.setDisplayShowTitleEnabled(true);

				LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout
						.nim_action_bar_custom_view, null);
				LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
						.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

				for (final SessionCustomization.OptionsButton optionButton : buttons) {
					ImageView imageView = new ImageView(this);
					imageView.setImageResource(optionButton.iconId);
					imageView.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							optionButton.onClick(BaseMessageActivity.this, v, account);
						}
					});

					layout.addView(imageView, buttonLayoutParams);
				}

				ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar
						.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				actionBar.setCustomView(layout, layoutParams);
			}
		}

		// App-wide state for the open chat; both values are reset to null in onDestroy.
		MessageHelper.getInstance().chattingAccount = account;
		AtMessageHelper.Holder.instance.sessionId = account;

		// Called after setContentView so that the container id the subclass gives its fragment
		// exists in the layout.
		messageFragment = (MessageFragment) switchContent(createMessageFragment());

		if (!clearBackPath) {
			// Posted with codes 3000 and 3014 only for normal launches.
			notifyUI(3000, 3014, 0);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment handles the press first; only when it does not consume it does the activity
		// switch MainActivity to tab 0 (unless clearBackPath) and then close.
		if (messageFragment == null || !messageFragment.handleBackPressed()) {
			if (!clearBackPath) {
				MainActivity.switchTab(this, 0);
			}
			super.onBackPressed();
		}
	}

	/**
	 * 接收拍照等返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (messageFragment != null) {
			// The fragment sees each result before the customization does.
			messageFragment.onActivityResult(requestCode, resultCode, data);
		}
		if (customization != null) {
			customization.onActivityResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MessageHelper.getInstance().chattingAccount = null;
		AtMessageHelper.Holder.instance.sessionId = null;
		WakeLockUtil.release(wakeLock);
		EarpieceController.enabled = false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (messageFragment != null) {
			messageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public MessageFragment getMessageFragment() {
		return this.messageFragment;
	}

	public String getSessionId() {
		return this.account;
	}
}
