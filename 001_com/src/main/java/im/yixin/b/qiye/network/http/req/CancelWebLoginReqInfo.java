/*
 * Request body for cancelling a web login. It names the device by mac and the QR code kind by
 * qrcodeType, and both are plain strings set without checks.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class CancelWebLoginReqInfo implements Serializable {

    private static final long serialVersionUID = 7354408497689382517L;

    private String mac;

    private String qrcodeType;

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
