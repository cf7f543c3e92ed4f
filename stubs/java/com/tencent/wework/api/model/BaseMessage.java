// Stands in for the WeCom (WeWork) open SDK's BaseMessage (not served).
package com.tencent.wework.api.model;

import android.os.Bundle;

public abstract class BaseMessage {
    /** The message's fields, as the intent to the WeCom app carries them. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("_wwapi_type", getClass().getSimpleName());
        return bundle;
    }
}
