/*
 * Serializable bean bundling user entries (ul), contact entries (cl), an icons string and a long
 * timetag, all set and read through plain accessors.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserInfoListResInfo implements Serializable {

    private static final long serialVersionUID = -7004466949630745376L;
    /**
     * ul holds UserResInfo and cl holds ContactResInfo. The class keeps them as separate lists and
     * does not link entries across them.
     */
    private ArrayList<UserResInfo> ul;
    private ArrayList<ContactResInfo> cl;
    private String icons;
    /**
     * timetag is 0 until set.
     */
    private long timetag;

    public ArrayList<UserResInfo> getUl() {
        return ul;
    }

    public void setUl(ArrayList<UserResInfo> ul) {
        this.ul = ul;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public ArrayList<ContactResInfo> getCl() {
        return cl;
    }

    public void setCl(ArrayList<ContactResInfo> cl) {
        this.cl = cl;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}
