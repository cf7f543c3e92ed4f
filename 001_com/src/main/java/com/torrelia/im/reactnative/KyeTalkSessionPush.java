/*
 * Lets JavaScript open a chat session with a given account and does nothing for an empty account.
 * The session starts from the activity React has in front, or from the activity kept by the
 * application when React has none.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.application.KyeApplication;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.module.session.SessionHelper;

public class KyeTalkSessionPush extends ReactContextBaseJavaModule {

  public KyeTalkSessionPush(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KyeTalkSessionPush";
  }

  @ReactMethod
  public void openSession(String account) {
    if (!StringUtils.isEmpty(account)) {
      Activity activity = getCurrentActivity();
      if (activity != null) {
        // Both branches pass the same true flag; only the activity differs.
        SessionHelper.startSession(activity, account, true);
      } else {
        Activity activity2 = KyeApplication.getInstance().getmActivity();
        SessionHelper.startSession(activity2, account, true);
      }
    }
  }
}
