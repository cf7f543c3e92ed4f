/*
 * Collects a display name and password, then asks the server to create the account using the auth
 * token and account already held in LoginSession. onCreate attaches one watcher to both inputs, so
 * submit is enabled only while both have text. It also fills in the name from the session's auth
 * user and reads the fromPhone extra, which decides whether the show-phone checkbox appears.
 * Submitting shows a loading dialog and calls netCreateUser. The reply arrives in onReceiveRemote
 * as action 2003, which either saves the login, sends the user back to login, or shows a toast.
 */
package im.yixin.b.qiye.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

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

public class SetUserInfoActivity extends TActionBarActivity {

    /**
     * Intent extra key carrying the boolean passed to start; onCreate reads it back into
     * fromPhone.
     */
    public static final String EXTRA_PHONE = "extra_phone";
    MyInput nameInput;
    MyInput passwordInput;
    Button submitButton;
    CheckBox showPhoneCheckBox;
    /**
     * Assigned from the intent at the end of onCreate and read by the submit listener at click
     * time; while false, isShowPhone is sent as 0 whatever the checkbox holds.
     */
    boolean fromPhone;

    public static void start(Context context, boolean fromPhone) {
        Intent intent = new Intent(context, SetUserInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, fromPhone);
        context.startActivity(intent);
    }

    /**
     * The empty override swallows the back key, so this screen is left only through onLoginSuccess
     * or backToLogin in onReceiveRemote.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {
            // Reply to the create-user request sent by the submit button; the dialog is dismissed
            // first so it closes on success and on failure alike.
            case 2003: {
                LoadingDialog.dismiss();
                CreateUserTrans trans = (CreateUserTrans) remote.getObject();
                if (trans.isSuccess()) {
                    CreateUserResInfo info = (CreateUserResInfo) trans.getResData();
                    // The server's CreateUserResInfo is stored before onLoginSuccess runs.
                    LoginManager.saveLogin(info);
                    LoginManager.onLoginSuccess(this);
                } else {
                    // Result code 421 returns to the login flow instead of showing a message; any
                    // other failure code is turned into hint text by FNHttpResCodeUtil and shown
                    // as a toast.
                    if (trans.getResCode() == 421) {
                        LoginManager.backToLogin(this);
                    } else {
                        String msg = FNHttpResCodeUtil.getHint(2003, trans.getResCode(), trans.getResMsg(), "");
                        ToastUtil.showToast(getContext(), msg);
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_userinfo);

        nameInput = (MyInput) findViewById(R.id.name);
        passwordInput = (MyInput) findViewById(R.id.password);
        submitButton = (Button) findViewById(R.id.submit);
        showPhoneCheckBox = (CheckBox) findViewById(R.id.show_phone);

        // Shared by both inputs; whichever field changes, both are rechecked, e.g. name "Li" with
        // an empty password leaves submit disabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lengths here are of the raw text while onClick trims, so a field holding only
                // spaces passes this check and is sent as an empty string.
                submitButton.setEnabled(nameInput.getInputText().length() > 0 && passwordInput.getInputText().length() > 0);
            }
        };

        nameInput.addTextChangedListener(textWatcher);
        nameInput.setMaxLength(20);

        passwordInput.addTextChangedListener(textWatcher);
        passwordInput.setMaxLength(16);
        // TYPE_CLASS_TEXT with no password variation shows the password as readable text.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until the 2003 reply dismisses it.
                LoadingDialog.show(getContext(), getString(R.string.more_loading), true);

                String name = nameInput.getInputText().toString().trim();
                String password = passwordInput.getInputText().toString().trim();

                // The value is 1 only when the screen was started with fromPhone true and the box
                // is checked; in every other case it is 0.
                int isShowPhone = 0;
                if (fromPhone) {
                    isShowPhone = showPhoneCheckBox.isChecked() ? 1 : 0;
                }
                // 请求创建账号
                FNHttpClient.netCreateUser(LoginSession.getInstance().authToken, name, password, LoginSession.getInstance().account, isShowPhone);
            }
        });

        // load auth data
        String name = "";
        boolean canModifyName = true;
        AuthUserModel model = LoginSession.getInstance().authUser;
        // With no auth user, the name starts empty and stays editable; otherwise only getIsEdit()
        // equal to 1 allows editing.
        if (model != null) {
            name = TextUtils.isEmpty(model.getName()) ? "" : model.getName();
            canModifyName = model.getIsEdit() == 1;
        }

        nameInput.setText(name, "");
        nameInput.setEditable(canModifyName);
        // When the name is locked, focus moves to the password, the only field left to fill.
        if (!canModifyName) {
            passwordInput.requestFocus();
        }

        fromPhone = getIntent().getBooleanExtra(EXTRA_PHONE, false);
        if (fromPhone) {
            // The box starts checked, so unless the user clears it the request carries isShowPhone
            // 1.
            showPhoneCheckBox.setChecked(true);
            showPhoneCheckBox.setVisibility(View.VISIBLE);
        } else {
            showPhoneCheckBox.setVisibility(View.GONE);
        }
    }
}
