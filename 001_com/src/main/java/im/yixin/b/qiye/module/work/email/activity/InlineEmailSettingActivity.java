/*
 * Settings for the bound inline mailbox: the address, a notify switch for session "4", a clear
 * button and an unbind button. Switch changes go to NIM FriendService.setMessageNotify, and the
 * notice field tracks the last confirmed state. Clear deletes all stored emails and the session's
 * messages locally, then sends code 3012, which InlineEmailListActivity answers by reloading.
 * Unbind asks for confirmation, sends the request and waits for remote code 2065. On a true result
 * it refreshes bind info, removes the recent contact through EmailHelper, and opens MainActivity.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.EmailTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.work.email.EmailHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.InlineUnBindEmailTrans;
import im.yixin.qiye.R;

public class InlineEmailSettingActivity extends TActionBarActivity implements View.OnClickListener, SwitchButton.OnChangedListener {

    private TextView mEmail;
    private SwitchButton mSwitch;
    /**
     * Notify state read when the screen opens and updated after each successful change. It is
     * used only to skip setting a value that already matches.
     */
    private boolean notice;

    public static void start(Context context) {
        Intent intent = new Intent(context, InlineEmailSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inline_mail_setting);
        initViews();
    }

    private void initViews() {
        mEmail = findView(R.id.tv_email);
        mSwitch = findView(R.id.switch_notify);
        // The listener is assigned directly as a field of SwitchButton.
        mSwitch.listener = this;
        // notice is loaded before setChecked, so the field and the switch start from the same
        // value.
        notice = NIMClient.getService(FriendService.class).isNeedMessageNotify("4");
        mSwitch.setChecked(notice);
        findView(R.id.btn_clear).setOnClickListener(this);
        findView(R.id.btn_unbind).setOnClickListener(this);
        mEmail.setText(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {
            case 2065:
                LoadingDialog.dismissLoading();
                InlineUnBindEmailTrans trans = (InlineUnBindEmailTrans) remote.getObject();
                HttpResHintUtils.showHint(this, trans);
                if (trans.isSuccess()) {
                     // As with binding, only data that parses as "true" ends the screen. Anything
                     // else leaves it open with only the hint from showHint.
                     if (Boolean.parseBoolean((String) trans.getResData())) {
                         ToastUtil.showToast(this,"解除绑定成功");
                         // Uses the same cached address that was sent in the unbind request.
                         FNHttpClient.getInlineBindInfo(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
                         deleteRecentContact();
                         MainActivity.start(InlineEmailSettingActivity.this);
                         finish();
                     }
                }
                break;

            default:
                break;
        }
    }

    private void deleteRecentContact (){
        // Delegates to EmailHelper under the name as it stands.
        EmailHelper.delectRecentContact();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                showDeleteDialog();
                break;
            case R.id.btn_unbind:
                showUnbindDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnChanged(View v, final boolean checkState) {
        // A request is sent only when a network is available and the new state differs from the
        // last known one. Otherwise the network-broken toast shows, even when the network is up
        // and the value is simply unchanged.
        if (NetworkUtils.isNetworkAvailable(this) && notice != checkState) {
            LoadingDialog.showLoading(getContext(), "", true);
            // The callback runs after the request completes. Only code 200 updates the switch and
            // notice. Any other code leaves notice at its previous value and shows a failure
            // toast.
            NIMClient.getService(FriendService.class).setMessageNotify("4", checkState).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    LoadingDialog.dismissLoading();
                    if (code == 200) {
                        mSwitch.setChecked(checkState);
                        notice = checkState;
                    } else {
                        ToastUtil.showToast(getContext(), "设置失败");
                    }
                }
            });
        } else {
            ToastUtil.showToast(getContext(), R.string.net_broken2);
        }
    }

    private void showDeleteDialog() {
        ConfirmDialog.create(this, null, getString(R.string.inline_email_clear_tip), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // Purely local: the email table is emptied first, then the messages of session "4"
                // are cleared, with no network call.
                EmailTableHelper.deleteAll();
                SessionHelper.clearMessages("4", SessionTypeEnum.P2P);
                ToastUtil.showToast(InlineEmailSettingActivity.this, getString(R.string.inline_email_clear_success));
                // Code 3012 is one of the two codes InlineEmailListActivity reloads on, so an open
                // list empties itself.
                notifyUI(3000, 3012, null);
            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }

    private void showUnbindDialog() {
        ConfirmDialog.create(this, getString(R.string.inline_email_unbind_title), getString(R.string.inline_email_unbind_message), getString(R.string.inline_email_unbind), getString(R.string.cancel), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // The loading dialog is shown after the request is sent and is dismissed only in
                // the 2065 branch of onReceiveRemote.
                FNHttpClient.unbindInlineEmail(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
                LoadingDialog.showLoading(InlineEmailSettingActivity.this, "", true);
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }
}
