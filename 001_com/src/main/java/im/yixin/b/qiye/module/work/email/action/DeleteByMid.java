/*
 * Handles a page script's request to delete one email. It reads mid from the message's JSON params
 * and asks the user to confirm. Only on confirmation does it remove the local row and the linked
 * message, report success to the page, ask the fragment to refresh its list and close the
 * fragment. Cancelling does nothing, and the page gets no reply.
 */
package im.yixin.b.qiye.module.work.email.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.model.dao.table.EmailTableHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.work.email.EmailHelper;
import im.yixin.qiye.R;

public class DeleteByMid extends JsAction {

    public static final String EXTRA_PARAM = "data";

    public DeleteByMid(JSMessage jsMessage, YXWebViewFragment mFragment) {
        super(jsMessage, mFragment);
    }

    @Override
    public void excute() {
        JSONObject dataJsonObject = JSON.parseObject(getJsMessage().params);
        final String mid = dataJsonObject.getString("mid");
        // Checked after parsing, so a finishing activity shows no dialog; in that case the script
        // gets no callback.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        String title = mActivity.getString(R.string.inline_email_delete_title);

        ConfirmDialog.create(mActivity, null, title, true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        // Fetched before delete(mid) runs, so that the id is in hand for deleteMsg
                        // afterwards.
                        String msgId = EmailTableHelper.getMsgIdByMid(mid);
                        EmailTableHelper.delete(mid);

                        EmailHelper.deleteMsg(msgId);

                        JSONObject sendData = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                        // The activity can finish while the dialog is open. By then the local data
                        // is already deleted; only the callback, the refresh and the close are
                        // skipped.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // 回调JS
                        callJs(sendData);
                        // 刷新邮件列表
                        mFragment.notifyUI(3000, 3012, null);

                        mFragment.close();
                    }

                    @Override
                    public void doCancelAction() {
                        // 不做动作
                    }
                }).show();

    }

}
