/*
 * Type 3 attachment that maps its data object onto an Email and packs that Email back into a JSON
 * object through the inherited toJson.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.work.email.Email;

/**
 * 邮件消息
 */
public class EmailAttachment extends CustomAttachment {

    private Email email;

    public EmailAttachment() {
        super(3);
    }

    @Override
    protected void parseData(JSONObject data) {

        try {
            // A failed mapping is only printed, so getEmail can return null.
            email = JSON.toJavaObject(data, Email.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(email);
    }

    public Email getEmail() {
        return email;
    }
}
