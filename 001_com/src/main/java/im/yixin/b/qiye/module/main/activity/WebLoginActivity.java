package im.yixin.b.qiye.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.WakeLockUtil;
import im.yixin.qiye.module.barcode.CaptureQRCodeActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.WebConfirmLoginTrans;
import im.yixin.qiye.R;

/**
 * 二维码登录
 */

public class WebLoginActivity extends TActionBarActivity implements View.OnClickListener {
    /**
     * Confirms a QR-code login for another client. If the user does not act within WAIT_TIME, the
     * screen switches to the rescan state.
     */
    private View cancelButton;

    private View loginButton;
    private ViewGroup loginPanel;
    private View reloginButton;
    private TextView errorText;
    private TextView descText;
    /**
     * 最多等待时间,超过该时间显示重新登录
     */
    public static final long WAIT_TIME=60000;
    /**
     * 二维码登录；使用来自pc端的请求
     */
    public static final int TYPE_PC = 0;

    /**
     * 二维码登录，来自网页端
     */
    public static final int TYPE_WEB = 1;

    /**
     * 二维码登录，来自M端
     */
    public static final int TYPE_M = 3;

    /**
     * 二维码登录，来自Mac端
     */
    public static final int TYPE_MAC = 4;

    private ImageView clientIcon;
    public static void  start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, WebLoginActivity.class);
        context.startActivity(intent);
    }

    public static void  start(Context context,int fromtype){
        Intent intent =new Intent(context,WebLoginActivity.class);
        intent.putExtra("fromtype",fromtype);
        context.startActivity(intent);
    }

    private Handler handler =new Handler(Looper.getMainLooper());
    private Runnable  timeoutRunnable =new Runnable() {
        @Override
        public void run() {
            showReloginState();
        }
    };

    /** 了解当前二维码登录是来自PC还是网页 **/
    private int loginType = TYPE_WEB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("fromtype")) {
            loginType = intent.getIntExtra("fromtype", TYPE_WEB);
        }
        installToolbar(R.drawable.title_closed_normal);
        cancelButton = findViewById(R.id.cancel_web_login);
        cancelButton.setOnClickListener(this);
        loginButton = findView(R.id.login_btn);
        loginButton.setOnClickListener(this);
        loginPanel = (ViewGroup) findViewById(R.id.login_panel);

        reloginButton = findViewById(R.id.relogin_btn);
        reloginButton.setOnClickListener(this);
        errorText = (TextView) findViewById(R.id.confirm_login_error_text);
        descText = (TextView) findViewById(R.id.multiport_desc_text);
        clientIcon = (ImageView) findViewById(R.id.img_client_icon);
        if (loginType == TYPE_M) {
            descText.setText(R.string.m_login_confirm);
        } else if (loginType == TYPE_PC) {
            descText.setText(R.string.pc_login_confirm);
        } else if (loginType == TYPE_MAC) {
            descText.setText(R.string.mac_login_confirm);
            clientIcon.setImageResource(R.drawable.mac);
        } else {
            descText.setText(R.string.web_login_confirm);
        }

        // The timeout is posted on the main looper. Every exit path removes it so it cannot fire
        // on a finished screen.
        handler.postDelayed(timeoutRunnable,WAIT_TIME);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Stops the timeout so a slow server reply is not replaced by the relogin state.
                handler.removeCallbacks(timeoutRunnable);
                FNHttpClient.webLogin(WakeLockUtil.getMac(), getWebLoginType());
                break;
            case R.id.cancel_web_login:
                handler.removeCallbacks(timeoutRunnable);
                FNHttpClient.cancalWebLogin(getWebLoginType());
                finish();
                break;
            case R.id.relogin_btn:
                // Rescanning starts a new capture screen, and this one closes.
                CaptureQRCodeActivity.start(WebLoginActivity.this);
                finish();
                break;
        }
    }

    /**
     * Maps the type to the request name: M to "mlogin", PC to "pclogin", Mac to "maclogin", and
     * anything else, including TYPE_WEB, to "login".
     */
    private String getWebLoginType(){
       return  loginType==TYPE_M?"mlogin": loginType==TYPE_PC?"pclogin":loginType==TYPE_MAC?"maclogin":"login";

    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if(remote==null)
            return;
        // For action 2028, a result of 200 closes the screen. Any other code shows the relogin
        // state with a hint built from the server message and R.string.web_login_error as the
        // fallback. Data that is not a WebConfirmLoginTrans only cancels the timeout.
        if (remote.action == 2028) {
            if(remote.getObject() instanceof WebConfirmLoginTrans){
                WebConfirmLoginTrans trans = (WebConfirmLoginTrans) remote.getObject();
                if (trans.getResCode() == 200) {
                    finish();
                } else {
                    showReloginState();
                    String errorMsg = FNHttpResCodeUtil.getHint(trans.getAction(),trans.getResCode(), trans.getResMsg(),getString(R.string.web_login_error));
                    errorText.setText(errorMsg);
                }
            }else{
                handler.removeCallbacks(timeoutRunnable);
            }
        }
    }

    /**
     * Hides the confirm panel and shows the rescan button and error text. Both the timeout and a
     * failed confirmation use it.
     */
    private void showReloginState() {
        loginPanel.setVisibility(View.GONE);
        reloginButton.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutRunnable);
    }
}
