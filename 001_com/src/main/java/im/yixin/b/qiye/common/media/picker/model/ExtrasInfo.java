package im.yixin.b.qiye.common.media.picker.model;

import java.io.Serializable;

import im.yixin.app.qiye.common.util.file.FileUtil;

/**
 * What the crop screen is given: the picture, where the result goes, its size, the crop mode
 * (a plain crop, or a sticker) and how the result is handed back.
 */
public class ExtrasInfo implements Serializable {

    public enum CropMode {
        Normal, Sticker
    }

    public enum ReturnType {
        ByteData, FilePath
    }

    private CropMode cropMode = CropMode.Normal;
    private ReturnType returnType = ReturnType.FilePath;
    private String srcPath;
    private String dstPath;
    private int cropWidth;
    private int cropHeight;

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
    }

    public ReturnType getReturnType() {
        return returnType;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDstPath() {
        return dstPath;
    }

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public boolean isGif() {
        return FileUtil.isGifByDecodeBounds(srcPath);
    }
}
