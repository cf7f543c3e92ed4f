/*
 * Holds the latest inline email login result in static, process-wide state, stamped with the time
 * it was saved. The result counts as stale once more than twenty minutes (1,200,000 ms) have
 * passed, or after clear. Callers check isInvalidTime before reusing the stored result, and
 * getAuthInfo copies its email, cookie, domain and sid into a new auth object. Separately,
 * provider turns the locally stored email rows into contact list items that sort with the newest
 * sent first.
 */
package im.yixin.b.qiye.module.work.email;

import im.yixin.b.qiye.model.dao.table.EmailTableHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.network.http.policy.NetEaseEmailAuthInfo;
import im.yixin.b.qiye.network.http.res.InlineEmailAuthResInfo;

import java.util.ArrayList;
import java.util.List;

public class EmailProvider {

    /**
     * Shared by every caller; null means nothing has been saved yet or clear was called.
     */
    private static InlineEmailAuthResInfo resInfo = null;
    private static long updateTime = 0;
    /** 认证信息有效时长：20分钟 */
    private static long TIME_LINE = 20 * 60 * 1000;

    /**
     * 保存Cookie授权信息
     */
    public static void saveEmaiAuthCookie(InlineEmailAuthResInfo info) {

        resInfo = info;
        // The save time starts the validity window that isInvalidTime measures against.
        updateTime = System.currentTimeMillis();

    }

    public static boolean isInvalidTime() {
        // The comparison is strict, so a result exactly 1,200,000 ms old still counts as valid.
        if (resInfo == null || System.currentTimeMillis() - updateTime > TIME_LINE) {
            return true;
        }
        return false;
    }

    public static InlineEmailAuthResInfo getEmaiAuthCookie() {
        return resInfo;
    }

    /**
     * 提供联系人数据
     *
     * @return 联系人数据源
     */
    public static List<BaseContactItem> provider() {
        List<Email> emails = EmailTableHelper.getEmailList();
        List<BaseContactItem> items = new ArrayList<BaseContactItem>();
        for (Email item : emails) {
            items.add(getEmailItem(new EmailItem(item)));
        }

        return items;
    }

    /**
     * 获得邮件联系人项
     * @return 邮件联系人项
     */
    private static BaseContactItem getEmailItem(EmailItem content) {
        // The anonymous subclass changes only the ordering; every item is built with 0 as its
        // second constructor argument.
        return new ContactItem(content, 0) {
            @Override
            public final int compareTo(ContactItem another) {
                EmailItem c1 = (EmailItem) getContact();
                EmailItem c2 = (EmailItem) another.getContact();

                // 按发送时间倒序
                long result = c1.getEmail().getSentDate() - c2.getEmail().getSentDate();

                // Returning the sign avoids casting the long difference to int, which could flip
                // the sign for large gaps; e.g. sent dates 2000 and 1000 give 1000, so this item
                // returns -1 and sorts first.
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
    }

    public static void clear() {
        resInfo = null;
        // Resetting the time as well keeps isInvalidTime reporting invalid until the next save.
        updateTime = 0;
    }

    public static NetEaseEmailAuthInfo getAuthInfo() {
        // Returns null rather than an empty object when nothing is stored; the age is not checked
        // here, so callers that need a fresh login must ask isInvalidTime themselves.
        if (resInfo == null) {
            return null;
        }

        NetEaseEmailAuthInfo info = new NetEaseEmailAuthInfo();
        info.setEmail(resInfo.getEmail());
        info.setCookie(resInfo.getCookie());
        info.setDomain(resInfo.getDomain());
        info.setSid(resInfo.getSid());

        return info;
    }
}
