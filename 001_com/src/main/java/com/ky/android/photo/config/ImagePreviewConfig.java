package com.ky.android.photo.config;

import com.ky.android.photo.bean.ImageModel;

import java.io.Serializable;
import java.util.List;

/**
 * What the preview screen shows: the models, the page it opens on and where it opens from.
 */
public class ImagePreviewConfig implements Serializable {
    private List<ImageModel> models;
    private ContentViewOriginModel originModel;
    private int position;

    public List<ImageModel> getModels() { return models; }
    public void setModels(List<ImageModel> models) { this.models = models; }
    public ContentViewOriginModel getOriginModel() { return originModel; }
    public void setOriginModel(ContentViewOriginModel originModel) { this.originModel = originModel; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
