/*
 * Forgotten-password screen in two steps. Step one: the count-down button checks the job code, ID
 * card and phone fields, then asks cas.oauth.sendSmsCode to send a code. On success it disables
 * itself and runs a 60-second CountDownTimer. Step two: the right button also requires the SMS
 * code and calls cas.oauth.validateUserInfo. On success it restores the count-down button and
 * opens ChangePasswordActivity with the job code. The progress dialog and the timer are shared by
 * both callbacks, and onDestroy cancels the timer.
 */
package com.torrelia.im.module.business.forgetpassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;

import im.yixin.b.qiye.module.login.manager.LoginSession;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText jobCodeEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private EditText authCodeEdit;
    Button countDownButton;
    ProgressDialog progressDialog;
    /**
     * Stays null until the first successful send. Each send replaces it, and it is cancelled on
     * verification success and in onDestroy.
     */
    CountDownTimer countDownTimer;
    @Override
    protected void findViews() {
        // This button requests the SMS code, and its label shows the countdown.
        countDownButton = findViewById(R.id.count_down_time);

        jobCodeEdit = (EditText) findViewById(R.id.et_job_code);
        idCardEdit = (EditText) findViewById(R.id.et_id);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        authCodeEdit = (EditText) findViewById(R.id.et_auth_code);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityHelper.setup(this);
        initActionBar("忘记密码","下一步");

        LoginSession loginSession = LoginSession.getInstance();
        // The job code field is prefilled from the login session, so the user usually only
        // supplies the ID card, phone and code.
        String jobCode = loginSession.employeeCode;
        jobCodeEdit.setText(jobCode);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initEvent() {
        // Only the count-down button is registered here. onClick handles both that button and
        // R.id.right_btn.
        countDownButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        final int id=v.getId();
        if(id==R.id.right_btn){
            // The three identity fields are checked first. The SMS code is checked on its own
            // because only verification needs it, not sending.
            if (hasEmptyField()) {
                return;
            }
            if (isEmpty(authCodeEdit)) {
                ToastUtils.show(this, "请输入验证码");
                return;
            }
            progressDialog.setMessage("验证验证码中...");
            progressDialog.show();
            // Declared final so the success callback can pass it to ChangePasswordActivity.
            final String jobCode = jobCodeEdit.getText().toString().trim();
            String idCard = idCardEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            String authCode = authCodeEdit.getText().toString().trim();

            Map<String, Object> map = new HashMap<>();
            map.put("app_id", "YOUR_APP_ID");
            map.put("employee_code", jobCode);
            map.put("ID_card", idCard);
            map.put("mobile", phone);
            map.put("code", authCode);
            RequestBuilder builder = RequestBuilder.create();
            builder.method = "cas.oauth.validateUserInfo";
            RequestBuilder request = builder.prepare();
            request.needAuth = false;
            request.params(map)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onResponse(Object object, int code, String msg) {
                            // If a countdown is running, it is cancelled and the button reset
                            // before leaving, so the button is usable again if the user comes
                            // back.
                            progressDialog.dismiss();
                            if (countDownTimer != null){
                                countDownTimer.cancel();
                                countDownButton.setEnabled(true);
                                countDownButton.setText("获取验证码");
                                countDownButton.setTextColor(getResources().getColor(R.color.new_purple));
                            }
                            // The job code goes along as the single extra, to identify the user on
                            // the next screen.
                            startActivity(ChangePasswordActivity.class, jobCode);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure the server message is shown and the dialog closes. The
                            // countdown, if any, keeps running.
                            ToastUtils.show(ForgetPasswordActivity.this, msg);
                            progressDialog.dismiss();
                        }
                    });
        }
        else if(id==R.id.count_down_time){
            if (hasEmptyField()) {
                return;
            }
            // Sends the SMS code. The same identity fields must be filled, but the code field may
            // be empty.
            progressDialog.setMessage("发送验证码中...");
            progressDialog.show();
            final String jobCode = jobCodeEdit.getText().toString().trim();
            String idCard = idCardEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();

            Map<String, Object> map = new HashMap<>();
            map.put("app_id", "YOUR_APP_ID");
            map.put("employee_code", jobCode);
            map.put("ID_card", idCard);
            map.put("mobile", phone);
            // This value marks the SMS as a forgotten-password code.
            map.put("sms_type", "forgetPassword");

            RequestBuilder builder = RequestBuilder.create();
            builder.method = "cas.oauth.sendSmsCode";
            RequestBuilder request = builder.prepare();
            request.needAuth = false;
            request.params(map)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onResponse(Object object, int code, String msg) {
                            progressDialog.dismiss();
                            ToastUtils.show(ForgetPasswordActivity.this, "验证码已发送");
                            // The button is disabled only after the server confirms the send. A
                            // failed send leaves it clickable.
                            countDownButton.setEnabled(false);
                            countDownButton.setTextColor(getResources().getColor(R.color.black_999));

                            // The old timer is cancelled first, so two timers never write to the
                            // same button.
                            if (countDownTimer != null){
                                countDownTimer.cancel();
                            }
                            // Lasts 60,000 ms and ticks every 1,000 ms.
                            countDownTimer = new CountDownTimer(60*1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // The second shown is one less than the time left. For
                                    // example, l = 60000 gives (60000-1000)/1000 = 59, and a tick
                                    // near l = 1000 gives 0, which restores the button early.
                                    long reMainTime = (l-1000)/1000;
                                    countDownButton.setText("已发送"+reMainTime+"s");
                                    if (reMainTime == 0) {
                                        countDownButton.setEnabled(true);
                                        countDownButton.setText("获取验证码");
                                        countDownButton.setTextColor(getResources().getColor(R.color.new_purple));
                                    }
                                }
                                @Override
                                public void onFinish() {
                                    countDownButton.setEnabled(true);
                                    countDownButton.setText("获取验证码");
                                    countDownButton.setTextColor(getResources().getColor(R.color.new_purple));
                                }
                            };
                            countDownTimer.start();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.show(ForgetPasswordActivity.this, msg);
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer cannot update the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Checks the fields in order (job code, ID card, phone) and shows a toast only for the first
     * empty one, then returns true.
     */
    private boolean hasEmptyField() {
        if (isEmpty(jobCodeEdit)) {
            ToastUtils.show(this, "请输入员工工号");
            return true;
        }

        if (isEmpty(idCardEdit)) {
            ToastUtils.show(this, "请输入身份证号");
            return true;
        }

        if (isEmpty(phoneEdit)) {
            ToastUtils.show(this, "请输入员工手机号");
            return true;
        }

        return false;
    }
    /**
     * The text is trimmed first, so a field that holds only spaces counts as empty.
     */
    private static boolean isEmpty(EditText editText) {
        String value = editText.getText().toString().trim();
        if (StringUtils.isEmpty((Object) value)) {
            return true;
        }
        return false;
    }



}
