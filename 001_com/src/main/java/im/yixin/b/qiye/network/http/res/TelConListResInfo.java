/*
 * Holds a list of TelBookConferenceResInfo entries, exposed through one getter and one setter.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

public class TelConListResInfo implements Serializable {
    private List<TelBookConferenceResInfo> conferences;

    public List<TelBookConferenceResInfo> getConferences() {
        return conferences;
    }

    public void setConferences(List<TelBookConferenceResInfo> conferences) {
        this.conferences = conferences;
    }
}
