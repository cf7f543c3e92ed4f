package im.yixin.b.qiye.network.http.req;

public class LoginTokenReqInfo extends LoginReqInfo {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
