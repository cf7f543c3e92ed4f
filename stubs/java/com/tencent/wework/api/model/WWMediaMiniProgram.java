// Stands in for the WeCom (WeWork) open SDK's WWMediaMiniProgram (not served): a mini program card to share.
package com.tencent.wework.api.model;

import android.os.Bundle;

public class WWMediaMiniProgram extends WWMediaMessage {
    public String username;
    public String path;
    public String schema;
    public int type;
    public byte[] hdImageData;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("_wwminiprogram_username", username);
        bundle.putString("_wwminiprogram_path", path);
        bundle.putString("_wwminiprogram_schema", schema);
        bundle.putInt("_wwminiprogram_type", type);
        bundle.putByteArray("_wwminiprogram_hdImageData", hdImageData);
        return bundle;
    }
}
