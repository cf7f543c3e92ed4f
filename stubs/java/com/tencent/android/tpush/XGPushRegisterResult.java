// Stand-in for Tencent Push (XG/TPNS, not served): a registration's result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;
    private final String account;

    public XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    public String getToken() { return token; }
    public String getAccount() { return account; }
}
