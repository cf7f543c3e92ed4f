/*
 * Holds a feed's likes and text comments. getTexts creates an empty list on its first call, but
 * getSmiles can return null, which TSFeed.addLikeComment handles by installing a new list.
 */
package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表
 */
public class TSCommentList implements Serializable {
    private static final long serialVersionUID = 7031128186693620320L;
    private ArrayList<TSSmile> smiles;  //赞（点赞）

    private ArrayList<TSComment> texts; //评论

    public ArrayList<TSSmile> getSmiles() {
        return smiles;
    }

    public void setSmiles(ArrayList<TSSmile> smiles) {
        this.smiles = smiles;
    }

    public ArrayList<TSComment> getTexts() {
        if (texts == null)
            texts = new ArrayList<TSComment>();
        return texts;
    }

    public void setTexts(ArrayList<TSComment> texts) {
        this.texts = texts;
    }
}
