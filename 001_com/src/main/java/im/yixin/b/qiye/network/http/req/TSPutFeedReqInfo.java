/*
 * Request body for posting a feed, made of text content, a list of topic ids and a draft id.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;
import java.util.ArrayList;

public class TSPutFeedReqInfo implements Serializable {
    private static final long serialVersionUID = -1506466146190616351L;

    private String content;

    /**
     * setTopics stores the caller's list reference, so later changes the caller makes to that list
     * show up here.
     */
    private ArrayList<Long> topics;

    /**
     * Plain int, so an unset draft id is 0.
     */
    private int draftId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Long> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<Long> topics) {
        this.topics = topics;
    }

    public int getDraftId() {
        return draftId;
    }

    public void setDraftId(int draftId) {
        this.draftId = draftId;
    }

}
