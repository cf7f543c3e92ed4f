/*
 * Copies the web view's current URL to the clipboard and shows a toast. An empty URL does nothing,
 * and no reply is sent to the page in either case.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

/**
 * 拷贝当前的url到剪切板
 */
public class CopyUrlAction extends JsAction {
    public CopyUrlAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        String url = mFragment.getCurrentUrl();
        if (!TextUtils.isEmpty(url)) {
            ClipboardUtil.clipboardCopyText(mActivity, url);
            ToastUtil.show(mActivity, R.string.copy_done);
        }
    }
}
