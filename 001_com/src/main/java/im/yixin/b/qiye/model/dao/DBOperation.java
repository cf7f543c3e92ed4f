/*
 * Holds a single step of a batch, which AppDbProvider.applyBatch runs against one MatchURI.
 */
package im.yixin.b.qiye.model.dao;

public abstract class DBOperation {

    public abstract DBResulte apply(AppDbProvider provider, MatchURI uri);

}
