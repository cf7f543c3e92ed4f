/*
 * Drives the phone-verification step for three flows chosen by the EXTRA_TYPE extra: activation,
 * password recovery and account binding. onCreate reads that type into authType, sets the texts
 * and the visibility of the password field to match, and wires the input watchers, the resend
 * dialog and the next button. Sending and checking codes go out through FNHttpClient using the
 * mobile number held in LoginSession. Replies come back through onReceiveRemote, which dispatches
 * to sendCodeOver, checkCodeOver or the bind-login branch. A connectivity receiver registered in
 * onCreate and unregistered in onDestroy shows or hides the offline hint.
 */
package im.yixin.b.qiye.module.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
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
import im.yixin.b.qiye.module.login.view.MySmsCodeInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.req.SendSmsCodeReqInfo;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.BindAccountTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

public class GetSmsAuthCodeActivity extends TActionBarActivity {
    /**
     * Password field used only in bind mode, where it is visible and its text is sent with the
     * code to bindAccount; in other modes it is hidden.
     */
    MyInput passwordInput;
    /**
     * 验证码输入框
     */
    MySmsCodeInput smsCodeInput;
    /**
     * 下一步按钮
     */
    TextView nextButton;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 提示
     */
    private TextView hintView;
    /**
     * 重发
     */
    private TextView resendView;

    /**
     * 发送验证码类型
     */
    public final static String EXTRA_TYPE = "extra_type";

    /**
     * Allowed values of EXTRA_TYPE; onCreate falls back to TYPE_ACTIVE when the extra is absent.
     */
    public final static int TYPE_ACTIVE = 0;
    public final static int TYPE_FIND_PASSWORD = 1;
    public final static int TYPE_BIND = 2;


    /**
     * Set once in onCreate from the intent and read afterwards by isBindType, the listeners and
     * the reply handlers to pick per-flow behaviour.
     */
    int authType;


    /**
     * 短信验证码发送间隔
     */
    public final static int SMS_SEND_DURATION = 60;

    /**
     * 语音验证码发送间隔
     */
    public final static int AUDIO_SEND_DURATION = 30;

    /**
     * 网络断开提示
     */
    TextView networkDisconnectHint;

    /**
     * 发送验证码，byPhoneCall 为 true 时以语音电话发送
     */
    public void sendCode(boolean byPhoneCall) {
        // The mobile number comes from the shared LoginSession, so it must be set before this
        // activity starts; byPhoneCall is sent as 1 and a text message as 0.
        FNHttpClient.sendSmsCode(LoginSession.getInstance().mobile, byPhoneCall ? 1 : 0, authType);
    }


    /**
     * 进入设置用户信息界面
     */
    public void enterSetUserInfoActivity() {
        // Stores the typed code in the session before finish(), so the value outlives this
        // activity.
        LoginSession.getInstance().smsCode = smsCodeInput.getCode();
        SetUserInfoActivity.start(this, true);
        finish();
    }

    /**
     * 进入登录界面
     */
    public void enterLoginActivity() {
        Intent spwIntent = new Intent(this, LoginActivity.class);
        spwIntent.putExtra("setpwtype", 1);
        LoginActivity.startLoginSPW(this, spwIntent);
        finish();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Replies are keyed by remote.what: 2070 goes to sendCodeOver, 2123 to checkCodeOver, 2124
        // to the bind-login branch, and 3033 or 3034 close the screen. The loading dialog is
        // dismissed only on the first two paths.
        switch (remote.what) {
            case 2070:
                LoadingDialog.dismiss();
                sendCodeOver((FNHttpsTrans) remote.getObject());
                break;
            case 2123:
                LoadingDialog.dismiss();
                checkCodeOver((FNHttpsTrans) remote.getObject());
                break;
            case 2124: {
                BindAccountTrans trans = (BindAccountTrans) remote.getObject();
                if (trans.isSuccess()) {
                    LoginResInfo loginResInfo = (LoginResInfo) trans.getResData();
                    // The login result is saved before onLoginSuccess runs, so the saved login is
                    // already in place when that step executes.
                    LoginManager.saveLogin(loginResInfo);

                    LoginManager.onLoginSuccess((TActionBarActivity) getContext());
                } else {
                    showError(trans);
                }
                break;
            }
            case 3033:
            case 3034:
                finish();
                break;
        }
    }


    /**
     * 检验验证码完成
     *
     * @param fnHttpsTrans
     */
    public void checkCodeOver(FNHttpsTrans fnHttpsTrans) {
        if (fnHttpsTrans.isSuccess()) {
            // Only the activation and password-recovery flows act on success here; bind mode never
            // requests a check, because its next button calls bindAccount instead.
            switch (authType) {
                case TYPE_ACTIVE:
                    enterSetUserInfoActivity();
                    break;

                case TYPE_FIND_PASSWORD:
                    LoginSession.getInstance().smsCode = smsCodeInput.getCode();
                    enterLoginActivity();
                    break;
            }
        } else {
            showError(fnHttpsTrans);
        }
    }

    private void showError(FNHttpsTrans fnHttpsTrans) {
        // Builds the message from the transaction's own action and result code, falling back to
        // "提交失败，请重试" (submission failed, please retry).
        String errorInfo = FNHttpResCodeUtil.getHint(fnHttpsTrans.getAction(), fnHttpsTrans.getResCode(), fnHttpsTrans.getResMsg(), "提交失败，请重试");
        // In bind mode an error whose text lacks "验证码" (verification code) is treated as a
        // password problem and shown under the password field. Every other error is shown under
        // the code field.
        if (isBindType()) {
            if (!errorInfo.contains("验证码")) {
                passwordInput.showError(errorInfo);
                return;
            }
        }
        smsCodeInput.showError(errorInfo);
    }

    /**
     * 发送验证码请求完成
     *
     * @param fnHttpsTrans
     */
    public void sendCodeOver(FNHttpsTrans fnHttpsTrans) {
        if (fnHttpsTrans.isSuccess()) {
            // Activation gets its own toast text; recovery and bind share the other one.
            int resId = authType == TYPE_ACTIVE ? R.string.active_code_sended : R.string.bind_mobile_send_sms_code_ok;
            ToastUtil.show(AccountHelper.getAppContext(), resId);
            String lastHintInfo = hintView.getText().toString();
            // Switches the hint from future to past wording by replacing the first "将" with "已",
            // for example "激活码将发送至…" becomes "激活码已发送至…". If no "将" remains, as after an earlier
            // success, the text stays unchanged.
            hintView.setText(lastHintInfo.replaceFirst("将", "已"));
            // 发送成功处理
            SendSmsCodeReqInfo sendSmsCodeReqInfo = (SendSmsCodeReqInfo) fnHttpsTrans.getReqData();
            // Passes the request's message type and the resend interval in seconds to the code
            // input's handler. Type 1 gets AUDIO_SEND_DURATION (30); any other type gets
            // SMS_SEND_DURATION (60).
            Message msg = smsCodeInput.getHandler().obtainMessage();
            msg.what = sendSmsCodeReqInfo.getMsgType();
            boolean byAudio = sendSmsCodeReqInfo.getMsgType() == 1;
            if (byAudio) {
                msg.arg1 = AUDIO_SEND_DURATION;
            } else {
                msg.arg1 = SMS_SEND_DURATION;
            }
            msg.sendToTarget();
        } else {
            // Uses the fixed send action 2070 for the hint lookup, with "获取失败，请重试" (fetch failed,
            // please retry) as the fallback.
            String errorInfo = FNHttpResCodeUtil.getHint(2070, fnHttpsTrans.getResCode(), fnHttpsTrans.getResMsg(), "获取失败，请重试");
            smsCodeInput.showError(errorInfo);
        }

    }


    /**
     * 启动验证码界面
     *
     * @param type 发送验证码类型
     */
    public static void start(Context context, int type) {
        // The caller's type value becomes authType in onCreate.
        Intent intent = new Intent(context, GetSmsAuthCodeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private BroadcastReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms_authcode);
        networkDisconnectHint = (TextView) findViewById(R.id.login_txt_network_disconnect);
        nextButton = (TextView) findViewById(R.id.login_btn_next);
        titleView = (TextView) findViewById(R.id.login_txt_title);
        hintView = (TextView) findViewById(R.id.login_txt_hint);
        resendView = (TextView) findViewById(R.id.resend);
        smsCodeInput = (MySmsCodeInput) findViewById(R.id.input_code_container);
        passwordInput = (MyInput) findViewById(R.id.input_password_container);

        // 输入框内容变化后监视，为空时不允许进行下一步操作
        smsCodeInput.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isBindType()) {
                    nextButton.setEnabled(s.length() > 0 && passwordInput.getInputText().length() > 0);
                } else {
                    nextButton.setEnabled(s.length() > 0);
                }
            }
        });

        // Mirrors the code watcher, so whichever field changes last the button reflects both
        // fields in bind mode.
        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isBindType()) {
                    nextButton.setEnabled(s.length() > 0 && smsCodeInput.getCode().length() > 0);
                } else {
                    nextButton.setEnabled(s.length() > 0);
                }
            }
        });

        // 重发按钮：询问是否改用语音电话接收
        resendView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears any earlier error under the code field before the dialog opens.
                smsCodeInput.showError("");
                Context context = getContext();
                // The prompt says "激活码" (activation code) for activation and "验证码" (verification
                // code) for the other flows.
                String type = authType != TYPE_ACTIVE ? "验证码" : "激活码";
                String title = String.format("没有收到%s短信？\n%s将以语音电话的形式通知给您，是否同意接收？", type, type);
                ConfirmDialog.create(context, "", title, context.getString(R.string.bind_mobile_dialog_audio_ok),
                        context.getString(R.string.bind_mobile_dialog_cancel), true, new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void doOkAction() {
                                // The loading dialog stays open until the send reply dismisses it
                                // in onReceiveRemote.
                                LoadingDialog.show(getContext(), getString(R.string.more_loading), true);
                                sendCode(true);
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
            }
        });
        // 验证码输入框中再次获取验证码按钮
        smsCodeInput.onSendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain resend asks for a text message; only the dialog path asks for a voice
                // call.
                LoadingDialog.show(getContext(), getString(R.string.more_loading), true);
                sendCode(false);
            }
        };

        // 下一步按钮
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = LoginSession.getInstance().mobile;
                if (isBindType()) {
                    // Bind mode logs in directly with the password and code, and its reply arrives
                    // as 2124. The other modes only check the code, and their reply arrives as
                    // 2123.
                    FNHttpClient.bindAccount(mobile, passwordInput.getInputText(), smsCodeInput.getCode());
                } else {
                    FNHttpClient.checkSmsCode(mobile, smsCodeInput.getCode(), authType);
                }

            }
        });

        String title = "";
        String actionBarTitle = "";
        String hint = "";
        String resend = "";
        boolean needSetPassword = false;
        // The type must be read here, before the switch and isBindType, because both depend on it.
        authType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ACTIVE);
        switch (authType) {
            case TYPE_ACTIVE:
                title = getString(R.string.login_txt_ck_title);
                hint = "激活码将发送至您的工号绑定的手机号";
                resend = getString(R.string.hint_receive_active_code);
                actionBarTitle = getString(R.string.modify_account);
                // Only activation passes true to smsCodeInput.init.
                needSetPassword = true;
                break;
            case TYPE_BIND:
                title = getString(R.string.login_title_auth);
                hint = "验证码将发送至您的工号绑定的手机号";
                resend = getString(R.string.hint_receive_auth_code);
                actionBarTitle = getString(R.string.modify_account);
                nextButton.setText("登录");
                break;

            case TYPE_FIND_PASSWORD:
                title = getString(R.string.login_title_find_password);
                hint = "验证码将发送至您的工号绑定的手机号";
                resend = getString(R.string.hint_receive_auth_code);
                actionBarTitle = "返回";
                break;
        }

        setTitle(actionBarTitle);
        titleView.setText(title);
        hintView.setText(hint);
        smsCodeInput.init(resend, resendView, needSetPassword);
        smsCodeInput.autoSendCode = false;
        // Starts disabled; only the text watchers enable it.
        nextButton.setEnabled(false);

        if (isBindType()) {
            int loginType = LoginSession.getInstance().loginType;
            // The password limit depends on the session's loginType: 20 characters when it is 2,
            // otherwise 30.
            int maxLength = loginType == 2 ? 20 : 30;
            passwordInput.setMaxLength(maxLength);
            passwordInput.setPasswordMode();
            passwordInput.setVisibility(View.VISIBLE);
        } else {
            passwordInput.setVisibility(View.GONE);
        }

        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An active network that reports itself available hides the offline hint; no
                // network or an unavailable one shows it.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    networkDisconnectHint.setVisibility(View.GONE);
                } else {
                    networkDisconnectHint.setVisibility(View.VISIBLE);
                }
            }
        };
        // Registered here and unregistered in onDestroy, so this pairing must stay balanced if
        // either side moves.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    final boolean isBindType() {
        // Bind mode is the only one that shows the password field, needs both fields to enable
        // next, and sends the password with the code.
        return authType == TYPE_BIND;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

}
