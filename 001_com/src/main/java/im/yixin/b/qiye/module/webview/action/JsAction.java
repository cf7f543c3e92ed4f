/*
 * Holds the shared state and helpers that every web view JS action uses: the incoming message, the
 * hosting fragment and activity, and a request code. JsActionManager uses that request code to
 * route activity and permission results back to the right action. Subclasses do their work in
 * excute and answer the page through callJs, usually with getBaseJSON as the response body. For
 * asynchronous results they set requsetCode, save themselves in the manager and override
 * onActivityResult or onRequestPermissionsResult.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.io.Serializable;

/**
 * Base class of the JS API actions
 */
public abstract class JsAction implements Serializable {
    private static final long serialVersionUID = 7315758014890815804L;
    public static final String TAG = "JsAction";
    protected JSMessage jsMessage;
    /**
     * Key that JsActionManager compares with incoming request codes; it stays 0 unless a subclass
     * assigns it.
     */
    protected int requsetCode;
    protected boolean isRunning;

    protected YXWebViewFragment mFragment;
    protected TActionBarActivity mActivity;

    public JsAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        this.jsMessage = jsMessage;
        this.mFragment = fragment;
        // The activity is captured once at construction; setActivity replaces it, for example when
        // the fragment is attached to a new activity.
        mActivity = (TActionBarActivity) fragment.getActivity();

    }

    public void setActivity(TActionBarActivity activity) {
        this.mActivity = activity;
    }

    public JSMessage getJsMessage() {
        return jsMessage;
    }

    public abstract void excute();

    /**
     * @param jsResponseType
     * @return a JSON object holding the response code
     */
    protected JSONObject getBaseJSON(JsonParseUtil.JsResponseType jsResponseType) {
        JSONObject result = new JSONObject();
        result.put("code", jsResponseType.getCode());
        return result;
    }

    /**
     * Turns a missing or null key into an empty string, so callers need no null check.
     */
    protected String getString(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    /**
     * @return false if a permission request was started, true otherwise
     * @param requestCode
     *            request code passed to the permission request
     */
    public boolean requestPermission(final int requestCode, String permission) {
        if (!VersionUtil.isAtLeast(Build.VERSION_CODES.M) || mFragment == null) {
            return true;
        }
        int hasPermission = ActivityCompat.checkSelfPermission(mActivity,
                permission);
        if (hasPermission == PackageManager.PERMISSION_DENIED) {
            mFragment.requestPermissions(new String[] { permission }, requestCode);
            return false;
        }
        return true;
    }

    public boolean requestPermission(final int requestCode, String permission, String permission1) {
        if (!VersionUtil.isAtLeast(Build.VERSION_CODES.M) || mFragment == null) {
            return true;
        }
        // request only when neither permission is granted
        if (ActivityCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_DENIED
                && ActivityCompat.checkSelfPermission(mActivity, permission1) == PackageManager.PERMISSION_DENIED) {
            mFragment.requestPermissions(new String[] { permission,
                    permission1 }, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Sends the result to the page for this message's id
     * @param obj
     */
    protected void callJs(JSONObject obj) {
        if (mActivity != null && !mActivity.isDestroyedCompatible()) {
            if (mFragment != null) {
                mFragment.jsApiOnCallback(jsMessage.id, obj);
            }
        }
    }

    /**
     * Same as callJs(obj), but addressed to an explicit message id instead of this action's own.
     */
    protected void callJs(int id, JSONObject obj) {
        if (mActivity != null && !mActivity.isDestroyedCompatible()) {
            if (mFragment != null) {
                mFragment.jsApiOnCallback(id, obj);
            }
        }
    }

    /**
     * Does nothing by default; actions that save themselves for an activity result override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
