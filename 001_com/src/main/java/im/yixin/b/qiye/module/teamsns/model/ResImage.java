/*
 * Describes one image picked for a post: its local path, remote url, size, type and order.
 * createInfo builds an instance from a file path by reading the image bounds, detecting gif,
 * hashing the file and minting an id. convertToList applies createInfo to a list of paths. compare
 * orders instances by position and puts null entries last.
 */
package im.yixin.b.qiye.module.teamsns.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片信息
 */
public class ResImage implements Serializable {
    private static final long serialVersionUID = 7669241519583249515L;
    /**
     * createInfo fills this with the current milliseconds, then "$", then the path, so picking the
     * same file twice gives two different ids unless both calls fall in the same millisecond.
     */
    private String imageId;//多行编辑资源id
    protected String name;
    protected String mime;
    protected String path;
    protected String url;
    protected String md5;
    protected int w;
    protected int h;
    protected int position;
    protected long size;
    protected Bitmap bitmap;
    protected String resId;
    protected boolean localRes;//本地资源,添加图片按钮

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isLocalRes() {
        return localRes;
    }

    public void setLocalRes(boolean localRes) {
        this.localRes = localRes;
    }

    /**
     * 本地地址为空时使用网络地址。
     */
    public String getPath() {
        if (TextUtils.isEmpty(path))
            path = url;
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public static ResImage createInfo(String imagePath, int position) {
        if (TextUtils.isEmpty(imagePath))
            return null;
        ResImage resImage = new ResImage();
        resImage.setPath(imagePath);
        resImage.setPosition(position);
        // Index 0 is used as the width and index 1 as the height.
        int[] ret = BitmapDecoder.decodeBound(imagePath);
        resImage.setW(ret[0]);
        resImage.setH(ret[1]);
        // A missing file, or one whose bounds do not show a gif, is labelled image/jpeg.
        if (new File(imagePath).exists() && FileUtil.isGifByDecodeBounds(imagePath)) {
            resImage.setMime("image/gif");
        } else {
            resImage.setMime("image/jpeg");
        }
        resImage.setName(FileUtil.getFileName(imagePath));
        if (!TextUtils.isEmpty(imagePath)) {
            resImage.setMd5(HashUtil.getFileMd5(imagePath));
        }
        // Size is a pixel count, not bytes: an 800 by 600 image gets 480000 + 100 = 480100, and
        // the +100 keeps the size above 0 when the bounds come back 0 by 0.
        resImage.setSize(ret[0] * ret[1] + 100/*防止为0*/);
        resImage.imageId = System.currentTimeMillis() + "$" + imagePath;
        return resImage;
    }

    public static int compare(ResImage resImage1, ResImage resImage2) {
        if (resImage1 == null && resImage2 == null) {
            return 0;
        }
        if (resImage1 == null) {
            return 1;
        }
        if (resImage2 == null) {
            return -1;
        }

        // getPath falls back to url, so a path counts as null only when both path and url are
        // null.
        if (resImage1.getPath() == null && resImage2.getPath() == null) {
            return 0;
        }
        if (resImage1.getPath() == null) {
            return 1;
        }
        // Positions 2 and 5 give -3, so the first image sorts earlier.
        return resImage1.position - resImage2.position;
    }

    /**
     * 将路径集转换成  路径信息集
     */
    public static ArrayList<ResImage> convertToList(List<String> paths) {
        ArrayList<ResImage> resImage = new ArrayList<>();
        if (TeamsnsUtil.listEmpty(paths))
            return resImage;
        for (int i = 0; i < paths.size(); i++) {
            // The list index becomes the position, and skipped empty paths still use up an index:
            // ["a", "", "b"] gives two images at positions 0 and 2.
            ResImage image = createInfo(paths.get(i), i);
            if (image != null) {
                image.selected = true;
                resImage.add(image);
            }
        }
        return resImage;
    }

    /**
     * Defaults to false; convertToList sets it to true on each image it returns.
     */
    public boolean selected;
}
