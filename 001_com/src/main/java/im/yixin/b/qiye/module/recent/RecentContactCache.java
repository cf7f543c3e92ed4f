package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** The recent sessions of the signed-in account, as the IM client lists them. */
public class RecentContactCache {
    public static final RecentContactCache instance = new RecentContactCache();

    public final List<RecentContact> contacts = new ArrayList<>();

    /** Reads the recent sessions again from the IM client. */
    public void reload() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result != null) {
                    contacts.clear();
                    contacts.addAll(result);
                }
            }
        });
    }
}
