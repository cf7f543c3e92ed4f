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

    /** The answer when the WeCom app, which holds the open data, is not on the device. */
    static final int ERR_NOT_INSTALLED = -1;
    /** The answer to open-data requests made before a session key was set. */
    static final int ERR_NO_SESSION = -2;

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String schema;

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

            private String sessionKey;
            private SessionKeyUpdateCallback sessionKeyUpdateCallback;

            @Override
            public void setSessionKey(String sessionKey) {
                this.sessionKey = sessionKey;
            }

            @Override
            public void setSessionKeyUpdateCallack(SessionKeyUpdateCallback callback) {
                sessionKeyUpdateCallback = callback;
            }

            @Override
            public void initOpenData(OpenDataInitCallback callback) {
                if (!isWWAppInstalled()) {
                    callback.onResult(ERR_NOT_INSTALLED, "WeCom app not installed");
                } else if (sessionKey == null || sessionKey.isEmpty()) {
                    callback.onResult(ERR_NO_SESSION, "no session key");
                } else {
                    callback.onResult(0, "");
                }
            }

            @Override
            public void openData(List<OpenData> data, OpenDataCallback callback) {
                List<OpenData> none = new ArrayList<>();
                if (!isWWAppInstalled()) {
                    callback.onResult(ERR_NOT_INSTALLED, "WeCom app not installed", none);
                    return;
                }
                // The names are the WeCom app's to give: the request goes to it by intent.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WEWORK_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ArrayList<String> ids = new ArrayList<>();
                for (OpenData d : data) {
                    ids.add(d.id);
                }
                intent.putExtra("_wwapi_opendata_ids", ids);
                intent.putExtra("_wwapi_session_key", sessionKey);
                context.startActivity(intent);
            }
        };
    }
}
