/*
 * Shows the signed-in user's address from the contacts cache and, when the button is tapped, sends
 * a bind request for it while a loading dialog is shown. The reply comes back through
 * onReceiveRemote as code 2064 carrying an InlineBindEmailTrans. When the call succeeded and its
 * data parses as true, the code requests bind info and mailbox auth, then either opens the email
 * list or returns RESULT_OK to the caller. The GOTO_EMAIL_LIST extra set by the start methods
 * decides which of these two endings runs. Other failures show a toast chosen from the result
 * code.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.InlineBindEmailTrans;
import im.yixin.qiye.R;

public class InlineEmailBindActivity extends TActionBarActivity implements View.OnClickListener {

    private TextView mBindEmail;
    /**
     * Intent extra key: start sets it true and both startForResult overloads set it false. It is
     * read back only after a successful bind.
     */
    private static final String GOTO_EMAIL_LIST ="GOTO_EMAIL_LIST";

    public static void start(Context context) {
        Intent intent = new Intent(context, InlineEmailBindActivity.class);
        intent.putExtra(GOTO_EMAIL_LIST,true);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, InlineEmailBindActivity.class);
        intent.putExtra(GOTO_EMAIL_LIST,false);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), InlineEmailBindActivity.class);
        intent.putExtra(GOTO_EMAIL_LIST,false);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inline_email_bind);
        initViews();
    }

    private void initViews() {
        mBindEmail = findView(R.id.tv_email);
        // The display, the bind request in onClick and the follow-up calls after success each read
        // the cache again rather than this text view.
        mBindEmail.setText(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
        findView(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {
            case 2064:
                LoadingDialog.dismissLoading();
                InlineBindEmailTrans trans = (InlineBindEmailTrans)remote.getObject();

                HttpResHintUtils.showHint(this, trans);

                if (trans.isSuccess()) {
                    // resData is cast to String and parsed. parseBoolean is true only for "true",
                    // ignoring case, so null or any other text leaves the screen open with nothing
                    // more than the hint.
                    if (Boolean.parseBoolean((String) trans.getResData())) {
                        FNHttpClient.getInlineBindInfo(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
                        FNHttpClient.authInlineEmail(this, ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
                        // The default of true applies when the extra is absent, so an intent built
                        // without it ends by opening the list.
                        if(getIntent().getBooleanExtra(GOTO_EMAIL_LIST,true)){
                            InlineEmailListActivity.start(this);
                            finish();
                        }else{
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else {
                    showToast(trans.getResCode());
                }
                break;
            default:
                break;
        }
    }
    /**
     * Codes -107, -101 and -106 get the network message. Every other code gets the generic retry
     * text.
     */
    private  void showToast (int resCode){
        switch (resCode){
            case -107:
            case -101:
            case -106:
                ToastUtil.showToast(this, getString(R.string.net_broken2));
                break;
            default:
                ToastUtil.showToast(this, "绑定失败，请重试");
                break;
        }
    }
    @Override
    public void onClick(View view) {
        // Only btn_bind is registered with this listener. The loading dialog stays up until the
        // 2064 reply dismisses it.
        FNHttpClient.bindInlineEmail(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
        LoadingDialog.showLoading(this, "", true);

    }
}
