/*
 * Request body confirming a web login with a device mac and a QR code type. The fields are public
 * and also have a getter and setter each.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class WebConfirmLoginReqInfo implements Serializable {

    private static final long serialVersionUID = 4798123640263570910L;

    public String mac;

    public String qrcodeType;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getQrcodeType() {
        return qrcodeType;
    }

    public void setQrcodeType(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

}
