package com.torrelia.im.module.business.dev;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.AdCache;
import com.sysarix.lib.util.PreferenceHelper;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;

import im.yixin.b.qiye.common.ui.views.widget.materialedittext.MaterialEditText;
import im.yixin.b.qiye.common.util.e.i;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

import java.util.HashMap;

public class DevLoginActivity extends AppCompatActivity implements View.OnClickListener {

    MaterialEditText accountEdit;
    MaterialEditText passwordEdit;
    Button loginButton;
    Button hostButton;
    TextView resultText;

    StringBuffer logBuffer;
    ProgressDialog progressDialog;

    String preHost = "";
    String testHost = "";
    String devHost = "";
    String apiHost = "https://api.logistics.example/";

    private int hostIndex = 0;
    private String hostNames[] = {"", "", "", ""};

    String openApiHost = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_login);

        setTitle("");
        accountEdit = (MaterialEditText) findViewById(R.id.login_et_account);
        passwordEdit = (MaterialEditText) findViewById(R.id.login_et_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        hostButton = (Button) findViewById(R.id.btn_change_host);
        resultText = (TextView) findViewById(R.id.text);

        loginButton.setOnClickListener(this);
        hostButton.setOnClickListener(this);

        accountEdit.a = new MaterialEditText.a() {
            @Override
            public void a(Editable s) {

            }

            @Override
            public void a(CharSequence charSequence) {

            }

            @Override
            public void a() {
                accountEdit.setText("");
            }
        };
        passwordEdit.a = new MaterialEditText.a() {
            @Override
            public void a(Editable s) {

            }

            @Override
            public void a(CharSequence charSequence) {

            }

            @Override
            public void a() {
                passwordEdit.setText("");
            }
        };

        PreferenceHelper prefs = new PreferenceHelper(DevLoginActivity.class.getSimpleName());
        String account = prefs.getString("account", "");
        String password = prefs.getString("password", "");
        String host = prefs.getString("mode", "");
        accountEdit.setText(account);
        passwordEdit.setText(password);
        if (!StringUtils.isEmpty((Object) host)) {
            hostButton.setText(host);
            for (int i = 0; i < hostNames.length; i++) {
                if (host.equals(hostNames[i])) {
                    hostIndex = i;
                    break;
                }
            }
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_change_host: {

                hostIndex++;
                if (hostIndex > hostNames.length - 1) {
                    hostIndex = 0;
                }
                hostButton.setText(hostNames[hostIndex]);

            }
            break;

            case R.id.btn_login: {
                final String host = hostButton.getText().toString().trim();
                final String account = accountEdit.getText().toString().trim();
                final String password = passwordEdit.getText().toString().trim();

                if (StringUtils.isEmpty((Object) account)) {
                    ToastUtils.show(this, "请输入用户名");
                    return;
                }

                if (StringUtils.isEmpty((Object) password)) {
                    ToastUtils.show(this, "");
                    return;
                }

                String hname = null;
                for (int i = 0; i < hostNames.length; i++) {
                    if (host.equals(hostNames[i])) {
                        hname = hostNames[i];
                        break;
                    }
                }

                if (AdCache.isProduction()) {
                    if (hname.equals("api")) {
                        openApiHost = "";
                    } else {
                        openApiHost = "";
                    }
                } else {
                    if (hname.equals("")) {
                        openApiHost = testHost;
                    } else if (hname.equals("dev")) {
                        openApiHost = devHost;
                    } else if (hname.equals("")) {
                        openApiHost = preHost;
                    } else if (hname.equals("api")) {
                        openApiHost = apiHost;
                    }
                }
                KyeApplication.setOpenApiHost(openApiHost);

                logBuffer = new StringBuffer();
                logBuffer.append("");
                resultText.setText(logBuffer.toString());

                progressDialog.setMessage("");
                progressDialog.show();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("account", account);
                params.put("password", password);
                params.put("device_id", "");
                params.put("device_ip", "");
                params.put("app_id", "");
                params.put("grant_type", "password");
                RequestBuilder builder = RequestBuilder.create();
                builder.url = openApiHost + "router/rest/";
                RequestBuilder request = builder.prepare();
                request.method = "cas.oauth.getToken";
                request.withToken = false;
                RequestBuilder paramsRequest = request.params(params);
                paramsRequest.responseType = ResponseType.RESULT_JAVA_BEAN;
                paramsRequest.beanClass = OauthBean.class;
                paramsRequest.execute(new ResponseCallback() {
                            @Override
                            public void onResponse(Object result, int responseCode, String responseMsg) {
                                progressDialog.dismiss();
                                logBuffer.append("");
                                resultText.setText(logBuffer.toString());

                                i.a(DevLoginActivity.this, responseMsg);

                                OauthBean bean = (OauthBean) result;
                                String token = bean.getAccess_token();
                                FNPreferences.ACCESS_TOKEN.put(token);

                                PreferenceHelper prefs = new PreferenceHelper(DevLoginActivity.class.getSimpleName());
                                prefs.putString("account", account);
                                prefs.putString("password", password);
                                prefs.putString("mode", host);

                                progressDialog.setMessage("获取HR用户信息中...");
                                progressDialog.show();
                                logBuffer.append("获取HR用户信息中\n");
                                resultText.setText(logBuffer.toString());

                                RequestBuilder hrBuilder = RequestBuilder.create();
                                hrBuilder.method = "hr.remoteEmployee.get";
                                RequestBuilder hrRequest = hrBuilder.prepare();
                                hrRequest.needSign = true;
                                hrRequest.url = openApiHost + "router/rest/";
                                RequestBuilder hrParamsRequest = hrRequest.param("employeeNumber", account);
                                hrParamsRequest.withToken = true;
                                hrParamsRequest.responseType = ResponseType.RESULT_JAVA_BEAN;
                                hrParamsRequest.beanClass = UserInfoV2.class;
                                hrParamsRequest.execute(new ResponseCallback() {
                                            @Override
                                            public void onResponse(Object result, int responseCode, String responseMsg) {
                                                progressDialog.dismiss();
                                                logBuffer.append("获取HR用户信息中成功\n");
                                                resultText.setText(logBuffer.toString());

                                                i.a(DevLoginActivity.this, responseMsg);
                                                UserInfoV2 userInfoV2 = (UserInfoV2) result;
                                                KyeApplication.getInstance().setUserInfoV2(userInfoV2);
                                                AdCache.saveUserInfoV2(userInfoV2);
                                            }

                                            @Override
                                            public void onFailure(int responseCode, String errorMsg) {
                                                progressDialog.dismiss();
                                                logBuffer.append("获取HR用户信息中失败\n");
                                                resultText.setText(logBuffer.toString());

                                                i.a(DevLoginActivity.this, errorMsg);
                                            }
                                        });
                            }

                            @Override
                            public void onFailure(int responseCode, String errorMsg) {
                                progressDialog.dismiss();
                                logBuffer.append("");
                                resultText.setText(logBuffer.toString());

                                i.a(DevLoginActivity.this, errorMsg);
                            }
                        });
            }
            break;

        }
    }

}
