/*
 * Type 7 attachment holding an EmojiInfo. The parser builds it empty and fills it through
 * parseData; senders can instead build it around an existing EmojiInfo, which toJson then packs
 * directly.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.EmojiInfo;

/**
 * 自定义消息-Emoji
 */
public final class EmojiAttachment extends CustomAttachment {

    private EmojiInfo mEmojiInfo;

    public EmojiAttachment() {
        super(7);

    }

    public EmojiAttachment(EmojiInfo infoData) {
        super(7);
        this.mEmojiInfo = infoData;
    }

    @Override
    protected final void parseData(JSONObject data) {

        try {
            // Mapping errors are printed and leave mEmojiInfo null.
            mEmojiInfo = JSON.toJavaObject(data, EmojiInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(mEmojiInfo);
    }

    public final EmojiInfo getEmojiInfoData() {
        return mEmojiInfo;
    }
}
