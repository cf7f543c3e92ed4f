package com.torrelia.im.module.callback;

import com.torrelia.im.module.publicmodel.UserInfoV2;

/** Told the signed-in employee's HR details once loaded (null when they could not be had). */
public interface UserInfoCallback {
    void onUserInfo(UserInfoV2 userInfoV2);
}
