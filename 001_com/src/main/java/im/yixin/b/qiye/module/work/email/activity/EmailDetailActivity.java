/*
 * Shows the first bound email address and offers three actions. Unbinding goes through the app's
 * server. Composing or reading mail launches the external client behind MailMasterApi, after
 * canGotoEmail checks the client's status. When that client is missing or too old, a dialog leads
 * to its download page in a WebView. Unbinding shows a loading dialog and calls
 * FNHttpClient.unBindEmail. The reply arrives in onReceiveRemote as action 2051, which dismisses
 * the dialog, shows the hint and, on success, refetches the bound list and closes the page.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.master.lib.api.MailMasterApi;
import com.master.lib.api.MailMasterApiFactory;
import com.master.lib.api.MailMasterRequest;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.UnBindEmailTrans;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 邮箱详情页面
 */
public class EmailDetailActivity extends TActionBarActivity implements View.OnClickListener {

    private TextView tvEmail;


    /**
     * First entry of the stored bound list, or null when none is stored; it is the account used
     * for launching and unbinding.
     */
    private String bindEmail;

    private MailMasterApi mApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, EmailDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_detail);

        // Views are found first because initDatas writes into tvEmail.
        initViews();
        initDatas();
    }


    private void initDatas() {
        String bindEmailJson = AppConfig.getBindEmails();
        List<String> emails = JSONArray.parseArray(bindEmailJson, String.class);
        if (emails != null && emails.size() > 0) {
            tvEmail.setText(emails.get(0));
            bindEmail = emails.get(0);
        }
        mApi = MailMasterApiFactory.getApi();

    }

    private void initViews() {
        tvEmail = (TextView) findView(R.id.tv_email);
        findViewById(R.id.btn_unbind).setOnClickListener(this);
        findViewById(R.id.btn_write).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);

    }

    @Override
    public void onReceiveRemote(Remote remote) {

        //解绑
        switch (remote.action) {
            // 2051 is the action the unbind reply arrives under, as the cast to UnBindEmailTrans
            // shows.
            case 2051:

                LoadingDialog.dismiss();
                UnBindEmailTrans trans = (UnBindEmailTrans) remote.getObject();
                HttpResHintUtils.showHint(this, trans);
                if (trans.isSuccess()) {
                    // On success the bound list is requested again for the current account, then
                    // the page closes.
                    FNHttpClient.getBindEmail(AccountHelper.getAccountId());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //解绑
            case R.id.btn_unbind:
                //解绑提示
                showUnbindDialog();
                break;

            //写邮件
            case R.id.btn_write:
                if (canGotoEmail()) {
                    MailMasterRequest param = new MailMasterRequest();
                    // type 2 opens composing and type 3 below opens reading, both for the bound
                    // account.
                    param.type = 2;
                    param.account = bindEmail;
                    MailMasterApi.launch(this, param);
                }
                break;

            //收邮件
            case R.id.btn_scan:
                if (canGotoEmail()) {
                    MailMasterRequest param = new MailMasterRequest();
                    param.type = 3;
                    param.account = bindEmail;
                    MailMasterApi.launch(this, param);
                }
                break;
        }
    }

    //解绑
    private void showUnbindDialog() {
        // Only the OK button starts the unbind; cancel just closes the dialog.
        ConfirmDialog.create(this, "", getString(R.string.email_unbind_tip), getString(R.string.eamil_unbind), getString(R.string.cancel), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                LoadingDialog.show(EmailDetailActivity.this, "", true);
                //解绑邮箱
                FNHttpClient.unBindEmail(bindEmail);
            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }


    /**
     * 跳转邮件前进行的判断
     *
     * @return 是否可以跳转
     */
    private boolean canGotoEmail() {
        // Per the branch comments, 0 means usable, 1 not installed and 2 too old; any other value
        // returns false with no dialog.
        int result = MailMasterApi.checkStatus(this);
        switch (result) {
            case 0:
                //邮箱大师可以用
                return true;
            case 1:
                //未安装,显示下载提示
                // 跳转WebView加载下载页面
                showUpdateEmailDialog(getString(R.string.email_goto_download_msg), getString(R.string.email_goto_download));
                break;
            case 2:
                // 不支持,提示用户进行升级
                showUpdateEmailDialog(getString(R.string.email_goto_update_msg), getString(R.string.email_goto_update));
                break;
        }
        // Reached for every status except 0, so no launch happens without a usable client.
        return false;
    }


    /**
     * 提示用户下载或更新邮箱大师
     */
    private void showUpdateEmailDialog(String title, String okText) {
        // title is shown as the dialog message and okText on the confirm button; both the download
        // and the update case lead to the same page.
        ConfirmDialog.create(this, "", title, okText, getString(R.string.cancel), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // 跳转WebView加载下载页面
                WebViewActivity.start(EmailDetailActivity.this, DOWNOAD_URL);
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }

    private static final String DOWNOAD_URL = "http://mail.163.com/dashi/dlpro.html?from=mail14";


}
