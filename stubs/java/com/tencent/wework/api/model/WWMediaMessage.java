// Stands in for the WeCom (WeWork) open SDK's WWMediaMessage (not served): what every shared item carries.
package com.tencent.wework.api.model;

import android.os.Bundle;

public class WWMediaMessage extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String title;
    public String description;
    public String thumbUrl;
    public String webpageUrl;
    public byte[] thumbData;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("_wwobject_appPkg", appPkg);
        bundle.putString("_wwobject_appName", appName);
        bundle.putString("_wwobject_appId", appId);
        bundle.putString("_wwobject_agentId", agentId);
        bundle.putString("_wwobject_title", title);
        bundle.putString("_wwobject_description", description);
        bundle.putString("_wwobject_thumbUrl", thumbUrl);
        bundle.putString("_wwobject_webpageUrl", webpageUrl);
        bundle.putByteArray("_wwobject_thumbData", thumbData);
        return bundle;
    }
}
