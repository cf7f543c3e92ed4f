/*
 * Relays a page's sync request to the messaging service. For type "bossnotice" it sends a custom
 * notification to the current user's own account and reports success.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 客户端状态同步命令
 */
public class ClientSyncAction extends JsAction {

    public ClientSyncAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        if (params == null) {
            // Unparseable params get a failure reply, while any type other than "bossnotice" gets
            // no reply at all.
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.FAILURE));
            return;
        }
        String type = params.getString("type");
        if ("bossnotice".equals(type)) {
            JSONObject info = params.getJSONObject("data");
            // getLongValue gives 0 when the id field is absent.
            long messageId = info.getLongValue("id");
            sendSync(messageId);
            // Success is reported right after the send call, without looking at what that call
            // returns.
            callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
        }
    }

    /**
     * The content is JSON of the form {"cmd":30000,"body":{"id":messageId,"client":1}}, sent as a
     * P2P notification whose session id is the logged-in account.
     */
    private void sendSync(long messageId) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(AccountHelper.getAccount());
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject content = new JSONObject();
        content.put("cmd", 30000);
        JSONObject body = new JSONObject();
        body.put("id", messageId);
        body.put("client", 1);
        content.put("body", body);
        notification.setContent(content.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
