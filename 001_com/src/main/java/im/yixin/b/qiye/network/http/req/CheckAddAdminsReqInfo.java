package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;
import java.util.List;

public class CheckAddAdminsReqInfo implements Serializable {
    private List<String> accounts;
    private int count;
    private String tid;

    public List<String> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<String> accounts) {
        this.accounts = accounts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
