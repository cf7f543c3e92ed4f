package com.dalsabex.opensdk.bean;

import com.dalsabex.opensdk.play.bean.Index;
import com.dalsabex.opensdk.play.bean.QueryVrmBean;

/**
 * The decrypted connection info of one camera (Gson from the startPreview/startPlayback para): device, camera, stream urls, Ezviz account and the recording query.
 */
public class VideoInfo {

    private Index device;
    private Index camera;
    private Url url;
    private Ezviz ezviz;
    private QueryVrmBean queryVrm;

    public Index getDevice() {
        return device;
    }

    public void setDevice(Index device) {
        this.device = device;
    }

    public Index getCamera() {
        return camera;
    }

    public void setCamera(Index camera) {
        this.camera = camera;
    }

    public Url getUrl() {
        return url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }

    public Ezviz getEzviz() {
        return ezviz;
    }

    public void setEzviz(Ezviz ezviz) {
        this.ezviz = ezviz;
    }

    public QueryVrmBean getQueryVrm() {
        return queryVrm;
    }

    public void setQueryVrm(QueryVrmBean queryVrm) {
        this.queryVrm = queryVrm;
    }

    /** Main and sub stream urls. */
    public static class Url {
        private String main;
        private String sub;

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }
    }

    /** Ezviz cloud account of the device. */
    public static class Ezviz {
        private String appkey;
        private String token;
        private String deviceserialnum;
        private String venificationcode;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDeviceserialnum() {
            return deviceserialnum;
        }

        public void setDeviceserialnum(String deviceserialnum) {
            this.deviceserialnum = deviceserialnum;
        }

        public String getVenificationcode() {
            return venificationcode;
        }

        public void setVenificationcode(String venificationcode) {
            this.venificationcode = venificationcode;
        }
    }
}
