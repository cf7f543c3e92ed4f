package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetCompanyConfigReqInfo implements Serializable {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
