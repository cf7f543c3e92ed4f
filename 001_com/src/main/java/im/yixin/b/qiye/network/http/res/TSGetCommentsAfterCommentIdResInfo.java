/*
 * Holds the smiles (TSSmile) and texts (TSComment) lists returned for comments after a given id.
 * Either list stays null until it is set.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSSmile;

import java.io.Serializable;
import java.util.ArrayList;

public class TSGetCommentsAfterCommentIdResInfo implements Serializable {
    private static final long serialVersionUID = 8152774220688489848L;
    /**
     * The field layout matches TSGetCommentListResInfo, but the two types are unrelated, so
     * neither can be assigned to the other.
     */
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
