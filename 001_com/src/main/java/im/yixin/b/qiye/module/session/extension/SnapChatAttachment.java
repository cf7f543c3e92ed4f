/*
 * Type 2000 attachment built on the SDK's FileAttachment, so the fields path, md5, url and size
 * come from that superclass. The parser creates it with the data object, which load copies into
 * those fields. toJson writes them back into the {type, data} envelope, leaving out an empty path
 * or md5 and omitting path when the JSON is for sending.
 */
package im.yixin.b.qiye.module.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject data) {
        super();
        load(data);
    }

    @Override
    public String toJson(boolean send) {
        // 额外的字段
        JSONObject object = new JSONObject();
        try {
            if (!send && !TextUtils.isEmpty(path)) { // 发送时不包括路径
                object.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) { // 没有md5的情况不写（空字符串）
                object.put(KEY_MD5, md5);
            }
            object.put(KEY_URL, url);
            object.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type 2000 is written here directly, matching the case in CustomAttachParser that
        // routes to this class.
        return CustomAttachParser.packData(2000, object);
    }

    // 加载json
    private void load(JSONObject object) {
        path = object.getString(KEY_PATH);
        md5 = object.getString(KEY_MD5);
        url = object.getString(KEY_URL);
        // A missing size becomes 0; the other keys read as null when absent.
        size = object.containsKey(KEY_SIZE) ? object.getLong(KEY_SIZE) : 0;
    }
}
