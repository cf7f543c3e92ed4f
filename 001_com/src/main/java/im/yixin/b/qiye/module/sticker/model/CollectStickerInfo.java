/*
 * Serializable holder for one CollectStickerInfoJsonModel, read and written only through its
 * getter and setter.
 */
package im.yixin.b.qiye.module.sticker.model;

import java.io.Serializable;

public class CollectStickerInfo implements Serializable {

    private CollectStickerInfoJsonModel data;

    public CollectStickerInfoJsonModel getData() {
        return data;
    }

    public void setData(CollectStickerInfoJsonModel data) {
        this.data = data;
    }
}
