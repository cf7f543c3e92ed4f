/*
 * Runs an email verification-code screen for two flows chosen by an int extra: resetting a
 * password (FIND_PW) and proving identity before logging in with a bound mailbox (BIND_MAIL).
 * onCreate reads the account and type, fits the layout and commit action to that type, and
 * attaches text watchers that clear errors and decide when commit is enabled. Clicking commit, or
 * confirming a resend, sends an FNHttpClient request behind a loading dialog. The outcome arrives
 * later in onReceiveRemote, which hides the dialog and then either moves on or shows the server's
 * hint under one of the two inputs. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, and it shows or hides a network-broken banner.
 */
package im.yixin.b.qiye.module.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.login.manager.LoginSession;
import im.yixin.b.qiye.module.login.view.MyInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.BindAccountTrans;
import im.yixin.b.qiye.network.http.trans.SendCodeTrans;
import im.yixin.b.qiye.network.http.trans.ValidCodeTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

/**
 * 获取并校验邮箱验证码
 * 1. 找回密码：输入邮箱收到的验证码，下一步
 * 2. 绑定邮箱：验证身份后登录
 */
public class GetMailAuthCodeActivity extends TActionBarActivity{
    /**
     * Intent keys read back in onCreate; start fills both.
     */
    public static final String EXTRA_ACCOUNT = "extra_account";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Values of the type extra; onCreate falls back to FIND_PW when the extra is absent.
     */
    public static final int FIND_PW = 1;
    public static final int BIND_MAIL = 2;

    private TextView titleView;
    private TextView subtitleView;
    MyInput codeInput;
    MyInput pwInput;
    private TextView resendView;
    TextView commitView;
    TextView netBrokenView;
    private BroadcastReceiver connectivityReceiver;

    /**
     * Read once from the intent in onCreate and reused by the commit, resend and hint paths.
     */
    String account;
    int type;

    /**
     * Callers should pass FIND_PW or BIND_MAIL; with any other type, onCreate's switches leave the
     * title, button text and commit request unset.
     */
    public static void start(Context context, String account, int type) {
        Intent intent = new Intent(context, GetMailAuthCodeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_mail_authcode);

        netBrokenView = (TextView) findViewById(R.id.net_broken);
        titleView = (TextView) findViewById(com.sysarix.lib.R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        codeInput = (MyInput) findViewById(R.id.input_code);
        pwInput = (MyInput) findViewById(R.id.input_pw);
        resendView = (TextView) findViewById(R.id.resend);
        commitView = (TextView) findViewById(R.id.commit);

        codeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the errors on both inputs, because showHint may have put the
                // error on either one.
                pwInput.showError("");
                codeInput.showError("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean bindMail = isBindMail();
                boolean pwNotEmpty = pwInput.getInputText().length() > 0;
                // Commit needs a code, and in bind mode a password too. For example, code "123456"
                // with an empty password enables commit for FIND_PW but not for BIND_MAIL.
                commitView.setEnabled(s.length() > 0 && (!bindMail || pwNotEmpty));
            }
        });
        pwInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwInput.showError("");
                codeInput.showError("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean bindMail = isBindMail();
                boolean codeNotEmpty = codeInput.getInputText().length() > 0;
                // The same rule seen from the password side, reading the code field instead; in
                // FIND_PW the hidden password field never blocks commit.
                commitView.setEnabled(s.length() > 0 && (!bindMail || codeNotEmpty));
            }
        });

        commitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the loading dialog stays up until
                // onReceiveRemote handles the matching result and hides it.
                LoadingDialog.showLoading(v.getContext(), "", true);
                switch (type) {
                    case FIND_PW:
                        FNHttpClient.validCode(account, codeInput.getInputText(), 1);
                        break;
                    case BIND_MAIL:
                        FNHttpClient.bindAccount(account, pwInput.getInputText(), codeInput.getInputText());
                        break;
                }
            }

        });

        // The click handlers above read these fields only when clicked, so assigning them here
        // still comes before any use.
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        type = getIntent().getIntExtra(EXTRA_TYPE, FIND_PW);

        String titleStr = "";
        int maxlen;
        String subtitleStr = String.format("验证码已发送至:\n%s", account);
        String authcodeBtn = "";

        switch (type) {
            case FIND_PW:
                titleStr = "输入邮箱收到的验证码";
                authcodeBtn = "下一步";

                pwInput.setVisibility(View.GONE);
                setTitle("返回");

                break;
            case BIND_MAIL:
                titleStr = "登录需先验证身份";
                authcodeBtn = "登录";

                pwInput.setVisibility(View.VISIBLE);
                setTitle("修改账号");

                break;
        }

        titleView.setText(titleStr);
        subtitleView.setText(subtitleStr);
        commitView.setText(authcodeBtn);

        // 验证码
        codeInput.setMaxLength(6);
        // 密码
        maxlen = LoginSession.getInstance().accountType == 2 ? 20 : 30;
        pwInput.setMaxLength(maxlen);

        pwInput.initHint();

        resendView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ConfirmDialog.create(getContext(), getString(R.string.login_bind_resend_title),
                        getString(R.string.login_ck_resend_msg), getString(R.string.login_ck_resend_ok),
                        getString(R.string.login_ck_resend_cancel), true, new ConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public void doOkAction() {
                                LoadingDialog.showLoading(getContext(), "", true);
                                // Resends for the same account and flow type; the result comes
                                // back as the SendCodeTrans case in onReceiveRemote.
                                FNHttpClient.sendCode(account, type, false);
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();

            }
        });

        // 创建BroadcastReceiver
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rechecks the active network on each broadcast; the banner shows when there is no
                // active network or it is not available.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isAvailable()) {
                    netBrokenView.setVisibility(View.GONE);
                } else {
                    netBrokenView.setVisibility(View.VISIBLE);
                }
            }
        };
        // Starts disabled; only the text watchers enable it, once the required fields hold text.
        commitView.setEnabled(false);
        // 注册BroadcastReceiver
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    final boolean isBindMail() {
        return type == BIND_MAIL;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the end of onCreate; leaving it registered would keep the
        // receiver alive past the activity.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // Each request result first hides the loading dialog that was shown when the request was
        // sent; failures go to showHint.
        switch (r.what) {
            case 2005:// 发送验证码
                LoadingDialog.hideLoading();
                SendCodeTrans st = (SendCodeTrans) r.getObject();
                if (st.isSuccess()) {
                    ToastUtil.show(AccountHelper.getAppContext(), R.string.bind_mobile_send_sms_code_ok);
                } else {
                    showHint(st);
                }
                break;
            case 2006:// 校验验证码
                LoadingDialog.hideLoading();
                ValidCodeTrans vct = (ValidCodeTrans) r.getObject();
                // On success the reset flow continues in LoginActivity with set-password type 1,
                // and the code the user entered is kept in LoginSession for that step.
                if (vct.isSuccess()) {
                    Intent intent = new Intent(GetMailAuthCodeActivity.this, LoginActivity.class);
                    intent.putExtra("setpwtype", 1);// 设置密码方式：重置
                    LoginActivity.startLoginSPW(GetMailAuthCodeActivity.this, intent);
                    LoginSession.getInstance().authCode = codeInput.getInputText();
                } else {
                    showHint(vct);
                }
                break;
            case 2124:// 绑定账号
                LoadingDialog.hideLoading();
                BindAccountTrans bt = (BindAccountTrans) r.getObject();
                if (bt.isSuccess()) {
                    // 登录本地
                    LoginResInfo loginResInfo = (LoginResInfo) bt.getResData();
                    LoginManager.saveLogin(loginResInfo);

                    LoginManager.onLoginSuccess((TActionBarActivity) getContext());
                } else {
                    showHint(bt);
                }
                break;
            // Either of these two events simply closes the screen.
            case 3033:
            case 3034:
                finish();
                break;
        }
    }

    private void showHint(FNHttpsTrans trans) {
        // Builds the message from the action, result code and server message, and passes a generic
        // retry text as the fallback argument.
        String hint = FNHttpResCodeUtil.getHint(trans.getAction(), trans.getResCode(), trans.getResMsg(),
                "提交失败，请重试");
        // In bind mode a hint that does not mention 验证码 is taken to be about the password, so it
        // goes under the password field. Every FIND_PW error, and any hint that mentions the code,
        // goes under the code field.
        if (isBindMail() && !hint.contains("验证码")) {
            pwInput.showError(hint);
        } else {
            codeInput.showError(hint);
        }
    }
}
