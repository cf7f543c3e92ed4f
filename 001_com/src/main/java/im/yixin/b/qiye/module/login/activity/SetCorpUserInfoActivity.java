/*
 * Collects a name for the account being created and submits it with the account and token held in
 * LoginSession. The name field enables the submit button only while it is non-empty. The field is
 * pre-filled from the session's authUser, which also decides whether it can be edited. The reply
 * arrives in onReceiveRemote: success saves the returned data and continues the login flow, while
 * failure either returns to the login screen or shows a toast.
 */
package im.yixin.b.qiye.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.login.manager.LoginSession;
import im.yixin.b.qiye.module.login.model.AuthUserModel;
import im.yixin.b.qiye.module.login.view.MyInput;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.res.CreateUserResInfo;
import im.yixin.b.qiye.network.http.trans.CreateUserTrans;
import im.yixin.qiye.R;

public class SetCorpUserInfoActivity extends TActionBarActivity {

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, SetCorpUserInfoActivity.class);
        ctx.startActivity(intent);
    }

    MyInput nameInput;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_corp_user_info);

        nameInput = (MyInput) findViewById(R.id.name);
        // This watcher reads submitButton, which is assigned further down, so no text may be set
        // on nameInput before that assignment; the prefill below keeps that order.
        nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitButton.setEnabled(s.length() > 0);
            }
        });

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.show(getContext(), "", true);
                // Sends the session's account and token with the typed name; the reply is handled
                // as action 2003.
                FNHttpClient.netCreateUser(LoginSession.getInstance().account, nameInput.getInputText(), LoginSession.getInstance().token);
            }
        });
        // Starts disabled, so an empty name cannot be submitted until the watcher sees text.
        submitButton.setEnabled(false);

        AuthUserModel authUserModel = LoginSession.getInstance().authUser;
        if (authUserModel != null) {
            if (!TextUtils.isEmpty(authUserModel.getName())) {
                nameInput.setText(authUserModel.getName(), "姓名");
            }

            // The field can be edited only when isEdit is 1; with no authUser it is neither
            // pre-filled nor changed here.
            nameInput.setEditable(authUserModel.getIsEdit() == 1);
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
        if (r.action == 2003) {
            LoadingDialog.dismiss();
            CreateUserTrans trans = (CreateUserTrans) r.getObject();
            if (trans.isSuccess()) {
                // 存储用户信息
                CreateUserResInfo createUserResInfo = (CreateUserResInfo) trans.getResData();

                // Stores the returned user data first, then hands off to the shared login-success
                // flow.
                LoginManager.saveLogin(createUserResInfo);
                LoginManager.onLoginSuccess(this);
            } else {
                // Code 421 sends the user back to login without a toast. Other failures stay here
                // and show a hint, with a local text as the fallback.
                if (trans.getResCode() == 421) {
                    LoginManager.backToLogin(this);
                    return;
                }
                String toastHint = FNHttpResCodeUtil.getHint(2003,
                        trans.getResCode(), trans.getResMsg(), "激活失败");
                ToastUtil.show(getContext(), toastHint);
            }
        }
    }
}
