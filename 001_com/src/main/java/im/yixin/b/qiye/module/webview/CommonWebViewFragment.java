package im.yixin.b.qiye.module.webview;

import android.os.Bundle;

/**
 * The plain web page: loads the option's address (signed in by a ticket where the page asks for
 * one), its cookies dropped first when the option says so.
 */
public class CommonWebViewFragment extends YXWebViewFragment {

    public static CommonWebViewFragment getFragment(Option option) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_PARAM, option);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void init() {
        parseIntentParam();
        initView();
        loadData();
        if (mOption.clearCookie) {
            WebViewConfig.clearCookie(getContext());
        }
        loadFirstUrl(mOption.url);
    }
}
