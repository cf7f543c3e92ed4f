package im.yixin.b.qiye.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.LoginTokenTrans;
import im.yixin.b.qiye.network.http.trans.LoginTrans;
import im.yixin.qiye.R;

/**
 * The older app's login screen: account and password, signed in through the old HTTP client; a
 * successful login is stored and opens the main screen.
 */
public class LoginActivity extends TActionBarActivity {
    private static final String EXTRA_KICKED = "kicked";

    private EditText accountEdit;
    private EditText passwordEdit;
    private String account;

    /** @param kicked whether the login screen opens after a forced logout (the task is cleared) */
    public static void startLogin(Context context, Intent extras, boolean kicked) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_KICKED, kicked);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the login screen for a fresh sign-in (not after a forced logout): the account authenticates anew. */
    public static void startLoginAuth(Context context, Intent extras) {
        startLogin(context, extras, false);
    }

    /** Opens the login screen with the caller's intent; type 0 after a password change, any other after a forced logout. */
    public static void start(Context context, int type, Intent intent) {
        intent.putExtra(EXTRA_KICKED, type != 0);
        context.startActivity(intent);
    }

    /** Opens the login screen with the caller's intent, whose extras say how the password is set ("setpwtype"). */
    public static void startLoginSPW(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_login_activity);
        accountEdit = findView(R.id.old_login_account);
        passwordEdit = findView(R.id.old_login_password);
        accountEdit.setText(FNPreferences.APPACCOUNT.getString(null));
        findView(R.id.old_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, R.string.old_login_empty);
            return;
        }
        FNHttpClient.netLogin(account, password);
    }

    @Override
    public boolean isCanAutoFinishAtLogin() {
        return false;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        Object o = remote.getObject();
        if (!(o instanceof LoginTrans) || o instanceof LoginTokenTrans) {
            return;
        }
        LoginTrans trans = (LoginTrans) o;
        if (trans.isSuccess()) {
            FNPreferences.APPACCOUNT.put(account);
            LoginManager.saveLogin((LoginResInfo) trans.getResData());
            MainActivity.start(this);
            finish();
        } else {
            ToastUtil.showToast(this, TextUtils.isEmpty(trans.getResMsg()) ? getString(R.string.old_login_failed) : trans.getResMsg());
        }
    }
}
