package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class UpdateMobileReqInfo implements Serializable {
    private String countryCode;
    private int isMobileVisible;
    private String mobile;
    private String validCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getIsMobileVisible() {
        return isMobileVisible;
    }

    public void setIsMobileVisible(int isMobileVisible) {
        this.isMobileVisible = isMobileVisible;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
