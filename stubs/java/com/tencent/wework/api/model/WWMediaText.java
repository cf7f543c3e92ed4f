// Stands in for the WeCom (WeWork) open SDK's WWMediaText (not served): text to share.
package com.tencent.wework.api.model;

import android.os.Bundle;

public class WWMediaText extends WWMediaFile {
    public String text;

    public WWMediaText(String text) {
        this.text = text;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("_wwtextobject_text", text);
        return bundle;
    }
}
