/*
 * Holds shared session state for the user: the current user, a separate work-login user, the push
 * token and type, and a login-status observable that callers subscribe to through lifecycleOwner.
 * isLogin counts the session as logged in when KvUserUtils holds a uid other than -1 and a
 * non-empty token, or when a work user is set.
 */
package com.sysarix.kuasheng.biz.user;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.sysarix.kuasheng.biz.user.model.User;
import com.sysarix.kuasheng.biz.user.utils.KvUserUtils;
import com.sysarix.kuasheng.common.kit.observer.ObserverLiveData;
import com.sysarix.kuasheng.common.kit.util.StringUtils;

public class UserManager {
    private User user;
    private User loginWorkUser;
    private ObserverLiveData loginStatusLiveData = new ObserverLiveData();
    private String pushToken;
    private int pushType;

    /**
     * Volatile, so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static UserManager instance;

    /**
     * 双重锁，单例模式
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public boolean isLogin() {
        Long uid = KvUserUtils.INSTANCE.imUserId();
        String token = KvUserUtils.INSTANCE.imToken();
        // A work login alone is enough. For example, a uid of 42 with an empty token returns false
        // unless a work user has been set.
        return (uid != -1 && !TextUtils.isEmpty(token)) || isWorkLogin();
    }

    public void setLoginWorktUser(User user) {
        this.loginWorkUser = user;
    }

    public User getLoginWorktUser(){
        return  loginWorkUser;
    }

    public boolean isWorkLogin() {
        return !StringUtils.isNullOrEmpty(loginWorkUser);
    }

    public ObserverLiveData getLoginStatusLiveData() {
        return loginStatusLiveData;
    }

    /**
     * A null owner registers the observer with observeForever, which no lifecycle ends, so the
     * caller must remove it later.
     */
    public void lifecycleOwner(LifecycleOwner lifecycleOwner, Observer observer) {
        if (lifecycleOwner == null) {
            loginStatusLiveData.observeForever(observer);
        } else {
            loginStatusLiveData.observe(lifecycleOwner, observer);
        }
    }
}
