/*
 * Models one posted feed. The raw content string is parsed lazily into a FeedContent, which
 * getText and getImages read. Likes are tracked both as TSSmile entries in the comment list and as
 * the mySmile flag plus smileCommentCount. addLikeComment and removeLike keep these in step by
 * comparing uids with the account from NimKit.
 */
package im.yixin.b.qiye.module.teamsns.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.nim.NimKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说说
 */
public class TSFeed extends TSBaseFeed implements Serializable {

    public static final int VALID_FLAG_DELETE = 0;

    /**
     * A nullable wrapper: FeedDraft.toTSFeed sets it, and feeds built any other way leave it null.
     */
    private Integer draftId;    //草稿id, 客户端生成

    private String content;

    private FeedContent feedContent;

    private TSCommentList comments;  //评论列表

    private boolean mySmile;  //是否有我的赞

    private int smileCommentCount;  //赞数量

    private int textCommentCount;  //评论数量

    private List<TSTopic> topics;//话题

    public boolean isExpand = false;//过长文字。是否展开全文

    public boolean isTop = false;//是否置顶

    public Integer getDraftId() {
        return draftId;
    }

    public void setDraftId(Integer draftId) {
        this.draftId = draftId;
    }

    public FeedContent getFeedContent() {
        parseFeedContent();
        return feedContent;
    }

    /**
     * Runs only while feedContent is null, so once content has been parsed or set, a later
     * setContent does not change what getFeedContent returns. Text that fails JSON parsing becomes
     * a FeedContent whose text is the raw content.
     */
    public void parseFeedContent() {
        if (feedContent == null) {
            try {
                feedContent = JSON.parseObject(this.content, FeedContent.class);
            } catch (Exception e) {
                LogUtil.e("json parse error", e.toString());
                feedContent = new FeedContent();
                feedContent.setText(this.content);
            }
        }
    }

    public void setFeedContent(FeedContent feedContent) {
        this.feedContent = feedContent;
    }

    public TSCommentList getComments() {
        if (comments == null)
            comments = new TSCommentList();
        return comments;
    }

    public void setComments(TSCommentList comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMySmile() {
        return mySmile;
    }

    public void setMySmile(boolean mySmile) {
        this.mySmile = mySmile;
    }

    public int getSmileCommentCount() {
        return smileCommentCount;
    }

    public void setSmileCommentCount(int smileCommentCount) {
        this.smileCommentCount = smileCommentCount;
    }

    public int getTextCommentCount() {
        return textCommentCount;
    }

    public void setTextCommentCount(int textCommentCount) {
        this.textCommentCount = textCommentCount;
    }

    public List<TSTopic> getTopics() {
        // The list is created with capacity 1 on first access, so this never returns null.
        if (topics == null) {
            topics = new ArrayList<TSTopic>(1);
        }
        return topics;
    }

    public void setTopics(List<TSTopic> topics) {
        this.topics = topics;
    }


    public static TSFeed composed(String text, List<ResImage> images, List<TSTopic> tsTopics) {
        return new TSFeed();
    }

    public void addLikeComment(TSSmile smile) {
        // getComments creates the holder on demand, but its smiles list may still be null.
        if (this.getComments().getSmiles() == null) {
            this.getComments().setSmiles(new ArrayList<TSSmile>());
        }
        ArrayList<TSSmile> smiles = this.getComments().getSmiles();
        boolean isMyAdd = false;
        // If the list already holds an entry from the current account, the new smile is not
        // inserted; otherwise it goes to the front.
        if (smiles.size() > 0) {
            for (TSSmile like : smiles) {
                if (TextUtils.equals(NimKit.getAccount(), "" + like.getUid())) {
                    isMyAdd = true;
                    break;
                }
            }
        }
        if (!isMyAdd) {
            smiles.add(0, smile);
        }
        // The flag and the count change only for a smile from the current account, and only once,
        // so a repeated call does not raise smileCommentCount again.
        if (!isMySmile() && TextUtils.equals(NimKit.getAccount(), String.valueOf(smile.getUid()))) {
            setMySmile(true);
            smileCommentCount++;
        }
    }

    public void removeLike() {
        // The count drops only if the flag was set, and only the first list entry that matches the
        // current account is removed.
        if (isMySmile()) {
            setMySmile(false);
            smileCommentCount--;
        }
        List<TSSmile> smiles = this.getComments().getSmiles();
        if (smiles != null && smiles.size() > 0) {
            for (int i = 0; i < smiles.size(); i++) {
                if (TextUtils.equals(NimKit.getAccount(), "" + smiles.get(i).getUid())) {
                    smiles.remove(i);
                    break;
                }
            }
        }
    }

    public String getText() {
        return getFeedContent().getText();
    }

    public List<ResImage> getImages() {
        return getFeedContent().getImages();
    }
}
