/*
 * Records a voice message for the given session, with the recording logic in AudioRecordHelper
 * acting as the DoubleClickRecordView's listener. start() passes the session id and type and
 * launches for a result; onCreate reads them back, builds the helper and starts recording once
 * RECORD_AUDIO is granted, either right away or from the permission callback. Window focus loss,
 * stop and back press feed into the helper's state.
 */
package im.yixin.b.qiye.module.session.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.PermissionUtil;
import im.yixin.b.qiye.module.session.helper.AudioRecordHelper;
import im.yixin.b.qiye.module.session.view.DoubleClickRecordView;
import im.yixin.qiye.R;

/**
 * 双击录音并发送语音消息
 */
public class AudioSendActivity extends TActionBarActivity {
	public static final String PARAMS_SESSION = "session";
	public static final String PARAMS_SESSION_TYPE = "session_type";
	DoubleClickRecordView recordView;
	AudioRecordHelper recordHelper;

	private String sessionId;
	private SessionTypeEnum sessionType;


	public static void start(Activity context, String sessionId, SessionTypeEnum sessionType, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(context, AudioSendActivity.class);
		intent.putExtra(PARAMS_SESSION, sessionId);
		intent.putExtra(PARAMS_SESSION_TYPE, sessionType);
		context.startActivityForResult(intent, requestCode);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen awake while the recorder is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.audio_record_activity);

		sessionId = getIntent().getStringExtra(PARAMS_SESSION);
		sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(PARAMS_SESSION_TYPE);

		recordView = findView(R.id.dc_record_view);
		recordHelper = new AudioRecordHelper(this, recordView, sessionId, sessionType);
		// The view reports its record events straight to the helper.
		recordView.recordListener = recordHelper;

		// Runs 50 ms after onCreate; recording starts here only when requestPermission returns
		// false, otherwise it starts in onRequestPermissionsResult under request code 1.
		getHandler().postDelayed(new Runnable() {
			@Override public void run() {
				if (!PermissionUtil.requestPermission(getContext(), Manifest.permission.RECORD_AUDIO, 1)) {
					recordHelper.startRecord();
				}
			}
		}, 50);
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		if (recordHelper != null) {
			recordHelper.setActive(true);
		}
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			AudioRecordHelper helper = this.recordHelper;
			// On focus loss, a recording still running with recordTime above 80 is completed with
			// completeRecord(true); a shorter one is left running.
			if (helper.audioRecorder != null && helper.audioRecorder.isRecording() && helper.recordTime > 80) {
				helper.audioRecorder.completeRecord(true);
			}
		}
	}

	@Override protected void onStop() {
		super.onStop();
		if (recordHelper != null) {
			recordHelper.setActive(false);
		}
	}


	@Override public void onReceiveRemote(Remote r) {

	}

	@Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
													 @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 1 matches the one passed in onCreate; an empty grant array is ignored.
		if (1 == requestCode && grantResults != null && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				recordHelper.startRecord();
			} else {
				// On denial a dialog shows the audio permission message, and its button closes the
				// activity.
				ConfirmDialog.show(this,
						R.string.permission_dialog_title,
						R.string.open_audio_permission,
						R.string.login_kickout_ok,
						true,
						new View.OnClickListener() {
							@Override public void onClick(View v) {
								AudioSendActivity.this.finish();
							}
						});
			}
		}
	}

	public void stopRecordAndSendMessage() {
		if (this.recordHelper != null) {
			AudioRecordHelper helper = this.recordHelper;
			if (helper.audioRecorder != null && helper.audioRecorder.isRecording()) {
				// Stops with false only when a recording is in progress; otherwise nothing
				// happens.
				helper.stopRecord(false);
			}
		}
	}
}
