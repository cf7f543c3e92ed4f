package com.dalsabex.opensdk.bean;

/**
 * Body of startPreview: the camera, the caller's auth token and the RSA public key (Base64 modulus and exponent) the server encrypts the connection key with.
 */
public class GetDeviceInfoReq {

    private String cameraCode;
    private String authToken;
    private String modulus;
    private String exponent;

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
