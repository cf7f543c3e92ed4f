/*
 * Screen for setting a new password, working in one of two modes chosen in init from the "data"
 * intent extra. If the extra holds an employee code, the screen is in reset mode: the old-password
 * row stays as the layout has it, and the new password is sent without authentication to
 * cas.oauth.resetForgetPassword. On success, LoginActivity is opened with task-clearing flags.
 * Without the extra, the screen is in logged-in mode: the old-password row is shown, the job
 * number comes from AccountHelper, and cas.authorize.changePasswordByToken is called with the
 * access token. On success, logout follows. init relies on oldPasswordView having been found by
 * findViews first.
 */
package com.torrelia.im.module.business.forgetpassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torrelia.im.R;
import im.yixin.b.qiye.model.account.AccountHelper;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;

import im.yixin.b.qiye.module.login.activity.LoginActivity;
import im.yixin.b.qiye.module.login.manager.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * 是否需要原密码
     */
    private boolean needOldPassword = false;
    private EditText oldPasswordEdit, passwordEdit, confirmPasswordEdit;
    private View oldPasswordView;
    ProgressDialog progressDialog;

    /**
     * Holds the intent extra in reset mode, or AccountHelper.getJobNo() otherwise. Only the reset
     * request sends it.
     */
    private String employeeCode;

    /**
     * No "data" extra is added here, so a screen opened this way always runs in logged-in mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
        passwordEdit = findViewById(R.id.et_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);
        oldPasswordEdit = findViewById(R.id.et_old_password);
        oldPasswordView = findViewById(R.id.view_old_password);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setup(this);
        initActionBar("设置密码","完成");

        // The back key can dismiss the dialog, but touching outside it cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        employeeCode = intent.getStringExtra("data");

        // A non-empty extra selects reset mode. The reassignment reads the same extra again, so
        // the value does not change.
        if (StringUtils.isEmpty((Object) employeeCode)==false) {
            //找回密码修改密码
            employeeCode = intent.getStringExtra("data");
        } else {
            //已经登录后修改密码
            needOldPassword = true;
            // The old-password row is made visible only in logged-in mode.
            oldPasswordView.setVisibility(View.VISIBLE);
            employeeCode = AccountHelper.getJobNo();
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int setView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as judged by ClickGuard, are dropped before any request is built.
        if (ClickGuard.isFastClick()) {
            return;
        }

        final int viewId = v.getId();

        switch (viewId){
            case R.id.right_btn:
                // Reset mode. The checks run in order (new password empty, confirmation empty,
                // mismatch), and the first failure shows a toast and returns before the dialog
                // opens.
                if (needOldPassword == false) {
                    String password = passwordEdit.getText().toString().trim();
                    String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                    if (StringUtils.isEmpty((Object) password)) {
                        ToastUtils.show(this, "请输入新密码");
                        return;
                    }

                    if (StringUtils.isEmpty((Object) confirmPassword)) {
                        ToastUtils.show(this, "请再次输入新密码");
                        return;
                    }

                    // Both values were trimmed, so "abc " and "abc" count as equal.
                    if (password.equals(confirmPassword) == false) {
                        ToastUtils.show(this, "两次密码输入不一致");
                        return;
                    }
                    progressDialog.setMessage("修改密码中...");
                    progressDialog.show();

                    // In this request the employee code is the only thing that identifies the
                    // user.
                    Map<String, Object> map = new HashMap<>();
                    map.put("app_id", "YOUR_APP_ID");
                    map.put("employee_code", employeeCode);
                    map.put("password", password);
                    map.put("re_password", confirmPassword);

                    RequestBuilder builder = RequestBuilder.create();
                    builder.method = "cas.oauth.resetForgetPassword";
                    RequestBuilder request = builder.prepare();
                    // No access token is needed here, since this path serves users who are not
                    // logged in.
                    request.needAuth = false;
                    request.params(map)
                            .execute(new ResponseCallback() {
                                @Override
                                public void onResponse(Object object, int code, String msg) {
                                    // On success the server message is shown. A LoginActivity
                                    // intent with NEW_TASK|CLEAR_TASK is passed to
                                    // LoginActivity.start, and this screen finishes.
                                    progressDialog.dismiss();
                                    ToastUtils.show(ChangePasswordActivity.this, msg);
                                    //注销登录
                                    Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    LoginActivity.start(ChangePasswordActivity.this, 0, intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // On failure the server message is shown and the inputs are
                                    // kept, so the user can edit them and press again.
                                    ToastUtils.show(ChangePasswordActivity.this, msg);
                                    progressDialog.dismiss();
                                }
                            });
                } else {
                    // Logged-in mode validates the old password first, then runs the same three
                    // checks as reset mode.
                    String oldPassword = oldPasswordEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString().trim();
                    String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                    if (StringUtils.isEmpty((Object) oldPassword)) {
                        ToastUtils.show(this, "请输入原来的密码");
                        return;
                    }

                    if (StringUtils.isEmpty((Object) password)) {
                        ToastUtils.show(this, "请输入新密码");
                        return;
                    }

                    if (StringUtils.isEmpty((Object) confirmPassword)) {
                        ToastUtils.show(this, "请再次输入新密码");
                        return;
                    }

                    if (password.equals(confirmPassword) == false) {
                        ToastUtils.show(this, "两次密码输入不一致");
                        return;
                    }

                    progressDialog.setMessage("修改密码中...");
                    progressDialog.show();

                    Map<String, Object> map = new HashMap<>();
                    map.put("app_id", "YOUR_APP_ID");
                    // The token identifies the user. "password" carries the old password and
                    // "new_password" the confirmation, which equals the new password after the
                    // mismatch check.
                    map.put("access_token", RequestBuilder.getAccessToken());
                    map.put("password", oldPassword);
                    map.put("new_password", confirmPassword);


                    RequestBuilder builder = RequestBuilder.create();
                    builder.method = "cas.authorize.changePasswordByToken";
                    RequestBuilder request = builder.prepare();
                    // This request is sent with authentication, unlike the reset path.
                    request.needAuth = true;
                    request.params(map)
                            .execute(new ResponseCallback() {
                                @Override
                                public void onResponse(Object object, int code, String msg) {
                                    progressDialog.dismiss();
                                    // On success a fixed "log in again" message is shown, not the
                                    // server message, and LoginManager.logout is called with 10.
                                    ToastUtils.show(ChangePasswordActivity.this, "请重新登录");
                                    LoginManager.logout(10);

                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // On failure the dialog closes and the server message is
                                    // shown. Logout is not called.
                                    ToastUtils.show(ChangePasswordActivity.this, msg);
                                    progressDialog.dismiss();
                                }
                            });
                }
                break;
        }
    }
}
