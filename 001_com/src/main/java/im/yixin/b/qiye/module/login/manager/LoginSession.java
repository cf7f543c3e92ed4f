package im.yixin.b.qiye.module.login.manager;

import im.yixin.b.qiye.module.login.model.AuthUserModel;

/**
 * What a login, registration or verification in progress has gathered so far, screen after screen: the account and
 * its type, the login type, the mobile number, the codes and tokens the server handed out and the user it
 * authenticated; cleared when the login is left.
 */
public class LoginSession {
    private static final LoginSession INSTANCE = new LoginSession();

    public String account;
    public int accountType;
    public int loginType;
    public String mobile;
    public String smsCode;
    public String authCode;
    public String token;
    public String authToken;
    public AuthUserModel authUser;

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    public void clear() {
        account = null;
        accountType = 0;
        loginType = 0;
        mobile = null;
        smsCode = null;
        authCode = null;
        token = null;
        authToken = null;
        authUser = null;
    }
}
