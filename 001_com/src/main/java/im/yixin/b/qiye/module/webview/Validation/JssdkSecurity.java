/*
 * Encrypts a user id and decrypts an openid through SecretHelper, both keyed by the same app-wide
 * seed that is read from AppConfig on every call.
 */
package im.yixin.b.qiye.module.webview.Validation;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.network.http.util.SecretHelper;

public class JssdkSecurity {
    public static String encryptUid(String uid) {
        String seed = AppConfig.getSeed();
        return SecretHelper.encrypt(seed, uid);
    }
    public static String decryptOpenid(String openid) {
        String seed = AppConfig.getSeed();
        return SecretHelper.decrypt(seed, openid);
    }
}
