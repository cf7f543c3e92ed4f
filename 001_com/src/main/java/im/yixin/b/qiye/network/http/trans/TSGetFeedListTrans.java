/*
 * Fetches a feed list under command 521, then reorders the parsed feeds using a separate "top"
 * entry in the raw JSON. decode first parses the reply into a TSGetFeedListResInfo, then
 * setTopData reads that result and re-parses the raw text to place the top feed first. When the
 * request asks for a post refresh, the current account's feed is moved ahead of it. decode returns
 * the raw string, not the parsed object.
 */
package im.yixin.b.qiye.network.http.trans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetFeedListReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetFeedListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.nim.NimKit;

import java.util.HashMap;
import java.util.List;

public class TSGetFeedListTrans extends FNHttpsTrans {

    public TSGetFeedListTrans(TSGetFeedListReqInfo reqData) {
        super(2000, 2032);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 521;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {

        // The parsed result is not returned directly. setTopData later gets it through getResData,
        // so this call must come first.
        buildJsonToObj(result, TSGetFeedListResInfo.class, "feeds");
        setTopData(result);
        // The raw reply string is returned. Callers read the reordered feeds from the result data.
        return result;
    }

    private static final String KEY_TOP = "top";

    /**
     * Mutates the list held by the result data in place. Any JSONException or NullPointerException
     * is printed and swallowed, so decode still returns normally. Such an exception can come from
     * a null top object or a feed with a null id or uid.
     */
    protected void setTopData(String result) {
        try {
            TSGetFeedListResInfo obj = (TSGetFeedListResInfo) getResData();
            JSONObject json = (JSONObject) JSON.parse(result);
            boolean refresh = false;
            // refresh stays false unless the request is a TSGetFeedListReqInfo with getPostRefresh
            // set.
            if (getReqData() instanceof TSGetFeedListReqInfo) {
                refresh = ((TSGetFeedListReqInfo) getReqData()).getPostRefresh();
            }

            if (json.containsKey(KEY_TOP)) {
                TSFeed topFeed = null;
                // With no "top" key or no feed list, the feeds are left as parsed.
                if (obj.getFeeds() == null) {
                    return;
                }

                String feed = json.getString(KEY_TOP);
                topFeed = JSON.parseObject(feed, TSFeed.class);
                topFeed.isTop = true;
                List<TSFeed> feeds = obj.getFeeds();
                int size = feeds.size();
                TSFeed myFeed = null;
                // The scan stops at the first feed whose id matches the top feed. So a feed owned
                // by the current account is found only if it appears at or before that match.
                for (int i = 0; i < size; i ++) {
                    if (myFeed == null && TeamsnsUtil.equals(feeds.get(i).getUid().longValue(), NimKit.getAccount())) {
                        myFeed = feeds.get(i);
                    }

                    if (feeds.get(i).getId().longValue() == topFeed.getId().longValue()) {
                        // If the matching feed is the account's own feed, myFeed is cleared, so
                        // the removed entry is not moved back later.
                        if (feeds.get(i) == myFeed) {
                            myFeed = null;
                        }
                        // Removing the duplicate and then breaking at once avoids index shifts
                        // within the loop.
                        feeds.remove(i);
                        break;
                    }
                }
                // Example: feeds [A(own, id 1), B(id 2), C(id 3)] with top id 3. The loop notes A
                // and removes C, giving [A, B], and the top feed is inserted to give [T, A, B].
                // With refresh set, A moves first, giving [A, T, B].
                feeds.add(0, topFeed);
                if (refresh && myFeed != null) {
                    feeds.remove(myFeed);
                    feeds.add(0, myFeed);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
