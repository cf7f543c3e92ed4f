/*
 * Drives the important-notice bar. init binds its views and click handlers and shows the creator
 * names and count hint that NoticeHelper stores in preferences, hiding the bar when either one is
 * empty. Remote actions 7006, 2048 and 7007 rerun init, so the bar follows the stored text. A tap
 * opens the notice page, or clears the stored text and the notice table when the close button is
 * tapped; if the notice app is no longer present, any tap clears the same state and shows an alert
 * instead.
 */
package im.yixin.b.qiye.module.work.importantnotice;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.NoticesTableHelper;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.qiye.R;

/**
 * 重要通知bar
 */
public class IMPNoticeHolder implements View.OnClickListener {

    private View noticeRoot;
    private TextView content;
    private TextView countHint;
    private LinearLayout llClose;
    private TActionBarActivity context;

    public IMPNoticeHolder(TActionBarActivity context, View noticeRoot) {
        this.context = context;
        this.noticeRoot = noticeRoot;
    }

    /**
     * Must run before the bar is used, because setBarMsg and onClick rely on the views looked up
     * here. Running it again just looks them up and attaches the listeners again.
     */
    public void init() {
        content = (TextView) noticeRoot.findViewById(R.id.imp_notice_bar_label);
        countHint = (TextView) noticeRoot.findViewById(R.id.imp_notice_bar_size);
        llClose = (LinearLayout) noticeRoot.findViewById(R.id.ll_close);
        noticeRoot.setOnClickListener(this);
        llClose.setOnClickListener(this);

        setBarMsg();
    }

    private void setBarMsg() {
        // Both values must be non-empty for the bar to show; an empty value, such as after the
        // close button or NoticeHelper.clearNotices, hides it.
        String strContent = FNPreferences.IMP_NOTICE_CREATORS.getString("");
        String strCountHint = FNPreferences.IMP_NOTICE_COUNT_HINT.getString("");
        if (TextUtils.isEmpty(strContent) || TextUtils.isEmpty(strCountHint)) {
            noticeRoot.setVisibility(View.GONE);
            return;
        }
        noticeRoot.setVisibility(View.VISIBLE);
        content.setText(strContent);
        countHint.setText(strCountHint);
    }

    public void onReceiveRemote(Remote remote) {
        if (remote.action == 7006) {
            setNoticeContent();
        } else if (remote.action == 2048) {
            setNoticeContent();
        } else if (remote.action == 7007) {
            setNoticeContent();
        }
    }

    private void setNoticeContent() {
        init();
    }

    @Override
    public void onClick(View v) {
        // Whether the notice app exists is checked at click time, not at init, so a bar left over
        // after the app is removed still reacts to taps.
        if (NoticeHelper.hasImpNotice()) {
            if (v.getId() == R.id.ll_close) {
                FNPreferences.IMP_NOTICE_CREATORS.put("");
                FNPreferences.IMP_NOTICE_COUNT_HINT.put("");
                noticeRoot.setVisibility(View.GONE);
                NoticesTableHelper.deleteAll();
            } else {
                //判断消息个数
                openWeb();
            }
        } else {
            FNPreferences.IMP_NOTICE_CREATORS.put("");
            FNPreferences.IMP_NOTICE_COUNT_HINT.put("");
            noticeRoot.setVisibility(View.GONE);
            NoticesTableHelper.deleteAll();
            ConfirmDialog.showAlert(context, "下架通知", "重要通知已下架", "知道了", false, null);
        }
    }

    /**
     * 判断打开那个通知页面
     */
    private void openWeb() {
        // With exactly one stored notice, its own URL is opened, falling back to the bossnotice
        // app URL when no top notice is found. With several notices the app URL is opened, and
        // with none nothing happens.
        long count = NoticeHelper.getCount();
        if (count == 1) {
            Notice notice = NoticesTableHelper.getTopNotic();
            if (notice != null) {
                WebViewActivity.startApp(context, notice.getUrl());
            } else {
                AppItem item = AppHelper.getAppItem(AccountHelper.getAccountId(), "bossnotice");
                if (item != null) {
                    WebViewActivity.startApp(context, item.getUrl());
                }
            }
        } else if (count > 1) {
            AppItem item = AppHelper.getAppItem(AccountHelper.getAccountId(), "bossnotice");
            if (item != null) {
                WebViewActivity.startApp(context, item.getUrl());
            }
        }
    }

}
