/*
 * Wraps a single TSComment in a serializable holder with one plain getter and one plain setter.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSComment;

import java.io.Serializable;

public class TSPutCommentResInfo implements Serializable {
    private static final long serialVersionUID = -4796379109628622226L;
    private TSComment comment;

    public TSComment getComment() {
        return comment;
    }

    public void setComment(TSComment comment) {
        this.comment = comment;
    }
}
