package im.yixin.b.qiye.module.webview;

import android.os.Bundle;
import android.widget.FrameLayout;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.qiye.R;

/**
 * A screen that holds one web page (a YXWebViewFragment) for the page option its intent carries
 * (EXTRA_PARAM); back goes back in the page first.
 */
public class BaseWebViewActivity extends TActionBarActivity {
    protected YXWebViewFragment.Option mOption;
    protected YXWebViewFragment yxWebViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        mOption = (YXWebViewFragment.Option) getIntent().getSerializableExtra(YXWebViewFragment.EXTRA_PARAM);
        if (mOption == null) {
            finish();
            return;
        }
        setFragment();
    }

    /** The page's fragment; screens with their own page kind put theirs here. */
    public void setFragment() {
        yxWebViewFragment = CommonWebViewFragment.getFragment(mOption);
        addFragment(yxWebViewFragment);
    }

    @Override
    public void onBackPressed() {
        if (yxWebViewFragment != null) {
            yxWebViewFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
