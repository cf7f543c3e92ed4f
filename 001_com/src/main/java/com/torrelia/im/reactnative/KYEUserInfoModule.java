/*
 * Gives JavaScript the current user's profile as a JSON string. getUserInfoV1 answers at once from
 * the copy held by the application when one exists; otherwise it asks UserInfoLoader to fetch the
 * profile and answers from the loader's callback. A null profile is answered with an empty string.
 */
package com.torrelia.im.reactnative;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.callback.UserInfoCallback;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.utils.UserInfoLoader;

public class KYEUserInfoModule extends ReactContextBaseJavaModule {


  public KYEUserInfoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KYEUserInfoModule";
  }

  @ReactMethod
  public void getUserInfoV1(final Callback callback) {
    UserInfoLoader loader = UserInfoLoader.getInstance();
    UserInfoCallback cb = new UserInfoCallback() {
      @Override
      public void onUserInfo(UserInfoV2 userInfoV2) {
        if (userInfoV2 == null) {
          callback.invoke("");
          return;
        }
        String infoJson = new Gson().toJson(userInfoV2);
        callback.invoke(infoJson);
      }
    };
    // When a cached profile exists, the loader is skipped and the callback runs synchronously.
    UserInfoV2 userInfo2 = KyeApplication.getInstance().getUserInfoV2();
    if (userInfo2 != null) {
      cb.onUserInfo(userInfo2);
      return;
    }
    loader.load(cb);
  }
}
