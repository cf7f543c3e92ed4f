/*
 * Unbinds the user's mobile number with one button tap and handles the server's reply. The tap
 * opens a loading dialog and calls FNHttpClient.removeMobile. The reply arrives in onReceiveRemote
 * as action 2129, which closes that dialog.
 */
package im.yixin.b.qiye.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

public class RemoveMobileActivity extends TActionBarActivity {

	public static void start(Activity context, int REQUESTCODE) {
		Intent intent = new Intent(context, RemoveMobileActivity.class);
		context.startActivityForResult(intent, REQUESTCODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_mobile);

		findView(R.id.btn_remove_mobile).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				LoadingDialog.show(v.getContext(), "正在解绑...", true);
				
				FNHttpClient.removeMobile();
			}
		});
	}
	
	@Override
	public void onReceiveRemote(Remote r) {
		if (r.action == 2129) {
			LoadingDialog.dismiss();
			FNHttpsTrans trans = (FNHttpsTrans)r.getObject();
			if (trans.isSuccess()) {
				int type = FNPreferences.ACCOUNT_TYPE.getInt(3);
				// With stored account type 2 (default 3), success calls logout(9) and finishes
				// without a result. Other types refetch the user info and return RESULT_OK.
				if (type == 2) {
					LoginManager.logout(9);
				} else {
					FNHttpClient.getUserInfo(AccountHelper.getUserId(), null);
					setResult(Activity.RESULT_OK);
				}
				
				finish();
			} else {
				// On failure the screen stays open and shows a toast built from the reply's action
				// and code.
				String toastHint = FNHttpResCodeUtil.getHint(trans.getAction(), trans.getResCode(), trans.getResMsg(), "解绑失败，请稍后重试");
				Toast.makeText(this, toastHint, Toast.LENGTH_LONG).show();
			}
		}
	}
}
