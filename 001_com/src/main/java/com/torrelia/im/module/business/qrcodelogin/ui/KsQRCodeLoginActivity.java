/*
 * Runs the scan-to-login confirmation screen. init reads the scanned text from the "flag" extra as
 * URL parameters and keeps its lg_token value, along with two extras that choose the server and
 * whether the employee-code block is shown. Typing exactly six characters into the account field
 * looks up that employee number, and the name, duty and department path fill the hint text.
 * Pressing login posts a signed token request carrying lg_token, the device id and the entered
 * code. The screen closes on success and shows the message on failure. init and initEvent use the
 * views that findViews looks up, so findViews must run first.
 */
package com.torrelia.im.module.business.qrcodelogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.qrcodelogin.TokenModel;
import com.torrelia.im.module.business.qrcodelogin.api.ServerAddress;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.DeviceUtils;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;

import im.yixin.b.qiye.common.ui.views.widget.materialedittext.MaterialEditText;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 功能---扫码登录
 */

public class KsQRCodeLoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView, loginButton, cancelButton;
    private ImageView backButton;
    private MaterialEditText accountInput;
    TextView hintText;

    private View superManLayout;

    /**
     * Chooses both the server base URL and the access token for each request; it defaults to true
     * when the extra is absent.
     */
    private boolean isKye;
    /**
     * Stays null when the scanned parameters have no lg_token key, and requestToken then puts null
     * into its parameter map.
     */
    private String lgToken = null;

    @Override
    protected void findViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        loginButton = (TextView) findViewById(R.id.btn_login);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);

        hintText = (TextView) findViewById(R.id.qr_txt_hint);
        accountInput = (MaterialEditText) findViewById(R.id.qr_ed_account);
        superManLayout = findViewById(R.id.ll_super_man);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleView.setText("扫码登录");
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        // true shows the employee-code block; a missing extra defaults to false and hides it.
        boolean isSuperMan = intent.getBooleanExtra("type", false);
        isKye = intent.getBooleanExtra("is_KYE", true);
        Map<String, String> params;
        // Only the lg_token entry is taken from the parsed parameters; other keys are ignored.
        params = StringUtils.parseUrlParams(flag);
        if (params.containsKey("lg_token"))
            lgToken = params.get("lg_token");
        if (isSuperMan)
            superManLayout.setVisibility(View.VISIBLE);
        else superManLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        accountInput.setMaxEms(6);
        accountInput.inputListener = new MaterialEditText.OnInputListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String workNum = editable.toString();
                // Only a length of exactly six starts a lookup, so each edit that brings the text
                // back to six characters sends another request. Any other length clears the hint.
                if (workNum.length() == 6) {
                    getUserInfo(workNum);
                } else {
                    hintText.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence) {

            }

            @Override
            public void onClear() {
                // Clearing also empties the hint, so no employee details are left from the
                // previous number.
                accountInput.setText("");
                hintText.setText("");
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setView() {
        return R.layout.activity_ks_qrcode_login;
    }

    @Override
    public void onClick(View v) {
        // Any input that is not exactly six characters after trimming is sent as an empty employee
        // code; for example "12345" becomes "".
        String user = accountInput.getText().toString().trim();
        if (user.length() != 6) {
            user = "";
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                requestToken(user);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Builds a signed POST to baseUrl + "router/rest/" with method cas.oauth.getToken and grant
     * type qr_code. The response is mapped to TokenModel and handed to responseCallback.
     */
    private void requestToken(String employeeCode) {
        String baseUrl = ServerAddress.getBaseUrl(isKye);
        String deviceId = DeviceUtils.getDeviceId();
        HashMap<String, Object> params = new HashMap<>();
        // The access token source follows isKye, which matches the base URL chosen above.
        if (isKye) {
            params.put("access_token", RequestBuilder.getKyeAccessToken());
        } else {
            params.put("access_token", RequestBuilder.getOtherAccessToken());
        }
        params.put("app_id", "YOUR_APP_ID");
        params.put("lg_token", lgToken);
        params.put("device_id", deviceId);
        params.put("grant_type", "qr_code");
        params.put("employee_code", employeeCode);
        RequestBuilder builder = RequestBuilder.create();
        builder.url = baseUrl + "router/rest/";
        builder.method = "cas.oauth.getToken";
        RequestBuilder request = builder.post();
        request.isKye = isKye;
        request.needSign = true;
        RequestBuilder paramsRequest = request.params(params);
        paramsRequest.responseType = ResponseType.RESULT_JAVA_BEAN;
        paramsRequest.beanClass = TokenModel.class;
        paramsRequest.execute(responseCallback);
    }

    /**
     * 根据工号查询员工信息，并显示在提示文本中
     */
    private void getUserInfo(String workNum) {
        // The loading dialog is shown before the request, and both callback branches dismiss it
        // before doing anything else.
        LoadingDialog.show(this, "加载中..");
        String baseUrl = ServerAddress.getBaseUrl(isKye);
        RequestBuilder builder = RequestBuilder.create();
        builder.url = baseUrl + "router/rest/";
        RequestBuilder request = builder.post();
        request.isKye = isKye;
        request.method = "hr.remoteEmployee.get";
        RequestBuilder paramsRequest = request.param("employeeNumber", workNum);
        paramsRequest.needSign = true;
        paramsRequest.needCheck = true;
        paramsRequest.responseType = ResponseType.RESULT_JAVA_BEAN;
        paramsRequest.beanClass = UserInfoV2.class;
        paramsRequest.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object result, int code, String message) {
                LoadingDialog.dismiss();
                // Any exception in this block is caught and only printed, which leaves the hint
                // unchanged.
                try {
                    UserInfoV2 userInfo = (UserInfoV2) result;
                    if (userInfo != null) {
                        String[] routes = userInfo.getDepartmentInfo().getDepartmentRoute().split("/");
                        // For a route "A/B/C/D/E", the split gives five parts and the loop appends
                        // "B/C/D/". It skips index 0 and stops before index 4.
                        StringBuffer buffer = new StringBuffer();
                        if (routes != null && routes.length > 0) {
                            // 只显示部门路径的第 1 到第 3 级
                            for (int i = 1; i < routes.length && i != 4; i++) {
                                buffer.append(routes[i] + "/");
                            }
                        }
                        String title = userInfo.getName() + " " + userInfo.getDuty();
                        String text = title + "\n" + buffer.toString();
                        SpannableString string = new SpannableString(text);
                        // Only the first line, name and duty, is enlarged to 1.6 times; the span
                        // ends at title.length(), just before the newline.
                        string.setSpan(new RelativeSizeSpan(1.6F), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        hintText.setText(string);
                        return;
                    }
                    // Reached only when the result is null.
                    ToastUtil.show(KsQRCodeLoginActivity.this, "没有该员工信息");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.show(KsQRCodeLoginActivity.this, message);
            }
        });
    }

    /**
     * On success the screen closes without reading the TokenModel result. On failure it stays open
     * so the user can retry.
     */
    private ResponseCallback responseCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object result, int code, String message) {
            KsQRCodeLoginActivity.this.finish();
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.show(KsQRCodeLoginActivity.this, message);
        }
    };

}
