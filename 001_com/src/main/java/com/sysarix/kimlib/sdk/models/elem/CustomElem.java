package com.sysarix.kimlib.sdk.models.elem;

/**
 * A custom message: its data (a JSON payload such as a card, a shake or a sticker) and extension,
 * as KimSDK.createCustomMessage takes them.
 */
public class CustomElem extends MessageElem {

    private String data;                  // 自定义数据
    private String extension;             // 扩展字段

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
