package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A sticker sent as a message (type 2001): the sticker set it comes from and the sticker's name
 * in it.
 */
public class StickerAttachment extends CustomAttachment {
    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(2001);
    }

    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString("catalog");
        chartlet = data.getString("chartlet");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("catalog", catalog);
        data.put("chartlet", chartlet);
        return data;
    }
}
