/*
 * Wraps a list of TSTopic entries in a serializable holder; the list stays null until it is set.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSTopic;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetTopicListResInfo implements Serializable {
    private static final long serialVersionUID = 505107022815830349L;
    private ArrayList<TSTopic> topics;

    public ArrayList<TSTopic> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<TSTopic> topics) {
        this.topics = topics;
    }
}
