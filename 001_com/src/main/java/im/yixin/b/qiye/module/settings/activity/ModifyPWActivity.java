/*
 * Runs a two-step password change screen: the user first enters the current password, which a
 * server call checks, then enters a new one that is sent together with the saved old password. The
 * step field decides the title, hint and button label in refreshViews, and which request submit
 * sends. The action-bar button and the keyboard's done action both call submit, which checks the
 * length, shows a cancellable loading dialog and keeps the returned transaction in pendingTrans.
 * Results arrive through onReceiveRemote, which either moves to step 1, finishes the screen, or
 * shows an error toast.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.common.ui.views.widget.materialedittext.TextChangeHelper;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;
import im.yixin.b.qiye.network.http.res.UpdatePWResInfo;
import im.yixin.b.qiye.network.http.trans.UpdatePWTrans;
import im.yixin.b.qiye.network.http.trans.ValidPWForSettingTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

/**
 * 修改密码：先验证原密码，再设置新密码
 */
public class ModifyPWActivity extends TActionBarActivity {
    ClearableEditText pwInput;
    private TextView nextButton;
    private TextView hintView;

    TextChangeHelper textHelper;

    /**
     * Most recent request started by submit; onReceiveRemote compares each result with it to
     * decide whether to close the loading dialog, and cancelling the dialog cancels this request.
     */
    HttpTrans pendingTrans;

    int step = 0;//0=原密码，1=新密码
    /**
     * Current password, taken from the input when the step 0 check succeeds and sent with the new
     * password in step 1.
     */
    String oldPw;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPWActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action-bar button is built before setContentView because setNextEnabled here and
        // refreshViews at the end of onCreate both use it; it starts disabled until text is typed.
        if (nextButton == null) {
            nextButton = (TextView) ActionBarHelper.addRightView(this, R.layout.action_right_text_button, -2);
            nextButton.setId(-1);
            nextButton.setText(R.string.settings_modifypw_actionbtn_next);
            setNextEnabled(false);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }

        setContentView(R.layout.activity_setting_common);
        hintView = (TextView) findViewById(R.id.set_common_txt_des);
        pwInput = (ClearableEditText) findViewById(R.id.set_common_ed_pw);
        textHelper = new TextChangeHelper(pwInput);
        pwInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The helper is given the previous text in beforeTextChanged; when onChanged
                // returns false the button state is left as it was, otherwise any non-empty text
                // enables the button and an empty field disables it.
                if (!textHelper.onChanged(s, count)) {
                    return;
                }

                if (s.length() > 0) {
                    setNextEnabled(true);
                } else {
                    setNextEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                textHelper.beforeChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pwInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after submit.
                return false;
            }
        });
        refreshViews();
    }

    private void setNextEnabled(boolean enabled) {
        if (enabled) {
            nextButton.setTextColor(getResources().getColor(R.color.fn_purple));
            nextButton.setEnabled(true);
        } else {
            nextButton.setTextColor(getResources().getColor(R.color.fn_purple_disable));
            nextButton.setEnabled(false);
        }
    }

    /**
     * Both branches clear the input, so moving from step 0 to step 1 empties the field and the
     * text watcher runs again for the cleared text.
     */
    private void refreshViews() {
        if (step == 0) {
            setTitle(R.string.settings_change_pw);
            nextButton.setText(R.string.settings_modifypw_actionbtn_next);
            hintView.setText(R.string.settings_modifypw_txt_hint);
            pwInput.setHint(R.string.settings_modifypw_hint);
            pwInput.setText("");
        } else {
            setTitle(R.string.settings_modifypw_title);
            nextButton.setText(R.string.settings_modifypw_actionbtn_ok);
            hintView.setText(R.string.login_txt_pw_hint1);
            pwInput.setHint(R.string.settings_modifypw_hint1);
            pwInput.setText("");
        }
    }

    /**
     * Touching outside does not cancel the dialog; if it is cancelled another way, the pending
     * request is cancelled through FNHttpClient.
     */
    final void showLoadingDialog() {
        LoadingDialog.show(this, getString(R.string.doloading), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pendingTrans != null) {
                    FNHttpClient.cancel(pendingTrans);
                }
            }
        }).setCanceledOnTouchOutside(false);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote == null) {
            return;
        }

        // Result of the current-password check. The dialog is closed only when the result belongs
        // to pendingTrans, but the success or error handling below runs for any result of this
        // kind.
        if (remote.what == 2024) {
            ValidPWForSettingTrans result = (ValidPWForSettingTrans) remote.getObject();
            if (result.same(pendingTrans)) {
                LoadingDialog.dismiss();
            }

            if (result.isSuccess()) {
                //请求成功
                step = 1;
                // The old password must be read before refreshViews, because refreshViews clears
                // the input.
                oldPw = pwInput.getText().toString();
                refreshViews();
            } else {
                showTransError(result);
            }

        } else if (remote.what == 2012) {
            UpdatePWTrans result = (UpdatePWTrans) remote.getObject();
            if (result.same(pendingTrans)) {
                LoadingDialog.dismiss();
            }

            if (result.isSuccess()) {
                //请求成功
                UpdatePWResInfo data = (UpdatePWResInfo) result.getResData();
                // On success the key2 from the response is handed to FNHttpsPolicy before the
                // toast and before the screen closes.
                FNHttpsPolicy.setKey2(data.getKey2());
                ToastUtil.show(ModifyPWActivity.this, "新密码设置成功");

                ModifyPWActivity.this.showKeyboard(false);
                finish();
            } else {
                showTransError(result);
            }
        }
    }

    private void showTransError(FNHttpsTrans result) {
        // Falls back to a generic retry toast when no hint exists for this action and response
        // code.
        String hint = FNHttpResCodeUtil.getHint(result.getAction(), result.getResCode(), result.getResMsg());

        if (TextUtils.isEmpty(hint)) {
            ToastUtil.show(this, "提交失败，请重试");
        } else {
            ToastUtil.show(this, hint);
        }
    }

    final void showPwFormatError() {
        ToastUtil.show(this, getString(R.string.login_error_pw_format));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void submit() {
        // Both steps use the same rule, 8 to 16 characters inclusive: 7 characters show the format
        // error and send nothing, while 8 or 16 characters start a request.
        if (step == 0) {
            //验证原密码
            if (!TextUtils.isEmpty(pwInput.getText())
                    && pwInput.getText().length() >= 8
                    && pwInput.getText().length() <= 16) {
                //密码格式合法
                showLoadingDialog();
                pendingTrans = FNHttpClient.validPWForSetting(AccountHelper.getJobNo(), pwInput.getText().toString(), "1");
            } else {//非法格式
                showPwFormatError();
            }
        } else {
            //更新新密码
            if (!TextUtils.isEmpty(pwInput.getText())
                    && pwInput.getText().length() >= 8
                    && pwInput.getText().length() <= 16) {
                //密码格式合法
                showLoadingDialog();
                // Step 1 sends the oldPw captured in step 0 together with the new input; its
                // result comes back as the 2012 remote.
                pendingTrans = FNHttpClient.updatePW(AccountHelper.getJobNo(), oldPw, pwInput.getText().toString());
            } else {//非法格式
                showPwFormatError();
            }
        }
    }
}
