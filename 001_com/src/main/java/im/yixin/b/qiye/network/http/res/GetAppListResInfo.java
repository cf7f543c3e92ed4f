package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

import im.yixin.b.qiye.module.work.model.CompanyItem;

public class GetAppListResInfo implements Serializable {
    private List<CompanyItem> companys;

    public List<CompanyItem> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanyItem> companys) {
        this.companys = companys;
    }
}
