/*
 * Requests the detail of one team feed and turns the asynchronous reply into subclass callbacks.
 * getFeed only sends the request through the protocol singleton. The owner must pass the reply in
 * through onReceiveRemote, which drops it while the host activity is finishing or destroyed. A
 * usable feed that is not deleted goes to postProcess(true, feed), and a missing feed goes to
 * postProcess(false, null). A deleted feed is shown in a confirm dialog whose button calls
 * onFeedHaveBeDeleted, and the loading dialog is dismissed once a matching reply arrives.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.app.Activity;
import android.view.View;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.network.http.res.TSGetFeedResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetFeedTrans;
import im.yixin.qiye.R;

public abstract class GetFeedHelper {
    private static final int TIME_OUT = 7000;

    private Activity activity;

    private String loadFeedKey;

    public GetFeedHelper(Activity host) {
        this.activity = host;
    }

    public void preProcess() {
    }

    public void getFeed(long feedId) {

        TeamsnsProtocol.getInstance().getFeedDetail(feedId);
    }

    /**
     * Replies with any other action, or whose object is not a TSGetFeedTrans, are ignored without
     * dismissing the loading dialog, so unrelated remote events may be passed in freely.
     */
    public void onReceiveRemote(Remote result) {
        if (result == null) {
            return;
        }
        if (isDestroyedCompatible()) {

            return;
        }

        // 1、getFeed回来
        if (result.action == 2033) {
            if (result.getObject() == null) {
                return;
            }
            if (!(result.getObject() instanceof TSGetFeedTrans)) {
                return;
            }
            LoadingDialog.dismiss();
            TSGetFeedTrans trans = (TSGetFeedTrans) result.getObject();
            // A failed transaction is reported to postProcess as a failed load.
            if (trans.isSuccess()) {
                // Response data that is null or not a TSGetFeedResInfo skips both inner branches
                // and falls through to the deleted-feed dialog, the same as a feed whose valid
                // flag marks it deleted.
                if (trans.getResData() == null) {
                } else {
                    if (!(trans.getResData() instanceof TSGetFeedResInfo)) {
                    } else {
                        TSGetFeedResInfo resInfo = (TSGetFeedResInfo) trans.getResData();
                        TSFeed feed = resInfo.getFeed();
                        if (feed == null) {
                            // 加载出错处理
                            postProcess(false, null);
                            return;
                        }
                        if (feed.getValidFlag() == TSFeed.VALID_FLAG_DELETE) {
                            // 已删除
                        } else {
                            // 加载成功
                            postProcess(true, feed);
                            return;
                        }
                    }
                }
                // 加载failure处理
                alertHasDelete();
            } else {
                postProcess(false, null);
            }
        }
    }

    /**
     * Shows the deleted-feed notice in the host activity, and the subclass reacts through
     * onFeedHaveBeDeleted only when the user presses the confirm button.
     */
    private void alertHasDelete() {
        ConfirmDialog.show(activity, activity.getString(R.string.teamsns_feed_dialog_title), activity.getString(R.string
                .teamsns_feed_have_deleted), activity.getString(R.string.confirm), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeedHaveBeDeleted();
            }
        });
    }

    protected abstract void processTimeOut();

    protected abstract void postProcess(boolean isOK, TSFeed feed);

    protected abstract void onFeedHaveBeDeleted();

    protected abstract boolean onHaveBeenKickedOff();

    public void destroy() {

    }

    /**
     * An activity of TActionBarActivity type reports its own destroyed state, and any other
     * activity counts as gone once it is finishing.
     */
    private boolean isDestroyedCompatible() {
        if (activity instanceof TActionBarActivity) {
            return ((TActionBarActivity) activity).isDestroyedCompatible();
        } else {
            return activity.isFinishing();
        }
    }
}
