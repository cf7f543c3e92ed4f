/*
 * Holds the mail API's command names as strings rather than numeric codes; CMD_COMPOSE and
 * CMD_SEND hold the same name.
 */
package im.yixin.b.qiye.network.http.policy;

public class NetEaseEmailHttpPolicy {
    /** 邮件接口的命令名 **/
    public interface CMDNAME {
        String CMD_COMPOSE    =   "compose"; // 撰写邮件
        String CMD_SEND       =   "compose"; // 发送邮件
        String CMD_INIT_REPLY = "replyMessage"; // 回复
        String CMD_INIT_FORWARD = "forwardMessages"; // 转发
    }
}
