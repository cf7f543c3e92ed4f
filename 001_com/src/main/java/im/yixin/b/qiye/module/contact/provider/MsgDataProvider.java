package im.yixin.b.qiye.module.contact.provider;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.MsgItem;
import im.yixin.b.qiye.module.contact.search.MsgRecordProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chats whose messages hold the search text: one row per chat, with its latest hit and the
 * number of hits, the chat with the latest hit first. Blocks while the message search runs.
 */
public class MsgDataProvider {

    public static List<BaseContactItem> provide(SearchQuery query) {
        List<IMMessage> messages = new MsgRecordProvider().providerBlock(query);
        Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
        if (messages != null) {
            for (IMMessage message : messages) {
                String key = message.getSessionType() + "/" + message.getSessionId();
                List<IMMessage> hits = sessions.get(key);
                if (hits == null) {
                    hits = new ArrayList<>();
                    sessions.put(key, hits);
                }
                hits.add(message);
            }
        }
        List<BaseContactItem> items = new ArrayList<>();
        for (List<IMMessage> hits : sessions.values()) {
            items.add(new MsgItem(new MsgIndexRecord(hits.get(0), hits.size())));
        }
        return items;
    }
}
