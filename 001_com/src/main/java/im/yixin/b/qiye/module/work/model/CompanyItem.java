package im.yixin.b.qiye.module.work.model;

import java.io.Serializable;
import java.util.List;

/**
 * A company of the app list reply: its applications, banners and the message-pass applications
 * (those that reach the user through the app aide session).
 */
public class CompanyItem implements Serializable {
    private String companyId;
    private List<AppItem> appList;
    private List<BannerBean> bannerList;
    private List<AppItem> msgPassList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<AppItem> getAppList() {
        return appList;
    }

    public void setAppList(List<AppItem> appList) {
        this.appList = appList;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<AppItem> getMsgPassList() {
        return msgPassList;
    }

    public void setMsgPassList(List<AppItem> msgPassList) {
        this.msgPassList = msgPassList;
    }
}
