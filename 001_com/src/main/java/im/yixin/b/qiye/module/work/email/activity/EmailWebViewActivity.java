/*
 * Opens the mail web pages in a WebView activity. writeEmail opens the compose page, and viewEmail
 * opens the mail detail page with the Email passed along. Each clears every WebView cookie first.
 * Both put an Option, the page path and, when viewing, the email into the intent. setFragment
 * reads those extras back and hands them with mOption to YXEmailWebViewFragment.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.app.Activity;
import android.content.Intent;

import im.yixin.b.qiye.module.webview.BaseWebViewActivity;
import im.yixin.b.qiye.module.webview.WebViewConfig;
import im.yixin.b.qiye.module.webview.YXEmailWebViewFragment;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.work.email.Email;

/**
 * 邮箱页面
 */
public class EmailWebViewActivity extends BaseWebViewActivity {

    public static void writeEmail(Activity activity) {
        YXWebViewFragment.Option OPTION = new YXWebViewFragment.Option();

        OPTION.url = "/yxworkmail/html/writeMail.html";
        OPTION.type = 0;
        OPTION.clearCookie = true;

        // clearCookie is set just above, so the clearing below always runs.
        if (OPTION.clearCookie) {
            //清除所有cookie
            WebViewConfig.clearCookie(activity);
        }
        Intent intent = new Intent(activity, EmailWebViewActivity.class);
        intent.putExtra("EXTRA_PARAM", OPTION);
        intent.putExtra("extra_path", "/yxworkmail/html/writeMail.html");
        // needNewWhenLink and reqCode keep the Option defaults here, and they decide whether the
        // page is started for a result.
        if (OPTION.needNewWhenLink) {
            activity.startActivityForResult(intent, OPTION.reqCode);
        } else {
            activity.startActivity(intent);
        }

    }

    public static void viewEmail(Activity activity, Email email) {
        YXWebViewFragment.Option OPTION = new YXWebViewFragment.Option();

        OPTION.url = "/yxworkmail/html/mailDetail.html";
        OPTION.type = 3;
        OPTION.clearCookie = true;
        if (OPTION.clearCookie) {
            //清除所有cookie
            WebViewConfig.clearCookie(activity);
        }

        Intent intent = new Intent(activity, EmailWebViewActivity.class);
        intent.putExtra("EXTRA_PARAM", OPTION);
        intent.putExtra("extra_email", email);
        String path = "/yxworkmail/html/mailDetail.html";

        intent.putExtra("extra_path", path);

        if (OPTION.needNewWhenLink) {
            activity.startActivityForResult(intent, OPTION.reqCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void setFragment() {
        Intent intent = getIntent();
        // The email extra is only put by viewEmail, so email is null for the compose page.
        Email email = (Email) intent.getSerializableExtra("extra_email");
        String extraPath = intent.getStringExtra("extra_path");
        this.yxWebViewFragment = YXEmailWebViewFragment.getFragment(mOption, email, extraPath);
        addFragment(yxWebViewFragment);
    }


}
