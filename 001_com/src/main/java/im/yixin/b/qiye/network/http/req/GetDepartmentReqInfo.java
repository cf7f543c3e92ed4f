/*
 * Request body for the departments of one company, given by companyId, with the timestamp anchor
 * timetag. companyId is null and timetag is 0 until set.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetDepartmentReqInfo implements Serializable {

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
