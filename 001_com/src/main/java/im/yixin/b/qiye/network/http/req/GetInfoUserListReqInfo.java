/*
 * Request body for a company's user list, with the same shape as the department request: a
 * companyId string and a timetag anchor. These stay null and 0 until their setters run.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetInfoUserListReqInfo implements Serializable {

    private static final long serialVersionUID = 7898117636068813975L;

    private String companyId;

    private long timetag;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

}
