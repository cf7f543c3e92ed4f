package im.yixin.b.qiye.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.settings.SettingsService;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.nim.NotificationConfigHelper;
import im.yixin.qiye.R;

/**
 * 多端登录界面
 */
public class MultiPortActivity extends TActionBarActivity {
    /**
     * Shows one other online client and lets the user kick it or change push settings for
     * multi-port login.
     */
    private View loginOutView;
    //多端登录信息
    OnlineClient onlineClient;
    private TextView descText;
    SwitchButton notifySwitch;
    private TextView killPortText;

    /**
     * 打开多端登录界面
     */
    public static void start(Context context, OnlineClient client) {
        Intent intent = new Intent();
        intent.setClass(context, MultiPortActivity.class);
        // With a null client no extra is set, so onCreate leaves the description unchanged and the
        // logout click does nothing.
        if (client != null) {
            intent.putExtra("EXTRA_DATA", client);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multiport);

        installToolbar();

        loginOutView = findViewById(R.id.multiport_loginout);
        descText = (TextView) findViewById(R.id.multiport_desc_text);
        loginOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other client is kicked only when one was passed and the network is up. The
                // screen closes only on success, and failures show a toast.
                if (onlineClient != null) {
                    if (NetworkUtils.isNetworkAvailable(MultiPortActivity.this)) {
                        NIMClient.getService(AuthService.class).kickOtherClient(onlineClient).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                ToastUtil.show(MultiPortActivity.this, "操作失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtil.show(MultiPortActivity.this, R.string.net_broken2);
                            }
                        });
                    } else {
                        ToastUtil.show(MultiPortActivity.this, R.string.net_broken2);
                    }
                }
            }
        });
        notifySwitch = (SwitchButton) findViewById(R.id.mobile_notify_switch);
        killPortText = (TextView) findViewById(R.id.kill_other_port);
        if (notifySwitch != null) {
            notifySwitch.listener = new SwitchButton.OnChangedListener() {
                @Override
                public void OnChanged(View view, final boolean checkState) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        LoadingDialog.showDialog(getContext(), "", true);
                        // The SDK setting is the inverse of the switch. A checked switch means
                        // push is not suppressed on this device while another client is online.
                        // The switch is set to the new state only after the server returns code
                        // 200. Otherwise it keeps its previous value and a failure toast is shown.
                        NIMClient.getService(SettingsService.class).updateMultiportPushConfig(!checkState).setCallback(new RequestCallbackWrapper() {
                            @Override
                            public void onResult(int code, Object result, Throwable exception) {
                                LoadingDialog.dismissDialog();
                                if (code == 200) {
                                    notifySwitch.setChecked(checkState);
                                    // Broadcasts the change so other screens can refresh.
                                    notifyUI(10000, 10017, null);
                                } else {
                                    ToastUtil.show(getContext(), "设置失败");
                                }
                            }
                        });
                    } else {
                        ToastUtil.show(getContext(), R.string.net_broken2);
                    }
                }
            };
            boolean isOpen = NotificationConfigHelper.isMultiplyPushOpen();
            notifySwitch.setChecked(isOpen);
        }
        onlineClient = (OnlineClient) getIntent().getSerializableExtra("EXTRA_DATA");
        if (onlineClient != null) {
            int type = onlineClient.getClientType();
            // Windows and Web clients get both a description and a logout label. Mobile clients
            // change only the description, and other types keep the layout defaults.
            if (type == ClientType.Windows) {
                descText.setText(R.string.computer_version_show);
                killPortText.setText(R.string.pc_logout);
            } else if(type == ClientType.Web){
                descText.setText(R.string.web_version_show);
                killPortText.setText(R.string.web_logout);
            }else if (type == ClientType.Android || type == ClientType.iOS) {
                descText.setText(R.string.mobile_version);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
