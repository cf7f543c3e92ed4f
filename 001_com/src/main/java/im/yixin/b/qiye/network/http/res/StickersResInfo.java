/*
 * Holds a timetag and a list of sticker entries from a response, exposed through plain accessors.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class StickersResInfo implements Serializable {

    private long timetag;

    /**
     * The JSON key "list" maps onto the stickers field; if this annotation is renamed or removed,
     * the stickers are no longer parsed.
     */
    @JSONField(name = "list")
    private List<StickerItemResInfo> stickers;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<StickerItemResInfo> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerItemResInfo> stickers) {
        this.stickers = stickers;
    }
}
