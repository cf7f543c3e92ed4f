/*
 * Holds an unsent post's text, images and topics under a draft number taken from one counter
 * shared by every instance. toTSFeed turns the draft into a TSFeed with feed id -1, that draft
 * number, creation time Long.MAX_VALUE and the current account as uid.
 */
package im.yixin.b.qiye.module.teamsns.model;

import im.yixin.b.qiye.nim.NimKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 草稿说说
 */
public class FeedDraft implements Serializable {
    /**
     * The counter is static, so it is left out of serialized drafts: a deserialized draft keeps
     * its stored draftId, while a new process counts from 1 again.
     */
    private static final AtomicInteger serial = new AtomicInteger();
    private String text;
    private ArrayList<ResImage> images;
    private List<TSTopic> topics;
    private int draftId;

    public FeedDraft(String text, ArrayList<ResImage> images, List<TSTopic> topics) {
        this.text = text;
        this.images = images;
        this.topics = topics;
        draftId = serial.incrementAndGet();
    }

    public static FeedDraft composed(String text, ArrayList<ResImage> images, List<TSTopic> topics) {
        return new FeedDraft(text, images, topics);
    }

    public List<TSTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<TSTopic> topics) {
        this.topics = topics;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ResImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<ResImage> images) {
        this.images = images;
    }

    public int getDraftId() {
        return draftId;
    }

    public void setDraftId(int draftId) {
        this.draftId = draftId;
    }

    public TSFeed toTSFeed() {
        TSFeed feed = new TSFeed();
        feed.setTopics(topics);
        // Long.MAX_VALUE is larger than any real timestamp, so ordering feeds newest first by
        // creation time puts the draft first.
        feed.setCreateTime(Long.MAX_VALUE);
        FeedContent feedContent = new FeedContent();
        feedContent.setText(text);
        feedContent.setImages(images);
        feed.setFeedContent(feedContent);
        feed.setDraftId(draftId);
        feed.setFeedId(-1L);
        try {
            // Long.parseLong throws on a null or non-numeric account, and the uid then falls back
            // to 0.
            feed.setUid(Long.parseLong(NimKit.getAccount()));
        } catch (Exception e) {
            feed.setUid(0L);
        }
        return feed;
    }
}
