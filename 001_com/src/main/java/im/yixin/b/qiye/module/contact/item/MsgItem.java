package im.yixin.b.qiye.module.contact.item;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

/**
 * A chat whose messages hit the search (row type 12, the chat records' group).
 */
public class MsgItem extends BaseContactItem {

    private final MsgIndexRecord record;

    public MsgItem(MsgIndexRecord record) {
        this.record = record;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return 12;
    }

    @Override
    public String belongsGroup() {
        return "MSG";
    }
}
