/*
 * Lets the user share the current web page as a link message. excute opens the contact selector
 * with a transmit option and request code 6, then keeps this action in JsActionManager so
 * onActivityResult can run on it. On RESULT_OK it reads the chosen ids and types and asks
 * ClipBoardDetectManager to parse the page URL and HTML for metadata. The listener fills in
 * defaults, builds a UrlShare and passes it to sendMsg, which sends one custom link message to
 * each selected session.
 */
package im.yixin.b.qiye.module.webview.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.session.extension.LinkAttachment;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.ClipBoardDetectManager;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task.UrlTask;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.TransferProxy;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享当前网页链接给联系人<br>
 */
public class Share2ContactAction extends JsAction {

    public Share2ContactAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        requsetCode = 6;
        Option tranmist = ContactsSelector.getTransmitOption("" ,"");

        ContactsSelector.select(mActivity, tranmist, requsetCode);
        JsActionManager.getInstance(mFragment).saveAction(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so nothing is sent.
        if(resultCode == Activity.RESULT_OK) {
            String url = mFragment.getCurrentUrl();

            // Both lists are final because the parse listener reads them later, after this method
            // has returned.
            final List<String> ids = SelectorHelper.getDataIds();
            final List<Integer> types = SelectorHelper.getDataTypes();

            ClipBoardDetectManager.getInstance().getUrlTitle(url, mFragment.getWebHtmlContent(),new UrlTask.UrlParseListener() {

                @Override
                public void onUrlParsed(String url, String title, String sitename, String desc,byte[] img) {

                    // With no site name parsed from the page, the host part of the URL is used
                    // instead.
                    if (TextUtils.isEmpty(sitename)) {
                        sitename = Uri.parse(url).getHost();
                    }

                    // A missing title is replaced by a string resource formatted with the current
                    // user's display name.
                    if (TextUtils.isEmpty(title)) {
                        String userName = TeamsnsUtil.getUserName(NimKit.getAccount());
                        title = AccountHelper.getContext().getString(R.string.teamsns_link_share_default, userName);
                    }

                    UrlShare share = UrlShare.create(title, desc, sitename, url);
                    sendMsg(ids, types, share);
                }

                @Override
                public void onUrlStartParse(String url) {

                }
            });

        }
    }

    private void sendMsg(List<String> ids, List<Integer> types, UrlShare urlShare) {

        // One message object is built and sent to every recipient, together with a single
        // TransferProxy.
        IMMessage imMessage = MessageBuilder.createCustomMessage(null, null, new LinkAttachment(urlShare));

        Context context = mActivity;

        TransferProxy proxy = new TransferProxy();

        String tip = context.getResources().getString(R.string.has_send);

        if(!ListUtil.isEmpty(ids)) {
            // ids and types are paired by index, so types must hold at least as many entries as
            // ids.
            List<Pair<String, Integer>> dataList = new ArrayList<Pair<String, Integer>>(1);
            for(int h=0, s=ids.size(); h<s; ++h) {
                dataList.add(new Pair<String, Integer>(ids.get(h), types.get(h)));
            }

            boolean sended = false;
            for (Pair<String, Integer> data : dataList) {
                String id = data.first;
                int type = data.second;
                // Type 1 maps to a P2P session and type 2 to a team session; any other type passes
                // a null session type to send.
                SessionTypeEnum stype = (1 == type ? SessionTypeEnum.P2P : (2 == type ? SessionTypeEnum.Team : null));
                // The results are OR-ed, so sended is true if any send succeeded. For example,
                // results false, true, false give true.
                sended |= MessageSender.send(context, imMessage, id, stype, proxy);
            }

            // show tip
            if (!TeamsnsUtil.listEmpty(dataList) && sended) {
                // The toast is shown once for the whole batch, not once per recipient.
                ToastUtil.showToast(context, tip);
            }
        }
    }
}
