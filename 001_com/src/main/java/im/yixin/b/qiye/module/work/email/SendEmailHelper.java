/*
 * Builds form bodies for an XML-based mail request format. Each method writes a document of typed
 * string, boolean, array and object elements, URL-encodes it as UTF-8 and prefixes it with "var=".
 * Compose, reply and forward requests are built separately, and compose and forward take the
 * current user's own address from the contact cache as the account attribute. Text taken from
 * users and messages goes through TextUtils.htmlEncode so that characters such as '<' and '&' stay
 * text, while the message id is inserted as given. handlerErrorCode turns a numeric send failure
 * code into a toast.
 */
package im.yixin.b.qiye.module.work.email;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.qiye.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

public class SendEmailHelper {

    /**
     * Builds the deliver request for a new message. The to, cc and bcc lists become arrays of
     * escaped strings inside attrs, and the fixed flags send plain text, keep a sent copy and ask
     * for no read receipt. Each list is iterated directly, so none may be null; an empty list
     * produces an empty array element. Returns null only if UTF-8 encoding throws.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getSendEmaiReqData(String mid, String subject, String content, List<String> to,
            List<String> cc, List<String> bcc) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<object>");
        sb.append("<string name=\"id\">" + mid + "</string>");
        sb.append("<object name=\"attrs\">");
        sb.append("<string name=\"account\">"
                + ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getCurrentUserId()) + "</string>");
        sb.append("<array name=\"to\">");
        for (String mail : to) {
            sb.append("<string>" + TextUtils.htmlEncode(mail) + "</string>");
        }
        sb.append("</array>");

        sb.append("<array name=\"cc\">");
        for (String mail : cc) {
            sb.append("<string>" + TextUtils.htmlEncode(mail) + "</string>");
        }
        sb.append("</array>");

        sb.append("<array name=\"bcc\">");
        for (String mail : bcc) {
            sb.append("<string>" + TextUtils.htmlEncode(mail) + "</string>");
        }
        sb.append("</array>");
        sb.append("<string name=\"subject\">" + TextUtils.htmlEncode(subject) + "</string>");
        sb.append("<string name=\"content\">" + TextUtils.htmlEncode(content) + "</string>");
        sb.append("<boolean name=\"showOneRcpt\">false</boolean>");
        sb.append("<boolean name=\"requestReadReceipt\">false</boolean>");
        sb.append("<boolean name=\"saveSentCopy\">true</boolean>");
        sb.append("<boolean name=\"isHtml\">false</boolean>");
        sb.append("<boolean name=\"inlineResources\">true</boolean>");
        sb.append("</object>");
        // returnInfo and action sit outside attrs, at the top level of the request object.
        sb.append("<boolean name=\"returnInfo\">true</boolean>");
        sb.append("<string name=\"action\">deliver</string>");
        sb.append("</object>");

        try {
            // For example, a '<' in the subject becomes "&lt;" in the XML, and URL encoding then
            // turns its '&' into "%26", so the whole document travels as the single form field
            // var.
            String reqbody = "var=" + URLEncoder.encode(sb.toString(), "utf-8");
            return reqbody;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds the reply request for message mid, with bReplayAll written as the toAll flag, "true"
     * or "false". The quote header wraps sender and timeStr in fixed text and is escaped as one
     * string, so characters such as '<' in the sender name stay text.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getReplyReqData(String mid, boolean bReplayAll, String sender, String timeStr) {
        StringBuilder sb = new StringBuilder();

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<object>");
        sb.append("<string name=\"id\">" + mid + "</string>");
        sb.append("<boolean name=\"toAll\">" + bReplayAll + "</boolean>");
        sb.append("<boolean name=\"dontCcDelegatedAddress\">true</boolean>");
        sb.append("<string name=\"quoteTextStart\">"
                + TextUtils.htmlEncode("\n" + "\r" + '\u5728' + sender + "," + timeStr + '\u5199' + '\u5230' + "：\r\n\r\n")
                + "</string>");
        sb.append("<string name=\"quoteTextEnd\"></string>");
        sb.append("<boolean name=\"withAttachments\">false</boolean>");
        sb.append("</object>");
        try {
            String reqbody = "var=" + URLEncoder.encode(sb.toString(), "utf-8");
            return reqbody;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds the forward request. The quoted text repeats the original sender, sent date,
     * recipients, copied recipients, subject and body under a divider line, and ids carries mid as
     * the only message to forward. Unlike compose, to and cc may be null or empty here, and then
     * their header line is left out. email must not be null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getForwardEmaiResData(String mid, List<String> to, List<String> cc, Email email) {
        StringBuilder sb = new StringBuilder();

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<object>");
        sb.append("<string name=\"mode\">quote</string>");
        sb.append("<object name=\"attrs\">");
        sb.append("<string name=\"account\">"
                + ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getCurrentUserId()) + "</string>");
        sb.append("</object>");
        sb.append("<string name=\"quoteTextStart\">");
        sb.append(TextUtils.htmlEncode("\n" + '=' + '=' + '=' + '=' + '=' + '=' + '=' + '\u8f6c' + '\u53d1' + '\u90ae'
                + '\u4ef6' + '\u4fe1' + '\u606f' + '=' + '=' + '=' + '=' + '=' + '=' + '=' + '=' + '\n'));

        // The label prefixes are literal text outside htmlEncode; only the values taken from the
        // email are escaped.
        sb.append("\u53d1\u4ef6\u4eba\uff1a" + TextUtils.htmlEncode(email.getFrom()) + "\n");
        sb.append("\u53d1\u9001\u65e5\u671f\uff1a"
                + DateFormatUtil.format(email.getSentDate(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm") + "\n");

        if (to != null && to.size() > 0) {
            sb.append("\u6536\u4ef6\u4eba\uff1a");
            // Joins entries with commas and no spaces, and the last-index check keeps a trailing
            // comma off; e.g. ["a@x", "b@x"] gives "a@x,b@x".
            for (int i = 0; i < to.size(); i++) {
                sb.append(TextUtils.htmlEncode(to.get(i)));
                if (i != to.size() - 1) {
                    sb.append(",");
                }
            }
            sb.append("\n");
        }
        if (cc != null && cc.size() > 0) {
            sb.append("\u6284\u9001\u4eba\uff1a");
            for (int i = 0; i < cc.size(); i++) {
                sb.append(TextUtils.htmlEncode(cc.get(i)));
                if (i != cc.size() - 1) {
                    sb.append(",");
                }
            }
            sb.append("\n");
        }

        sb.append("\u4e3b\u9898\uff1a" + TextUtils.htmlEncode(email.getSubject()) + "\n\n");

        // The escaped original body is the last part of quoteTextStart, and quoteTextEnd is left
        // empty.
        sb.append(TextUtils.htmlEncode(email.getContent()));

        sb.append("</string>");
        sb.append("<string name=\"quoteTextEnd\"></string>");
        sb.append("<boolean name=\"withAttachments\">false</boolean>");
        sb.append("<array name=\"ids\">");
        sb.append("<string>" + mid + "</string>");
        sb.append("</array>");
        sb.append("</object>");
        try {
            String reqbody = "var=" + URLEncoder.encode(sb.toString(), "utf-8");
            return reqbody;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Shows one toast per call. Codes 900003 to 900007 each map to their own resource message,
     * while 900002 and any code not listed share the same try-again message.
     */
    public static void handlerErrorCode(Context ctx, int code) {
        switch (code) {
            case 900002:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_try_again));
                break;
            case 900003:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_no_receipt));
                break;
            case 900004:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_mta_rcpt_error));
                break;
            case 900005:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_wrong_receipt));
                break;
            case 900006:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_forbidden));
                break;
            case 900007:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_id_not_found));
                break;
            default:
                ToastUtil.show(ctx, ctx.getString(R.string.inliine_email_send_failed_try_again));
                break;
        }
    }
}
