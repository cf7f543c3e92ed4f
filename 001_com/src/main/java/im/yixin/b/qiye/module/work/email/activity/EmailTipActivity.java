/*
 * Serves as either the download page or the bind page for the external mail client. The mode
 * depends on the EXTRA_IS_BIND flag and on whether the client is installed. switchState picks the
 * mode and sets the tip text, image and button. The button then either opens the download page in
 * a WebView or runs onBind, which launches the client with type 1 and the current user's email.
 * The client returns the chosen account to onActivityResult, which starts the bind request. The
 * reply arrives as action 2050 in onReceiveRemote, which notifies the UI, refetches the bound list
 * and closes the page.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.master.lib.api.MailMasterApi;
import com.master.lib.api.MailMasterApiFactory;
import com.master.lib.api.MailMasterRequest;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.BindEmailTrans;
import im.yixin.qiye.R;

/**
 * 邮箱下载页和绑定页
 */
public class EmailTipActivity extends TActionBarActivity {

    public static final String DOWNOAD_URL = "http://mail.163.com/dashi/dlpro.html?from=mail14";
    private static final String EXTRA_IS_BIND = "EXTRA_IS_BIND";
    private static final String MAIL_PACKAGE_NAME = "com.netease.mail";

    /**
     * The caller's request to show the bind page, read from the intent.
     */
    private boolean isBind;

    private TextView tvTip;
    private TextView tvBtn;
    private ImageView ivTip;

    /**
     * Account returned by the client, kept so the success notification can carry it.
     */
    private String email;


    private MailMasterApi mApi;
    /**
     * Effective mode: bind only if requested and the client is installed; recomputed by
     * switchState.
     */
    private boolean isBindState;


    public static void start(Context context, boolean isBind) {
        Intent intent = new Intent(context, EmailTipActivity.class);
        intent.putExtra(EXTRA_IS_BIND, isBind);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_tip);
        mApi = MailMasterApiFactory.getApi();
        // initViews must run before switchState, which writes into the views it finds.
        initViews();
        isBind = getIntent().getBooleanExtra(EXTRA_IS_BIND, false);
        switchState();
    }


    private void initViews() {
        tvTip = (TextView) findView(R.id.tv_tip);
        tvBtn = (TextView) findView(R.id.tv_btn);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBindState) {
                    onBind();
                } else {
                    // 跳转WebView加载下载页面
                    WebViewActivity.start(EmailTipActivity.this, DOWNOAD_URL);
                }

            }
        });
        ivTip = (ImageView) findView(R.id.iv_tip);
    }

    //绑定邮件
    private void onBind() {
        int result = MailMasterApi.checkStatus(this);
        switch (result) {
            case 0:
                //邮箱大师可以用该方案
                MailMasterRequest param = new MailMasterRequest();
                param.type = 1;
                // Nothing is launched when the current account has no cached contact.
                Contact contact = ContactsDataCache.getInstance().getContact(AccountHelper.getAccountId());
                if (contact != null) {
                    param.account = contact.getEmail();
                    MailMasterApi.launch(this, param);
                }
                break;

            case 1:
                //未安装,提示安装
                ToastUtil.show(this, "请安装邮箱大师");
                // Re-evaluating the state turns the page into the download page, since the client
                // was reported missing.
                switchState();
                break;

            case 2:
                // 不支持,提示用户进行升级
                showUpdateEmailDialog();
                break;
        }
    }

    /**
     * 提示用户更新邮箱大师
     */
    private void showUpdateEmailDialog() {
        ConfirmDialog.create(this, "", getString(R.string.email_version_code_tip), getString(R.string.email_goto_update), getString(R.string.cancel), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // 跳转WebView加载下载页面
                WebViewActivity.start(EmailTipActivity.this, DOWNOAD_URL);
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {

            case 2050:
                LoadingDialog.dismiss();

                BindEmailTrans trans = (BindEmailTrans) remote.getObject();
                HttpResHintUtils.showHint(this, trans);

                if (trans.isSuccess()) {
                    // Sends the bound address to other UI listeners before the bound list is
                    // refetched.
                    notifyUI(3000, 3009, email);
                    FNHttpClient.getBindEmail(AccountHelper.getAccountId());
                    finish();
                }
                break;
        }
    }


    //切换页面状态
    private void switchState() {

        // Any status other than 1 counts as installed here, including 2; e.g. isBind true with
        // status 2 gives the bind page, and onBind then shows the update dialog.
        int result = MailMasterApi.checkStatus(this);

        //已安装 则是绑定邮箱页
        isBindState = false;
        if (result != 1) {
            isBindState = true;
        }
        //是绑定模式。并且已安装邮箱大师
        isBindState = isBind && isBindState;

        tvBtn.setText(isBindState ? R.string.email_bind_btn_text : R.string.email_down);
        tvTip.setText(isBindState ? R.string.email_update_tip : R.string.email_down_tip);
        ivTip.setImageResource(isBindState ? R.drawable.email_bind_tip : R.drawable.email_download_tip);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with result 200 starts binding; the loading dialog shown here is
        // dismissed in onReceiveRemote.
        if (requestCode == 1001) {
            boolean isResultOK = resultCode == 200;
            if (isResultOK) {
                this.email = data.getStringExtra("request_bundle_data_account");
                LoadingDialog.show(this, "", true);
                FNHttpClient.bindEmail(email);
            }
        }
    }

}
