package im.yixin.b.qiye.module.teamsns.protocol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:提供朋友圈相关请求的接口
 *
 */

public class TeamsnsProtocol {
    /**
     * Page size sent with every feed list request.
     */
    public final static int FEED_PAGE_NUM = 20;

    private TeamsnsProtocol() {
    }

    public static synchronized TeamsnsProtocol getInstance() {
        if (instance == null) {
            instance = new TeamsnsProtocol();
        }
        return instance;
    }

    public void requestFeedList(long startCreateTime, long startId, boolean postTopic) {
        FNHttpClient.tsGetFeedList(FEED_PAGE_NUM, startCreateTime, startId, postTopic);
    }

    /**
     * if has pics to upload, start uploading and upload callback will handle posting.
     * @param text
     * @param imageList
     * @param urlShare
     * @param topics
     * @param draftId
     */
    public void postFeed(final String text, final List<ResImage> imageList, final UrlShare urlShare, final List<TSTopic> topics,
                         final int draftId) {
        // Images are uploaded one at a time. Each successful upload calls postFeed again, and the
        // feed is posted only once no image lacks a url.
        ResImage resImage = checkResImageUpload(imageList);
        if (resImage != null) {
            ResUploadManager.getInstance().uploadImage(resImage, new ResUploadManager.ImageUploadComplete() {
                @Override
                public void onImageUploadComplete(ResImage resImage) {
                    // The recursion continues only for a positive draftId; with draftId 0 or less,
                    // a successful upload never leads to the feed being posted.
                    if (draftId > 0){
                        if (urlShare != null) {
                            // On a later pass the share icon is set from whichever image was just
                            // uploaded, so the last uploaded image wins.
                            urlShare.setIcon(resImage.getUrl());
                        }
                        postFeed(text, imageList, urlShare, topics, draftId);
                    }
                }

                // Upload errors are not handled here; ResUploadManager already clears the draft's
                // sending state.
                @Override
                public void onUploadError(int code, Throwable exception) {
                }
            }, draftId);
        } else {
            //post
            ArrayList<Long> idList = null;
            if (topics != null) {
                for (TSTopic s : topics) {
                    if (idList == null) {
                        idList = new ArrayList<Long>(1);
                    }
                    idList.add(s.getId());
                }
            }
            FNHttpClient.tsPutFeed(getContent(text, imageList, urlShare), idList, draftId);
        }
    }

    public void getFeedTopicsList() {
        FNHttpClient.tsGetTopiclist();
    }

    /**
     * 发布评论
     *
     * @param fid     微博id
     * @param text    评论正文
     * @param cid     回复评论id
     * @param replyTo 自己或回复谁(当主体为Comment时有意义)
     */
    public void postFeedComment(long fid, String text, long cid, long replyTo) {
        JSONObject contents = new JSONObject();
        contents.put(JSONKey.TEXT, text);
        FNHttpClient.tsPutComment(fid, contents.toJSONString(), cid, replyTo);
    }

    /**
     * 删除评论
     * @param fid feedId
     * @param cid commentId
     */
    public void deleteFeedComment(long fid, long cid) {
        FNHttpClient.tsRemoveComment(fid, cid);
    }

    /**
     * 说明：喜欢
     *
     * @param fid feed id
     * @return
     */
    public HttpTrans putSmile(long fid) {
        return FNHttpClient.tsPutSimle(fid);
    }

    /**
     * 说明：取消喜欢
     *
     * @param feedId
     * @param smileId
     * @return
     */
    public FNHttpsTrans removeSmile(long feedId, long smileId) {
        return FNHttpClient.tsRemoveSmile(feedId, smileId);
    }

    //删除feed
    public void removeFeed(long feedId) {
        FNHttpClient.tsRemoveFeed(feedId);
    }

    public void getFeedDetail(long fid) {
        FNHttpClient.tsGetFeed(fid, true);
    }

    public void getUserFeedList(long userId, long lastFeedId) {
        FNHttpClient.tsGetUserFeedList(lastFeedId, userId);
    }

    /**
     * 获取点评列表
     *
     * @param fid
     * @param cid
     */
    public void getCommentTextList(long fid, long cid) {
        // The first argument is always 1.
        FNHttpClient.tsGetCommentList(1, fid, cid);
    }

    /**
     * 获取消息列表
     * @param msgId 当前页中最后一条消息MsgId
     */
    public void getMsgList(long msgId, boolean onlyRead) {
        FNHttpClient.tsGetMsg(msgId, onlyRead);
    }

    /**
     * 设置该条消息已读
     *
     * @param msgId  feed message id
     * @param readTs
     */
    public void setTime(long msgId, long readTs) {
        FNHttpClient.tsSetTime(msgId, readTs);
    }

    public void getCount(int maxFeed, boolean feedUnread, boolean msgUnread) {
        FNHttpClient.tsCount(maxFeed, feedUnread, msgUnread);
    }

    /**
     * 删除所有messages
     */
    public void deleteAllMsg() {
        FNHttpClient.tsDelMsgAll();
    }

    /**
     * 检查图片列表中是否有需要上传到图片也(图片url为空)，有则只返回第一个resImage对象，否则返回null
     *
     * @param images 图片列表
     * @return 需要上传的图片对象, null 没有要上传的
     */
    private ResImage checkResImageUpload(final List<ResImage> images) {
        // Returns the first image with an empty url, or null when the list is null or empty or
        // every image already has a url.
        if (TeamsnsUtil.listEmpty(images)) {
            return null;
        }
        for (ResImage url : images) {
            if (TextUtils.isEmpty(url.getUrl())) {
                return url;
            }
        }
        return null;
    }

    /**
     * 获取feed 发布的content
     */
    private String getContent(String text, List<ResImage> images, UrlShare link) {
        JSONObject content = new JSONObject();
        try {
            content.put(JSONKey.TEXT, text);
            JSONArray imagejson = new JSONArray();
            if (!TeamsnsUtil.listEmpty(images)) {
                for (ResImage res : images) {
                    JSONObject resitem = new JSONObject();
                    resitem.put(JSONKey.W, res.getW());
                    resitem.put(JSONKey.H, res.getH());
                    resitem.put(JSONKey.NAME, res.getName());
                    resitem.put(JSONKey.MD5, res.getMd5());
                    resitem.put(JSONKey.SIZE, res.getSize());
                    resitem.put(JSONKey.URL, res.getUrl());
                    imagejson.add(resitem);
                }
            }
            // The images array is always present, empty when there are no images.
            content.put(JSONKey.IMAGES, imagejson);
            // The url share object is added only when a link is given.
            if (link != null) {
                JSONObject urlShare = new JSONObject();
                urlShare.put(JSONKey.TITLE, link.getTitle());
                urlShare.put(JSONKey.ICON, link.getIcon());
                urlShare.put(JSONKey.DESC, link.getDesc());
                urlShare.put(JSONKey.URL, link.getUrl());
                content.put(JSONKey.URL_SHARE, urlShare);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    private static TeamsnsProtocol instance;
}
