/*
 * Turns the JSON string of a custom message into a CustomAttachment subclass chosen by its integer
 * type, and packs a type plus an object or array payload back into the same {type, data} envelope.
 * parse reads type, then reads data as an object, falling back to an array or a re-parsed string.
 * It then picks the class in a switch and hands the object to fromJson. Type 2000 and unlisted
 * types take their own paths. Any exception is printed, and parse then returns whatever attachment
 * had been built, often null.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {

        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            if (!object.containsKey(KEY_TYPE)) {
                return null;
            }
            // A type key whose value is null fails the unboxing here, and the outer catch makes
            // parse return null.
            int type = object.getInteger(KEY_TYPE);
            JSONArray array = null;
            JSONObject data;
            try {
                // This throws when the value cannot be read as an object, such as the array that
                // type 9 carries; the raw text is then tried as an array and, failing that, as an
                // object.
                data = object.getJSONObject(KEY_DATA);
            } catch (Exception e) {

                String s = object.getString(KEY_DATA);
                try {
                    array = JSONArray.parseArray(s);
                    data = null;
                } catch (Exception e1) {
                    data = JSONObject.parseObject(s);

                }

            }
            // A missing or null data key returns null, except for the no-payload logo types 1000, 1001 and 1002.
            if (data == null && array == null && type != 1000 && type != 1001 && type != 1002) {
                return null;
            }
            // Each case creates an empty instance whose constructor fixes its type; the payload is
            // applied afterwards by fromJson.
            switch (type) {
                case 1:
                    attachment = new AppAideAttachment();
                    break;
                case 4:
                    attachment = new ThridAppAttachment();
                    break;
                case 1001:
                    attachment = new AppAideLogoAttachment();
                    break;
                case 1000:
                    attachment = new TeamLogoAttachment();
                    break;
                case 8:
                    attachment = new BizNewsSingleAttachment();
                    break;
                case 9:
                    // 多条新闻的数据是数组，包装成对象再解析
                    data = new JSONObject();
                    // If type 9 arrived with an object instead of an array, array is null here and
                    // infos is stored as null.
                    data.put("infos", array);
                    attachment = new BizNewsMultiAttachment();
                    break;
                case 11:
                    attachment = new WorkLogAttachment();
                    break;
                case 2:
                    attachment = new LinkAttachment();
                    break;
                case 1002:
                    attachment = new BizNewsLogoAttachment();
                    break;
                case 3:
                    attachment = new EmailAttachment();
                    break;
                case 10:
                    attachment = new MergeMsgsAttachment();
                    break;
                case 7:
                    attachment = new EmojiAttachment();
                    break;
                case 2000:
                    // Type 2000 skips fromJson: its constructor loads path, md5, url and size
                    // straight from data.
                    return new SnapChatAttachment(data);
                case 2001:
                    attachment = new StickerAttachment();
                    break;
                case 12:
                    attachment = new CorpTeamAtMsgAttachment();
                    break;
                default:
                    // Unlisted types fall back here; e.g. {"type":5,"data":{"k":1}} becomes a
                    // DefaultCustomAttachment whose content is {"k":1} and whose getType is 0.
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // For the logo types data may be null; fromJson then skips parseData, so they come
            // back with no payload.
            attachment.fromJson(data);
        } catch (Exception e) {

            // Errors are only printed; attachment stays null unless the failure came after it was
            // constructed.
            e.printStackTrace();
        }

        return attachment;
    }

    /**
     * Builds the {type, data} envelope that each toJson here produces; a null payload omits the
     * data key, e.g. packData(1001, null) gives {"type":1001}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    /**
     * Array variant used for type 9, whose data is a bare JSON array; a null array likewise omits
     * data.
     */
    public static String packData(int type, JSONArray array) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (array != null) {
            object.put(KEY_DATA, array);
        }
        return object.toJSONString();
    }
}
