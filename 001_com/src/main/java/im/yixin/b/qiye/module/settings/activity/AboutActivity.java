/*
 * Builds the about screen, which shows the version text from AppConfig and offers three actions.
 * Tapping the icon repeatedly opens a dialog with fixed build details. The check row starts an
 * update check through the shared UpdateChecker and a CommunicationApi request. The history row
 * opens a help page in WebViewActivity.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.module.update.checker.UpdateCallback;
import com.torrelia.im.module.update.checker.UpdateChecker;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.network.CommunicationApi;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.qiye.R;

public class AboutActivity extends TActionBarActivity {

    /**
     * Builds an explicit intent for this activity; the caller's context starts it, so no result
     * comes back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_about);
        setTitle(R.string.settings_about);
        TextView version = (TextView) findViewById(R.id.about_version);
        version.setText(getString(com.sysarix.lib.R.string.app_name));
        version.setText(getString(R.string.about_version_tip, AppConfig.getVersionName()));

        // the sixth tap on the icon shows the build information
        ((ImageView)findViewById(R.id.about_img_icon)).setOnClickListener(new View.OnClickListener() {
            // Counts taps for this listener instance only, and it is lost when the activity is
            // recreated.
            int clickCount = 0;
            @Override
            public final void onClick(View v) {
                if(clickCount == 5){
                    String build = "buildTime";
                    String shareInfo = String.format("版本号：%s.%d\n"+build+"：%s", "1.32", 132, "20190521_18:33");
                    ConfirmDialog.create(getContext(), "版本信息",shareInfo, "知道了", false, null);
                    // Resetting to zero means the dialog needs another six taps before it shows
                    // again.
                    clickCount = 0;
                }else {
                    clickCount++;
                }
            }
        });

        //检测新的版本
        findViewById(R.id.ll_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check the version and update
                UpdateChecker checker = UpdateChecker.getInstance();
                // The singleton's context is set to this activity before the request is sent, so
                // each tap makes the checker use the latest screen.
                checker.context = AboutActivity.this;
                // The loading dialog is shown here and is not dismissed in this class.
                LoadingDialog.show(AboutActivity.this, getResources().getString(R.string.app_check_version_msg));
                // The callback holds the checker, so the reply is handled by the same shared
                // instance whose context was just set.
                CommunicationApi.send(new UpdateCallback(checker));
            }
        });

        //版本修改记录
        findViewById(R.id.ll_verstion_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutActivity.this, "https://docs.example/app/help/version-list.html");
            }
        });

    }

    /**
     * Remote events are ignored on this screen.
     */
    @Override
    public void onReceiveRemote(Remote remote) {

    }
}
