/*
 * Copies the current page URL to the clipboard, stores the page's HTML through AccountHelper, and
 * opens TeamsnsPostActivity so the link can be posted.
 */
package im.yixin.b.qiye.module.webview.action;

import android.text.TextUtils;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.teamsns.activity.TeamsnsPostActivity;
import im.yixin.b.qiye.module.webview.JSMessage;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 分享到圈子<br>
 *     拷贝链接到分享时的输入框(只适合链接)
 */
public class Share2CircleAction extends JsAction {

    public Share2CircleAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        String url = mFragment.getCurrentUrl();
        // With an empty or null URL, nothing is copied, stored or opened, and the page gets no
        // reply.
        if(!TextUtils.isEmpty(url)) {
            ClipboardUtil.clipboardCopyText(mActivity, url);
            // 保存网页的源码
            String content = mFragment.getWebHtmlContent();
            AccountHelper.setWebpageContent(content);
            TeamsnsPostActivity.start(mActivity, true);
        }
    }

}
