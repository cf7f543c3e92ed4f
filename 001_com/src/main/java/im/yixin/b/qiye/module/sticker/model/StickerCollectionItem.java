package im.yixin.b.qiye.module.sticker.model;

import im.yixin.b.qiye.network.http.res.StickerItemResInfo;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One sticker of the user's collection: the same sticker (same id) from the server updates it in
 * place; the collection is shown newest update first, then oldest created first (as the table
 * reads it back).
 */
public class StickerCollectionItem extends StickerItem implements Serializable, Comparable<StickerCollectionItem> {
    private String category;
    private long createTime;
    private int height;
    private String id;
    private String md5;
    private String name;
    private String suffix;
    private long updateTime;
    private String url;
    private int width;
    private int state;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Takes over the server's state and times of the same sticker. */
    public void update(StickerCollectionItem item) {
        setState(item.getState());
        setCreateTime(item.getCreateTime());
        setUpdateTime(item.getUpdateTime());
    }

    /** Takes over the server's copy of the sticker: its id, state and times. */
    public void update(StickerItemResInfo item) {
        setId(item.getId());
        setState(item.getState());
        setCreateTime(item.getCreateTime());
        setUpdateTime(item.getUpdateTime());
    }

    /** Takes over the sticker's picture as sent when it was collected (CollectStickerInfoJsonModel). */
    public void update(String infoJson) {
        CollectStickerInfoJsonModel info = JSON.parseObject(infoJson, CollectStickerInfoJsonModel.class);
        if (info == null) {
            return;
        }
        setUrl(info.getImg());
        setSuffix(info.getExt());
        setWidth(info.getW());
        setHeight(info.getH());
        setMd5(info.getMd5());
    }

    @Override
    public int compareTo(StickerCollectionItem another) {
        if (getUpdateTime() != another.getUpdateTime()) {
            return getUpdateTime() > another.getUpdateTime() ? -1 : 1;
        }
        return Long.compare(getCreateTime(), another.getCreateTime());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StickerCollectionItem && id != null && id.equals(((StickerCollectionItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
