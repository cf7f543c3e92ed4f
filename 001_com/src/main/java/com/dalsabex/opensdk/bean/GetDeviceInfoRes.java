package com.dalsabex.opensdk.bean;

/**
 * Reply of startPreview / startPlayback: code "0" on success; data holds the connection (client
 * token) and the preview or playback grant, whose key is RSA-encrypted with the caller's public
 * key and whose para is the camera's connection info encrypted with that key.
 */
public class GetDeviceInfoRes {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private EstablishConnection establishConnection;
        private Grant startPreview;
        private Grant startPlayback;

        public EstablishConnection getEstablishConnection() {
            return establishConnection;
        }

        public void setEstablishConnection(EstablishConnection establishConnection) {
            this.establishConnection = establishConnection;
        }

        public Grant getStartPreview() {
            return startPreview;
        }

        public void setStartPreview(Grant startPreview) {
            this.startPreview = startPreview;
        }

        public Grant getStartPlayback() {
            return startPlayback;
        }

        public void setStartPlayback(Grant startPlayback) {
            this.startPlayback = startPlayback;
        }
    }

    public static class EstablishConnection {

        private String clientToken;

        public String getClientToken() {
            return clientToken;
        }

        public void setClientToken(String clientToken) {
            this.clientToken = clientToken;
        }
    }

    public static class Grant {

        private String key;
        private String para;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPara() {
            return para;
        }

        public void setPara(String para) {
            this.para = para;
        }
    }
}
