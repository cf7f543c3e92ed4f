/*
 * Static helpers for the email module. They match the email pseudo-account id, validate addresses,
 * delete temporary attachment files and IM messages, and check a downloaded attachment against the
 * paths stored through EmailTableHelper, pruning stale ones. Others remove the email recent
 * contact and turn a "Name <address>" sender string into a display name or a bare address. The
 * name helpers try ContactsDataCache first and return "我" for the current user; otherwise they
 * fall back to the text before '<' or to the address.
 */
package im.yixin.b.qiye.module.work.email;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.EmailTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.recent.RecentContactHelper;
import im.yixin.b.qiye.module.recent.RecentContactCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailHelper {

    public static final String NAME = "邮件提醒";
    /**
     * Account id that isEmail compares against; delectRecentContact also uses it to switch message
     * notifications back on.
     */
    public static final String EMAIL_ID = "4";

    public static boolean isEmail(String account) {
        return TextUtils.equals(EMAIL_ID, account);
    }

    public static boolean isValidEmail(String email) {
        Pattern emailPattern = Pattern.compile(
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    // 对发送后的暂存文件进行删除
    public static boolean cleanAttachments(String attachmentStr) {
        boolean flag = Boolean.TRUE;
        if (!TextUtils.isEmpty(attachmentStr)) {
            String[] array = attachmentStr.split(",");
            File attach;
            for (String path : array) {
                if (path != null) {
                    attach = new File(path);
                    if (attach.exists()) {
                        boolean result = attach.delete();
                        if (!result) {
                            flag = Boolean.FALSE;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Looks the message up by uuid asynchronously and deletes only the first match from chatting
     * history. Failures and exceptions are ignored, so the caller gets no signal either way.
     */
    public static void deleteMsg(String uuid) {
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        NIMClient.getService(MsgService.class).queryMessageListByUuid(uuids)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (param != null && !param.isEmpty()) {
                            NIMClient.getService(MsgService.class).deleteChattingHistory(param.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * 附件是否已经下载过;
     */
    public static boolean isAttachFileHasDownloaded(String mid, String url) {
        //判断是否真的下载;
        String urls = EmailTableHelper.getAttachUrl(mid);
        //数据库里没有,直接返回false;
        if (TextUtils.isEmpty(urls)) return false;

        // urls is a comma-separated list of stored paths, and contains is a substring test. true
        // is returned only when the file at url really exists on disk; otherwise the matching
        // entry is pruned and false is returned.
        if (urls.contains(url)) {
            if (new File(url).exists()) {
                return true;
            }
            //如果有附件不存在,则更新数据库,去掉该附件;
            String[] attachPaths = urls.split(",");
            if (attachPaths != null && attachPaths.length > 1) {
                StringBuilder attachUrl = new StringBuilder();
                for (String path : attachPaths) {
                    // Keeps every path not ending with url. Example: urls "/a/x.pdf,/a/y.pdf" with
                    // "/a/x.pdf" missing stores "/a/y.pdf".
                    if (!path.endsWith(url)) {
                        attachUrl.append(path).append(",");
                    }
                }
                if (attachUrl.length() > 0) {
                    attachUrl.deleteCharAt(attachUrl.length() - 1);
                }
                EmailTableHelper.updateAttachUrl(mid, attachUrl.toString());
            } else {
                // A single stored path that matched is cleared to an empty string.
                EmailTableHelper.updateAttachUrl(mid, "");
            }
            return false;
        }
        return false;
    }

    /**
     * Acts only on the first recent contact with the email id: it removes that contact, turns its
     * message notifications on and deletes every email table row. If no such contact is cached,
     * nothing changes, not even the table.
     */
    public static void delectRecentContact() {
        List<RecentContact> list = RecentContactCache.instance.contacts;
        if (list != null) {
            for (RecentContact r : list) {
                if (EmailHelper.isEmail(r.getContactId())) {
                    RecentContactHelper.removeRecentContact(r);
                    NIMClient.getService(FriendService.class).setMessageNotify(EmailHelper.EMAIL_ID, true);
                    EmailTableHelper.deleteAll();
                    break;
                }
            }
        }
    }

    public static String getNameByEmail(String fromName, boolean isRealName) {
        if (TextUtils.isEmpty(fromName)) {
            return fromName;
        }
        String name = fromName;
        if (fromName.contains("<") && fromName.contains(">")) {
            // If the last '>' comes before the last '<', substring throws
            // StringIndexOutOfBoundsException.
            String tempEmail = fromName.substring(fromName.lastIndexOf('<') + 1, fromName.lastIndexOf('>'));
            //如果是本地联系人,找出相关信息;
            Contact c = ContactsDataCache.getInstance().getContactByEmail(tempEmail);
            if (c != null) {
                if (AccountHelper.getUserId().equals(c.getUserId())) {
                    name = "我";
                } else {
                    name = isRealName ? c.getRealName() : c.getName();
                }
            } else if (!TextUtils.isEmpty(fromName.substring(0, fromName.lastIndexOf('<')))) {
                name = fromName.substring(0, fromName.lastIndexOf('<'));
            } else {
                name = tempEmail;
                if (tempEmail.contains("@")) {
                    name = tempEmail.substring(0, tempEmail.lastIndexOf('@'));
                }
            }
        } else {
            Contact c = ContactsDataCache.getInstance().getContactByEmail(fromName);
            if (c != null) {
                if (AccountHelper.getUserId().equals(c.getUserId())) {
                    name = "我";
                } else {
                    name = isRealName ? c.getRealName() : c.getName();
                }
            } else {
                if (fromName.contains("@")) {
                    name = fromName.substring(0, fromName.lastIndexOf('@'));
                }
            }
        }
        // A contact whose name is empty falls back to the whole original fromName, which is then
        // quote-stripped.
        if (TextUtils.isEmpty(name)) {
            name = fromName;
        }
        name = name.replaceAll("\"", "");
        return name;
    }

    public static String getNickNameByEmail(String fromName) {
        if (TextUtils.isEmpty(fromName)) {
            return fromName;
        }
        String name = fromName;
        if (fromName.contains("<") && fromName.contains(">")) {
            String tempEmail = fromName.substring(fromName.lastIndexOf('<') + 1, fromName.lastIndexOf('>'));
            //如果是本地联系人,找出相关信息;
            Contact c = ContactsDataCache.getInstance().getContactByEmail(tempEmail);
            if (c != null) {
                if (AccountHelper.getUserId().equals(c.getUserId())) {
                    name = "我";
                } else {
                    name = c.getRealName();
                }
            } else if (!TextUtils.isEmpty(fromName.substring(0, fromName.lastIndexOf('<')))) {
                name = fromName.substring(0, fromName.lastIndexOf('<'));
            } else {
                name = tempEmail;
            }
        } else {
            Contact c = ContactsDataCache.getInstance().getContactByEmail(fromName);
            if (c != null) {
                if (AccountHelper.getUserId().equals(c.getUserId())) {
                    name = "我";
                } else {
                    name = c.getRealName();
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = fromName;
        }
        name = name.replaceAll("\"", "");
        return name;
    }

    public static String getEmail(String fromName) {
        String email = fromName;
        if (!TextUtils.isEmpty(fromName)) {
            if (fromName.contains("<") && fromName.contains(">")) {
                email = fromName.substring(fromName.lastIndexOf('<') + 1, fromName.lastIndexOf('>'));
            }
        }
        return email;
    }
}
