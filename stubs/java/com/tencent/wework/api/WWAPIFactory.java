// Stands in for the WeCom (WeWork) open SDK's WWAPIFactory (not served): an API that talks to the WeCom app by intent.
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.OpenData;

import java.util.ArrayList;
import java.util.List;

public final class WWAPIFactory {

    /** The WeCom app's package. */
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String schema;
            private String sessionKey;
            private SessionKeyUpdateCallback sessionKeyUpdateCallback;

            @Override
            public boolean registerApp(String schema) {
                this.schema = schema;
                return schema != null && !schema.isEmpty();
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (schema == null || !isWWAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WEWORK_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("_wwapi_schema", schema);
                intent.putExtras(message.toBundle());
                context.startActivity(intent);
                return true;
            }

            @Override
            public void setSessionKey(String sessionKey) {
                this.sessionKey = sessionKey;
            }

            @Override
            public void setSessionKeyUpdateCallack(SessionKeyUpdateCallback callback) {
                sessionKeyUpdateCallback = callback;
            }

            /** Open data goes through the WeCom app: without it, or without a session key, it fails (-1). */
            @Override
            public void initOpenData(InitOpenDataCallback callback) {
                if (isWWAppInstalled() && sessionKey != null && !sessionKey.isEmpty()) {
                    callback.onResult(0, "");
                } else {
                    callback.onResult(-1, "wework not ready");
                }
            }

            /** The WeCom app answers the names; with no app here, none come back (-1). */
            @Override
            public void openData(List<OpenData> data, OpenDataCallback callback) {
                callback.onResult(-1, "wework not ready", new ArrayList<OpenData>());
            }
        };
    }
}
