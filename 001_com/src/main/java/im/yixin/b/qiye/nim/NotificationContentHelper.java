/*
 * Turns an incoming message into notification text, and also builds the tip shown when a message
 * is withdrawn. P2P and Team messages each get a short phrase chosen by message type; any other
 * session type gives null. P2P text is prefixed with a sender label unless concise mode is
 * requested. Team text starts with the sender's nickname in that team followed by "(群)".
 */
package im.yixin.b.qiye.nim;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.session.extension.EmojiAttachment;
import im.yixin.b.qiye.module.session.helper.ApplyNotifyHelper;
import im.yixin.b.qiye.module.session.helper.SessionAccountHelper;
import im.yixin.b.qiye.module.session.urge.UrgeHelper;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.b.qiye.module.work.email.EmailHelper;

/**
 * 网易通知栏内容辅助工具类
 */
public class NotificationContentHelper {

    /**
     * 获取消息内容主体
     *
     * @param message          网易消息
     * @param isConsiseNotice  点对点消息是否不显示发送这名称
     */
    public static String handleMessageNotice(@NonNull IMMessage message, boolean isConsiseNotice) {
        // Stays null for session types other than P2P and Team, so callers receive null for those.
        String result = null;
        StringBuilder resultBuilder = new StringBuilder();
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            // The urge check runs before the type switch, so an urge message gets this phrase
            // whatever its type.
            if (UrgeHelper.isUrge(message)) {
                result = "向您发起了催办";
            } else {
                switch (message.getMsgType()) {
                    case image:
                        result = "发来一张图片";
                        break;
                    case text:
                        result = message.getContent();
                        break;
                    case custom:
                        MsgAttachment msgAttachment = message.getAttachment();
                        // Among custom attachments only EmojiAttachment gets its own phrase; every
                        // other custom type falls back to the generic one.
                        if (msgAttachment instanceof EmojiAttachment) {
                            result = "发来了贴图";
                        } else {
                            result = "发来一条新消息";
                        }
                        break;
                    case audio:
                        result = "发来一段语音";
                        break;
                    default:
                        result = "发来一条新消息";
                }
            }
            // Adds a "label: body" prefix. The label checks run in order and the first match wins:
            // fixed labels for special accounts, then the cached contact name. For example, a text
            // "hi" from account "1" becomes "工作助手: hi".
            if (!isConsiseNotice) {
                String account = message.getFromAccount();
                // 特殊账号显示固定名称，其余显示联系人名称
                result = String.format("%s: %s",
                        message.getSessionType() == SessionTypeEnum.P2P ? (isConsiseNotice && NimKit.getAccount().equals(account) ? SpecialContactEnum.FILE_ASSISTANT.getName()
                                : "System_Notice_SessionID".equals(account) ? "系统通知"
                                : TextUtils.equals("1", account) ? "工作助手"
                                : EmailHelper.isEmail(account) ? "邮件提醒"
                                : TextUtils.equals("5", account) ? "跨越风采"
                                : TextUtils.equals("7", account) ? "小广播"
                                : ApplyNotifyHelper.isApplyNotifyAccount(account) ? "企业群申请通知"
                                : SessionAccountHelper.isTeamMessageHelperAccount(account) ? "企业群消息助手"
                                : ContactsDataCache.getInstance().getContactName(account)) :
                                (message.getSessionType() == SessionTypeEnum.Team ? TeamDataCache.getInstance().getTeamName(account) : ""), result);
            }
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            // The nickname is looked up by team session ID and sender account. For example, an
            // image from nickname X gives "X(群)发来一张图片".
            resultBuilder.append(String.format("%s(群)", new Object[]{TeamDataCache.getInstance().getTeamNickname(message.getSessionId(), message.getFromAccount())}));

            switch (message.getMsgType()) {
                case image:
                    resultBuilder.append("发来一张图片");
                    break;
                case text:
                    // Only text uses a ": " separator; the other phrases follow "(群)" directly.
                    resultBuilder.append(String.format(": %s", new Object[]{message.getContent()}));
                    break;
                case custom:
                    MsgAttachment msgAttachment = message.getAttachment();
                    if (msgAttachment instanceof EmojiAttachment) {
                        resultBuilder.append("发来了贴图");
                    } else {
                        resultBuilder.append("发来一条新消息");
                    }
                    break;
                case audio:
                    resultBuilder.append("发来一段语音");
                    break;
                default:
                    resultBuilder.append("发来一条新消息");
            }
            result = resultBuilder.toString();
        }
        return result;
    }

    /**
     * 获取消息撤回交流文本
     *
     * @param msg     消息
     * @param account 消息发环/收方
     */
    public static String getRevokeTipContent(IMMessage msg, String account) {
        // The name is resolved by session type, but it is replaced by "您" when the account is the
        // signed-in user.
        String tip = ContactNameResolver.getDisplayName(account, msg.getSessionType());
        String showName;
        if (TextUtils.equals(account, AccountHelper.getCurrentAccount())) {
            showName = "您";
        } else {
            showName = tip;
        }
        // For the current user this gives "您撤回了一条消息".
        return showName + "撤回了一条消息";
    }
}
