package im.yixin.b.qiye.module.work.email.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.work.email.SendEmailHelper;
import im.yixin.b.qiye.module.work.email.fragment.InlineEmailReceiverFragment;
import im.yixin.b.qiye.network.http.NetEaseEmailClient;
import im.yixin.b.qiye.network.http.res.email.GetComposeIdResInfo;
import im.yixin.b.qiye.network.http.trans.base.NetEaseEmailHttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;

/**
 * Writing a company mail: the receivers, copy and blind-copy receivers (InlineEmailReceiverFragment, which reads
 * the mail's kind "type" and its "receivers" and "copyers" from this screen's intent), subject and text. The mail
 * server gives the new mail's id first (91000/91001); sending delivers it (91000/91002).
 */
public class SendInlineEmailActivity extends TActionBarActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_RECEIVERS = "receivers";
    private static final String EXTRA_COPYERS = "copyers";
    private static final String EXTRA_MID = "mid";
    private static final String TYPE_NEW = "new";

    private InlineEmailReceiverFragment receiverFragment;
    private InlineEmailReceiverFragment copyReceiverFragment;
    private InlineEmailReceiverFragment secretReceiverFragment;
    private EditText subjectEdit;
    private EditText contentEdit;
    private String composeId;

    public static void start(Context context) {
        start(context, new ArrayList<String>());
    }

    public static void start(Context context, ArrayList<String> receivers) {
        start(context, receivers, new ArrayList<String>(), null, TYPE_NEW);
    }

    public static void start(Context context, ArrayList<String> receivers, ArrayList<String> copyers, String mid, String type) {
        Intent intent = new Intent(context, SendInlineEmailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putStringArrayListExtra(EXTRA_RECEIVERS, receivers);
        intent.putStringArrayListExtra(EXTRA_COPYERS, copyers);
        intent.putExtra(EXTRA_MID, mid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_inline_email);
        receiverFragment = addReceiverFragment(R.id.receiver_container, InlineEmailReceiverFragment.TYPE_RECEIVER);
        copyReceiverFragment = addReceiverFragment(R.id.copy_receiver_container, InlineEmailReceiverFragment.TYPE_COPY_RECEIVER);
        secretReceiverFragment = addReceiverFragment(R.id.secret_receiver_container, InlineEmailReceiverFragment.TYPE_SECRET_RECEIVER);
        subjectEdit = findView(R.id.et_subject);
        contentEdit = findView(R.id.et_content);
        findView(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        NetEaseEmailClient.getComposeId();
    }

    private InlineEmailReceiverFragment addReceiverFragment(int containerId, int type) {
        InlineEmailReceiverFragment fragment = new InlineEmailReceiverFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        fragment.setContainerId(containerId);
        return (InlineEmailReceiverFragment) addFragment(fragment);
    }

    private void send() {
        if (composeId == null) {
            ToastUtil.show(this, R.string.inline_email_cannot_send_email);
            return;
        }
        if (!receiverFragment.validateEmails() || !copyReceiverFragment.validateEmails() || !secretReceiverFragment.validateEmails()) {
            return;
        }
        LoadingDialog.show(this, "", true);
        NetEaseEmailClient.sendEmail(SendEmailHelper.getSendEmaiReqData(composeId, subjectEdit.getText().toString(),
                contentEdit.getText().toString(), receiverFragment.getEmails(), copyReceiverFragment.getEmails(),
                secretReceiverFragment.getEmails()));
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.what != 91000) {
            return;
        }
        NetEaseEmailHttpTrans trans = (NetEaseEmailHttpTrans) remote.getObject();
        switch (remote.action) {
            case 91001:
                if (trans.isSuccess()) {
                    composeId = ((GetComposeIdResInfo) trans.getResData()).getComposeId();
                }
                break;
            case 91002:
                LoadingDialog.dismiss();
                if (trans.isSuccess()) {
                    ToastUtil.show(this, R.string.inline_email_send_success);
                    finish();
                } else {
                    SendEmailHelper.handlerErrorCode(this, trans.getResCode());
                }
                break;
            default:
                break;
        }
    }
}
