// Stands in for the WeCom (WeWork) open SDK's WWMediaFile (not served): a file to share.
package com.tencent.wework.api.model;

import android.os.Bundle;

public class WWMediaFile extends WWMediaMessage {
    public String fileName;
    public String filePath;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("_wwfileobject_fileName", fileName);
        bundle.putString("_wwfileobject_filePath", filePath);
        return bundle;
    }
}
