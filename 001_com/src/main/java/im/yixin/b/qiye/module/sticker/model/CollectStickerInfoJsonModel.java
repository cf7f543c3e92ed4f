package im.yixin.b.qiye.module.sticker.model;

import java.io.Serializable;

import im.yixin.b.qiye.network.http.res.EmojiInfo;

/**
 * A collected sticker as the server keeps it (sent as JSON inside CollectStickerInfo): its id once
 * stored, the uploaded picture's reference, the file extension, its size and the file's MD5.
 */
public class CollectStickerInfoJsonModel implements Serializable {
    private String id;
    private String img;
    private String ext;
    private int w;
    private int h;
    private String md5;

    /** Takes over what the emoji info holds (its file extension). */
    public void init(EmojiInfo info) {
        if (info != null) {
            ext = info.getSuffix();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
