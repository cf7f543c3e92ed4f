/*
 * Turns a custom system notification from the NIM SDK into a NimTrans for the rest of the app.
 * buildTrans reads the notification's JSON text and uses getCmd to pull out the integer "cmd"
 * field. It then picks the body class for that command and calls buildJsonToObj, which parses the
 * "body" object into that class inside a BasePushMsg. The parsed body becomes the NimTrans result
 * data, paired with a fixed first code 7000 and a second code chosen per command. Exceptions
 * raised while parsing are caught in both helpers: getCmd falls back to -1 and buildJsonToObj logs
 * the message and returns what it built so far.
 */
package im.yixin.b.qiye.nim.fnpush;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.work.importantnotice.Notice;
import im.yixin.b.qiye.module.work.importantnotice.SyncIMPNotice;
import im.yixin.b.qiye.network.http.req.SessionTopInfo;
import im.yixin.b.qiye.network.http.res.GetUserStatusResInfo;
import im.yixin.b.qiye.network.http.res.UsersStatus;
import im.yixin.b.qiye.nim.fnpush.msg.ChangeCorpTeamAuthMemberMsg;
import im.yixin.b.qiye.nim.fnpush.msg.CorpTeamApplyMsg;
import im.yixin.b.qiye.nim.fnpush.msg.CorpTeamAtReadMsg;
import im.yixin.b.qiye.nim.fnpush.msg.CustomStickerChangeMsg;
import im.yixin.b.qiye.nim.fnpush.msg.FavorChangeMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushAppListChangeMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushAppRedMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushCompanyConfigChangeMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushContactListChange;
import im.yixin.b.qiye.nim.fnpush.msg.PushDepartmentAddMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushDepartmentDelete;
import im.yixin.b.qiye.nim.fnpush.msg.PushEModeWhiteMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushEmailBindStateMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushKickOutMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushSetNickNameMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushUpdateFrequentContactMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushUserModifyMyInfoMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushUserModifyPWMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushUserStateChangeMsg;
import im.yixin.b.qiye.nim.fnpush.msg.PushVisiblePermissionMsg;
import im.yixin.b.qiye.nim.fnpush.msg.RemoveMobileMsg;
import im.yixin.b.qiye.nim.fnpush.msg.TaskMsg;
import im.yixin.b.qiye.nim.fnpush.msg.TaskNotificationMsg;
import im.yixin.b.qiye.nim.trans.NimTrans;

import java.io.Serializable;

/**
 * 自定义系统通知内容解析
 */
public class FNParser {

    /**
     * Returns null when the command is -1 or has no case below, such as the group-call codes 4003
     * to 4015 from FNPushPolicy, so callers must check for null. Example: content
     * {"cmd":2002,"body":{...}} gives cmd 2002, body class PushUserModifyPWMsg and a
     * NimTrans(7000, 7002).
     */
    public static NimTrans buildTrans(CustomNotification data) {
        NimTrans trans = null;

        String content = data.getContent();
        // The content is parsed twice: once here for the command, and again in buildJsonToObj for
        // the body.
        int cmd = getCmd(content);

        // Logged before dispatch, so a push with an unknown command still leaves its raw content
        // in the log.
        LogUtil.info("nim","push_content=" + content);

        BasePushMsg msg;
        switch (cmd) {
            //[1000,2000)  用户状态
            case FNPushPolicy.CMD.PUSH_USER_STATUS_MODIFY:
                // Each case repeats one pattern: parse the body into the command's class, create
                // the NimTrans with 7000 and a second code, then attach the body. No two cases
                // share a second code, so each handled command maps to its own NimTrans kind.
                msg = buildJsonToObj(content, GetUserStatusResInfo.class);
                trans = new NimTrans(7000, 7004);
                // The cast throws ClassCastException if the parsed body does not implement
                // Serializable, and nothing in buildTrans catches it.
                trans.setResData((Serializable) msg.getBody());
                // Overwrites the command on the wrapper with the value from getCmd; buildJsonToObj
                // has already read it from the same field.
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_USERS_STATUS:
                msg = buildJsonToObj(content, UsersStatus.class);
                trans = new NimTrans(7000, 7022);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            //[2000,3000)  个人配置
            case FNPushPolicy.CMD.PUSH_USER_STATE_CHANGE://2001
               msg = buildJsonToObj(content, PushUserStateChangeMsg.class);
                trans = new NimTrans(7000, 7001);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_USER_MODIFY_PW:
                msg = buildJsonToObj(content, PushUserModifyPWMsg.class);
                trans = new NimTrans(7000, 7002);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_USER_MODIFY_MYINFO:
                msg = buildJsonToObj(content, PushUserModifyMyInfoMsg.class);
                trans = new NimTrans(7000, 7003);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_APP_MODIFY:
                msg = buildJsonToObj(content, PushAppListChangeMsg.class);
                trans = new NimTrans(7000, 7005);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_EMODE_WHITE:
                msg = buildJsonToObj(content, PushEModeWhiteMsg.class);
                trans = new NimTrans(7000, 7009);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_EMAIL_BIND_UNBIND:
                msg = buildJsonToObj(content, PushEmailBindStateMsg.class);
                trans = new NimTrans(7000, 7016);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_CUSTOM_STICKER_UPDATE:
                msg = buildJsonToObj(content, CustomStickerChangeMsg.class);
                trans = new NimTrans(7000, 7019);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_KICK_OUT:
                msg = buildJsonToObj(content, PushKickOutMsg.class);
                trans = new NimTrans(7000, 7018);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_SET_NICK_NAME:
                msg = buildJsonToObj(content, PushSetNickNameMsg.class);
                trans = new NimTrans(7000, 7017);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_REMOVE_MOBILE:
                msg = buildJsonToObj(content, RemoveMobileMsg.class);
                trans = new NimTrans(7000, 7034);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_CHANGE_TASK:
                msg = buildJsonToObj(content, TaskMsg.class);
                trans = new NimTrans(7000, 7035);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_TASK_NOTIFICATION:
                msg = buildJsonToObj(content, TaskNotificationMsg.class);
                trans = new NimTrans(7000, 7036);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.CORP_TEAM_APPLY:
                msg = buildJsonToObj(content, CorpTeamApplyMsg.class);
                trans = new NimTrans(7000, 7037);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.CHANGE_CORP_TEAM_AUTH_MEMBER:
                msg = buildJsonToObj(content, ChangeCorpTeamAuthMemberMsg.class);
                trans = new NimTrans(7000, 7039);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            //e信相关
            case FNPushPolicy.CMD.PUSH_NEW_NOTICE:
                msg = buildJsonToObj(content, Notice.class);
                trans = new NimTrans(7000, 7007);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_APP_RED_MSG:
                msg = buildJsonToObj(content, PushAppRedMsg.class);
                trans = new NimTrans(7000, 7008);
                // Unlike the other cases, the body is changed before it is attached: the sender
                // account is taken from the CustomNotification itself rather than from the JSON
                // content. This dereferences the body, so it relies on buildJsonToObj having
                // produced one.
                PushAppRedMsg appRedMsg = (PushAppRedMsg) msg.getBody();
                appRedMsg.setFromAccount(data.getFromAccount());
                trans.setResData(appRedMsg);
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_SET_SESSION_TOP:
                msg = buildJsonToObj(content, SessionTopInfo.class);
                trans = new NimTrans(7000, 7021);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.UPDATE_FREQUENT:
                msg = buildJsonToObj(content, PushUpdateFrequentContactMsg.class);
                trans = new NimTrans(7000, 7020);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_FAVOR_CHANGE:
                msg = buildJsonToObj(content, FavorChangeMsg.class);
                trans = new NimTrans(7000, 7023);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_CONTACT_LIST_CHANGE:
                msg = buildJsonToObj(content, PushContactListChange.class);
                trans = new NimTrans(7000, 7032);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_COMPANY_CONFIG_CHANGE:
                msg = buildJsonToObj(content, PushCompanyConfigChangeMsg.class);
                trans = new NimTrans(7000, 7029);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_DEPARTMENT_ADD:
                msg = buildJsonToObj(content, PushDepartmentAddMsg.class);
                trans = new NimTrans(7000, 7030);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_DEPARTMENT_DELETE:
                msg = buildJsonToObj(content, PushDepartmentDelete.class);
                trans = new NimTrans(7000, 7031);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_VISIBLE_PERMISSION_CHANGE:
                msg = buildJsonToObj(content, PushVisiblePermissionMsg.class);
                trans = new NimTrans(7000, 7033);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.PUSH_CLIENT_SYNC:
                msg = buildJsonToObj(content, SyncIMPNotice.class);
                trans = new NimTrans(7000, 7006);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
            case FNPushPolicy.CMD.READ_CORP_TEAM_AT_MSG:
                msg = buildJsonToObj(content, CorpTeamAtReadMsg.class);
                trans = new NimTrans(7000, 7038);
                trans.setResData((Serializable) msg.getBody());
                msg.setCmd(cmd);
                break;
        }

        return trans;
    }

    public static int getCmd(String content){
        // -1 is the result when the content is not a JSON object, has no "cmd" key, or holds a
        // value that cannot be read as an integer. No case in buildTrans matches -1.
        int cmd = -1;
        JSONObject allObj;
        try {
            // A top-level JSON array parses to a JSONArray, so this cast throws and the catch
            // below keeps cmd at -1.
            allObj = (JSONObject) JSON.parse(content);
            if(allObj.containsKey("cmd")){
                cmd = allObj.getInteger("cmd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmd;
    }

    /**
     * Ignores cmd and always returns NoBody.class. The cast to Class<T> is unchecked, so any T the
     * caller asks for compiles but is not verified.
     */
    public static <T> Class<T> getLogicClazz(int cmd) {
        return (Class<T>)NoBody.class;
    }

    /**
     * Always returns a non-null wrapper, even when parsing fails. The order matters: the body is
     * first set to a fresh instance of clazz, so a push with no "body" key still carries an empty
     * object. Only after that is the "body" value, turned back into text with toString, parsed
     * into clazz. clazz.newInstance needs an accessible no-argument constructor; without one, the
     * exception is logged and no body is set.
     */
    public static <T> BasePushMsg buildJsonToObj(String content, Class<T> clazz) {
        BasePushMsg bizMsg = new BasePushMsg<>();
        Throwable tr = null;
        String msg = null;
        JSONObject allObj;
        try {
            allObj = (JSONObject) JSON.parse(content);
            bizMsg.setCmd(allObj.getInteger("cmd"));
            // The nested value is a parsed JSON node, not text. toString below turns it back into
            // JSON text so fastjson can bind it to the typed class.
            Object body = allObj.get("body");
            bizMsg.setBody(clazz.newInstance());
            if (body != null) {
                bizMsg.setBody(JSON.parseObject(body.toString(), clazz));
            }
        } catch (Exception e) {
            // Kept so the finally block can log it. Parsing stops at the failing step, and the
            // wrapper keeps only the fields set before that step.
            tr = e;
        } catch (Throwable e) {
            // errors are swallowed without logging
        } finally {
            // Only the exception message is logged, not the stack trace or the content. When
            // called from buildTrans, the raw content has already been logged there.
            if (tr != null) {
                msg = "push parse error, exception=" + tr.getMessage();
                LogUtil.e("nim",msg);
            }
        }
        return bizMsg;
    }

}
