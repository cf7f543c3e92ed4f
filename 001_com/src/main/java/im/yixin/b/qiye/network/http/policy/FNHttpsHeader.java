/*
 * Builds the protocol header sent with each request: a time in seconds, a lowercase random unique
 * id, a signature over key, time, unique id and body, the user's uid (or "0" before login), a
 * client tag and the Android SDK level. build and rebuild set the time before computing the sign,
 * because buildSign reads the time field. buildMap and buildHeaders then emit the same six fields
 * with the uid Base64-encoded. convert reads response headers back into an instance so
 * FNHttpsPolicy.checkSign can verify them.
 */
package im.yixin.b.qiye.network.http.policy;

import android.os.Build;
import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.util.UUIDUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.util.DigestHelper;
import im.yixin.b.qiye.network.http.util.SecretHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务协议请求头
 **/
public class FNHttpsHeader implements Serializable {

    /**
     * buildUid falls back to this uid whenever AccountHelper returns a null or empty uid.
     */
    public static final String UID = "0"; // uid头，未登录时设置，所有未登录用户的uid为0

    /** http请求头部分 **/
    /** 时间戳(秒, 10位) **/
    private long time;

    /** 唯一id **/
    private String unique;

    /** 签名 **/
    private String sign;

    /** 用户id **/
    private String uid;

    /** 用户ua(区分客户端和平台，AOS’表示安卓，‘IOS’表示苹果等) **/
    private String ua;

    /** 系统版本 **/
    private String osVersion;

    /**
     * Only unique, ua and osVersion are set here; time stays 0 and sign and uid stay null until
     * build or rebuild. Calling buildMap or buildHeaders on a bare instance throws on the null
     * uid.
     */
    public FNHttpsHeader() {
        unique = getGUid();
        ua = "AOS/" + AppConfig.getAppVersion();
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static FNHttpsHeader build(String body) {
        FNHttpsHeader header = new FNHttpsHeader();
        header.setTime(getCurTime());
        // The time must be set first, since buildSign signs the current time field; swapping these
        // lines would sign 0.
        header.setSign(header.buildSign(body));
        header.setUid(buildUid());
        return header;
    }

    private static String buildUid() {
        return TextUtils.isEmpty(AccountHelper.getUid()) ? UID : AccountHelper.getUid();
    }

    /**
     * Keeps the existing unique id, so a rebuilt header keeps the same body key from
     * FNHttpsPolicy.getNewKey while its time, sign and uid are refreshed.
     */
    public void rebuild(String body) {
        setTime(getCurTime());
        setSign(buildSign(body));
        setUid(buildUid());
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    private String buildSign(String body) {
        return DigestHelper.getSign(FNHttpsPolicy.getKey(), String.valueOf(time), unique, body);
    }

    public HashMap buildMap() {
        HashMap map = new HashMap();
        // The time goes in as a Long here, whereas buildHeaders writes it as a string.
        map.put("time", getTime());
        map.put("unique", getUnique());
        map.put("sign", getSign());
        map.put("uid", SecretHelper.base64Encode(getUid().getBytes()));
        map.put("ua", getUa());
        map.put("osVersion", getOsVersion());
        return map;
    }

    public Headers buildHeaders(HashMap<String, String> maps) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("time", String.valueOf(getTime()));
        builder.add("unique", getUnique());
        builder.add("sign", getSign());
        builder.add("uid", SecretHelper.base64Encode(getUid().getBytes()));
        builder.add("ua", getUa());
        builder.add("osVersion", getOsVersion());

        // custom headers
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static FNHttpsHeader convert(Headers headers) {
        FNHttpsHeader header = new FNHttpsHeader();
        // Long.valueOf throws NumberFormatException when the time header is missing or not
        // numeric, and checkSign catches it. The uid keeps its received encoded form, and
        // osVersion is not read, so it holds this device's value from the constructor.
        header.time = Long.valueOf(headers.get("time"));
        header.unique = headers.get("unique");
        header.sign = headers.get("sign");
        header.uid = headers.get("uid");
        header.ua = headers.get("ua");
        return header;
    }

    public static String getGUid() {
        return UUIDUtil.generate().toLowerCase();
    }

    public static long getCurTime() {
        // Truncates to whole seconds: 12,345,678 ms gives 12345.
        return System.currentTimeMillis() / 1000;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
