/*
 * Carries two separate lists for a comment listing: smiles as TSSmile entries and texts as
 * TSComment entries. Both are ArrayList fields that stay null until they are set.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSSmile;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetCommentListResInfo implements Serializable {
    private static final long serialVersionUID = 7805502325780014724L;
    private ArrayList<TSSmile> smiles;
    private ArrayList<TSComment> texts;

    public ArrayList<TSSmile> getSmiles() {
        return smiles;
    }

    public void setSmiles(ArrayList<TSSmile> smiles) {
        this.smiles = smiles;
    }

    public ArrayList<TSComment> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<TSComment> texts) {
        this.texts = texts;
    }
}
