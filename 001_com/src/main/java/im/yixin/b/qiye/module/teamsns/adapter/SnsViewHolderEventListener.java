/*
 * Callbacks that feed rows send back to their host: deleting a feed, tapping a comment button,
 * commenting, forwarding content of a given type with type-specific arguments, and long-pressing
 * text at a feed position.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;

public interface SnsViewHolderEventListener {

    void onDelete(TSFeed tsFeed);

    void onCommentButtonClick(TSComment comment,int commentPosition,int position);

    void onComment();

    /**
     * 转发等相关操作的点击回调
     * @param feed
     * @param forwardType 转发类型
     * @param arg 1.IMAGE类型：传递int型的position，即分享的第几张图
     *            2.STICKER类型：传递String，即贴图的信息
     *            3.TEXT类型：暂时没有参数
     *
     */
    void onForwardItemClick(TSFeed feed, TeamsnsViewHolder.ForwardType forwardType, Object... arg);
    
    boolean onInfoLongClicked(String text, int feedPosition);
}
