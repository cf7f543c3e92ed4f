package im.yixin.b.qiye.module.webview;

import android.os.Bundle;
import android.webkit.CookieManager;

import im.yixin.b.qiye.module.work.email.Email;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;


/**
 * A page of the company mail (write a mail, a mail's detail): its path is loaded from the mail server the mail
 * sign-in named, with that sign-in's cookies; the page asks for the mail it shows (EmailGetIdAction: getEmail).
 */
public class YXEmailWebViewFragment extends YXWebViewFragment {
    private static final String EXTRA_EMAIL = "extra_email";
    private static final String EXTRA_PATH = "extra_path";

    private Email email;

    public static YXEmailWebViewFragment getFragment(Option option, Email email, String path) {
        YXEmailWebViewFragment fragment = new YXEmailWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_PARAM, option);
        arguments.putSerializable(EXTRA_EMAIL, email);
        arguments.putString(EXTRA_PATH, path);
        fragment.setArguments(arguments);
        return fragment;
    }

    public Email getEmail() {
        return email;
    }

    @Override
    public void init() {
        parseIntentParam();
        email = (Email) getArguments().getSerializable(EXTRA_EMAIL);
        String url = getArguments().getString(EXTRA_PATH);
        initView();
        loadData();
        if (mOption.clearCookie) {
            WebViewConfig.clearCookie(getContext());
        }
        InlineEmailAuthResInfo auth = EmailProvider.getEmaiAuthCookie();
        if (auth != null) {
            String server = "https://" + auth.getDomain();
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : auth.getCookie().split(";")) {
                cookieManager.setCookie(server, cookie.trim());
            }
            url = server + url;
        }
        loadFirstUrl(url);
    }
}
